package unnamed

import com.dalsario.allmelo.model.entities.UtilsData
import com.dalsario.allmelo.model.repositories.PreferencesRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.Callable

/**
 * Saves the fetched UtilsData when it is newer than the stored copy; the result tells whether it
 * was saved. (Taken out of AssetLoadCallable, where it was tag 8.)
 */
class UtilsDataSaveCallable(
    val repository: PreferencesRepository,
    val newUtilsData: UtilsData,
) : Callable<Boolean> {
    /**
     * Example: with stored version 3, fetched version 4 is saved and returns true, while fetched 3
     * or 2 returns false.
     */
    override fun call(): Boolean {
        val utilsDataJson = repository.getSharedPreferences().getString("utils_data", null)
        val savedUtilsData = Gson().fromJson<UtilsData>(utilsDataJson, object : TypeToken<UtilsData>() {}.type)

        // The stored copy is replaced only by a strictly higher version, so an equal
        // version returns false. With no stored JSON, Gson yields null and the new data is
        // saved.
        if (savedUtilsData == null || newUtilsData.version > savedUtilsData.version) {
            Gson().toJson(newUtilsData, object : TypeToken<UtilsData>() {}.type).let {
                // apply writes to disk later, but the in-memory value is already updated when true
                // is returned.
                repository.getSharedPreferences().edit().putString("utils_data", it).apply()
            }
            return true
        } else {
            return false
        }
    }
}
