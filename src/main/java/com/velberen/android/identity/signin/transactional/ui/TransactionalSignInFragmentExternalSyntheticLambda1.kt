/*
 * Supplies an ErrorDialogUtilsImpl for a captured fragment as a no-argument function. invoke wraps
 * itself in an array and calls dispatchErrorDialogUtils, which ignores its three ints.
 * buildErrorDialogUtils then puts the fragment into a one-slot array, gets the value from
 * TransactionalSignInFragment.dispatchStatic and casts it to ErrorDialogUtilsImpl.
 */
package com.velberen.android.identity.signin.transactional.ui

import com.velberen.android.identity.signin.ui.ErrorDialogUtilsImpl

class `TransactionalSignInFragment$$ExternalSyntheticLambda1`(
    private val fragment: TransactionalSignInFragment
) : Function0<Any?> {

    override fun invoke(): Any? {
        return dispatchErrorDialogUtils(arrayOf<Any?>(this), -1460469663, 1460469663, System.identityHashCode(this))
    }

    companion object {
        // Counters used only by the parity checks below.
        private var dispatchCount = 0
        private var sequence = 1

        @JvmStatic
        fun dispatchErrorDialogUtils(objArr: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            return buildErrorDialogUtils(objArr)
        }

        @JvmStatic
        private fun buildErrorDialogUtils(objArr: Array<Any?>): Any? {
            val args = arrayOfNulls<Any>(1)
            val lambda = objArr[0] as `TransactionalSignInFragment$$ExternalSyntheticLambda1`
            val i = 2 % 2
            val intValue = sequence
            // (x and 47) + (x or 47) equals x + 47, so sequence 1 gives 48.
            val i2 = (intValue and 47) + (intValue or 47)
            dispatchCount = i2 % 128
            val i3 = i2 % 2
            args[0] = lambda.fragment
            // A result of any other type fails the cast with ClassCastException.
            val obj = TransactionalSignInFragment.dispatchStatic(
                args,
                1963433242,
                -1963433222,
                System.currentTimeMillis().toInt()
            ) as ErrorDialogUtilsImpl
            val intValue3 = sequence
            // Equals sequence + 53. sequence is not written in this class, so it stays 1, the
            // result is 54, and the even value skips the branch below.
            val i5 = (intValue3 and 54) + (intValue3 or 54) - 1
            dispatchCount = i5 % 128
            if (i5 % 2 != 0) {
                val i6 = 38 / 0
            }
            return obj
        }
    }
}
