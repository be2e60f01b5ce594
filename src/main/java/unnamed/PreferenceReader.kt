package unnamed

import com.dalsario.allmelo.model.entities.UtilsData
import com.dalsario.allmelo.model.repositories.PreferencesRepository
import com.google.gson.Gson
import java.util.concurrent.Callable

/**
 * Reads one saved setting: 0 the UtilsData kept as JSON (null until saved), 1 whether the offer
 * timer runs, 2 whether the offers dialog is due (until a timer starts), 3 the offer timer's
 * start and end (-1 when unset), 4 the purchase flag.
 */
class PreferenceReader<T>(
    val repository: PreferencesRepository,
    val kind: Int,
) : Callable<T> {
    @Suppress("UNCHECKED_CAST")
    override fun call(): T {
        val preferences = repository.getSharedPreferences()
        // The cast to T is unchecked. T must match the kind, or the caller fails where it uses the
        // value.
        return when (kind) {
            // Gson returns null for a null string, so this is null until UtilsData has been saved.
            0 -> Gson().fromJson(preferences.getString("utils_data", null), UtilsData::class.java)
            1 -> preferences.getBoolean("offer_timer_is_started", false)
            // Defaults to true, so the dialog is due on a fresh install.
            2 -> preferences.getBoolean("offers_show_count", true)
            3 -> Pair(
                preferences.getLong("time_start_offer_timer", -1),
                preferences.getLong("time_end_offer_timer", -1)
            )
            else -> preferences.getBoolean("is_purchased", false)
        } as T
    }
}
