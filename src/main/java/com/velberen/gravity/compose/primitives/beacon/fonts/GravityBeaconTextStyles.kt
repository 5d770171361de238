package com.velberen.gravity.compose.primitives.beacon.fonts

import androidx.compose.ui.text.TextStyle
import com.velberen.gravity.compose.primitives.altitude.fonts.GravityAltitudeTextStyles
import com.velberen.gravity.compose.theme.api.fonts.GravityTextStyles

/**
 * Every text style delegates to the altitude styles, so Beacon text matches altitude exactly.
 */
object GravityBeaconTextStyles: GravityTextStyles {
    private val altitudeTextStyles = GravityAltitudeTextStyles

    /**
     * Each getter reads altitude on every access, so replacing one style means overriding only
     * that line while the rest keep following altitude.
     */
    override val headline: TextStyle get() = altitudeTextStyles.headline
    override val title: TextStyle get() = altitudeTextStyles.title
    override val subtitle: TextStyle get() = altitudeTextStyles.subtitle
    override val body: TextStyle get() = altitudeTextStyles.body
    override val caption: TextStyle get() = altitudeTextStyles.caption
    override val label: TextStyle get() = altitudeTextStyles.label
    override val overline: TextStyle get() = altitudeTextStyles.overline
    override val button: TextStyle get() = altitudeTextStyles.button

    /**
     * The second group of styles delegates the same way as the first.
     */
    override val code: TextStyle get() = altitudeTextStyles.code
    override val helper: TextStyle get() = altitudeTextStyles.helper
    override val error: TextStyle get() = altitudeTextStyles.error
    override val success: TextStyle get() = altitudeTextStyles.success
    override val warning: TextStyle get() = altitudeTextStyles.warning
    override val info: TextStyle get() = altitudeTextStyles.info
    override val defaultStyle: TextStyle get() = altitudeTextStyles.defaultStyle
    override val emphasis: TextStyle get() = altitudeTextStyles.emphasis
    override val link: TextStyle get() = altitudeTextStyles.link
}
