package com.velberen.android.identity.govid.common.internal.data.model

import kotlin.math.hypot
import kotlin.math.roundToInt

/** A rectangle in pixels: the face guide, the crop area, the document's bounds. */
data class Rect(val left: Int = 0, val top: Int = 0, val right: Int = 0, val bottom: Int = 0) {

    /** The rectangle with its sides rounded to whole pixels. */
    constructor(left: Double, top: Double, right: Double, bottom: Double) :
        this(left.roundToInt(), top.roundToInt(), right.roundToInt(), bottom.roundToInt())

    /**
     * Nothing keeps right at or above left, or bottom at or above top, so width and height may be
     * negative.
     */
    val width: Int
        get() = right - left

    val centerX: Double
        get() = (left + right) / 2.0

    /** The rectangle with every side multiplied by [factor]. */
    fun scale(factor: Double): Rect = Rect(left * factor, top * factor, right * factor, bottom * factor)

    val height: Int
        get() = bottom - top

    val centerY: Double
        get() = (top + bottom) / 2.0

    /**
     * Rect(0, 0, 4, 3) gives area 12.0 and aspect 1.33. A zero height makes aspect Infinity or
     * NaN.
     */
    fun area(): Double = width.toDouble() * height

    /** The distance between this rectangle's centre and [other]'s. */
    fun distanceTo(other: Rect): Double = hypot(other.centerX - centerX, other.centerY - centerY)

    /** Width over height. */
    fun aspect(): Double = width.toDouble() / height
}
