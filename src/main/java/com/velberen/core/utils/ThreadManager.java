/*
 * Turns an average latency and the current network type into a thread count taken from
 * ThreadTable's preset map and into a LatencySpeed tier. Both methods use the same cut-offs: above
 * 2000 or exactly -1 is low, above 1000 is medium, and anything else, including other negative
 * values, is high. They change state only when connected on a device with more than one processor;
 * otherwise they return the last value, starting at 2 threads and SLOW.
 */
package com.velberen.core.utils;

import com.velberen.core.model.ThreadTable;

import java.util.Map;

public class ThreadManager implements LatencyAlgorithm {
    private int threadCount = 2;
    private LatencySpeed speed = LatencySpeed.SLOW;
    private final Map<String, Integer> presetCounts;

    public ThreadManager(){
        Log.snapshotLoggers();
        new ThreadTable();
        presetCounts  = ThreadTable.getThreadCounts();
    }


    public final int updateThreadCount(long latencyAverage) {
        if (ConnectionUtils.isConnected() && Runtime.getRuntime().availableProcessors() > 1) {
            if (ConnectionUtils.isWifiConnected()) {
                // For example, 1500 on Wi-Fi fails the first test and passes the second, selecting
                // medium-wifi. Each preset key must be in the map, because unboxing a missing
                // entry throws NullPointerException.
                if (latencyAverage > 2000L || latencyAverage == -1)
                    threadCount = presetCounts.get("low-wifi");
                else if (latencyAverage > 1000L) {
                    threadCount = presetCounts.get("medium-wifi");
                } else
                    threadCount = presetCounts.get("high-wifi");

            } else if (ConnectionUtils.isMobileConnected()) {
                if (latencyAverage > 2000L || latencyAverage == -1)
                    threadCount = presetCounts.get("low-network");
                else if (latencyAverage > 1000L) {
                    threadCount = presetCounts.get("medium-network");
                } else
                    threadCount = presetCounts.get("high-network");
            }
            // Runs whenever connected, even when neither Wi-Fi nor mobile matched and the count
            // was left as it was.
            ConnectionUtils.refresh();
        }

        return threadCount;
    }

    @Override
    public final LatencySpeed updateSpeed(long latencyAverage) {

        if (ConnectionUtils.isConnected() && Runtime.getRuntime().availableProcessors() > 1) {
            if (ConnectionUtils.isWifiConnected()) {
                if (latencyAverage > 2000L || latencyAverage == -1)

                    speed = LatencySpeed.SLOW;

                else if (latencyAverage > 1000L) {
                    speed = LatencySpeed.MEDIUM;
                } else

                    speed = LatencySpeed.FAST;

            } else if (ConnectionUtils.isMobileConnected()) {
                if (latencyAverage > 2000L || latencyAverage == -1)

                    speed = LatencySpeed.SLOW;

                else if (latencyAverage > 1000L) {
                    speed = LatencySpeed.MEDIUM;
                } else

                    speed = LatencySpeed.FAST;
            }
            ConnectionUtils.reset();
        }
         return speed;
        }
}
