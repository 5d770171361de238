/*
 * Adapts an ErrorFragment to a no-argument function: invoke passes itself to the static dispatch,
 * which takes out the wrapped fragment and returns the ErrorFragment.Args that
 * ErrorFragment.resolve produces for it.
 */
package com.velberen.android.identity.contactless.ui.error

class ErrorFragmentExternalSyntheticLambda0(
    private val fragment: ErrorFragment
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Packs this lambda as the only array element, which resolveArgs later casts back to reach
        // the fragment.
        val result = dispatch(arrayOf<Any?>(this), -2104678520, 2104678520, System.identityHashCode(this))
        return result
    }

    companion object {
        private var opaqueSeed = 1
        private var opaqueCheck = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, code: Int, mask: Int, hash: Int): Any? {
            return resolveArgs(args)
        }

        private fun resolveArgs(args: Array<Any?>): Any? {
            val callArgs = arrayOfNulls<Any>(1)
            val lambda = args[0] as ErrorFragmentExternalSyntheticLambda0
            val i = 2 % 2
            val i1 = opaqueSeed
            val i2 = i1 and 0x5d
            val i3 = -(-(i1 or 0x5d))
            // Since (a and b) + (a or b) equals a + b, i4 is 1 + 93 = 94 while opaqueSeed holds
            // its initial value of 1.
            val i4 = (i2 and i3) + (i3 or i2)
            opaqueCheck = i4 % 128
            val i5 = i4 % 2
            callArgs[0] = lambda.fragment
            val fragmentArgs = ErrorFragment.resolve(callArgs, 2130470502, -2130470487,
                System.currentTimeMillis().toInt()) as ErrorFragment.Args
            val i6 = opaqueSeed
            val i7 = i6 or 0x65
            val i8 = i7 shl 1
            val i9 = -((i6 and 0x65).inv() and i7)
            // In the same way, i10 = i8 + i9 = 202 + (-100) = 102 when opaqueSeed is 1. opaqueSeed
            // is only read in this class, so the value stays even.
            val i10 = (i8 and i9) + (i9 or i8)
            opaqueCheck = i10 % 128
            // opaque predicate: an odd result ends in an ArithmeticException
            if (i10 % 2 != 0) {
                val i11 = 23 / 0
            }
            return fragmentArgs
        }
    }
}
