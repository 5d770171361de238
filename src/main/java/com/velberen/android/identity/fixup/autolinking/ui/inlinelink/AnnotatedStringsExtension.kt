package com.velberen.android.identity.fixup.autolinking.ui.inlinelink

import androidx.compose.ui.text.AnnotatedString

// Returns the start and end offsets of the first occurrence of value, or null if it is absent.
fun AnnotatedString.Builder.findIndexAndLength(value: String): Pair<Int, Int>? {
    val localStrings2 = toAnnotatedString().indexOf(value)

    return when {
        localStrings2 >= 0 -> localStrings2 to localStrings2 + value.length
        else -> null
    }
}
