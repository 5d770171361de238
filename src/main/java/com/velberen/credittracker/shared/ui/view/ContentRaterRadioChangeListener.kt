/*
 * Calls ContentRater.enableSubmit with the AlertDialog held since construction on every change of
 * the checked radio option, so a second selection simply repeats the call. onCheckedChanged packs
 * the listener, group and checked id into an array, and dispatch forwards it to onRadioChanged.
 * onRadioChanged unpacks it by position and steps stateCounter before the call.
 */
package com.velberen.credittracker.shared.ui.view

import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog

class ContentRaterRadioChangeListener(private val dialog: AlertDialog) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, i: Int) {
        dispatch(arrayOf<Any?>(this, group, i), -202989334, 202989334, i)
    }

    companion object {
        // Bookkeeping counters updated on every dispatch
        private var frameCount = 1

        private var stateCounter = 0

        fun dispatch(args: Array<Any?>, tagA: Int, tagB: Int, tagC: Int): Any? {
            return onRadioChanged(args)
        }

        private fun onRadioChanged(args: Array<Any?>): Any? {
            val self = args[0] as ContentRaterRadioChangeListener
            val group = args[1] as RadioGroup
            val i = (args[2] as Number).toInt()
            val zero = 2 % 2
            val current = frameCount
            val flipped = current xor 107
            val doubled = ((current and 107) or flipped) shl 1
            val negated = -flipped
            // doubled is twice (current or 107) and negated is minus (current xor 107), so the
            // result is current + 107; from frameCount 1, stateCounter becomes 108.
            val temp = ((doubled or negated) shl 1) - (doubled xor negated)
            stateCounter = temp % 128
            val headMod = temp % 2
            ContentRater.enableSubmit(self.dialog)
            if (headMod != 0) {
                throw NullPointerException()
            }
            return null
        }
    }
}
