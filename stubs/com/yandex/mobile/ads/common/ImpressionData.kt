// Stand-in for Yandex's ImpressionData: data of an impression, which never happens here.
package com.yandex.mobile.ads.common

interface ImpressionData
