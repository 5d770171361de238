package com.velberen.android.identity.govid.common.internal.data.model.camera

/** The sizes and focus mode the camera was set up with. */
data class CameraParameters(
    val previewResolution: Resolution,
    val pictureResolution: Resolution,
    val focusMode: FocusMode,
)
