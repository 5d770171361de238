package com.velberen.android.identity.govid.ui.camera.document

import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.common.internal.data.model.BarcodeReadResult
import com.velberen.android.identity.govid.common.internal.data.model.LightData
import com.velberen.android.identity.govid.common.internal.data.model.Sensitivity
import com.velberen.android.identity.govid.common.internal.data.model.TextReadResult
import com.velberen.android.identity.govid.ui.camera.AnalyzerResult

/**
 * What the analysis of one document frame found: the document's outline and corners, its distance
 * measures, the sharpness (acuteness) and symmetry of its edges, the light sensor's reading and the
 * barcode and text read from it. The subclass sets the limits ([isAboveLimit], [isBelowLimit]) that
 * decide whether the frame is blurry, too dark, glaring or low in contrast. The frame's brightness
 * and contrast measures are the light reading and the edges' symmetry; its focus is the acuteness.
 */
internal abstract class DocAnalyzerResult<T>(
    val orientationAngle: Double,
    val distanceValues: DistanceValues,
    val rotatedRect: RotatedRectWithCorners?,
    val sensitivity: Sensitivity,
    val blurScaleFactor: Double,
    val barcodeResult: BarcodeReadResult,
    val barcodeStartTimestamp: Long,
    private val textReadResult: TextReadResult,
    val textReadStartTimestamp: Long,
    val relativeSymmetryScore: Double,
    val acutenessScore: Double,
    lightData: LightData,
    val edgeTolerance: Double,
    private val dataLayer: DataLayer,
    processorResult: T,
    val startTimestamp: Long
) : AnalyzerResult<T>(
    processorResult,
    System.currentTimeMillis() - startTimestamp,
    lightData.level.toDouble(),
    acutenessScore,
    lightData,
    relativeSymmetryScore
) {
    /**
     * Subclasses decide how a measure compares with its limit, including whether equality counts.
     * isBlurry, isLowContrast, isDark and hasGlare all go through these two.
     */
    abstract fun isAboveLimit(measured: Double, threshold: Double): Boolean

    abstract fun isBelowLimit(measured: Double, threshold: Double): Boolean

    abstract fun hasCorners(): Boolean

    /**
     * Null whenever no rect was found.
     */
    val documentCorners: Corners? get() = rotatedRect?.corners

    /** The edges are too soft for the blur limit. */
    val isBlurry: Boolean get() = isBelowLimit(acutenessScore, blurScaleFactor)

    /** The outline's edges are too uneven for the edge tolerance. */
    val isLowContrast: Boolean get() = isBelowLimit(relativeSymmetryScore, edgeTolerance)

    /** The light sensor reads too little light (no reading counts as enough). */
    val isDark: Boolean get() = lightData.level >= 0 && isBelowLimit(lightData.level.toDouble(), DARK_LUX)

    /** The light sensor reads light strong enough to glare on the document. */
    val hasGlare: Boolean get() = lightData.level >= 0 && isAboveLimit(lightData.level.toDouble(), GLARE_LUX)

    /**
     * Unknown when there are no corners or the size is not positive, so a frame without a document
     * never reads as too far.
     */
    val distanceState: DistanceState
        get() = when {
            !hasCorners() || !distanceValues.hasPositiveSize() -> DistanceState.Unknown
            distanceValues.fitsScaled() -> DistanceState.Ok
            else -> DistanceState.TooFar
        }

    /**
     * Read from the data layer on each access, not fixed when the result was made.
     */
    val isEnabled: Boolean get() = dataLayer.isCaptureEnabled()

    /** The frame may be captured: a document close enough, sharp, lit without glare, with even edges. */
    val isReady: Boolean
        get() = hasCorners() && distanceState == DistanceState.Ok && !isBlurry && !isDark && !hasGlare && !isLowContrast

    fun textResultOf(): TextReadResult = textReadResult

    override fun getCorners(): RotatedRectWithCorners? = rotatedRect

    /**
     * Replaces the base check of corners and face alignment, so a document frame must pass every
     * check in isReady.
     */
    override val isValid: Boolean get() = isReady

    /**
     * A negative level means no reading; isDark and hasGlare then stay false, so a missing sensor
     * never blocks capture.
     */
    private companion object {
        // The light sensor's limits, in lux: below a dim room, above bright daylight.
        const val DARK_LUX = 10.0
        const val GLARE_LUX = 10_000.0
    }
}
