package unnamed

import com.dalsario.allmelo.R
import com.dalsario.allmelo.model.playground.decoder.PreviewData
import com.dalsario.allmelo.ui.Event
import com.dalsario.allmelo.ui.fragments.addon.AddonViewModel
import java.io.File
import java.io.FileNotFoundException

/**
 * Steps of the addon page once the addon's file is at hand: 0 offers the unzipped mods to install,
 * 1 installs every file of an addon holding no mods (a saves addon), 2 opens the one mod found or
 * offers them to pick for the editor, 3 reports an addon holding no mod to open, 4 shares the zip,
 * 6 shows the download progress (a fraction) as a percentage.
 */
class PrepareUnzipAction(private val viewModel: AddonViewModel, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                viewModel.progress(false)
                viewModel.openDialogToInstallMutable.postValue(Event(value as List<PreviewData>))
            }
            1 -> {
                viewModel.progress(false)
                viewModel.onClickInstallFiles((value as File).walk().filter { it.isFile }.map { it.path }.toList())
            }
            2 -> {
                viewModel.progress(false)
                val list = value as List<PreviewData>
                if (list.size == 1) viewModel.openOnEditorMutable.postValue(Event(list[0].filePath))
                else viewModel.openMelChangeDialogMutable.postValue(Event(list))
            }
            3 -> viewModel.onErrorAction(
                FileNotFoundException((value as File).path),
                viewModel.resources.appContext.getString(R.string.message_error_open_in_editor)
            )
            4 -> viewModel.addon.value?.let {
                viewModel.shareMutable.postValue(Event(Triple(value as File, it.title, it.description)))
            }
            else -> viewModel.progressCountMutable.postValue(Event(((value as Float) * 100).toInt()))
        }
    }
}
