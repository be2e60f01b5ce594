// Stand-in for Yandex's AdError: the error a failed show reports.
package com.yandex.mobile.ads.common

class AdError(val description: String)
