/*
 * Ignores the entry, index and viewport, and formats every chart value with ChartView.formatScore.
 */
package com.velberen.credittracker.shared.ui.view

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler

class ScoreValueFormatter : ValueFormatter {
  override fun getFormattedValue(
    value: Float,
    entry: Entry,
    index: Int,
    chart: ViewPortHandler,
  ): String {
    return ChartView.formatScore(value)
  }
}
