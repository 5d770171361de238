/*
 * Supplies the light-mode border palette behind the same GravityBorderColors properties as the
 * dark object. It reads slots 16 to 23, plus slots 5, 7, 10, 11, 13 and 14, which the dark palette
 * also uses. Each private field is filled once at object initialization from borderBaseColors, and
 * each override returns one field without a further lookup. Because slots are reused across roles,
 * changing one base color can shift several light borders at once.
 */
package com.velberen.gravity.compose.primitives.altitude.colors

import com.velberen.gravity.compose.theme.api.colors.GravityBorderColors

object GravityAltitudeBorderColorsLightMode : GravityBorderColors {

    private val lightBorderSubtle = borderBaseColors().altitudeBaseColor16
    private val lightBorderDefault = borderBaseColors().altitudeBaseColor17
    private val lightBorderStrong = borderBaseColors().altitudeBaseColor18
    private val lightBorderInverse = borderBaseColors().altitudeBaseColor19
    private val lightBorderDisabled = borderBaseColors().altitudeBaseColor20
    /**
     * Focus reuses slot 19, so it matches the inverse border in light mode.
     */
    private val lightBorderFocus = borderBaseColors().altitudeBaseColor19
    private val lightBorderError = borderBaseColors().altitudeBaseColor21
    /**
     * Warning and success take slots 11 and 10, which the dark palette uses for pressed and hover.
     */
    private val lightBorderWarning = borderBaseColors().altitudeBaseColor11
    private val lightBorderSuccess = borderBaseColors().altitudeBaseColor10
    private val lightBorderInfo = borderBaseColors().altitudeBaseColor22
    private val lightBorderHover = borderBaseColors().altitudeBaseColor5
    private val lightBorderPressed = borderBaseColors().altitudeBaseColor7
    /**
     * Selected shares slot 10 with success, and pressed shares slot 7 with on-light.
     */
    private val lightBorderSelected = borderBaseColors().altitudeBaseColor10
    private val lightBorderOnDark = borderBaseColors().altitudeBaseColor14
    private val lightBorderOnLight = borderBaseColors().altitudeBaseColor7
    private val lightBorderAccent = borderBaseColors().altitudeBaseColor13
    /**
     * Accent, muted, contrast and on-light read the same slots as in the dark palette, so
     * borderAccent, borderMuted, borderChip and borderTertiary do not change with the theme.
     */
    private val lightBorderMuted = borderBaseColors().altitudeBaseColor14
    private val lightBorderContrast = borderBaseColors().altitudeBaseColor14
    private val lightBorderOutline = borderBaseColors().altitudeBaseColor23

    override val borderSubtle: Long
        get() = lightBorderSubtle
    override val borderDefault: Long
        get() = lightBorderDefault
    override val borderStrong: Long
        get() = lightBorderStrong
    override val borderInverse: Long
        get() = lightBorderInverse
    override val borderDisabled: Long
        get() = lightBorderDisabled
    override val borderFocus: Long
        get() = lightBorderFocus
    /**
     * borderElevated and borderOverlay return the fields filled from slots 21 and 11.
     */
    override val borderElevated: Long
        get() = lightBorderError
    override val borderOverlay: Long
        get() = lightBorderWarning
    override val borderSuccess: Long
        get() = lightBorderSuccess
    override val borderBrand: Long
        get() = lightBorderInfo
    override val borderHover: Long
        get() = lightBorderHover
    override val borderPressed: Long
        get() = lightBorderPressed
    override val borderSelected: Long
        get() = lightBorderSelected
    override val borderSecondary: Long
        get() = lightBorderOnDark
    override val borderTertiary: Long
        get() = lightBorderOnLight
    override val borderAccent: Long
        get() = lightBorderAccent
    override val borderMuted: Long
        get() = lightBorderMuted
    override val borderChip: Long
        get() = lightBorderContrast
    override val borderInteractive: Long
        get() = lightBorderOutline
}
