/*
 * Hands bitmap analysis to the subclass's parameterless analyze, ignoring the frame data it is
 * given. The other hooks do no frame work and only advance two counters kept in the companion
 * object.
 */
package com.velberen.android.identity.govid.ui.camera

import android.graphics.Bitmap
import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame

/**
 *  Frame analyzer whose hooks do no work of their own; bitmap analysis is left to [analyze].
 */
internal abstract class NoOpFrameAnalyzer : FrameAnalyzer {

    /**
     * The bitmap and rotationDegrees are ignored; the result comes unchanged from the subclass's
     * analyze().
     */
    final override fun analyze(bitmap: Bitmap, rotationDegrees: Int): AnalyzerResult<Bitmap> {
        val next = primaryCounter + 73
        secondaryCounter = next % 128
        val result = analyze()
        secondaryCounter = (primaryCounter + 121) % 128
        return result
    }

    /**
     * The answer depends on the counters, not the frame. From the starting values, primaryCounter
     * 1 gives next 4, which is even, so the first call returns false and sets primaryCounter to (4
     * + 47) % 128 = 51.
     */
    final override fun accepts(frame: Frame): Boolean {
        var accepted = false
        val next = primaryCounter + 3
        secondaryCounter = next % 128
        if (next % 2 != 0) {
            accepted = true
        }
        primaryCounter = (secondaryCounter + 47) % 128
        return accepted
    }

    final override fun reset() {
        val next = secondaryCounter + 87
        primaryCounter = next % 128
        if (next % 2 == 0) {
            57 / 0
        }
    }

    final override fun release() {
        val next = primaryCounter + 75
        secondaryCounter = next % 128
        if (next % 2 != 0) {
            69 / 0
        }
    }

    final override fun setActive(active: Boolean) {
        val next = primaryCounter + 41
        secondaryCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    final override fun setListener(listener: ImageProcessorListener) {
        val next = primaryCounter + 115
        secondaryCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    abstract fun analyze(): AnalyzerResult<Bitmap>

    /**
     * One companion is shared by every subclass and instance, so calls on one analyzer change what
     * accepts returns on another.
     */
    private companion object {
        var primaryCounter = 1
        var secondaryCounter = 0
    }
}
