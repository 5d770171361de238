package com.velberen.android.identity.govid.common.internal.data.model

/** The outcome of looking for the document's barcode in a frame. */
sealed class BarcodeReadResult {
    object Success : BarcodeReadResult()
    object NotFound : BarcodeReadResult()
    object Error : BarcodeReadResult()
    object Disabled : BarcodeReadResult()
    object Skipped : BarcodeReadResult()
    object NotOperational : BarcodeReadResult()

    /**
     * Prints the bare object name, for example NotOperational, instead of the default name with a
     * hash code.
     */
    override fun toString(): String = javaClass.simpleName
}
