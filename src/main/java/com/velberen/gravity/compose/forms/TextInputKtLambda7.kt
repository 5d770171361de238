/*
 * Captures every argument of a text-input layout call so that the call can be repeated later as a
 * (Composer, Int) function. The constructor copies each argument into a read-only private field of
 * the same name. invoke then passes all of them, in constructor order, to
 * TextInputKt.renderTextInputFieldLayout along with the Composer it receives. Nothing is
 * reassigned, so repeated calls on one instance render with the same values, and new inputs need a
 * new instance.
 */
package com.velberen.gravity.compose.forms

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import com.velberen.gravity.compose.utils.textfield.InsertMode
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * Instances can be passed to any API that expects a Function2<Composer, Int, Unit>, but the Int
 * such a caller supplies is ignored.
 */
class TextInputKtLambda7(
    text: String,
    onValueChange: Function1<String, Unit>,
    modifier: Modifier,
    placeholder: String,
    visualTransformation: VisualTransformation,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    formState: FormState,
    status: TextInputStatus,
    maxLength: Int?,
    trailingActionData: TrailingActionData,
    supportingText: String?,
    leadingIcon: Function3<Any?, Composer, Int, Unit>?,
    trailingIcon: Function3<Any?, Composer, Int, Unit>?,
    decoration: Function3<Any?, Composer, Int, Unit>?,
    enabled: Boolean,
    lines: Int?,
    readOnly: Boolean,
    interactionSource: MutableInteractionSource?,
    insertMode: InsertMode,
    onClick: Function0<Unit>?,
    changed: Int,
    changed1: Int,
    changed2: Int,
    changed3: Int
) : Function2<Composer, Int, Unit> {

    private val text: String = text
    private val onValueChange: Function1<String, Unit> = onValueChange
    private val modifier: Modifier = modifier
    private val placeholder: String = placeholder
    private val visualTransformation: VisualTransformation = visualTransformation
    private val keyboardOptions: KeyboardOptions = keyboardOptions
    private val keyboardActions: KeyboardActions = keyboardActions
    private val formState: FormState = formState
    private val status: TextInputStatus = status
    private val maxLength: Int? = maxLength
    private val trailingActionData: TrailingActionData = trailingActionData
    private val supportingText: String? = supportingText
    private val leadingIcon: Function3<Any?, Composer, Int, Unit>? = leadingIcon
    private val trailingIcon: Function3<Any?, Composer, Int, Unit>? = trailingIcon
    private val decoration: Function3<Any?, Composer, Int, Unit>? = decoration
    private val enabled: Boolean = enabled
    private val lines: Int? = lines
    private val readOnly: Boolean = readOnly
    private val interactionSource: MutableInteractionSource? = interactionSource
    private val insertMode: InsertMode = insertMode
    private val onClick: Function0<Unit>? = onClick
    /**
     * These four values are fixed at construction and passed as the last Int arguments on every
     * call, whatever Int invoke receives.
     */
    private val changed: Int = changed
    private val changed1: Int = changed1
    private val changed2: Int = changed2
    private val changed3: Int = changed3

    override fun invoke(composer: Composer, n: Int) {
        // The arguments are positional, so their order must match renderTextInputFieldLayout
        // exactly. Swapping same-typed neighbours, such as text and placeholder, the three
        // Function3 slots or the four changed values, would still compile but pass the wrong
        // values.
        TextInputKt.renderTextInputFieldLayout(this.text, this.onValueChange, this.modifier, this.placeholder, this.visualTransformation, this.keyboardOptions, this.keyboardActions, this.formState, this.status, this.maxLength, this.trailingActionData, this.supportingText, this.leadingIcon, this.trailingIcon, this.decoration, this.enabled, this.lines, this.readOnly, this.interactionSource, this.insertMode, this.onClick, this.changed, this.changed1, this.changed2, this.changed3, composer)
    }
}
