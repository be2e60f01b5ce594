/*
 * One Function3 that does one of two jobs, chosen by tag: it runs an animated-visibility content
 * lambda, or it applies a recorded change to the composition slot table. With tag 0 the arguments
 * are a scope, a Composer and a changed-flags number. With any other tag they are an Applier, a
 * SlotWriter and a RememberManager, and they go to applyChange. There, tag 1 inserts a node, and
 * any other tag writes value into a slot and tells the remember manager about the new and old
 * occupants.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class ComposeChangeLambda(
    private val value: Any?,
    private val index: Int,
    private val tag: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    fun applyChange(applier: Applier<Any?>, slots: SlotWriter, rememberManager: RememberManager) {
        when (tag) {
            1 -> {
                // Here value must be an Anchor. The node stored at that anchor is read, the
                // applier moves up one level, and the node is inserted bottom-up at index.
                val contentsToInsert = slots.node(value as Anchor)
                applier.up()
                applier.insertBottomUp(index, contentsToInsert)
            }
            else -> {
                val obj = value
                if (obj is RememberObserver) {
                    rememberManager.remembering(obj)
                }
                // slots.set returns the slot's previous occupant. A RememberObserver is forgotten;
                // a RecomposeScopeImpl that has a composition is released, and its composition is
                // marked as having pending invalid scopes.
                val previous = slots.set(index, obj)
                if (previous is RememberObserver) {
                    rememberManager.forgetting(previous)
                } else if (previous is RecomposeScopeImpl) {
                    val composition = previous.composition
                    if (composition != null) {
                        previous.release()
                        composition.pendingInvalidScopes = true
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (tag) {
            0 -> {
                // Only the scope's type is checked; the content doesn't use it.
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The content is skipped only when bits 0x51 of changed equal 16 and the composer
                // is already skipping.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The content lambda in value runs between optional trace events. Its changed
                    // argument is unpacked from index as (index shr 15) and 14; for example, index
                    // 65536 gives 2 and 14, which is 2.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1996320812, changed, -1,
                            "androidx.compose.animation.AnimatedVisibility.<anonymous> (AnimatedVisibility.kt:714)"
                        )
                    }
                    (value as Function2<Composer, Int, Unit>).invoke(composer, index shr 15 and 14)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            else -> applyChange(p1 as Applier<Any?>, p2 as SlotWriter, p3 as RememberManager)
        }
    }
}
