/*
 * Callback run with the owner a layout node is attached to. It registers the holder only with
 * Android compose views, then copies any view from the shared reference into the holder.
 */
package unnamed

import android.view.View
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.viewinterop.AndroidViewHolder
import kotlin.jvm.internal.Ref

/**
 * Attaches the holder's view to the owner when it is an [AndroidComposeView].
 */
internal class ViewHolderAttachLambda(
    private val holder: AndroidViewHolder,
    private val node: LayoutNode,
    private val ref: Ref.ObjectRef<View>
) : (Owner) -> Unit {
    override fun invoke(owner: Owner) {
        if (owner is AndroidComposeView) {
            owner.addAndroidView(holder, node)
        }
        // This step runs for any owner type, and a null reference element leaves the holder's view
        // unchanged.
        ref.element?.let { throws -> holder.view = throws }
    }
}
