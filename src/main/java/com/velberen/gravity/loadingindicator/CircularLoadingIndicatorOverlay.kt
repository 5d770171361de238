/*
 * Shows one of two circular progress indicators in a full-screen dialog whose window is
 * transparent and undimmed, and announces its state for accessibility. The content view is set
 * first so the indicator views can be looked up. setIndicatorType toggles which indicator is
 * visible. show announces either a fixed loading message or the current progress as a spoken
 * label.
 */
package com.velberen.gravity.loadingindicator

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import com.google.android.material.progressindicator.CircularProgressIndicator

class CircularLoadingIndicatorOverlay(
  context: Context,
  themeResId: Int
) : Dialog(context, themeResId) {

  init {
    // Must run before the second init block, because requireViewById only finds views once the
    // content view is set.
    setContentView(R.layout.layoutResource1)
    window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    window?.setDimAmount(0f)
  }

  /**
   * Visibility changes only in setIndicatorType, so until it is called both views keep their
   * layout visibility.
   */
  private var indicatorType: LoadingIndicatorType = LoadingIndicatorType.INDETERMINATE

  private lateinit var determinateIndicator: CircularProgressIndicator
  private lateinit var indeterminateIndicator: CircularProgressIndicator

  /**
   * Read only when show announces progress, so set it before show; changing it does not update the
   * indicator view.
   */
  @JvmField
  var progress: Int = 0

  init {
    determinateIndicator = requireViewById(R.id.viewId1)
    indeterminateIndicator = requireViewById(R.id.viewId)
  }

  fun setIndicatorType(type: LoadingIndicatorType) {
    indicatorType = type
    if (indicatorType == LoadingIndicatorType.INDETERMINATE) {
      setViewVisibility(indeterminateIndicator, VISIBLE)
      setViewVisibility(determinateIndicator, GONE)
    } else {
      setViewVisibility(indeterminateIndicator, GONE)
      setViewVisibility(determinateIndicator, VISIBLE)
    }
  }

  override fun show() {
    super.show()
    if (indicatorType == LoadingIndicatorType.INDETERMINATE) {
      indeterminateIndicator.announceForAccessibility(context.getString(com.velberen.gravity.primitives.R.string.stringResource1))
    } else {
      announceProgress()
    }
  }

  private fun setViewVisibility(view: View, visibility: Int) {
    view.visibility = visibility
  }

  private fun announceProgress() {
    val indicator = determinateIndicator
    indicator.announceForAccessibility(indicator.getProgressLabel(progress))
  }
}
