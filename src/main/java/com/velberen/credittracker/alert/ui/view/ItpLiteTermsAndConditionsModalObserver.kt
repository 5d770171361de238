/*
 * Turns the view model's state stream into screen changes for the terms-and-conditions modal. On a
 * success state it reports the success as consumed, refreshes the session, then either removes
 * both modal compose views and runs onDone or covers the container with an error view. On an error
 * state it reports the error as consumed and posts an error-dialog runnable to the helper's
 * handler. The companion builds that alert dialog, and its positive-button listener resets the
 * shared loading and error flags.
 */
package com.velberen.credittracker.alert.ui.view

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.velberen.credittracker.R
import com.velberen.credittracker.alert.ui.viewmodel.TCPromotionViewModel
import com.velberen.credittracker.alert.ui.viewmodel.TCPromotionViewModel.Action
import com.velberen.credittracker.alert.ui.viewmodel.TCPromotionViewModel.ViewState
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.guava.await

internal class ItpLiteTermsAndConditionsModalObserver(
  private val viewModel: TCPromotionViewModel,
  private val scope: CoroutineScope,
  private val activity: Activity,
  private val progressDialog: CustomProgressDialog?,
  private val backCallback: OnBackPressedCallback,
  private val loadingState: MutableState<Boolean>,
  private val container: ViewGroup,
  private val composeView: ComposeView,
  private val container2: ViewGroup,
  private val composeView2: ComposeView,
  private val onDone: Runnable,
  private val errorState: MutableState<Boolean>,
) : FlowCollector<ViewState> {
  override suspend fun emit(value: ViewState) {
    handleState(value)
  }

  private suspend fun handleState(state: ViewState) {
    if (state.isSuccess) {
      viewModel.onAction(Action.SuccessConsumed)
      // runCatching turns any exception from the refresh or its await into a failed Result, so a
      // failure leads to the error view instead of ending the collection.
      val termWrapper = runCatching { AuthenticationManager.getInstance().refreshSession().await() }
      // The activity may have gone away while the request was running.
      if (activity.isDestroyed) return
      progressDialog?.dismiss()
      if (termWrapper.isSuccess) {
        // The back callback, loading flag and both overlays are cleared before onDone runs.
        backCallback.remove()
        loadingState.value = false
        container.removeView(composeView)
        container2.removeView(composeView2)
        onDone.run()
      } else {
        val cv = ComposeView(activity)
        // The composition is disposed once this view leaves the window, for example when it is
        // removed from the container.
        cv.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        cv.setContent { ErrorViewContent(container, cv).Content() }
        container.addView(cv, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
      }
    }

    // This is checked separately rather than with else, so a state with both flags set gets both
    // handlings.
    if (state.isError) {
      viewModel.onAction(Action.ErrorConsumed)
      ItpLiteTermsAndConditionsModalHelper.handler.post(ErrorDialogRunnable(activity, progressDialog, loadingState, errorState))
    }
  }

  companion object {
    internal fun showError(
      activity: Activity,
      progressDialog: CustomProgressDialog?,
      loadingState: MutableState<Boolean>,
      errorState: MutableState<Boolean>,
    ) {
      // Nothing is shown for a destroyed activity, because a dialog needs a live window.
      if (activity.isDestroyed) return
      progressDialog?.dismiss()
      AlertDialog
          .Builder(activity)
          .setTitle(activity.getString(R.string.ViewPropertyAnimatorCompatSet))
          .setMessage(activity.getString(R.string.SupportMenuInflaterInflatedOnMenuItemClickListener))
          .setPositiveButton(R.string.OutputConfigurationCompat, DialogDismissListener(loadingState, errorState))
          .show()
    }

    internal fun handleDialogDismiss(
      loadingState: MutableState<Boolean>,
      errorState: MutableState<Boolean>,
      di: DialogInterface,
    ) {
      // The dialog closes first; then loading turns off and the error flag turns on.
      di.dismiss()
      loadingState.value = false
      errorState.value = true
    }
  }
}
