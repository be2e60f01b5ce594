package unnamed

import com.dalsario.allmelo.ui.Event
import com.dalsario.allmelo.ui.activities.main.MainViewModel

/**
 * Results for MainViewModel: 1 (start) and 3 (refresh) get whether the offer timer runs, show or
 * hide the offer button and, while it runs, run the icon timer, whose end resets the offer. 2 gets
 * the offer timer's start and end and opens the offers dialog with them.
 */
class MainViewModelLambda(
    val model: MainViewModel,
    val kind: Int,
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        // Only kind 2 expects a Pair of times. Every other kind expects a Boolean.
        when (kind) {
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val times = result as Pair<Long, Long>
                model.openOffersDialogSource.postValue(Event(Triple(true, times.first, times.second)))
            }
            else -> {
                val started = result as Boolean
                // The button shows exactly while an icon timer runs: a refresh that finds it shown
                // starts no second timer.
                val timerRuns = model.offerButtonSource.value == true
                // timerRuns is read before posting. postValue lands later on the main thread, so
                // the value read here is still the old state.
                model.offerButtonSource.postValue(started)
                if (started && !timerRuns) {
                    // The times are the offer timer's start and end.
                    // MainViewModelTimerAction(model, 1) runs when the icon timer ends.
                    model.runAsync(model.preferencesRepository.timerTimes, { times: Pair<Long, Long> ->
                        model.preferencesRepository.startOfferIconTimer(times.first, times.second, MainViewModelTimerAction(model, 1))
                    })
                }
            }
        }
    }
}
