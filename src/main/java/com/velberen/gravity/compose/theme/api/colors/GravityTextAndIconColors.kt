/*
 * Lists colors shared by text and icons as raw Long values, covering base tones, interaction
 * states, brand, status, component and link colors.
 */
package com.velberen.gravity.compose.theme.api.colors

interface GravityTextAndIconColors {
        val textAndIconSubtle: Long
        val textAndIconMuted: Long
        val textAndIconInverse: Long
        val textAndIconElevated: Long
        val textAndIconHover: Long
        val textAndIconPressed: Long
        val textAndIconDisabled: Long
        val textAndIconSelected: Long
        val textAndIconFocus: Long
        val textAndIconOverlay: Long
        val textAndIconBrand: Long
        /**
         * Status tones stop at success and warning; unlike backgrounds, no error or info color is
         * declared.
         */
        val textAndIconSuccess: Long
        val textAndIconWarning: Long
        val textAndIconAccent: Long
        val textAndIconSecondary: Long
        val textAndIconTertiary: Long
        val textAndIconChip: Long
        val textAndIconDefault: Long
        val textAndIconStrong: Long
        val textAndIconLink: Long
}
