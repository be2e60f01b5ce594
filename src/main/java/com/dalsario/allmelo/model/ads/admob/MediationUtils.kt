package com.dalsario.allmelo.model.ads.admob

/**
 * Declares a singleton object with no members, fields or behavior.
 */
object MediationUtils
