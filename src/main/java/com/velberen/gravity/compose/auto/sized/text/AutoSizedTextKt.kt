/*
 * Renders a plain String or an AnnotatedString with Material3 Text at a font size read from a
 * remembered AutoSizedTextState rather than directly from the caller's style. Every text layout
 * result is handed, together with that state, to a remembered layout delegate built from the
 * style's font size, the two font size parameters, stepSize and the onTextLayout callback. A
 * drawWithContent wrapper holds back painting until the state reports it is measured. The two
 * functions differ only in the text type they accept.
 */
package com.velberen.gravity.compose.auto.sized.text

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.velberen.gravity.compose.auto.sized.text.delegate.rememberAutoSizedTextLayoutDelegate

/**
 * Plain-string entry point; minFontSize must be given, while maxFontSize defaults to 1.sp.
 */
@Composable
public fun AutoSizedText(
    text: String,
    minFontSize: TextUnit,
    modifier: Modifier = Modifier,
    stepSize: Double? = null,
    maxFontSize: TextUnit = 1.sp,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = LocalTextStyle.current,
    color: Color? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    align: TextAlign? = null,
    softWrap: Boolean = true,
    onTextLayout: (AutoSizedTextState) -> Unit = {},
) {
    // Remember what is needed to control the auto sized text
    val textMeasure = rememberTextMeasurer()
    // The arguments are passed as written: style.fontSize as maxSize, minFontSize as defaultSize,
    // maxFontSize as minSize, and stepSize, which may be null, as scaleFactor.
    val autoSizedTextLayoutDelegate = rememberAutoSizedTextLayoutDelegate(
        maxSize = style.fontSize,
        defaultSize = minFontSize,
        minSize = maxFontSize,
        scaleFactor = stepSize,
        onStateChanged = onTextLayout
    )
    // A new state is created whenever an input that affects the layout changes
    val autoSizedTextState = remember(
        text, overflow, style, maxLines, minLines, align, softWrap, autoSizedTextLayoutDelegate
    ) {
        // The state starts from the caller's style and the shared measurer, so changing any key,
        // the delegate included, replaces the state object and drops whatever it held for the
        // previous inputs.
        AutoSizedTextState(style, textMeasure)
    }

    // Create the derived values for the text
    val currentStyle = autoSizedTextState.currentTextStyle
    // This local shadows the parameter; a null color falls back to the style's own color.
    val color = color ?: style.color
    // The caller's modifier chain is kept, and the draw block is appended after it.
    val modifier =
        modifier
            .drawWithContent {
                // Draw only once the state is ready
                if (autoSizedTextState.isMeasured) {
                    // The check runs in the draw phase, so nothing is painted until the state sets
                    // isMeasured; layout still happens, so the text takes up space while
                    // invisible.
                    drawContent()
                }
            }

    // Both fontSize and style come from the state's currentTextStyle, so they agree. Each layout
    // result goes to the delegate along with the current state.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = autoSizedTextState.currentTextStyle.fontSize,
        maxLines = maxLines,
        overflow = overflow,
        softWrap = softWrap,
        textAlign = align,
        onTextLayout = {
            autoSizedTextLayoutDelegate.onTextLayout(autoSizedTextState, it)
        },
        style = currentStyle
    )
}

/**
 * Same pipeline as AutoSizedText, but it takes an AnnotatedString so its span styles reach Text.
 */
@Composable
public fun AutoSizedAnnotatedText(
    string: AnnotatedString,
    minFontSize: TextUnit,
    modifier: Modifier = Modifier,
    stepSize: Double? = null,
    maxFontSize: TextUnit = 1.sp,
    overflow: TextOverflow = TextOverflow.Clip,
    style: TextStyle = LocalTextStyle.current,
    color: Color? = null,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    align: TextAlign? = null,
    softWrap: Boolean = true,
    onTextLayout: (AutoSizedTextState) -> Unit = {},
) {
    // Remember what is needed to control the auto sized text
    val textMeasure = rememberTextMeasurer()
    // Same argument wiring as the plain-string version.
    val autoSizedTextLayoutDelegate = rememberAutoSizedTextLayoutDelegate(
        maxSize = style.fontSize,
        defaultSize = minFontSize,
        minSize = maxFontSize,
        scaleFactor = stepSize,
        onStateChanged = onTextLayout
    )
    // A new state is created whenever an input that affects the layout changes
    val autoSizedTextState = remember(
        string, overflow, style, maxLines, minLines, align, softWrap, autoSizedTextLayoutDelegate
    ) {
        // Keyed on the annotated string, so changing its spans also rebuilds the state.
        AutoSizedTextState(style, textMeasure)
    }

    // Create the derived values for the text
    val currentStyle = autoSizedTextState.currentTextStyle
    val color = color ?: style.color
    val modifier =
        modifier
            .drawWithContent {
                // Draw only once the state is ready
                if (autoSizedTextState.isMeasured) {
                    drawContent()
                }
            }

    // Layout results go to the delegate here just as in AutoSizedText.
    Text(
        text = string,
        modifier = modifier,
        color = color,
        fontSize = autoSizedTextState.currentTextStyle.fontSize,
        maxLines = maxLines,
        overflow = overflow,
        softWrap = softWrap,
        textAlign = align,
        onTextLayout = {
            autoSizedTextLayoutDelegate.onTextLayout(autoSizedTextState, it)
        },
        style = currentStyle
    )
}
