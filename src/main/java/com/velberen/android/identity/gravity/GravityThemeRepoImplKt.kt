package com.velberen.android.identity.gravity

import com.velberen.android.identity.dispatchers.IdentityDispatchers

/**
 * Creates a [GravityThemeRepoImpl], leaving its remaining argument at its default.
 *
 * @param dispatchers The set of dispatchers for this component.
 * @param initialTheme The initial theme
 * @param defaultSupplier Suspending Boolean supplier passed to the repository
 */
public fun GravityThemeRepo(
    dispatchers: IdentityDispatchers,
    initialTheme: GravityTheme,
    defaultSupplier: suspend () -> Boolean
): GravityThemeRepo = GravityThemeRepoImpl(
    dispatchers = dispatchers,
    initialTheme = initialTheme,
    check = defaultSupplier
)
