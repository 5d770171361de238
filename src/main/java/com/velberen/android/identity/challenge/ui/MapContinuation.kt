/*
 * Keeps the suspended position of MapCollector.emit, and on resumption stores the outcome and
 * calls emit again with itself as the continuation. The file-level suppression allows extending
 * the library-internal ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.challenge.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MapContinuation(
    private val outer: MapCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField internal var `L$0`: Any? = null
    @JvmField internal var result: Any? = null
    @JvmField internal var label: Int = 0

    override fun invokeSuspend(o: Result<Any?>): Any? {
        result = o.value
        // Sign bit tells emit that it is being resumed rather than called anew
        label = label or Integer.MIN_VALUE
        // Whatever emit returns, including a fresh suspension marker, goes straight back to the
        // resumer.
        return outer.emit(null, this)
    }

}
