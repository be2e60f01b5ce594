/*
 * Routes a click to one of several actions chosen by an integer kind, using two captured values
 * cast per kind. The actions cover snackbar action handling, removing a collider or a point
 * through view models, and passing a bound item to an item-click callback.
 */
package unnamed

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.dalsario.allmelo.model.db.Addon
import com.dalsario.allmelo.model.playground.decoder.ColliderData
import com.dalsario.allmelo.model.playground.decoder.PointData
import com.dalsario.allmelo.model.playground.decoder.PreviewData
import com.dalsario.allmelo.ui.activities.editor.tabs.collider.ColliderFragment
import com.dalsario.allmelo.ui.activities.editor.tabs.collider.TabCollidersViewModel

/**
 * Click listener whose action is picked by kind, with first and second holding the captured values
 * for that action.
 */
@Suppress("PrivatePropertyName", "RedundantVisibilityModifier", "unused", "UNCHECKED_CAST")
public class ItemClickListener(public val kind: Int, public val first: Any?, public val second: Any?) : View.OnClickListener {
  override fun onClick(v: View) {
    when (this.kind) {
      0 -> {
        val bar = this.first as Snackbar
        val listener = this.second as View.OnClickListener
        // The caller's listener runs before the snackbar is dismissed (dispatchDismiss, which
        // reports an action event, is protected in Material: a plain dismiss is reported).
        listener.onClick(v)
        bar.dismiss()
      }
      1 -> {
        val fragment = this.first as ColliderFragment
        val collider = this.second as ColliderData
        // The captured collider is passed to the fragment's colliders view model for removal.
        fragment.collidersViewModel.onClickRemoveCollider(collider)
      }
      2 -> {
        // Kinds 2 and 3 hand the item bound to this listener to the captured callback.
        val onClickItem = this.first as (Addon) -> Unit
        val dataItem = this.second as Addon
        onClickItem.invoke(dataItem)
      }
      3 -> {
        val onClickItem = this.first as (PreviewData) -> Unit
        val dataItem = this.second as PreviewData
        onClickItem.invoke(dataItem)
      }
      4 -> {
        // A null view model makes this click do nothing.
        val viewModel = this.first as TabCollidersViewModel?
        val dataItem = this.second as PointData
        viewModel?.onClickRemovePoint(dataItem)
      }
      else -> {
        val snackbar = this.first as Snackbar
        val onAction = this.second as (Unit) -> Unit
        // Unlike kind 0, the snackbar is dismissed before the action runs, and the action receives
        // Unit.
        snackbar.dismiss()
        onAction.invoke(Unit)
      }
    }
  }
}
