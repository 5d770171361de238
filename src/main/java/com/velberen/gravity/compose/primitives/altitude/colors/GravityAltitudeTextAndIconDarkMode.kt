package com.velberen.gravity.compose.primitives.altitude.colors

import com.velberen.gravity.compose.theme.api.colors.GravityTextAndIconColors

/**
 * Property initializers and init blocks run in source order on first access, so each color is read
 * from the palette as that line is reached.
 */
public object GravityAltitudeTextAndIconDarkMode : GravityTextAndIconColors {
    /**
     * Base colors are reused across slots: 7 feeds five and six, 6 feeds four and ten, 9 feeds
     * eight and sixteen, 10 feeds eleven and fourteen, 12 feeds thirteen and nineteen.
     */
    override val colorOne: Long = textAndIconBaseColors().getAltitudeBaseColor3()

    // Extra lookups of the shared base palette; their results are not stored.
    init {
        // The init blocks interleaved between properties read the palette without storing
        // anything, so moving or removing them changes no color.
        textAndIconBaseColors()
    }

    override val colorTwo: Long = textAndIconBaseColors().getAltitudeBaseColor4()

    override val colorThree: Long = textAndIconBaseColors().getAltitudeBaseColor5()

    init {
        textAndIconBaseColors()
        textAndIconBaseColors()
    }

    override val colorFour: Long = textAndIconBaseColors().getAltitudeBaseColor6()

    override val colorFive: Long = textAndIconBaseColors().getAltitudeBaseColor7()

    init {
        textAndIconBaseColors()
        textAndIconBaseColors()
    }

    override val colorSix: Long = textAndIconBaseColors().getAltitudeBaseColor7()

    init {
        textAndIconBaseColors()
    }

    override val colorSeven: Long = textAndIconBaseColors().getAltitudeBaseColor8()

    init {
        textAndIconBaseColors()
    }

    override val colorEight: Long = textAndIconBaseColors().getAltitudeBaseColor9()

    init {
        textAndIconBaseColors()
    }

    /**
     * colorNine reads base color 2, the same value the light miscellaneous set uses.
     */
    override val colorNine: Long = textAndIconBaseColors().getAltitudeBaseColor2()

    override val colorTen: Long = textAndIconBaseColors().getAltitudeBaseColor6()

    init {
        textAndIconBaseColors()
        textAndIconBaseColors()
        textAndIconBaseColors()
    }

    override val colorEleven: Long = textAndIconBaseColors().getAltitudeBaseColor10()

    init {
        textAndIconBaseColors()
    }

    override val colorTwelve: Long = textAndIconBaseColors().getAltitudeBaseColor11()

    override val colorThirteen: Long = textAndIconBaseColors().getAltitudeBaseColor12()

    init {
        textAndIconBaseColors()
        textAndIconBaseColors()
    }

    override val colorFourteen: Long = textAndIconBaseColors().getAltitudeBaseColor10()

    init {
        textAndIconBaseColors()
    }

    override val colorFifteen: Long = textAndIconBaseColors().getAltitudeBaseColor13()

    override val colorSixteen: Long = textAndIconBaseColors().getAltitudeBaseColor9()

    init {
        textAndIconBaseColors()
    }

    override val colorSeventeen: Long = textAndIconBaseColors().getAltitudeBaseColor14()

    init {
        textAndIconBaseColors()
        textAndIconBaseColors()
        textAndIconBaseColors()
    }

    override val colorEighteen: Long = textAndIconBaseColors().getAltitudeBaseColor15()

    override val colorNineteen: Long = textAndIconBaseColors().getAltitudeBaseColor12()

    /**
     * colorTwenty is the only slot reading base color 16.
     */
    override val colorTwenty: Long = textAndIconBaseColors().getAltitudeBaseColor16()

    init {
        textAndIconBaseColors()
        textAndIconBaseColors()
    }
}
