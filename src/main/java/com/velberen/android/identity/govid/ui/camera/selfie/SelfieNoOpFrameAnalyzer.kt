package com.velberen.android.identity.govid.ui.camera.selfie

import android.graphics.Bitmap
import com.velberen.android.identity.govid.common.internal.data.model.LightData
import com.velberen.android.identity.govid.common.internal.data.model.Rect
import com.velberen.android.identity.govid.common.internal.data.model.camera.SelfieConfig
import com.velberen.android.identity.govid.ui.camera.AnalyzerResult
import com.velberen.android.identity.govid.ui.camera.NoOpFrameAnalyzer

/**
 * A [NoOpFrameAnalyzer] for [Selfie] processing.
 *
 * Use this one if you just want to use an analyzer without
 * implementing any kind of frame analysis
 *
 */
internal class SelfieNoOpFrameAnalyzer : NoOpFrameAnalyzer() {

    /**
     * The result is built once on first use and the same instance is returned by every analyze
     * call, so one Bitmap is allocated per analyzer rather than per frame. Callers must not
     * recycle or mutate it.
     */
    private val defaultResult: SelfieAnalyzerResult<Bitmap> by lazy {
        // A 1x1 ARGB_8888 bitmap is the smallest valid Bitmap, and createBitmap rejects zero
        // dimensions.
        SelfieAnalyzerResult(
            emptyList(),
            Rect(),
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888),
            0,
            0.0,
            0.0,
            LightData(),
            0.0,
            SelfieConfig()
        )
    }

    /**
     * Lazily processed [AnalyzerResult]
     *
     * @return a [SelfieAnalyzerResult] that has empty obstructions,
     * a default [Rect], a 1x1 sized [Bitmap], 0 timestamp,
     * and default values for other data points
     */
    override fun analyze(): AnalyzerResult<Bitmap> = defaultResult
}
