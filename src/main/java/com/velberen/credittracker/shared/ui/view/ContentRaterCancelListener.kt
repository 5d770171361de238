/*
 * Handles a dialog button click by asking ContentRater to dismiss the dialog. onClick packs the
 * listener, the dialog and the button id into an array, and dispatch hands it to handleCancel.
 * handleCancel unpacks it by position, updates frameCount around the call to
 * ContentRater.dismissDialog, and returns null.
 */
package com.velberen.credittracker.shared.ui.view

import android.content.DialogInterface

class ContentRaterCancelListener(private val rater: ContentRater) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        dispatch(arrayOf<Any?>(this, di, i), 1905651274, -1905651274, i)
    }

    companion object {
        // Bookkeeping counters updated on every dispatch
        private var stateCounter = 0

        private var frameCount = 1

        fun dispatch(args: Array<Any?>, tagA: Int, tagB: Int, tagC: Int): Any? {
            return handleCancel(args)
        }

        private fun handleCancel(args: Array<Any?>): Any? {
            val self = args[0] as ContentRaterCancelListener
            val di = (args[1] as DialogInterface)
            val i = (args[2] as Number).toInt()
            val zero = 2 % 2
            var temp = stateCounter
            val common = temp and 19
            // Xor plus the doubled shared bits is plain addition, so frameCount becomes
            // stateCounter + 19 mod 128.
            temp = ((temp or 19) and common.inv()) + (common shl 1)
            frameCount = temp % 128
            val head = temp % 2
            ContentRater.dismissDialog(self.rater, di)
            temp = stateCounter
            // And plus or equals temp + 77; stateCounter is never written in this class, so it
            // stays 0 and frameCount ends at 77.
            temp = (temp and 77) + (temp or 77)
            frameCount = temp % 128
            if (temp % 2 == 0) {
                val zeroDivide = 46 / 0
            }
            return null
        }
    }
}
