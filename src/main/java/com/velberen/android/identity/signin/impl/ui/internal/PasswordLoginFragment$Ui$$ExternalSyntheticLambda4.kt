/*
 * Supplies a no-argument callback that calls PasswordLoginFragment.Ui.invokeFragmentTask with the
 * captured fragment and returns its Unit. The call goes through the static dispatch, and each call
 * advances the shared counters.
 */
package com.velberen.android.identity.signin.impl.ui.internal

class `PasswordLoginFragment$Ui$$ExternalSyntheticLambda4`(private val fragment: PasswordLoginFragment) : Function0<Any?> {

    override fun invoke(): Any? =
        dispatch(arrayOf<Any?>(this), 1119098867, -1119098867, System.identityHashCode(this))

    companion object {
        // Obfuscation counters; their parity checks may throw.
        private var guardState = 0
        private var mixState = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, code: Int, inverse: Int, hash: Int): Any? = invokeBody(args)

        private fun invokeBody(args: Array<Any?>): Any? {
            val lambda = args[0] as `PasswordLoginFragment$Ui$$ExternalSyntheticLambda4`
            val i = 2 % 2
            val current = mixState
            // Equals mixState + 93, so the initial 1 gives 94 and i2 is 0. mixState stays odd and
            // guardState stays even, so the if branch is skipped every time.
            val i1 = (current and 0x5e) + (current or 0x5e) - 1
            guardState = i1 % 128
            val i2 = i1 % 2
            val fragment = lambda.fragment
            if (i2 != 0) {
                PasswordLoginFragment.Ui.invokeFragmentTask(fragment)
                throw NullPointerException()
            }
            val unit: Unit = PasswordLoginFragment.Ui.invokeFragmentTask(fragment)
            val i3 = guardState
            // Since the inverse of x is -x - 1, this reduces to guardState + 93; 94 gives 187, and
            // mixState becomes 59.
            val i4 = -2 - (((i3 or 0x5e) shl 1) - (i3 xor 0x5e)).inv()
            mixState = i4 % 128
            val i5 = i4 % 2
            return unit
        }
    }
}
