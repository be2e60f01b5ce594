/*
 * Keeps the five editor tab buttons acting as one single-choice group. init gives each button a
 * TabClickListener holding this mediator and a fixed index from 0 to 4. selectTab passes a new
 * index to the callback, then checks only the matching button. Selecting the current tab again
 * does nothing.
 */
package com.dalsario.allmelo.ui.activities.editor

import com.dalsario.allmelo.databinding.ActivityEditorBinding
import unnamed.TabClickListener

class EditorTabsMediator(
    private val binding: ActivityEditorBinding,
    private val onTabSelected: (Int) -> Unit,
) {
    /**
     * -1 matches no button, so the first selectTab call with any index runs in full.
     */
    private var selectedIndex: Int = -1

    fun selectTab(index: Int) {
        if (selectedIndex != index) {
            selectedIndex = index
            onTabSelected(index)
            binding.tabItemSettings.isChecked = index == 0
            binding.tabTexture.isChecked = index == 1
            binding.tabColliders.isChecked = index == 2
            binding.tabProperties.isChecked = index == 3
            binding.tabHumanSettings.isChecked = index == 4
        }
    }

    init {
        binding.tabItemSettings.setOnClickListener(TabClickListener(this, 0))
        binding.tabTexture.setOnClickListener(TabClickListener(this, 1))
        binding.tabColliders.setOnClickListener(TabClickListener(this, 2))
        binding.tabProperties.setOnClickListener(TabClickListener(this, 3))
        binding.tabHumanSettings.setOnClickListener(TabClickListener(this, 4))
    }
}
