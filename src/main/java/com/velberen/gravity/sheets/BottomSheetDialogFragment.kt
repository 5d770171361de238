/*
 * Builds the custom BottomSheetDialog for a fragment. In landscape on a screen with a diagonal of
 * at least 6.5 inches, the dialog's window is shrunk to wrap its content after creation. Once the
 * activity exists, a fixed window animation style is applied. Height changes are forwarded to the
 * dialog.
 */
package com.velberen.gravity.sheets

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewGroup
import com.velberen.gravity.sheets.BottomSheetDialog.DragHandleType
import kotlin.math.pow
import kotlin.math.sqrt

open class BottomSheetDialogFragment : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {
  private var currentHeightRatio = -1f
  @JvmField var fullHeight = true
  @JvmField var draggable = true
  @JvmField var dragHandleType = DragHandleType.FLOATING

  val bottomSheetDialog: BottomSheetDialog get() = dialog as BottomSheetDialog

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    // Both conditions must hold; otherwise the plain dialog keeps its default window size.
    return if (isLandscape && isDraggableEnabled()) {
      object : BottomSheetDialog(requireContext(), theme) {
        override fun onCreate(savedInstanceState: Bundle?) {
          super.onCreate(savedInstanceState)
          window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
      }
    } else {
      BottomSheetDialog(requireContext(), theme)
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    (dialog as BottomSheetDialog)
        .window
        ?.attributes
        ?.windowAnimations = com.velberen.gravity.primitives.R.style.styleResource
  }

  /**
   * Works only after the dialog exists, because the getter casts dialog.
   */
  fun setHeightRatio(ratio: Float) = bottomSheetDialog.setHeightFraction(ratio)

  // True when the screen diagonal is at least 6.5 inches
  private fun isDraggableEnabled(): Boolean {
    // Throws if the fragment is not attached to a context.
    val dm = context?.resources?.displayMetrics!!
    val widthInch = dm.widthPixels / dm.xdpi
    val heightInch = dm.heightPixels / dm.ydpi
    // Example: 1080×2400 px at 400 dpi on both axes gives 2.7 × 6 inches, a diagonal of about
    // 6.58, so this returns true.
    val diagonal = sqrt(widthInch.pow(2) + heightInch.pow(2))

    return diagonal >= 6.5
  }

  companion object
}
