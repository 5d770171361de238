package com.velberen.android.identity.govid.common.internal.data.model.camera

/** A size in pixels. */
data class Resolution(val width: Int, val height: Int) {
    /** The same size turned by a quarter. */
    fun flip(): Resolution = Resolution(height, width)

    /** Width over height (the capture helper prefers 16:12 sizes and compares sizes by it). */
    fun ratio(): Double = width.toDouble() / height
}
