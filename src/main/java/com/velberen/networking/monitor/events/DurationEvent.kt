package com.velberen.networking.monitor.events

/** A point in a request's life: the phase it marks, the request it belongs to and when it happened. */
interface DurationEvent {
    val type: DurationType
    val requestId: String
    /**
     * Epoch milliseconds from the wall clock when made by createDurationEvent.
     */
    val timeMillis: Long
}
