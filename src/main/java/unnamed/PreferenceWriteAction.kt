package unnamed

import com.dalsario.allmelo.model.repositories.PreferencesRepository
import io.reactivex.rxjava3.functions.Action

class PreferenceWriteAction(
    val repository: PreferencesRepository,
    val value: Boolean,
    val kind: Int,
) : Action {
    /**
     * Kind 0 stores the purchase flag as a Boolean; any other kind resets offers_show_count and
     * sets the timer flag in one edit.
     */
    override fun run() = when (kind) {
        0 -> repository.getSharedPreferences().edit()
            .putBoolean("is_purchased", value).apply()
        else -> repository.getSharedPreferences().edit()
            .putBoolean("offers_show_count", false)
            .putBoolean("offer_timer_is_started", value)
            .apply()
    }
}
