package com.velberen.android.identity.stylable.views.builders

/** How an identity button's label is cased (applyTextCase). */
enum class TextCase {
    /**
     * A when over these must cover all four entries.
     */
    NONE,
    UPPER_CASE,
    LOWER_CASE,
    TITLE_CASE,
}
