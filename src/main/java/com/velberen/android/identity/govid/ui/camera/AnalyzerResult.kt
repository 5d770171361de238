package com.velberen.android.identity.govid.ui.camera

import com.velberen.android.identity.govid.common.internal.data.model.LightData

/** What the analysis of one frame found: the image and its measures (the selfie and document results extend it). */
open class AnalyzerResult<T>(
    val image: T,
    val processingTime: Long,
    val brightnessValue: Double,
    val focusValue: Double,
    val lightData: LightData,
    val contrastValue: Double
)
