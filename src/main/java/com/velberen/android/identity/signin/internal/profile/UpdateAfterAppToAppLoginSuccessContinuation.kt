/*
 * Resumes updateAfterAppToAppLoginSuccess after a suspension by saving the value it was resumed
 * with and calling the method again with itself as completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.signin.internal.profile

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class UpdateAfterAppToAppLoginSuccessContinuation(
    val repo: AuthenticatedSessionRepoImpl,
    completion: Continuation<Any?>?
) :
    ContinuationImpl(completion) {
        var label: Int = 0
        var result: Any? = null
        override fun invokeSuspend(result: Any?): Any? {
            this.result = result
            // Flags the continuation as resumed for the state machine
            label = label or Int.MIN_VALUE
            // Each resumption passes null for all three leading parameters, so the completion is
            // the only argument carrying information; the result, suspended or final, is returned
            // unchanged.
            val x = repo.updateAfterAppToAppLoginSuccess(null,null,null, completion = this)
            return x
        }
    }
