/*
 * Implements TextReader without reading anything: both overloads ignore the image and the capture
 * type.
 */
package com.velberen.android.identity.govid.ui.camera.document.ocr

import android.graphics.Bitmap
import com.velberen.android.identity.govid.common.internal.data.model.TextReadResult
import com.velberen.android.identity.govid.common.internal.data.model.camera.CaptureType
import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame

/**
 * No-op text reader.
 */
internal class NoOpTextReader : TextReader {
    override fun readFrame(
        image: Frame,
        documentType: CaptureType
    ): TextReadResult {
        // NotOperational reports that no reading took place. This keeps it apart from NotFound,
        // which classifyMrz uses for text that was read but did not match.
        return TextReadResult.NotOperational
    }

    override fun readBitmap(
        image: Bitmap,
        documentType: CaptureType
    ): TextReadResult {
        return TextReadResult.NotOperational
    }

}
