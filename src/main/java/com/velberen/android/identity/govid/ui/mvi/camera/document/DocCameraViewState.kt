package com.velberen.android.identity.govid.ui.mvi.camera.document

import com.velberen.android.identity.govid.common.internal.data.model.Rect
import com.velberen.android.identity.govid.common.internal.data.model.camera.Resolution

/** The document camera screen: a dialog over it, a capture under way, the preview and its guide box. */
data class DocCameraViewState(
    val isDialogShown: Boolean = false,
    val isCapturing: Boolean = false,
    val cameraPictureResolution: Resolution? = null,
    val alignmentGuideRect: Rect? = null,
)
