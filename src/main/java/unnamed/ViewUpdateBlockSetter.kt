/*
 * Stores updateBlock as the update block of the view factory holder that requireViewFactoryHolder
 * returns for the node. Any earlier block is replaced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.View
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.viewinterop.requireViewFactoryHolder

internal object ViewUpdateBlockSetter : Function2<LayoutNode, Function1<View, Unit>, Unit> {
    override fun invoke(node: LayoutNode, updateBlock: Function1<View, Unit>) {
        node.requireViewFactoryHolder<View>().updateBlock = updateBlock
    }
}
