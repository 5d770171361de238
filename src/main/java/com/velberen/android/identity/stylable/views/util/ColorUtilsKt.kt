/*
 * Resolves color resources with fallbacks and darkens ARGB colors by blending them toward a fixed
 * color. Each public function packs its arguments into an array and calls dispatchColor, which
 * routes by p1 + p2 (1 to getColorSafely, 2 to resolveDefaultColor, 3 to darkenWithFraction,
 * anything else to darkenColor). Each target unpacks its array by position. Darkening takes two
 * hops: darkenDefault reaches darkenWithFraction, which calls darken, which reaches darkenColor.
 * The counters callbackState and stubState are rewritten on each call and shared by all four
 * targets.
 */
@file:JvmName("ColorUtilsKt")

package com.velberen.android.identity.stylable.views.util

import android.content.Context
import android.content.res.Resources

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.google.android.material.animation.ArgbEvaluatorCompat

private var callbackState: Int = 0
private var stubState: Int = 1

// Picks the implementation from the sum of p1 and p2.
fun dispatchColor(
    p0: Array<Any?>,
    p1: Int,
    p2: Int,
    p3: Int
): Any {
    val i1 = p1 or p2
    val i2 = p1.inv()
    val i3 = i2 or p3.inv()
    val i4 = (p3 or i1).inv()
    val i5 =
        p1 * 503 + p2 * 503 + i1 * -502 + ((i2 or p2.inv()).inv() or i3.inv() or i4) * -502 + ((i3 or p2).inv() or i4) * 502
    // The expression above reduces to p1 + p2 with Int wrap-around, and p3 cancels out. For
    // example, getColorOr sends 1254914 + -1254913 = 1, getColorOrFallback sends 2, darkenDefault
    // sends 3 and darken sends 0.
    return when (i5) {
        1 -> getColorSafely(p0)
        2 -> resolveDefaultColor(p0)
        3 -> darkenWithFraction(p0)
        else -> darkenColor(p0)
    }
}

private fun getColorSafely(os: Array<Any?>): Any {
    val context = os[0] as Context
    val intValue = (os[1] as Number).toInt()
    // Index 2 holds the caller's default. It is replaced only if the resource lookup succeeds.
    var intValue1 = (os[2] as Number).toInt()
    val i = 2 % 2
    val i1 = callbackState
    val i2 = i1 and 97
    val i3 = i1 or 97
    val i4 = (i2 and i3) + (i3 or i2)
    stubState = i4 % 128
    val i5 = i4 % 2
    try {
        intValue1 = ContextCompat.getColor(context, intValue)
    } catch (e: Resources.NotFoundException) {
        return intValue1
    }
    val i6 = stubState + 97
    callbackState = i6 % 128
    val i7 = i6 % 2
    return intValue1
}

private fun resolveDefaultColor(os: Array<Any?>): Any {
    val context = os[0] as Context
    val intValue = (os[1] as Number).toInt()
    val i = 2 % 2
    val i1 = callbackState + 114
    val i2 = i1.inv() + (i1 shl 1)
    stubState = i2 % 128
    val i3 = i2 % 2
    // getColorOrFallback supplies only a context and an id, so the default comes from
    // DefaultFallbackColors.secondaryColor. The lookup then runs through getColorOr and
    // getColorSafely.
    val intValue1 = DefaultFallbackColors.secondaryColor()
    val intValue2 = getColorOr(context, intValue, intValue1)
    val i4 = stubState
    val i5 = (i4 xor 102) + ((i4 and 102) shl 1) - 1
    callbackState = i5 % 128
    if (i5 % 2 != 0) {
        throw NullPointerException()
    }
    return intValue2
}

private fun darkenColor(os: Array<Any?>): Any {
    val intValue = (os[0] as Number).toInt()
    (os[1] as Number).toFloat()
    val i = 2 % 2
    val i1 = callbackState
    val i2 = ((i1 and 59.inv()) or (i1.inv() and 59)) - ((i1 and 59) shl 1).inv() - 1
    stubState = i2 % 128
    val i3 = i2 % 2
    // Each ARGB channel moves 30% of the way from the input toward the matching channel of
    // -16777216. The result comes back as a Number and is converted with toInt below.
    val number: Number = ArgbEvaluatorCompat.getInstance().evaluate(0.3f, intValue, -16777216)
    val i4 = callbackState
    val i5 = (i4 and 31.inv()) or (i4.inv() and 31)
    val i6 = -(-((i4 and 31) shl 1))
    val i7 = (i5 xor i6) + ((i6 and i5) shl 1)
    stubState = i7 % 128
    val i8 = i7 % 2
    if (i8 == 0) {
        number.toInt()
        throw NullPointerException()
    }
    val intValue1 = number.toInt()
    val i9 = callbackState
    val i10 = (i9 and 87) - (i9 or 87).inv() - 1
    stubState = i10 % 128
    val i11 = i10 % 2
    return intValue1
}

private fun darkenWithFraction(os: Array<Any?>): Any {
    val intValue = (os[0] as Number).toInt()
    val i = 2 % 2
    val i1 = stubState
    val i2 = ((i1 or 67) shl 1) - ((i1.inv() and 67) or (i1 and 67.inv()))
    callbackState = i2 % 128
    val i3 = i2 % 2
    // darken sends a pair whose sum is 0, so this call continues into darkenColor.
    val intValue1 = darken(intValue, 0.3f)
    val i4 = stubState + 105
    callbackState = i4 % 128
    if (i4 % 2 != 0) {
        val i5 = 60 / 0
        return intValue1
    }
    return intValue1
}

/**
 * Public entry point for darkening, which always uses the 0.3f step.
 */
fun darkenDefault(
    @ColorInt color: Int
) = dispatchColor(arrayOf(color), -1358842693, 1358842696, color) as Int

private fun darken(
    @ColorInt color: Int,
    darkenFraction: Float
) = dispatchColor(arrayOf(color, darkenFraction), -1129323023, 1129323023, color) as Int

fun getColorOrFallback(
    context: Context,
    colorID: Int
) = dispatchColor(arrayOf(context, colorID), 460293051, -460293049, colorID) as Int

/**
 * Returns defaultColor when colorID does not resolve to a color resource. Otherwise it returns the
 * resolved color.
 */
fun getColorOr(
    context: Context,
    colorID: Int,
    @ColorInt defaultColor: Int
) = dispatchColor(arrayOf(context, colorID, defaultColor), 1254914, -1254913, colorID) as Int
