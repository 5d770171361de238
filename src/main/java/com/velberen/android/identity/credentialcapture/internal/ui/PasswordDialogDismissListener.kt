package com.velberen.android.identity.credentialcapture.internal.ui

import android.view.View

/**
 * [View.OnClickListener] for the [PasswordDialog].
 *
 */
internal class PasswordDialogDismissListener(
  private val dialog: PasswordDialog
) : View.OnClickListener {

  override fun onClick(v: View) {
    handleCancelClick(dialog, v)
  }
}
