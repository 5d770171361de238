/*
 * Dark-mode border palette for the beacon theme: a singleton that fulfils GravityBorderColors by
 * mapping each border role to a Long from the shared beacon base palette, which it fetches once
 * through borderBaseColors(). Several roles read the same base entry, so changing that entry
 * shifts all of them together.
 */
package com.velberen.gravity.compose.primitives.beacon.colors

import androidx.compose.ui.graphics.Color
import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeBorderColorsDarkMode
import com.velberen.gravity.compose.theme.api.colors.GravityBorderColors

public object GravityBeaconBorderColorsDarkMode : GravityBorderColors{
    /**
     * Must stay above the overrides, because object properties initialize in declaration order; an
     * override placed before this line would read a still-null beaconBase and fail when the object
     * first loads.
     */
    private val beaconBase = borderBaseColors()

    override val borderSubtle: Long = beaconBase.customWhiteSolidA88

    override val borderDefault: Long = beaconBase.blueNeroScuro20

    override val borderDisabled: Long = beaconBase.blueOnyx5

    override val borderStrong: Long = beaconBase.blueAbyssal15

    override val borderInverse: Long = beaconBase.blueAbyssal1

    override val borderAccent: Long = beaconBase.ColorPurpleSurface25

    override val borderMuted: Long = beaconBase.customRedOldBrickBurgundy90

    override val borderElevated: Long = beaconBase.blueAbyssal15

    override val borderSuccess: Long = beaconBase.blueTrad500

    override val borderSelected: Long = beaconBase.customBlueBoston35

    override val borderFocus: Long = beaconBase.darkFocusBorder

    override val borderHover: Long = beaconBase.darkHoverBorder

    override val borderPressed: Long = beaconBase.blueTrad500

    override val borderBrand: Long = beaconBase.darkBrandBorder

    override val borderSecondary: Long = beaconBase.blueAbyssal15

    override val borderTertiary: Long = beaconBase.ColorYellowMultitasking64

    override val borderChip: Long = beaconBase.blueAbyssal1

    override val borderInteractive: Long = beaconBase.blueAbyssal1

    override val borderOverlay: Long = beaconBase.customYellowGoldenRod60

    private val altitudeBorderColors: GravityAltitudeBorderColorsDarkMode = GravityAltitudeBorderColorsDarkMode
}
