package com.velberen.android.identity.dpop.implementation.internal.serverDate

import android.os.SystemClock
import com.velberen.android.identity.dpop.analytics.DpopEvents
import com.velberen.android.identity.events.KeyPairTimedEventHandling
import java.util.Date

/**
 * Implementation of [ServerDate]
 *
 * Check the docs of [ServerDate] for full usage and best practices
 */
internal class ServerDateImpl
/**
 * The constructor defaults read the real clocks. Tests can pass fixed sources to get exact
 * results.
 */
internal constructor(
    /**
     * Nullable exactly one time object if it is available.
     */
    private var clientBootTimePair: ServerDateClientBootTimePair? = null,

    /**
     * Get "elapsedRealTime" ticks from somewhere.
     * In production this should be the android function [android.os.SystemClock.elapsedRealtime]
     */
    private val elapsedRealtimeSource: () -> Long = { elapsedRealtime() },

    /**
     * Get "current" time in ms from somewhere.
     * In production this should be the android function [Date.Date()]
     */
    private val now: () -> Date = { Companion.now() },

    private val eventHandling: KeyPairTimedEventHandling,
) : ServerDate {

    /**
     * Computes the current date from [clientBootTimePair], if one is available.
     */
    override fun getDate(): Date{
        // The property is read on every call, so a pair assigned later takes effect on the next
        // call.
        return computeNow(clientBootTimePair)
    }

    /**
     * Core logic to calculate now based on previous [pair] (if available)
     * Records a timestamp event and returns the resulting [Date].
     */
    private fun computeNow(pair: ServerDateClientBootTimePair?): Date {
        // With no pair, the result is only the device's own clock and is not corrected toward
        // server time.
        if (pair != null) {
            ///  Pair available - shift the server date by the ticks elapsed since the pair was taken
            val now = elapsedRealtimeSource()
            val that = pair.clientBootTime
            val thatBaseTime = pair.serverDate.time

            // Both readings must come from the same elapsed-realtime clock, which is not affected
            // by wall-clock changes. For example, a pair taken at tick 10000 with server time
            // 1700000000000, read at tick 13500, gives 3500 and a result of 1700000003500.
            val elapsedSinceThat = now - that
               val thatReplacementTime = thatBaseTime + elapsedSinceThat

            eventHandling.eventHandler().handle(
                DpopEvents.GeneratingTimestamp.create(that, now, elapsedSinceThat, thatReplacementTime),
            )

            return Date(thatReplacementTime)
        }

        ///  No pair available - fall back to the "now" source
        ///
        // The "now" source is read once for the event and again for the returned date
        eventHandling.eventHandler().handle(
            DpopEvents.GeneratingTimestamp.create(
                null,
                elapsedRealtimeSource(),
                null,
                now.invoke().time,
            ),
        )
        // This is a second read of the "now" source, so the returned date can be slightly later
        // than the time recorded in the event.
        return now.invoke()
    }

    companion object {
        private fun now(): Date {
            return Date()
        }

        private fun elapsedRealtime(): Long{
            return SystemClock.elapsedRealtime()
        }
    }

}
