package com.velberen.gravity.compose.primitives.altitude.colors

import com.velberen.gravity.compose.theme.api.colors.GravityTextAndIconColors

/** Altitude light mode implementation of the [GravityTextAndIconColors] interface. */
internal object GravityAltitudeTextAndIconLightMode : GravityTextAndIconColors {

    /**
     * Values are read once, when this object is first accessed, and then held for its lifetime, so
     * each getter returns a fixed Long.
     */
    private val primaryColor: Long = altitudeTextAndIconBaseColors.primaryTextColor()
    private val secondaryColor: Long = altitudeTextAndIconBaseColors.secondaryTextColor()
    private val tertiaryColor: Long = altitudeTextAndIconBaseColors.tertiaryTextColor()
    private val disabledColor: Long = altitudeTextAndIconBaseColors.disabledTextColor()
    private val defaultColor: Long = altitudeTextAndIconBaseColors.defaultTextColor()
    /**
     * Takes the same base value as defaultColor, so inverse and default text always match here;
     * changing defaultTextColor moves both.
     */
    private val inverseColor: Long = altitudeTextAndIconBaseColors.defaultTextColor()
    private val linkColor: Long = altitudeTextAndIconBaseColors.linkTextColor()
    private val linkHoverColor: Long = altitudeTextAndIconBaseColors.linkHoverTextColor()
    private val errorColor: Long = altitudeTextAndIconBaseColors.errorTextColor()
    private val warningColor: Long = altitudeTextAndIconBaseColors.warningTextColor()
    private val successColor: Long = altitudeTextAndIconBaseColors.successTextColor()
    private val infoColor: Long = altitudeTextAndIconBaseColors.infoTextColor()
    private val placeholderColor: Long = altitudeTextAndIconBaseColors.placeholderTextColor()
    /**
     * Shares linkHoverTextColor with linkHoverColor, so subtle text follows any change to link
     * hover.
     */
    private val subtleColor: Long = altitudeTextAndIconBaseColors.linkHoverTextColor()
    /**
     * Shares errorTextColor with errorColor, so muted text renders in the error color.
     */
    private val mutedColor: Long = altitudeTextAndIconBaseColors.errorTextColor()
    /**
     * Shares successTextColor with successColor, so helper and success text stay identical.
     */
    private val helperColor: Long = altitudeTextAndIconBaseColors.successTextColor()
    private val decorativeColor: Long = altitudeTextAndIconBaseColors.decorativeTextColor()
    private val onDarkColor: Long = altitudeTextAndIconBaseColors.onDarkTextColor()
    /**
     * Shares placeholderTextColor with placeholderColor, so on-light text follows the placeholder
     * color.
     */
    private val onLightColor: Long = altitudeTextAndIconBaseColors.placeholderTextColor()
    private val onAccentColor: Long = altitudeTextAndIconBaseColors.onAccentTextColor()

    override fun getTextAndIconPrimary() = primaryColor

    override fun getTextAndIconSecondary() = secondaryColor

    override fun getTextAndIconTertiary() = tertiaryColor

    override fun getTextAndIconDisabled() = disabledColor

    override fun getTextAndIconDefault() = defaultColor

    override fun getTextAndIconInverse() = inverseColor

    override fun getTextAndIconLink() = linkColor

    override fun getTextAndIconLinkHover() = linkHoverColor

    override fun getTextAndIconError() = errorColor

    override fun getTextAndIconWarning() = warningColor

    override fun getTextAndIconSuccess() = successColor

    override fun getTextAndIconInfo() = infoColor

    override fun getTextAndIconPlaceholder() = placeholderColor

    override fun getTextAndIconSubtle() = subtleColor

    override fun getTextAndIconMuted() = mutedColor

    override fun getTextAndIconHelper() = helperColor

    override fun getTextAndIconDecorative() = decorativeColor

    override fun getTextAndIconOnDark() = onDarkColor

    override fun getTextAndIconOnLight() = onLightColor

    override fun getTextAndIconOnAccent() = onAccentColor
}
