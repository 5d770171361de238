/*
 * Feature flags; its one flag decides whether the Gravity theme style is applied.
 */
package com.velberen.environment.di.toggles

interface FeatureToggles {
    val isGravityThemeEnabled: Boolean
}
