/*
 * Reads a dimension or a color from a TypedArray and falls back to a value computed by a
 * caller-supplied lambda when the stored value is zero. Each public function packs its arguments
 * as array, index, lambda and calls dispatch, which uses p1 + p2 to choose resolveDimension or
 * resolveColor. Both resolvers unpack the array by position, so that order must be kept. Both also
 * rewrite the shared file-level counters stackFrames and callbackState.
 */
@file:JvmName("AttributeUtilsKt")

package com.velberen.android.identity.stylable.views.util

import android.content.res.TypedArray

/**
 * Each write in this file stores some value % 128, and both resolvers read and update it together
 * with callbackState.
 */
private var stackFrames: Int = 1
private var callbackState: Int = 0

// Picks the implementation from the sum of p1 and p2: 1 resolves a dimension, anything else a color.
fun dispatch(p0: Array<Any?>, p1: Int, p2: Int, p3: Int): Any {
    val i3 = p1.inv()
    val i4 = (p3 or p2).inv()
    // The expression reduces to p1 + p2 with Int wrap-around, and p3 drops out. For example,
    // getFloatOrDefault sends -673864394 + 673864395 = 1, which picks resolveDimension, while
    // getColorOrDefault sends a sum of 0.
    return if (p1 * -109 + p2 * 111 + (i3 or i4) * -220 + (i4 or (p1 or p2).inv()) * 220 + ((p1 or p2.inv()).inv() or (i3 or p2).inv()) * 110 != 1) resolveColor(
        p0
    ) else resolveDimension(p0)
}

/**
 * Expects os as [TypedArray, Int, () -> Number]. The Int at index 1 is the attribute index to read.
 */
private fun resolveDimension(os: Array<Any?>): Any {
    val array = os[0] as TypedArray
    val _id = (os[1] as Number).toInt()
    val function = os[2] as () -> Number
    val i = 2 % 2
    val i1 = callbackState + 43
    stackFrames = i1 % 128
    val i2 = i1 % 2
    val i3 = stackFrames
    val i4 = i3 and 101
    val i5 = -(-((i3 xor 101) or i4))
    val i6 = (i4 and i5) + (i5 or i4)
    callbackState = i6 % 128
    val i7 = i6 % 2
    val array1 = array
    val defaultVal = 0.0f
    // Reads the attribute at the id the caller passed, with a default of 0f.
    var dimension = array1.getDimension(_id, defaultVal)
    val i8 = callbackState + 71
    stackFrames = i8 % 128
    if (i8 % 2 == 0) {
        throw NullPointerException()
    }
    // A stored 0f counts as missing, so a dimension that is really zero also takes the fallback.
    // The lambda runs only in that case, and its Number is narrowed with toFloat.
    if (dimension == 0.0f) {
        dimension = function().toFloat()
        val i9 = stackFrames
        val i10 = (i9 and 119.inv()) or (i9.inv() and 119)
        val i11 = -(-((i9 and 119) shl 1))
        val i12 = ((i10 or i11) shl 1) - (i10 xor i11)
        callbackState = i12 % 128
        val i13 = i12 % 2
        val i14 = i9 and 57
        val i15 = -(-((i9 xor 57) or i14))
        val i16 = (i14 xor i15) + ((i15 and i14) shl 1)
        callbackState = i16 % 128
        val i17 = i16 % 2
    }
    val i18 = stackFrames
    val i19 = ((i18 and 113.inv()) or (i18.inv() and 113)) - (-(-((i18 and 113) shl 1))).inv() - 1
    callbackState = i19 % 128
    if (i19 % 2 != 0) {
        throw NullPointerException()
    }
    return dimension
}

/**
 * Expects os as [TypedArray, Int, () -> Number] and reads the attribute index given at index 1.
 */
private fun resolveColor(os: Array<Any?>): Any {
    val array = os[0] as TypedArray
    val _id = (os[1] as Number).toInt()
    val function = os[2] as () -> Number
    val i = 2 % 2
    val i1 = stackFrames + 111
    callbackState = i1 % 128
    val i2 = callbackState
    val i3 = i2 and 97
    val i4 = ((i2 or 97) and i3.inv()) - (-(-(i3 shl 1))).inv() - 1
    stackFrames = i4 % 128
    val array1 = array
    val defaultVal = 0

    // Both branches make the same call, so the counter's parity does not change which color is
    // read.
    val color = if (i4 % 2 == 0) {
        array1.getColor(_id, defaultVal)
    } else {
        array1.getColor(_id, defaultVal)
    }
    // Any nonzero color is returned as read. A stored 0 is treated like an absent attribute and
    // defers to the lambda.
    if (color != 0) {
        val i5 = callbackState + 3
        stackFrames = i5 % 128
        if (i5 % 2 == 0) {
            val i6 = 67 / 0
            return color
        }
        return color
    }
    val intValue1 = function().toInt()
    val i7 = stackFrames
    val i8 = i7 and 95
    val i9 = ((i7 or 95) and i8.inv()) - (i8 shl 1).inv() - 1
    callbackState = i9 % 128
    val i10 = i9 % 2
    return intValue1
}

/**
 * Returns the dimension at _id, or function() when that dimension is 0f. The Float boxed as Any by
 * resolveDimension is what makes this cast succeed.
 */
fun getFloatOrDefault(array: TypedArray, _id: Int, function: () -> Float) =
    dispatch(arrayOf(array, _id, function), -673864394, 673864395, _id) as Float

/**
 * Routes to resolveColor because the sum is 0. The Int from getColor or from function() is unboxed
 * by the cast.
 */
fun getColorOrDefault(array: TypedArray, _id: Int, function: () -> Int) =
    dispatch(arrayOf(array, _id, function), -652039917, 652039917, _id) as Int
