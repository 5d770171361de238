package com.velberen.android.identity.govid.ui.mvi.landing

import com.velberen.android.identity.govid.common.internal.data.model.DocumentType
import com.velberen.android.identity.govid.common.internal.data.model.Step

/**
 * What the landing screen asks of its view model.
 */
sealed class LandingIntention {

    /** The flow's steps, whether auto capture is on and the document to capture are known. */
    data class InitialStateAvailable(
        val steps: List<Step>,
        val autoCapture: Boolean,
        val documentType: DocumentType?
    ) : LandingIntention()

    /** The user opened the help. */
    object Faq : LandingIntention()

    /**
     * The user wants to capture: [hasCameraPermission] once the permission primer was passed,
     * [isReadyToCapture] when the camera permission is granted.
     */
    data class Capture(val hasCameraPermission: Boolean, val isReadyToCapture: Boolean) : LandingIntention()

    /** The device has no usable camera. */
    data class NoCameraDetected(val isAlternateFlow: Boolean) : LandingIntention()

    /** The answer to the camera permission request. */
    data class PermissionResult(val granted: Boolean) : LandingIntention()
}
