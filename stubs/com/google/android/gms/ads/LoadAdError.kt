// Stand-in for AdMob's LoadAdError: the error a failed load reports.
package com.google.android.gms.ads

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)
