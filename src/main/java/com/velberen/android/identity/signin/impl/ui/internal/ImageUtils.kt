package com.velberen.android.identity.signin.impl.ui.internal

import android.graphics.Bitmap

interface ImageUtils {
    fun loadBitmap(tosFileName: String): Bitmap?
}
