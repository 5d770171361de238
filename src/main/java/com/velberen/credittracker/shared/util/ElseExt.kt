package com.velberen.credittracker.shared.util

infix fun <T: Any?> T?.orElse(compute: () -> T?) = if (this == null) compute() else this

/** The value, or 0 where there is none. */
fun Int?.orZero(): Int = this ?: 0
