/*
 * Wraps createWebView as a callable from Context to FrameLayout, holding its eight other arguments
 * so a caller only needs to supply the context.
 */
package com.velberen.credittracker.alert.ui

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import com.velberen.credittracker.alert.ui.viewmodel.ITPWebViewViewModel

class CreateWebViewLambda(private val url: String, private val onBack: () -> Unit, private val onReload: () -> Unit, private val title: String, private val isLoading: MutableState<*>, private val userAgent: String, private val viewModel: ITPWebViewViewModel, private val hasError: MutableState<*>) : Function1<Context, FrameLayout> {
  /**
   * The context goes last, after the held values in constructor order.
   */
  override fun invoke(context: Context): FrameLayout = createWebView(url,onBack,onReload,title,isLoading,userAgent,viewModel,hasError,context)

}
