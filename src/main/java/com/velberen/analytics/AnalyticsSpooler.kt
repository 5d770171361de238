/*
 * Buffers payloads as time-stamped events and hands them in batches to the SpoolerAction on a new
 * thread. After each add, the oldest event's age decides whether to flush: once it reaches
 * maxAgeSeconds, or once batchSize events are held and the oldest is at least minAgeSeconds old.
 */
package com.velberen.analytics

import java.util.Collections
import java.util.Date

class AnalyticsSpooler(@JvmField var batchSize: Int = 10,
                       @JvmField var minAgeSeconds: Int = 10,
                       @JvmField var maxAgeSeconds: Int = 60,
                       @JvmField var action: SpoolerAction) {

    interface SpoolerAction {
        /**
         * Handle when a batch has been flushed.
         */
        fun onFlush(events: List<SpoolerEvent>)
    }

    class SpoolerEvent(val payload: Any?) {
        internal val timestamp = Date()
    }

    private val events = Collections.synchronizedList(ArrayList<SpoolerEvent>())

    fun add(payload: Any?) {
        synchronized(this) {
            events.add(SpoolerEvent(payload))
            if (shouldFlush()) {
                flush()
            }
        }
    }

    fun flush() {
        synchronized(this) {
            // The copy is taken before the clear, so the thread keeps the whole batch.
            val batch = Collections.unmodifiableList(ArrayList(events))
            Thread { -> sendBatch(batch) }.start()
            events.clear()
        }
    }

    private fun sendBatch(events: List<SpoolerEvent>) {
        action.onFlush(Collections.unmodifiableList(events))
    }

    private fun shouldFlush(): Boolean {
        val first = events[0]
        val now = Date()
        // With the defaults, 12 events whose oldest is 15 s old flush (12 ≥ 10 and 15 ≥ 10), while
        // 12 events at 5 s wait.
        val maxAge = (now.time - first.timestamp.time) / 1000
        val batchCount = events.size
        return maxAge >= maxAgeSeconds || (batchCount >= batchSize && maxAge >= minAgeSeconds)
    }

    companion object
}
