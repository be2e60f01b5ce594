package unnamed

import com.dalsario.allmelo.model.playground.decoder.PreviewData
import com.dalsario.allmelo.ui.fragments.addon.AddonViewModel
import java.io.File

/**
 * Gets the folder an addon was unzipped into: the .melmod files found in it go to
 * [onPreviewData]; a folder without any goes to [onUnzipped]. A file that cannot be read goes to
 * [onError].
 */
class UnzipSuccessCallback(
    val onError: (Throwable) -> Unit,
    val viewModel: AddonViewModel,
    val onUnzipped: (File) -> Unit,
    val onPreviewData: (ArrayList<PreviewData>) -> Unit,
) : (String) -> Unit {
    override fun invoke(path: String) {
        val folder = File(path)
        // Only Exception is caught. On failure neither onUnzipped nor onPreviewData runs.
        val previews = try {
            viewModel.getPreviewDataList(folder)
        } catch (e: Exception) {
            onError(e)
            return
        }
        // An empty result means no mods, so the folder goes on as plain files.
        if (previews.isEmpty()) onUnzipped(folder) else onPreviewData(previews)
    }
}
