package com.velberen.android.identity.govid.ui.camera

import android.graphics.Bitmap
import com.velberen.android.identity.govid.common.internal.data.model.ImageData
import com.velberen.android.identity.govid.common.internal.data.model.camera.Resolution
import org.opencv.core.Size

/**
 * In portrait the bitmap's width and height are swapped, so the size describes the upright frame.
 */
internal fun Bitmap.toSize(isPortrait: Boolean): Size =
    if (isPortrait) Size(height.toDouble(), width.toDouble()) else Size(
        width.toDouble(),
        height.toDouble()
    )

internal fun Bitmap.toResolution(isPortrait: Boolean): Resolution =
    if (isPortrait) Resolution(height, width) else Resolution(width, height)

internal fun Size.scaleBy(ratio: Double): Size {
    val w = width
    val h = height
    return when {
        // A narrower target ratio keeps the width and grows the height, truncating to a whole
        // number; 100x100 at ratio 0.5 gives 100x200.
        ratio < this.aspectRatio() -> Size(w, (w / ratio).toInt().toDouble())
        ratio > this.aspectRatio() -> Size((ratio * h).toInt().toDouble(), h)
        else -> this
    }
}

internal fun Size.scaleByRatio(ratio: Double): Size {
    val w = width
    val h = height
    return when {
        // Unlike scaleBy, this shrinks to fit: 100x100 at ratio 0.5 gives 50x100, with no
        // truncation.
        ratio < this.aspectRatio() -> Size(ratio * h, h)
        ratio > this.aspectRatio() -> Size(w, w / ratio)
        else -> this
    }
}

// Size of the image bytes in kilobytes, 0 when there is no image data.
private fun ImageData?.sizeInKilobytes(): Int = if (this != null) bytes.size / 1000 else 0

internal fun imageSize(data: ImageData?): Int = data.sizeInKilobytes()
/**
 * Only 90 and 270 swap width and height; other values, including negatives, count as no quarter
 * turn.
 */
internal fun isQuarterTurn(rotation: Int) = rotation == 90 || rotation == 270

// Width over height: the ratio that scaleBy and scaleByRatio compare the target ratio with.
internal fun Size.aspectRatio(): Double = width / height
