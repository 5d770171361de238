/*
 * Builds the text style for an inline link by taking the theme typography for its size and
 * recoloring it with the theme link color for its style. inlineLinkTextStyle is the only public
 * function, and styleWrite and sizeTextStyle are theme lookups read during composition. The
 * file-level hashState and toggleState counters are advanced modulo 128 on these calls and affect
 * no returned value.
 */
package com.velberen.android.identity.fixup.autolinking.ui.inlinelink

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.velberen.gravity.compose.theme.GravityTheme

private var hashState = 0
private var toggleState = 1

@Composable
fun inlineLinkTextStyle(
    style: InlineLinkStyle,
    size: InlineLinkSize
): TextStyle {
    val n2 = 2 % 2
    val a2 = toggleState + 1
    hashState = a2 % 128
    val a3 = a2 % 2
    // copy keeps every property of the size's style and replaces only its color.
    val textStyle = sizeTextStyle(size).copy(color = styleWrite(style))
    val a4 = hashState + 99
    toggleState = a4 % 128
    val a5 = a4 % 2
    return textStyle
}

@Composable
private fun styleWrite(style: InlineLinkStyle): Color {
    val n2 = 2 % 2
    // The when lists only Secondary, so every call yields the theme's secondary link color.
    return when (style) {
        InlineLinkStyle.Secondary -> {
            val a2 = hashState + 55
            toggleState = a2 % 128
            val a3 = a2 % 2
            val color = GravityTheme.colors.link.secondary
            val a4 = toggleState + 49
            hashState = a4 % 128
            val a5 = a4 % 2
            color
        }
    }
}

@Composable
private fun sizeTextStyle(size: InlineLinkSize): TextStyle {
    val n2 = 2 % 2
    // TINY, SMALL and MEDIUM each map to the matching theme link typography entry; because this
    // when is an expression it must stay exhaustive, so a new size has to be added here for the
    // code to compile.
    return when (size) {
        InlineLinkSize.TINY -> GravityTheme.typography.link.tiny
        InlineLinkSize.SMALL -> {
            val a2 = hashState + 71
            toggleState = a2 % 128
            val a3 = a2 % 2
            val n = GravityTheme.typography.link.small
            val a4 = toggleState + 27
            hashState = a4 % 128
            val a5 = a4 % 2
            n
        }
        InlineLinkSize.MEDIUM -> {
            val a2 = hashState + 71
            toggleState = a2 % 128
            val a3 = a2 % 2
            GravityTheme.typography.link.medium
        }
    }
}
