package unnamed

import com.dalsario.allmelo.model.playground.decoder.PreviewData
import com.dalsario.allmelo.ui.fragments.works.WorksFragment

/**
 * A work's action, run once the ad or permission allows it: 0 export, 1 install, 2 open, 3 share.
 */
class ItemAction(
    val fragment: WorksFragment,
    val previewData: PreviewData,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Any kind besides 0, 1 and 2 shares. The action acts on the previewData captured at
        // creation.
        when (kind) {
            0 -> fragment.viewModel.onClickExport(previewData)
            1 -> fragment.viewModel.onClickInstall(previewData)
            2 -> fragment.viewModel.onClickItem(previewData)
            else -> fragment.viewModel.onClickShare(previewData)
        }
    }
}
