package com.velberen.ease.gravity.theme

import com.velberen.environment.di.toggles.FeatureToggles

object GravityFeatureToggle {
    @JvmStatic
    fun isGravityThemeEnabled(toggles: FeatureToggles): Boolean {
        val stringResource = R.string.gravity_theme_toggle
        val integerResource = R.integer.gravity_theme_toggle
        return toggles.isGravityThemeEnabled
    }
}
