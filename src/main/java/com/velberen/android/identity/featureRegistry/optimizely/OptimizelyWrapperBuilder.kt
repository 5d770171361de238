package com.velberen.android.identity.featureregistry.optimizely

/**
 * Entry point for building an OptimizelyWrapper, declared on the companion so it reads as
 * OptimizelyWrapper.createBuilder().
 */
public fun OptimizelyWrapper.Companion.createBuilder(): OptimizelyWrapperBuilder =
    OptimizelyWrapperBuilder()
