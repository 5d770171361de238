/*
 * Click listener bound to one profile id that reports a selection of that profile to its owning
 * Ui. onClick packs itself and the view, and dispatchClick ignores its integer arguments.
 * handleClick unpacks the listener and calls SwitchProfileFragment.Ui.onProfileSelected with the
 * stored owner and id. counter and lastState live in the companion, so a click on any instance
 * reads and overwrites the same values.
 */
package com.velberen.android.identity.signin.impl.ui.switchprofile

import android.view.View

class SwitchProfileUiLambda6(private val owner: SwitchProfileFragment.Ui, private val profileId: String) : View.OnClickListener {

    override fun onClick(view: View?) {
        dispatchClick(arrayOf(this, view), -1479857286, 1479857286, System.identityHashCode(this))
    }

    companion object {
        private var counter = 1
        private var lastState = 0

        @JvmStatic
        fun dispatchClick(args: Array<Any?>, code: Int, offset: Int, hash: Int): Any? = handleClick(args)

        private fun handleClick(args: Array<Any?>): Any? {
            val lambda6 = args[0] as SwitchProfileUiLambda6
            val view = args[1] as View?
            val y = 2 % 2
            // Obfuscation counters; the guarded throws are never reached.
            val start = lastState
            val common = start and 0x6b
            // Negating twice leaves start or 0x6b unchanged.
            val combined = -(-(start or 0x6b))
            val next = (common xor combined) + ((combined and common) shl 1)
            counter = next % 128
            // Both paths call onProfileSelected once with the same arguments before anything else
            // happens.
            if (next % 2 == 0) {
                SwitchProfileFragment.Ui.onProfileSelected(lambda6.owner, lambda6.profileId)
                throw NullPointerException()
            }
            SwitchProfileFragment.Ui.onProfileSelected(lambda6.owner, lambda6.profileId)
            val state = counter
            val after = -2 - ((state and 0x28) + (state or 0x28)).inv()
            lastState = after % 128
            if (after % 2 != 0) {
                throw NullPointerException()
            }
            // Returns null because a click listener has no result.
            return null
        }
    }
}
