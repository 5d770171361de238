package com.velberen.android.identity.signin.sureswipe.pattern

import com.velberen.android.identity.signin.lockpattern.LockPatternView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

// Emits every completed pattern and clears the view; the listener is removed when the flow closes.
internal fun LockPatternView.patterns(): Flow<List<LockPatternView.Cell>> = callbackFlow {
    val lockPatternView = this@patterns
    lockPatternView.setOnPatternListener(SureswipePatternListener { cells: List<LockPatternView.Cell> ->
        channel.trySend(cells)
        lockPatternView.clearPattern()
    })
    awaitClose { lockPatternView.setOnPatternListener(null) }
}
