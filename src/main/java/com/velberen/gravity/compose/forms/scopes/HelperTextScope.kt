/*
 * Draws a HelperText from per-call arguments, falling back to the error, enabled and type settings
 * fixed when the scope was built whenever an argument is left null. Both composables pass their
 * arguments through the same way, so equal input gives the same HelperText.
 */
package com.velberen.gravity.compose.forms.scopes

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import com.velberen.gravity.compose.forms.HelperTextType
import com.velberen.gravity.compose.forms.HelperText

/**
 * The constructor is internal, so only this module creates scopes; isError defaults to false and
 * type to NEUTRAL.
 */
class HelperTextScope internal constructor(
    private val isError: Boolean = false,
    private val isEnabled: Boolean,
    private val type: HelperTextType = HelperTextType.NEUTRAL
) {

    private val onValueChange: ((String?) -> Unit)? = null

    @Composable
    fun composeHelperText(
        modifier: Modifier = Modifier,
        text: String? = null,
        annotatedText: AnnotatedString? = null,
        semantics: String? = null,
        isError: Boolean? = null,
        isEnabled: Boolean? = null,
        type: HelperTextType? = null,
    ){
        // Example: a scope built with isError false and a call passing isError true gives
        // emphasized true, while passing null keeps false; isEnabled drives colored.
        HelperText(
            modifier = modifier,
            text = text,
            annotatedText = annotatedText,
            contentDescription = semantics,
            emphasized = isError ?: this.isError,
            colored = isEnabled ?: this.isEnabled,
            type = type ?: this.type,
        )
        onValueChange?.invoke(text)
    }


    @Composable
    fun composeHelperTextKeyed(
        modifier: Modifier = Modifier,
        text: String? = null,
        annotatedText: AnnotatedString? = null,
        semantics: String? = null,
        isError: Boolean? = null,
        isEnabled: Boolean? = null,
        type: HelperTextType? = null,
    ){
        // Same mapping and fallbacks as composeHelperText.
        HelperText(
            modifier = modifier,
            text = text,
            annotatedText = annotatedText,
            contentDescription = semantics,
            emphasized = isError ?: this.isError,
            colored = isEnabled ?: this.isEnabled,
            type = type ?: this.type,
        )
        onValueChange?.invoke(text)
    }
}
