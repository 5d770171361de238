/*
 * Click listener that sends a cancel-delete action for its owning Ui on every click. onClick wraps
 * itself and the view in an array, and dispatchClick drops its three integer arguments.
 * handleClick reads the owner back and calls SwitchProfileFragment.Ui.sendCancelDeleteAction.
 */
package com.velberen.android.identity.signin.impl.ui.switchprofile

import android.view.View

class SwitchProfileUiLambda3(private val owner: SwitchProfileFragment.Ui) : View.OnClickListener {

    override fun onClick(view: View?) {
        dispatchClick(arrayOf(this, view), 770828373, -770828373, System.identityHashCode(this))
    }

    companion object {
        private var counter = 1
        private var lastState = 0

        @JvmStatic
        fun dispatchClick(args: Array<Any?>, code: Int, offset: Int, hash: Int): Any? = handleClick(args)

        private fun handleClick(args: Array<Any?>): Any? {
            val lambda3 = args[0] as SwitchProfileUiLambda3
            // The view is cast but never used.
            val view = args[1] as View?
            val x = 2 % 2
            // Obfuscation counters; the guarded throw is never reached.
            val start = lastState
            val common = start and 0x25
            val next = ((((start xor 0x25) or common) shl 1) - (-((start or 0x25) and common.inv())).inv()) - 1
            counter = next % 128
            // Parity is taken before the action is sent, so the check below runs only after
            // sendCancelDeleteAction returns.
            val parity = next % 2
            SwitchProfileFragment.Ui.sendCancelDeleteAction(lambda3.owner)
            if (parity == 0) {
                throw NullPointerException()
            }
            // The listener has no result, so null is returned.
            return null
        }
    }
}
