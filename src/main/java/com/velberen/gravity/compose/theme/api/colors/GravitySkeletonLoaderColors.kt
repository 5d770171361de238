package com.velberen.gravity.compose.theme.api.colors

/**
 * Color definitions for Gravity Skeleton Loader artifact.
 */
interface GravitySkeletonLoaderColors {
}
