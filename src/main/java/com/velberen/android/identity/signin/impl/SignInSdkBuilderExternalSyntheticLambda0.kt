/*
 * Supplies the default SignInConfig as a no-argument function. invoke packs itself into an
 * argument array and passes it through dispatch to getConfig, which returns
 * SignInSdkBuilder.getDefaultConfig(). dispatch ignores its three Int arguments.
 */
package com.velberen.android.identity.signin.impl

import com.velberen.android.identity.signin.SignInConfig

class SignInSdkBuilderExternalSyntheticLambda0 : Function0<SignInConfig?> {
    override fun invoke(): SignInConfig? {
        val r1 = SignInSdkBuilderExternalSyntheticLambda0.dispatch(arrayOf<Any?>(this), 158538932, -158538932, System.identityHashCode(this))
        return r1 as SignInConfig?
    }

    companion object {
        private var stackFrames = 1
        private var lastState = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, state: Int, prevState: Int, hash: Int): Any? {
            return SignInSdkBuilderExternalSyntheticLambda0.getConfig(args)
        }

        private fun getConfig(args: Array<Any?>): Any? {
            val o: Any?
            val lambda = args[0] as SignInSdkBuilderExternalSyntheticLambda0
            var r1: Int
            // The xor plus the shifted and equals the sum stackFrames + 35, so with stackFrames 1,
            // lastState becomes 36.
            val i: Int = stackFrames xor 35
            r1 = stackFrames and 35 shl 1
            r1 = i + r1
            lastState = r1 % 128
            r1 = r1 % 2
            o = SignInSdkBuilder.getDefaultConfig()
            if (r1 != 0) {
                val unused = 33 / 0
            }
            return o
        }
    }
}
