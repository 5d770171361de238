/*
 * Turns paste actions from the text context menu into a cold Flow. Collecting pastes() installs a
 * listener that fires after the default paste has run, and ending the collection removes it, so
 * only one collector can be active at a time.
 */
package com.velberen.android.identity.challenge.ui.shared

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatEditText
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * A custom [AppCompatEditText] that notifies a [PasteListener] when something is pasted into the
 * field using the default context menu.
 */
class EditTextWithPasteListener @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyle) {
    private var pasteListener: PasteListener? = null

    fun pastes(): Flow<Unit> = channelFlow {
        // A second collection while one is still active fails here with IllegalStateException.
        check(pasteListener == null) { "" }
        pasteListener = PasteListener {
            @Suppress("EXPERIMENTAL_API_USAGE")
            channel.trySend(Unit)
        }
        // Clearing the listener on close lets a later collection start again.
        awaitClose { pasteListener = null }
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        // The default action runs first, so the pasted text is already in the field when the
        // listener fires.
        val ret = super.onTextContextMenuItem(id)
        if (id == android.R.id.paste) {
            pasteListener?.onPaste()
        }
        return ret
    }
}
