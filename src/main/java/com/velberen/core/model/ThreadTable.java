/*
 * Keeps thread counts keyed by network-condition strings: a read-only preset table, and a
 * changeable working map filled from it when the class loads.
 */
package com.velberen.core.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Thread counts keyed by network condition, seeded from a fixed preset table.
 */
public class ThreadTable {

    /**
     * Wrapped as unmodifiable, so any put on this map throws UnsupportedOperationException and the
     * six seeded entries keep their values.
     */
    private static final Map<String, Integer> presetThreadCounts =
            Collections.unmodifiableMap(new HashMap<String, Integer>() {
                {
                    put("low-wifi", 2);
                    put("medium-wifi", 5);
                    put("high-wifi", 10);
                    put("low-network", 2);
                    put("medium-network", 3);
                    put("high-network", 6);
                }
            });

    /**
     * A separate HashMap holding the preset entries, so it can be changed while the preset table
     * stays as it was.
     */
    private static Map<String, Integer> threadCounts = new HashMap<String, Integer>() {{
        putAll(presetThreadCounts);
    }};

    /**
     * Returns the live map, not a copy, so an edit by one caller is seen by all later callers.
     */
    public static Map<String, Integer> getThreadCounts() {
        return threadCounts;
    }

    static Map getPresetThreadCounts() {
        return presetThreadCounts;
    }
}
