// Stand-in for Yandex's AdRequest: an empty banner request.
package com.yandex.mobile.ads.common

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
