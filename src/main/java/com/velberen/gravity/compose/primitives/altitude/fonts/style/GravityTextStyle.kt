package com.velberen.gravity.compose.primitives.altitude.fonts.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDecoration
import com.velberen.gravity.compose.primitives.altitude.fonts.GravityAltitudeFontSize
import com.velberen.gravity.compose.primitives.altitude.fonts.GravityAltitudeLetterSpacing
import com.velberen.gravity.compose.primitives.altitude.fonts.gravityFontFamily

/**
 * This alignment and trim pair is shared by every style from link onward. Editing it changes all
 * of those styles at once. The styles from largeTitle through label do not pass it, so they keep
 * the TextStyle default line height behaviour.
 */
private val lineHeightStyle = LineHeightStyle(
    alignment = LineHeightStyle.Alignment.ICustomTabsCallback,
    trim = LineHeightStyle.Trim.CoroutineDebuggingKt
)
/**
 * This is a TextDecoration value kept beside the styles. No style in this file sets a decoration,
 * so callers apply it themselves, for example with copy or merge.
 */
val underline = TextDecoration.ICustomTabsCallbackStub

/**
 * Each of these styles is a top-level val, built once when the file is first used. Every style
 * calls gravityFontFamily() separately rather than sharing one result.
 */
val largeTitle = TextStyle(
    fontSize = GravityAltitudeFontSize.largeTitle,
    fontWeight = GravityAltitudeFontWeight.regular,
    fontFamily = gravityFontFamily(),
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.largeTitle,
)

val mediumTitle = TextStyle(
    fontSize = GravityAltitudeFontSize.mediumTitle,
    fontWeight = GravityAltitudeFontWeight.regular,
    fontFamily = gravityFontFamily(),
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.mediumTitle,
)

val smallTitle = TextStyle(
    fontSize = GravityAltitudeFontSize.smallTitle,
    fontWeight = GravityAltitudeFontWeight.regular,
    fontFamily = gravityFontFamily(),
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.smallTitle,
)

val headline = TextStyle(
    fontSize = GravityAltitudeFontSize.headline,
    fontWeight = GravityAltitudeFontWeight.regular,
    fontFamily = gravityFontFamily(),
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.headline,
)

val subhead = TextStyle(
    fontSize = GravityAltitudeFontSize.subhead,
    fontWeight = GravityAltitudeFontWeight.regular,
    fontFamily = gravityFontFamily(),
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.subhead,
)

val bodyLarge = TextStyle(
    fontSize = GravityAltitudeFontSize.bodyLarge,
    fontWeight = GravityAltitudeFontWeight.regular,
    fontFamily = gravityFontFamily(),
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.bodyLarge,
)

/**
 * body uses loose letter spacing. Every other style in this file uses normal or tight.
 */
val body = TextStyle(
    fontSize = GravityAltitudeFontSize.body,
    fontWeight = GravityAltitudeFontWeight.regular,
    fontFamily = gravityFontFamily(),
    letterSpacing = GravityAltitudeLetterSpacing.loose,
    lineHeight = GravityAltitudeLineHeight.body,
)

val bodySmall = TextStyle(
    fontSize = GravityAltitudeFontSize.bodySmall,
    fontWeight = GravityAltitudeFontWeight.regular,
    fontFamily = gravityFontFamily(),
    letterSpacing = GravityAltitudeLetterSpacing.tight,
    lineHeight = GravityAltitudeLineHeight.bodySmall,
)

val label = TextStyle(
    fontSize = GravityAltitudeFontSize.label,
    fontWeight = GravityAltitudeFontWeight.regular,
    fontFamily = gravityFontFamily(),
    letterSpacing = GravityAltitudeLetterSpacing.tight,
    lineHeight = GravityAltitudeLineHeight.label,
)

/**
 * link and button both use medium weight. Every other style here is regular or bold.
 */
val link = TextStyle(
    fontSize = GravityAltitudeFontSize.link,
    fontWeight = GravityAltitudeFontWeight.mediumWeight,
    fontFamily = gravityFontFamily(),
    letterSpacing = GravityAltitudeLetterSpacing.tight,
    lineHeight = GravityAltitudeLineHeight.link,
    lineHeightStyle = lineHeightStyle
)

val button = TextStyle(
    fontSize = GravityAltitudeFontSize.button,
    fontWeight = GravityAltitudeFontWeight.mediumWeight,
    fontFamily = gravityFontFamily(),
    letterSpacing = GravityAltitudeLetterSpacing.tight,
    lineHeight = GravityAltitudeLineHeight.button,
    lineHeightStyle = lineHeightStyle
)

val buttonSmall = TextStyle(
    fontSize = GravityAltitudeFontSize.buttonSmall,
    fontWeight = GravityAltitudeFontWeight.regular,
    fontFamily = gravityFontFamily(),
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.buttonSmall,
    lineHeightStyle = lineHeightStyle
)

val overline = TextStyle(
    fontSize = GravityAltitudeFontSize.overline,
    fontWeight = GravityAltitudeFontWeight.regular,
    fontFamily = gravityFontFamily(),
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.overline,
    lineHeightStyle = lineHeightStyle
)

/**
 * The line height comes from overline, not from a captionSmall entry. Changing
 * GravityAltitudeLineHeight.overline therefore also moves captionSmall, display, displaySmall,
 * captionLarge, footnote, subtitle and title.
 */
val captionSmall = TextStyle(
    fontSize = GravityAltitudeFontSize.captionSmall,
    fontWeight = GravityAltitudeFontWeight.regular,
    fontFamily = gravityFontFamily(),
    letterSpacing = GravityAltitudeLetterSpacing.tight,
    lineHeight = GravityAltitudeLineHeight.overline,
    lineHeightStyle = lineHeightStyle
)

/**
 * The size is borrowed from buttonSmall, so resizing buttonSmall in GravityAltitudeFontSize also
 * resizes code.
 */
val code = TextStyle(
    fontSize = GravityAltitudeFontSize.buttonSmall,
    fontWeight = GravityAltitudeFontWeight.regular,
    fontFamily = gravityFontFamily(),
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.code,
    lineHeightStyle = lineHeightStyle
)

/**
 * codeSmall and subtitle share the smallSubtitle size and bold weight. They differ only in line
 * height: lineHeight16 here, overline in subtitle.
 */
val codeSmall = TextStyle(
    fontSize = GravityAltitudeFontSize.smallSubtitle,
    fontWeight = GravityAltitudeFontWeight.bold,
    fontFamily = gravityFontFamily(),
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.lineHeight16,
    lineHeightStyle = lineHeightStyle
)

val display = TextStyle(
    fontSize = GravityAltitudeFontSize.captionSmall,
    fontWeight = GravityAltitudeFontWeight.regular,
    fontFamily = gravityFontFamily(),
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.overline,
    lineHeightStyle = lineHeightStyle
)

/**
 * displaySmall, footnote and title all have the same values: captionSmall size, bold weight,
 * normal spacing and overline line height. Each must be edited on its own to stay in step.
 */
val displaySmall = TextStyle(
    fontSize = GravityAltitudeFontSize.captionSmall,
    fontWeight = GravityAltitudeFontWeight.bold,
    fontFamily = gravityFontFamily(),
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.overline,
    lineHeightStyle = lineHeightStyle
)

val caption = TextStyle(
    fontSize = GravityAltitudeFontSize.caption,
    fontWeight = GravityAltitudeFontWeight.regular,
    fontFamily = gravityFontFamily(),
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.caption,
    lineHeightStyle = lineHeightStyle
)

/**
 * captionLarge has exactly the same values as display: captionSmall size, regular weight, normal
 * spacing and overline line height. They are separate objects, so changing one leaves the other as
 * it is.
 */
val captionLarge = TextStyle(
    fontSize = GravityAltitudeFontSize.captionSmall,
    fontWeight = GravityAltitudeFontWeight.regular,
    fontFamily = gravityFontFamily(),
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.overline,
    lineHeightStyle = lineHeightStyle
)

val footnote = TextStyle(
    fontSize = GravityAltitudeFontSize.captionSmall,
    fontWeight = GravityAltitudeFontWeight.bold,
    fontFamily = gravityFontFamily(),
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.overline,
    lineHeightStyle = lineHeightStyle
)

/**
 * footnoteSmall has the same values as caption. hint and subtitleSmall have those values too, but
 * with bold weight.
 */
val footnoteSmall = TextStyle(
    fontSize = GravityAltitudeFontSize.caption,
    fontWeight = GravityAltitudeFontWeight.regular,
    fontFamily = gravityFontFamily(),
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.caption,
    lineHeightStyle = lineHeightStyle
)

val hint = TextStyle(
    fontSize = GravityAltitudeFontSize.caption,
    fontWeight = GravityAltitudeFontWeight.bold,
    fontFamily = gravityFontFamily(),
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.caption,
    lineHeightStyle = lineHeightStyle
)

val hintSmall = TextStyle(
    fontSize = GravityAltitudeFontSize.hintSmall,
    fontWeight = GravityAltitudeFontWeight.regular,
    fontFamily = gravityFontFamily(),
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.hintSmall,
    lineHeightStyle = lineHeightStyle
)

val subtitle = TextStyle(
    fontSize = GravityAltitudeFontSize.smallSubtitle,
    fontWeight = GravityAltitudeFontWeight.bold,
    fontFamily = gravityFontFamily(),
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.overline,
    lineHeightStyle = lineHeightStyle
)

val subtitleSmall = TextStyle(
    fontSize = GravityAltitudeFontSize.caption,
    fontWeight = GravityAltitudeFontWeight.bold,
    fontFamily = gravityFontFamily(),
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.caption,
    lineHeightStyle = lineHeightStyle
)

val title = TextStyle(
    fontSize = GravityAltitudeFontSize.captionSmall,
    fontWeight = GravityAltitudeFontWeight.bold,
    fontFamily = gravityFontFamily(),
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.overline,
    lineHeightStyle = lineHeightStyle
)
