/*
 * A testTag modifier extension that returns the receiver unchanged and ignores the tag.
 */
@file:JvmName("TestTagKt")

package com.velberen.compose.test.tag

import androidx.compose.ui.Modifier

fun Modifier.testTag(tag: String): Modifier {
    return this
}
