/*
 * Keeps two composable lambdas around ProtectComposable. getSpinnerPreview returns the one that
 * draws it directly, and getProtectLambda returns the one that draws that same lambda inside
 * MaterialTheme. The TextUtils and ViewConfiguration calls in both only return values that are
 * dropped.
 */
package com.velberen.credittracker.alert.ui.view

import android.text.TextUtils
import android.view.ViewConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

object ProtectComposableSingletons {
  /**
   * Reads lambda-2 only when it runs, so declaring it before lambda-2 is fine.
   */
  private var `lambda-1`: @Composable () -> Unit = {
    // Platform calls whose results are not used.
    TextUtils.indexOf("", "")
    TextUtils.lastIndexOf("", '0', 0, 0)
    TextUtils.indexOf("", '0', 0, 0)
    ViewConfiguration.getMaximumFlingVelocity()
    TextUtils.indexOf("", "", 0, 0)
    MaterialTheme(content = `lambda-2`)
  }

  private var `lambda-2`: @Composable () -> Unit = {
    // Platform call whose result is not used.
    ViewConfiguration.getTapTimeout()
    ProtectComposable()
  }

  @JvmStatic
  fun getSpinnerPreview(): @Composable () -> Unit = `lambda-2`

  @JvmStatic
  fun getProtectLambda(): @Composable () -> Unit = `lambda-1`
}
