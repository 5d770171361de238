package com.velberen.credittracker.ftux.ui

import android.content.DialogInterface

/**
 * Routes any fingerprint dialog button to FTUXPromptActivity.onDialogClick; the button index is discarded.
 */
class AuthenticateDeviceWithFingerPrintLambda0 : DialogInterface.OnClickListener {
  override fun onClick(di: DialogInterface, i: Int) = FTUXPromptActivity.onDialogClick(di)
}
