/*
 * Accumulates engagement time in one shared singleton. markStart counts starts and resets the
 * start instant; each elapsed call measures time since that instant, adds any pending carry,
 * rearms the instant and adds the interval to a running total.
 */
package com.velberen.onetag.utils

import java.time.Duration
import java.time.Duration.ZERO
import java.time.Duration.between
import java.time.Duration.ofMillis
import java.time.Instant

object EngagementTimer {
    private var startCount: Int = 0
    private var startInstant: Instant = Instant.now()
    private var total: Duration = ZERO
    private val threshold: Duration = ofMillis(10000)

    // Added once to the next elapsed() interval, then reset
    @JvmField
    var carry: Duration = ZERO

    @JvmStatic
    fun isEngaged(): Boolean {
        // True after two markStart calls, or once total exceeds ten seconds.
        return (startCount > 1 || total > threshold)
    }

    @JvmStatic
    fun markStart() {
        startCount++
        startInstant = Instant.now()
    }

    @JvmStatic
    private fun swapInstant(): Instant {
        val tmp = startInstant
        startInstant = Instant.now()
        return tmp
    }

    @JvmStatic
    fun elapsed(): Duration {
        // Measured from the previous markStart or elapsed call.
        var currentTotal: Duration = between(swapInstant(), Instant.now())
        if (carry > ZERO) {
            currentTotal = currentTotal.plus(carry)
            carry = ZERO
        }
        total = total.plus(currentTotal)
        return currentTotal
    }
}
