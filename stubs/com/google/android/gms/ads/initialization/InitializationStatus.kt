// Stand-in for AdMob's InitializationStatus: carries nothing, as no mediation adapters are here.
package com.google.android.gms.ads.initialization

interface InitializationStatus
