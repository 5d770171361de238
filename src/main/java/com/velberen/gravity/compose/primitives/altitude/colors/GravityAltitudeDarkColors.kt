/*
 * Assembles Altitude's dark-mode GravityColors as one object whose properties each hold a
 * per-component dark-mode color object. Five of them override GravityColors members, while the
 * rest are private and read nowhere in this object. Kotlin objects initialize on first access, so
 * loading this object also initializes every component object it references, including the Dot and
 * inline alert dark-mode objects whose init blocks read the shared base colors.
 */
package com.velberen.gravity.compose.primitives.altitude.colors

import com.velberen.gravity.compose.theme.api.colors.GravityAvatarColors
import com.velberen.gravity.compose.theme.api.colors.GravityBackgroundColors
import com.velberen.gravity.compose.theme.api.colors.GravityBorderColors
import com.velberen.gravity.compose.theme.api.colors.GravityBrandColors
import com.velberen.gravity.compose.theme.api.colors.GravityChartColors
import com.velberen.gravity.compose.theme.api.colors.GravityColors
import com.velberen.gravity.compose.theme.api.colors.GravityDotColors
import com.velberen.gravity.compose.theme.api.colors.GravityInlineAlertColors
import com.velberen.gravity.compose.theme.api.colors.GravityMiscellaneousColors
import com.velberen.gravity.compose.theme.api.colors.GravityNavigationBottomColors
import com.velberen.gravity.compose.theme.api.colors.GravitySearchbarColors
import com.velberen.gravity.compose.theme.api.colors.GravitySkeletonLoaderColors
import com.velberen.gravity.compose.theme.api.colors.GravityTextAndIconColors
import com.velberen.gravity.compose.theme.api.colors.GravityToggleColors

/**
 * Contains definitions of Gravity's dark mode colors for Altitude.
 */
internal object GravityAltitudeDarkColors : GravityColors {
    // Initialized with the object but not exposed through GravityColors.
    private val avatarColors: GravityAvatarColors = GravityAltitudeAvatarColorsDarkMode
    /**
     * The five overrides are the only parts callers can reach through GravityColors.
     */
    override val background: GravityBackgroundColors = GravityAltitudeBackgroundDarkMode
    override val borderColors: GravityBorderColors = GravityAltitudeBorderColorsDarkMode
    override val brand: GravityBrandColors = GravityAltitudeBrandColorsDarkMode
    /**
     * Private fields like this one still make their target objects initialize when this object
     * loads.
     */
    private val chartColors: GravityChartColors = GravityAltitudeChartColorsDarkMode
    /**
     * Triggers GravityAltitudeDotColorsDarkMode's init block, which calls getBaseColors ten times.
     */
    private val dotColors: GravityDotColors = GravityAltitudeDotColorsDarkMode
    /**
     * Triggers the inline alert dark-mode init block, which calls getInlineAlertBaseColors five
     * times.
     */
    private val inlineAlertColors: GravityInlineAlertColors = GravityAltitudeInlineAlertColorsDarkMode
    override val miscellaneous: GravityMiscellaneousColors = GravityAltitudeMiscellaneousDarkColors
    private val navigationBottomColors: GravityNavigationBottomColors = GravityAltitudeNavigationBottomDarkColors
    private val searchbarColors: GravitySearchbarColors = GravityAltitudeSearchbarDarkMode
    private val skeletonLoaderColors: GravitySkeletonLoaderColors = GravityAltitudeSkeletonLoaderDarkMode
    override val textAndIcon: GravityTextAndIconColors = GravityAltitudeTextAndIconDarkMode
    private val toggleColors: GravityToggleColors = GravityAltitudeToggleColorsDarkMode
}
