package com.velberen.credittracker.ftux.ui

import android.content.DialogInterface

/**
 * Same routing as AuthenticateDeviceWithFingerPrintLambda0: the button index is dropped and the
 * dialog goes to static onDialogClick.
 */
class FTUXPromptActivityLambda8 : DialogInterface.OnClickListener {
  override fun onClick(di: DialogInterface, i: Int) = FTUXPromptActivity.onDialogClick(di)
}
