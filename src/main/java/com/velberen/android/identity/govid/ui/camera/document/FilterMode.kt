package com.velberen.android.identity.govid.ui.camera.document

/** Which tilts of a found card rect [rectFromPoints] keeps. */
enum class FilterMode {
    /**
     * Ordinals and names follow this order, so reordering or renaming changes them.
     */
    LandscapeAndPortraitOnly,
    LandscapeOnly,
    None
}
