/*
 * Handles clicks on editor buttons: id 0 sends a back press through the activity's dispatcher, and
 * any other id asks the view model to save.
 */
package unnamed

import android.view.View
import com.dalsario.allmelo.ui.activities.editor.EditorActivity

class EditorClickListener(private val activity: EditorActivity, private val id: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> activity.viewModel.onClickSave()
        }
    }
}
