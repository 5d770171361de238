/*
 * Click listener that calls SwitchProfileFragment.Ui.onActionButtonClick for its owning Ui on each
 * click. The click travels from onClick through dispatchClick to handleClick, with the listener
 * and the view packed in an array. The handler has no branch, so it always returns null after the
 * call.
 */
package com.velberen.android.identity.signin.impl.ui.switchprofile

import android.view.View

class SwitchProfileUiLambda4(private val owner: SwitchProfileFragment.Ui) : View.OnClickListener {

    override fun onClick(view: View?) {
        dispatchClick(arrayOf(this, view), -1908934268, 1908934268, System.identityHashCode(this))
    }

    companion object {
        private var counter = 1
        private var lastState = 0

        @JvmStatic
        fun dispatchClick(args: Array<Any?>, code: Int, offset: Int, hash: Int): Any? = handleClick(args)

        private fun handleClick(args: Array<Any?>): Any? {
            val lambda4 = args[0] as SwitchProfileUiLambda4
            val view = args[1] as View?
            val x = 2 % 2
            // Obfuscation counters only.
            val next = counter + 91
            // lastState and counter are advanced around the call, but nothing here reads them to
            // choose a path.
            lastState = next % 128
            SwitchProfileFragment.Ui.onActionButtonClick(lambda4.owner)
            val after = lastState + 37
            counter = after % 128
            return null
        }
    }
}
