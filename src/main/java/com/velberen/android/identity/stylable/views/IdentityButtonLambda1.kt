/*
 * Captures a Context and an IdentityButton as a no-argument function whose invoke routes through
 * the companion's dispatch. That dispatch passes both values to IdentityButton.dispatch and
 * returns its Float result. Two companion counters, shared across instances, are updated on each
 * call and select the branch.
 */
package com.velberen.android.identity.stylable.views

import android.content.Context

class `IdentityButton$$ExternalSyntheticLambda1`(
    private val context: Context,
    private val button: IdentityButton
) : Function0<Any?> {

    override fun invoke(): Any? {
        return dispatch(arrayOf<Any?>(this), -1227144506, 1227144506, System.identityHashCode(this))
    }

    companion object {
        // The counter arithmetic below only steers the branches; it carries no data.
        private var primaryCounter = 1
        private var secondaryCounter = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, check: Int, salt: Int): Any? {
            return invokeBody(args)
        }

        private fun invokeBody(args: Array<Any?>): Any? {
            val lambda = args[0] as `IdentityButton$$ExternalSyntheticLambda1`
            val zero = 2 % 2
            val current = secondaryCounter
            val low = current and 1
            // This adds 1 to current, so the initial secondaryCounter 0 gives 1 and the first call
            // skips the even branch.
            val advanced = low + ((current xor 1) or low)
            primaryCounter = advanced % 128
            if (advanced % 2 == 0) {
                IdentityButton.dispatch(arrayOf<Any?>(lambda.context, lambda.button), 139996511, -139996510,
                    System.currentTimeMillis().toInt()) as Float
                throw NullPointerException()
            }
            val result = IdentityButton.dispatch(arrayOf<Any?>(lambda.context, lambda.button), 139996511,
                -139996510, System.currentTimeMillis().toInt()) as Float
            // With primaryCounter at 1 after the first call, this stores 8 in secondaryCounter for
            // the next call.
            val next = primaryCounter + 7
            secondaryCounter = next % 128
            val tailParity = next % 2
            return result
        }
    }
}
