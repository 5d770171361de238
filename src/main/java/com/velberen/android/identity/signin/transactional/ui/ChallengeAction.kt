/*
 * Adapts a LoginResult.PartialSuccess.Challenge callback to the Kotlin function type. invoke packs
 * the action and the challenge into an array. The companion unpacks the array, steps two shared
 * counters and passes the stored ui, the stored success and the challenge to
 * TransactionalSignInFragment.Ui.dispatchUi, returning its Unit result.
 */
package com.velberen.android.identity.signin.transactional.ui

import com.velberen.android.identity.signin.networking.internal.LoginResult

internal class ChallengeAction(
    private val ui: TransactionalSignInFragment.Ui,
    private val success: LoginResult.PartialSuccess
) : Function1<LoginResult.PartialSuccess.Challenge, Unit> {

    override fun invoke(p1: LoginResult.PartialSuccess.Challenge) {
        dispatchChallenge(arrayOf(this, p1), -1946949614, 1946949614, System.identityHashCode(this))
    }

    companion object {
        private var invokeFlag = 0x1
        private var seed = 0x0
        fun dispatchChallenge(args: Array<Any?>, x: Int, y: Int, z: Int) =
            handleChallenge(args)

        private fun handleChallenge(args: Array<Any?>): Any? {
            val this_ = args[0] as ChallengeAction
            val challenge = args[1] as LoginResult.PartialSuccess.Challenge?

            when (1) {

                else -> {
                    // Rolling counters; an odd first sum or an even second sum aborts.
                    val sum = ((invokeFlag and 0x2f.inv()) or (invokeFlag.inv() and 0x2f)) + ((invokeFlag and 0x2f) shl 0x1)
                    // The bit expression equals invokeFlag + 47 and next equals seed + 43, so an
                    // odd invokeFlag gives an even sum and an odd next. From the start value 1 the
                    // sum is 48 and next is 91, then the sum is 138, seed is 10 and next is 53.
                    seed = sum % 0x80
                    if ((sum % 2) != 0) {
                        78 / 0
                    }

                    val next = seed + 0x2b
                    invokeFlag = next % 0x80

                    val result = TransactionalSignInFragment.Ui.dispatchUi(arrayOf(this_.ui, this_.success, challenge), 1206265750, -1206265723, System.currentTimeMillis().toInt()) as Unit
                    if ((next % 2) == 0) {
                        null!!
                    }
                    return result
                }
            }
        }

    }

}
