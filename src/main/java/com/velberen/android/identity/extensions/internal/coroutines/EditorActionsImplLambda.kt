package com.velberen.android.identity.extensions.internal.coroutines

import kotlinx.coroutines.channels.ProducerScope

/** The body of editorActions' listener (EditorActionListener): emits and consumes the actions [handled] accepts. */
internal object EditorActionsImplLambda {
    /**
     * The cast is unchecked, so callers must pass a scope that produces Int.
     */
    @Suppress("UNCHECKED_CAST")
    fun onEditorAction(scope: ProducerScope<*>, handled: (Int) -> Boolean, actionId: Int): Boolean =
        if (handled(actionId)) {
            (scope as ProducerScope<Int>).trySend(actionId)
            // True marks the action as consumed even when trySend could not deliver it.
            true
        } else {
            // Returning false leaves the action to the view's default handling.
            false
        }
}
