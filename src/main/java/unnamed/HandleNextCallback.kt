package unnamed

import com.dalsario.allmelo.ui.fragments.addon.AddonFragment

/**
 * The addon action that runs once it is unlocked: 0 install, 2 share, 3 open in the editor,
 * 4 download.
 */
class HandleNextCallback(private val fragment: AddonFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Any kind besides 0, 2 and 3 downloads.
        when (kind) {
            0 -> fragment.viewModel().onClickInstall()
            2 -> fragment.viewModel().onClickShare()
            3 -> fragment.viewModel().onClickOpenInEditor()
            else -> fragment.viewModel().onClickDownload()
        }
    }
}
