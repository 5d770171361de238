package com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.velberen.android.identity.challenge.internal.obfuscate.util.PhoneNumberFormatter

/**
 * Reformats the watched [EditText] whenever its text changes. Each [TextWatcher]
 * callback is routed through [dispatch] to one of the [StateManager.Stateful] handlers.
 */
class MaskingTextWatcher(private val editText: EditText) : TextWatcher {

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        dispatch(arrayOf(this, s, start, before, count), 0)
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        dispatch(arrayOf(this, s, start, count, after), 1)
    }

    override fun afterTextChanged(s: Editable?) {
        dispatch(arrayOf(this, s), 2)
    }

    companion object {

        /**
         * Selector 1 handles beforeTextChanged, 2 handles afterTextChanged and any
         * other value handles onTextChanged.
         */
        fun dispatch(args: Array<out Any?>, selector: Int): Any? = when (selector) {
            1 -> beforeTextChangedState.process(args)
            2 -> afterTextChangedState.process(args)
            else -> onTextChangedState.process(args)
        }
    }

    /**
     * State: apply phone formatting when the watched [EditText] text changes.
     *
     * Context: [0] = MaskingTextWatcher, [1] = s (CharSequence?)
     */
    private object onTextChangedState : StateManager.Stateful {
        override fun process(args: Array<out Any?>): Any? {
            val watcher = args[0] as MaskingTextWatcher
            val s = args[1] as CharSequence?

            val view = watcher.editText
            view.removeTextChangedListener(watcher)

            val raw = s?.toString().orEmpty()
            val digits = PhoneNumberFormatter.parseDigits(raw)
            val formatted = PhoneNumberFormatter.buildAccessibleText(digits)
            view.setText(formatted)

            view.applyFormatting()

            view.addTextChangedListener(watcher)
            return null
        }
    }

    /** State: beforeTextChanged — no-op. */
    private object beforeTextChangedState : StateManager.Stateful {
        override fun process(args: Array<out Any?>): Any? = null
    }

    /** State: afterTextChanged — no-op. */
    private object afterTextChangedState : StateManager.Stateful {
        override fun process(args: Array<out Any?>): Any? = null
    }

    private object StateManager {
        fun interface Stateful {
            fun process(args: Array<out Any?>): Any?
        }
    }
}
