package com.velberen.gravity.compose.primitives.beacon.colors

import androidx.compose.ui.graphics.Color
import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeBorderColorsLightMode
import com.velberen.gravity.compose.theme.api.colors.GravityBorderColors

/**
 * Light-mode border palette for the beacon theme, with the same token set as the dark-mode object
 * so the two can be swapped through the same interface.
 */
public object GravityBeaconBorderColorsLightMode : GravityBorderColors{
    private val beaconBase = borderBaseColors()

    override val borderSubtle: Color = beaconBase.ColorBlueSurface25

    override val borderDefault: Color = beaconBase.blue400

    override val borderDisabled: Color = beaconBase.blueNero80

    override val borderStrong: Color = beaconBase.blueSatin25

    override val borderInverse: Color = beaconBase.blueBarely

    override val borderAccent: Color = beaconBase.customVioletViolet95

    override val borderError: Color = beaconBase.customRedRED10

    override val borderWarning: Color = beaconBase.blueSatin25

    /**
     * Success and pressed borders both resolve to the same base color in light mode.
     */
    override val borderSuccess: Color = beaconBase.lightSuccessBorder

    override val borderInfo: Color = beaconBase.lightInfoBorder

    override val borderFocus: Color = beaconBase.lightFocusBorder

    override val borderHover: Color = beaconBase.blueAbyssal15

    override val borderPressed: Color = beaconBase.lightSuccessBorder

    override val borderBrand: Color = beaconBase.blueAbyssal1

    override val borderSecondary: Color = beaconBase.blueAbyssal15

    override val borderTertiary: Color = beaconBase.ColorYellowMultitasking64

    /**
     * Neutral, divider and brand borders resolve to the same base color here.
     */
    override val borderNeutral: Color = beaconBase.blueAbyssal1

    override val borderDivider: Color = beaconBase.blueAbyssal1

    override val borderOverlay: Color = beaconBase.lightOverlayBorder

    private val altitudeBorderColors: GravityAltitudeBorderColorsLightMode = GravityAltitudeBorderColorsLightMode
}
