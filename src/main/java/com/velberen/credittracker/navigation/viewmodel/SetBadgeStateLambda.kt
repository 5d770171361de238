/*
 * Wraps a tab and an optional badge as a one-argument function that turns a NavPanelState into the
 * state applyBadgeState produces for them. invoke routes itself and its argument through
 * invokeApply to applyBadge, which also advances two companion counters.
 */
package com.velberen.credittracker.navigation.viewmodel

class SetBadgeStateLambda(
    private val tab: NavPanelTabEnum,
    private val badge: NavPanelBadgeEnum?
) : (Any?) -> Any? {
    companion object {
        // Guard counters advanced on every call.
        private var stepState = 0
        private var lastIndex = 1

        // The numeric arguments are dispatch keys and are not read here.
        @JvmStatic
        fun invokeApply(args: Array<Any?>, selector: Int, selectorCheck: Int, salt: Int): Any? {
            val result = applyBadge(args)
            return result
        }

        /**
         * args[1] must be a NavPanelState or the cast throws.
         */
        private fun applyBadge(args: Array<*>): Any? {
            val stepSubstate = args[0] as SetBadgeStateLambda
            val arg = args[1]
            stepState = (lastIndex + 101) % 128
            val state = applyBadgeState(stepSubstate.tab, stepSubstate.badge, arg as NavPanelState)
            // XOR plus the doubled AND equals stepState + 13. From lastIndex 1, stepState is 102
            // and stepFinal is 115, which is odd, so the state is returned.
            val stepFinal = (stepState xor 13) + ((stepState and 13) shl 1)
            lastIndex = stepFinal % 128
            if (stepFinal % 2 == 0) {
                throw NullPointerException()
            }
            return state
        }
    }

    override fun invoke(p1: Any?): Any? {
        val result = invokeApply(arrayOf<Any?>(this, p1), 345043097, -345043097, System.identityHashCode(this))

        return result
    }

}
