package com.velberen.android.identity.govid.common.internal.data.model.camera

/** How the preview fills its view. */
enum class ScaleType {
    FILL,
    FIT
}
