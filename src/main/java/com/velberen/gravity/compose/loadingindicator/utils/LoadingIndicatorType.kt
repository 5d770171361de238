/*
 * Whether an indicator shows open-ended or measured progress; the info class defaults to
 * INDETERMINATE.
 */
package com.velberen.gravity.compose.loadingindicator.utils

enum class LoadingIndicatorType {
    INDETERMINATE,

    DETERMINATE
}
