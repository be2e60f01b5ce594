/*
 * Keeps yielding a coroutine's debug stack frames into the sequence, starting from the caller of
 * the stored frame.
 */
package unnamed

import kotlin.sequences.SequenceScope
import kotlinx.coroutines.debug.internal.DebugCoroutineInfoImpl
import kotlinx.coroutines.debug.internal.StackTraceFrame

class DebugFrameYieldLambda(
    val info: DebugCoroutineInfoImpl,
    val frame: StackTraceFrame
) {
    suspend operator fun SequenceScope<Any?>.invoke() {
        info.yieldFrames(this, frame.callerFrame)
    }
}
