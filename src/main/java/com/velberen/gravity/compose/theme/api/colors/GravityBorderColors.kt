/*
 * Lists border colors as raw Long values: base tones, interaction states, brand, success and
 * component borders such as chip.
 */
package com.velberen.gravity.compose.theme.api.colors

interface GravityBorderColors {
        val borderSubtle: Long
        val borderMuted: Long
        val borderInverse: Long
        val borderElevated: Long
        val borderHover: Long
        val borderPressed: Long
        val borderDisabled: Long
        val borderSelected: Long
        val borderFocus: Long
        val borderOverlay: Long
        val borderBrand: Long
        /**
         * Success is the only status tone here; there is no warning, error or info border.
         */
        val borderSuccess: Long
        val borderAccent: Long
        val borderSecondary: Long
        val borderTertiary: Long
        val borderChip: Long
        val borderDefault: Long
        val borderStrong: Long
        val borderInteractive: Long
}
