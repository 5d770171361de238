package com.velberen.android.identity.signin.ui.dialog

/**
 * What a sign-in dialog shows; SignInDialogFactory builds the dialog from it (DoubleActionDialogData).
 */
interface DialogData
