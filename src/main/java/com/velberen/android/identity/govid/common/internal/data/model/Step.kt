package com.velberen.android.identity.govid.common.internal.data.model

/** A capture the Gov ID flow asks for. */
enum class Step {
    /**
     * Unlike CaptureType, there is no NONE entry; a step always names a capture.
     */
    Front,
    Back,
    Selfie
}
