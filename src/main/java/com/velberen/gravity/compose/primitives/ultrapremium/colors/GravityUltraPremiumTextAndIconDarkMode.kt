package com.velberen.gravity.compose.primitives.ultrapremium.colors

import com.velberen.gravity.compose.primitives.altitude.colors.GravityAltitudeTextAndIconDarkMode
import com.velberen.gravity.compose.theme.api.colors.GravityTextAndIconColors

/**
 * Provides the concrete text and icon color definitions for the Ultra Premium theme in dark mode.
 *
 * This object implements the [GravityTextAndIconColors] interface, mapping each token
 * to a color of the [GravityUltraPremiumBaseColors] palette.
 */
public object GravityUltraPremiumTextAndIconDarkMode : GravityTextAndIconColors {
    /**
     * This Altitude reference is private and never read by any getter below, so every token here
     * resolves to the Ultra Premium palette only.
     */
    private val altitude = GravityAltitudeTextAndIconDarkMode

    /**
     * Each token is a getter, so it reads the palette value on every access rather than storing a
     * copy at object creation.
     */
    override val textAndIconElevated: Long
        get() = GravityUltraPremiumBaseColors.myWhite

    override val textAndIconSecondary: Long
        get() = GravityUltraPremiumBaseColors.aluminium150

    override val textAndIconTertiary: Long
        get() = GravityUltraPremiumBaseColors.aluminium200

    override val textAndIconDisabled: Long
        get() = GravityUltraPremiumBaseColors.disabledText

    override val textAndIconDefault: Long
        get() = GravityUltraPremiumBaseColors.defaultText

    /**
     * Inverse resolves to the same palette color as textAndIconDefault; changing defaultText
     * changes both tokens together.
     */
    override val textAndIconInverse: Long
        get() = GravityUltraPremiumBaseColors.defaultText

    override val textAndIconLink: Long
        get() = GravityUltraPremiumBaseColors.linkText

    override val textAndIconHover: Long
        get() = GravityUltraPremiumBaseColors.errorText

    override val textAndIconWarning: Long
        get() = GravityUltraPremiumBaseColors.warningText

    override val textAndIconSuccess: Long
        get() = GravityUltraPremiumBaseColors.successText

    override val textAndIconPressed: Long
        get() = GravityUltraPremiumBaseColors.infoText

    override val textAndIconAccent: Long
        get() = GravityUltraPremiumBaseColors.myPurple30

    override val textAndIconMuted: Long
        get() = GravityUltraPremiumBaseColors.mutedText

    /**
     * Highlight shares infoText with textAndIconPressed, so the two stay identical unless one is
     * repointed.
     */
    override val textAndIconSelected: Long
        get() = GravityUltraPremiumBaseColors.infoText

    override val textAndIconSubtle: Long
        get() = GravityUltraPremiumBaseColors.silver40

    /**
     * OnColor resolves to errorText, the same value as textAndIconHover.
     */
    override val textAndIconFocus: Long
        get() = GravityUltraPremiumBaseColors.errorText

    override val textAndIconOverlay: Long
        get() = GravityUltraPremiumBaseColors.iron200

    override val textAndIconBrand: Long
        get() = GravityUltraPremiumBaseColors.iron40

    override val textAndIconChip: Long
        get() = GravityUltraPremiumBaseColors.onPrimaryText

    override val textAndIconStrong: Long
        get() = GravityUltraPremiumBaseColors.onSecondaryText
}
