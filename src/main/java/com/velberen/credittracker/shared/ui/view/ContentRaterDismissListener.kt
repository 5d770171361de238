/*
 * Handles a dialog button click by calling ContentRater.onDismiss with the wrapped rater. onClick
 * packs the listener, dialog and button id into an array, and dispatch forwards it to onDismissed.
 * onDismissed unpacks it by position and steps stateCounter before the call.
 */
package com.velberen.credittracker.shared.ui.view

import android.content.DialogInterface

class ContentRaterDismissListener(private val rater: ContentRater) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        dispatch(arrayOf<Any?>(this, di, i), 152472344, -152472344, i)
    }

    companion object {
        // Bookkeeping counters updated on every dispatch
        private var frameCount = 1

        private var stateCounter = 0

        fun dispatch(args: Array<Any?>, tagA: Int, tagB: Int, tagC: Int): Any? {
            return onDismissed(args)
        }

        private fun onDismissed(args: Array<Any?>): Any? {
            val self = args[0] as ContentRaterDismissListener
            val di = (args[1] as DialogInterface)
            val i = (args[2] as Number).toInt()
            val zero = 2 % 2
            var temp = frameCount
            // Doubling the or and subtracting the xor gives temp + 11, so a frameCount of 1 makes
            // stateCounter 12.
            temp = ((temp or 11) shl 1) - (temp xor 11)
            stateCounter = temp % 128
            val phase = temp % 2
            ContentRater.onDismiss(self.rater)
            if (phase != 0) {
                throw NullPointerException()
            }
            return null
        }
    }
}
