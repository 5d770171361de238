/*
 * Renders one number or currency form question as a labelled outlined text field with an optional
 * error row, and passes each digits-only edit to a FormQuestionDecorator and to the screen's
 * ComponentViewListener. renderInputComponent builds the decorator from the FormQuestion and keeps
 * the raw digits in remembered state. Every edit goes through onInputChanged, which updates that
 * state, then the decorator's answer, then notifies the listener. The field's error flag, its
 * semantics and the error row all read the decorator's error message on each composition. The
 * Column's test tag comes from decodeString, which moves a shared CipherState through reflectively
 * looked-up methods whose names methodName builds from a delta table.
 */
package com.velberen.credittracker.shared.ui.components.form

import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.velberen.credittracker.api.model.page.form.FormQuestion
import com.velberen.credittracker.api.model.page.form.InputType
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.ComponentAction
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.velberen.credittracker.shared.ui.decorator.form.FormQuestionDecorator
import com.velberen.credittracker.shared.ui.decorator.form.InputConfigDecorator
import com.velberen.credittracker.shared.ui.view.modifer.autoScrollFocus
import com.velberen.gravity.icons.R as IconsR
import com.velberen.gravity.primitives.R as PrimitivesR
import java.lang.reflect.Method
import cipher.CipherState
import cipher.MethodResolver

/**
 * Byte deltas that methodName adds one after another to build each name byte.
 */
private val methodNameBytes = byteArrayOf()
/**
 * CIPHER_LONG, CIPHER_INT and CIPHER_CHAR are each XORed with CIPHER_MASK inside decodeString's
 * output step, so together they act as one fixed mask on every output character.
 */
private const val CIPHER_LONG = -2211835783358727520L
private const val CIPHER_INT = -1516785231
private const val CIPHER_CHAR = '\ubaa0'
private const val CIPHER_MASK = -0x1eb204ed18984560L

@Composable
fun renderInputComponent(modifier: Modifier = Modifier, data: ComponentData) {
    // The unchecked cast throws ClassCastException when the component is not a FormQuestion.
    val formQuestion = data.component as FormQuestion
    val listener = data.listener

    // Keyed on formQuestion, so a new question instance builds a new decorator, while
    // recompositions for the same question reuse the one that already holds the applied answer.
    val validateConfig = remember(formQuestion) {
        FormQuestionDecorator.fromQuestion(formQuestion)
    }

    // remember has no key here, so the initial value is read only on first composition and later
    // changes to initialValue do not reset the typed text; a null initialValue starts the field
    // empty.
    val inputText = remember {
        mutableStateOf(validateConfig.getInputConfig().initialValue?.toString() ?: "")
    }

    // Only CURRENCY gets a display transformation, rebuilt when currencyType changes; a null
    // currencyType is passed as an empty string, and the stored text stays plain digits either
    // way.
    val visualTransformation = if (validateConfig.getInputConfig().type == InputType.CURRENCY) {
        remember(validateConfig.getInputConfig().currencyType) {
            CurrencyVisualTransformation(validateConfig.getInputConfig().currencyType.orEmpty())
        }
    } else {
        VisualTransformation.None
    }

    // Both input types map to the number keyboard. Because this when is used as a value, it must
    // cover every InputType, so a new type will not compile until it is handled here.
    // ImeAction.Next sends the keyboard action on to the next field.
    val keyboardOptions = KeyboardOptions(
        keyboardType = when (validateConfig.getInputConfig().type) {
            InputType.CURRENCY, InputType.NUMBER -> KeyboardType.Number
        },
        imeAction = ImeAction.Next,
    )

    // intern() makes the tag share the JVM's canonical instance of that string.
    Column(
        modifier = modifier
            .testTag(
                decodeString(
                    charArrayOf(),
                    (33272 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                    charArrayOf(),
                    (ViewConfiguration.getTouchSlop() shr 8) + 1606538235,
                    charArrayOf()
                ).intern()
            )
            .fillMaxWidth()
            .autoScrollFocus(data.autoScrollFocus),
        Arrangement.Top,
        Alignment.Start
    ) {
        // A null label shows as empty text rather than hiding the Text.
        Text(
            text = validateConfig.label.orEmpty()
        )

        // The field shows inputText, which holds only digits, so formatting from the visual
        // transformation never feeds back into the stored value or the answer.
        OutlinedTextField(
            value = inputText.value,
            onValueChange = {
                onInputChanged(inputText, validateConfig, listener, it)
            },
            modifier = Modifier
                .semantics(mergeDescendants = true) {
                    // mergeDescendants makes the label and any error part of one accessibility
                    // node for the whole field.
                    applySemantics(validateConfig)
                }
                .fillMaxWidth()
                .padding(top = 4.dp),
            isError = validateConfig.getErrorMessage() != null,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = colorResource(id = PrimitivesR.color.cds_input_focused_border),
                unfocusedBorderColor = colorResource(id = PrimitivesR.color.cds_input_border),
                errorBorderColor = colorResource(id = PrimitivesR.color.cds_input_error_border),
                textColor = colorResource(id = PrimitivesR.color.cds_global_text_primary),
                cursorColor = colorResource(id = PrimitivesR.color.cds_global_text_primary)
            ),
            placeholder = {
                Text(
                    text = validateConfig.getInputConfig().placeholderText.orEmpty()
                )
            }
        )

        // The error row exists only while the decorator reports a message, matching the isError
        // flag above.
        validateConfig.getErrorMessage()?.let {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon's contentDescription is null because the Text beside it and the field's
                // error semantics already carry the message.
                Image(
                    modifier = Modifier
                        .size(16.dp, 18.dp)
                        .padding(top = 4.dp, end = 2.dp),
                    painter = painterResource(id = IconsR.drawable.iconsDrawableResource),
                    colorFilter = ColorFilter.tint(
                        color = colorResource(id = PrimitivesR.color.cds_global_text_primary)
                    ),
                    contentDescription = null
                )
                Text(
                    text = it,
                    color = colorResource(id = PrimitivesR.color.cds_global_text_primary)
                )
            }
        }
    }
}

/**
 * Sets the field's description from the label (empty when null) and marks an error only when a
 * message exists, so a valid field has no error semantics.
 */
private fun SemanticsPropertyReceiver.applySemantics(validateConfig: FormQuestionDecorator) {
    contentDescription = validateConfig.label.orEmpty()
    if (validateConfig.getErrorMessage() != null) {
        error(validateConfig.getErrorMessage().orEmpty())
    }
}

/**
 * Strips every non-digit from the edit; for example "1,2a3" becomes "123".
 */
private fun onInputChanged(
    inputText: MutableState<String>,
    validateConfig: FormQuestionDecorator,
    listener: ComponentViewListener,
    newText: String
) {
    val newInputValue = when (validateConfig.getInputConfig().type) {
        InputType.CURRENCY, InputType.NUMBER -> newText.filter { char -> char.isDigit() }
    }
    // An edit that leaves the digits unchanged, such as typing a letter, skips the state update,
    // the answer and the listener call entirely.
    if (newInputValue != inputText.value) {
        // Update the original input, transformation will be applied in visualTransformation
        inputText.value = newInputValue

        // Update the validator with new input
        with(FormQuestionDecorator) { validateConfig.applyAnswer(newInputValue) }

        // isValid() is read after applyAnswer, so the reported validity matches the new value; a
        // null questionId is sent as an empty string.
        listener.onAction(
            ComponentAction.UpdateInput(
                newInputValue,
                validateConfig.questionId.orEmpty(),
                validateConfig.isValid(),
            )
        )
    }

}

// Decodes an encoded string literal through reflectively resolved helper methods.
private fun decodeString(
    chars: CharArray,
    key: Char,
    keyChars: CharArray,
    offset: Int,
    seedChars: CharArray
): String {
    // copyOf gives working copies, so the caller's key and seed arrays are not changed by the
    // in-place updates below.
    val state = CipherState()
    val seed = seedChars.copyOf()
    val table = keyChars.copyOf()
    // Before the loop, the first seed entry is XORed with key and the third table entry is shifted
    // by offset.
    seed[0] = (seed[0].code xor key.code).toChar()
    table[2] = (table[2].code + offset).toChar()
    val result = CharArray(chars.size)
    state.index = 0
    // state.index is both the loop counter and part of the state passed to every reflected call,
    // so those calls can depend on the current position.
    while (state.index < chars.size) {
        try {
            // Each helper is first looked up by numeric id with getCachedMethod; resolveMethod is
            // called only when that lookup returns null.
            var firstIndexMethod = MethodResolver.getCachedMethod(-753666793)
            if (firstIndexMethod == null) {
                firstIndexMethod = MethodResolver.resolveMethod(
                    16 - Drawable.resolveOpacity(0, 0),
                    ((Process.getThreadPriority(0) + 20) shr 6) + 2247,
                    (java.lang.Long.signum(SystemClock.elapsedRealtimeNanos()) + 59292).toChar(),
                    937076039,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java)
                )
            }
            // Gives the table position that both the step and mix calls read from.
            val firstIndex = (firstIndexMethod as Method).invoke(null, state) as Int

            var secondIndexMethod = MethodResolver.getCachedMethod(-1634654498)
            if (secondIndexMethod == null) {
                secondIndexMethod = MethodResolver.resolveMethod(
                    15 - (ViewConfiguration.getEdgeSlop() shr 16),
                    ExpandableListView.getPackedPositionType(0L) + 597,
                    (54781 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                    2052617870,
                    false,
                    methodName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java)
                )
            }
            // Gives the position that the mixed result and the new seed value are written to this
            // round.
            val secondIndex = (secondIndexMethod as Method).invoke(null, state) as Int

            // index % 4 cycles through the first four seed entries, for example index 5 reads
            // seed[1].
            val seedProduct = seed[state.index % 4].code * 32718
            val tableChar = table[firstIndex]
            var stepMethod = MethodResolver.getCachedMethod(2027879510)
            if (stepMethod == null) {
                stepMethod = MethodResolver.resolveMethod(
                    19 - (ViewConfiguration.getEdgeSlop() shr 16),
                    java.lang.Long.signum(Process.getElapsedCpuTime()) + 800,
                    (1 - java.lang.Long.signum(SystemClock.elapsedRealtimeNanos())).toChar(),
                    -1676170234,
                    false,
                    methodName(0, 1, 0),
                    arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE)
                )
            }
            (stepMethod as Method).invoke(null, state, seedProduct, tableChar.code)

            // Uses the same multiplier as the step call, but with the seed entry at secondIndex.
            val mixProduct = seed[secondIndex].code * 32718
            val mixChar = table[firstIndex]
            var mixMethod = MethodResolver.getCachedMethod(-1971348590)
            if (mixMethod == null) {
                mixMethod = MethodResolver.resolveMethod(
                    43 - (Process.myPid() shr 22),
                    java.lang.Long.signum(SystemClock.elapsedRealtimeNanos()) + 1258,
                    ((ViewConfiguration.getFadingEdgeLength() shr 16) + 16855).toChar(),
                    1857473474,
                    false,
                    methodName(0, 2, 0),
                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                )
            }
            val mixed = (mixMethod as Method).invoke(null, mixProduct, mixChar.code) as Char

            // table and seed both change every round, so each output character depends on all the
            // earlier ones.
            table[secondIndex] = mixed
            // state.value is read after the step call, which received the same state object.
            seed[secondIndex] = state.value
            val position = state.index
            val encoded = chars[state.index]
            // The output character is the new seed entry XORed with the input character and the
            // fixed mask; toInt().toChar() keeps the low 16 bits.
            result[position] = ((seed[secondIndex].code xor encoded.code).toLong()
                    xor (CIPHER_LONG xor CIPHER_MASK)
                    xor (CIPHER_INT.toLong() xor CIPHER_MASK).toInt().toLong()
                    xor (CIPHER_CHAR.code.toLong() xor CIPHER_MASK).toInt().toChar().code.toLong())
                .toInt().toChar()
            state.index++
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // this rethrows the underlying cause; errors with no cause are rethrown as they are.
            throw e.cause ?: e
        }
    }
    // The result is always exactly as long as chars.
    return String(result)
}

// Builds a reflective method name from the encoded name bytes.
private fun methodName(count: Int, start: Short, offset: Short): String {
    // count 2 gives five bytes, so four deltas are read.
    val length = count * 2 + 1
    var value = start + 67
    // offset 0 starts at delta 4, so count 2 reads methodNameBytes[4] through [7].
    var position = 4 - offset * 3
    val bytes = ByteArray(length)
    var index = 0
    while (true) {
        // toByte keeps the low 8 bits, so the running sum wraps instead of overflowing the byte.
        bytes[index] = value.toByte()
        index++
        if (index == length) {
            // Masking with 0xff maps negative bytes to chars 128–255 instead of sign-extending
            // them.
            return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
        }
        // With count 0 the method returns after the first byte and never reads the delta table.
        value += methodNameBytes[position]
        position++
    }
}
