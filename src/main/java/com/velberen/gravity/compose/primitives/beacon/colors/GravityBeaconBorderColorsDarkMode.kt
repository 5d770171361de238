package com.velberen.gravity.compose.primitives.beacon.colors

import androidx.compose.ui.graphics.Color
import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeBorderColorsDarkMode
import com.velberen.gravity.compose.theme.api.colors.GravityBorderColors

/**
 * Dark-mode border palette for the beacon theme. Every token is read once from the shared beacon
 * base palette when the object is first used, so renaming a base entry breaks this object at
 * compile time.
 */
public object GravityBeaconBorderColorsDarkMode : GravityBorderColors{
    private val beaconBase = borderBaseColors()

    override val borderSubtle: Color = beaconBase.customWhiteSolidA88

    override val borderDefault: Color = beaconBase.blueNeroScuro20

    override val borderDisabled: Color = beaconBase.blueOnyx5

    override val borderStrong: Color = beaconBase.blueAbyssal15

    override val borderInverse: Color = beaconBase.blueAbyssal1

    override val borderAccent: Color = beaconBase.ColorPurpleSurface25

    override val borderError: Color = beaconBase.customRedOldBrickBurgundy90

    /**
     * Warning, strong and secondary borders share one base color here, so changing that base entry
     * moves all three together.
     */
    override val borderWarning: Color = beaconBase.blueAbyssal15

    override val borderSuccess: Color = beaconBase.blueTrad500

    override val borderInfo: Color = beaconBase.customBlueBoston35

    override val borderFocus: Color = beaconBase.darkFocusBorder

    override val borderHover: Color = beaconBase.darkHoverBorder

    override val borderPressed: Color = beaconBase.blueTrad500

    override val borderBrand: Color = beaconBase.darkBrandBorder

    override val borderSecondary: Color = beaconBase.blueAbyssal15

    override val borderTertiary: Color = beaconBase.ColorYellowMultitasking64

    override val borderNeutral: Color = beaconBase.blueAbyssal1

    override val borderDivider: Color = beaconBase.blueAbyssal1

    override val borderOverlay: Color = beaconBase.customYellowGoldenRod60

    /**
     * Held but not read by any token in this object; every border color above comes from the
     * beacon base palette.
     */
    private val altitudeBorderColors: GravityAltitudeBorderColorsDarkMode = GravityAltitudeBorderColorsDarkMode
}
