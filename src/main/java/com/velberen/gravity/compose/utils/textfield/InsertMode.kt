package com.velberen.gravity.compose.utils.textfield

/**
 * Used to define how the value will be inserted in the updateTextField function
 *
 * @values DEFAULT is handled the same way as APPEND_ONLY.
 * @values REPLACE replaces the text starting at the previous cursor with the newly inserted text,
 *   keeping the cursor of the new value.
 * @values APPEND_ONLY doesn't truncate the TextFields original value but adds onto the value that
 *   was partially copy and pasted but won't allow any more than the max number of characters
 *   specified
 */
enum class InsertMode {
  /**
   * Falls into the same branch of applyInsertMode as APPEND_ONLY.
   */
  DEFAULT,
  REPLACE,
  APPEND_ONLY,
}
