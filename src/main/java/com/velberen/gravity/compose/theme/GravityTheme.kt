package com.velberen.gravity.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.res.booleanResource

import com.velberen.gravity.compose.primitives.altitude.animation.localAnimation
import com.velberen.gravity.compose.primitives.altitude.border.localBorder
import com.velberen.gravity.compose.primitives.altitude.colors.localColors
import com.velberen.gravity.compose.primitives.altitude.cornerradius.localCornerRadius
import com.velberen.gravity.compose.primitives.altitude.elevation.localElevation
import com.velberen.gravity.compose.primitives.altitude.fonts.localTypography
import com.velberen.gravity.compose.primitives.altitude.isdarktheme.localIsDarkTheme
import com.velberen.gravity.compose.primitives.altitude.shapes.localShapes
import com.velberen.gravity.compose.primitives.altitude.spacing.localSpacing
import com.velberen.gravity.compose.theme.api.animation.GravityAnimation
import com.velberen.gravity.compose.theme.api.border.GravityBorder
import com.velberen.gravity.compose.theme.api.colors.GravityColors
import com.velberen.gravity.compose.theme.api.cornerradius.GravityCornerRadius
import com.velberen.gravity.compose.theme.api.elevation.GravityElevation
import com.velberen.gravity.compose.theme.api.fonts.GravityTypography
import com.velberen.gravity.compose.theme.api.shapes.GravityShapes
import com.velberen.gravity.compose.theme.api.spacing.GravitySpacing

/**
 * Each getter reads a composition local, so values follow the nearest provider and are usable only
 * inside composition.
 */
public object GravityTheme {

    /**
     * ReadOnlyComposable lets these getters read the current value without creating a restart
     * group of their own.
     */
    @get:Composable
    @get:ReadOnlyComposable
    public val colors: GravityColors
        get() = localColors().current

    @get:Composable
    @get:ReadOnlyComposable
    public val typography: GravityTypography
        get() = localTypography().current

    @get:Composable
    @get:ReadOnlyComposable
    public val shapes: GravityShapes
        get() = localShapes().current

    @get:Composable
    @get:ReadOnlyComposable
    public val elevation: GravityElevation
        get() = localElevation().current

    @get:Composable
    @get:ReadOnlyComposable
    public val spacing: GravitySpacing
        get() = localSpacing().current

    @get:Composable
    @get:ReadOnlyComposable
    public val cornerRadius: GravityCornerRadius
        get() = localCornerRadius().current

    @get:Composable
    @get:ReadOnlyComposable
    public val border: GravityBorder
        get() = localBorder().current

    @get:Composable
    @get:ReadOnlyComposable
    public val animation: GravityAnimation
        get() = localAnimation().current

    /**
     * This reads the provided dark-theme flag, which can differ from darkThemeEnabled if a
     * provider set it another way.
     */
    @get:Composable
    @get:ReadOnlyComposable
    public val isDarkTheme: Boolean
        get() = localIsDarkTheme().current

    /** Dark theme applies only when the resource flag allows it and the system is in dark mode. */
    @Composable
    public fun darkThemeEnabled(): Boolean =
        if (booleanResource(R.bool.darkThemeEnabled)) isSystemInDarkTheme() else false
}
