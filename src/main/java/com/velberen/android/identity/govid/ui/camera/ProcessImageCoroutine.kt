package com.velberen.android.identity.govid.ui.camera

import org.opencv.core.Mat

// Scales the frame by its width and hands it to the analyzer with its rotation.
internal class ProcessImageCoroutine(
    private val analyzer: BaseFrameAnalyzer,
    private val mat: Mat,
    private val image: Any,
    private val width: Int,
    private val rotationDegrees: Int,
) {
    suspend operator fun invoke(): Any? {
        val imageUtils = analyzer.imageUtils
        val scale = OpenCvImageUtils.computeScale(width)
        return analyzer.analyzeInternal(mat, image, scale, rotationDegrees)
    }
}
