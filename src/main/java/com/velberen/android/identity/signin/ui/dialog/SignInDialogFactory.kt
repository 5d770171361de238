/*
 * Turns DialogData into a GravityDialog builder ready to be shown.
 */
package com.velberen.android.identity.signin.ui.dialog

import com.velberen.gravity.dialog.GravityDialog

interface SignInDialogFactory {
    fun createBuilder(data: DialogData): GravityDialog.Builder
}
