package com.velberen.credittracker.shared.ui.components.form

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/** Shows a currency answer behind its currency sign; the answer itself stays the plain digits. */
class CurrencyVisualTransformation(private val prefix: String) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val mapping = object : OffsetMapping {
            // Every offset moves right by the prefix's length: with "$", offset 3 of the digits
            // shows at 4.
            override fun originalToTransformed(offset: Int): Int = offset + prefix.length

            // Clamped so that a caret inside the prefix maps to 0 and never goes past the end of
            // the digits.
            override fun transformedToOriginal(offset: Int): Int =
                (offset - prefix.length).coerceIn(0, text.length)
        }
        return TransformedText(AnnotatedString(prefix) + text, mapping)
    }
}
