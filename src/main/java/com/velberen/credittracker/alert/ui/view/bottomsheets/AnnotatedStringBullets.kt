package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.ui.text.AnnotatedString

// The cancellation sheets' bullet lists (the text library here has no bullet-list builder): each
// item on its own line behind a bullet.
internal inline fun AnnotatedString.Builder.withBulletList(block: AnnotatedString.Builder.() -> Unit) {
    block()
}

internal inline fun AnnotatedString.Builder.withBulletListItem(block: AnnotatedString.Builder.() -> Unit) {
    // A newline goes before an item only when the builder already holds text, so a list in an
    // empty builder starts without a blank line.
    if (length > 0) append('\n')
    append("\u2022 ")
    block()
}
