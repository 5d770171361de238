/*
 * Wraps a NavPanelViewModel, a NavPanel and a tab list as a one-argument function: given the
 * current NavPanelState, it returns the state built by UpdateNavPanelContinuation.updateNavPanel.
 * invoke passes itself and the argument to dispatch, which goes to decodeLambda to unpack the
 * fields and cast the argument. Companion counters are stepped modulo 128 along the way.
 */
package com.velberen.credittracker.navigation.viewmodel

import com.velberen.credittracker.api.model.page.NavPanel

/**
 * Lambda that executes to update the nav panel.
 */
class UpdateNavPanelLambda(
    private val model: NavPanelViewModel,
    private val panel: NavPanel,
    private val tabs: List<*>,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? =
        dispatch(
            arrayOf(this, p1),
            -912670255,
            912670255,
            System.identityHashCode(this),
        )

    companion object {
        private var counterA = 0
        private var counterB = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, token: Int, check: Int, stamp: Int): Any? {
            // token, check and stamp are not read, so args must hold the lambda first and the
            // state second.
            return decodeLambda(args)
        }

        @JvmStatic
        private fun decodeLambda(args: Array<Any?>): Any? {
            val lambda = args[0] as UpdateNavPanelLambda
            val input = args[1]
            val ignored = 2 % 2
            val current = counterA
            // This adds 0x55 (85) in another form: the XOR is the sum without carries and the
            // shifted AND supplies the carries. Starting from counterA 0: sum is 85, counterB
            // becomes 85, counterA becomes 116, and last is 142, which is even, so the update is
            // returned.
            val sum = (current xor 0x55) + ((current and 0x55) shl 1)
            val stored = sum % 128
            counterB = stored
            val parity = sum % 2
            val model = lambda.model
            val panel = lambda.panel
            val tabs = lambda.tabs
            // An argument that is not a NavPanelState fails here with ClassCastException.
            val navPanelState = input as NavPanelState
            val after = stored + 31
            counterA = after % 128
            val afterParity = after % 2
            val updated = UpdateNavPanelContinuation.updateNavPanel(
                model,
                panel,
                tabs,
                navPanelState,
            )
            val last = counterB + 57
            counterA = last % 128
            // When counterB + 57 is odd, NullPointerException is thrown instead of returning the
            // updated state.
            if (last % 2 != 0) {
                throw NullPointerException()
            }
            return updated
        }
    }
}
