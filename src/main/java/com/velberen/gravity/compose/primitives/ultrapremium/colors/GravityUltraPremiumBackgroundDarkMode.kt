package com.velberen.gravity.compose.primitives.ultrapremium.colors

import com.velberen.gravity.compose.theme.api.colors.GravityBackgroundColors

/**
 * Dark-mode background palette. Kotlin runs property initializers and init blocks in textual order
 * on first access of the object, so every initUltraPremiumBackgroundColors call before a token
 * runs before that token is assigned; moving a property across an init block changes how many
 * calls precede it.
 */
object GravityUltraPremiumBackgroundDarkMode : GravityBackgroundColors {

    /**
     * lightMode is read nowhere in the shown body. Because it is initialized first, touching this
     * object also triggers initialization of GravityUltraPremiumBackgroundLightMode before any
     * init block here runs.
     */
    private val lightMode = GravityUltraPremiumBackgroundLightMode

    // Each token is preceded by calls into the shared background colors file, in declaration order.
    init {
        // Two calls run before backgroundDefault is assigned; reordering them relative to the
        // property changes only what state exists when the token is read, not the token's value.
        backgroundColors
        backgroundColors
    }
    /**
     * backgroundDefault and backgroundLevel37 both resolve to Black100, so the darkest base shade
     * appears twice in this palette.
     */
    override val backgroundDefault: Long = GravityUltraPremiumBaseColors.Black100
    init {
        backgroundColors
        backgroundColors
        backgroundColors
        backgroundColors
        backgroundColors
        backgroundColors
        backgroundColors
    }
    /**
     * The level tokens do not darken or lighten monotonically with their number: Level02 is
     * Black95, Level10 is Black80, Level15 is Black50 and Level20 is Black05. Code that assumes a
     * higher level means a lighter or darker surface will get the wrong shade.
     */
    override val backgroundLevel02: Long = GravityUltraPremiumBaseColors.Black95
    init {
        backgroundColors
        backgroundColors
    }
    override val backgroundLevel03: Long = GravityUltraPremiumBaseColors.Black90
    init {
        backgroundColors
    }
    override val backgroundLevel04: Long = GravityUltraPremiumBaseColors.Black85
    init {
        backgroundColors
        backgroundColors
        backgroundColors
    }
    override val backgroundLevel05: Long = GravityUltraPremiumBaseColors.Black80
    init {
        backgroundColors
        backgroundColors
        backgroundColors
        backgroundColors
    }
    override val backgroundLevel06: Long = GravityUltraPremiumBaseColors.Black75
    init {
        backgroundColors
        backgroundColors
        backgroundColors
    }
    override val backgroundLevel07: Long = GravityUltraPremiumBaseColors.Black70
    init {
        backgroundColors
        backgroundColors
        backgroundColors
    }
    override val backgroundLevel08: Long = GravityUltraPremiumBaseColors.Black65
    init {
        backgroundColors
    }
    override val backgroundLevel09: Long = GravityUltraPremiumBaseColors.Black60
    init {
        backgroundColors
    }
    /**
     * Black80 is reused by Levels 05, 10, 18, 24, 27, 29 and 39. Changing the Black80 base value
     * shifts all seven at once.
     */
    override val backgroundLevel10: Long = GravityUltraPremiumBaseColors.Black80
    init {
        backgroundColors
    }
    override val backgroundLevel11: Long = GravityUltraPremiumBaseColors.Black50
    init {
        backgroundColors
        backgroundColors
        backgroundColors
    }
    override val backgroundLevel12: Long = GravityUltraPremiumBaseColors.Black45
    init {
        backgroundColors
        backgroundColors
        backgroundColors
    }
    /**
     * Levels 12, 13, 25 and 36 all use Black45, so they render identically in dark mode.
     */
    override val backgroundLevel13: Long = GravityUltraPremiumBaseColors.Black45
    init {
        backgroundColors
    }
    override val backgroundLevel14: Long = GravityUltraPremiumBaseColors.Black35
    init {
        backgroundColors
        backgroundColors
    }
    override val backgroundLevel15: Long = GravityUltraPremiumBaseColors.Black50
    init {
        backgroundColors
    }
    override val backgroundLevel16: Long = GravityUltraPremiumBaseColors.Black25
    init {
        backgroundColors
        backgroundColors
    }
    override val backgroundLevel17: Long = GravityUltraPremiumBaseColors.Black65
    init {
        backgroundColors
    }
    override val backgroundLevel18: Long = GravityUltraPremiumBaseColors.Black80
    init {
        backgroundColors
        backgroundColors
        backgroundColors
        backgroundColors
    }
    override val backgroundLevel19: Long = GravityUltraPremiumBaseColors.Black35
    init {
        backgroundColors
        backgroundColors
    }
    override val backgroundLevel20: Long = GravityUltraPremiumBaseColors.Black05
    init {
        backgroundColors
    }
    /**
     * Levels 21 and 22 draw from the NeutralDark ramp rather than the Black ramp, so changes to
     * the Black shades do not affect them.
     */
    override val backgroundLevel21: Long = GravityUltraPremiumBaseColors.NeutralDarkB95
    init {
        backgroundColors
        backgroundColors
        backgroundColors
    }
    override val backgroundLevel22: Long = GravityUltraPremiumBaseColors.NeutralDarkB100
    init {
        backgroundColors
        backgroundColors
    }
    override val backgroundLevel23: Long = GravityUltraPremiumBaseColors.Black55
    init {
        backgroundColors
    }
    override val backgroundLevel24: Long = GravityUltraPremiumBaseColors.Black80
    init {
        backgroundColors
        backgroundColors
        backgroundColors
    }
    override val backgroundLevel25: Long = GravityUltraPremiumBaseColors.Black45
    init {
        backgroundColors
        backgroundColors
    }
    override val backgroundLevel26: Long = GravityUltraPremiumBaseColors.Black40
    init {
        backgroundColors
    }
    override val backgroundLevel27: Long = GravityUltraPremiumBaseColors.Black80
    init {
        backgroundColors
        backgroundColors
        backgroundColors
    }
    override val backgroundLevel28: Long = GravityUltraPremiumBaseColors.Black30
    init {
        backgroundColors
    }
    override val backgroundLevel29: Long = GravityUltraPremiumBaseColors.Black80
    init {
        backgroundColors
        backgroundColors
        backgroundColors
        backgroundColors
    }
    override val backgroundLevel30: Long = GravityUltraPremiumBaseColors.Black20
    init {
        backgroundColors
        backgroundColors
    }
    override val backgroundLevel31: Long = GravityUltraPremiumBaseColors.Black15
    init {
        backgroundColors
        backgroundColors
        backgroundColors
    }
    override val backgroundLevel32: Long = GravityUltraPremiumBaseColors.Black35
    init {
        backgroundColors
        backgroundColors
    }
    override val backgroundLevel33: Long = GravityUltraPremiumBaseColors.Black10
    init {
        backgroundColors
        backgroundColors
        backgroundColors
        backgroundColors
        backgroundColors
        backgroundColors
    }
    /**
     * Black00 sits at the opposite end of the Black ramp from Black100, so this level contrasts
     * most strongly with backgroundDefault.
     */
    override val backgroundLevel34: Long = GravityUltraPremiumBaseColors.Black00
    init {
        backgroundColors
    }
    /**
     * Levels 35 and 41 take Blue shades, and Level40 takes a Gray shade. These are the only tokens
     * here outside the Black and Neutral ramps.
     */
    override val backgroundLevel35: Long = GravityUltraPremiumBaseColors.Blue10
    init {
        backgroundColors
    }
    override val backgroundLevel36: Long = GravityUltraPremiumBaseColors.Black45
    init {
        backgroundColors
    }
    override val backgroundLevel37: Long = GravityUltraPremiumBaseColors.Black100
    init {
        backgroundColors
    }
    /**
     * NeutralB100 is a different ramp from the NeutralDarkB100 used by Level22, even though the
     * suffixes match.
     */
    override val backgroundLevel38: Long = GravityUltraPremiumBaseColors.NeutralB100
    init {
        backgroundColors
        backgroundColors
    }
    override val backgroundLevel39: Long = GravityUltraPremiumBaseColors.Black80
    init {
        backgroundColors
    }
    /**
     * Properties are vals set once during object initialization. Every later read returns the same
     * Long, whatever the init calls do afterwards.
     */
    override val backgroundLevel40: Long = GravityUltraPremiumBaseColors.Gray20
    init {
        backgroundColors
        backgroundColors
        backgroundColors
    }
    override val backgroundLevel41: Long = GravityUltraPremiumBaseColors.Blue05
    init {
        backgroundColors
        backgroundColors
    }

}
