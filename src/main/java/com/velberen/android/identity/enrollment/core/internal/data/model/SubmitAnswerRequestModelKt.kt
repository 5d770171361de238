/*
 * Holds static state that the companion's initialiser sets once: initStamp() writes a fixed stamp,
 * then a parity test on counterBase decides whether initialisation completes and sets counter.
 */
package com.velberen.android.identity.enrollment.core.internal.data.model

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

class SubmitAnswerRequestModelKt {

    companion object {
        private var stamp: Long = 0L
        private var counterBase = 0
        private var counter = 0

        /**
         * With counterBase at 0, next is 37, which is odd, so no exception is thrown and counter
         * becomes 37.
         */
        init {
            counter = 1
            initStamp()
            ViewConfiguration.getJumpTapTimeout()
            TextUtils.lastIndexOf("", '0', 0)
            SystemClock.uptimeMillis()
            android.os.Process.getThreadPriority(0)
            View.MeasureSpec.makeMeasureSpec(0, 0)
            // Parity counter; an even value aborts class initialisation.
            val next = counterBase + 37
            counter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Module-visible, and each call rewrites stamp with the same fixed value.
         */
        @JvmStatic
        internal fun initStamp() {
            stamp = 8704281666550598706L
        }
    }
}
