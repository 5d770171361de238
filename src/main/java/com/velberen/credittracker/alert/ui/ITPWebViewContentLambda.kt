/*
 * Packs ITPWebViewContent into a callable that takes a Composer and an Int.
 */
package com.velberen.credittracker.alert.ui

import androidx.compose.runtime.Composer
import com.velberen.credittracker.alert.ui.viewmodel.ITPWebViewViewModel

class ITPWebViewContentLambda(private val onBack: () -> Unit, private val viewModel: ITPWebViewViewModel, private val mode: Int, private val flags: Int) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // The changed argument is dropped; the mode and flags fixed at construction are passed
    // instead.
    ITPWebViewContent(onBack,viewModel,mode,flags,composer)
  }
}
