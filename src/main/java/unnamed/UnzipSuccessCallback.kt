package unnamed

import com.dalsario.allmelo.model.playground.decoder.PreviewData
import com.dalsario.allmelo.ui.fragments.addon.AddonViewModel
import java.io.File

/**
 * Receives the folder an addon was unzipped into: the .melmod files found in it (at any depth) go to
 * onPreviewData; a folder holding none goes to onUnzipped. A mod that cannot be read goes to onError.
 */
class UnzipSuccessCallback(
    private val onError: (Throwable) -> Unit,
    private val viewModel: AddonViewModel,
    private val onUnzipped: (File) -> Unit,
    private val onPreviewData: (ArrayList<PreviewData>) -> Unit,
) : (String) -> Unit {
    override fun invoke(path: String) {
        val dir = File(path)
        val list = try {
            viewModel.getPreviewDataList(dir)
        } catch (e: Exception) {
            onError(e)
            return
        }
        if (list.isEmpty()) onUnzipped(dir) else onPreviewData(list)
    }
}
