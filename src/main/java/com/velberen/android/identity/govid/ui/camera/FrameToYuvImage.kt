/*
 * Exposes BaseImageUtils.frameToYuvImage as a function value that converts a camera Frame into an
 * Android YuvImage.
 */
package com.velberen.android.identity.govid.ui.camera

import android.graphics.YuvImage
import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame

class FrameToYuvImage : (Frame) -> YuvImage {
    override fun invoke(frame: Frame): YuvImage {
        return BaseImageUtils.frameToYuvImage(frame)
    }
}
