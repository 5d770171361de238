package com.velberen.gravity.compose.primitives.altitude.colors

import com.velberen.gravity.compose.theme.api.colors.GravityBackgroundColors

/**
 * Each slot is only a base-color reference, so several slots share one value and must change
 * together through the base entry.
 */
public object GravityAltitudeBackgroundDarkMode : GravityBackgroundColors {

    override val backgroundDefault: Long =
        backgroundBaseColors.baseColor1

    override val backgroundColor2: Long =
        backgroundBaseColors.baseColor2

    override val backgroundColor3: Long =
        backgroundBaseColors.baseColor3

    override val backgroundColor4: Long =
        backgroundBaseColors.baseColor4

    override val backgroundColor5: Long =
        backgroundBaseColors.baseColor5

    override val backgroundColor6: Long =
        backgroundBaseColors.baseColor6

    override val backgroundColor7: Long =
        backgroundBaseColors.baseColor7

    override val backgroundColor8: Long =
        backgroundBaseColors.baseColor8

    override val backgroundColor9: Long =
        backgroundBaseColors.baseColor9

    /**
     * Reuses baseColor5 rather than a new entry; backgroundColor18, 24, 27, 29 and 39 also resolve
     * to baseColor5.
     */
    override val backgroundColor10: Long =
        backgroundBaseColors.baseColor5

    override val backgroundColor11: Long =
        backgroundBaseColors.baseColor10

    override val backgroundColor12: Long =
        backgroundBaseColors.baseColor11

    /**
     * Same value as backgroundDefault, since both read baseColor1.
     */
    override val backgroundColor13: Long =
        backgroundBaseColors.baseColor1

    /**
     * Shares baseColor10 with backgroundColor11.
     */
    override val backgroundColor14: Long =
        backgroundBaseColors.baseColor10

    override val backgroundColor15: Long =
        backgroundBaseColors.baseColor12

    /**
     * Shares baseColor11 with backgroundColor12.
     */
    override val backgroundColor16: Long =
        backgroundBaseColors.baseColor11

    override val backgroundColor17: Long =
        backgroundBaseColors.baseColor13

    override val backgroundColor18: Long =
        backgroundBaseColors.baseColor5

    override val backgroundColor19: Long =
        backgroundBaseColors.baseColor14

    override val backgroundColor20: Long =
        backgroundBaseColors.baseColor15

    override val backgroundColor21: Long =
        backgroundBaseColors.baseColor16

    override val backgroundColor22: Long =
        backgroundBaseColors.baseColor17

    override val backgroundColor23: Long =
        backgroundBaseColors.baseColor18

    override val backgroundColor24: Long =
        backgroundBaseColors.baseColor5

    override val backgroundColor25: Long =
        backgroundBaseColors.baseColor19

    override val backgroundColor26: Long =
        backgroundBaseColors.baseColor9

    override val backgroundColor27: Long =
        backgroundBaseColors.baseColor5

    /**
     * Jumps to baseColor40 between the baseColor19 and baseColor20 references, so the base index
     * does not follow the slot order here.
     */
    override val backgroundColor28: Long =
        backgroundBaseColors.baseColor40

    override val backgroundColor29: Long =
        backgroundBaseColors.baseColor5

    override val backgroundColor30: Long =
        backgroundBaseColors.baseColor20

    override val backgroundColor31: Long =
        backgroundBaseColors.baseColor21

    /**
     * Shares baseColor14 with backgroundColor19.
     */
    override val backgroundColor32: Long =
        backgroundBaseColors.baseColor14

    override val backgroundColor33: Long =
        backgroundBaseColors.baseColor22

    override val backgroundColor34: Long =
        backgroundBaseColors.baseColor23

    override val backgroundColor35: Long =
        backgroundBaseColors.baseColor24

    override val backgroundColor36: Long =
        backgroundBaseColors.baseColor25

    /**
     * Backgrounds 37 and 38 repeat 25 and 26, reading baseColor19 and baseColor9 again.
     */
    override val backgroundColor37: Long =
        backgroundBaseColors.baseColor19

    override val backgroundColor38: Long =
        backgroundBaseColors.baseColor9

    override val backgroundColor39: Long =
        backgroundBaseColors.baseColor5

    override val backgroundColor40: Long =
        backgroundBaseColors.baseColor26

    override val backgroundColor41: Long =
        backgroundBaseColors.baseColor27
}
