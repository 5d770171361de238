package com.velberen.android.identity.govid.ui.camera

import com.velberen.android.identity.govid.common.internal.data.model.LightData
import com.velberen.android.identity.govid.ui.camera.document.RotatedRectWithCorners

/** What the analysis of one frame found: the image and its measures (the selfie and document results extend it). */
open class AnalyzerResult<T>(
    val image: T,
    val processingTime: Long,
    val brightnessValue: Double,
    val focusValue: Double,
    val lightData: LightData,
    val contrastValue: Double
) {
    /** Where the thing looked for (a document, a face) stands in the frame; null when none was found. */
    open fun getCorners(): RotatedRectWithCorners? = null

    /** Whether a face found in the frame is placed well enough; frames without faces have nothing to check. */
    open fun isFaceAlignmentOk(): Boolean = true

    /** Whether the frame may be captured: the thing looked for was found and is placed well. */
    open val isValid: Boolean
        get() = getCorners() != null && isFaceAlignmentOk()
}
