package com.velberen.android.identity.govid.api

/** Whether a selfie step-up can be offered, and which cameras the device has for it. */
data class GovIdSelfieAvailability(
    val isSelfieCaptureAvailable: Boolean,
    val isFrontCaptureAvailable: Boolean,
    val isRearCaptureAvailable: Boolean,
)
