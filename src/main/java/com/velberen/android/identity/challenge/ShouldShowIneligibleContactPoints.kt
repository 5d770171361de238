/*
 * Exposes a fixed false flag, both as a function and as a lambda that calls it.
 */
package com.velberen.android.identity.challenge

@Suppress("ObjectPropertyName")
val _shouldShowIneligibleContactPoints: () -> Boolean = { shouldShowIneligibleContactPoints() }

fun shouldShowIneligibleContactPoints(): Boolean = false
