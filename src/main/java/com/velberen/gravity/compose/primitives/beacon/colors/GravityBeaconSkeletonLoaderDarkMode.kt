/*
 * Dark-mode Beacon skeleton loader colors. Highlight and shimmer are Longs read from the base
 * palette's dark-mode properties at initialization.
 */
package com.velberen.gravity.compose.primitives.beacon.colors

import com.velberen.gravity.compose.theme.api.colors.GravitySkeletonLoaderColors

object GravityBeaconSkeletonLoaderDarkMode : GravitySkeletonLoaderColors {
    val highlight: Long = skeletonLoaderBaseColors.shineColorDarkMode
    val shimmer: Long = skeletonLoaderBaseColors.skeletonLoaderLightDarkMode
}
