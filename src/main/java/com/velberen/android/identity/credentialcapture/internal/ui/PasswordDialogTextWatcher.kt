package com.velberen.android.identity.credentialcapture.internal.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/**
 * [TextWatcher] for the [PasswordDialog].
 *
 */
internal class PasswordDialogTextWatcher(
  private val positiveButton: View
) : TextWatcher {

  override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

  override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    positiveButton.isEnabled = s.isNotEmpty()
  }

  override fun afterTextChanged(s: Editable) = Unit
}
