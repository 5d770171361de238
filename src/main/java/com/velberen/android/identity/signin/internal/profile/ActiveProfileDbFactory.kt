/*
 * Builds the internal ActiveProfileDb from SharedPreferences, a logger, a scope and dispatchers,
 * so callers depend only on the interface.
 */
package com.velberen.android.identity.signin.internal.profile

import android.content.SharedPreferences
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.logging.IdentityLogger
import kotlinx.coroutines.CoroutineScope

internal fun createActiveProfileDb(
    preferences: SharedPreferences,
    logger: IdentityLogger,
    scope: CoroutineScope,
    dispatchers: IdentityDispatchers
): ActiveProfileDb {
    // The whole IdentityDispatchers bundle goes in as the dispatcher argument.
    return ActiveProfileDbImpl(
        preferences = preferences,
        logger = logger,
        scope = scope,
        dispatcher = dispatchers
    )
}
