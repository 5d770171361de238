package com.velberen.android.identity.contactless.ui.primer

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

// Checks whether the drawable has a transparent background
fun isTransparent(drawable: Drawable): Boolean = drawable.hasTransparentEdge()

// Transparent when the left-edge pixel at half height has zero alpha
private fun Drawable.hasTransparentEdge(): Boolean =
    (this as BitmapDrawable).bitmap.let {
        // getPixel returns ARGB, so shifting right by 24 leaves the alpha byte; zero means fully
        // transparent.
        it.getPixel(0, it.height / 2) shr 24 == 0
    }
