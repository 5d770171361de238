package com.velberen.gravity.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import com.velberen.alerts.api.Dismissible
import com.velberen.gravity.sheets.BottomSheetDialog.DragHandleType
import com.velberen.gravity.sheets.BottomSheetToolbar.ButtonDisplayType

/**
 * BottomSheetModal will display a view as a "Bottom Sheet".
 *
 * BottomSheetModal is a [BottomSheetDialogFragment] that will inflate the layout [R.layout.bottom_sheet_modal]
 * that contains a [BottomSheetToolbar].
 * Use [BottomSheetModal.Builder] to set the builder params.
 */
class BottomSheetModal : BottomSheetDialogFragment(), Dismissible {
    /**
     * Never set inside this class; reading it before a caller assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var builder: Builder

    /**
     * Holds the toolbar's layout elevation so it can be restored once the content scrolls away
     * from the top.
     */
    private var savedElevation = 0f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layoutResource, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomSheetToolbar = view.requireViewById<BottomSheetToolbar>(R.id.viewId7)
        val bottomLayout = view.requireViewById<LinearLayout>(R.id.viewId)

        // Keeps this fragment instance across configuration changes, so the builder set by the
        // caller survives recreation.
        retainInstance = true

        // Read before zeroing, because the sheet opens scrolled to the top where the toolbar shows
        // no elevation.
        savedElevation = bottomSheetToolbar.elevation
        bottomSheetToolbar.elevation = 0f

        val scrollView = view.findViewById<ScrollView>(R.id.viewId2)
        // The scroll view lookup may return null, in which case no listener is added and dragging
        // and elevation stay as set here.
        scrollView?.let {
            it.viewTreeObserver?.addOnScrollChangedListener {
                updateScrollState(scrollView, bottomSheetToolbar)
            }
        }
    }

    private fun updateScrollState(scrollView: ScrollView, bottomSheetToolbar: BottomSheetToolbar) {
        // Dragging is only allowed while the content is scrolled to the top
        bottomSheetDialog.behavior.setDraggable(scrollView.scrollY <= 0)

        // Elevation is 0 at the top and the saved value otherwise, e.g. scrollY 0 gives 0f and
        // scrollY 40 gives the saved elevation.
        val elevation = if (scrollView.scrollY <= 0) 0f else savedElevation
        bottomSheetToolbar.elevation = elevation
    }

    /**
     * Builder to set the params for a Bottom Sheet
     */
    class Builder {
        var primaryButtonType = ButtonDisplayType.Text
        var secondaryButtonType = ButtonDisplayType.Text
        var dragHandleType = DragHandleType.COLLAPSIBLE
        var isDragEnabled = true
        var isCancelable = true

        // callbacks
        var onCancel: () -> Unit = { }
        var onBackPressed: () -> Unit = { }
        var onDrag: () -> Unit = { }
        var onOptionClick: () -> Unit = { }
    }

    companion object {
    }
}
