package com.velberen.android.identity.govid.ui.camera.document.barcode

import android.graphics.Bitmap
import com.velberen.android.identity.govid.common.internal.data.model.BarcodeReadResult
import com.velberen.android.identity.govid.common.internal.data.model.camera.CaptureType
import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame

/**
 * Looks for the document's barcode in a captured image.
 */
internal interface BarcodeReader {

    /** Reads the given camera [image] captured as [captureType]. */
    fun readFrame(image: Frame, captureType: CaptureType): BarcodeReadResult

    /** Reads the given [image] captured as [captureType]. */
    fun readBitmap(image: Bitmap, captureType: CaptureType): BarcodeReadResult
}
