/*
 * Forwards a click to the sign-in UI: onClick packs the listener and the view into an array, and
 * the companion casts them back, steps two shared counters and calls
 * TransactionalSignInFragment.Ui.dispatchUi with only the stored ui.
 */
package com.velberen.android.identity.signin.transactional.ui

import android.view.View

internal class ClickListener(private val ui: TransactionalSignInFragment.Ui) : View.OnClickListener {

    override fun onClick(v: View?) {
        dispatchClick(arrayOf(this, v), 693768277, -693768277, System.identityHashCode(this))
    }

    companion object {
        private var seed = 0x1

        private var clickFlag: Int = 0

        fun dispatchClick(args: Array<Any?>, x: Int, y: Int, z: Int) =
            handleClick(args)

        private fun handleClick(args: Array<Any?>): Any? {
            val this_: ClickListener = args[0] as ClickListener
            args[1] as View?
            // Rolling counters; their values are not otherwise used.
            val sum = (seed xor 0x56) + ((seed and 0x56) shl 0x1) - 0x1
            // The sum equals seed + 85; from the start value 1 it is 86, then next is 179 and seed
            // becomes 51.
            clickFlag = sum % 0x80

            TransactionalSignInFragment.Ui.dispatchUi(arrayOf(this_.ui), -447987818, 447987818, System.currentTimeMillis().toInt())

            val next = (clickFlag xor 0x5d) + ((clickFlag and 0x5d) shl 0x1)
            seed = next % 0x80
            return null

        }

    }
}
