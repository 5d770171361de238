/*
 * Forwards a view click to the activity's click handling: onClick packs itself and the view into
 * an array and calls dispatch, which reads none of its key or hash arguments and passes the array
 * to onClickImpl. onClickImpl then calls SwiftIdActivity$1.handleClick with the stored activity.
 * The counters live in the companion, so every instance shares them and each click advances both.
 */
package com.velberen.android.identity.swiftid.internal.ui

import android.view.View

class SwiftIdActivity1ExternalSyntheticLambda0(private val activity: SwiftIdActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        dispatch(arrayOf(this, view), 505609625, -505609625, System.identityHashCode(this))
    }

    companion object {
        private var counterA: Int = 0
        private var counterB: Int = 1

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, negatedKey: Int, hash: Int): Any? {
            return onClickImpl(args)
        }

        private fun onClickImpl(args: Array<Any?>): Any? {
            val lambda = args[0] as SwiftIdActivity1ExternalSyntheticLambda0
            val view = args[1] as View?
            val unused = 2 % 2
            val entry = counterA + 87
            counterB = entry % 128
            val entryParity = entry % 2
            `SwiftIdActivity$1`.handleClick(lambda.activity)
            val current = counterB
            val common = current and 0x31
            val doubled = ((current xor 0x31) or common) shl 1
            val negated = -((current or 0x31) and common.inv())
            // This adds 49 (0x31) to counterB through bit arithmetic. With counterB at 0, common
            // is 0, doubled is 98 and negated is -49, so next is 49 and counterA becomes 49.
            val next = ((doubled or negated) shl 1) - (negated xor doubled)
            counterA = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }
    }
}
