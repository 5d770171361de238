/*
 * Renders a numeric form question as a read-only field showing the initial value, an edit icon,
 * and an editable field whose border reflects validity. Accepted input goes into a per-question
 * FormQuestionDecorator and is then sent to the component listener as an UpdateInput action
 * carrying the question key and the new validity. The decorator's error message feeds both the
 * editable field's error semantics and a message row under the fields. Strings such as the test
 * tag and the width sample come from decodeString, which runs each entry of a character table
 * through helper methods that invokeHelper calls by reflection.
 */
package com.velberen.credittracker.shared.ui.components.form

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp

import com.velberen.credittracker.api.model.page.form.FormQuestion
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.ComponentAction
import com.velberen.credittracker.shared.ui.UIConstant
import com.velberen.credittracker.shared.ui.components.RenderBoxContent
import com.velberen.credittracker.shared.ui.decorator.form.FormQuestionDecorator
import com.velberen.credittracker.shared.ui.view.modifer.autoScrollFocus
import com.velberen.gravity.icons.R

import java.lang.reflect.Method
import java.nio.ByteBuffer

import o.IntBox
import o.MediaBrowserCompat

/**
 * Only the low bit of this value is used, in advance, where it selects the first argument of
 * helperName.
 */
private const val NAME_SEED = 167

/**
 * Passed unchanged as the key argument to mixCode for every character that decodeString rebuilds.
 */
private const val DECODE_KEY = 2337603065444350432L

/**
 * Steps that helperName adds to its running byte value, read forward from the computed start
 * index.
 */
private val nameDeltas = byteArrayOf()

/**
 * ByteBuffer defaults to big-endian, so each pair of bytes becomes one char, and filling all 1617
 * chars needs 3234 bytes.
 */
private val encodedChars = CharArray(1617).also {
    ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(it, 0, 1617)
}

@Composable
fun NumberPickerComponent(modifier: Modifier = Modifier, data: ComponentData) {
    // The cast throws ClassCastException when the component is not a FormQuestion.
    val question = data.component as FormQuestion
    val listener = data.listener
    // Keyed on the question, so answers applied to the decorator survive recomposition but start
    // over when a different question arrives.
    val decorator = remember(question) { FormQuestionDecorator.fromQuestion(question) }
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    // Both fields share one width, measured once with the value text style.
    val fieldWidth = remember {
        with(density) {
            textMeasurer.measure(
                AnnotatedString(decodeString(19719.toChar(), 3, 497)),
                style = UIConstant.Style.valueStyle
            ).size.width.toDp()
        }
    }
    var enteredValue by remember { mutableStateOf("") }

    // An empty entry stays neutral even if the decorator reports it invalid; for example, "12"
    // turns the border to the error color only when isValid is false.
    val borderColor = if (enteredValue.isEmpty()) {
        UIConstant.Color.neutral
    } else if (!decorator.isValid()) {
        UIConstant.Color.error
    } else {
        UIConstant.Color.neutral
    }

    Column(
        modifier = modifier
            .testTag(decodeString(0.toChar(), 13, 500))
            .fillMaxWidth()
            .padding(top = UIConstant.Dp.medium, bottom = UIConstant.Dp.medium)
            .autoScrollFocus(data.autoScrollFocus),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Passing isValid false here draws the fixed initial value in the neutral color rather
            // than the primary text color.
            NumberPickerField(
                modifier = Modifier,
                label = question.numberPickerDetails?.initialLabel ?: "",
                value = question.numberPickerDetails?.initialValue ?: "",
                width = fieldWidth,
                isEditable = false,
                isValid = false
            )

            EditIcon()

            Row(
                modifier = Modifier.border(UIConstant.Dp.small, borderColor, UIConstant.Shape.rounded),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                NumberPickerField(
                    modifier = Modifier.semantics(mergeDescendants = true) {
                        // The error is attached to the editable field's merged semantics only when
                        // a message exists, so accessibility services report it with the field.
                        if (decorator.getErrorMessage() != null) {
                            error(decorator.getErrorMessage() ?: "")
                        }
                    },
                    label = question.numberPickerDetails?.projectedLabel ?: "",
                    value = enteredValue,
                    width = fieldWidth,
                    isEditable = true,
                    placeholder = question.numberPickerDetails?.projectedValue.toString(),
                    onValueChange = { newValue ->
                        // Only changed input of at most three digits is taken.
                        if (newValue != enteredValue && newValue.length <= 3 &&
                            newValue.all { Character.isDigit(it) }
                        ) {
                            // Because the field is controlled, rejected input such as "1234" or
                            // "12a" never reaches this state and the field keeps its previous
                            // text.
                            enteredValue = newValue
                            // The answer is applied before validity is read, so the action below
                            // carries the validity of the new value, not the old one.
                            with(FormQuestionDecorator) { decorator.applyAnswer(newValue) }
                            // A question without an id is reported under an empty key.
                            val key = decorator.questionId ?: ""
                            listener.onAction(
                                ComponentAction.UpdateInput(newValue, key, decorator.isValid())
                            )
                        }
                    },
                    isValid = decorator.isValid()
                )
            }
        }

        // Read after the fields are built, and only a non-null message adds the row.
        val errorMessage = decorator.getErrorMessage()
        errorMessage?.let {
            ErrorMessageRow(it)
        }
    }
}

@Composable
private fun NumberPickerField(
    modifier: Modifier,
    label: String,
    value: String,
    width: Dp,
    isEditable: Boolean,
    placeholder: String = "",
    onValueChange: (String) -> Unit = {},
    isValid: Boolean = true
) {
    // Merging descendants lets the label and value be announced together as one node.
    Column(
        modifier = Modifier
            .padding(UIConstant.Dp.medium)
            .semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Its semantics are cleared so the label is announced once, through the text field's
        // content description.
        Text(
            text = label,
            modifier = Modifier.clearAndSetSemantics {},
            style = UIConstant.Style.labelStyle
        )
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .semantics(mergeDescendants = true) { contentDescription = label }
                .width(UIConstant.Dp.fieldPadding + width)
                .then(
                    if (!isEditable) {
                        // A read-only field exposes only its value as state description, replacing
                        // the semantics of its inner text.
                        modifier.clearAndSetSemantics { stateDescription = value }
                    } else {
                        modifier
                    }
                )
                .then(modifier),
            enabled = isEditable,
            textStyle = if (isValid) {
                // Invalid input keeps its digits visible but drawn in the neutral color.
                UIConstant.Style.valueStyle.copy(color = UIConstant.Color.primaryText)
            } else {
                UIConstant.Style.valueStyle.copy(color = UIConstant.Color.neutral)
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            singleLine = true,
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.Center) {
                    // The placeholder is drawn beneath the inner text field and only while an
                    // editable field is empty.
                    if (isEditable && value.isEmpty()) {
                        Text(text = placeholder)
                    }
                    innerTextField()
                }
            }
        )
        if (isEditable) {
            // The underline spans only the measured text width, without the extra field padding
            // given to the text field.
            Divider(
                modifier = Modifier.width(width),
                color = UIConstant.Color.accent,
                thickness = UIConstant.Dp.small
            )
        }
    }
}

@Composable
private fun EditIcon() {
    // A null content description keeps the icon out of accessibility announcements.
    Image(
        painter = painterResource(R.drawable.write),
        contentDescription = null,
        modifier = Modifier
            .size(UIConstant.Dp.medium, UIConstant.Dp.large)
            .padding(UIConstant.Dp.small),
        colorFilter = ColorFilter.tint(UIConstant.Color.accent)
    )
}

@Composable
private fun ErrorMessageRow(errorMessage: String) {
    RenderBoxContent {
        Text(
            text = errorMessage,
            color = UIConstant.Color.error
        )
    }
}

// Rebuilds a string from the encoded character table through the runtime helper methods.
private fun decodeString(seed: Char, length: Int, offset: Int): String {
    // The index sits in an IntBox because advance updates it through the helper call rather than
    // by returning a value.
    val position = IntBox()
    val codes = LongArray(length)
    position.value = 0
    // The loop ends only if advance moves position.value forward.
    while (position.value < length) {
        val index = position.value
        val encoded = encodedChars[offset + index]
        val expanded = expandCode(encoded.code)
        // Each code depends on its table entry, its position in the string, the shared key and the
        // caller's seed.
        codes[index] = mixCode(expanded, index.toLong(), DECODE_KEY, seed.code)
        advance(position)
    }
    val chars = CharArray(length)
    position.value = 0
    while (position.value < length) {
        // Only the low 16 bits of each Long survive the narrowing to Int and then to Char.
        chars[position.value] = codes[position.value].toInt().toChar()
        advance(position)
    }
    return String(chars)
}

/**
 * The boxed result of the reflective call is cast to Long, so a helper returning another type
 * throws ClassCastException.
 */
private fun expandCode(code: Int): Long =
    invokeHelper(660603269, arrayOf(code)) {
        // With all three arguments zero, helperName computes a length of 1, so it returns after
        // one byte and never reads nameDeltas.
        val nameSeed: Byte = 0
        MediaBrowserCompat.CoroutineDebuggingKt(
            30, 771, 38418.toChar(), -1012313643, false,
            helperName(nameSeed, nameSeed, nameSeed),
            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
        )
    } as Long

/**
 * Also unboxed to Long, with the four arguments matching the three long and one int parameter
 * types given to the lookup.
 */
private fun mixCode(code: Long, index: Long, key: Long, seed: Int): Long =
    invokeHelper(-2045371220, arrayOf(code, index, key, seed)) {
        MediaBrowserCompat.CoroutineDebuggingKt(
            32, 192, 65160.toChar(), 1658801404, false, "",
            arrayOf<Class<*>>(
                Long::class.javaPrimitiveType!!,
                Long::class.javaPrimitiveType!!,
                Long::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!
            )
        )
    } as Long

private fun advance(position: IntBox) {
    // The same IntBox is passed as both arguments, and any result of the call is discarded.
    invokeHelper(-1967682321, arrayOf(position, position)) {
        // NAME_SEED is odd, so nameSeed is 1 and next is 0, which gives helperName a one-byte
        // result.
        val nameSeed = (NAME_SEED and 1).toByte()
        val next = (nameSeed - 1).toByte()
        MediaBrowserCompat.CoroutineDebuggingKt(
            17, 2183, 32849.toChar(), 1853807807, false,
            helperName(nameSeed, next, next),
            arrayOf<Class<*>>(Any::class.java, Any::class.java)
        )
    }
}

// Looks up a cached helper method, loading it when absent, and rethrows the cause of any failure.
private fun invokeHelper(cacheKey: Int, args: Array<Any?>, load: () -> Any): Any? {
    try {
        // The cached lookup is tried first, and load runs only when it returns null.
        val method = MediaBrowserCompat.CoroutineDebuggingKt(cacheKey) ?: load()
        // Invoking on a null receiver requires the found method to be static.
        return (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        // Method.invoke wraps a helper's own exception in InvocationTargetException, so unwrapping
        // its cause surfaces the original failure to the caller.
        throw e.cause ?: e
    }
}

private fun helperName(first: Byte, second: Byte, third: Byte): String {
    // The length grows by three bytes for each unit of the second argument, so a second argument
    // of 0 gives length 1.
    val length = second * 3 + 1
    // Each unit of the third argument moves the start three entries back in nameDeltas.
    var index = 4 - third * 3
    // The first byte starts at 117 and drops by 52 for each unit of the first argument, so 1 gives
    // 65.
    var value = 117 - first * 52
    val bytes = ByteArray(length)
    var count = 0
    while (true) {
        bytes[count++] = value.toByte()
        // The check comes before the next delta is added, so a string of length n reads exactly n
        // minus 1 entries of nameDeltas.
        if (count == length) {
            return String(bytes, Charsets.ISO_8859_1)
        }
        value += nameDeltas[index++]
    }
}
