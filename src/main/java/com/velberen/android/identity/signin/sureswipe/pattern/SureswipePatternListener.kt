/*
 * Adapts LockPatternView's pattern listener to one callback that runs only when a pattern is
 * detected, while start and cell-added events do nothing.
 */
package com.velberen.android.identity.signin.sureswipe.pattern

import com.velberen.android.identity.signin.lockpattern.LockPatternView

internal class SureswipePatternListener(
    private val callback: (pattern: List<LockPatternView.Cell>) -> Unit
) : LockPatternView.OnPatternListener {
    override fun onPatternStart() {
    }

    override fun onPatternCellAdded(pattern: List<LockPatternView.Cell>?) {
    }

    override fun onPatternDetected(pattern: List<LockPatternView.Cell>?) {
        // A null pattern arrives as an empty list, and any other pattern is passed on as a copy.
        callback(pattern?.toList() ?: emptyList())
    }
}
