/*
 * Supplies a no-argument callback that calls PasswordLoginFragment.Ui.invokeUiCallback with the
 * captured Ui and fragment and returns its Unit. invoke sends itself through the static dispatch,
 * which ignores its integer arguments. On each call the shared companion counters are advanced.
 */
package com.velberen.android.identity.signin.impl.ui.internal

class `PasswordLoginFragment$Ui$$ExternalSyntheticLambda0`(
    private val ui: PasswordLoginFragment.Ui,
    private val fragment: PasswordLoginFragment
) : Function0<Any?> {

    override fun invoke(): Any? =
        dispatch(arrayOf<Any?>(this), -131384442, 131384442, System.identityHashCode(this))

    companion object {
        // Obfuscation counters; they do not affect the result.
        private var guardState = 0
        private var mixState = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, code: Int, inverse: Int, hash: Int): Any? = invokeBody(args)

        private fun invokeBody(args: Array<Any?>): Any? {
            val lambda = args[0] as `PasswordLoginFragment$Ui$$ExternalSyntheticLambda0`
            val i = 2 % 2
            val i1 = mixState
            // Adding the and and the or of two values gives their sum, so this is mixState + 0x7b;
            // from 1 it gives 124, and 124 + 109 later sets mixState to 105.
            val i2 = (i1 and 0x7b) + (i1 or 0x7b)
            guardState = i2 % 128
            val i3 = i2 % 2
            val unit: Unit = PasswordLoginFragment.Ui.invokeUiCallback(lambda.ui, lambda.fragment)
            val i4 = guardState + 109
            mixState = i4 % 128
            val i5 = i4 % 2
            return unit
        }
    }
}
