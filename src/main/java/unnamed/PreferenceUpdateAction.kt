/*
 * An Rx Action that updates the repository's shared preferences, with the work chosen by type.
 * Type 0 counts up billing_show_start_count. Type 1 marks the offer as shown and clears its timer.
 * Type 2 rechecks whether the offer timer is still running, then broadcasts. Any other type counts
 * up intro_show_count.
 */
package unnamed

import android.content.Intent
import android.os.SystemClock
import com.dalsario.allmelo.model.repositories.PreferencesRepository
import io.reactivex.rxjava3.functions.Action

class PreferenceUpdateAction(
    val repo: PreferencesRepository,
    val type: Int
) : Action {

    override fun run() {
        when (type) {
            // This is a read-then-write increment. A missing key reads as 0, so the first run
            // stores 1.
            0 -> repo.getSharedPreferences().edit().putInt(
                "billing_show_start_count",
                repo.getSharedPreferences().getInt(
                    "billing_show_start_count",
                    0
                ) + 1
            ).apply()

            // A value of -1 in both timer fields means no timer is set. Case 2 resets an expired
            // timer the same way.
            1 -> repo.getSharedPreferences().edit()
                .putBoolean("offers_show_count", true)
                .putBoolean("offer_timer_is_started", false)
                .putLong("time_start_offer_timer", -1)
                .putLong("time_end_offer_timer", -1)
                .apply()

            2 -> {
                val time = SystemClock.elapsedRealtime()
                // The timer counts as running while the current elapsedRealtime is at or before
                // the stored end. A stored -1 therefore always reads as not running.
                val isStarted =
                    time <= repo.getSharedPreferences().getLong(
                        "time_end_offer_timer",
                        0
                    )
                repo.getSharedPreferences().edit()
                    .putBoolean("offer_timer_is_started", isStarted)
                    .apply()
                // When the timer has expired, its start and end fields are also reset to -1.
                if (!isStarted) {
                    repo.getSharedPreferences().edit()
                        .putLong("time_start_offer_timer", -1)
                        .putLong("time_end_offer_timer", -1)
                        .apply()
                }
                // The broadcast goes out whether or not the timer is still running.
                val intent = Intent("offer_update_action")
                repo.context.sendBroadcast(intent)
            }

            else -> repo.getSharedPreferences().edit()
                .putInt("intro_show_count", repo.getSharedPreferences().getInt(
                    "intro_show_count",
                    0
                ) + 1)
                .apply()
        }
    }
}
