/*
 * Resumes a suspended performLogout call on AuthenticatedSessionRepoImpl: when resumed, it stores
 * the delivered value in result and calls performLogout again with itself, so the call can
 * continue from the step held in label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.signin.internal.profile

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PerformLogoutContinuation(val repo: AuthenticatedSessionRepoImpl, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
        var label: Int = 0
        var result: Any? = null
        override fun invokeSuspend(result: Any?): Any? {
            this.result = result
            // Flags the continuation as resumed for the state machine
            label = label or Int.MIN_VALUE
            // Whatever performLogout returns, whether a suspension marker or a final value, goes
            // back unchanged to whoever resumed this continuation.
            val x = repo.performLogout(this)
            return x
        }
    }
