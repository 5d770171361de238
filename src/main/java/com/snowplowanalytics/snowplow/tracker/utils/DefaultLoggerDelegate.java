/*
 * Forwards tracker log messages at the error, debug and verbose levels to the New Relic
 * LogInstrumentation calls of the same level, passing tag and message unchanged.
 */
package com.snowplowanalytics.snowplow.tracker.utils;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.snowplowanalytics.snowplow.tracker.LoggerDelegate;

class DefaultLoggerDelegate implements LoggerDelegate {

    /**
     * Each method is final, so a subclass cannot reroute a level.
     */
    @Override
    public final void error(String tag, String msg) {
        LogInstrumentation.e(tag, msg);
    }

    @Override
    public final void debug(String tag, String msg) {
        LogInstrumentation.d(tag, msg);
    }

    @Override
    public final void verbose(String tag, String msg) {
        LogInstrumentation.v(tag, msg);
    }
}
