/*
 * Holds the paused state of a collector's suspending emit: the resumed result, a step label and
 * one spilled value. On resumption it stores the result and calls emit again with a null value and
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.challenge.ui.getyourcode

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetYourCodeViewModelMap2Continuation(
    val collector: GetYourCodeViewModelMap2Collector<*>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null

    var label: Int = 0

    var spilled: Any? = null

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing in Integer.MIN_VALUE sets the sign bit and leaves the label's lower bits
        // unchanged.
        this.label = this.label or Integer.MIN_VALUE
        // Re-enters the collector's suspending emit with this continuation so it resumes where it stopped
        return (this.collector::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
