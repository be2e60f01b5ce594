package unnamed

import com.dalsario.allmelo.model.repositories.PreferencesRepository
import com.google.gson.Gson
import io.reactivex.rxjava3.functions.Action

/**
 * Stores the list as JSON under key, the form PreferencesRepository.getRewardedList reads back.
 */
class RewardedListWriteAction(
    val repository: PreferencesRepository,
    val list: ArrayList<String>,
    val key: String,
) : Action {
    override fun run() {
        // apply updates the in-memory value at once and writes to disk later. A read right after
        // sees the new list.
        repository.getSharedPreferences().edit().putString(key, Gson().toJson(list)).apply()
    }
}
