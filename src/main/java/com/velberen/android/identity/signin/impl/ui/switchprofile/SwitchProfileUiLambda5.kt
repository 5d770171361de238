/*
 * Click listener bound to one profile id that asks its owning Ui to switch to that profile. The
 * click goes from onClick through dispatchClick into handleClick, which reads the listener back
 * from the array. It then calls SwitchProfileFragment.Ui.sendSwitchProfileAction with the stored
 * owner and id. The companion counters are shared by every instance.
 */
package com.velberen.android.identity.signin.impl.ui.switchprofile

import android.view.View

/**
 * profileId is fixed at construction, so a listener always sends the id it was built with.
 */
class SwitchProfileUiLambda5(private val owner: SwitchProfileFragment.Ui, private val profileId: String) : View.OnClickListener {

    override fun onClick(view: View?) {
        dispatchClick(arrayOf(this, view), 142767985, -142767985, System.identityHashCode(this))
    }

    companion object {
        private var counter = 0
        private var lastState = 1

        @JvmStatic
        fun dispatchClick(args: Array<Any?>, code: Int, offset: Int, hash: Int): Any? = handleClick(args)

        private fun handleClick(args: Array<Any?>): Any? {
            val lambda5 = args[0] as SwitchProfileUiLambda5
            val view = args[1] as View?
            val x = 2 % 2
            // Obfuscation counters; the division by zero is never reached.
            val start = counter
            val next = ((start or 0x73) shl 1) - (start xor 0x73)
            lastState = next % 128
            // Both branches call sendSwitchProfileAction with the same owner and id, so the action
            // is sent before either path goes on.
            if (next % 2 == 0) {
                SwitchProfileFragment.Ui.sendSwitchProfileAction(lambda5.owner, lambda5.profileId)
                22 / 0
            } else {
                SwitchProfileFragment.Ui.sendSwitchProfileAction(lambda5.owner, lambda5.profileId)
            }
            val state = lastState
            val after = ((state or 0x78) shl 1) - (state xor 0x78) - 1
            counter = after % 128
            // Returns null because a click listener has no result.
            return null
        }
    }
}
