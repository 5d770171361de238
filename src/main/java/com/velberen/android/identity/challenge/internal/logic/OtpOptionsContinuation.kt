@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.challenge.internal.logic

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for the suspending emit of the collector built in observeOtpOptions.
 *
 * @param collector  the collector whose emit is resumed
 * @param completion the calling continuation
 */
class OtpOptionsContinuation(private val collector: OtpOptionsCollector, completion: Continuation<Any?>?) :
        ContinuationImpl(completion) {

    var `L$0`: Any? = null

    var label: Int = 0

    var result: Any? = null

    /**
     * Stores the raw result, marks the continuation as resumed and re-enters the collector's emit.
     *
     * @param input result to resume with
     * @return the result of emit
     */
    override fun invokeSuspend(input: Result<Any?>): Any? {
        this.result = input.value
        this.label = this.label or Int.MIN_VALUE

        return collector.emit(null, this)
    }
}
