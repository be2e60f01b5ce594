/*
 * Routes a value to the next add-on file step chosen by kind. Kind 4 exports a file, and kinds 7
 * and 10 prepare an unzip with different action pairs. Any other kind reports the value as an
 * error with errorMessage.
 */
package unnamed

import com.dalsario.allmelo.ui.fragments.addon.AddonViewModel
import java.io.File

class AddonFileCallback(
    private val viewModel: AddonViewModel,
    private val errorMessage: String,
    private val kind: Int
) : (Any) -> Unit {
    /**
     * The value must be a File for kinds 4, 7 and 10 and a Throwable otherwise, or the cast throws
     * ClassCastException. For example, a kind-7 failure calls a kind-6 instance, which lands in
     * else.
     */
    override fun invoke(value: Any) {
        // The kind picks the step; each branch passes a callback with a different kind for its
        // error path.
        when (kind) {
            4 ->
                viewModel.runAsync(
                    viewModel.melRepository.export(value as File),
                    FileExportCallback(2, viewModel, value),
                    AddonFileCallback(viewModel, errorMessage, 3)
                )

            7 ->
                viewModel.prepareUnZip(
                    value as File,
                    PrepareUnzipAction(viewModel, 0),
                    PrepareUnzipAction(viewModel, 1),
                    AddonFileCallback(viewModel, errorMessage, 6)
                )

            10 ->
                viewModel.prepareUnZip(
                    value as File,
                    PrepareUnzipAction(viewModel, 2),
                    PrepareUnzipAction(viewModel, 3),
                    AddonFileCallback(viewModel, errorMessage, 9)
                )

            else -> viewModel.onErrorAction(value as Throwable, errorMessage)
        }
    }
}
