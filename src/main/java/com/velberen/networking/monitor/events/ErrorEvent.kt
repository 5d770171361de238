package com.velberen.networking.monitor.events

/** A failed request, recorded with its error attributes. */
interface ErrorEvent {
    /**
     * The id of the failed request; the interface requires nothing else.
     */
    val requestId: String
}
