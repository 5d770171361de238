/*
 * Forwards MPAndroidChart value selections to the listener held by ChartView, then draws circles
 * for the selected entry and repaints the chart.
 */
package com.velberen.credittracker.shared.ui.view

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class ChartValueSelectionListener internal constructor(private val view: ChartView) : OnChartValueSelectedListener {
  override fun onValueSelected(
    entry: Entry,
    dataSetIndex: Int,
    highlight: Highlight
  ) {
    view.valueListener?.onValueSelected(entry, dataSetIndex, highlight)
    view.renderer?.drawCircles(entry)
    // The repaint makes the newly drawn circles visible.
    view.chart.invalidate()
  }
}
