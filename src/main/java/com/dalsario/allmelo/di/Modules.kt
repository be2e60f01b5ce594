package com.dalsario.allmelo.di

import org.koin.dsl.module

/**
 * These modules declare nothing, so any lookup through Koin fails until bindings are added.
 */
val dataSourceModule = module { }
val localModule = module { }
val remoteModule = module { }
val managersModule = module { }
val viewModelModule = module { }
