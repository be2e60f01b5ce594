/*
 * Holds the suspended state of detectZoom. Its fields carry the loop's locals between suspensions,
 * and invokeSuspend calls detectZoom again, passing this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.detectZoom
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.Channel

// Continuation of the zoom detection loop; the fields keep its locals across suspension points.
class DetectZoomContinuation
protected constructor() : ContinuationImpl(null) {
  var scope: AwaitPointerEventScope? = null
  var zoomState: State<*>? = null
  var channel: Channel<*>? = null
  var initialZoom: Float = 0f
  var pannedX: Float = 0f
  var pannedY: Float = 0f
  var lastEventTime: Long = 0L
  var pointerCount: Int = 0
  var stage: Int = 0
  var result: Any? = null
  var label: Int = 0

  // The incoming result is stored on this object before re-entry, because the call below passes no
  // other arguments.
  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Sets the sign bit of label before detectZoom is called again and keeps the lower bits.
    label = label or Integer.MIN_VALUE
    return detectZoom(null, null, null, this)
  }
}
