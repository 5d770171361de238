/*
 * Draws a card title in a scope whose enabled flag is fixed when the scope is built; its
 * constructor is internal, so only this module can create one. CardTitleText first resolves a
 * colour through contentColor. It then draws a single Text, but only when text is non-null, using
 * the caller's style or else titleMedium with font padding included. The resolved colour is both
 * passed to Text and given to setContentColor inside the semantics block.
 */
package com.velberen.gravity.compose.card.scopes

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

import com.velberen.compose.test.tag.testTag
import com.velberen.gravity.compose.theme.GravityTheme
import com.velberen.gravity.compose.utils.extensions.setContentColor

/**
 * A small wrapper around [Text] that provides a default style for the title
 */
class CardTitleTextScope internal constructor(
    private val isEnabled: Boolean = true,
) {

    @Composable
    fun CardTitleText(
        modifier: Modifier = Modifier,
        text: String? = null,
        style: TextStyle? = null,
        color: Color? = null,
    ) {
        val contentColor = contentColor(isEnabled, color)

        // A null text draws nothing, while an empty string still emits a tagged Text node.
        if (text != null) {
            // A caller-supplied style replaces the theme style entirely, including the
            // font-padding setting.
            val textStyle = style ?: GravityTheme.typography.textStyles.titleMedium.copy(
                platformStyle = PlatformTextStyle(includeFontPadding = true),
            )

            Text(
                modifier = modifier
                    .testTag("Card title text")
                    .semantics { setContentColor(contentColor) },
                text = text,
                style = textStyle,
                color = contentColor,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }

    @Composable
    private fun contentColor(
        enabled: Boolean,
        color: Color?,
    ): Color {
        // The disabled state ignores any caller colour: with isEnabled false and color Red, the
        // result is still textAndIconDisabled. When enabled, a null color falls back to
        // textAndIconDefault.
        return if (enabled) color ?: Color(GravityTheme.colors.textAndIcon.textAndIconDefault)
        else Color(GravityTheme.colors.textAndIcon.textAndIconDisabled)
    }
}
