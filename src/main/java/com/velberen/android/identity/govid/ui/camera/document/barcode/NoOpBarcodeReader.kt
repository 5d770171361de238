package com.velberen.android.identity.govid.ui.camera.document.barcode

import android.graphics.Bitmap
import com.velberen.android.identity.govid.common.internal.data.model.BarcodeReadResult
import com.velberen.android.identity.govid.common.internal.data.model.camera.CaptureType
import com.velberen.android.identity.govid.common.internal.data.model.camera.Frame

/**
 * The reader used when no barcode scanner could be set up: it never reads.
 */
internal class NoOpBarcodeReader : BarcodeReader {
    /**
     * NotOperational for every capture type, the back included, so a missing scanner is told apart
     * from a side that is Skipped.
     */
    override fun readFrame(image: Frame, captureType: CaptureType): BarcodeReadResult =
        BarcodeReadResult.NotOperational

    override fun readBitmap(image: Bitmap, captureType: CaptureType): BarcodeReadResult =
        BarcodeReadResult.NotOperational
}
