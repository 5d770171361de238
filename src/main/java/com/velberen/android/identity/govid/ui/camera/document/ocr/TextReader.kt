package com.velberen.android.identity.govid.ui.camera.document.ocr

import android.graphics.Bitmap
import com.velberen.android.identity.govid.common.internal.data.model.TextReadResult
import com.velberen.android.identity.govid.common.internal.data.model.camera.CaptureType
import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame

/**
 * Interface for reading text from a captured image.
 */
internal interface TextReader {

    /**
     * Reads the given [image] as a type of [documentType].
     */
    fun readFrame(
        image: Frame,
        documentType: CaptureType
    ): TextReadResult

    /**
     * Reads the given [image] as a type of [documentType].
     */
    fun readBitmap(
        image: Bitmap,
        documentType: CaptureType
    ): TextReadResult
}
