/*
 * Null-tolerant Editable helpers: a null Editable reads as an empty string or as zero length.
 */
package com.velberen.gravity.verificationinput.utils

import android.text.Editable

internal fun Editable?.toStringOrEmpty(): String {
    return this?.toString() ?: ""
}

internal fun Editable?.lengthOrZero(): Int {
    return this?.length ?: 0
}
