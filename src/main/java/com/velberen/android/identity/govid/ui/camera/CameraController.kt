/*
 * Defines the camera contract for the capture screens: start opens the chosen lens, picks picture
 * and preview sizes through the caller's selectors, passes each frame to onFrame and reports
 * errors through failure.
 */
package com.velberen.android.identity.govid.ui.camera

import com.velberen.android.identity.govid.common.internal.data.model.camera.CameraCapabilities
import com.velberen.android.identity.govid.common.internal.data.model.camera.CameraParameters
import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame
import com.velberen.android.identity.govid.common.internal.data.model.camera.LensPosition
import com.velberen.android.identity.govid.common.internal.data.model.camera.Resolution
import com.velberen.android.identity.govid.common.internal.data.model.camera.ScaleType

interface CameraController {
    /**
     * Each selector receives the resolutions on offer and returns the one to use.
     */
    fun start(
        scaleType: ScaleType,
        lensPosition: LensPosition,
        rotation: Int,
        pictureSizeSelector: (Iterable<Resolution>) -> Resolution,
        previewSizeSelector: (Iterable<Resolution>) -> Resolution,
        onFrame: (Frame) -> Unit,
        failure: (Exception) -> Unit
    )

    /**
     * Registers the listener for captured image data, as the next two setters do for camera
     * parameters and capabilities.
     */
    fun setImageCallback(callback: (ImageData) -> Unit)
    fun setParametersCallback(callback: (CameraParameters) -> Unit)
    fun setCapabilitiesCallback(callback: (CameraCapabilities) -> Unit)
}
