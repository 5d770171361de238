package com.velberen.credittracker.alert.ui

import androidx.compose.runtime.MutableState

/**
 * Returns dismissAction's result untyped, matching the declared Function0<Any?>.
 */
class DismissLambda(private val onDismiss: () -> Unit, private val state: MutableState<*>) : Function0<Any?> {
  override fun invoke(): Any? {
    return dismissAction(onDismiss,state)
  }
}
