/*
 * Exposes BaseImageUtils.rotateBitmap as a function value that forwards the Bitmap and Resolution
 * unchanged and in that order.
 */
package com.velberen.android.identity.govid.ui.camera

import android.graphics.Bitmap
import com.velberen.android.identity.govid.common.internal.data.model.camera.Resolution

class RotateBitmap : (Bitmap, Resolution) -> Bitmap {
    override fun invoke(bitmap: Bitmap, resolution: Resolution): Bitmap {
        return BaseImageUtils.rotateBitmap(bitmap, resolution)
    }
}
