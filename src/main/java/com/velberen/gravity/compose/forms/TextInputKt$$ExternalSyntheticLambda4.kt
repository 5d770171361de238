/*
 * Binds the fifteen arguments of renderInsertField, including an insert mode and an onDone
 * callback, and calls it once a Composer arrives as p1. Unlike the other text-field holders,
 * interactionSource comes third, right after onValueChange, in both the fields and the call. Each
 * invoke reuses the same captured references, so changed text or callbacks need a new instance.
 */
package com.velberen.gravity.compose.forms

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import com.velberen.gravity.compose.utils.textfield.InsertMode

public class `TextInputKt$$ExternalSyntheticLambda4`(
    private val text: String,
    private val onValueChange: Function1<*, *>,
    private val interactionSource: MutableInteractionSource,
    private val modifier: Modifier,
    private val label: String,
    private val visualTransformation: VisualTransformation,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions,
    private val formState: FormState,
    private val maxLength: Int?,
    private val insertMode: InsertMode,
    private val onDone: Function0<*>,
    private val first: Int,
    private val second: Int,
    private val third: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * The order must match renderInsertField: first, second and third share the Int type and would
     * still compile if swapped. p2 is ignored, and the Composer cast throws on any other p1.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return renderInsertField(
            text,
            onValueChange,
            interactionSource,
            modifier,
            label,
            visualTransformation,
            keyboardOptions,
            keyboardActions,
            formState,
            maxLength,
            insertMode,
            onDone,
            first,
            second,
            third,
            p1 as Composer
        )
    }
}
