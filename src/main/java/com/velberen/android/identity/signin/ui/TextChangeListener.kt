/*
 * Reports an edit field's whole text to a callback once each edit is done, and ignores the before
 * and during hooks. A null Editable is passed on as null.
 */
package com.velberen.android.identity.signin.ui

import android.text.Editable
import android.text.TextWatcher

internal class TextChangeListener(
    private val callback: (String?) -> Unit
) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {
        notifyTextChanged(s)
    }

    private fun notifyTextChanged(editable: Editable?) {
        callback(editable?.toString())
    }
}
