/*
 * Wraps any content set on a Material bottom sheet dialog inside a container layout that is
 * inflated once when the dialog is built, and shows a drag handle above it. Every setContentView
 * overload routes through wrapInContainer, which places the caller's view in the content_container
 * frame and resets the handle to the floating style before the container reaches the superclass.
 * setHeightFraction turns a fraction of the screen height into the sheet behavior's peek height in
 * pixels.
 */
package com.velberen.gravity.sheets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.IdRes
import com.google.android.material.bottomsheet.BottomSheetBehavior

open class BottomSheetDialog
constructor(context: Context, theme: Int) :
    com.google.android.material.bottomsheet.BottomSheetDialog(context, theme) {

  enum class DragHandleType {
    FLOATING,
    COLLAPSIBLE
  }

  // Holds the screen height in dp (heightPixels divided by density), computed on first use.
  private val screenHeightRatio by lazy { computeScreenHeightRatio(context) }
  // A single instance serves as the root for every setContentView call.
  private var contentLayout: LinearLayout? = View.inflate(context, R.layout.bottom_sheet_dialog, null) as LinearLayout
  private val density by lazy { context.resources.displayMetrics.density }

  override fun setContentView(contentView: Int) {
    super.setContentView(wrapInContainer(contentView))
  }

  override fun setContentView(contentView: View) {
    super.setContentView(wrapInContainer(contentView, null))
  }

  override fun setContentView(contentView: View, params: ViewGroup.LayoutParams?) {
    super.setContentView(wrapInContainer(contentView, params))
  }

  // Passing content_container as the inflate root attaches the inflated views to it directly.
  private fun wrapInContainer(contentView: Int): View = prepareContainer().apply {
    val contentContainer = findViewById<FrameLayout>(R.id.content_container)
    View.inflate(this@BottomSheetDialog.context, contentView, contentContainer)
  }

  private fun wrapInContainer(contentView: View, params: ViewGroup.LayoutParams?): View = prepareContainer().apply {
    val contentContainer = findViewById<FrameLayout>(R.id.content_container)!!
    when (params) {
      null -> contentContainer.addView(contentView)
      else -> contentContainer.addView(contentView, params)
    }
  }

  // Each wrap forces the floating handle, so the layout's own handle visibility is always
  // overridden here.
  private fun prepareContainer() = contentLayout!!.apply { updateDragHandle(DragHandleType.FLOATING) }

  private fun updateDragHandle(dragHandleType: DragHandleType) {
    when (dragHandleType) {
      DragHandleType.FLOATING -> {
        setViewVisibility(R.id.drag_handle_collapsible, View.GONE)
        setViewVisibility(R.id.drag_handle_floating, View.VISIBLE)
      }
      // Also registers a state callback, and each pass through this branch adds another one to the
      // behavior.
      DragHandleType.COLLAPSIBLE -> {
        setViewVisibility(R.id.drag_handle_floating, View.GONE)
        setViewVisibility(R.id.drag_handle_collapsible, View.VISIBLE)
        setDragHandleCallback(R.id.drag_handle_collapsible)
      }
    }
  }

  private fun setViewVisibility(@IdRes viewId: Int, visibility: Int) {
    contentLayout
        ?.findViewById<View>(viewId)
        ?.let { it.visibility = visibility }
  }

  private fun setDragHandleCallback(@IdRes viewId: Int) = contentLayout
      ?.findViewById<View>(viewId)
      .let {
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
          override fun onStateChanged(bottomSheet: View, newState: Int) {
            // The handle is hidden only while the sheet is fully expanded and shown in every other
            // state.
            it?.visibility = when (newState) {
              BottomSheetBehavior.STATE_DRAGGING -> View.VISIBLE
              BottomSheetBehavior.STATE_SETTLING -> View.VISIBLE
              BottomSheetBehavior.STATE_HALF_EXPANDED -> View.VISIBLE
              BottomSheetBehavior.STATE_EXPANDED -> View.GONE
              BottomSheetBehavior.STATE_COLLAPSED -> View.VISIBLE
              BottomSheetBehavior.STATE_HIDDEN -> View.VISIBLE
              else -> View.VISIBLE
            }
          }

          override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
      }

  // Caps the fraction at 0.75, multiplies it by the screen height in dp, truncates it, raises it
  // to at least 72 dp and converts it to pixels. Example: 2400 px at density 3 gives 800 dp, so
  // 0.5 becomes 400 dp and a 1200 px peek height; 0.05 gives 40 dp, which is raised to 72 dp, or
  // 216 px.
  fun setHeightFraction(heightFraction: Float) = heightFraction
      .coerceAtMost(0.75f)
      .let { screenHeightRatio.times(it).toInt() }
      .coerceAtLeast(72)
      .let { (it * density).toInt() }
      .let { behavior.peekHeight = it }

  private fun computeScreenHeightRatio(context: Context): Float = context.resources
      .displayMetrics
      .heightPixels
      .toFloat()
      .div(density)

  private companion object
}
