/*
 * Provides short, medium and long animation durations as plain Int values.
 */
package com.velberen.gravity.compose.theme.api.animation

interface GravityAnimationDuration {
    val shortDuration: Int
    val mediumDuration: Int
    val durationLong: Int
}
