/*
 * Binds the twenty-two arguments of renderTextInputField to read-only fields, so that call becomes
 * a Function2 that only needs the Composer. Each call to invoke passes the same references given
 * at construction, so new text, state or callbacks need a new instance. The nullable maxLength and
 * minLines are passed through as they are, including null. The three integers first, second and
 * third come after every other value, and the Composer is added after them.
 */
package com.velberen.gravity.compose.forms

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

/**
 * content, leading and supporting are held as star-projected Function3 values, so nothing here
 * checks the types of their parameters or results.
 */
public class `TextInputKt$$ExternalSyntheticLambda12`(
    private val text: String,
    private val onValueChange: Function1<*, *>,
    private val modifier: Modifier,
    private val label: String,
    private val visualTransformation: VisualTransformation,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions,
    private val formState: FormState,
    private val status: TextInputStatus,
    private val maxLength: Int?,
    private val trailingAction: TrailingActionData,
    private val placeholder: String,
    private val content: Function3<*, *, *, *>,
    private val leading: Function3<*, *, *, *>,
    private val supporting: Function3<*, *, *, *>,
    private val enabled: Boolean,
    private val minLines: Int?,
    private val singleLine: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val first: Int,
    private val second: Int,
    private val third: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * The argument order must match renderTextInputField exactly: the three Function3 slots share
     * a type, and so do first, second and third, so a swap among them would still compile. p1 is
     * cast to the Composer and passed last; p2 is ignored.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return renderTextInputField(
            text,
            onValueChange,
            modifier,
            label,
            visualTransformation,
            keyboardOptions,
            keyboardActions,
            formState,
            status,
            maxLength,
            trailingAction,
            placeholder,
            content,
            leading,
            supporting,
            enabled,
            minLines,
            singleLine,
            interactionSource,
            first,
            second,
            third,
            p1 as Composer
        )
    }
}
