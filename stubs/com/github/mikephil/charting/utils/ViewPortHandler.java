// Stand-in for the charting library's class (not served): the chart's drawing area, handed to value formatters; no chart is drawn here, so it holds nothing.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
