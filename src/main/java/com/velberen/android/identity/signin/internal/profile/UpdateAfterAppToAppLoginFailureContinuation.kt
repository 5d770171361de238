/*
 * Resumes updateAfterAppToAppLoginFailure after it suspends by saving the delivered value in
 * result and calling the method again with this continuation as completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.signin.internal.profile

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class UpdateAfterAppToAppLoginFailureContinuation(val repo: AuthenticatedSessionRepoImpl, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
        var label: Int = 0
        var result: Any? = null
        override fun invokeSuspend(result: Any?): Any? {
            this.result = result
            // Flags the continuation as resumed for the state machine
            label = label or Int.MIN_VALUE
            // Only the completion is supplied here; the leading parameter is null on every
            // resumption, and the method's return value passes straight back to the resumer.
            val x = repo.updateAfterAppToAppLoginFailure(null, completion = this)
            return x
        }
    }
