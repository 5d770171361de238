/*
 * Shows an already built GravityDialog builder under a given tag.
 */
package com.velberen.android.identity.signin.ui.dialog

import com.velberen.gravity.dialog.GravityDialog

interface SignInDialogManager {
    fun show(builder: GravityDialog.Builder, tag: String)
}
