package com.velberen.gravity.compose.utils.textfield

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/** Visual transformation that groups string input by specific characters. */
interface GenericSeparatorVisualTransformation : VisualTransformation {

  /** Is the character a separator? */
  fun isSeparator(char: Char): Boolean

  /** Formats the input */
  fun formatText(text: AnnotatedString): AnnotatedString

  /**
   * Builds the formatted text and an offset mapping that keeps the cursor at the same place of the
   * original un-formatted text, whatever separators the formatting adds, e.g. for phone numbers,
   * ssns, etc.
   *
   * @return a [TransformedText] instance with the formatted text and the [OffsetMapping] that
   *   preserves the cursor location
   */
  override fun filter(text: AnnotatedString): TransformedText {
    val formattedText: AnnotatedString = formatText(text)

    // Entry i is the transformed cursor position after i original characters; the leading 0 covers
    // offset zero. For "12-3" this gives [0, 1, 2, 4].
    val offsetToTransformedIndexMap =
        formattedText.mapIndexedNotNull { index, char -> if (isSeparator(char)) null else index + 1
            }
            .run { listOf(0) + this }

    // Holds the transformed indices of the separators; for "12-3" this is [2].
    val offsetToUnTransformedIndexMap =
        formattedText.mapIndexedNotNull { index, char -> if (isSeparator(char)) index else null }

    return TransformedText(
        text = formattedText,
        offsetMapping =
            object : OffsetMapping {

              /**
               * OffsetToTransformedIndex
               *
               * if offset is a valid index of the offsetToTransformedIndexMap
               * Return the position of the cursor in the transformed text from the
               * offsetToTransformedIndexMap
               *
               * if not return the length of the text that was transformed
               *
               * This is to ensure that the position of the cursor in the original un-transformed
               * text is preserved even after the text is transformed
               */
              override fun originalToTransformed(offset: Int): Int {
                // Offsets beyond the map, or negative ones, put the cursor at the end of the
                // formatted text.
                return if (offset < offsetToTransformedIndexMap.size && offset >= 0) {
                  offsetToTransformedIndexMap[offset]
                } else {
                  formattedText.length
                }
              }

              /**
               * TransformedIndexToOffset
               *
               * Map the position of the transform text offset to the supplied text input seen by
               * the user
               *
               * Subtracts the number of separators placed before the offset, capped at the length
               * of the original text
               */
              override fun transformedToOriginal(offset: Int): Int {
                // Each separator before the offset shifts it back by one; for "12-3" an offset of
                // 4 maps to 3.
                val count: Int =
                    offsetToUnTransformedIndexMap.count { index -> index < offset }
                // The cap keeps the result inside the original text when formatting adds trailing
                // separators.
                return (offset - count).coerceAtMost(text.length)
              }
            },
    )
  }
}
