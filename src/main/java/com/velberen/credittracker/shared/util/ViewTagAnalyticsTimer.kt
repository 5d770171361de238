/*
 * Counts down 500 ms, ticking every 100 ms, and on finishing reports its event name through
 * AnalyticsWrapper and PagesManager.dispatch, then marks itself finished.
 */
package com.velberen.credittracker.shared.util

import android.os.CountDownTimer
import com.velberen.credittracker.shared.data.manager.PagesManager

open class ViewTagAnalyticsTimer(
    @JvmField var eventName: String
) : CountDownTimer(500, 100) {

    /**
     * Set only in onFinish, so a cancelled timer stays false.
     */
    private var finished = false

    fun isFinished(): Boolean {
        return finished
    }

    override fun onFinish() {
        AnalyticsWrapper.trackEvent(eventName)
        PagesManager.dispatch(
            arrayOf<Any?>(eventName),
            -1086845861,
            1086845867,
            System.currentTimeMillis().toInt()
        )
        finished = true
    }

    override fun onTick(millisUntilFinished: Long) {}
}
