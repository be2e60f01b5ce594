/*
 * Runs one of two offer-timer actions, chosen by kind, and can be used as a no-argument function.
 * Kind 0 refreshes the model's offer timer notifier. Any other kind resets the timer through the
 * preferences repository via runAsync and hands runAsync a new kind-0 instance as its second
 * argument.
 */
package unnamed

import com.dalsario.allmelo.ui.activities.main.MainViewModel
import kotlin.jvm.internal.Lambda

class MainViewModelTimerAction(
    val model: MainViewModel,
    val kind: Int,
    ) : Lambda<Unit>(0), () -> Unit {

        fun dispatch() {
            when (kind) {
                0 -> {
                    model.updateOfferTimerNotifier()
                }
                else -> {
                    model.runAsync(
                        model.preferencesRepository.resetOfferTimer(),
                        MainViewModelTimerAction(model, 0),
                    )
                }
            }
        }

        override fun invoke() {
            dispatch()
        }
}
