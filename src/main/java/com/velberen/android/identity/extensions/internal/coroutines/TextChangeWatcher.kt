/*
 * Pushes a TextView's whole current text into a ProducerScope<String> channel on each edit; the
 * before and after callbacks do nothing.
 */
package com.velberen.android.identity.extensions.internal.coroutines

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import kotlinx.coroutines.channels.ProducerScope

class TextChangeWatcher(
    private val scope: ProducerScope<String>,
    private val view: TextView
) : TextWatcher {

    /**
     * Ignores trySend's result, so text is dropped when the channel is full or closed.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Non-suspending send of the view's current text into the flow's channel
        scope.trySend(view.text.toString())
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun afterTextChanged(s: Editable) = Unit
}
