/*
 * Exposes GravityUltraPremiumBaseColors as read-only avatarColors through a private file-level
 * reference.
 */
@file:JvmName("GravityUltraPremiumAvatarColorsKt")

package com.velberen.gravity.compose.primitives.ultrapremium.colors

private val baseColors = GravityUltraPremiumBaseColors

val avatarColors: GravityUltraPremiumBaseColors get() = baseColors
