// Stand-in for the chart library's selection listener (the library is not served): told which value a tap selected.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Unlike the library's interface, onNothingSelected has a default here.
 */
public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, int dataSetIndex, Highlight h);

    // A listener that keeps its selection when the tap selects nothing need not say so.
    default void onNothingSelected() {
    }
}
