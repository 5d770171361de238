package com.velberen.android.identity.govid.common.internal.data.model.camera

/** What the camera is capturing. */
enum class CaptureType {
    /**
     * Only Selfie switches the gov-ID analytics to the flow key prefix.
     */
    NONE,
    DocFront,
    DocBack,
    Selfie
}
