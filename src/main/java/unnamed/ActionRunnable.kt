/*
 * Runs one deferred action chosen by kind: kind 2 opens the editor for a file path on behalf of an
 * addon fragment.
 */
package unnamed

import com.dalsario.allmelo.ui.activities.editor.EditorActivity
import com.dalsario.allmelo.ui.activities.main.MainActivity
import com.dalsario.allmelo.ui.fragments.addon.AddonFragment

class ActionRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    /*
    Типы аргумента в зависимости от kind:

    2: путь к файлу;

    */
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            // Other kinds do nothing; the casts are unchecked, and the intent is dropped unless
            // the host is a MainActivity with a launcher.
            2 ->
                with(target as AddonFragment) {
                    val intent = EditorActivity.getLaunchIntent(requireContext(), argument as String, false, mainListener)

                    (requireActivity() as? MainActivity)?.editorActivityLauncher?.launch(intent)
                }
        }
    }
}
