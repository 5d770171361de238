/*
 * Turns a progress value into a plural string, using the value both to pick the plural form and as
 * the format argument.
 */
@file:JvmName("_CircularProgressIndicatorKt")

package com.velberen.gravity.loadingindicator

import com.google.android.material.progressindicator.CircularProgressIndicator

internal fun CircularProgressIndicator.getProgressLabel(progress: Int): String{
  return context.resources.getQuantityString(com.velberen.gravity.primitives.R.plurals.pluralsResource1, progress, progress)
}
