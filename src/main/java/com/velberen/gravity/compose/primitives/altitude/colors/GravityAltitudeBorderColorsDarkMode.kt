/*
 * Supplies the dark-mode border palette as a GravityBorderColors implementation. Each private
 * field copies one Long from the shared base palette returned by borderBaseColors, and each
 * overridden property returns one of those fields. The values are read once, when the object is
 * first initialized, so the getters never consult the base palette again. Several roles read the
 * same base slot, so changing one base color moves more than one border role.
 */
package com.velberen.gravity.compose.primitives.altitude.colors

import com.velberen.gravity.compose.theme.api.colors.GravityBorderColors

object GravityAltitudeBorderColorsDarkMode : GravityBorderColors {
    /**
     * These fields are captured at object initialization. Editing a line here changes only the
     * dark palette, but editing a base slot also changes any light-palette field that reads the
     * same slot.
     */
    private val darkBorderSubtle = borderBaseColors().altitudeBaseColor1
    private val darkBorderDefault = borderBaseColors().altitudeBaseColor2
    private val darkBorderStrong = borderBaseColors().altitudeBaseColor3
    private val darkBorderInverse = borderBaseColors().altitudeBaseColor4
    private val darkBorderDisabled = borderBaseColors().altitudeBaseColor5
    /**
     * Focus reuses slot 4, the same value as the inverse border, so the two look identical in dark
     * mode.
     */
    private val darkBorderFocus = borderBaseColors().altitudeBaseColor4
    private val darkBorderError = borderBaseColors().altitudeBaseColor6
    private val darkBorderWarning = borderBaseColors().altitudeBaseColor7
    private val darkBorderSuccess = borderBaseColors().altitudeBaseColor8
    private val darkBorderInfo = borderBaseColors().altitudeBaseColor9
    private val darkBorderHover = borderBaseColors().altitudeBaseColor10
    private val darkBorderPressed = borderBaseColors().altitudeBaseColor11
    /**
     * Selected shares slot 5 with disabled, and on-light below shares slot 7 with warning.
     */
    private val darkBorderSelected = borderBaseColors().altitudeBaseColor5
    private val darkBorderOnDark = borderBaseColors().altitudeBaseColor12
    private val darkBorderOnLight = borderBaseColors().altitudeBaseColor7
    private val darkBorderAccent = borderBaseColors().altitudeBaseColor13
    private val darkBorderMuted = borderBaseColors().altitudeBaseColor14
    /**
     * Muted and contrast both take slot 14, so borderMuted and borderChip always return the same
     * value here.
     */
    private val darkBorderContrast = borderBaseColors().altitudeBaseColor14
    private val darkBorderOutline = borderBaseColors().altitudeBaseColor15

    override val borderSubtle: Long
        get() = darkBorderSubtle
    override val borderDefault: Long
        get() = darkBorderDefault
    override val borderStrong: Long
        get() = darkBorderStrong
    override val borderInverse: Long
        get() = darkBorderInverse
    override val borderDisabled: Long
        get() = darkBorderDisabled
    override val borderFocus: Long
        get() = darkBorderFocus
    /**
     * borderElevated and borderOverlay return the fields filled from slots 6 and 7. Slot 7 also
     * backs borderTertiary through darkBorderOnLight.
     */
    override val borderElevated: Long
        get() = darkBorderError
    override val borderOverlay: Long
        get() = darkBorderWarning
    override val borderSuccess: Long
        get() = darkBorderSuccess
    override val borderBrand: Long
        get() = darkBorderInfo
    override val borderHover: Long
        get() = darkBorderHover
    override val borderPressed: Long
        get() = darkBorderPressed
    override val borderSelected: Long
        get() = darkBorderSelected
    override val borderSecondary: Long
        get() = darkBorderOnDark
    override val borderTertiary: Long
        get() = darkBorderOnLight
    override val borderAccent: Long
        get() = darkBorderAccent
    override val borderMuted: Long
        get() = darkBorderMuted
    override val borderChip: Long
        get() = darkBorderContrast
    override val borderInteractive: Long
        get() = darkBorderOutline
}
