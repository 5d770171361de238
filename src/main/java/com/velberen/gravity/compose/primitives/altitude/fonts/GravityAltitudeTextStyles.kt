/*
 * Resolves each GravityTextStyle entry's style once into a stored TextStyle field, then fulfils
 * the GravityTextStyles contract from those fields. Three members are overridden directly with
 * stored values, and the rest are getters that return existing fields. Private fields reach
 * callers only through those getters. The public non-override fields give module code the named
 * styles directly. The object is internal, so code outside the module sees these styles only
 * through the GravityTextStyles interface.
 */
package com.velberen.gravity.compose.primitives.altitude.fonts

import androidx.compose.ui.text.TextStyle

import com.velberen.gravity.compose.primitives.altitude.fonts.style.GravityTextStyle
import com.velberen.gravity.compose.theme.api.fonts.GravityTextStyles

/**
 * As a Kotlin object, it has one instance that is built on first access, with the field
 * initializers running top to bottom at that point.
 */
internal object GravityAltitudeTextStyles : GravityTextStyles {

    /**
     * Public for module use, and also returned by the captionSmall getter below, so both names
     * yield the same instance.
     */
    val small1Regular: TextStyle = GravityTextStyle.Small1Regular.style

    private val small1RegularUnderline: TextStyle = GravityTextStyle.Small1RegularUnderline.style

    private val small1SemiBold: TextStyle = GravityTextStyle.Small1SemiBold.style

    private val small1SemiBoldUnderline: TextStyle = GravityTextStyle.Small1SemiBoldUnderline.style

    /**
     * Private, but callers still receive it through overlineDefault.
     */
    private val small1SemiBoldAllCaps: TextStyle = GravityTextStyle.Small1SemiBoldAllCaps.style

    val small2Regular: TextStyle = GravityTextStyle.Small2Regular.style

    private val small2RegularUnderline: TextStyle = GravityTextStyle.Small2RegularUnderline.style

    /**
     * Public for module code, although no interface getter below maps to it.
     */
    val small2SemiBold: TextStyle = GravityTextStyle.Small2SemiBold.style

    private val small2SemiBoldUnderline: TextStyle = GravityTextStyle.Small2SemiBoldUnderline.style

    private val small2SemiBoldAllCaps: TextStyle = GravityTextStyle.Small2SemiBoldAllCaps.style

    val medium1Regular: TextStyle = GravityTextStyle.Medium1Regular.style

    private val medium1RegularUnderline: TextStyle = GravityTextStyle.Medium1RegularUnderline.style

    /**
     * The spelling "Semibold" follows the matching GravityTextStyle entry, unlike the "SemiBold"
     * used in the small sizes.
     */
    val medium1Semibold: TextStyle = GravityTextStyle.Medium1Semibold.style

    private val medium1SemiboldUnderline: TextStyle = GravityTextStyle.Medium1SemiboldUnderline.style

    private val medium1SemiBoldAllCaps: TextStyle = GravityTextStyle.Medium1SemiBoldAllCaps.style

    private val medium2ExtraLight: TextStyle = GravityTextStyle.Medium2ExtraLight.style

    private val medium2Light: TextStyle = GravityTextStyle.Medium2Light.style

    private val medium2LightUnderline: TextStyle = GravityTextStyle.Medium2LightUnderline.style

    private val medium2Regular: TextStyle = GravityTextStyle.Medium2Regular.style

    private val medium2RegularUnderline: TextStyle = GravityTextStyle.Medium2RegularUnderline.style

    private val medium2Semibold: TextStyle = GravityTextStyle.Medium2Semibold.style

    private val medium2SemiboldUnderline: TextStyle = GravityTextStyle.Medium2SemiboldUnderline.style

    private val medium3ExtraLight: TextStyle = GravityTextStyle.Medium3ExtraLight.style

    private val medium3Light: TextStyle = GravityTextStyle.Medium3Light.style

    private val medium3Regular: TextStyle = GravityTextStyle.Medium3Regular.style

    private val medium3Semibold: TextStyle = GravityTextStyle.Medium3Semibold.style

    private val medium3SemiboldUnderline: TextStyle = GravityTextStyle.Medium3SemiboldUnderline.style

    private val large1ExtraLight: TextStyle = GravityTextStyle.Large1ExtraLight.style

    private val large1Light: TextStyle = GravityTextStyle.Large1Light.style

    private val large1Regular: TextStyle = GravityTextStyle.Large1Regular.style

    private val large1Semibold: TextStyle = GravityTextStyle.Large1Semibold.style

    private val large2ExtraLight: TextStyle = GravityTextStyle.Large2ExtraLight.style

    private val large2Light: TextStyle = GravityTextStyle.Large2Light.style

    private val large2Regular: TextStyle = GravityTextStyle.Large2Regular.style

    private val large2Semibold: TextStyle = GravityTextStyle.Large2Semibold.style

    private val large3ExtraLight: TextStyle = GravityTextStyle.Large3ExtraLight.style

    private val large3Light: TextStyle = GravityTextStyle.Large3Light.style

    private val large3Regular: TextStyle = GravityTextStyle.Large3Regular.style

    private val large3Semibold: TextStyle = GravityTextStyle.Large3Semibold.style

    private val xLarge1ExtraLight: TextStyle = GravityTextStyle.Xlarge1ExtraLight.style

    private val xLarge1Light: TextStyle = GravityTextStyle.Xlarge1Light.style

    private val xLarge1Regular: TextStyle = GravityTextStyle.Xlarge1Regular.style

    private val xLarge1Semibold: TextStyle = GravityTextStyle.Xlarge1Semibold.style

    private val numeralXLarge: TextStyle = GravityTextStyle.NumeralXLarge.style

    private val numeralLarge: TextStyle = GravityTextStyle.NumeralLarge.style

    private val numeralMedium: TextStyle = GravityTextStyle.NumeralMedium.style

    private val numeralSmall: TextStyle = GravityTextStyle.NumeralSmall.style

    private val numeralTinyTabular: TextStyle = GravityTextStyle.NumeralTinyTabular.style

    /**
     * Overridden with a stored value rather than a getter, so the style is fixed when the object
     * initializes.
     */
    override val headingLarge: TextStyle = GravityTextStyle.HeadingLarge.style

    /**
     * Also backs the headingMedium getter, so headingMedium and headingSection give the same
     * TextStyle.
     */
    val headingSection: TextStyle = GravityTextStyle.HeadingSection.style

    override val bodyMedium: TextStyle = GravityTextStyle.BodyMedium.style

    val bodyMediumEmphasized: TextStyle = GravityTextStyle.BodyMediumEmphasized.style

    /**
     * The interface's default is the BodySmall style, and bodySmall below returns this same field,
     * so both names always agree.
     */
    override val defaultStyle: TextStyle = GravityTextStyle.BodySmall.style

    /**
     * Also returned by labelMedium, the same way utilityLabelSmall backs labelSmall and
     * utilityButtonLargeLabel backs labelLarge.
     */
    val utilityLabelMedium: TextStyle = GravityTextStyle.UtilityLabelMedium.style

    private val utilityLabelMediumEmphasized: TextStyle = GravityTextStyle.UtilityLabelMediumEmphasized.style

    val utilityLabelSmall: TextStyle = GravityTextStyle.UtilityLabelSmall.style

    val utilityLabelSmallEmphasized: TextStyle = GravityTextStyle.UtilityLabelSmallEmphasized.style

    val utilityLabelTiny: TextStyle = GravityTextStyle.UtilityLabelTiny.style

    /**
     * Returned by the titleMedium getter.
     */
    val utilityTopNavTitle: TextStyle = GravityTextStyle.UtilityTopNavTitle.style

    val utilityButtonMediumLabel: TextStyle = GravityTextStyle.UtilityButtonMediumLabel.style

    val utilityButtonLargeLabel: TextStyle = GravityTextStyle.UtilityButtonLargeLabel.style

    /**
     * These getters hold no state of their own and read an already-initialized val on each access,
     * so repeated reads return the same instance. Changing which field a getter returns changes
     * what every caller of that interface name renders, without touching GravityTextStyle.
     */
    override val displayLarge: TextStyle get() = xLarge1Regular
    override val displayMedium: TextStyle get() = large3Regular
    override val displaySmall: TextStyle get() = large2Regular
    override val headingMedium: TextStyle get() = headingSection
    /**
     * Backed by a private field, so headingSmall is the only way callers outside this object reach
     * the Medium3Semibold style.
     */
    override val headingSmall: TextStyle get() = medium3Semibold
    override val titleMedium: TextStyle get() = utilityTopNavTitle
    /**
     * Maps bodyLarge to the private Medium2Regular style, while bodyMedium above uses the separate
     * BodyMedium entry.
     */
    override val bodyLarge: TextStyle get() = medium2Regular
    override val bodySmall: TextStyle get() = defaultStyle
    override val labelLarge: TextStyle get() = utilityButtonLargeLabel
    override val labelMedium: TextStyle get() = utilityLabelMedium
    override val labelSmall: TextStyle get() = utilityLabelSmall
    override val captionLarge: TextStyle get() = small2Regular
    override val captionSmall: TextStyle get() = small1Regular
    /**
     * Maps the overline role to the all-caps small semibold style.
     */
    override val overlineDefault: TextStyle get() = small1SemiBoldAllCaps
}
