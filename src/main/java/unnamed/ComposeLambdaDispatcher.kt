/*
 * Three-argument function whose behaviour is picked by id. The four constructor values are cast to
 * different types in each case, so a value of the wrong type fails with ClassCastException only
 * when invoke runs. Case 0 treats primary as a separate SlotTable, secondary as an Anchor into it,
 * and payload as recorded operations. The other branch reads composition locals, remembers and
 * launches an effect, so it depends on running inside composition.
 */
package unnamed

import androidx.compose.runtime.Anchor
import androidx.compose.runtime.Applier
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotTable
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.remember
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalViewConfiguration
import kotlin.coroutines.Continuation

/**
 * Case 0 applies recorded changes to a slot table and moves it in at an anchor;
 * any other id builds the pointer input filter of a composed modifier.
 */
class ComposeLambdaDispatcher(
    val primary: Any?,
    val secondary: Any?,
    val id: Int,
    val payload: Any?,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        return when (id) {
            0 -> {
                val applier = first as Applier<*>
                val slots = second as SlotWriter
                val rememberManager = third as RememberManager
                val free = this.primary as SlotTable
                val changeList = this.payload as List<(Applier<*>, SlotWriter, RememberManager) -> Unit>
                // The operations write into the separate table through their own writer, not into
                // slots.
                val writer = free.openWriter()
                try {
                    changeList.forEach { operation ->
                        operation(applier, writer, rememberManager)
                    }
                } finally {
                    // The finally block closes the writer even when an operation throws, so the
                    // table is never left with a writer open.
                    writer.close()
                }
                slots.beginInsert()
                // The anchor is resolved against free, not slots, to find the group index. The
                // move is bracketed by beginInsert and endInsert on slots.
                slots.moveFrom(free, (secondary as Anchor).toIndexFor(free))
                slots.endInsert()
                Unit
            }

            else -> {
                val density = LocalDensity.current
                val viewConfiguration = LocalViewConfiguration.current
                // The filter is keyed on density only. A new density creates a new filter, while a
                // changed viewConfiguration keeps the remembered one.
                val pointerInputFilter = remember(density) {
                    SuspendingPointerInputFilter(viewConfiguration, density)
                }
                // The effect restarts when the filter, primary or secondary changes. Payload is
                // the suspend block given to PointerInputEffectBlock with a null third argument.
                LaunchedEffect(
                    pointerInputFilter, primary, secondary,
                    PointerInputEffectBlock(
                        pointerInputFilter,
                        payload as Function2<PointerInputScope, Continuation<Unit>, Any?>, null
                    )
                )
                // The remembered filter is what this branch returns.
                pointerInputFilter
            }
        }
    }
}
