package com.velberen.gravity.compose.primitives.altitude.colors

import com.velberen.gravity.compose.theme.api.colors.GravitySkeletonLoaderColors

public object GravityAltitudeSkeletonLoaderLightMode : GravitySkeletonLoaderColors {
    // Looks up the shared base palette; the results are not stored.
    init {
        // Both results are discarded; the light variant also declares no colors.
        skeletonLoaderBaseColors()
        skeletonLoaderBaseColors()
    }

}
