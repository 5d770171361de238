package com.velberen.credittracker.alert.ui

import androidx.compose.runtime.MutableState

/**
 * Hands the error modal's close to dismissAction with the modal's shown state.
 */
class DismissLambda(private val onDismiss: () -> Unit, private val state: MutableState<Boolean>) : Function0<Unit> {
  override fun invoke() {
    return dismissAction(onDismiss,state)
  }
}
