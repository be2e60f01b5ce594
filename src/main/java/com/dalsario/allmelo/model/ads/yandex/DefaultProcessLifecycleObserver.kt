/*
 * Wraps a lambda as a lifecycle observer that runs it on each onStart of the observed owner.
 */
package com.dalsario.allmelo.model.ads.yandex

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DefaultProcessLifecycleObserver(private val onProcessCameForeground: () -> Unit) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        onProcessCameForeground.invoke()
    }
}
