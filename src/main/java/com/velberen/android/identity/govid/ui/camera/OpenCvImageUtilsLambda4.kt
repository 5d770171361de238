/*
 * Exposes OpenCvImageUtils.createMatrix as a stateless no-argument function returning a Matrix.
 */
package com.velberen.android.identity.govid.ui.camera

import android.graphics.Matrix

class OpenCvImageUtilsLambda4 : () -> Matrix {
    override fun invoke(): Matrix
    = OpenCvImageUtils.createMatrix()
}
