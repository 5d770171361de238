/*
 * Forwards clicks to PasswordLoginFragment.Ui.onSwitchToggled together with the owning fragment
 * and the SwitchCompat given at construction. onClick packs the listener and the clicked view into
 * an array, and dispatch ignores its keys and always hands that array to handleSwitchClick. The
 * clicked view is unpacked but not passed on.
 */
package com.velberen.android.identity.signin.impl.ui.internal

import android.view.View
import androidx.appcompat.widget.SwitchCompat

internal class SwitchClickListener(
    private val fragment: PasswordLoginFragment,
    private val switchView: SwitchCompat
) : View.OnClickListener {
    companion object {
        private var counter = 1

        private var state = 0

        @JvmStatic fun dispatch(
            arguments: Array<Any?>,
            key: Int,
            check: Int,
            seed: Int,
        ): Any? {
            return handleSwitchClick(arguments)
        }

        @JvmStatic private fun handleSwitchClick(arguments: Array<Any?>): Any? {
            val target = arguments[0] as SwitchClickListener
            val view = arguments[1] as View?
            var manipulationDelta = 2 % 2
            manipulationDelta = state
            // (d and 104) + (d or 104) is d + 104, so this is state + 103. state is never written
            // in this class, so counter is 103 after every click.
            manipulationDelta = (manipulationDelta and 104) + (manipulationDelta or 104) - 1
            counter = manipulationDelta % 128
            if (manipulationDelta % 2 == 0) {
                PasswordLoginFragment.Ui.onSwitchToggled(
                    target.fragment,
                    target.switchView
                )
                throw NullPointerException()
            }
            PasswordLoginFragment.Ui.onSwitchToggled(
                target.fragment,
                target.switchView
            )
            return null
        }
    }

    override fun onClick(view: View?) {
        dispatch(
            arrayOf(this,
                view
        ), -1540565338, 1540565338, System.identityHashCode(this))
    }
}
