/*
 * Binds the twenty-one arguments of renderSecureTextField to read-only fields and calls it once a
 * Composer arrives as p1. Compared with the renderTextInputField holder, it drops the three
 * Function3 slots and adds insertMode and an onDone callback. It also places enabled before
 * maxLength rather than after supporting. Each invoke reuses the same captured references, so
 * changed inputs need a new instance.
 */
package com.velberen.gravity.compose.forms

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import com.velberen.gravity.compose.utils.textfield.InsertMode

public class `TextInputKt$$ExternalSyntheticLambda14`(
    private val text: String,
    private val onValueChange: Function1<*, *>,
    private val modifier: Modifier,
    private val label: String,
    private val visualTransformation: VisualTransformation,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions,
    private val formState: FormState,
    private val status: TextInputStatus,
    private val enabled: Boolean,
    private val maxLength: Int?,
    private val trailingAction: TrailingActionData,
    private val placeholder: String,
    private val minLines: Int?,
    private val singleLine: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val insertMode: InsertMode,
    private val onDone: Function0<*>,
    private val first: Int,
    private val second: Int,
    private val third: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Keep the call order as it is: first, second and third are all Int and sit together, and
     * minLines and maxLength are both Int?, so a swap among them would compile. p2 is ignored, and
     * a p1 that is not a Composer throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return renderSecureTextField(
            text,
            onValueChange,
            modifier,
            label,
            visualTransformation,
            keyboardOptions,
            keyboardActions,
            formState,
            status,
            enabled,
            maxLength,
            trailingAction,
            placeholder,
            minLines,
            singleLine,
            interactionSource,
            insertMode,
            onDone,
            first,
            second,
            third,
            p1 as Composer
        )
    }
}
