/*
 * Exposes GravityUltraPremiumBaseColors as read-only backgroundColors through a private file-level
 * reference.
 */
@file:JvmName("GravityUltraPremiumBackgroundColorsKt")

package com.velberen.gravity.compose.primitives.ultrapremium.colors

private val baseColors = GravityUltraPremiumBaseColors

val backgroundColors: GravityUltraPremiumBaseColors get() = baseColors
