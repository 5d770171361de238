/*
 * Click listener that hands each click to SwitchProfileFragment.Ui.dispatch together with its
 * owning Ui. onClick packs itself and the view into an array, dispatchClick forwards only that
 * array to handleClick, and handleClick unpacks the owner and calls dispatch. counter and
 * lastState live in the companion, so every instance reads and overwrites the same values on each
 * click.
 */
package com.velberen.android.identity.signin.impl.ui.switchprofile

import android.view.View

class SwitchProfileUiLambda1(private val owner: SwitchProfileFragment.Ui) : View.OnClickListener {

    override fun onClick(view: View?) {
        dispatchClick(arrayOf(this, view), -1042492355, 1042492355, System.identityHashCode(this))
    }

    companion object {
        private var counter = 1
        private var lastState = 0

        @JvmStatic
        fun dispatchClick(args: Array<Any?>, code: Int, offset: Int, hash: Int): Any? = handleClick(args)

        private fun handleClick(args: Array<Any?>): Any? {
            // Index 0 must be the listener and index 1 the view, as onClick builds them; any other
            // layout fails the cast.
            val lambda1 = args[0] as SwitchProfileUiLambda1
            val view = args[1] as View?
            val x = 2 % 2
            // Obfuscation counters; the guarded throw is never reached.
            val start = counter
            val common = start and 0x2d
            val doubled = ((start xor 0x2d) or common) shl 1
            val negated = -((start or 0x2d) and common.inv())
            val next = (doubled and negated) + (negated or doubled)
            lastState = next % 128
            // The owner is the only element passed; the view is unpacked but not forwarded.
            SwitchProfileFragment.Ui.dispatch(arrayOf<Any?>(lambda1.owner), -1240132660, 1240132660, System.currentTimeMillis().toInt())
            val state = lastState
            val flipped = state xor 0x69
            val shifted = ((state and 0x69) or flipped) shl 1
            val negFlipped = -flipped
            val result = (shifted and negFlipped) + (shifted or negFlipped)
            counter = result % 128
            if (result % 2 == 0) {
                throw NullPointerException()
            }
            // Click listeners return nothing, so null is the only result.
            return null
        }
    }
}
