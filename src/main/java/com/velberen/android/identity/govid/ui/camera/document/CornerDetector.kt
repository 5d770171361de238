/*
 * Sets out how a card's corners are read from a frame: detect may take line segments,
 * detectCorners calls it with none, and detectCornersAsync waits on an optional pending rect
 * result.
 */
package com.velberen.android.identity.govid.ui.camera.document

import org.opencv.core.Mat
import kotlin.Pair
import kotlinx.coroutines.Deferred

internal interface CornerDetector {

    fun detect(frame: Mat, strict: Boolean, lines: List<LineP>?, size: IdSize): Corners?
    fun detectCorners(frame: Mat, strict: Boolean, size: IdSize): Corners? {
        return detect(frame, strict, null, size)
    }

    suspend fun detectCornersAsync(
        frame: Mat,
        strict: Boolean,
        hasFaceAsync: Deferred<Pair<Long, RotatedRectWithCorners?>>?,
        size: IdSize
    ): RotatedRectWithCorners?
}
