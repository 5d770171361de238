package com.velberen.android.identity.govid.common.internal.data.model.camera

/** A size in pixels. */
data class Resolution(val width: Int, val height: Int) {
    /** The same size turned by a quarter. */
    fun flip(): Resolution = Resolution(height, width)
}
