/*
 * Lists ready-made Compose TextStyles by role, from display and heading down to caption and
 * overline.
 */
package com.velberen.gravity.compose.theme.api.fonts

import androidx.compose.ui.text.TextStyle

interface GravityTextStyles {
    val displayLarge: TextStyle
    val displayMedium: TextStyle
    val headingLarge: TextStyle
    val headingMedium: TextStyle
    val headingSmall: TextStyle
    val bodyLarge: TextStyle
    val bodyMedium: TextStyle
    val bodySmall: TextStyle
    val labelLarge: TextStyle
    val labelMedium: TextStyle
    val labelSmall: TextStyle
    val captionLarge: TextStyle
    val captionSmall: TextStyle
    val overlineDefault: TextStyle
    val defaultStyle: TextStyle
    /**
     * Member order carries no meaning: displaySmall and titleMedium follow defaultStyle rather
     * than their families.
     */
    val displaySmall: TextStyle
    val titleMedium: TextStyle
}
