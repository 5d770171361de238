/*
 * Wraps an IdentityButton, a button type and a Context as a no-argument function. Invoking it
 * places the instance in an array and routes it through the companion's dispatch, which unpacks
 * the three captured values and hands them to IdentityButton.dispatch, returning that call's Int
 * result. The companion's two counters are shared by every instance and rewritten on each call, so
 * the branch taken depends on how many calls came before.
 */
package com.velberen.android.identity.stylable.views

import android.content.Context

class `IdentityButton$$ExternalSyntheticLambda0`(
    private val button: IdentityButton,
    private val buttonType: IdentityButton.ButtonType,
    private val context: Context
) : Function0<Any?> {

    override fun invoke(): Any? {
        // The key, check and salt arguments pass through, but dispatch ignores them; only the
        // array's first element is read.
        return dispatch(arrayOf<Any?>(this), -1190587706, 1190587706, System.identityHashCode(this))
    }

    companion object {
        // The counter arithmetic below only steers the branches; it carries no data.
        private var primaryCounter = 0
        private var secondaryCounter = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, check: Int, salt: Int): Any? {
            return invokeBody(args)
        }

        private fun invokeBody(args: Array<Any?>): Any? {
            val lambda = args[0] as `IdentityButton$$ExternalSyntheticLambda0`
            val zero = 2 % 2
            // Starting from primaryCounter 0, advanced and wrapped are both 37, so the first call
            // takes the odd branch.
            val advanced = primaryCounter + 37
            val wrapped = advanced % 128
            secondaryCounter = wrapped
            val button: IdentityButton
            val buttonType: IdentityButton.ButtonType
            val context: Context
            if (advanced % 2 == 0) {
                button = lambda.button
                buttonType = lambda.buttonType
                context = lambda.context
                val trap = 17 / 0
            } else {
                button = lambda.button
                buttonType = lambda.buttonType
                context = lambda.context
            }
            val mixed = (wrapped xor 0x23) + ((wrapped and 0x23) shl 1)
            primaryCounter = mixed % 128
            val parity = mixed % 2
            val handlerArgs = arrayOf<Any?>(button, buttonType, context)
            if (parity != 0) {
                IdentityButton.dispatch(handlerArgs, 1694262498, -1694262483, System.currentTimeMillis().toInt()) as Int
                throw NullPointerException()
            }
            val result = IdentityButton.dispatch(handlerArgs, 1694262498, -1694262483,
                System.currentTimeMillis().toInt()) as Int
            val current = secondaryCounter
            val common = current and 0xb
            val differing = (current or 0xb) and common.inv()
            val carry = common shl 1
            val sum = (differing xor carry) + ((differing and carry) shl 1)
            primaryCounter = sum % 128
            val tailParity = sum % 2
            return result
        }
    }
}
