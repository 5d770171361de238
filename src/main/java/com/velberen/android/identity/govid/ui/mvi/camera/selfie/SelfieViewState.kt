package com.velberen.android.identity.govid.ui.mvi.camera.selfie

import com.velberen.android.identity.govid.common.internal.data.model.Rect
import com.velberen.android.identity.govid.common.internal.data.model.camera.Resolution

/** The selfie camera screen: a dialog over it, a capture under way, the preview and its face window. */
internal data class SelfieViewState(
    val isDialogShown: Boolean = false,
    val isCapturing: Boolean = false,
    val isAutoCaptureEnabled: Boolean = false,
    val previewRect: Rect? = null,
    val resolution: Resolution? = null,
    val windowRect: Rect? = null,
)
