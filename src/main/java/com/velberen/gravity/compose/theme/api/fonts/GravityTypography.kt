/*
 * Bundles font size, letter spacing, font weight and named text styles.
 */
package com.velberen.gravity.compose.theme.api.fonts

interface GravityTypography {
    val fontSize: GravityFontSize

    val letterSpacing: GravityLetterSpacing

    val fontWeight: GravityFontWeight

    val textStyles: GravityTextStyles
}
