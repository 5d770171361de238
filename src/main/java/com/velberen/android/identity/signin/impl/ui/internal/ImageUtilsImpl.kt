package com.velberen.android.identity.signin.impl.ui.internal

import android.graphics.Bitmap
import com.velberen.android.identity.errorhandler.ErrorHandler

/**
 * Loads a stored image (the terms' or a profile's) by file name: the resolver finds the file in
 * the app's storage and the decoder reads it; a file that can't be read is reported and gives null.
 */
internal class ImageUtilsImpl(
    private val fileResolver: AndroidFileResolver,
    private val bitmapDecoder: BitmapDecoder,
    private val errorHandler: ErrorHandler,
) : ImageUtils {

    /**
     * A name that resolves to no file gives null with no report. Any exception from resolving or
     * decoding is reported with the file name and also gives null.
     */
    override fun loadBitmap(tosFileName: String): Bitmap? =
        try {
            fileResolver.resolveFile(tosFileName)?.let(bitmapDecoder::decode)
        } catch (e: Exception) {
            errorHandler.report(ImageUtilsImpl::class.java.simpleName, tosFileName, null, e)
            null
        }
}
