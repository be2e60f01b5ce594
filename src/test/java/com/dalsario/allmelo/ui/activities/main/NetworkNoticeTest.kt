package com.dalsario.allmelo.ui.activities.main

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.dalsario.allmelo.R
import com.dalsario.allmelo.model.manager.NetworkMonitor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import java.time.Duration

// The process-wide state this job reads (ProcessLifecycleOwner, AppInitializer, NetworkMonitor's shared event, which
// main screens other test classes leave started would take first) starts fresh as in a new process: a package listed
// here gives this class a sandbox (class loader) of its own.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.dalsario.allmelo.model.manager"])
class NetworkNoticeTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    @Test
    fun losingTheNetworkOnTheMainScreenShowsTheNetworkMessage() {
        // Android runs the manifest's start-up initializers as the process starts; Robolectric leaves it to the host.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra(MainActivity.IS_FROM_SPLASH, true)).setup().get()
        idle()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        connectivity.setActiveNetworkInfo(null)
        connectivity.networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        idle()

        val message = activity.getString(R.string.message_network_error)
        assertEquals(message, activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString())

        // The app is in the foreground now, so a monitor made now gets ON_START as it is added.
        val before = connectivity.networkCallbacks.size
        NetworkMonitor(app)
        assertEquals(before + 1, connectivity.networkCallbacks.size)
    }
}
