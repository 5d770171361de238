/*
 * Turns a TextFieldValue callback into a call to invokeFunction. It passes the captured insert
 * mode, the earlier TextFieldValue, maxLength, the onValueChange callback and two MutableState
 * holders.
 */
package com.velberen.gravity.compose.forms

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.velberen.gravity.compose.utils.textfield.InsertMode

public class `TextInputKt$$ExternalSyntheticLambda3`(
    private val insertMode: InsertMode,
    private val textFieldValue: TextFieldValue,
    private val maxLength: Int?,
    private val onValueChange: Function1<*, *>,
    private val state: MutableState<*>,
    private val state1: MutableState<*>,
) : Function1<Any?, Any?> {
    /**
     * The array is positional, so the incoming TextFieldValue must stay in the seventh slot, after
     * the six captured values. p1 may be null because the cast is nullable. The two fixed integers
     * and the clock value, narrowed to Int, follow the array, and a non-null result other than
     * Unit fails the cast.
     */
    override fun invoke(p1: Any?): Any? {
        return invokeFunction(
            arrayOf<Any?>(
                insertMode,
                textFieldValue,
                maxLength,
                onValueChange,
                state,
                state1,
                p1 as TextFieldValue?
            ),
            -1806116013,
            1806116025,
            System.currentTimeMillis().toInt()
        ) as Unit?
    }
}
