/*
 * Builds a Compose AnnotatedString by appending plain text into one shared
 * AnnotatedString.Builder, then decorating spans of that text with clickable links or a semi-bold
 * weight. The link and style calls only annotate the range that findOnce returns for the given
 * text, so that text should be appended first. build turns the accumulated builder into the final
 * string.
 */
package com.velberen.android.identity.fixup.autolinking.ui.inlinelink

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.style.TextDecoration
import com.velberen.gravity.compose.theme.api.fonts.GravityTypography

class DefaultInlineLinkBuilder (
    private val builder: AnnotatedString.Builder = AnnotatedString.Builder(),
    private val colors: LinkColorOptions,
    private val typography: GravityTypography
) : InlineLinkBuilder {

    override fun append(text: String) {
        builder.append(text)
    }

    override fun appendLink(text: String, onClick: () -> Unit) {
        // No text is appended here; when findOnce returns null, the call adds nothing.
        val range = findOnce(builder, text) ?: return

        val link = createLink(text, colors.link(), colors.pressed(), onClick)

        builder.addLink(link, range.first, range.second)
    }

    override fun appendStyled(style: InlineLinkTextStyle) {
        when (style) {
            is InlineLinkTextStyle.SemiBold -> {
                val range = findOnce(builder, style.text) ?: return

                // Only the font weight of the theme's titleSmallSemiBold is taken, so size and
                // color come from the surrounding text.
                val semiBoldStyle = SpanStyle(
                    fontWeight = typography.titleSmallSemiBold().fontWeight
                )

                builder.addStyle(semiBoldStyle, range.first, range.second)
            }
        }
    }

    /**
     * Each call snapshots the builder's current content, so it can be called more than once.
     */
    fun build(): AnnotatedString = builder.toAnnotatedString()

    /**
     * The tag is the link text itself; the normal and pressed styles both keep the underline and
     * differ only in color.
     */
    private fun createLink(text: String, linkedColor: Color, pressColor: Color, onClick: () -> Unit ): LinkAnnotation.Clickable{
        return LinkAnnotation.Clickable(
            tag = text,

            styles = TextLinkStyles(
                style = SpanStyle(
                    color = linkedColor,
                    textDecoration = TextDecoration.Underline
                ),
                pressedStyle = SpanStyle(
                    color = pressColor,
                    textDecoration = TextDecoration.Underline
                )
            ),

            linkInteractionListener = { link ->
                handleLinkClick(onClick, link)
            }
        )
    }

    private companion object {

        /**
         * Invokes the caller's callback; the clicked annotation is passed in but not read.
         */
        fun handleLinkClick(onClick: () -> Unit, link: LinkAnnotation) {
            onClick()
        }
    }
}
