/*
 * Supplies a no-argument callback that calls PasswordLoginFragment.Ui.invokeFragmentCallback with
 * the captured fragment and returns its Unit. invoke goes through the static dispatch, which
 * forwards only the argument array to invokeBody.
 */
package com.velberen.android.identity.signin.impl.ui.internal

class `PasswordLoginFragment$Ui$$ExternalSyntheticLambda1`(private val fragment: PasswordLoginFragment) : Function0<Any?> {

    override fun invoke(): Any? =
        dispatch(arrayOf<Any?>(this), 1286491626, -1286491626, System.identityHashCode(this))

    companion object {
        // Obfuscation counters; their parity checks may throw.
        private var mixState = 1
        private var guardState = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, code: Int, inverse: Int, hash: Int): Any? = invokeBody(args)

        private fun invokeBody(args: Array<Any?>): Any? {
            val lambda = args[0] as `PasswordLoginFragment$Ui$$ExternalSyntheticLambda1`
            val i = 2 % 2
            val i1 = mixState
            // This evaluates to mixState + 11, so the initial 1 gives guardState 12.
            val i2 = (i1 and 0xc) + (i1 or 0xc) - 1
            guardState = i2 % 128
            val i3 = i2 % 2
            val unit: Unit = PasswordLoginFragment.Ui.invokeFragmentCallback(lambda.fragment)
            val i4 = mixState
            // This also reads mixState, giving mixState + 0x59, so the initial 1 sets guardState
            // to 90 and replaces the earlier value.
            val i5 = ((i4 or 0x59) shl 1) - (i4 xor 0x59)
            guardState = i5 % 128
            if (i5 % 2 != 0) {
                throw NullPointerException()
            }
            return unit
        }
    }
}
