/*
 * Handles selections from the ChartView accessibility helper and passes them to the same listener
 * and renderer as chart taps, but does not invalidate the chart.
 */
package com.velberen.credittracker.shared.ui.view

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

class LineChartSelectionListener internal constructor(private val view: ChartView) :
    ChartView.LineChartAccessibilityHelper.LineChartAccessibilityHelperListener {
    override fun callSeed(entry: Entry?) {
        handleSelection(entry)
    }

    private fun handleSelection(entry: Entry?) {
        // A null entry is ignored, with no listener call and no drawing.
        entry?.also {
            // Selections from the accessibility helper always refer to the first data set
            view.valueListener?.onValueSelected(it, 0, Highlight(it.xIndex, 0))
            view.renderer?.drawCircles(it)
        }
    }
}
