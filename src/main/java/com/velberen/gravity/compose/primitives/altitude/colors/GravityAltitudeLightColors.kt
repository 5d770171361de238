/*
 * Gathers the light-mode Altitude palette into one GravityColors object by pointing each slot at a
 * light-mode object for one component in this package. Five slots are overrides that callers can
 * read through GravityColors. The rest are private and can only be read inside this object. Each
 * initializer names another object, so the first access to this one also initializes every listed
 * object. That runs their init blocks, such as the palette lookups in the navigation bottom,
 * searchbar and skeleton loader light objects.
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
 *  The light-mode color set for Gravity Altitude.
 */
public object GravityAltitudeLightColors : GravityColors {
    /**
     * Private slots like this one are hidden from the GravityColors view callers get, yet naming
     * the object here still loads it along with this one.
     */
    private val avatarColors: GravityAvatarColors = GravityAltitudeAvatarColorsLightMode
    override val background: GravityBackgroundColors = GravityAltitudeBackgroundLightMode
    override val borderColors: GravityBorderColors = GravityAltitudeBorderColorsLightMode
    override val brand: GravityBrandColors = GravityAltitudeBrandColorsLightMode
    private val chartColors: GravityChartColors = GravityAltitudeChartColorsLightMode
    private val dotColors: GravityDotColors = GravityAltitudeDotColorsLightMode
    private val inlineAlertColors: GravityInlineAlertColors = GravityAltitudeInlineAlertColorsLightMode
    /**
     * Resolves miscellaneousDefault to base color 2, while the dark counterpart resolves it to
     * base color 1.
     */
    override val miscellaneous: GravityMiscellaneousColors = GravityAltitudeMiscellaneousLightColors
    private val navigationBottomColors: GravityNavigationBottomColors = GravityAltitudeNavigationBottomLightColors
    private val searchbarColors: GravitySearchbarColors = GravityAltitudeSearchbarLightMode
    private val skeletonLoaderColors: GravitySkeletonLoaderColors = GravityAltitudeSkeletonLoaderLightMode
    override val textAndIcon: GravityTextAndIconColors = GravityAltitudeTextAndIconLightMode
    private val toggleColors: GravityToggleColors = GravityAltitudeToggleColorsLightMode
}
