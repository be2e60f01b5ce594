/*
 * Keeps app state in one private SharedPreferences file: the purchase flag, remote UtilsData,
 * offer timer values, show counters and rewarded lists, plus a lookup of the game's external Mods
 * and Saves folders. Most reads and writes are wrapped in a Single or Completable around
 * PreferenceReader or a write or update action, so they run only on subscription and on the
 * caller's scheduler. getBillingIntroShowCount, getRewardedList, getTutorialItems and
 * getAccessMelonExternal instead run at once on the calling thread. MelRepository reuses the
 * storage authority and document id.
 */
package com.dalsario.allmelo.model.repositories

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.CountDownTimer
import android.os.SystemClock
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.dalsario.allmelo.model.entities.ItemTutorial
import com.dalsario.allmelo.model.entities.UtilsData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Type
import unnamed.PreferenceReader
import unnamed.PreferenceUpdateAction
import unnamed.PreferenceWriteAction
import unnamed.RepositoryAction
import unnamed.RewardedListWriteAction
import unnamed.UtilsDataSaveCallable

class PreferencesRepository(val context: Context) {

    private val gson = Gson()
    /**
     * Opened on first use and reused afterwards. For a package x.y the file name is
     * x.y_preferences.
     */
    private val preferencesLazy: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences(
            "${context.packageName}${SHARED_PREFERENCE}",
            Context.MODE_PRIVATE
        )
    }

    fun getSharedPreferences(): SharedPreferences = preferencesLazy.value

    companion object {
        const val PURCHASE = "is_purchased"
        const val UTILS_DATA = "utils_data"
        const val TIME_START_OFFER_TIMER = "time_start_offer_timer"
        const val TIME_END_OFFER_TIMER = "time_end_offer_timer"
        const val OFFER_TIMER_IS_STARTED = "offer_timer_is_started"
        const val OFFERS_NEED_SHOWING = "offers_show_count"
        const val BILLING_SHOW_START_COUNT = "billing_show_start_count"
        const val INTRO_SHOW_COUNT = "intro_show_count"
        const val KEY_INSTALL = "mel_editor.KEY_INST"
        const val KEY_OPEN = "mel_editor.KEY_OPEN"
        const val KEY_SHARE = "mel_editor.KEY_SHARE"
        const val SHARED_PREFERENCE = "_preferences"
        const val DOCUMENT_ACCESS_PATH_MOBS = "document_access_path_MOBS"
        const val DOCUMENT_ACCESS_PATH_SAVES = "document_access_path_SAVES"
        /**
         * Authority of Android's external storage documents provider. Together with ANDROID_DOCID
         * it builds the tree URI of the game's data folder on the primary volume.
         */
        const val EXTERNAL_STORAGE_AUTHORITY = "com.android.externalstorage.documents"
        const val ANDROID_DOCID = "primary:Android/data/com.studio27.MelonPlayground"
    }

    fun getAccessMelonExternal(isMelmod: Boolean): Uri? {
        try {
            // Any exception on the way, such as a missing level hit by !!, ends in the empty catch
            // and yields null. A missing Mods or Saves folder also yields null through the safe
            // call.
            val parentUri = DocumentsContract.buildTreeDocumentUri(EXTERNAL_STORAGE_AUTHORITY, ANDROID_DOCID)
            val rootFolder = DocumentFile.fromTreeUri(context, parentUri)
            val androidFolder = rootFolder!!.findFile("files")

            val melonFolder =
                when {
                    isMelmod -> androidFolder!!.findFile("Mods")
                    else -> androidFolder!!.findFile("Saves")
                }

            return melonFolder?.uri
        } catch (e: Exception) { }
        return null
    }

    fun saveAccessMelonExternal(uri: Uri, isMelmod: Boolean): Completable {
        return Completable.fromAction(RepositoryAction(isMelmod, uri, this))
    }

    val timerTimes: Single<Pair<Long, Long>>
        get() {
            // The integer selects what PreferenceReader reads. The reader with 0 also backs
            // utilsData and getTutorialItems.
            return Single.fromCallable(PreferenceReader(this, 3))
        }

    val purchase: Single<Boolean>
        get() {
            return Single.fromCallable(PreferenceReader(this, 4))
        }

    fun savePurchase(purchased: Boolean): Completable {
        return Completable.fromAction(PreferenceWriteAction(this, purchased, 0))
    }

    fun saveUtilsData(remoteData: UtilsData): Single<Boolean> {
        return Single.fromCallable(UtilsDataSaveCallable(this, remoteData))
    }

    fun setStartTimer(isStarted: Boolean): Completable {
        return Completable.fromAction(PreferenceWriteAction(this, isStarted, 1))
    }

    fun notifyOfferTimerStatus(): Completable {
        return Completable.fromAction(PreferenceUpdateAction(this, 2))
    }

    fun saveShowingBilling(): Completable {
        return Completable.fromAction(PreferenceUpdateAction(this, 0))
    }

    fun getBillingIntroShowCount(): Int {
        // Returns 0 until a count has been saved under BILLING_SHOW_START_COUNT.
        return getSharedPreferences().getInt(BILLING_SHOW_START_COUNT, 0)
    }

    fun saveIntroShowCount(): Completable {
        return Completable.fromAction(PreferenceUpdateAction(this, 3))
    }

    fun startOfferIconTimer(timeStart: Long, timeEnd: Long, onFinish: () -> Unit) {
        // For example, a start of 10000 and an end of 70000 give an interval of 60000. At a
        // current time of 40000 only 30000 has passed, so the else branch counts down 70000 -
        // 40000 = 30000 ms.
        val interval: Long = timeEnd - timeStart
        // Both times must use the SystemClock.elapsedRealtime base. The test amounts to now >=
        // timeEnd, so an expired offer calls onFinish at once on the calling thread.
        if (SystemClock.elapsedRealtime() - timeStart >= interval) {
            onFinish.invoke()
        } else {
            // Otherwise the timer counts down what remains until timeEnd. It ticks every second
            // and does nothing on each tick.
            object : CountDownTimer(timeEnd - SystemClock.elapsedRealtime(), 1000) {

                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    onFinish.invoke()
                }
            }.start()
        }
    }

    fun resetOfferTimer(): Completable {
        return Completable.fromAction(PreferenceUpdateAction(this, 1))
    }

    fun setRewardedList(key: String, list: ArrayList<String>): Completable {
        return Completable.fromAction(RewardedListWriteAction(this, list, key))
    }

    fun getRewardedList(key: String): ArrayList<String> {
        val prefs = getSharedPreferences()
        val json = prefs.getString(key, null)
        // The anonymous subclass keeps the generic argument, so Gson can build a list of strings.
        val type: Type = object : TypeToken<ArrayList<String?>?>() {
        }.type
        // A missing key gives a null string, which Gson turns into null, so the caller gets a new
        // empty list.
        return gson.fromJson<ArrayList<String>>(json, type) ?: ArrayList()
    }

    val utilsData: Single<UtilsData>
        get() {
            return Single.fromCallable(PreferenceReader(this, 0))
        }

    /**
     * The tutorial of the saved UtilsData, read at once; empty until UtilsData was saved.
     */
    fun getTutorialItems(): List<ItemTutorial> =
        PreferenceReader<UtilsData?>(this, 0).call()?.tutorial ?: emptyList()

    val isNeedShowOffersDialog: Single<Boolean>
        get() {
            return Single.fromCallable(PreferenceReader(this, 2))
        }

    val isStartTimer: Single<Boolean>
        get() {
            return Single.fromCallable(PreferenceReader(this, 1))
        }
}
