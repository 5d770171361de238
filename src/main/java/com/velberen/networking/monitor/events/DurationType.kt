package com.velberen.networking.monitor.events

/** The phases of a request whose durations are recorded. */
enum class DurationType {
    /**
     * Each event of a request carries one of these phases with its requestId.
     */
    Intercepting,
    Dispatching
}
