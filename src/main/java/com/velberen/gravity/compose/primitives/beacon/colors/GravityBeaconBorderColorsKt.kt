package com.velberen.gravity.compose.primitives.beacon.colors

/**
 * Single reference to the beacon base palette, kept private to this file so border colors reach it
 * only through the accessor below.
 */
private val baseColors = GravityBeaconBaseColors

// Shared beacon base palette used by the border colors
internal fun borderBaseColors() = baseColors
