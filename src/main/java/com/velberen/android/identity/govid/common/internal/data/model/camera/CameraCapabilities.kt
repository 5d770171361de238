package com.velberen.android.identity.govid.common.internal.data.model.camera

/** What the opened camera can do. */
data class CameraCapabilities(val focusModes: List<FocusMode>)
