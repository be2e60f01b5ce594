package unnamed

import com.dalsario.allmelo.model.playground.decoder.PreviewData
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
    override fun invoke(list: List<*>) {
        @Suppress("UNCHECKED_CAST")
        when (caseId) {
            0 -> viewModel.mutableMiscsSource.value = list as List<PreviewData>
            else -> viewModel.mutableLivingsSource.value = list as List<PreviewData>
        }
    }
}
