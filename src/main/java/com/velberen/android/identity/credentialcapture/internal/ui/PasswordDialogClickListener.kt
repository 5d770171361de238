package com.velberen.android.identity.credentialcapture.internal.ui

import android.view.View

/**
 * [View.OnClickListener] for the [PasswordDialog].
 *
 */
internal class PasswordDialogClickListener(
  private val dialog: PasswordDialog
) : View.OnClickListener {

  override fun onClick(v: View) {
    handleClick(dialog, v)
  }
}
