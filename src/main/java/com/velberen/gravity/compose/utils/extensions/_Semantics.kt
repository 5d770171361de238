/*
 * Declares four semantics property keys, one for a button type string and three for background,
 * content and border colors, each paired with an extension that stores its value under that key in
 * a semantics block.
 */
package com.velberen.gravity.compose.utils.extensions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * The string is only the key's name; the value type is fixed to String.
 */
val buttonTypeKey = SemanticsPropertyKey<String>("ButtonType")
fun SemanticsPropertyReceiver.setButtonType(value: String) {
  this[buttonTypeKey] = value
}

val backgroundColorKey = SemanticsPropertyKey<Color>("BackgroundColor")
fun SemanticsPropertyReceiver.setBackgroundColor(value: Color) {
  this[backgroundColorKey] = value
}

val contentColorKey = SemanticsPropertyKey<Color>("ContentColor")
fun SemanticsPropertyReceiver.setContentColor(value: Color) {
  this[contentColorKey] = value
}

val borderColorKey = SemanticsPropertyKey<Color>("BorderColor")
fun SemanticsPropertyReceiver.setBorderColor(value: Color) {
  this[borderColorKey] = value
}
