package com.velberen.android.identity.govid.common.internal.data.model

/** How the image was taken: automatically when the frame was good, or by the user. */
enum class CaptureMode(val isAuto: Boolean) {
    /**
     * Before configure, the upload fingerprint falls back to this first entry, yet frames record
     * not automatic.
     */
    AUTO_CAPTURE_FULL(true),
    MANUAL(false)
}
