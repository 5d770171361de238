package com.velberen.android.identity.govid.ui.camera.document

/** How a frame's measure (edges, lines, tilt) compares with the range the algorithm tuner aims for. */
enum class Status {
    TOO_LOW,
    GOOD,
    /**
     * Above the aimed-for range, yet short of TOO_HIGH.
     */
    HIGH,
    TOO_HIGH
}
