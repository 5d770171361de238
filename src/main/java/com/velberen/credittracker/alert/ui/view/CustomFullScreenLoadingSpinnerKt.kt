/*
 * Stores three composable lambdas that each just draw CustomFullScreenLoadingSpinner. Each
 * JvmStatic getter returns its stored field, so every call to a getter yields the same lambda
 * instance rather than a new one.
 */
package com.velberen.credittracker.alert.ui.view

import androidx.compose.runtime.Composable

object `ComposableSingletons$CustomFullScreenLoadingSpinnerKt` {
  private var `lambda-1`: @Composable () -> Unit = {
    CustomFullScreenLoadingSpinner()
  }

  private var `lambda-2`: @Composable () -> Unit = {
    CustomFullScreenLoadingSpinner()
  }

  private var `lambda-3`: @Composable () -> Unit = {
    CustomFullScreenLoadingSpinner()
  }

  @JvmStatic
  fun `getLambda-3$app_debug`(): @Composable () -> Unit = `lambda-3`

  @JvmStatic
  fun `getLambda-2$app_debug`(): @Composable () -> Unit = `lambda-2`

  @JvmStatic
  fun `getLambda-1$app_debug`(): @Composable () -> Unit = `lambda-1`
}
