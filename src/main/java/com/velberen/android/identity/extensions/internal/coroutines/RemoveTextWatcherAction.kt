/*
 * Detaches the given TextChangeWatcher from its TextView when invoked as a zero-argument cleanup
 * function.
 */
package com.velberen.android.identity.extensions.internal.coroutines

import android.widget.TextView

class RemoveTextWatcherAction(
    private val view: TextView,
    private val watcher: TextChangeWatcher
) : () -> Unit {

    override fun invoke() {
        view.removeTextChangedListener(watcher)
    }
}
