package com.velberen.gravity.compose.primitives.beacon.colors

import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeBackgroundDarkMode
import com.velberen.gravity.compose.theme.api.colors.GravityBackgroundColors

/**
 * Dark-mode background palette for Beacon. Every value is read once from GravityBeaconBaseColors
 * when the object is first used, so edits belong in the base colors. Several slots point to the
 * same base entry on purpose, so editing one base entry can move more than one slot.
 */
object GravityBeaconBackgroundDarkMode : GravityBackgroundColors {

    private val altitudeColors: GravityAltitudeBackgroundDarkMode = GravityAltitudeBackgroundDarkMode

    override val backgroundDefault: Long = GravityBeaconBaseColors.darkBackgroundDefault
    override val backgroundColor2: Long = GravityBeaconBaseColors.darkBackgroundColor2
    override val backgroundColor: Long = GravityBeaconBaseColors.darkBackgroundColor
    override val backgroundColor4: Long = GravityBeaconBaseColors.darkBackgroundColor4
    override val backgroundColor5: Long = GravityBeaconBaseColors.darkBackgroundColor5
    override val backgroundColor6: Long = GravityBeaconBaseColors.darkBackgroundColor6
    override val backgroundColor7: Long = GravityBeaconBaseColors.darkBackgroundColor7
    override val backgroundColor8: Long = GravityBeaconBaseColors.darkBackgroundColor8
    override val backgroundColor9: Long = GravityBeaconBaseColors.darkBackgroundColor9
    /**
     * This slot reads darkBackgroundColor5 rather than a base entry of its own, so it shares that
     * value with backgroundColor18, 24, 27, 29 and 39; changing darkBackgroundColor5 recolors all
     * of them at once.
     */
    override val backgroundColor10: Long = GravityBeaconBaseColors.darkBackgroundColor5
    override val backgroundColor11: Long = GravityBeaconBaseColors.darkBackgroundColor11
    override val backgroundColor12: Long = GravityBeaconBaseColors.darkBackgroundColor12
    override val backgroundColor13: Long = GravityBeaconBaseColors.darkBackgroundColor13
    override val backgroundColor14: Long = GravityBeaconBaseColors.darkBackgroundColor14
    override val backgroundColor15: Long = GravityBeaconBaseColors.darkBackgroundColor15
    /**
     * This slot reuses darkBackgroundColor12, so it always matches backgroundColor12 unless it is
     * given its own base entry.
     */
    override val backgroundColor16: Long = GravityBeaconBaseColors.darkBackgroundColor12
    override val backgroundColor17: Long = GravityBeaconBaseColors.darkBackgroundColor17
    override val backgroundColor18: Long = GravityBeaconBaseColors.darkBackgroundColor5
    override val backgroundColor19: Long = GravityBeaconBaseColors.darkBackgroundColor19
    override val backgroundColor20: Long = GravityBeaconBaseColors.darkBackgroundColor20
    override val backgroundColor21: Long = GravityBeaconBaseColors.darkBackgroundColor21
    override val backgroundColor22: Long = GravityBeaconBaseColors.darkBackgroundColor22
    override val backgroundColor23: Long = GravityBeaconBaseColors.darkBackgroundColor23
    override val backgroundColor24: Long = GravityBeaconBaseColors.darkBackgroundColor5
    override val backgroundColor25: Long = GravityBeaconBaseColors.darkBackgroundColor25
    /**
     * This slot reuses darkBackgroundColor21 and tracks backgroundColor21.
     */
    override val backgroundColor26: Long = GravityBeaconBaseColors.darkBackgroundColor21
    override val backgroundColor27: Long = GravityBeaconBaseColors.darkBackgroundColor5
    /**
     * This slot reads beaconColor65, the only one here not taken from a darkBackgroundColorN
     * entry. Changing beaconColor65 for another use also changes this dark-mode background.
     */
    override val backgroundColor28: Long = GravityBeaconBaseColors.beaconColor65
    override val backgroundColor29: Long = GravityBeaconBaseColors.darkBackgroundColor5
    override val backgroundColor30: Long = GravityBeaconBaseColors.darkBackgroundColor30
    override val backgroundColor31: Long = GravityBeaconBaseColors.darkBackgroundColor31
    override val backgroundColor32: Long = GravityBeaconBaseColors.darkBackgroundColor32
    override val backgroundColor33: Long = GravityBeaconBaseColors.darkBackgroundColor33
    override val backgroundColor34: Long = GravityBeaconBaseColors.darkBackgroundColor34
    override val backgroundColor35: Long = GravityBeaconBaseColors.darkBackgroundColor35
    override val backgroundColor36: Long = GravityBeaconBaseColors.darkBackgroundColor36
    /**
     * This slot reuses darkBackgroundColor13 and tracks backgroundColor13.
     */
    override val backgroundColor37: Long = GravityBeaconBaseColors.darkBackgroundColor13
    /**
     * This slot reuses darkBackgroundColor9 and tracks backgroundColor9.
     */
    override val backgroundColor38: Long = GravityBeaconBaseColors.darkBackgroundColor9
    override val backgroundColor39: Long = GravityBeaconBaseColors.darkBackgroundColor5
    override val backgroundColor40: Long = GravityBeaconBaseColors.darkBackgroundColor40
    override val backgroundColor41: Long = GravityBeaconBaseColors.darkBackgroundColor41
}
