package com.velberen.credittracker.ftux.ui

import android.content.DialogInterface

/**
 * Dialog listener that ignores both the dialog and the button index and only calls the held
 * activity's openAppSettings.
 */
class FTUXPromptActivityLambda9(
  private val activity: FTUXPromptActivity
) : DialogInterface.OnClickListener {
  override fun onClick(di: DialogInterface, i: Int) {
    activity.openAppSettings()
  }
}
