package unnamed

import com.dalsario.allmelo.model.playground.decoder.PreviewData
import com.dalsario.allmelo.ui.fragments.works.WorksFragment

/**
 * One action on a saved work: 0 download (export), 1 install, 2 open in the editor, 3 share.
 */
class ItemAction(
    private val fragment: WorksFragment,
    private val item: PreviewData,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.viewModel.onClickExport(item)
            1 -> fragment.viewModel.onClickInstall(item)
            2 -> fragment.viewModel.onClickItem(item)
            else -> fragment.viewModel.onClickShare(item)
        }
    }
}
