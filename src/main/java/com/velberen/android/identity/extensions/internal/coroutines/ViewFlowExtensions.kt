@file:JvmName("ViewFlowExtensions")

package com.velberen.android.identity.extensions.internal.coroutines

import android.view.View
import android.widget.TextView
import kotlinx.coroutines.flow.Flow

/**
 * Create a [Flow] of [Unit] events from [view].
 */
internal fun viewInvalidations(view: View): Flow<Unit> = view.clicks()

/**
 * Create a [Flow] that contains focus change events from an [View].
 */
public fun focusChangesFlow(view: View): Flow<Boolean> = view.focusChanges()

/**
 * Create a [Flow] of the editor actions of this [TextView] that are accepted by [predicate].
 */
fun TextView.editorActionsFlow(
    predicate: (Int) -> Boolean = defaultPredicateGetter()
): Flow<Int> {
    // Only editor action ids that the predicate accepts are emitted as Int values.
    return editorActions(this, predicate)
}

/**
 * Create a [Flow] that contains text change events from  [TextView] directly.
 */
fun TextView.textChangesFlow(): Flow<String> {
    // Each change of the text is emitted as a String.
    return textChanges()
}
