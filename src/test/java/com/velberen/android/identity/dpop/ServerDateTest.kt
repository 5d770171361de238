package com.velberen.android.identity.dpop

import android.app.Application
import com.velberen.android.identity.dpop.implementation.internal.serverDate.ServerDateClientBootTimePair
import com.velberen.android.identity.dpop.implementation.internal.serverDate.ServerDateImpl
import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.createTimedEventHandling
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger
import java.util.Date
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerDateTest {

    /**
     * A DPoP proof's issued-at time: the last server date moved on by the boot ticks elapsed since
     * it was taken, else the device clock; each reading is reported to the key-pair event handler
     * before the date is returned, and that event's name is hidden: both readings stop there.
     */
    @Test
    fun issuedAtStopsAtItsTimestampEventsHiddenName() {
        val events = mutableListOf<Event>()
        val handling = createTimedEventHandling({ events += it }, NoOpIdentityLogger())
        val ticks = 13_500L
        // Worked example: a server date of 1_700_000_000_000 ms taken at boot tick 10_000, read at
        // tick 13_500, is moved on by 3_500. The device clock value Date(5) is not used.
        val synced = ServerDateImpl(
            ServerDateClientBootTimePair(10_000L, Date(1_700_000_000_000L)), { ticks }, { Date(5L) }, handling
        )
        // With no stored pair, the device clock Date(42) is the only source.
        val unsynced = ServerDateImpl(null, { ticks }, { Date(42L) }, handling)
        for (serverDate in listOf(synced, unsynced)) {
            // Both readings throw IllegalStateException from the same event.
            val stop = assertThrows(IllegalStateException::class.java) { serverDate.getDate() }
            assertTrue(stop.stackTrace.any { it.className.endsWith("DpopEvents\$GeneratingTimestamp") })
        }
        // The handler never sees the event, because the reading throws before the event reaches
        // it.
        assertTrue(events.isEmpty())
    }
}
