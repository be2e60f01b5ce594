/*
 * Builds the five Koin modules that App.onCreate passes to startKoin, each from a prebuilt
 * declaration lambda held by MultiLambda.
 */
package com.dalsario.allmelo.di

import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.module
import unnamed.MultiLambda

/**
 * The bean lists live in MultiLambda's module variants (17 to 21), whose definitions are
 * DefinitionLambda's cases.
 */
@Suppress("UNCHECKED_CAST")
val dataSourceModule = module(moduleDeclaration = MultiLambda.emptyModule as ModuleDeclaration)
/**
 * The cast checks only that the value is a one-argument function; ModuleDeclaration's Module
 * receiver and Unit result are erased, hence the suppression. A mismatch would only fail when Koin
 * applies the lambda.
 */
@Suppress("UNCHECKED_CAST")
val localModule = module(moduleDeclaration = MultiLambda.repositoryModule as ModuleDeclaration)
@Suppress("UNCHECKED_CAST")
val remoteModule = module(moduleDeclaration = MultiLambda.apiModule as ModuleDeclaration)
@Suppress("UNCHECKED_CAST")
val managersModule = module(moduleDeclaration = MultiLambda.resourceModule as ModuleDeclaration)
@Suppress("UNCHECKED_CAST")
val viewModelModule = module(moduleDeclaration = MultiLambda.viewModelModule as ModuleDeclaration)
