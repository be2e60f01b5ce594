/*
 * Provides an initialization entry point whose body does nothing, not even calling the callback.
 */
package com.dalsario.allmelo.model.ads.facebook

import android.content.Context

object FacebookAdsInitializer {
    fun initialize(context: Context?, next: () -> Unit) {
        // Intentionally does nothing
    }
}
