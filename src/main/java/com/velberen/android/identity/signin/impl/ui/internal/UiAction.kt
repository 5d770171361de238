/*
 * Wraps a fragment and its Ui as a no-argument function. invoke runs
 * PasswordLoginFragment.Ui.setupInputs(fragment, ui) through dispatch and execute, then updates
 * the companion's counter.
 */
package com.velberen.android.identity.signin.impl.ui.internal

/**
 * Runs [PasswordLoginFragment.Ui.setupInputs] for the given fragment and ui.
 */
internal class UiAction(private val fragment: PasswordLoginFragment, private val ui: PasswordLoginFragment.Ui): () -> Unit {
    companion object {
        private var counter = 1

        private var state = 0

        @JvmStatic fun dispatch(
            arguments: Array<Any?>,
            key: Int,
            check: Int,
            seed: Int,
        ): Any? {
            return execute(arguments)
        }

        @JvmStatic private fun execute(arguments: Array<Any?>): Any? {
            val target = arguments[0] as UiAction
            var manipulationDelta = 2 % 2
            System.identityHashCode(target)
            System.identityHashCode(target)
            val result = PasswordLoginFragment.Ui.setupInputs(target.fragment, target.ui)
            manipulationDelta = state
            val sharedBits = manipulationDelta and 53
            // (d and 53) + ((d xor 53) or (d and 53)) is d + 53. state is never written in this
            // class, so counter is set to 53 after every call.
            manipulationDelta = sharedBits + ((manipulationDelta xor 53) or sharedBits)
            counter = manipulationDelta % 128
            manipulationDelta % 2
            return result
        }
    }

    override operator fun invoke() {
        // The setupInputs result that dispatch returns is discarded here.
        dispatch(arrayOf(this), -270068938, 270068938, System.identityHashCode(this))
    }
}
