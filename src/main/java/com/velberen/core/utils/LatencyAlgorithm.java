/*
 * Strategy that turns an average latency into a speed bucket: FAST, MEDIUM or SLOW, holding values
 * 0 to 2.
 */
package com.velberen.core.utils;

public interface LatencyAlgorithm {

    public enum LatencySpeed {

        FAST(0),
        MEDIUM(1),
        SLOW(2);

        private final int value;

        LatencySpeed(final int newValue) {
            value = newValue;
        }

        private int getValue() { return value; }
    }

    LatencySpeed updateSpeed(long latencyAverage);
}
