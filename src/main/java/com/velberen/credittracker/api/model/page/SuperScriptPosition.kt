package com.velberen.credittracker.api.model.page

/** Side of the text a superscript stands on. */
enum class SuperScriptPosition {
    /**
     * Reordering these constants changes their ordinals.
     */
    LEFT,
    RIGHT
}
