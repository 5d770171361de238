package com.velberen.android.identity.credentialcapture.internal.ui

import android.view.View
import android.widget.EditText

/**
 * [View.OnClickListener] for the [PasswordDialog] that is given the password [EditText].
 *
 */
internal class PasswordDialogSubmitListener(
  private val dialog: PasswordDialog,
  private val text: EditText
) : View.OnClickListener {

  override fun onClick(v: View) {
    handleSubmitClick(dialog, text, v)
  }
}
