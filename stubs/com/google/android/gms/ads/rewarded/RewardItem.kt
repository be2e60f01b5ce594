// Stand-in for AdMob's RewardItem: the reward granted by a rewarded ad.
package com.google.android.gms.ads.rewarded

interface RewardItem
