// Stand-in for the charting library's interface (not served): what a chart tells its renderers about the x values it shows.
package com.github.mikephil.charting.interfaces;

public interface BarLineScatterCandleBubbleDataProvider {
    /** Index of the first x value in view. */
    int getLowestVisibleXIndex();

    /** Index of the last x value in view. */
    int getHighestVisibleXIndex();

    /** The largest x value the chart holds. */
    float getXChartMax();
}
