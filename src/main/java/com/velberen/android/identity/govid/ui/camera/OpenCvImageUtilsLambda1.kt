/*
 * Exposes OpenCvImageUtils.createBlankBitmap as a stateless function from an OpenCV Size to a
 * Bitmap.
 */
package com.velberen.android.identity.govid.ui.camera

import android.graphics.Bitmap
import org.opencv.core.Size

class OpenCvImageUtilsLambda1 : (Size) -> (Bitmap) {
    override fun invoke(size: Size): Bitmap
    = OpenCvImageUtils.createBlankBitmap(size)
}
