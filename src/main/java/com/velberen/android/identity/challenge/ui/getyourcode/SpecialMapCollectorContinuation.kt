/*
 * Carries a suspended SpecialMapCollector.emit call across resumption: invokeSuspend records the
 * resumed result, marks label, then re-enters emit with this object as its continuation.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
internal class SpecialMapCollectorContinuation(private val `this$0`: SpecialMapCollector, continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {
    var `L$0`: Any? = null
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(`$result`: Any?): Any? {
        result = `$result`
        // Flags the continuation as resumed so emit continues from its saved state.
        label = label or Int.MIN_VALUE
        // The cast lets the bound emit reference be called with a null value and this continuation
        // as its two arguments.
        return (`this$0`::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
