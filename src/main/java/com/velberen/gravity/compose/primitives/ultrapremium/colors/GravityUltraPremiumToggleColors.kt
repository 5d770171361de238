package com.velberen.gravity.compose.primitives.ultrapremium.colors

/**
 * Base color palette used by the Ultra Premium toggle colors.
 */
private val baseColors = GravityUltraPremiumBaseColors
