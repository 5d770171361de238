/*
 * Provides the dark-mode background palette of the ultra-premium theme as a singleton implementing
 * GravityBackgroundColors, with every token a Long constant from GravityUltraPremiumBaseColors.
 * Kotlin runs the object's initializers in textual order on first access: lightMode first, then
 * init blocks alternating with token assignments. Each init block evaluates backgroundColors and
 * discards the value, so any effect of that evaluation lands between the two neighbouring tokens.
 * Once initialization finishes, every token is a fixed val.
 */
package com.velberen.gravity.compose.primitives.ultrapremium.colors

import com.velberen.gravity.compose.theme.api.colors.GravityBackgroundColors

object GravityUltraPremiumBackgroundDarkMode : GravityBackgroundColors {

    /**
     * Declared first, so reading the light-mode object here makes that object initialize before
     * any token of this palette is assigned.
     */
    private val lightMode = GravityUltraPremiumBackgroundLightMode

    // Each token is preceded by calls into the shared background colors file, in declaration order.
    init {
        backgroundColors
        backgroundColors
    }
    /**
     * backgroundDefault and backgroundTooltip both resolve to Black100, so the darkest base shade
     * appears twice in this palette.
     */
    override val backgroundDefault: Long = GravityUltraPremiumBaseColors.Black100
    /**
     * These seven reads run after backgroundDefault is set and before backgroundSubtle, so during
     * them every later token still holds the JVM default of 0L. Anything reached from here that
     * reads this object would see that 0L.
     */
    init {
        backgroundColors
        backgroundColors
        backgroundColors
        backgroundColors
        backgroundColors
        backgroundColors
        backgroundColors
    }
    override val backgroundSubtle: Long = GravityUltraPremiumBaseColors.Black95
    init {
        backgroundColors
        backgroundColors
    }
    override val backgroundMuted: Long = GravityUltraPremiumBaseColors.Black90
    init {
        backgroundColors
    }
    override val backgroundInverse: Long = GravityUltraPremiumBaseColors.Black85
    init {
        backgroundColors
        backgroundColors
        backgroundColors
    }
    /**
     * Black80 backs seven tokens: Elevated, Focus, Neutral, OutlineStrong, Placeholder, Shimmer
     * and Chip. Changing that base entry shifts all seven at once.
     */
    override val backgroundElevated: Long = GravityUltraPremiumBaseColors.Black80
    init {
        backgroundColors
        backgroundColors
        backgroundColors
        backgroundColors
    }
    override val backgroundHover: Long = GravityUltraPremiumBaseColors.Black75
    init {
        backgroundColors
        backgroundColors
        backgroundColors
    }
    override val backgroundPressed: Long = GravityUltraPremiumBaseColors.Black70
    init {
        backgroundColors
        backgroundColors
        backgroundColors
    }
    override val backgroundDisabled: Long = GravityUltraPremiumBaseColors.Black65
    init {
        backgroundColors
    }
    override val backgroundSelected: Long = GravityUltraPremiumBaseColors.Black60
    init {
        backgroundColors
    }
    override val backgroundFocus: Long = GravityUltraPremiumBaseColors.Black80
    init {
        backgroundColors
    }
    /**
     * backgroundOverlay and backgroundWarning both resolve to Black50, so they cannot be told
     * apart by value.
     */
    override val backgroundOverlay: Long = GravityUltraPremiumBaseColors.Black50
    init {
        backgroundColors
        backgroundColors
        backgroundColors
    }
    override val backgroundScrim: Long = GravityUltraPremiumBaseColors.Black45
    init {
        backgroundColors
        backgroundColors
        backgroundColors
    }
    /**
     * backgroundBrand shares Black45 with backgroundScrim, backgroundOutlineSubtle and
     * backgroundDialog.
     */
    override val backgroundBrand: Long = GravityUltraPremiumBaseColors.Black45
    init {
        backgroundColors
    }
    /**
     * Black35 is reused by backgroundSuccess, backgroundAccent and backgroundCardHover.
     */
    override val backgroundSuccess: Long = GravityUltraPremiumBaseColors.Black35
    init {
        backgroundColors
        backgroundColors
    }
    override val backgroundWarning: Long = GravityUltraPremiumBaseColors.Black50
    init {
        backgroundColors
    }
    override val backgroundError: Long = GravityUltraPremiumBaseColors.Black25
    init {
        backgroundColors
        backgroundColors
    }
    /**
     * backgroundInfo takes the same Black65 entry as backgroundDisabled.
     */
    override val backgroundInfo: Long = GravityUltraPremiumBaseColors.Black65
    init {
        backgroundColors
    }
    override val backgroundNeutral: Long = GravityUltraPremiumBaseColors.Black80
    init {
        backgroundColors
        backgroundColors
        backgroundColors
        backgroundColors
    }
    override val backgroundAccent: Long = GravityUltraPremiumBaseColors.Black35
    init {
        backgroundColors
        backgroundColors
    }
    /**
     * backgroundSecondary is the only token drawn from Black05.
     */
    override val backgroundSecondary: Long = GravityUltraPremiumBaseColors.Black05
    init {
        backgroundColors
    }
    /**
     * Tertiary and Quaternary leave the Black scale for NeutralDarkB95 and NeutralDarkB100.
     */
    override val backgroundTertiary: Long = GravityUltraPremiumBaseColors.NeutralDarkB95
    init {
        backgroundColors
        backgroundColors
        backgroundColors
    }
    override val backgroundQuaternary: Long = GravityUltraPremiumBaseColors.NeutralDarkB100
    init {
        backgroundColors
        backgroundColors
    }
    override val backgroundOutline: Long = GravityUltraPremiumBaseColors.Black55
    init {
        backgroundColors
    }
    override val backgroundOutlineStrong: Long = GravityUltraPremiumBaseColors.Black80
    init {
        backgroundColors
        backgroundColors
        backgroundColors
    }
    override val backgroundOutlineSubtle: Long = GravityUltraPremiumBaseColors.Black45
    init {
        backgroundColors
        backgroundColors
    }
    override val backgroundDivider: Long = GravityUltraPremiumBaseColors.Black40
    init {
        backgroundColors
    }
    override val backgroundPlaceholder: Long = GravityUltraPremiumBaseColors.Black80
    init {
        backgroundColors
        backgroundColors
        backgroundColors
    }
    override val backgroundPlaceholderStrong: Long = GravityUltraPremiumBaseColors.Black30
    init {
        backgroundColors
    }
    override val backgroundShimmer: Long = GravityUltraPremiumBaseColors.Black80
    init {
        backgroundColors
        backgroundColors
        backgroundColors
        backgroundColors
    }
    override val backgroundShimmerStrong: Long = GravityUltraPremiumBaseColors.Black20
    init {
        backgroundColors
        backgroundColors
    }
    override val backgroundCard: Long = GravityUltraPremiumBaseColors.Black15
    init {
        backgroundColors
        backgroundColors
        backgroundColors
    }
    override val backgroundCardHover: Long = GravityUltraPremiumBaseColors.Black35
    init {
        backgroundColors
        backgroundColors
    }
    /**
     * Card tokens are not monotonic along the Black scale: Card is Black15, CardHover is Black35
     * and CardPressed is Black10.
     */
    override val backgroundCardPressed: Long = GravityUltraPremiumBaseColors.Black10
    init {
        backgroundColors
        backgroundColors
        backgroundColors
        backgroundColors
        backgroundColors
        backgroundColors
    }
    override val backgroundSheet: Long = GravityUltraPremiumBaseColors.Black00
    init {
        backgroundColors
    }
    /**
     * backgroundSheetHover takes Blue10, while backgroundSheet next to it is Black00.
     */
    override val backgroundSheetHover: Long = GravityUltraPremiumBaseColors.Blue10
    init {
        backgroundColors
    }
    override val backgroundDialog: Long = GravityUltraPremiumBaseColors.Black45
    init {
        backgroundColors
    }
    override val backgroundTooltip: Long = GravityUltraPremiumBaseColors.Black100
    init {
        backgroundColors
    }
    /**
     * backgroundSnackbar uses NeutralB100, a different entry from the NeutralDarkB100 used by
     * backgroundQuaternary.
     */
    override val backgroundSnackbar: Long = GravityUltraPremiumBaseColors.NeutralB100
    init {
        backgroundColors
        backgroundColors
    }
    override val backgroundChip: Long = GravityUltraPremiumBaseColors.Black80
    init {
        backgroundColors
    }
    /**
     * backgroundRaised is the only token from the Gray scale.
     */
    override val backgroundRaised: Long = GravityUltraPremiumBaseColors.Gray20
    init {
        backgroundColors
        backgroundColors
        backgroundColors
    }
    /**
     * backgroundSunken is the last token assigned. Only after the init block below completes does
     * every token hold its constant, so adding a token after this point extends the window in
     * which earlier reads see 0L.
     */
    override val backgroundSunken: Long = GravityUltraPremiumBaseColors.Blue05
    init {
        backgroundColors
        backgroundColors
    }

}
