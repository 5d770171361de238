/*
 * Renders inline link text: the caller's content lambda fills a builder seeded with style-based
 * link colors and theme typography. The builder's result is then drawn by a Material 3 Text, whose
 * style is picked from the link style and size.
 */
package com.velberen.android.identity.fixup.autolinking.ui.inlinelink

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.velberen.gravity.compose.theme.GravityTheme

@Composable
fun InlineLink(
    modifier: Modifier = Modifier,
    style: InlineLinkStyle = InlineLinkStyle.Secondary,
    size: InlineLinkSize? = InlineLinkSize.SMALL,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    textAlign: TextAlign? = null,
    softWrap: Boolean = true,
    content: (InlineLinkBuilder) -> Unit = {}
) {
    val colorOverrides = linkColorOptions(style = style)
    val typography = GravityTheme.typography
    val gravityInlineLinkBuilder =
        DefaultInlineLinkBuilder(colorOverrides = colorOverrides, fallBackTypography = typography)
    // Merging descendants lets accessibility services read the whole text, links included, as one
    // node; the empty block adds no further properties.
    val finalModifier = (modifier).semantics(mergeDescendants = true) {}

    val textStyle: TextStyle = textStyleFor(linkStyle = style, linkSize = size)

    // Content must run before linkClick so the builder already holds everything the caller
    // appended; with the default empty lambda nothing is added.
    content(gravityInlineLinkBuilder)
    val styledTextToRender = gravityInlineLinkBuilder.linkClick()

    Text(
        text = styledTextToRender,
        modifier = finalModifier,
        style = textStyle,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        textAlign = textAlign
    )
}
