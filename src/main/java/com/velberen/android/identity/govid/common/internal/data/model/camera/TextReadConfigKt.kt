package com.velberen.android.identity.govid.common.internal.data.model.camera

/**
 * Create TextReadConfig data instance and specify default values if any are not set
 */
fun createTextReadConfig(readPhotoId: Boolean?, cropPorcentage: Int?, maxBrightness: Int?, minLength: Int?, mrzFrameHeight: Int?) = TextReadConfig(
    readPhotoId = readPhotoId ?: false,
    cropPercentage = cropPorcentage ?: 2,
    maxBrightness = maxBrightness ?: 80,
    minMrzLength = minLength ?: 4,
    mrzFrameCropHeight = mrzFrameHeight ?: 120
)
