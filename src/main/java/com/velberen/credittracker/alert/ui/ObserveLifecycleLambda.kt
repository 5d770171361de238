/*
 * Builds an effect's disposable result from a view model and a state holding a nullable WebView.
 */
package com.velberen.credittracker.alert.ui

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.velberen.credittracker.alert.ui.viewmodel.ITPWebViewViewModel

class ObserveLifecycleLambda(private val viewModel: ITPWebViewViewModel, private val state: MutableState<WebView?>) : Function1<DisposableEffectScope, DisposableEffectResult> {
  /**
   * The scope is unused; each call creates a new ITPWebViewDisposable.
   */
  override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult = ITPWebViewDisposable(viewModel, state)

}
