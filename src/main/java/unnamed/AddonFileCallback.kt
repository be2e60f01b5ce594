package unnamed

import com.dalsario.allmelo.ui.fragments.addon.AddonViewModel
import java.io.File

class AddonFileCallback(
    private val viewModel: AddonViewModel,
    private val tag: String,
    private val mTmpDirHandle: Int
) : (Any) -> Unit {
    override fun invoke(obj: Any) {
        // The handle picks the step; each branch passes a callback with a different handle for its
        // error path.
        when (mTmpDirHandle) {
            4 ->
                viewModel.runAsync(
                    viewModel.melRepository.export(obj as File),
                    FileExportCallback(2, viewModel, obj),
                    AddonFileCallback(viewModel, tag, 3)
                )

            7 ->
                viewModel.prepareUnZip(
                    obj as File,
                    PrepareUnzipAction(viewModel, 0),
                    PrepareUnzipAction(viewModel, 1),
                    AddonFileCallback(viewModel, tag, 6)
                )

            10 ->
                viewModel.prepareUnZip(
                    obj as File,
                    PrepareUnzipAction(viewModel, 2),
                    PrepareUnzipAction(viewModel, 3),
                    AddonFileCallback(viewModel, tag, 9)
                )

            else -> viewModel.onErrorAction(obj as Throwable, tag)
        }
    }
}
