package com.velberen.android.identity.govid.common.internal.data.model

/** A rectangle in pixels: the face guide, the crop area, the document's bounds. */
data class Rect(val left: Int = 0, val top: Int = 0, val right: Int = 0, val bottom: Int = 0)
