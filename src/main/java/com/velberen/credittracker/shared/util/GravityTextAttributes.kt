package com.velberen.credittracker.shared.util

import android.graphics.Typeface

/**
 * A Gravity text config resolved against the resources ([GravityUtil.toTextAttributes]): padding and
 * margin in pixels, the text size in pixels, the weight's font and the design's typeface style.
 */
data class GravityTextAttributes(
    val padding: List<Int>?,
    val margin: List<Int>?,
    val textSize: Float?,
    val font: Typeface?,
    val typeface: Int?,
)
