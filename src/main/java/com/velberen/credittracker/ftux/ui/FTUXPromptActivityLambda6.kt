package com.velberen.credittracker.ftux.ui

import android.view.View

/**
 * Click listener that ignores the clicked view and calls the held activity's onSettingsClick.
 */
class FTUXPromptActivityLambda6(
  private val activity: FTUXPromptActivity
) : View.OnClickListener {
  override fun onClick(view: View) = activity.onSettingsClick()
}
