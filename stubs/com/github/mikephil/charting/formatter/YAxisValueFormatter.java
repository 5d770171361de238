// Stand-in for the charting library's interface (not served): formats a y-axis label (DefaultYAxisValueFormatter).
package com.github.mikephil.charting.formatter;

public interface YAxisValueFormatter {
    String getFormattedValue(float value);
}
