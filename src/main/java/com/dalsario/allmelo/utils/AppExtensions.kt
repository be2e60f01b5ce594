/*
 * Gets the App object by casting the application context, which fails otherwise.
 */
package com.dalsario.allmelo.utils

import android.content.Context
import com.dalsario.allmelo.App

fun Context.getApp(): App = applicationContext as App
