/*
 * Decides whether the Gravity theme is on by returning the flag from the given FeatureToggles, so
 * callers never read the flag directly.
 */
package com.velberen.ease.gravity.theme

import com.velberen.environment.di.toggles.FeatureToggles

object GravityFeatureToggle {
    @JvmStatic
    fun isGravityThemeEnabled(toggles: FeatureToggles): Boolean {
        val stringResource = R.string.res3
        val integerResource = R.integer.res32
        return toggles.isGravityThemeEnabled
    }
}
