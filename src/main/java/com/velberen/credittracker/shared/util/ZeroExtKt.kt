@file:JvmName("ZeroExtKt")

package com.velberen.credittracker.shared.util

import androidx.compose.ui.unit.Dp

/**
 * Dp(0f) is used instead of a named zero constant, so every zero default here comes from this one
 * place.
 */
private fun zeroDp(): Dp = Dp(0f)

/** Zero default for [Dp] values. */
fun defaultDp(): Dp = zeroDp()

/**
 * Returns the raw float value of this [Dp], or zero when it is null.
 */
fun Dp?.toRawFloat(): Float {
    // A null Dp becomes 0f, so callers cannot tell null from an explicit zero.
    return orElse { defaultDp() }!!.value
}

/**
 * Returns this [Int], or zero when it is null.
 */
fun Int?.toRawInt(): Int {
    return orElse { defaultInt() }!!
}

// Zero default for [Int] values.
fun defaultInt(): Int = 0
