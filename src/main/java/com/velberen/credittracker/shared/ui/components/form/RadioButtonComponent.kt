/*
 * Renders a form question's options as a centred row of selectable cards, keeps the chosen option
 * in remembered state, and on a click stores it, applies it to the question's decorator and
 * reports an UpdateInput action to the listener. The row's test tag comes from decodeTestTag,
 * which runs 16 rounds over each pair of ints, using round keys derived from TEST_TAG_KEY. Its
 * helper steps are static methods fetched through callHidden, either from MethodCache or resolved
 * by a name that decodeName builds from NAME_TABLE.
 */
package com.velberen.credittracker.shared.ui.components.form

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.velberen.credittracker.api.model.page.Component
import com.velberen.credittracker.api.model.page.form.FormQuestion
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.ComponentAction
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.velberen.credittracker.shared.ui.UIConstant
import com.velberen.credittracker.shared.ui.decorator.form.FormQuestionDecorator
import com.velberen.credittracker.shared.ui.view.modifer.autoScrollFocus
import java.lang.reflect.Method
import runtime.CipherBlock
import runtime.MethodCache

// Key words for the encrypted test tag
private val TEST_TAG_KEY = intArrayOf()

// Encoded names of the hidden helper methods used while decrypting
private val NAME_TABLE = byteArrayOf()

@Composable
fun RadioButtonComponent(
    modifier: Modifier = Modifier,
    data: ComponentData
) {

    // The cast throws ClassCastException if the component is not a FormQuestion.
    val question = data.component as FormQuestion
    val listener = data.listener
    // Keyed on the question, so a new decorator is built only when a different question instance
    // arrives.
    val decorator = remember(question) {
        FormQuestionDecorator.fromQuestion(question)
    }

    // Starts empty, so no option is selected at first unless an option is itself the empty string;
    // the state is not keyed to the question.
    val selectedValue = remember { mutableStateOf("") }

    val minWideWidth = 360.dp
    // screenWidthDp is an Int, converted here to Dp so it can be compared with minWideWidth.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp

    Row(
        modifier = modifier
            // The tag text is stored encrypted
            .testTag(decodeTestTag(13, intArrayOf()).intern())
            .fillMaxWidth()
            .selectableGroup()
            .autoScrollFocus(data.autoScrollFocus),
        horizontalArrangement = Arrangement.spacedBy(UIConstant.Dp.padding, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // If the details or their options are null, the row is drawn with no cards.
        question.radioButtonDetails?.options?.forEach { buttonItem ->

            val isSelected = (selectedValue.value == buttonItem)
            // Selection picks both the card colour and the text colour, so the two always switch
            // together.
            val containerColor =
                if (isSelected) UIConstant.RadioButton.Selected.color else UIConstant.RadioButton.Unselected.color
            val contentColor =
                if (isSelected) UIConstant.RadioButton.Selected.content else UIConstant.RadioButton.Unselected.content

            // selectable with Role.RadioButton inside the parent's selectableGroup gives each card
            // radio-button semantics for accessibility.
            Card(
                modifier = Modifier
                    .selectable(
                        selected = isSelected,
                        onClick = { onValueChange(buttonItem, decorator, listener, selectedValue) },
                        role = Role.RadioButton
                    ),
                shape = UIConstant.RadioButton.shape,
                colors = CardDefaults.cardColors(
                    containerColor = containerColor,
                    contentColor = contentColor
                ),
                border = BorderStroke(
                    UIConstant.RadioButton.Default.width,
                    UIConstant.RadioButton.Default.color
                )
            ) {
                // Screens wider than 360dp use their own horizontal padding
                val horizontalPadding =
                    if (screenWidth > minWideWidth) UIConstant.Dp.widePadding else UIConstant.Dp.padding
                // The style is copied with contentColor so the text follows the selected or
                // unselected colour.
                Text(
                    text = buttonItem, modifier = Modifier.padding(
                        start = horizontalPadding, top = UIConstant.Dp.padding,
                        end = horizontalPadding, bottom = UIConstant.Dp.padding
                    ),
                    style = UIConstant.RadioButton.Style.textStyle.copy(color = contentColor)
                )
            }
        }
    }
}

/**
 * The order matters: the state is set first, the answer is applied next, and isValid is read last
 * so it reflects the new answer.
 */
private fun onValueChange(
    string: String, decorator: FormQuestionDecorator, listener: ComponentViewListener,
    selectedValue: MutableState<String>,
) {

    selectedValue.value = string
    // applyAnswer is resolved in the FormQuestionDecorator scope opened by with.
    with(FormQuestionDecorator) { decorator.applyAnswer(selectedValue.value) }
    // A null questionId is reported as an empty string.
    listener.onAction(
        ComponentAction.UpdateInput(
            selectedValue.value,
            decorator.questionId ?: "",
            decorator.isValid()
        )
    )
}

// Decrypts the 64-bit blocks of data (two ints each) with 16 rounds and the round keys derived from TEST_TAG_KEY
private fun decodeTestTag(length: Int, data: IntArray): String {
    // CipherBlock carries the index and the left and right halves between this loop and the helper
    // calls.
    val block = CipherBlock()
    val chunk = CharArray(4)
    // Each int gives two chars, e.g. 8 ints give 16 chars.
    val output = CharArray(data.size * 2)
    val roundKeys = IntArray(TEST_TAG_KEY.size) { transformKeyWord(TEST_TAG_KEY[it]) }

    block.index = 0
    while (block.index < data.size) {
        // Splitting into 16-bit halves and joining them again gives left == data[index] and right
        // == data[index + 1].
        chunk[0] = (data[block.index] shr 16).toChar()
        chunk[1] = data[block.index].toChar()
        chunk[2] = (data[block.index + 1] shr 16).toChar()
        chunk[3] = data[block.index + 1].toChar()
        block.left = (chunk[0].code shl 16) + chunk[1].code
        block.right = (chunk[2].code shl 16) + chunk[3].code
        CipherBlock.reorderKey(roundKeys)
        // Each round XORs the left half with its key, mixes it, lets the helper derive a new
        // value, then moves right to left and the new value to right.
        for (round in 0 until 16) {
            block.left = block.left xor roundKeys[round]
            val mixed = CipherBlock.scramble(block.left)
            val next = callHidden(
                -359089511, 29, 1754, 0.toChar(), 240249545,
                {
                    val start = NAME_TABLE[1]
                    val offset = (start - 1).toByte()
                    decodeName(start.toInt(), offset, offset.toShort())
                },
                arrayOf(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java),
                block, mixed, block, block
            ) as Int
            block.left = block.right
            block.right = next
        }
        // After the rounds the halves are swapped and XORed with roundKeys[16] and [17], so at
        // least 18 round keys are read.
        val swap = block.left
        block.left = block.right
        block.right = swap
        block.right = block.right xor roundKeys[16]
        block.left = block.left xor roundKeys[17]
        chunk[0] = (block.left ushr 16).toChar()
        chunk[1] = block.left.toChar()
        chunk[2] = (block.right ushr 16).toChar()
        chunk[3] = block.right.toChar()
        CipherBlock.reorderKey(roundKeys)
        output[block.index * 2] = chunk[0]
        output[block.index * 2 + 1] = chunk[1]
        output[block.index * 2 + 2] = chunk[2]
        output[block.index * 2 + 3] = chunk[3]
        // Moves the block on to the next pair of ints
        callHidden(
            -2047896294, 24, 914, 51742.toChar(), 1629930826,
            {
                val offset = (NAME_TABLE[1] - 1).toByte()
                decodeName(offset.toInt(), offset, offset.toShort())
            },
            arrayOf(Any::class.java, Any::class.java),
            block, block
        )
    }
    // Only the first length chars are kept, so length must not exceed data.size * 2.
    return String(output, 0, length)
}

/**
 * Each key word is passed through a helper with a single int parameter before the rounds use it.
 */
private fun transformKeyWord(word: Int): Int =
    callHidden(
        -1091570964, 15, 597, 54782.toChar(), 1512481468,
        {
            val offset = (NAME_TABLE[1] - 1).toByte()
            decodeName(6, offset, offset.toShort())
        },
        arrayOf(Int::class.javaPrimitiveType!!),
        word
    ) as Int

// Looks up a hidden static method (resolving it on a cache miss) and invokes it, rethrowing the cause of a failure
private fun callHidden(
    cacheId: Int,
    first: Int,
    second: Int,
    seed: Char,
    methodId: Int,
    name: () -> String,
    parameterTypes: Array<Class<*>>,
    vararg args: Any?,
): Any? {
    try {
        // The name lambda is run only on a cache miss, so names are built only when a method has
        // to be resolved.
        val method = MethodCache.find(cacheId)
            ?: MethodCache.resolve(first, second, seed, methodId, false, name(), parameterTypes)
        // The receiver is null, so the resolved method must be static.
        return (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        // Method.invoke wraps errors thrown by the target in InvocationTargetException, and
        // unwrapping the cause rethrows the original error.
        throw e.cause ?: e
    }
}

// Builds a name from NAME_TABLE: each char is the previous one minus the next table entry
private fun decodeName(start: Int, offset: Byte, count: Short): String {
    var value = 116 - start
    // count gives four chars per unit plus one, e.g. count 2 gives 9 chars.
    val size = count * 4 + 1
    var position = 4 - offset * 3
    val chars = CharArray(size)
    var index = 0
    while (true) {
        // Only the low 8 bits of value become each char.
        chars[index++] = (value and 0xff).toChar()
        if (index == size) break
        // Each later char is the previous value minus the next table byte, read forward from
        // position.
        value -= NAME_TABLE[position]
        position++
    }
    return String(chars)
}
