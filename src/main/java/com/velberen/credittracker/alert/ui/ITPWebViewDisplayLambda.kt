/*
 * Binds five values to a no-argument callable; each call passes them unchanged to ITPWebView.
 */
package com.velberen.credittracker.alert.ui

import androidx.compose.runtime.MutableState

class ITPWebViewDisplayLambda(private val url: String, private val onDismiss: () -> Unit, private val isLoading: MutableState<*>, private val hasError: MutableState<*>, private val webState: MutableState<*>) : Function0<Unit> {
  override fun invoke() {
    ITPWebView(url,onDismiss,isLoading,hasError,webState)
  }
}
