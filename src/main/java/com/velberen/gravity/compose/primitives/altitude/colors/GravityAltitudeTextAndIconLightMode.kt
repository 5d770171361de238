/*
 * Supplies the altitude light-mode text and icon colors by copying values from the palette
 * returned by textAndIconBaseColors() into private Long fields when the object is first
 * initialized. Each interface property is a getter that returns one of those fields. The palette
 * is therefore read only during initialization, twenty times, once per field, in declaration
 * order, and later reads only return a stored value.
 */
package com.velberen.gravity.compose.primitives.altitude.colors

import com.velberen.gravity.compose.theme.api.colors.GravityTextAndIconColors

/** Altitude light mode implementation of the [GravityTextAndIconColors] interface. */
internal object GravityAltitudeTextAndIconLightMode : GravityTextAndIconColors {

    /**
     * The base palette is fetched again for each field and only the selected Long is kept, so each
     * value stays fixed for the life of the object even if textAndIconBaseColors() would later
     * return something different.
     */
    private val primaryColor: Long = textAndIconBaseColors().primaryTextColor()
    private val secondaryColor: Long = textAndIconBaseColors().secondaryTextColor()
    private val tertiaryColor: Long = textAndIconBaseColors().tertiaryTextColor()
    private val disabledColor: Long = textAndIconBaseColors().disabledTextColor()
    private val defaultColor: Long = textAndIconBaseColors().defaultTextColor()
    private val inverseColor: Long = textAndIconBaseColors().defaultTextColor()
    private val linkColor: Long = textAndIconBaseColors().linkTextColor()
    private val linkHoverColor: Long = textAndIconBaseColors().linkHoverTextColor()
    private val errorColor: Long = textAndIconBaseColors().errorTextColor()
    private val warningColor: Long = textAndIconBaseColors().warningTextColor()
    private val successColor: Long = textAndIconBaseColors().successTextColor()
    private val infoColor: Long = textAndIconBaseColors().infoTextColor()
    private val placeholderColor: Long = textAndIconBaseColors().placeholderTextColor()
    private val subtleColor: Long = textAndIconBaseColors().linkHoverTextColor()
    private val mutedColor: Long = textAndIconBaseColors().errorTextColor()
    private val helperColor: Long = textAndIconBaseColors().successTextColor()
    private val decorativeColor: Long = textAndIconBaseColors().decorativeTextColor()
    private val onDarkColor: Long = textAndIconBaseColors().onDarkTextColor()
    private val onLightColor: Long = textAndIconBaseColors().placeholderTextColor()
    private val onAccentColor: Long = textAndIconBaseColors().onAccentTextColor()

    /**
     * Getters return stored fields rather than calling the palette, so changing the color behind a
     * token means editing the field it points to. Several fields take the same palette accessor,
     * so check the right-hand side before reusing a field for another token.
     */
    override val textAndIconStrong get() = primaryColor

    override val textAndIconSecondary get() = secondaryColor

    override val textAndIconTertiary get() = tertiaryColor

    override val textAndIconDisabled get() = disabledColor

    override val textAndIconDefault get() = defaultColor

    override val textAndIconInverse get() = inverseColor

    override val textAndIconLink get() = linkColor

    override val textAndIconHover get() = linkHoverColor

    override val textAndIconPressed get() = errorColor

    override val textAndIconWarning get() = warningColor

    override val textAndIconSuccess get() = successColor

    override val textAndIconSelected get() = infoColor

    override val textAndIconFocus get() = placeholderColor

    override val textAndIconSubtle get() = subtleColor

    override val textAndIconMuted get() = mutedColor

    override val textAndIconOverlay get() = helperColor

    override val textAndIconBrand get() = decorativeColor

    override val textAndIconAccent get() = onDarkColor

    override val textAndIconChip get() = onLightColor

    override val textAndIconElevated get() = onAccentColor
}
