/*
 * Writes log messages to the Android log under a fixed tag, mapping each LogLevel to the matching
 * Log priority. The overload that takes a Throwable appends its stack trace on a new line and
 * passes the result to the plain write.
 */
package com.torrinix.sdk.core;

import android.util.Log;

/** Console log writer that prints to the Android log. */
public class ConsoleLogWriter implements LogWriter {
    private final String tag;

    public ConsoleLogWriter() {
        this("ProveSDK");
    }

    private ConsoleLogWriter(String tag) {
        this.tag = tag;
    }

    private static int toPriority(LogLevel level) {
        switch (level) {
            case TRACE: return Log.VERBOSE;
            case DEBUG: return Log.DEBUG;
            case INFO: return Log.INFO;
            case WARN: return Log.WARN;
            case ERROR: return Log.ERROR;
            // Any level not listed maps to INFO.
            default: return Log.INFO;
        }
    }

    @Override
    public final void write(LogLevel level, String message) {
        Log.println(toPriority(level), tag, message);
    }

    @Override
    public final void write(LogLevel level, String message, Throwable error) {
        write(level, message + '\n' + Log.getStackTraceString(error));
    }
}
