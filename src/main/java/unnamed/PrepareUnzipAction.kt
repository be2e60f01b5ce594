package unnamed

import com.dalsario.allmelo.R
import com.dalsario.allmelo.model.playground.decoder.PreviewData
import com.dalsario.allmelo.ui.Event
import com.dalsario.allmelo.ui.fragments.addon.AddonViewModel
import java.io.File
import java.io.FileNotFoundException

/**
 * Steps of the addon file flows. Install: 0 offers the unzipped mods to choose from, 1 installs
 * every file (at any depth) of an unzipped folder without mods. Open in editor: 2 opens the one
 * mod found or offers them to choose one, 3 reports a folder without mods. 4 shares the addon
 * file; 6 shows the download progress in percent.
 */
class PrepareUnzipAction(
    val viewModel: AddonViewModel,
    val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // Kind 6 reports progress while the download is still running, so it must not hide the
        // progress indicator.
        if (kind != 6) viewModel.progress(false)
        // Any kind outside 0..4 is progress. The fraction becomes a percent and toInt truncates,
        // so 0.456 gives 45.
        when (kind) {
            0 -> viewModel.openDialogToInstallMutable.postValue(Event(value as List<PreviewData>))
            // walk also yields the folder itself. The filter keeps only regular files, at every
            // depth.
            1 -> viewModel.onClickInstallFiles((value as File).walk().filter { it.isFile }.map { it.absolutePath }.toList())
            2 -> (value as List<PreviewData>).let {
                // Only exactly one mod opens directly. An empty list also goes to the choose
                // dialog.
                if (it.size == 1) viewModel.openOnEditorMutable.postValue(Event(it[0].filePath))
                else viewModel.openMelChangeDialogMutable.postValue(Event(it))
            }
            3 -> viewModel.onErrorAction(
                FileNotFoundException((value as File).path),
                viewModel.resources.getStringResource(R.string.message_error_open_in_editor)
            )
            4 -> viewModel.shareMutable.postValue(Event(Triple(value as File, viewModel.addonTitle, viewModel.description.value ?: "")))
            else -> viewModel.progressCountMutable.postValue(Event(((value as Float) * 100).toInt()))
        }
    }
}
