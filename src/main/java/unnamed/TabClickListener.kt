package unnamed

import android.view.View
import com.dalsario.allmelo.ui.activities.editor.EditorTabsMediator

/**
 * The click listener of one editor tab: selects the tab's index through the mediator.
 */
class TabClickListener(private val mediator: EditorTabsMediator, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // index is fixed when the listener is made, not looked up at click time.
        mediator.selectTab(index)
    }
}
