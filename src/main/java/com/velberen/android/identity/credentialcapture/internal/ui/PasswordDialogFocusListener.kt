package com.velberen.android.identity.credentialcapture.internal.ui

import android.view.View
import com.google.android.material.textfield.TextInputLayout

/**
 * [View.OnFocusChangeListener] for the [PasswordDialog].
 *
 */
internal class PasswordDialogFocusListener(
  private val layout: TextInputLayout,
) : View.OnFocusChangeListener {

  override fun onFocusChange(v: View, hasFocus: Boolean) {
    handleFocusChange(layout, v, hasFocus)
  }
}
