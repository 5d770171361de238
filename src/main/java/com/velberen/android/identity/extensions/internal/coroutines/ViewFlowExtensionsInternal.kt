/*
 * Wraps view listener callbacks in cold flows: collecting one registers a listener on the view,
 * and ending collection runs awaitClose, which unregisters or clears it. Text and focus flows are
 * conflated, so a slow collector gets only the newest value, while clicks are buffered.
 */
package com.velberen.android.identity.extensions.internal.coroutines

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate

public fun TextView.textChanges(): Flow<String> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Emits the full current text, not just the changed range; a null sequence would emit
            // the string "null".
            trySend(s.toString())
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }
    this@textChanges.addTextChangedListener(watcher)
    awaitClose { this@textChanges.removeTextChangedListener(watcher) }
}.conflate()

public fun View.focusChanges(): Flow<Boolean> = callbackFlow {
    this@focusChanges.setOnFocusChangeListener { _, hasFocus -> trySend(hasFocus) }
    awaitClose { this@focusChanges.onFocusChangeListener = null }
}.conflate()

public fun View.clicks(): Flow<Unit> = callbackFlow {
    val view = this@clicks
    // With callbackFlow's default buffer, trySend drops a click when the buffer is full instead of
    // suspending.
    view.setOnClickListener { trySend(Unit) }
    awaitClose { view.setOnClickListener(null) }
}

/**
 * Ignores the action id and returns isPredicateEnabled(), so every action id is accepted.
 */
private val defaultPredicate: (Int) -> Boolean = { isPredicateEnabled() }

public fun defaultPredicateGetter(): (Int) -> Boolean = defaultPredicate

/** Always returns true. */
public fun isPredicateEnabled(): Boolean = true

public fun editorActions(
    view: TextView,
    handled: (actionId: Int) -> Boolean,
): Flow<Int> {
    return callbackFlow {
        // Only actions accepted by the predicate are emitted and consumed
        view.setOnEditorActionListener(EditorActionListener(this, handled))
        awaitClose { view.setOnEditorActionListener(null) }
    }
}
