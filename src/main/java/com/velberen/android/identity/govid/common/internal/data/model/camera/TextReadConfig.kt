package com.velberen.android.identity.govid.common.internal.data.model.camera

/** Settings of the document's text reading (MRZ and photo ID). */
data class TextReadConfig(
    val readPhotoId: Boolean = false,
    val cropPercentage: Int = 2,
    val maxBrightness: Int = 80,
    val minMrzLength: Int = 4,
    val mrzFrameCropHeight: Int = 120
) {
    // The text reader's checks under the names it reads them by: reading is on with the photo ID's
    // reading, the least length is the MRZ's; no field gives a least word count, so one word does.

    val isEnabled: Boolean get() = readPhotoId

    /**
     * With the defaults, reading is off (readPhotoId false) and both least lengths are 4. The word
     * counts are 1 whatever the config holds.
     */
    val minLength: Int get() = minMrzLength

    val alternateMinLength: Int get() = minMrzLength

    val minWordCount: Int get() = 1

    val alternateMinWordCount: Int get() = 1
}
