/*
 * Number callback that ignores the value it receives and, on every call, asks the timer controller
 * to update its timer.
 */
package unnamed

import com.yandex.div.core.timer.TimerController

internal class TimerUpdateAction(
    private val controller: TimerController,
    private val index: Int
) : Function1<Number, Unit> {
    override fun invoke(value: Number) {
        TimerController.`access$updateTimer`(this.controller)
    }
}
