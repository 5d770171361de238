/*
 * Supplies a one-argument callback that treats its argument as a
 * LoginResult.PartialSuccess.Challenge and returns the result of
 * PasswordLoginFragment.Ui.onChallenge for the captured fragment and that challenge. invoke packs
 * itself and the value for the static dispatch.
 */
package com.velberen.android.identity.signin.impl.ui.internal

import com.velberen.android.identity.signin.networking.internal.LoginResult

class `PasswordLoginFragment$Ui$$ExternalSyntheticLambda2`(private val fragment: PasswordLoginFragment) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? =
        dispatch(arrayOf<Any?>(this, value), -948565683, 948565683, System.identityHashCode(this))

    companion object {
        // Obfuscation counters; their parity checks may throw.
        private var guardState = 0
        private var mixState = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, code: Int, inverse: Int, hash: Int): Any? = invokeBody(args)

        private fun invokeBody(args: Array<Any?>): Any? {
            val lambda = args[0] as `PasswordLoginFragment$Ui$$ExternalSyntheticLambda2`
            val value = args[1]
            val i = 2 % 2
            val i1 = guardState
            val i2 = i1 xor 0x6b
            val i3 = -(-((i1 and 0x6b) shl 1))
            // Equals guardState + 0x6b. guardState is never written in this class and stays 0, so
            // this is always 107 and i5 is always 1.
            val i4 = (i2 and i3) + (i3 or i2)
            mixState = i4 % 128
            val i5 = i4 % 2
            val fragment = lambda.fragment
            // The cast throws for null or for any value of another type.
            val challenge = value as LoginResult.PartialSuccess.Challenge
            // Because i5 is always 1, this branch is skipped and onChallenge runs once per call.
            if (i5 == 0) {
                PasswordLoginFragment.Ui.onChallenge(fragment, challenge)
                throw NullPointerException()
            }
            return PasswordLoginFragment.Ui.onChallenge(fragment, challenge)
        }
    }
}
