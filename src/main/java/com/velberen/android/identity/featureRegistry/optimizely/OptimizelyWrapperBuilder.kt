package com.velberen.android.identity.featureregistry.optimizely

/**
 * Entry point for building an OptimizelyWrapper, declared on the companion so it reads as
 * OptimizelyWrapper.createBuilder().
 */
public fun OptimizelyWrapper.Companion.createBuilder(): OptimizelyWrapperBuilder =
    OptimizelyWrapperBuilder()

/**
 * Configures an [OptimizelyWrapper]: the Optimizely environment the flags come from and the
 * tenant the app belongs to, as the feature registry's builder and graphs pass them on.
 */
public class OptimizelyWrapperBuilder {

    /** The Optimizely environment the feature flags are fetched from. */
    public enum class Environment { DEV, QA, PROD }

    /** The tenant the app belongs to. */
    public enum class Tenant { EASE, NON_EASE }
}
