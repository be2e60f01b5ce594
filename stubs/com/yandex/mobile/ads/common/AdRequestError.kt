// Stand-in for Yandex's AdRequestError: the error a failed load reports.
package com.yandex.mobile.ads.common

class AdRequestError(val code: Int, val description: String) {
    override fun toString() = "AdRequestError(code=$code, description=$description)"
}
