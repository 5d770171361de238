/*
 * Builds the light-mode Beacon theme by pointing each color group at a light-mode Beacon palette
 * object. Only background, borderColors, brand, miscellaneous and textAndIcon override
 * GravityColors. The avatar, dot, inline alert, navigation bottom, searchbar, skeleton loader and
 * toggle groups are extra properties, so code that holds a plain GravityColors cannot reach them
 * without this object's own type.
 */
package com.velberen.gravity.compose.primitives.beacon.colors

import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeLightColors
import com.velberen.gravity.compose.theme.api.colors.GravityAvatarColors
import com.velberen.gravity.compose.theme.api.colors.GravityBackgroundColors
import com.velberen.gravity.compose.theme.api.colors.GravityBorderColors
import com.velberen.gravity.compose.theme.api.colors.GravityBrandColors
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
 * Light-mode Beacon theme that puts one palette object behind each GravityColors group. Every
 * group except brand is a Beacon object fixed when this object initializes.
 */
object GravityBeaconLightColors : GravityColors {
    /**
     * Gravity Altitude colors that can be used as a fallback when some of the Gravity Altitude
     * properties are undefined in Gravity Beacon colors.
     */
    private val altitudeColors = GravityAltitudeLightColors

    /**
     * Assigning each palette object here makes it initialize along with this object, and that runs
     * its own base-color reads.
     */
    val avatarColors: GravityAvatarColors = GravityBeaconAvatarColorsLightMode

    override val background: GravityBackgroundColors = GravityBeaconBackgroundLightMode

    override val borderColors: GravityBorderColors = GravityBeaconBorderColorsLightMode

    /**
     * The getter goes back to altitudeColors on each access, so brand follows the Altitude palette
     * rather than a Beacon one.
     */
    override val brand: GravityBrandColors
        get() = altitudeColors.brand

    val dotColors: GravityDotColors = GravityBeaconDotColorsLightMode

    val inlineAlertColors: GravityInlineAlertColors = GravityBeaconInlineAlertLightColors

    override val miscellaneous: GravityMiscellaneousColors =
        GravityBeaconMiscellaneousLightColors

    val navigationBottomColors: GravityNavigationBottomColors =
        GravityBeaconNavigationBottomLightColors

    /**
     * The searchbar object is internal, but this property exposes it through the public
     * GravitySearchbarColors type.
     */
    val searchbarColors: GravitySearchbarColors = GravityBeaconSearchbarLightMode

    val skeletonLoaderColors: GravitySkeletonLoaderColors =
        GravityBeaconSkeletonLoaderLightMode

    /**
     * This is an override, so generic theme code can read it through GravityColors.
     */
    override val textAndIcon: GravityTextAndIconColors = GravityBeaconTextAndIconLightMode

    val toggleColors: GravityToggleColors = GravityBeaconToggleColorsLightMode
}
