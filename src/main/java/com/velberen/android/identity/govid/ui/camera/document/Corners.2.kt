package com.velberen.android.identity.govid.ui.camera.document

import com.velberen.android.identity.govid.opencv.core.Point

private var frameCounter: Int = 1
private var stateCounter: Int = 0

// Routes to one of the scaling implementations depending on the given keys.
fun dispatchScale(args: Array<out Any?>, first: Int, second: Int, seed: Int): Any? {
    return if (first * 530 + 1058 + second * 530 + ((seed.inv() or first).inv() or (first or second).inv()) * 529 +
        ((first or seed).inv() or second.inv()) * 529 != 1
    ) scaleMain(args) else scaleAlt(args)
}

private fun scaleMain(args: Array<out Any?>): Any? {

    val point = args[0] as Point
    val factor = (args[1] as Number).toDouble()
    val i = 2 % 2

    val i1 = frameCounter
    val i2 = i1 and 9
    val i3 = i2 - (-(-((i1 xor 9) or i2))).inv() - 1
    stateCounter = i3 % 128

    val point1: Point
    if (i3 % 2 != 0) {
        point1 = dispatchScale(arrayOf(point, factor), -606082441, 606082442, System.currentTimeMillis().toInt()) as Point
        val i4 = 29 / 0
    } else {
        point1 = dispatchScale(arrayOf(point, factor), -606082441, 606082442, System.currentTimeMillis().toInt()) as Point
    }
    val i4 = frameCounter
    val i5 = i4 and 0x39
    val i6 = -(-((i4 xor 0x39) or i5))
    val i7 = (i5 xor i6) + ((i6 and i5) shl 1)
    stateCounter = i7 % 128

    if (i7 % 2 != 0)
        throw NullPointerException()

    return point1
}

// Returns the point itself for a factor of 1.0, otherwise a copy with both coordinates multiplied.
private fun scaleAlt(args: Array<out Any?>): Any? {

    val point = args[0] as Point
    val factor = (args[1] as Number).toDouble()
    val i = 2 % 2

    val state = stateCounter
    val i1 = state or 0x1f
    val i2 = (i1 shl 1) - (((state and 0x1f).inv()) and i1)

    val i3 = i2 % 128
    frameCounter = i3
    if (if (i2 % 2 == 0) factor == 1.0 else factor == 1.0) {
        val i4 = i3 and 0x27
        val i5 = (i4.inv() and (i3 or 0x27)) + (i4 shl 1)
        stateCounter = i5 % 128

        return point
    } else {
        val point1 = Point(point.x * factor, point.y * factor)

        val stateAfter = stateCounter
        val i4 = ((stateAfter or 2) shl 1) - (stateAfter xor 2) - 1
        frameCounter = i4 % 128

        if (i4 % 2 != 0)
            return point1

        throw NullPointerException()
    }
}

private fun Point.scaledBy(factor: Double): Point {
    return dispatchScale(arrayOf(this, factor), -606082441, 606082442, System.currentTimeMillis().toInt()) as Point
}

fun scale(
    point: Point,
    factor: Double
): Point {
    return dispatchScale(arrayOf(point, factor), 1446207639, -1446207639, System.currentTimeMillis().toInt()) as Point
}
