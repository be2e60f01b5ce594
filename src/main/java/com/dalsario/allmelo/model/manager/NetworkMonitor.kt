package com.dalsario.allmelo.model.manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import com.dalsario.allmelo.ui.Event

/**
 * Watches connectivity for the whole process: the callback is registered when the app comes to the
 * foreground and unregistered when it leaves, so state is not tracked while in the background.
 */
class NetworkMonitor(context: Context) : LifecycleEventObserver {
    companion object {
        /**
         * Shared across all instances and starts as true, so readers see "connected" until the
         * first check runs.
         */
        var isNetworkConnected = true
        private val mutableStateChangedEvent = MutableLiveData<Event<Unit>>()
        val stateChangedEvent: LiveData<Event<Unit>> = mutableStateChangedEvent
    }

    private val connectivityManager: ConnectivityManager? =
        ContextCompat.getSystemService(context, ConnectivityManager::class.java)

    /**
     * The network capabilities and transport types the callback listens for
     */
    private val networkRequest: NetworkRequest =
        NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_VPN).build()

    /**
     * Re-checks the active network on every change and updates the state accordingly
     */
    private val networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                updateConnectionState(isConnectedToActiveNetwork())
            }

            override fun onCapabilitiesChanged(
                network: Network, networkCapabilities: NetworkCapabilities
            ) {
                super.onCapabilitiesChanged(network, networkCapabilities)
                updateConnectionState(isConnectedToActiveNetwork())
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                updateConnectionState(isConnectedToActiveNetwork())
            }
        }

    /**
     * Placed after the property initializers so that connectivityManager is set when the first
     * check runs.
     */
    init {
        updateConnectionState(
            isConnectedToActiveNetwork()
        )
    }

    init {
        val appLifecycle = ProcessLifecycleOwner.get().lifecycle
        // This init block runs after the properties above are initialized, so a lifecycle event
        // delivered during addObserver finds connectivityManager and networkCallback set.
        appLifecycle.addObserver(this)
    }

    /**
     * Writes the state to network connection state, posts an event when it changed
     *
     * @param value Whether the device is being connected to any of the network types specified on the [networkRequest]
     */
    private fun updateConnectionState(value: Boolean) {
        val previous = isNetworkConnected

        isNetworkConnected = value

        // Uses postValue so callbacks on the connectivity thread can publish; observers only hear
        // about real changes, not repeated identical states.
        if (previous != value) mutableStateChangedEvent.postValue(Event(Unit))
    }

    fun isConnectedToActiveNetwork(): Boolean {
        var result = false
        // A missing ConnectivityManager leaves the result false.
        connectivityManager?.let { connectivityManager ->
            result = run {
                // No active network or no capabilities for it both count as disconnected.
                val activeNw = connectivityManager.activeNetwork ?: return@run false
                val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNw)
                    ?: return@run false

                // Checking if the device is connected to allowed network types
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) || networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                ) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_ETHERNET
                ) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            }
        }

        return result
    }

    /**
     * ON_START and ON_STOP come from the process lifecycle, so they pair up and register and
     * unregister the same callback once per foreground session.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            connectivityManager?.registerNetworkCallback(networkRequest, networkCallback)
        } else if (event == Lifecycle.Event.ON_STOP) {
            connectivityManager?.unregisterNetworkCallback(networkCallback)
        }
    }
}
