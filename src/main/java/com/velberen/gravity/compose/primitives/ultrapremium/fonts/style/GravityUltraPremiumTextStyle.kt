/*
 * Builds the Ultra Premium text styles as Compose TextStyle values from the Altitude size, weight,
 * letter-spacing and line-height tokens, then exposes them by name through
 * GravityUltraPremiumTextStyle. Every style shares one LineHeightStyle, so line-height behaviour
 * is set in a single place. The internal values are building blocks; the enum maps each public
 * name onto one of them, sometimes through copy to raise the weight to SemiBold. Several internal
 * styles carry identical fields, so editing one leaves its twins unchanged.
 */
package com.velberen.gravity.compose.primitives.ultrapremium.fonts.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import com.velberen.gravity.compose.primitives.altitude.fonts.GravityAltitudeFontSize
import com.velberen.gravity.compose.primitives.altitude.fonts.GravityAltitudeLetterSpacing
import com.velberen.gravity.compose.primitives.altitude.fonts.GravityFontFamily
import com.velberen.gravity.compose.primitives.altitude.fonts.style.GravityAltitudeFontWeight
import com.velberen.gravity.compose.primitives.altitude.fonts.style.GravityAltitudeLineHeight
import com.velberen.gravity.compose.primitives.ultrapremium.fonts.premiumFontFamily

/**
 * A weight between FontWeight.Light (300) and FontWeight.Normal (400), used only by displaySmall
 * and headlineSmall. Which glyphs actually render depends on the weights premiumFontFamily
 * provides.
 */
private val fontWeight350 = FontWeight(350)

/**
 * Shared by every style below. Center splits the extra space that lineHeight adds evenly above and
 * below the glyphs, and Trim.None keeps that space on the first and last lines, so each text box
 * keeps the full line height.
 */
private val lineHeightStyle = LineHeightStyle(
    alignment = LineHeightStyle.Alignment.Center,
    trim = LineHeightStyle.Trim.None,
)

/**
 * The display styles and headlineSmall use premiumFontFamily. Every other style here uses
 * GravityFontFamily.
 */
internal val displayLarge = TextStyle(
    fontSize = GravityAltitudeFontSize.displayLarge,
    fontWeight = GravityAltitudeFontWeight.displayLarge,
    fontFamily = premiumFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.displayLarge,
    lineHeight = GravityAltitudeLineHeight.displayLarge,
    lineHeightStyle =  lineHeightStyle,
)

/**
 * Uses the same premium family and shared line-height style as displayLarge; only the medium
 * tokens differ.
 */
internal val displayMedium = TextStyle(
    fontSize = GravityAltitudeFontSize.displayMedium,
    fontWeight = GravityAltitudeFontWeight.displayMedium,
    fontFamily = premiumFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.displayMedium,
    lineHeight = GravityAltitudeLineHeight.displayMedium,
    lineHeightStyle =  lineHeightStyle,
)

/**
 * Takes the fixed 350 weight rather than an Altitude weight token; headlineSmall has exactly the
 * same fields.
 */
internal val displaySmall = TextStyle(
    fontSize = GravityAltitudeFontSize.displaySmall,
    fontWeight = fontWeight350,
    fontFamily = premiumFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.displaySmall,
    lineHeight = GravityAltitudeLineHeight.displaySmall,
    lineHeightStyle =  lineHeightStyle,
)

/**
 * Letter spacing comes from the displaySmall token, as in every later style except headlineMedium.
 */
internal val headlineLarge = TextStyle(
    fontSize = GravityAltitudeFontSize.headlineLarge,
    fontWeight = GravityAltitudeFontWeight.headlineLarge,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.displaySmall,
    lineHeight = GravityAltitudeLineHeight.headlineLarge,
    lineHeightStyle =  lineHeightStyle,
)

/**
 * The only style that uses the headlineMedium letter-spacing token; otherwise its size, weight and
 * line height match overlineStyle and bodyMedium.
 */
internal val headlineMedium = TextStyle(
    fontSize = GravityAltitudeFontSize.headlineMedium,
    fontWeight = GravityAltitudeFontWeight.headlineLarge,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.headlineMedium,
    lineHeight = GravityAltitudeLineHeight.headlineLarge,
    lineHeightStyle =  lineHeightStyle,
)

/**
 * Field for field the same as displaySmall, so HeadingSection and NumeralMedium render alike until
 * one of the two is edited.
 */
internal val headlineSmall = TextStyle(
    fontSize = GravityAltitudeFontSize.displaySmall,
    fontWeight = fontWeight350,
    fontFamily = premiumFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.displaySmall,
    lineHeight = GravityAltitudeLineHeight.displaySmall,
    lineHeightStyle =  lineHeightStyle,
)

/**
 * captionStyle shares this size and weight but takes the headlineLarge line height instead.
 */
internal val titleLarge = TextStyle(
    fontSize = GravityAltitudeFontSize.titleLarge,
    fontWeight = GravityAltitudeFontWeight.headlineLarge,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.displaySmall,
    lineHeight = GravityAltitudeLineHeight.titleLarge,
    lineHeightStyle =  lineHeightStyle,
)

/**
 * Has the same fields as bodyMedium.
 */
internal val overlineStyle = TextStyle(
    fontSize = GravityAltitudeFontSize.headlineMedium,
    fontWeight = GravityAltitudeFontWeight.headlineLarge,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.displaySmall,
    lineHeight = GravityAltitudeLineHeight.headlineLarge,
    lineHeightStyle =  lineHeightStyle,
)

/**
 * titleMedium, bodySmall and buttonStyle carry identical fields; changing one of them does not
 * change the others.
 */
internal val titleMedium = TextStyle(
    fontSize = GravityAltitudeFontSize.headlineMedium,
    fontWeight = GravityAltitudeFontWeight.titleMedium,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.displaySmall,
    lineHeight = GravityAltitudeLineHeight.headlineLarge,
    lineHeightStyle =  lineHeightStyle,
)

/**
 * Has the same fields as labelLarge.
 */
internal val bodyLarge = TextStyle(
    fontSize = GravityAltitudeFontSize.bodyLarge,
    fontWeight = GravityAltitudeFontWeight.headlineLarge,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.displaySmall,
    lineHeight = GravityAltitudeLineHeight.bodyLarge,
    lineHeightStyle =  lineHeightStyle,
)

/**
 * Base of both BodyMedium and BodyMediumEmphasized; the second copies it and overrides only the
 * weight.
 */
internal val bodyMedium = TextStyle(
    fontSize = GravityAltitudeFontSize.headlineMedium,
    fontWeight = GravityAltitudeFontWeight.headlineLarge,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.displaySmall,
    lineHeight = GravityAltitudeLineHeight.headlineLarge,
    lineHeightStyle =  lineHeightStyle,
)

internal val bodySmall = TextStyle(
    fontSize = GravityAltitudeFontSize.headlineMedium,
    fontWeight = GravityAltitudeFontWeight.titleMedium,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.displaySmall,
    lineHeight = GravityAltitudeLineHeight.headlineLarge,
    lineHeightStyle =  lineHeightStyle,
)

internal val labelLarge = TextStyle(
    fontSize = GravityAltitudeFontSize.bodyLarge,
    fontWeight = GravityAltitudeFontWeight.headlineLarge,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.displaySmall,
    lineHeight = GravityAltitudeLineHeight.bodyLarge,
    lineHeightStyle =  lineHeightStyle,
)

/**
 * Shares its fields with eyebrowStyle. It is also the base of UtilityLabelMedium and of that
 * entry's SemiBold copy.
 */
internal val labelMedium = TextStyle(
    fontSize = GravityAltitudeFontSize.bodyLarge,
    fontWeight = GravityAltitudeFontWeight.titleMedium,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.displaySmall,
    lineHeight = GravityAltitudeLineHeight.bodyLarge,
    lineHeightStyle =  lineHeightStyle,
)

/**
 * The only style that uses the labelSmall size and line-height tokens; UtilityLabelSmallEmphasized
 * copies it with a SemiBold weight.
 */
internal val labelSmall = TextStyle(
    fontSize = GravityAltitudeFontSize.labelSmall,
    fontWeight = GravityAltitudeFontWeight.headlineLarge,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.displaySmall,
    lineHeight = GravityAltitudeLineHeight.labelSmall,
    lineHeightStyle =  lineHeightStyle,
)

/**
 * Backs NumeralTinyTabular. No fontFeatureSettings are set here, so this style itself requests no
 * tabular figures.
 */
internal val captionStyle = TextStyle(
    fontSize = GravityAltitudeFontSize.titleLarge,
    fontWeight = GravityAltitudeFontWeight.headlineLarge,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.displaySmall,
    lineHeight = GravityAltitudeLineHeight.headlineLarge,
    lineHeightStyle =  lineHeightStyle,
)

internal val eyebrowStyle = TextStyle(
    fontSize = GravityAltitudeFontSize.bodyLarge,
    fontWeight = GravityAltitudeFontWeight.titleMedium,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.displaySmall,
    lineHeight = GravityAltitudeLineHeight.bodyLarge,
    lineHeightStyle =  lineHeightStyle,
)

/**
 * Backs UtilityButtonLargeLabel, while UtilityButtonMediumLabel uses labelLarge.
 */
internal val buttonStyle = TextStyle(
    fontSize = GravityAltitudeFontSize.headlineMedium,
    fontWeight = GravityAltitudeFontWeight.titleMedium,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.displaySmall,
    lineHeight = GravityAltitudeLineHeight.headlineLarge,
    lineHeightStyle =  lineHeightStyle,
)

/**
 * The named Ultra Premium styles, each one of the styles above.
 */
enum class GravityUltraPremiumTextStyle(val style: TextStyle) {
    // Each entry's style is built once, when the enum class initialises. The Emphasized entries
    // use TextStyle.copy, which keeps every field of their base style and sets only the weight to
    // FontWeight.SemiBold (600).
    BodyMedium(bodyMedium),
    BodyMediumEmphasized(bodyMedium.copy(fontWeight = FontWeight.SemiBold)),
    BodySmall(bodySmall),
    HeadingLarge(headlineLarge),
    HeadingSection(headlineSmall),
    NumeralXLarge(displayLarge),
    NumeralLarge(displayMedium),
    NumeralMedium(displaySmall),
    NumeralSmall(headlineMedium),
    NumeralTinyTabular(captionStyle),
    UtilityButtonLargeLabel(buttonStyle),
    UtilityButtonMediumLabel(labelLarge),
    UtilityLabelMedium(labelMedium),
    UtilityLabelMediumEmphasized(labelMedium.copy(fontWeight = FontWeight.SemiBold)),
    UtilityLabelSmall(labelSmall),
    UtilityLabelSmallEmphasized(labelSmall.copy(fontWeight = FontWeight.SemiBold)),
    UtilityLabelTiny(eyebrowStyle),
    UtilityTopNavTitle(titleMedium),
}
