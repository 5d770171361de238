package com.velberen.android.identity.govid.ui.camera.camerax

import com.velberen.android.identity.govid.common.internal.data.model.camera.CameraParameters

internal suspend fun CameraXCameraController.getCurrentParameters(callback: (CameraParameters) -> Unit) {
    // Waits until the camera parameters are available, then hands them over
    callback(parametersDeferred.await())
}
