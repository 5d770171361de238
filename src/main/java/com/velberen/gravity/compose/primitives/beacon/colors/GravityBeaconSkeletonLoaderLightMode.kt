/*
 * Light-mode Beacon skeleton loader colors. Highlight and shimmer are Longs read from shineColor
 * and skeletonLoaderLight at initialization.
 */
package com.velberen.gravity.compose.primitives.beacon.colors

import com.velberen.gravity.compose.theme.api.colors.GravitySkeletonLoaderColors

object GravityBeaconSkeletonLoaderLightMode : GravitySkeletonLoaderColors {
    val highlight: Long = skeletonLoaderBaseColors.shineColor
    val shimmer: Long = skeletonLoaderBaseColors.skeletonLoaderLight
}
