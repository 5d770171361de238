/*
 * Each time it is called, returns the held activity's current layout rather than a copy saved
 * earlier.
 */
package com.velberen.credittracker.ftux.ui

import android.widget.LinearLayout

class FTUXPromptActivityLambda0(
  private val activity: FTUXPromptActivity
) : () -> LinearLayout {
  override fun invoke(): LinearLayout = activity.layout
}
