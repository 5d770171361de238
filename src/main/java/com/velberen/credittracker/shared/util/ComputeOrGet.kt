package com.velberen.credittracker.shared.util

/** The receiver, or the value [compute] gives when the receiver is null. */
inline fun <T> T?.computeOrGet(compute: () -> T): T = this ?: compute()

/** [value], or the value [compute] gives when it is null. */
@JvmName("computeOrGetValue")
inline fun <T> computeOrGet(value: T?, compute: () -> T): T = value ?: compute()
