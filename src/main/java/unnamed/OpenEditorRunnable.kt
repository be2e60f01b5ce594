package unnamed

import androidx.fragment.app.Fragment
import com.dalsario.allmelo.ui.activities.editor.EditorActivity
import com.dalsario.allmelo.ui.activities.main.MainActivity
import com.dalsario.allmelo.ui.activities.main.MainListener

/**
 * Opens the mod at [path] in the editor through MainActivity's editor launcher, as ActionRunnable's
 * open-editor case does for the addon screen.
 */
class OpenEditorRunnable(private val fragment: Fragment, private val path: String) : Runnable {
    override fun run() {
        // requireContext throws if the fragment is detached. A host that is not a MainListener
        // passes null, and one that is not a MainActivity launches nothing.
        val intent = EditorActivity.getLaunchIntent(fragment.requireContext(), path, false, fragment.activity as? MainListener)
        (fragment.requireActivity() as? MainActivity)?.editorActivityLauncher?.launch(intent)
    }
}
