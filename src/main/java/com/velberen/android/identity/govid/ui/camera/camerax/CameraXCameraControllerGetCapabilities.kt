/*
 * Suspends until the controller's capabilities deferred completes and passes the result to the
 * callback; if await throws, the callback is never called.
 */
package com.velberen.android.identity.govid.ui.camera.camerax

import com.velberen.android.identity.govid.common.internal.data.model.camera.CameraCapabilities

internal class CameraXCameraControllerGetCapabilities(
    private val callback: (CameraCapabilities) -> Unit, private val controller: CameraXCameraController
) {
    suspend fun execute() {
        val function = callback
        val deferred = CameraXCameraController.getCapabilitiesDeferred(controller)
        val result = deferred.await()
        function(result)
    }
}
