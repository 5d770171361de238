/*
 * Returns true only when hasMethods is set while entries is empty at the same time.
 */
package com.velberen.android.identity.challenge.internal.logic

internal suspend fun AvailableChallenges.noMethodsAvailableResult(): Boolean =
    hasMethods && entries.isEmpty()
