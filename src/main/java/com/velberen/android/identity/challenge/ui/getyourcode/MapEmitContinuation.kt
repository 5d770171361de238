/*
 * Keeps the paused state of MapCollector.emit: a label, the resume result and one saved value;
 * resuming calls emit again with this object.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class MapEmitContinuation(
    private val outer: MapCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var label = 0
    var result: Any? = null
    var savedValue: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sign bit flags the continuation as being resumed
        label = label or Int.MIN_VALUE
        // With a null value, the re-entered emit relies on savedValue and result here.
        return outer.emit(null, this)
    }
}
