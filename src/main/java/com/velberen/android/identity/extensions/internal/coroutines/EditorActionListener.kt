package com.velberen.android.identity.extensions.internal.coroutines

import android.view.KeyEvent
import android.widget.TextView
import kotlinx.coroutines.channels.ProducerScope

/**
 * Passes the action id of an editor action to the editorActionsImpl flow.
 */
class EditorActionListener(
    private val scope: ProducerScope<*>,
    private val function: (Int) -> Boolean
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        return EditorActionsImplLambda.onEditorAction(scope, function, actionId)
    }
}
