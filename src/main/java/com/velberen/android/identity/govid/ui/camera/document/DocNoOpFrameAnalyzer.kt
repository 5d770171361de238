/*
 * Supplies a fixed pre-capture document analysis result in place of real frame analysis: zeroed
 * measurements, disabled barcode and text reading, medium sensitivity and a 1x1 bitmap. The result
 * is built on the first analyze call from the data layer given to the constructor, and every later
 * call returns that same instance.
 */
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

internal class DocNoOpFrameAnalyzer(dataLayer: DataLayer) : NoOpFrameAnalyzer() {

    /**
     * Deferring the build with lazy also defers the bitmap allocation until analyze first runs;
     * Kotlin's default synchronized lazy builds only one result even under concurrent first calls.
     */
    private val resultLazy = lazy { buildResult(dataLayer) }

    private val distanceValues = DistanceValues(
        width = 0.0,
        height = 0.0,
        resolution = Resolution(0, 0),
        idSize = IdSize.ID1,
        orientation = CameraOrientation.Landscape
    )

    private val lightData = LightData()

    override fun analyze(): PreCaptureDocAnalyzerResult<Bitmap> = resultLazy.value

    /**
     * Every score, tolerance and timestamp is zero, and the constructor's data layer is passed
     * through unchanged as the mapped capture object.
     */
    private fun buildResult(dataLayer: DataLayer): PreCaptureDocAnalyzerResult<Bitmap> =
        PreCaptureDocAnalyzerResult(
            edgeTolerance = 0.0,
            orientationAngle = 0.0,
            distanceValues = distanceValues,
            rotatedRect = null,
            sensitivity = Sensitivity.MEDIUM,
            blurScaleFactor = 0.0,
            barcodeReadResult = BarcodeReadResult.Disabled,
            barcodeStartTimestamp = 0,
            textReadResult = TextReadResult.Disabled,
            textReadStartTimestamp = 0,
            mappedSmartCaptureObject = dataLayer,
            processorResult = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888),
            startTimestamp = 0,
            relativeSymmetryScore = 0.0,
            acutenessScore = 0.0,
            lightData = lightData,
            allowableDeviation = 0.0
        )
}
