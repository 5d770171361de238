/*
 * Handles clicks by calling PasswordLoginFragment.Ui.dispatchSwitchToggle with the fragment and
 * switch packed in an array, fixed key and check values, and the current time as seed. onClick
 * goes through dispatch, which ignores its keys and calls handleClick. The companion's counter and
 * state feed two parity checks around that call.
 */
package com.velberen.android.identity.signin.impl.ui.internal

import android.view.View
import androidx.appcompat.widget.SwitchCompat

class SwitchToggleListener(
    private val fragment: PasswordLoginFragment,
    private val switchView: SwitchCompat
): View.OnClickListener {

    companion object {
        private var counter = 1

        private var state = 0

        @JvmStatic fun dispatch(
            arguments: Array<Any?>,
            key: Int,
            check: Int,
            seed: Int,
        ): Any? {
            return handleClick(arguments)
        }

        @JvmStatic private fun handleClick(arguments: Array<Any?>): Any? {
            // The clicked view is unpacked but not forwarded; the call uses the switch stored at
            // construction.
            val target = arguments[0] as SwitchToggleListener; val clickedView = arguments[1] as View?
            var manipulationDelta = 2 % 2
            manipulationDelta = counter
            val doubled = (manipulationDelta or 73) shl 1
            val negated = -(manipulationDelta xor 73)
            // 2*(d or 73) - (d xor 73) is d + 73. counter is never reassigned in this class, so
            // state is 74 on each click, which is even, and the else branch runs.
            manipulationDelta = (doubled and negated) + (negated or doubled)
            state = manipulationDelta % 128
            if (manipulationDelta % 2 != 0) {
                PasswordLoginFragment.Ui.dispatchSwitchToggle(
                    arrayOf(target.fragment, target.switchView),
                    -1438824796,
                    1438824799,
                    System.currentTimeMillis().toInt(),
                )
                manipulationDelta = 9 / 0
            } else {
                PasswordLoginFragment.Ui.dispatchSwitchToggle(
                    arrayOf(target.fragment, target.switchView),
                    -1438824796,
                    1438824799,
                    System.currentTimeMillis().toInt(),
                )
            }
            manipulationDelta = counter
            val sharedBits = manipulationDelta and 45
            val doubledSum = ((manipulationDelta xor 45) or sharedBits) shl 1
            val negatedRest = -((manipulationDelta or 45) and sharedBits.inv())
            // The same sum form gives counter + 45 = 46, which is again even, so handleClick
            // returns null.
            manipulationDelta = (doubledSum xor negatedRest) + ((negatedRest and doubledSum) shl 1)
            state = manipulationDelta % 128
            if (manipulationDelta % 2 != 0) {
                throw NullPointerException()
            } else return null
        }
    }
    override fun onClick(view: View?) {
        dispatch(arrayOf(this,view), 1737012295, -1737012295, System.identityHashCode(this))
    }
}
