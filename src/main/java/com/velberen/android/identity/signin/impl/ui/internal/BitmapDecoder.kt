/*
 * Turns an image file into a Bitmap, returned as non-null.
 */
package com.velberen.android.identity.signin.impl.ui.internal

import android.graphics.Bitmap
import java.io.File

interface BitmapDecoder {
    fun decode(file: File): Bitmap
}
