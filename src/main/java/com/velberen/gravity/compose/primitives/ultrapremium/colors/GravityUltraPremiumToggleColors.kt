package com.velberen.gravity.compose.primitives.ultrapremium.colors

/**
 * Base color palette used by the Ultra Premium toggle colors.
 */
val baseColors = GravityUltraPremiumBaseColors
