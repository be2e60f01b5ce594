package unnamed

import com.dalsario.allmelo.model.playground.decoder.PreviewData
import com.dalsario.allmelo.ui.Event
import com.dalsario.allmelo.ui.fragments.addon.AddonViewModel
import java.io.File

/**
 * Steps of the addon file flows. Install: 0 offers the unzipped mods to choose from, 1 installs
 * every file of an unzipped folder without mods. Open in editor: 2 offers the mods to choose
 * one, 3 opens the folder. 4 shares the addon file; 6 shows the download progress in percent.
 */
class PrepareUnzipAction(
    val viewModel: AddonViewModel,
    val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        if (kind != 6) viewModel.progress(false)
        when (kind) {
            0 -> viewModel.openDialogToInstallMutable.postValue(Event(value as List<PreviewData>))
            1 -> viewModel.onClickInstallFiles((value as File).listFiles().orEmpty().map { it.absolutePath })
            2 -> viewModel.openMelChangeDialogMutable.postValue(Event(value as List<PreviewData>))
            3 -> viewModel.openOnEditorMutable.postValue(Event((value as File).absolutePath))
            4 -> viewModel.shareMutable.postValue(Event(Triple(value as File, viewModel.addonTitle, "")))
            else -> viewModel.progressCountMutable.postValue(Event(((value as Float) * 100).toInt()))
        }
    }
}
