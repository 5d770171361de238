/*
 * Takes a Boolean activity result and passes it unchanged to the held activity's handlePushToggle.
 */
package com.velberen.credittracker.ftux.ui

import androidx.activity.result.ActivityResultCallback

class FTUXPromptActivityLambda1(
  private val activity: FTUXPromptActivity
) : ActivityResultCallback<Boolean> {
  override fun onActivityResult(it: Boolean) = activity.handlePushToggle(it)
}
