/*
 * Holds the repository and the latest resume result for a suspended processApiContent call. On
 * resume it stores the result, marks label, and calls processApiContent again with itself as the
 * continuation, so the call receives the saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.velberen.credittracker.coreapp.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [ContentKeyRepository.processApiContent]; resuming it re-enters that function.
 */
internal class ProcessApiContentContinuation(
    val repository: ContentKeyRepository,
    continuation: Continuation<ProcessApiContentContinuation>?
) : ContinuationImpl(continuation as Continuation<Any?>?) {
    var label: Int
    var result: Result<Any?> = Result.success(null)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        counter = (flag + 17) % 128
        this.result = result
        // Setting the sign bit marks this as a resume, while the low bits still hold the state
        // number.
        label = label or Int.MIN_VALUE
        val step = counter + 37
        flag = step % 128
        if (step % 2 == 0) {
            repository.processApiContent(null, this)
            throw ArithmeticException("/ by zero")
        }
        return repository.processApiContent(
            null, this
        )
    }

    init {
        label = 0
    }

    private companion object {
        private var flag: Int = 1
        private var counter: Int = 0
    }
}
