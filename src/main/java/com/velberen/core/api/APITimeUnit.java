package com.velberen.core.api;

import java.util.concurrent.TimeUnit;

/**
 * Simple class augmenting {@link TimeUnit} instances with
 * a corresponding timeout value.  The default timeout value is 30.
 * <p/>
 */
public class APITimeUnit {

    /**
     * Starts at 30 in whatever unit is given, so 30 seconds for SECONDS; no setter changes it.
     */
    private long timeout = 30;

    private TimeUnit unit;

    public APITimeUnit(TimeUnit unit) {
        this.unit = unit;
    }
}
