package com.velberen.android.identity.signin.ui.dialog

/**
 * A sign-in dialog's text: a string resource or a plain string (DoubleActionDialogData's texts, read
 * by SignInDialogFactoryImpl).
 */
sealed interface DialogText

/**
 * The resource id is resolved when the dialog is built.
 */
class DialogTextRes(val resId: Int) : DialogText

/**
 * The text is shown as given.
 */
class DialogTextString(val text: String) : DialogText
