// Stand-in for Yandex's Reward: the reward granted by a rewarded ad.
package com.yandex.mobile.ads.rewarded

interface Reward
