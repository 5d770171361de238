package com.velberen.gravity.compose.primitives.altitude.colors

import com.velberen.gravity.compose.theme.api.colors.GravitySkeletonLoaderColors

public object GravityAltitudeSkeletonLoaderDarkMode : GravitySkeletonLoaderColors {
    // Looks up the shared base palette; the results are not stored.
    init {
        // Both results are discarded; no colors are declared here.
        skeletonLoaderBaseColors()
        skeletonLoaderBaseColors()
    }
}
