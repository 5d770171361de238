/*
 * Exposes OpenCvImageUtils.scaleBitmap as a stateless function taking a bitmap and a scale factor.
 */
package com.velberen.android.identity.govid.ui.camera

import android.graphics.Bitmap

class OpenCvImageUtilsLambda3 : (Bitmap, Double) -> Bitmap {
    override fun invoke(bitmap: Bitmap, scale: Double): Bitmap
        = OpenCvImageUtils.scaleBitmap(bitmap, scale)
}
