package com.velberen.android.identity.govid.common.internal.data.model.camera

/** The camera's focus mode. */
enum class FocusMode {
    /**
     * Before configure, the upload fingerprint falls back to the first entry, Auto. Reordering
     * changes that default.
     */
    Auto,
    Fixed,
    Infinity,
    Macro,
    ContinuousFocusPicture,
    ContinuousFocusVideo,
    Edof
}
