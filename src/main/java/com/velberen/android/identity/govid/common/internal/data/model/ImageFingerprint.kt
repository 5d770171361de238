/*
 * Holds the measurements, detection results and face metrics of one captured image as an immutable
 * value, and pairs it with a mutable Builder that starts every field at a default so callers set
 * only what they measured before calling build. The hand-written equals compares Double and Float
 * fields through compareTo instead of ==, and hashCode folds every field in the same declaration
 * order. Because the two methods use matching floating-point semantics, instances behave
 * consistently as map keys or set members.
 */
package com.velberen.android.identity.govid.common.internal.data.model

import com.velberen.android.identity.govid.common.internal.data.model.camera.Resolution

/**
 * Measurements and detection results for a captured image.
 */
data class ImageFingerprint(
    val imageTypeUi: ImageType,
    val imageTypeApi: ImageType,
    val isAutoCropped: Boolean,
    val contrast: Double,
    val brightness: Double,
    val lightData: LightData,
    val glare: Double,
    val focus: Double,
    val textReadResult: TextReadResult,
    val widthPercent: Double,
    val heightPercent: Double,
    val minWidthThreshold: Double,
    val minHeightThreshold: Double,
    val imageResolution: Resolution,
    val imageDpi: Int,
    val imageUploadSizeKB: Int,
    val algorithmThatFoundId: IdDetectionAlgorithm?,
    val edgeSensitivity: Sensitivity,
    val barcodeReadResult: BarcodeReadResult,
    val imageRotationDegrees: Int,
    val imageFormat: Int,
    val faceAngleX: Float,
    val faceAngleY: Float,
    val faceAngleZ: Float,
    val leftEyeOpenProb: Float,
    val rightEyeOpenProb: Float,
    val faceCenterPointDiff: Double,
    val faceDistance: Double,
    val numberOfFaces: Int,
    val actualDocPad: Double,
) {

    /**
     * Double and Float compareTo give a total order in which NaN matches NaN and 0.0 differs from
     * -0.0. This agrees with the doubleToLongBits-based hashCode of those types, whereas a plain
     * IEEE == would make a NaN-carrying fingerprint unequal to itself.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            // Comparing a reference with itself returns true at once, so the long field walk below
            // is skipped.
            this === other -> true
            // The smart-cast type check rejects null and any other type, which lets the branch
            // below read other's fields without casts.
            other !is ImageFingerprint -> false
            else -> {

                // Every field takes part, walked in declaration order. The && chain stops at the
                // first mismatch. Non-floating fields use ==, which defers to their own equals, so
                // nested results such as lightData or textReadResult decide equality by their own
                // rules.
                imageTypeUi == other.imageTypeUi &&
                        imageTypeApi == other.imageTypeApi &&
                        isAutoCropped == other.isAutoCropped &&
                        contrast.compareTo(other.contrast) == 0 &&
                        brightness.compareTo(other.brightness) == 0 &&
                        lightData == other.lightData &&
                        glare.compareTo(other.glare) == 0 &&
                        focus.compareTo(other.focus) == 0 &&
                        textReadResult == other.textReadResult &&
                        widthPercent.compareTo(other.widthPercent) == 0 &&
                        heightPercent.compareTo(
                        other.heightPercent
                    ) == 0 &&
                        minWidthThreshold.compareTo(
                        other.minWidthThreshold
                    ) == 0 &&
                        minHeightThreshold.compareTo(
                        other.minHeightThreshold
                    ) == 0 &&
                        imageResolution == other.imageResolution &&
                        imageDpi == other.imageDpi &&
                        imageUploadSizeKB == other.imageUploadSizeKB &&
                        algorithmThatFoundId == other.algorithmThatFoundId &&
                        edgeSensitivity == other.edgeSensitivity &&
                        barcodeReadResult == other.barcodeReadResult &&
                        imageRotationDegrees == other.imageRotationDegrees &&
                        imageFormat == other.imageFormat &&
                        faceAngleX.compareTo(
                        other.faceAngleX
                    ) == 0 &&
                        faceAngleY.compareTo(
                        other.faceAngleY
                    ) == 0 &&
                        faceAngleZ.compareTo(
                        other.faceAngleZ
                    ) == 0 &&
                        leftEyeOpenProb.compareTo(other.leftEyeOpenProb) == 0 &&
                        rightEyeOpenProb.compareTo(other.rightEyeOpenProb) == 0 &&
                        faceCenterPointDiff.compareTo(other.faceCenterPointDiff) == 0 &&
                        faceDistance.compareTo(other.faceDistance) == 0 &&
                        numberOfFaces == other.numberOfFaces &&
                        actualDocPad.compareTo(other.actualDocPad) == 0
            }
        }
    }

    /**
     * Uses the usual 31-multiplier fold over the same fields equals checks, so equal instances
     * always hash alike. Int overflow simply wraps, which is harmless for a hash.
     */
    override fun hashCode(): Int {
        var result = imageTypeUi.hashCode()
        result = 31 * result + imageTypeApi.hashCode()
        result = 31 * result + isAutoCropped.hashCode()
        result = 31 * result + contrast.hashCode()
        result = 31 * result + brightness.hashCode()
        result = 31 * result + lightData.hashCode()
        result = 31 * result + glare.hashCode()
        result = 31 * result + focus.hashCode()
        result = 31 * result + textReadResult.hashCode()
        result = 31 * result + widthPercent.hashCode()
        result = 31 * result + heightPercent.hashCode()
        result = 31 * result + minWidthThreshold.hashCode()
        result = 31 * result + minHeightThreshold.hashCode()
        result = 31 * result + imageResolution.hashCode()
        // Int fields are added directly because an Int's hash is its own value.
        result = 31 * result + imageDpi
        result = 31 * result + imageUploadSizeKB
        // A null algorithmThatFoundId contributes 0, so null and a detector whose hash happens to
        // be 0 collide but still compare unequal in equals.
        result = 31 * result + (algorithmThatFoundId?.hashCode() ?: 0)
        result = 31 * result + edgeSensitivity.hashCode()
        result = 31 * result + barcodeReadResult.hashCode()
        result = 31 * result + imageRotationDegrees
        result = 31 * result + imageFormat
        result = 31 * result + faceAngleX.hashCode()
        result = 31 * result + faceAngleY.hashCode()
        result = 31 * result + faceAngleZ.hashCode()
        result = 31 * result + leftEyeOpenProb.hashCode()
        result = 31 * result + rightEyeOpenProb.hashCode()
        result = 31 * result + faceCenterPointDiff.hashCode()
        result = 31 * result + faceDistance.hashCode()
        result = 31 * result + numberOfFaces
        result = 31 * result + actualDocPad.hashCode()
        return result
    }

    /**
     * Every property is a public var with a default, so a caller can fill in only the measurements
     * it has. Calling build snapshots the current values and leaves the builder reusable.
     */
    class Builder {
        var apiType: ImageType = ImageType.FrontDoc
        /**
         * The value is copied from apiType once, when the builder is created, and does not track
         * it afterwards. For example, setting apiType to another type without touching uiType
         * still yields imageTypeUi FrontDoc.
         */
        var uiType: ImageType = apiType
        var isAutoCropped = false
        var contrast = 0.0
        var brightness = 0.0
        var lightData = LightData()
        var glare = 0.0
        var focus = 0.0
        /**
         * Text and barcode reads default to Disabled rather than to a failed or empty result.
         */
        var textReadResult: TextReadResult = TextReadResult.Disabled
        var widthPercent = 0.0
        var heightPercent = 0.0
        var minWidthThreshold = 0.0
        var minHeightThreshold = 0.0
        /**
         * A zero-by-zero resolution and zero DPI mark that no image dimensions were recorded.
         */
        var imageResolution = Resolution(0, 0)
        var imageDpi = 0
        var imageUploadSizeKB = 0
        /**
         * Null is the only default that is not a concrete value, and it hashes to 0 as handled in
         * hashCode.
         */
        var algorithmThatFoundId: IdDetectionAlgorithm? = null
        var edgeSensitivity = Sensitivity.LOW
        /**
         * The builder names this barcodeResult, while the data class field is barcodeReadResult;
         * build maps one to the other.
         */
        var barcodeResult = BarcodeReadResult.Disabled
        var imageRotationDegrees: Int = 0
        var imageFormat: Int = 0
        var faceAngleX: Float = 0.0f
        var faceAngleY: Float = 0.0f
        var faceAngleZ: Float = 0.0f
        var leftEyeOpenProb: Float = 0.0f
        var rightEyeOpenProb: Float = 0.0f
        var faceCenterPointDiff: Double = 0.0
        var faceDistance: Double = 0.0
        var numberOfFaces: Int = 0
        var actualDocPad: Double = 0.0

        /**
         * Passes each property by name, mapping uiType to imageTypeUi, apiType to imageTypeApi and
         * barcodeResult to barcodeReadResult. Object-typed values such as lightData are passed as
         * the builder currently holds them.
         */
        fun build(): ImageFingerprint = ImageFingerprint(
            imageTypeUi = uiType,
            imageTypeApi = apiType,
            isAutoCropped = isAutoCropped,
            contrast = contrast,
            brightness = brightness,
            lightData = lightData,
            glare = glare,
            focus = focus,
            textReadResult = textReadResult,
            widthPercent = widthPercent,
            heightPercent = heightPercent,
            minWidthThreshold = minWidthThreshold,
            minHeightThreshold = minHeightThreshold,
            imageResolution = imageResolution,
            imageDpi = imageDpi,
            imageUploadSizeKB = imageUploadSizeKB,
            algorithmThatFoundId = algorithmThatFoundId,
            edgeSensitivity = edgeSensitivity,
            barcodeReadResult = barcodeResult,
            imageRotationDegrees = imageRotationDegrees,
            imageFormat = imageFormat,
            faceAngleX = faceAngleX,
            faceAngleY = faceAngleY,
            faceAngleZ = faceAngleZ,
            leftEyeOpenProb = leftEyeOpenProb,
            rightEyeOpenProb = rightEyeOpenProb,
            faceCenterPointDiff = faceCenterPointDiff,
            faceDistance = faceDistance,
            numberOfFaces = numberOfFaces,
            actualDocPad = actualDocPad,
        )
    }
}
