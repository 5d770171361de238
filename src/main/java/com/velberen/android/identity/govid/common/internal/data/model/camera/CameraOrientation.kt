package com.velberen.android.identity.govid.common.internal.data.model.camera

/** How the camera screen holds the document: landscape, or portrait with the lens used. */
sealed class CameraOrientation {
    object Landscape : CameraOrientation()

    /**
     * Only portrait records a lens. Landscape is one shared object with no lens.
     */
    data class Portrait(val lensPosition: LensPosition) : CameraOrientation()
}
