/*
 * Supplies a no-argument callback that calls PasswordLoginFragment.Ui.invokeFragmentAction with
 * the captured fragment and returns its Unit. invoke goes through the static dispatch, which
 * forwards only the argument array to invokeBody.
 */
package com.velberen.android.identity.signin.impl.ui.internal

class `PasswordLoginFragment$Ui$$ExternalSyntheticLambda12`(private val fragment: PasswordLoginFragment) : Function0<Any?> {

    override fun invoke(): Any? =
        dispatch(arrayOf<Any?>(this), 1288091287, -1288091287, System.identityHashCode(this))

    companion object {
        // Obfuscation counters; they do not affect the result.
        private var guardState = 0
        private var mixState = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, code: Int, inverse: Int, hash: Int): Any? = invokeBody(args)

        private fun invokeBody(args: Array<Any?>): Any? {
            val lambda = args[0] as `PasswordLoginFragment$Ui$$ExternalSyntheticLambda12`
            val i = 2 % 2
            // From the initial guardState of 0, this sets mixState to 31.
            val i1 = guardState + 31
            mixState = i1 % 128
            val i2 = i1 % 2
            val unit: Unit = PasswordLoginFragment.Ui.invokeFragmentAction(lambda.fragment)
            val current = mixState
            val i3 = current xor 0x49
            val i4 = ((current and 0x49) or i3) shl 1
            val i5 = -i3
            // Equals mixState + 0x49, so 31 becomes 104 and is stored as guardState.
            val i6 = (i4 xor i5) + ((i4 and i5) shl 1)
            guardState = i6 % 128
            val i7 = i6 % 2
            return unit
        }
    }
}
