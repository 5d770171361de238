package com.velberen.android.identity.govid.ui.mvi.landing

import com.velberen.android.identity.govid.common.internal.data.model.DocumentType
import com.velberen.android.identity.govid.common.internal.data.model.Step

/**
 * What the landing screen's view model asks the screen to do.
 */
sealed class LandingSideEffect {

    /** Open the help. */
    object Faq : LandingSideEffect()

    /** Start capturing [documentType] through [steps]. */
    data class Capture(val steps: List<Step>, val documentType: DocumentType) : LandingSideEffect()

    /** Let the user pick the document type first. */
    object ShowDocType : LandingSideEffect()

    /** Explain why the camera is needed before asking for it. */
    object ShowCameraPermissionPrimer : LandingSideEffect()

    /** Ask for the camera permission. */
    object RequestCameraPermission : LandingSideEffect()

    /** Tell the user the device's camera can't be used. */
    object ShowCameraHardwareIssue : LandingSideEffect()

    /** The camera permission was refused. */
    data class PermissionDenied(val steps: List<Step>, val autoCapture: Boolean) : LandingSideEffect()
}
