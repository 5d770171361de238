/*
 * No-argument callable that runs loadPageOnStart on the view model it was built with.
 */
package com.velberen.credittracker.alert.ui

import com.velberen.credittracker.alert.ui.viewmodel.ITPWebViewViewModel

class LoadPageOnStartLambda(private val viewModel: ITPWebViewViewModel) : Function0<Unit> {
  override fun invoke() {
    loadPageOnStart(viewModel)
  }
}
