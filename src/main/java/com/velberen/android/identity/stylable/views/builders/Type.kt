package com.velberen.android.identity.stylable.views.builders

/** The kind of identity button; the builder's default is the filled one. */
enum class Type {
    /**
     * The single entry, so every button is filled.
     */
    FILLED,
}
