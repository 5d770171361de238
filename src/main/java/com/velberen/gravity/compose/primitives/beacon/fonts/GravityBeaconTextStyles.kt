/*
 * Implements GravityTextStyles by forwarding every style to the same-named property of
 * GravityAltitudeTextStyles, so this theme defines no text styles of its own. Each override is a
 * getter, not a stored field, so the altitude object is read on every access and any value it
 * returns shows up here unchanged.
 */
package com.velberen.gravity.compose.primitives.beacon.fonts

import androidx.compose.ui.text.TextStyle
import com.velberen.gravity.compose.primitives.altitude.fonts.GravityAltitudeTextStyles
import com.velberen.gravity.compose.theme.api.fonts.GravityTextStyles

object GravityBeaconTextStyles: GravityTextStyles {
    private val altitudeTextStyles = GravityAltitudeTextStyles

    /**
     * Names map one to one: displayLarge reads displayLarge, titleMedium reads titleMedium, and so
     * on. The order of these declarations has no effect on which style a caller gets.
     */
    override val displayLarge: TextStyle get() = altitudeTextStyles.displayLarge
    override val titleMedium: TextStyle get() = altitudeTextStyles.titleMedium
    override val displayMedium: TextStyle get() = altitudeTextStyles.displayMedium
    override val bodyLarge: TextStyle get() = altitudeTextStyles.bodyLarge
    override val captionLarge: TextStyle get() = altitudeTextStyles.captionLarge
    override val labelLarge: TextStyle get() = altitudeTextStyles.labelLarge
    override val overlineDefault: TextStyle get() = altitudeTextStyles.overlineDefault
    override val headingLarge: TextStyle get() = altitudeTextStyles.headingLarge

    override val headingMedium: TextStyle get() = altitudeTextStyles.headingMedium
    override val headingSmall: TextStyle get() = altitudeTextStyles.headingSmall
    override val bodyMedium: TextStyle get() = altitudeTextStyles.bodyMedium
    override val bodySmall: TextStyle get() = altitudeTextStyles.bodySmall
    override val labelMedium: TextStyle get() = altitudeTextStyles.labelMedium
    override val labelSmall: TextStyle get() = altitudeTextStyles.labelSmall
    override val defaultStyle: TextStyle get() = altitudeTextStyles.defaultStyle
    override val captionSmall: TextStyle get() = altitudeTextStyles.captionSmall
    override val displaySmall: TextStyle get() = altitudeTextStyles.displaySmall
}
