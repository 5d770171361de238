/*
 * Accumulates running time across start intervals from an injectable clock, by default
 * SystemClock.elapsedRealtime; every method locks the instance, and reset reads the total through
 * elapsed before zeroing it.
 */
package com.velberen.android.identity.govid.core.utils

import android.os.SystemClock

class StopWatch(
    private val clock: () -> Long = { realtimeNow() }
) {
    private var startTime: Long = 0
    private var running: Boolean = false
    private var accumulatedTime: Long = 0

    fun start() = synchronized(this) {
        if (!running) {
            startTime = clock()
            running = true
        }
    }

    fun elapsed(): Long = synchronized(this) {
        if (running) {
            // Reading also stops the watch: starting at 100 and reading at 150 adds 50, and later
            // time counts only after start is called again.
            accumulatedTime += clock() - startTime
            running = false
        }
        accumulatedTime
    }

    fun reset(): Long = synchronized(this) {
        val elapsed = elapsed()
        startTime = 0
        accumulatedTime = 0
        elapsed
    }

    companion object {
        @JvmStatic
        fun realtimeNow(): Long = SystemClock.elapsedRealtime()
    }
}
