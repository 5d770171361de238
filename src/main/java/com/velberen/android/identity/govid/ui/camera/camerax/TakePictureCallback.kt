/*
 * Adapts CameraX in-memory capture results for the controller: a failed capture goes to the
 * controller's optional error callback, and a captured frame is converted by the controller before
 * being passed to the caller.
 */
package com.velberen.android.identity.govid.ui.camera.camerax

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import com.velberen.android.identity.govid.ui.camera.ImageData

class TakePictureCallback(
    private val callback: (ImageData) -> Unit,
    private val controller: CameraXCameraController
) : ImageCapture.OnImageCapturedCallback() {

    override fun onError(exception: ImageCaptureException) {
        // When no error callback is set, the failure is silently dropped.
        controller.errorCallback?.invoke(exception)
    }

    override fun onCaptureSuccess(image: ImageProxy) {
        // The captured image is closed once the callback has consumed it
        image.use {
            // Conversion must happen inside use, while the proxy is still open.
            callback(controller.imageDataOf(it))
        }
    }
}
