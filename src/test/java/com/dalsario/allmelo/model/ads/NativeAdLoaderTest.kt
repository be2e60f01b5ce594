/*
 * Checks how NativeAdLoader completes when no ad can be served. The helper sets the shadow
 * telephony country, asks a new loader for three ads and drains the main looper. It then returns
 * every list the callback received. With no country and with "BY", the test expects exactly one
 * callback carrying an empty list.
 */
package com.dalsario.allmelo.model.ads

import android.app.Application
import android.content.Context
import android.os.Looper
import android.telephony.TelephonyManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.LinkedList

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NativeAdLoaderTest {

    /**
     * Each call builds a new loader on the shared application. The looper drain before returning
     * lets posted callbacks land, so a second callback or a missing one shows up as a result of
     * the wrong length.
     */
    private fun loadedLists(countryIso: String): List<LinkedList<Any>> {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setNetworkCountryIso(countryIso)
        val lists = mutableListOf<LinkedList<Any>>()
        NativeAdLoader(context, 3).load { lists += it }
        shadowOf(Looper.getMainLooper()).idle()
        return lists
    }

    @Test
    fun failedSlotsCompleteOnceWithAnEmptyList() {
        assertEquals(listOf(LinkedList<Any>()), loadedLists(""))
        assertEquals(listOf(LinkedList<Any>()), loadedLists("BY"))
    }
}
