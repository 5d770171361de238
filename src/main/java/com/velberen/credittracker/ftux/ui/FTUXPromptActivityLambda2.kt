/*
 * Reads the static FTUXPromptActivity.isAvailable flag on every call and holds no activity.
 */
package com.velberen.credittracker.ftux.ui

class FTUXPromptActivityLambda2 : () -> Boolean {
  override fun invoke(): Boolean = FTUXPromptActivity.isAvailable
}
