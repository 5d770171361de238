/*
 * Contract for loading a URL's image into an ImageView, reporting a LoadResult to a callback.
 */
package com.velberen.android.identity.imageloading

import android.content.Context
import android.widget.ImageView

interface IdentityImageLoader {

    fun loadImage(url: String, imageView: ImageView, context: Context, listener: (LoadResult) -> Unit)
}
