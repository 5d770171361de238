package com.velberen.android.identity.govid.common.internal.data.model

/** How readily the document edge detection accepts an outline. */
enum class Sensitivity {
    /**
     * The empty frame fingerprint takes the first entry, so reordering changes its sensitivity.
     */
    LOW,
    MEDIUM,
    HIGH
}
