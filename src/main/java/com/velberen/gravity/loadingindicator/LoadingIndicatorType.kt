/*
 * Chooses whether the overlay shows an open-ended spinner or a progress value.
 */
package com.velberen.gravity.loadingindicator

enum class LoadingIndicatorType {
  INDETERMINATE, DETERMINATE
}
