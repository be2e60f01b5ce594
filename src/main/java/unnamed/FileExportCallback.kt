package unnamed

import androidx.fragment.app.Fragment
import com.dalsario.allmelo.utils.actionPick
import java.io.File

/**
 * Callbacks of the file export. Kinds 1 (add-on page) and 5 (My works): the "Show" action of the
 * snackbar after an export, which opens the folder of the exported path in a file manager.
 */
class FileExportCallback(
    private val kind: Int,
    private val owner: Any,
    private val argument: Any,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1, 5 -> {
                val path = argument as String
                (owner as Fragment).requireContext().actionPick(File(path).parent ?: path)
            }
        }
    }
}
