package com.velberen.android.identity.govid.common.internal.data.model.camera

/** Which preview size a capture picks: the screen's, or the camera's largest. */
enum class CameraSize {
    Fullscreen,
    MaxResolution
}
