/*
 * Supplies a TransactionalSignInFragment.Args for a captured fragment as a no-argument function.
 * invoke wraps itself in an array and calls dispatchArgs, which ignores its three ints. buildArgs
 * then puts the fragment into a one-slot array, gets the value from
 * TransactionalSignInFragment.dispatchStatic and casts it to Args.
 */
package com.velberen.android.identity.signin.transactional.ui

class `TransactionalSignInFragment$$ExternalSyntheticLambda0`(
    private val fragment: TransactionalSignInFragment
) : Function0<Any?> {

    override fun invoke(): Any? {
        return dispatchArgs(arrayOf<Any?>(this), 75647932, -75647932, System.identityHashCode(this))
    }

    companion object {
        // Counters used only by the parity checks below.
        private var dispatchCount = 1
        private var sequence = 0

        @JvmStatic
        fun dispatchArgs(objArr: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            return buildArgs(objArr)
        }

        @JvmStatic
        private fun buildArgs(objArr: Array<Any?>): Any? {
            val args = arrayOfNulls<Any>(1)
            val lambda = objArr[0] as `TransactionalSignInFragment$$ExternalSyntheticLambda0`
            val i = 2 % 2
            val intValue = sequence
            // These three lines compute sequence + 45; with sequence 0 that is 45, which goes into
            // dispatchCount.
            val i1 = ((intValue xor 45) or (intValue and 45)) shl 1
            val i2 = -((intValue.inv() and 45) or (intValue and 45.inv()))
            val i3 = (i1 and i2) + (i2 or i1)
            dispatchCount = i3 % 128
            val i4 = i3 % 2
            args[0] = lambda.fragment

            // A result of any other type fails the cast with ClassCastException.
            val obj = TransactionalSignInFragment.dispatchStatic(
                args,
                919426430,
                -919426409,
                System.currentTimeMillis().toInt()
            ) as TransactionalSignInFragment.Args
            // sequence is not written in this class, so 0 + 47 = 47 is odd and the throw below is
            // not reached.
            val i5 = sequence + 47
            dispatchCount = i5 % 128
            if (i5 % 2 == 0) {
                throw NullPointerException()
            }
            return obj
        }
    }
}
