package com.velberen.android.identity.govid.ui.camera

import android.graphics.Bitmap
import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame

/**
 *  Frame analyzer whose hooks do no work of their own; bitmap analysis is left to [createResult].
 */
internal abstract class NoOpFrameAnalyzer : FrameAnalyzer {

    final override fun analyze(bitmap: Bitmap, rotationDegrees: Int): AnalyzerResult<Bitmap> {
        val next = primaryCounter + 73
        secondaryCounter = next % 128
        val result = createResult()
        secondaryCounter = (primaryCounter + 121) % 128
        return result
    }

    final override fun processFrame(frame: Frame): Boolean {
        var accepted = false
        val next = primaryCounter + 3
        secondaryCounter = next % 128
        if (next % 2 != 0) {
            accepted = true
        }
        primaryCounter = (secondaryCounter + 47) % 128
        return accepted
    }

    final override fun start() {
        val next = secondaryCounter + 87
        primaryCounter = next % 128
        if (next % 2 == 0) {
            57 / 0
        }
    }

    final override fun stop() {
        val next = primaryCounter + 75
        secondaryCounter = next % 128
        if (next % 2 != 0) {
            69 / 0
        }
    }

    final override fun setEnabled(enabled: Boolean) {
        val next = primaryCounter + 41
        secondaryCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    final override fun setImageProcessorListener(listener: ImageProcessorListener) {
        val next = primaryCounter + 115
        secondaryCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    abstract fun createResult(): AnalyzerResult<Bitmap>

    private companion object {
        var primaryCounter = 1
        var secondaryCounter = 0
    }
}
