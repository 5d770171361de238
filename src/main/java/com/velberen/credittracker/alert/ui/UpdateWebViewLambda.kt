/*
 * Forwards the FrameLayout it receives to updateWebView and holds no state.
 */
package com.velberen.credittracker.alert.ui

import android.widget.FrameLayout

class UpdateWebViewLambda : Function1<FrameLayout, Unit> {
  override fun invoke(view: FrameLayout) {
    updateWebView(view)
  }
}
