package com.velberen.gravity.compose.primitives.beacon.colors

import com.velberen.gravity.compose.theme.api.colors.GravitySkeletonLoaderColors

/**
 * Light skeleton loader palette. highlight reads shineColor and shimmer reads skeletonLoaderLight.
 */
object GravityBeaconSkeletonLoaderLightMode : GravitySkeletonLoaderColors {
    override val highlight: Long = skeletonLoaderBaseColors.shineColor
    override val shimmer: Long = skeletonLoaderBaseColors.skeletonLoaderLight
}
