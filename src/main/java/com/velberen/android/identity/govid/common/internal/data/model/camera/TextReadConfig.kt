package com.velberen.android.identity.govid.common.internal.data.model.camera

/** Settings of the document's text reading (MRZ and photo ID). */
data class TextReadConfig(
    val readPhotoId: Boolean = false,
    val cropPercentage: Int = 2,
    val maxBrightness: Int = 80,
    val minMrzLength: Int = 4,
    val mrzFrameCropHeight: Int = 120
)
