/*
 * Light-mode counterpart of the beacon border palette: a singleton implementing
 * GravityBorderColors in which every role reads a Long from the beacon base palette, obtained once
 * via borderBaseColors(). Roles are assigned apart from the dark object, so the same role can use
 * a different base entry in each mode.
 */
package com.velberen.gravity.compose.primitives.beacon.colors

import androidx.compose.ui.graphics.Color
import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeBorderColorsLightMode
import com.velberen.gravity.compose.theme.api.colors.GravityBorderColors

public object GravityBeaconBorderColorsLightMode : GravityBorderColors{
    /**
     * Declared first because the overrides below read it during object initialization; properties
     * run top to bottom, so moving this line down would leave it null when they run.
     */
    private val beaconBase = borderBaseColors()

    override val borderSubtle: Long = beaconBase.ColorBlueSurface25

    override val borderDefault: Long = beaconBase.blue400

    override val borderDisabled: Long = beaconBase.blueNero80

    override val borderStrong: Long = beaconBase.blueSatin25

    override val borderInverse: Long = beaconBase.blueBarely

    override val borderAccent: Long = beaconBase.customVioletViolet95

    override val borderMuted: Long = beaconBase.customRedRED10

    override val borderElevated: Long = beaconBase.blueSatin25

    override val borderSuccess: Long = beaconBase.lightSuccessBorder

    override val borderSelected: Long = beaconBase.lightInfoBorder

    override val borderFocus: Long = beaconBase.lightFocusBorder

    override val borderHover: Long = beaconBase.blueAbyssal15

    /**
     * Same base entry as borderSuccess, so pressed and success borders look identical in light
     * mode.
     */
    override val borderPressed: Long = beaconBase.lightSuccessBorder

    override val borderBrand: Long = beaconBase.blueAbyssal1

    override val borderSecondary: Long = beaconBase.blueAbyssal15

    override val borderTertiary: Long = beaconBase.ColorYellowMultitasking64

    override val borderChip: Long = beaconBase.blueAbyssal1

    override val borderInteractive: Long = beaconBase.blueAbyssal1

    override val borderOverlay: Long = beaconBase.lightOverlayBorder

    private val altitudeBorderColors: GravityAltitudeBorderColorsLightMode = GravityAltitudeBorderColorsLightMode
}
