package unnamed

import com.dalsario.allmelo.ui.fragments.editor.TabEditorViewModel

/**
 * Sets a list on one of [TabEditorViewModel]'s list states, chosen by [caseId].
 */
class MelmodListCallback(
    @JvmField val viewModel: TabEditorViewModel,
    @JvmField val caseId: Int
) : (List<*>) -> Unit {
    /**
     * caseId 0 updates the miscs source. Any other value updates the livings source.
     */
    override fun invoke(p1: List<*>) {
        when (caseId) {
            0 -> viewModel.mutableMiscsSource.value = p1
            else -> viewModel.mutableLivingsSource.value = p1
        }
    }
}
