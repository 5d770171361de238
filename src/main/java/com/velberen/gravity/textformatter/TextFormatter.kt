/*
 * Formats strings by pouring input characters into a mask, filling each mask slot in turn and
 * copying the separator characters between slots. format runs normalizeInput, then formatText,
 * then drops styling and returns plain text. PhoneNumber keeps only digits and uses a ten-slot
 * dashed mask. Masked can either stop after the last input character or show the rest of the mask
 * in a highlight colour.
 */
package com.velberen.gravity.textformatter

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import com.velberen.gravity.compose.theme.GravityTheme
import com.velberen.gravity.compose.utils.textfield.GenericSeparatorVisualTransformation
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

interface TextFormatter : GenericSeparatorVisualTransformation {

    fun format(input: String): String = formatText(AnnotatedString(normalizeInput(input))).text

    fun normalizeInput(input: String) = input

    class PhoneNumber(
        shouldHighlight: Boolean = false,
        highlightColor: Color = Color.Unspecified, // Default color, but can be overridden
    ) : Masked(
        mask = "000-000-0000",
        maskChars = arrayOf('0').toImmutableList(),
        showHighlight = shouldHighlight,
        highlightColor = highlightColor,
    ) {
        /**
         * Strips everything but digits before masking, e.g. "(555) 123" becomes "555123".
         */
        override fun normalizeInput(input: String): String = input.filter(Char::isDigit)

        /**
         * Only the highlight settings are compared, because every PhoneNumber is built with the
         * same mask.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is PhoneNumber) {
                return false
            }

            return showHighlight == other.showHighlight &&
                    highlightColor == other.highlightColor
        }

        override fun hashCode(): Int = showHighlight.hashCode() * 31 + highlightColor.hashCode()

        companion object {
            // Composable because it reads the theme colour; highlighting still stays off, as
            // shouldHighlight keeps its false default.
            @Composable
            fun createDefault() = PhoneNumber(highlightColor = GravityTheme.colors.content.onSurface)
        }
    }

    open class Masked(
        @JvmField var mask: String,
        @JvmField var maskChars: ImmutableList<Char>,
        val showHighlight: Boolean,
        val highlightColor: Color,
    ) : TextFormatter {

        /**
         * For "000-000-0000" with mask char '0' this is 10.
         */
        val maskCount = mask.count { it in maskChars }

        /**
         * The mask with every mask character removed, leaving only the separator characters.
         */
        private val separatorChars = mask.replace(
            maskChars.joinToString(separator = "|").toRegex(),
            "",
        )

        /**
         * With "000-000-0000" and text "5551", the loop appends 5, 5, 5, the dash, then 1 and
         * stops, giving "555-1".
         */
        override fun formatText(text: AnnotatedString): AnnotatedString = buildAnnotatedString {
            var spaceIndex = 0
            // Empty text yields an empty result rather than the bare mask.
            if (text.isNotEmpty()) {
                for (i in mask.indices) {
                    if (mask[i] in maskChars && spaceIndex < text.length) {
                        append(text[spaceIndex])
                        spaceIndex++
                        if (spaceIndex == text.length) {
                            // With highlight on, the loop continues, and since spaceIndex now
                            // equals the length, the remaining mask "00-0000" is appended in
                            // highlightColor.
                            if (showHighlight) {
                                pushStyle(SpanStyle(color = highlightColor))
                            } else {
                                break
                            }
                        }
                    } else {
                        append(mask[i])
                    }
                }

                // Characters beyond the mask's slots are appended unformatted, e.g. eleven digits
                // give "555-123-4567" followed by the last digit.
                if (spaceIndex < text.length) {
                    append(text.subSequence(spaceIndex, text.length).toString())
                }
            }
        }

        /**
         * For the phone mask, separatorChars is "--", so only '-' counts as a separator.
         */
        override fun isSeparator(char: Char) = char in separatorChars

        override fun equals(other: Any?): Boolean {
            if (other !is Masked) {
                return false
            }

            return mask == other.mask &&
                    maskChars == other.maskChars &&
                    showHighlight == other.showHighlight &&
                    highlightColor == other.highlightColor
        }

        /**
         * Combines the fields with the usual 31 multiplier; the two derived values are computed
         * from mask and maskChars at construction.
         */
        override fun hashCode(): Int {
            var result = showHighlight.hashCode()
            result = 31 * result + maskCount
            result = 31 * result + mask.hashCode()
            result = 31 * result + maskChars.hashCode()
            result = 31 * result + highlightColor.hashCode()
            result = 31 * result + separatorChars.hashCode()
            return result
        }

        companion object
    }
}
