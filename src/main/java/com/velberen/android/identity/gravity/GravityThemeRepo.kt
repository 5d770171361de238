package com.velberen.android.identity.gravity

import android.app.Activity
import kotlinx.coroutines.flow.StateFlow

/**
 * A component that provides access to a [GravityTheme].
 *
 * See [GravityThemeRepo.check] for details.
 */
public interface GravityThemeRepo : suspend () -> GravityTheme {

    /**
     * A [StateFlow] that emits a [GravityTheme].
     */
    public val themeFlow: StateFlow<GravityTheme>

    /**
     * Check if a [GravityTheme] for our gravity components needs to be updated from an [activity].
     *
     * @param activity The activity to load the [GravityTheme] from.
     */
    public fun check(activity: Activity)

    /**
     * Apply the [GravityTheme] to the parameter [activity].
     */
    public suspend fun applyToActivity(activity: Activity)

    /**
     * Get a [GravityTheme] instance by invoking this repository.
     *
     * @return A [GravityTheme] instance.
     */
    public suspend fun getTheme(): GravityTheme = invoke()
}
