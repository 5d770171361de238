@file:JvmName("InsertModeKt")

package com.velberen.gravity.compose.utils.textfield

import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.math.min

/** Custom TextRangeSaver so that the cursor location is preserved when the composable recomposes */
internal val TextRangeSaver =
    Saver<TextRange, Any>(
        save = { listOf(save(it.start), save(it.end)) },
        restore = {
          val list = it as List<Any?>
          TextRange((list[0] as Int?)!!, (list[1] as Int?)!!)
        },
    )

/**
 * Custom TextRangeSaver so that the IME composition is preserved when the composable recomposes
 */
internal val TextRangeListSaver =
    Saver<TextRange?, ArrayList<Int?>>(
        save = { arrayListOf(it?.start, it?.end) },
        restore = {
          if (it[0] != null && it[1] != null) TextRange(it[0]!!, it[1]!!) else null
        },
    )

/**
 * Trims a value that goes past maxLength according to mode, reports the trimmed text through
 * onValueChange, and returns the selection and composition to keep. Text within maxLength is
 * passed through unchanged.
 */
internal fun applyInsertMode(
    mode: InsertMode,
    value: TextFieldValue,
    input: TextFieldValue,
    maxLength: Int,
    onValueChange: (String) -> Unit,
): Pair<TextRange, TextRange?> {

  /** Access the value from the TextFieldValue */
  val newCursorText = value.text
  /** Default selection from the value returned */
  var adjustedSelection = value.selection
  var textToEmit = value.text

  if (newCursorText.length > maxLength) {
    textToEmit =
        when (mode) {
          InsertMode.REPLACE -> {

            /** Input that has been added since the last recomposition */
            val copiedLength = adjustedSelection.end - input.selection.start

            /** if the end of the input value is greater than the text length take the length */
            val range =
                input.selection.start until
                    // Capped at the text length so replaceRange stays in bounds.
                    min(adjustedSelection.end + copiedLength, newCursorText.length)

            val replacement =
                (newCursorText).substring(
                    input.selection.start,
                    (input.selection.start + copiedLength),
                )

            newCursorText.replaceRange(range, replacement)
          }

          else -> {

            // The room left before maxLength, measured against the previous text.
            val copiedLength = maxLength - input.text.length

            // With no room left, the previous text and selection are kept and the new input is
            // discarded.
            if (copiedLength > 0) {

              /** Input that has been added since the last recomposition */
              val range = input.selection.start until adjustedSelection.end

              val replacement =
                  (newCursorText).substring(
                      input.selection.start,
                      (input.selection.start + copiedLength),
                  )

              newCursorText.replaceRange(range, replacement).apply {
                // Moves the cursor to just after the characters that were kept.
                adjustedSelection =
                    TextRange(
                        input.selection.start + copiedLength,
                        input.selection.end + copiedLength,
                    )
              }
            } else {
              adjustedSelection = input.selection
              input.text
            }
          }
        }
            .let { it.substring(0 until min(maxLength, it.length)) }
  }

  /** Send the new updated text back to the onValueChange function */
  onValueChange(textToEmit)
  /** Return the adjusted selection together with the composition of the value */
  return adjustedSelection to value.composition
}

/**
 * Identity helper, so each range bound is stored as a plain Int in the saved list.
 */
private fun <T> save(value: T): T = value
