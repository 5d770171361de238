/*
 * Supplies SwiftIdActivity.lazyValue for the activity it was built with. invoke sends itself
 * through dispatch, which reads none of its key or hash arguments, to invokeImpl, which returns
 * lazyValue(activity). counterA and counterB live in the companion, so every instance shares them.
 */
package com.velberen.android.identity.swiftid.internal.ui

internal class SwiftIdActivityExternalSyntheticLambda0(private val activity: SwiftIdActivity) : () -> Any? {

    override fun invoke(): Any? {
        val result = dispatch(arrayOf(this), -1911965568, 1911965568, System.identityHashCode(this))
        return result
    }

    companion object {
        private var counterA: Int = 1
        private var counterB: Int = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, negatedKey: Int, hash: Int): Any? {
            return invokeImpl(args)
        }

        private fun invokeImpl(args: Array<Any?>): Any? {
            val lambda = args[0] as SwiftIdActivityExternalSyntheticLambda0
            val unused = 2 % 2
            val current = counterA
            // This equals counterA + 57. From the starting counterA of 1, (1 or 57) shl 1 is 114
            // and 1 xor 57 is 56, so next is 58 and counterB becomes 58.
            val next = ((current or 0x39) shl 1) - (current xor 0x39)
            counterB = next % 128
            val parity = next % 2
            val activity = lambda.activity
            if (parity != 0) {
                SwiftIdActivity.lazyValue(activity)
                throw NullPointerException()
            }
            return SwiftIdActivity.lazyValue(activity)
        }
    }
}
