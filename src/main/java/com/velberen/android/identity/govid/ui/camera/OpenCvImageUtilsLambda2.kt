/*
 * Exposes OpenCvImageUtils.transformBitmap as a stateless six-argument function taking a source
 * bitmap, a region and a Matrix.
 */
package com.velberen.android.identity.govid.ui.camera

import android.graphics.Bitmap
import android.graphics.Matrix

class OpenCvImageUtilsLambda2 : (
    Bitmap,
    Int,
    Int,
    Int,
    Int,
    Matrix
) -> Bitmap {
    /**
     * Every argument is forwarded unchanged, in declared order.
     */
    override fun invoke(
        bitmap: Bitmap,
        x: Int,
        y: Int,
        width: Int,
        height: Int,
        matrix: Matrix
    ): Bitmap
    = OpenCvImageUtils.transformBitmap(bitmap, x, y, width, height, matrix)
}
