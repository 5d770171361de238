/*
 * Wraps a PasswordLoginFragment as a no-argument function. invoke sends the instance through
 * dispatch to execute, which calls PasswordLoginFragment.Ui.refresh on the stored fragment. Around
 * that call it rewrites the companion's counter and state, which every instance shares.
 */
package com.velberen.android.identity.signin.impl.ui.internal

/**
 * Runs [PasswordLoginFragment.Ui.refresh] for the given fragment.
 */
class FragmentAction(private val fragment: PasswordLoginFragment): () -> Unit {
    companion object {
        private var counter = 1

        private var state = 0

        /**
         * The key, check and seed arguments are not read, so every call goes to execute.
         */
        @JvmStatic fun dispatch(
            arguments: Array<Any?>,
            key: Int,
            check: Int,
            seed: Int,
        ): Any? {
            return execute(arguments)
        }

        @JvmStatic private fun execute(arguments: Array<Any?>): Any? {
            val target = arguments[0] as FragmentAction
            var manipulationDelta = 2 % 2
            manipulationDelta = state
            manipulationDelta += 53
            counter = manipulationDelta % 128
            manipulationDelta % 2
            val result = PasswordLoginFragment.Ui.refresh(target.fragment)
            manipulationDelta = counter
            // XOR plus the doubled AND equals the sum, so this is counter + 66 - 1. Starting from
            // state 0, counter becomes 53 and state becomes 118, so each call adds 118 to state
            // modulo 128.
            manipulationDelta =
                ((manipulationDelta xor 66) + ((manipulationDelta and 66) shl 1)) - 1
            state =
                manipulationDelta % 128
            manipulationDelta % 2

            return result
        }
    }

    override operator fun invoke() {
        dispatch(
            arrayOf(this),
            -254546841,
            254546841,
            System.identityHashCode(this)
        )
    }
}
