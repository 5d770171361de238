/*
 * No-argument callable that runs loadPage on the view model it was built with.
 */
package com.velberen.credittracker.alert.ui

import com.velberen.credittracker.alert.ui.viewmodel.ITPWebViewViewModel

class LoadPageLambda(private val viewModel: ITPWebViewViewModel) : Function0<Unit> {
  override fun invoke() {
    loadPage(viewModel)
  }
}
