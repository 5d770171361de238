package com.velberen.android.identity

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.channels.SendChannel

class EnterCodeTextWatcher(
    private val editText: EditText,
    private val channel: SendChannel<String>
) :
    TextWatcher {

    private val codeLength = 6

    /**
     * Seeded with the current text, so an unchanged first callback is published without being
     * reformatted.
     */
    private var lastText = editText.text.toString()

    private val context: Context
        get() = editText.context

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        text?.let {
            handleTextChanged(text)
        }
    }

    private fun handleTextChanged(text: CharSequence) {
        val oldValue = lastText
        val actualValue = text.toString()
        // Published values are always run through stripMarker, while stored and displayed text
        // keeps its formatting.
        val newValue = actualValue.stripMarker()
        // Text that already matches the last formatted value is published; anything else is reformatted first.
        if (oldValue == actualValue) {
            channel.trySend(newValue)
            // Keeps the cursor at the end of the formatted value.
            editText.setSelection(newValue.length)
        } else {
            val formattedText: SpannableStringBuilder = newValue.buildStyledText(context = context, maxLength = codeLength)
            // Recorded before setText, because setText fires onTextChanged again. That nested call
            // then matches lastText and takes the publish branch instead of formatting again.
            lastText = formattedText.toString()
            editText.setText(formattedText)
        }
    }

}
