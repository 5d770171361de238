/*
 * Lets updateAfterAppToAppLoginChallenged on AuthenticatedSessionRepoImpl resume after suspending:
 * invokeSuspend saves the resumption value and calls the method again with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velberen.android.identity.signin.internal.profile

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class UpdateAfterAppToAppLoginChallengedContinuation(val repo: AuthenticatedSessionRepoImpl, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
        /**
         * Step index for the re-entered method; the sign bit set in invokeSuspend leaves the low
         * bits alone, e.g. 2 or Int.MIN_VALUE gives -2147483646, whose low bits still read 2.
         */
        var label: Int = 0
        var result: Any? = null
        override fun invokeSuspend(result: Any?): Any? {
            this.result = result
            // Flags the continuation as resumed for the state machine
            label = label or Int.MIN_VALUE
            val x = repo.updateAfterAppToAppLoginChallenged(this)
            return x
        }
    }
