package com.velberen.android.identity.signin.sureswipe.pattern

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The [SureSwipeBottomSheetDialogFragment] is the main bottom sheet view of the SureSwipe UI.
 */
abstract class SureSwipeBottomSheetDialogFragment() : BottomSheetDialogFragment() {

    companion object {
        /**
            Return the graph
         */
        @JvmStatic
        internal fun getGraph(): SureSwipePatternEntryGraph {
            // Reads the companion-level stored graph, so SureSwipePatternEntryGraph.storeGraph
            // must run before this is called, or it throws.
            return SureSwipePatternEntryGraph.getStoredGraph()
        }
    }

    /**
     * The bottom sheet dialog is built with this style instead of the default theme.
     */
    override fun getTheme(): Int = R.style.patternViewStyle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
