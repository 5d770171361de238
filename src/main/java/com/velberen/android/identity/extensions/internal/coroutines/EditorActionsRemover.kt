/*
 * Holds a text view and, when invoked as a function, clears that view's editor action listener.
 */
package com.velberen.android.identity.extensions.internal.coroutines

import android.widget.TextView

internal class EditorActionsRemover(private val view: TextView) : () -> Unit {
    override fun invoke() = view.setOnEditorActionListener(null)
}
