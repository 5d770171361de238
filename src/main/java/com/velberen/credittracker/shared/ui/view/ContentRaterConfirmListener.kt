/*
 * Handles the dialog's confirm click by handing the anchor view, the radio group and the rater,
 * all fixed at construction, to ContentRater.bindRatingViews. onClick packs the listener, dialog
 * and button id into an array that dispatch forwards to confirm, which unpacks it by position.
 * Around that call, confirm steps two companion counters shared by every instance of this
 * listener, each step adding a constant mod 128.
 */
package com.velberen.credittracker.shared.ui.view

import android.content.DialogInterface
import android.view.View
import android.widget.RadioGroup

class ContentRaterConfirmListener(private val anchorView: View, private val group: RadioGroup, private val rater: ContentRater) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        dispatch(arrayOf<Any?>(this, di, i), -1070543675, 1070543675, i)
    }

    companion object {
        // Bookkeeping counters updated on every dispatch
        private var frameCount = 1

        private var stateCounter = 0

        fun dispatch(args: Array<Any?>, tagA: Int, tagB: Int, tagC: Int): Any? {
            return confirm(args)
        }

        private fun confirm(args: Array<Any?>): Any? {
            val self = args[0] as ContentRaterConfirmListener
            val di = (args[1] as DialogInterface)
            val i = (args[2] as Number).toInt()
            val zero = 2 % 2
            var temp = frameCount
            val flipped = temp xor 1
            val carried = (temp and 1) shl 1
            // flipped plus carried equals temp + 1, so stateCounter becomes frameCount + 1 mod
            // 128; starting from 1 it is 2.
            temp = ((flipped or carried) shl 1) - (carried xor flipped)
            val reduced = temp % 128
            stateCounter = reduced
            val isEven = temp % 2 == 0
            // The constructor fields are copied to locals before the counter step and passed on
            // unchanged.
            val anchor = self.anchorView
            val radioGroup = self.group
            val r = self.rater
            val common = reduced and 101
            // Doubling the or and subtracting the xor reduces to reduced + 101, so a stateCounter
            // of 2 gives frameCount 103.
            temp = (((reduced xor 101) or common) shl 1) - ((reduced or 101) and common.inv())
            frameCount = temp % 128
            val modCheck = temp % 2
            ContentRater.bindRatingViews(anchor, radioGroup, r)
            temp = frameCount
            val overlap = temp and 115
            val doubled = ((temp xor 115) or overlap) shl 1
            val negated = -((temp or 115) and overlap.inv())
            // Adding doubled and negated yields temp + 115; from 103 this is 218, and stateCounter
            // becomes 90.
            temp = (doubled xor negated) + ((negated and doubled) shl 1)
            stateCounter = temp % 128
            if (temp % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }
    }
}
