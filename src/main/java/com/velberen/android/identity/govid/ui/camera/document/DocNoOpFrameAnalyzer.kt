package com.velberen.android.identity.govid.ui.camera.document

import android.graphics.Bitmap
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.BarcodeReadResult
import com.velberen.android.identity.govid.common.internal.data.model.LightData
import com.velberen.android.identity.govid.common.internal.data.model.Sensitivity
import com.velberen.android.identity.govid.common.internal.data.model.TextReadResult
import com.velberen.android.identity.govid.common.internal.data.model.camera.CameraOrientation
import com.velberen.android.identity.govid.common.internal.data.model.camera.Resolution
import com.velberen.android.identity.govid.ui.camera.NoOpFrameAnalyzer

internal class DocNoOpFrameAnalyzer(dataLayer: DataLayer) : NoOpFrameAnalyzer<PreCaptureDocAnalyzerResult<Bitmap>>() {

    private val resultLazy = lazy { buildResult(dataLayer) }

    private val distanceValues = DistanceValues(
        documentHeightInches = 0.0,
        documentWidthInches = 0.0,
        sourceResolution = Resolution(0, 0),
        cardSize = IdSize.ID1,
        orientation = CameraOrientation.Landscape
    )

    private val lightData = LightData()

    override fun analyze(): PreCaptureDocAnalyzerResult<Bitmap> = resultLazy.value

    private fun buildResult(dataLayer: DataLayer): PreCaptureDocAnalyzerResult<Bitmap> =
        PreCaptureDocAnalyzerResult(
            aimerDistanceMm = 0.0,
            regionOfInterestFactor = 0.0,
            distanceValues = distanceValues,
            documentDetectionResult = null,
            sensitivity = Sensitivity.MEDIUM,
            currentFrameRate = 0.0,
            barcodeReadResult = BarcodeReadResult.Disabled,
            analyzerDuration = 0,
            textReadResult = TextReadResult.Disabled,
            totalFrames = 0,
            dataLayer = dataLayer,
            rawFrame = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888),
            timeSinceLastAnalysis = 0,
            distanceCentimeters = 0.0,
            distanceInches = 0.0,
            lightData = lightData,
            forceSaveVideoDurationSeconds = 0.0
        )
}
