/*
 * Lists the theme's background colors, each a raw Long rather than a Compose Color, with no
 * encoding fixed here. Members cover base surfaces, interaction states, status tones, outlines,
 * placeholders, shimmer and per-component surfaces such as card, sheet and dialog.
 */
package com.velberen.gravity.compose.theme.api.colors

interface GravityBackgroundColors {
        val backgroundSubtle: Long
        val backgroundMuted: Long
        val backgroundInverse: Long
        val backgroundElevated: Long
        val backgroundHover: Long
        val backgroundPressed: Long
        val backgroundDisabled: Long
        val backgroundSelected: Long
        val backgroundFocus: Long
        val backgroundOverlay: Long
        val backgroundScrim: Long
        val backgroundBrand: Long
        /**
         * Status tones here include error and info, which the border and text-and-icon groups do
         * not declare.
         */
        val backgroundSuccess: Long
        val backgroundWarning: Long
        val backgroundError: Long
        val backgroundInfo: Long
        val backgroundNeutral: Long
        val backgroundAccent: Long
        val backgroundSecondary: Long
        val backgroundTertiary: Long
        val backgroundQuaternary: Long
        val backgroundOutline: Long
        val backgroundOutlineStrong: Long
        val backgroundOutlineSubtle: Long
        val backgroundDivider: Long
        val backgroundPlaceholder: Long
        val backgroundPlaceholderStrong: Long
        val backgroundShimmer: Long
        val backgroundShimmerStrong: Long
        /**
         * Card and sheet carry their own hover and pressed variants besides the generic ones
         * above.
         */
        val backgroundCard: Long
        val backgroundCardHover: Long
        val backgroundCardPressed: Long
        val backgroundSheet: Long
        val backgroundSheetHover: Long
        val backgroundDialog: Long
        val backgroundTooltip: Long
        val backgroundSnackbar: Long
        val backgroundChip: Long
        val backgroundDefault: Long
        val backgroundRaised: Long
        val backgroundSunken: Long
}
