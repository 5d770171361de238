/*
 * Dark-mode root color set for the beacon theme: a singleton GravityColors that gathers the beacon
 * dark-mode sub-palettes into private fields and exposes them through the interface's category
 * properties. Background, border, miscellaneous and text-and-icon colors come from beacon objects,
 * while brand colors are read from the altitude dark theme. The private fields must be declared
 * before the overrides that copy them, because object properties initialize in order.
 */
package com.velberen.gravity.compose.primitives.beacon.colors

import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeDarkColors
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

public object GravityBeaconDarkColors: GravityColors{
    private val beaconAvatarColors: GravityAvatarColors = GravityBeaconAvatarColorsDarkMode
    private val beaconBackgroundColors = GravityBeaconBackgroundDarkMode
    private val beaconBorderColors = GravityBeaconBorderColorsDarkMode
    private val beaconDotColors: GravityDotColors = GravityBeaconDotColorsDarkMode
    private val beaconInlineAlertColors: GravityInlineAlertColors = GravityBeaconInlineAlertDarkColors
    private val miscellaneousColors = GravityBeaconMiscellaneousDarkColors
    private val beaconNavigationBottomColors: GravityNavigationBottomColors = GravityBeaconNavigationBottomDarkColors
    private val beaconSearchbarColors: GravitySearchbarColors = GravityBeaconSearchbarDarkMode
    private val beaconSkeletonLoaderColors: GravitySkeletonLoaderColors = GravityBeaconSkeletonLoaderDarkMode
    private val beaconTextAndIconColors = GravityBeaconTextAndIconDarkMode
    private val beaconToggleColors: GravityToggleColors = GravityBeaconToggleColorsDarkMode


    /**
     * Variables to access colors in altitude theme
     */
    private val altitudeColors: GravityAltitudeDarkColors = GravityAltitudeDarkColors

    /**
     * Stored once at initialization; if this line moved above beaconBackgroundColors, it would
     * capture null.
     */
    override val background: GravityBackgroundColors = beaconBackgroundColors

    override val borderColors: GravityBorderColors = beaconBorderColors

    override val miscellaneous: GravityMiscellaneousColors = miscellaneousColors

    override val textAndIcon: GravityTextAndIconColors = beaconTextAndIconColors

    /**
     * A getter rather than a stored value, so each access reads altitudeColors.brand at that
     * moment and does not depend on initialization order; beacon dark mode therefore shows the
     * altitude dark brand colors.
     */
    override val brand: GravityBrandColors get() = altitudeColors.brand
}
