/*
 * Wraps an ExperienceFragment and an ObservableScrollView as a no-argument function. invoke sends
 * itself through dispatch, which reads none of its three int arguments and calls invokeTarget.
 * invokeTarget takes the captured pair from the lambda and passes it to the error-screen handler,
 * returning that handler's Unit while updating shared step counters around the call.
 */
package com.velberen.credittracker.shared.ui

import com.velberen.credittracker.shared.ui.view.ObservableScrollView
import kotlin.jvm.functions.Function0

class ExperienceErrorScreenLambda(
    private val fragment: ExperienceFragment,
    private val scrollView: ObservableScrollView
) : Function0<Unit> {
    override fun invoke() {
        // The lambda is the only array element; dispatch forwards the array unchanged.
        dispatch(arrayOf<Any?>(this), 91934129, -91934129, System.identityHashCode(this))
    }

    companion object {
        // Counters whose parity only drives checks that never fire in normal runs
        private var callStep = 1
        private var callParity = 0

        @JvmStatic
        fun dispatch(args: Array<Any?>, token: Int, tokenCheck: Int, identity: Int): Any? {
            return invokeTarget(args)
        }

        private fun invokeTarget(args: Array<Any?>): Any? {
            // Any other element type throws ClassCastException.
            val lambda = args[0] as ExperienceErrorScreenLambda
            val step = callStep
            val low = step and 0x17
            val high = -(-(step or 0x17))
            // Double negation leaves step or 0x17, and (a and b) + (a or b) equals a + b, so sum
            // is step + 23; the initial step of 1 gives 24.
            val sum = (low and high) + (high or low)
            callParity = sum % 128
            val parity = sum % 2
            val fragment = lambda.fragment
            val scrollView = lambda.scrollView
            val unit: Unit
            if (parity != 0) {
                unit = `ExperienceFragment$displayExperienceErrorScreen$1$1$1`.onErrorScreenAction(fragment, scrollView)
                val quotient = 78 / 0
            } else {
                unit = `ExperienceFragment$displayExperienceErrorScreen$1$1$1`.onErrorScreenAction(fragment, scrollView)
            }
            val nextStep = callParity
            val masked = nextStep and 0x3b
            // Since (n xor m) or (n and m) equals n or m, total is nextStep + 59.
            val total = masked + ((nextStep xor 0x3b) or masked)
            callStep = total % 128
            if (total % 2 == 0) {
                val quotient = 71 / 0
            }
            return unit
        }
    }
}
