/*
 * Holds the timing, crop and completion values in advance, so a camera callback that gets only
 * image data can pass everything on to the view model.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.document

import com.velberen.android.identity.govid.common.internal.data.model.Rect
import com.velberen.android.identity.govid.ui.camera.ImageData

public class HandleCaptureAction(
    private val onComplete: () -> Unit,
    private val viewModel: DocCameraViewModel,
    private val startTime: Long,
    private val keepOriginal: Boolean,
    private val previewRect: Rect,
    private val cropRect: Rect
) : (ImageData) -> Unit {
    public override fun invoke(imageData: ImageData) {
        // Arguments are positional and must follow handleCapture's order, with the image last.
        viewModel.handleCapture(
            onComplete,
            startTime,
            keepOriginal,
            previewRect,
            cropRect,
            imageData
        )
    }
}
