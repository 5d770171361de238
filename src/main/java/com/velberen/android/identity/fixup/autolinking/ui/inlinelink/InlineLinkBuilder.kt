package com.velberen.android.identity.fixup.autolinking.ui.inlinelink

/**
 * Builder DSL for constructing [AnnotatedString] with segments, inline styled text, and clickable links.
 */
interface InlineLinkBuilder {
    /**
     * Appends plain text that later link or style calls can target.
     */
    fun append(text: String)
    fun appendLink(text: String, onClick: () -> Unit)
    fun appendStyled(style: InlineLinkTextStyle)
}
