package com.velberen.android.identity.featureregistry.internal

import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.logging.IdentityLogger
import kotlinx.coroutines.CoroutineScope

/**
 * How the app tells the feature registry whether the user is logged in, as
 * [IdentityFeatureRegistryBuilder.withLoggedInCheck] takes it.
 */
internal sealed interface IsLoggedInProvider {

    /** The app answers through a suspending check. */
    class Check(val isLoggedIn: suspend () -> Boolean) : IsLoggedInProvider
}

/** The registry's logged-in provider for what the app handed the builder. */
internal fun isLoggedInProviderForFeatureRegistry(
    scope: CoroutineScope,
    provider: IsLoggedInProvider,
    errorHandler: ErrorHandler,
    logger: IdentityLogger,
): IsLoggedInProviderForFeatureRegistry = when (provider) {
    is IsLoggedInProvider.Check ->
        FunctionBasedIsLoggedInProviderForFeatureRegistry(scope, provider.isLoggedIn, errorHandler, logger)
}
