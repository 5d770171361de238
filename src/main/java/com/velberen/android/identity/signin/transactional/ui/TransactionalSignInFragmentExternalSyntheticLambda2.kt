/*
 * Supplies a SupportContentUtils for a captured fragment as a no-argument function. invoke wraps
 * itself in an array and calls dispatchSupportContentUtils, which ignores its three ints.
 * buildSupportContentUtils then puts the fragment into a one-slot array, gets the value from
 * TransactionalSignInFragment.dispatchStatic and casts it to SupportContentUtils.
 */
package com.velberen.android.identity.signin.transactional.ui

import com.velberen.android.identity.signin.ui.supportcontent.SupportContentUtils

class `TransactionalSignInFragment$$ExternalSyntheticLambda2`(
    private val fragment: TransactionalSignInFragment
) : Function0<Any?> {

    override fun invoke(): Any? {
        return dispatchSupportContentUtils(arrayOf<Any?>(this), 1822677170, -1822677170, System.identityHashCode(this))
    }

    companion object {
        // Counters used only by the parity checks below.
        private var dispatchCount = 1
        private var sequence = 0

        @JvmStatic
        fun dispatchSupportContentUtils(objArr: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            return buildSupportContentUtils(objArr)
        }

        @JvmStatic
        private fun buildSupportContentUtils(objArr: Array<Any?>): Any? {
            val args = arrayOfNulls<Any>(1)
            val lambda = objArr[0] as `TransactionalSignInFragment$$ExternalSyntheticLambda2`
            val i = 2 % 2
            val intValue = sequence
            val i2 = intValue xor 31
            // Together with the line above, this computes sequence + 31.
            val i3 = (((intValue and 31) or i2) shl 1) - i2
            dispatchCount = i3 % 128
            val i4 = i3 % 2
            args[0] = lambda.fragment
            val obj = TransactionalSignInFragment.dispatchStatic(
                args,
                444659723,
                -444659723,
                System.currentTimeMillis().toInt()
            ) as SupportContentUtils
            val intValue2 = dispatchCount
            // Equals dispatchCount + 105. This class also writes sequence back: the first call
            // gives 0 + 31 = 31, then 31 + 105 = 136, and 136 % 128 = 8. The next call gives 39,
            // then 144 % 128 = 16.
            val i6 = (((intValue2 xor 105) or (intValue2 and 105)) shl 1) -
                (-((intValue2.inv() and 105) or (intValue2 and 105.inv()))).inv() - 1
            sequence = i6 % 128
            val i7 = i6 % 2
            return obj
        }
    }
}
