package com.velberen.android.identity.credentialcapture.internal.ui

import android.view.KeyEvent
import android.view.View
import android.widget.TextView

/**
 * A [TextView.OnEditorActionListener] for the [PasswordDialog].
 *
 */
internal class PasswordDialogEditorActionListener(
  private val view: View
) : TextView.OnEditorActionListener {

  override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
    return handleEditorAction(view, v, actionId, event)
  }
}
