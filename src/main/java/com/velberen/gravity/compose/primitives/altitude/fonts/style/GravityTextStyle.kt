/*
 * Defines the Altitude typography as Compose TextStyle values. A set of base styles each combines
 * size, weight, letter-spacing and line-height tokens with the shared font family. An enum gives
 * each named style either a base val as it stands or a copy of one with a new weight, an underline
 * or wider spacing. Base styles from link onward also share one LineHeightStyle, while those above
 * it leave that field unset. Tokens are reused across bases, so editing one token can restyle
 * several unrelated names at once.
 */
package com.velberen.gravity.compose.primitives.altitude.fonts.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDecoration
import com.velberen.gravity.compose.primitives.altitude.fonts.GravityAltitudeFontSize
import com.velberen.gravity.compose.primitives.altitude.fonts.GravityAltitudeLetterSpacing
import com.velberen.gravity.compose.primitives.altitude.fonts.GravityFontFamily

/**
 * Center alignment places each line's glyphs in the middle of its line height, and Trim.None keeps
 * the extra space above the first line and below the last rather than trimming it, so a
 * single-line label fills the whole line height. Only the base styles from link onward pass it,
 * and a change here moves all of them together.
 */
private val lineHeightStyle = LineHeightStyle(
    alignment = LineHeightStyle.Alignment.Center,
    trim = LineHeightStyle.Trim.None
)
/**
 * Public alias for the Compose underline decoration; every Underline entry of the enum reads it,
 * so swapping it changes all of those entries at once.
 */
val underline = TextDecoration.Underline

/**
 * Each of these styles is a top-level val, built once when the file is first used. Every style
 * calls GravityFontFamily separately rather than sharing one result.
 */
val largeTitle = TextStyle(
    fontSize = GravityAltitudeFontSize.largeTitle,
    fontWeight = GravityAltitudeFontWeight.regular,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.largeTitle,
)

/**
 * Same recipe as largeTitle with the mediumTitle size and line height; the Large2 entries and
 * NumeralMedium derive from it.
 */
val mediumTitle = TextStyle(
    fontSize = GravityAltitudeFontSize.mediumTitle,
    fontWeight = GravityAltitudeFontWeight.regular,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.mediumTitle,
)

/**
 * Base for the Large1 entries, HeadingSection and NumeralSmall; HeadingSection and Large1Semibold
 * are both this style with SemiBold weight, so they carry identical values.
 */
val smallTitle = TextStyle(
    fontSize = GravityAltitudeFontSize.smallTitle,
    fontWeight = GravityAltitudeFontWeight.regular,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.smallTitle,
)

/**
 * Backs the Xlarge1 entries and NumeralXLarge; like every base above link, it sets no
 * lineHeightStyle.
 */
val headline = TextStyle(
    fontSize = GravityAltitudeFontSize.headline,
    fontWeight = GravityAltitudeFontWeight.regular,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.headline,
)

/**
 * Source of the Medium2 entries and UtilityTopNavTitle; UtilityTopNavTitle and Medium2Semibold are
 * both subhead with SemiBold, so they match field for field.
 */
val subhead = TextStyle(
    fontSize = GravityAltitudeFontSize.subhead,
    fontWeight = GravityAltitudeFontWeight.regular,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.subhead,
)

/**
 * The Medium3 entries, including the only underlined Medium3 variant, are copies of this style.
 */
val bodyLarge = TextStyle(
    fontSize = GravityAltitudeFontSize.bodyLarge,
    fontWeight = GravityAltitudeFontWeight.regular,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.bodyLarge,
)

/**
 * The only base style with loose letter spacing, so Medium1SemiBoldAllCaps, which sets loose
 * again, ends up with the same values as Medium1Semibold. The AllCaps entries change letter
 * spacing only and leave the characters of the text as given.
 */
val body = TextStyle(
    fontSize = GravityAltitudeFontSize.body,
    fontWeight = GravityAltitudeFontWeight.regular,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.loose,
    lineHeight = GravityAltitudeLineHeight.body,
)

/**
 * Tight spacing, so Small2SemiBoldAllCaps moving it to loose does widen it, unlike the body case
 * above.
 */
val bodySmall = TextStyle(
    fontSize = GravityAltitudeFontSize.bodySmall,
    fontWeight = GravityAltitudeFontWeight.regular,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.tight,
    lineHeight = GravityAltitudeLineHeight.bodySmall,
)

/**
 * The last base style without lineHeightStyle; UtilityLabelMedium wraps it as is and
 * UtilityLabelMediumEmphasized swaps in SemiBold.
 */
val label = TextStyle(
    fontSize = GravityAltitudeFontSize.label,
    fontWeight = GravityAltitudeFontWeight.regular,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.tight,
    lineHeight = GravityAltitudeLineHeight.label,
)

/**
 * The first base style to carry the shared LineHeightStyle and, with button, the only ones using
 * mediumWeight; no enum entry reads it.
 */
val link = TextStyle(
    fontSize = GravityAltitudeFontSize.link,
    fontWeight = GravityAltitudeFontWeight.mediumWeight,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.tight,
    lineHeight = GravityAltitudeLineHeight.link,
    lineHeightStyle = lineHeightStyle
)

/**
 * Wrapped unchanged by UtilityButtonLargeLabel, so its medium weight reaches that entry directly.
 */
val button = TextStyle(
    fontSize = GravityAltitudeFontSize.button,
    fontWeight = GravityAltitudeFontWeight.mediumWeight,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.tight,
    lineHeight = GravityAltitudeLineHeight.button,
    lineHeightStyle = lineHeightStyle
)

/**
 * Unlike button it uses regular weight and normal spacing; UtilityButtonMediumLabel wraps it, and
 * code borrows its font size token.
 */
val buttonSmall = TextStyle(
    fontSize = GravityAltitudeFontSize.buttonSmall,
    fontWeight = GravityAltitudeFontWeight.regular,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.buttonSmall,
    lineHeightStyle = lineHeightStyle
)

/**
 * Its line height token is also used by captionSmall, display, displaySmall, captionLarge,
 * footnote, title and subtitle, which pair it with the captionSmall or smallSubtitle font size
 * rather than the overline size.
 */
val overline = TextStyle(
    fontSize = GravityAltitudeFontSize.overline,
    fontWeight = GravityAltitudeFontWeight.regular,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.overline,
    lineHeightStyle = lineHeightStyle
)

/**
 * Tight spacing is its only difference from display and captionLarge, which use the same size,
 * weight and line height; UtilityLabelTiny wraps it.
 */
val captionSmall = TextStyle(
    fontSize = GravityAltitudeFontSize.captionSmall,
    fontWeight = GravityAltitudeFontWeight.regular,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.tight,
    lineHeight = GravityAltitudeLineHeight.overline,
    lineHeightStyle = lineHeightStyle
)

/**
 * Takes the buttonSmall font size with its own code line height, so editing the buttonSmall size
 * token resizes this style too.
 */
val code = TextStyle(
    fontSize = GravityAltitudeFontSize.buttonSmall,
    fontWeight = GravityAltitudeFontWeight.regular,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.code,
    lineHeightStyle = lineHeightStyle
)

/**
 * Bold smallSubtitle size over the lineHeight16 token; subtitle uses the same size and weight but
 * the overline line height.
 */
val codeSmall = TextStyle(
    fontSize = GravityAltitudeFontSize.smallSubtitle,
    fontWeight = GravityAltitudeFontWeight.bold,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.lineHeight16,
    lineHeightStyle = lineHeightStyle
)

/**
 * Built from exactly the same arguments as captionLarge; the two are separate vals, so editing one
 * leaves the other unchanged.
 */
val display = TextStyle(
    fontSize = GravityAltitudeFontSize.captionSmall,
    fontWeight = GravityAltitudeFontWeight.regular,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.overline,
    lineHeightStyle = lineHeightStyle
)

/**
 * Same arguments as footnote and title: the captionSmall size in bold over the overline line
 * height.
 */
val displaySmall = TextStyle(
    fontSize = GravityAltitudeFontSize.captionSmall,
    fontWeight = GravityAltitudeFontWeight.bold,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.overline,
    lineHeightStyle = lineHeightStyle
)

/**
 * Base of the Small1 entries and NumeralTinyTabular; footnoteSmall repeats its arguments, and hint
 * and subtitleSmall are its bold forms.
 */
val caption = TextStyle(
    fontSize = GravityAltitudeFontSize.caption,
    fontWeight = GravityAltitudeFontWeight.regular,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.caption,
    lineHeightStyle = lineHeightStyle
)

/**
 * Uses the captionSmall font size and matches display argument for argument.
 */
val captionLarge = TextStyle(
    fontSize = GravityAltitudeFontSize.captionSmall,
    fontWeight = GravityAltitudeFontWeight.regular,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.overline,
    lineHeightStyle = lineHeightStyle
)

/**
 * The bold form of captionLarge, and equal in every argument to displaySmall and title.
 */
val footnote = TextStyle(
    fontSize = GravityAltitudeFontSize.captionSmall,
    fontWeight = GravityAltitudeFontWeight.bold,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.overline,
    lineHeightStyle = lineHeightStyle
)

/**
 * Repeats caption's arguments exactly; no enum entry reads it.
 */
val footnoteSmall = TextStyle(
    fontSize = GravityAltitudeFontSize.caption,
    fontWeight = GravityAltitudeFontWeight.regular,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.caption,
    lineHeightStyle = lineHeightStyle
)

/**
 * Caption in bold with normal spacing; subtitleSmall is built from the same arguments.
 */
val hint = TextStyle(
    fontSize = GravityAltitudeFontSize.caption,
    fontWeight = GravityAltitudeFontWeight.bold,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.caption,
    lineHeightStyle = lineHeightStyle
)

/**
 * Has its own size and line height tokens; UtilityLabelSmall wraps it and
 * UtilityLabelSmallEmphasized copies it with SemiBold.
 */
val hintSmall = TextStyle(
    fontSize = GravityAltitudeFontSize.hintSmall,
    fontWeight = GravityAltitudeFontWeight.regular,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.hintSmall,
    lineHeightStyle = lineHeightStyle
)

/**
 * Bold smallSubtitle text over the overline line height, which differs from codeSmall only in the
 * line height token.
 */
val subtitle = TextStyle(
    fontSize = GravityAltitudeFontSize.smallSubtitle,
    fontWeight = GravityAltitudeFontWeight.bold,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.overline,
    lineHeightStyle = lineHeightStyle
)

/**
 * Same arguments as hint; no enum entry reads either.
 */
val subtitleSmall = TextStyle(
    fontSize = GravityAltitudeFontSize.caption,
    fontWeight = GravityAltitudeFontWeight.bold,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.caption,
    lineHeightStyle = lineHeightStyle
)

/**
 * Matches displaySmall and footnote; none of these three is read by the enum.
 */
val title = TextStyle(
    fontSize = GravityAltitudeFontSize.captionSmall,
    fontWeight = GravityAltitudeFontWeight.bold,
    fontFamily = GravityFontFamily,
    letterSpacing = GravityAltitudeLetterSpacing.normal,
    lineHeight = GravityAltitudeLineHeight.overline,
    lineHeightStyle = lineHeightStyle
)

/**
 * The named Altitude styles: a size step (Small1 to Xlarge1) or a role, a weight and an optional
 * underline or all-caps spacing, each built from the styles above.
 */
enum class GravityTextStyle(val style: TextStyle) {
    // Each copy() returns a new TextStyle with only the named fields replaced, keeping the font
    // family and line-height style of its base. Entries without copy hold the base val itself, so
    // HeadingLarge, NumeralLarge and largeTitle refer to one object. Weights here are Compose
    // constants (Normal 400, SemiBold 600, Light 300, ExtraLight 200), not the
    // GravityAltitudeFontWeight tokens, so a Regular entry replaces whatever weight its base set.
    // All entries are built once, when the enum class is first initialized.
    BodyMedium(body),
    BodyMediumEmphasized(body.copy(fontWeight = FontWeight.SemiBold)),
    BodySmall(bodySmall),
    HeadingLarge(largeTitle),
    HeadingSection(smallTitle.copy(fontWeight = FontWeight.SemiBold)),
    Large1ExtraLight(smallTitle.copy(fontWeight = FontWeight.ExtraLight)),
    Large1Light(smallTitle.copy(fontWeight = FontWeight.Light)),
    Large1Regular(smallTitle.copy(fontWeight = FontWeight.Normal)),
    Large1Semibold(smallTitle.copy(fontWeight = FontWeight.SemiBold)),
    Large2ExtraLight(mediumTitle.copy(fontWeight = FontWeight.ExtraLight)),
    Large2Light(mediumTitle.copy(fontWeight = FontWeight.Light)),
    Large2Regular(mediumTitle.copy(fontWeight = FontWeight.Normal)),
    Large2Semibold(mediumTitle.copy(fontWeight = FontWeight.SemiBold)),
    Large3ExtraLight(largeTitle.copy(fontWeight = FontWeight.ExtraLight)),
    Large3Light(largeTitle.copy(fontWeight = FontWeight.Light)),
    Large3Regular(largeTitle.copy(fontWeight = FontWeight.Normal)),
    Large3Semibold(largeTitle.copy(fontWeight = FontWeight.SemiBold)),
    Medium1Regular(body.copy(fontWeight = FontWeight.Normal)),
    Medium1RegularUnderline(body.copy(fontWeight = FontWeight.Normal, textDecoration = underline)),
    Medium1SemiBoldAllCaps(body.copy(fontWeight = FontWeight.SemiBold, letterSpacing = GravityAltitudeLetterSpacing.loose)),
    Medium1Semibold(body.copy(fontWeight = FontWeight.SemiBold)),
    Medium1SemiboldUnderline(body.copy(fontWeight = FontWeight.SemiBold, textDecoration = underline)),
    Medium2ExtraLight(subhead.copy(fontWeight = FontWeight.ExtraLight)),
    Medium2Light(subhead.copy(fontWeight = FontWeight.Light)),
    Medium2LightUnderline(subhead.copy(fontWeight = FontWeight.Light, textDecoration = underline)),
    Medium2Regular(subhead.copy(fontWeight = FontWeight.Normal)),
    Medium2RegularUnderline(subhead.copy(fontWeight = FontWeight.Normal, textDecoration = underline)),
    Medium2Semibold(subhead.copy(fontWeight = FontWeight.SemiBold)),
    Medium2SemiboldUnderline(subhead.copy(fontWeight = FontWeight.SemiBold, textDecoration = underline)),
    Medium3ExtraLight(bodyLarge.copy(fontWeight = FontWeight.ExtraLight)),
    Medium3Light(bodyLarge.copy(fontWeight = FontWeight.Light)),
    Medium3Regular(bodyLarge.copy(fontWeight = FontWeight.Normal)),
    Medium3Semibold(bodyLarge.copy(fontWeight = FontWeight.SemiBold)),
    Medium3SemiboldUnderline(bodyLarge.copy(fontWeight = FontWeight.SemiBold, textDecoration = underline)),
    NumeralLarge(largeTitle),
    NumeralMedium(mediumTitle),
    NumeralSmall(smallTitle),
    NumeralTinyTabular(caption),
    NumeralXLarge(headline),
    Small1Regular(caption.copy(fontWeight = FontWeight.Normal)),
    Small1RegularUnderline(caption.copy(fontWeight = FontWeight.Normal, textDecoration = underline)),
    Small1SemiBold(caption.copy(fontWeight = FontWeight.SemiBold)),
    Small1SemiBoldAllCaps(caption.copy(fontWeight = FontWeight.SemiBold, letterSpacing = GravityAltitudeLetterSpacing.loose)),
    Small1SemiBoldUnderline(caption.copy(fontWeight = FontWeight.SemiBold, textDecoration = underline)),
    Small2Regular(bodySmall.copy(fontWeight = FontWeight.Normal)),
    Small2RegularUnderline(bodySmall.copy(fontWeight = FontWeight.Normal, textDecoration = underline)),
    Small2SemiBold(bodySmall.copy(fontWeight = FontWeight.SemiBold)),
    Small2SemiBoldAllCaps(bodySmall.copy(fontWeight = FontWeight.SemiBold, letterSpacing = GravityAltitudeLetterSpacing.loose)),
    Small2SemiBoldUnderline(bodySmall.copy(fontWeight = FontWeight.SemiBold, textDecoration = underline)),
    UtilityButtonLargeLabel(button),
    UtilityButtonMediumLabel(buttonSmall),
    UtilityLabelMedium(label),
    UtilityLabelMediumEmphasized(label.copy(fontWeight = FontWeight.SemiBold)),
    UtilityLabelSmall(hintSmall),
    UtilityLabelSmallEmphasized(hintSmall.copy(fontWeight = FontWeight.SemiBold)),
    UtilityLabelTiny(captionSmall),
    UtilityTopNavTitle(subhead.copy(fontWeight = FontWeight.SemiBold)),
    Xlarge1ExtraLight(headline.copy(fontWeight = FontWeight.ExtraLight)),
    Xlarge1Light(headline.copy(fontWeight = FontWeight.Light)),
    Xlarge1Regular(headline.copy(fontWeight = FontWeight.Normal)),
    Xlarge1Semibold(headline.copy(fontWeight = FontWeight.SemiBold)),
}
