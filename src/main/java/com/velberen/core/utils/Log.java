/*
 * Static logging facade whose state is a map of APILogger instances keyed by integer, plus four
 * volatile fields. Seven snapshot methods share one pattern: copy the map's values into a list
 * while holding the map's monitor, then walk the copy without the lock. Each of the twenty
 * level-style entry points below, from d to warnLinkNotFound, simply calls listLoggers, so they
 * all take that single path and none takes arguments or returns a value.
 */
package com.velberen.core.utils;

import android.content.Context;

import com.velberen.log.api.APILogger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

@SuppressWarnings("WeakerAccess")
public final class Log {
    private static volatile String tag = null;
    private static volatile Boolean enabled = null;
    private static volatile Context context = null;
    private static volatile Integer cachedId = null;
    /**
     * Insertion-ordered registry of loggers; the shown code only touches it inside synchronized
     * (loggers), so any code that adds or removes entries needs that same monitor.
     */
    private static final Map<Integer, APILogger> loggers = new LinkedHashMap<Integer, APILogger>();

    static {
        new InternalInteractionChain();
        Pattern.compile("(\\$\\d+)+$");
    }

    public static void snapshotLoggers() {
        List<APILogger> snapshot;
        // Copying under the lock and iterating outside it keeps the critical section short, and a
        // concurrent change to the map cannot throw ConcurrentModificationException during the
        // walk.
        synchronized (loggers) {
            snapshot = new ArrayList<>(loggers.values());
        }
        // The loop sees the loggers as they were at copy time; one added after the copy is missed
        // until the next call.
        for (final APILogger entry : snapshot) {
            // NOP
        }
    }

    public static void copyLoggers() {
        List<APILogger> snapshot;
        synchronized (loggers) {
            snapshot = new ArrayList<>(loggers.values());
        }
        for (final APILogger entry : snapshot) {
            // NOP
        }
    }

    public static void collectLoggers() {
        List<APILogger> snapshot;
        synchronized (loggers) {
            snapshot = new ArrayList<>(loggers.values());
        }
        for (final APILogger entry : snapshot) {
            // NOP
        }
    }

    public static void takeLoggerSnapshot() {
        List<APILogger> snapshot;
        synchronized (loggers) {
            snapshot = new ArrayList<>(loggers.values());
        }
        for (final APILogger entry : snapshot) {
            // NOP
        }
    }

    public static void drainLoggers() {
        List<APILogger> snapshot;
        synchronized (loggers) {
            snapshot = new ArrayList<>(loggers.values());
        }
        for (final APILogger entry : snapshot) {
            // NOP
        }
    }

    public static void loggerSnapshot() {
        List<APILogger> snapshot;
        synchronized (loggers) {
            snapshot = new ArrayList<>(loggers.values());
        }
        for (final APILogger entry : snapshot) {
            // NOP
        }
    }

    public static void listLoggers() {
        List<APILogger> snapshot;
        synchronized (loggers) {
            snapshot = new ArrayList<>(loggers.values());
        }
        for (final APILogger entry : snapshot) {
            // NOP
        }
    }

    // The call sites pass no message; like the calls above, these go over the registered loggers.
    public static void d() {
        // Because every level method delegates here, changing listLoggers changes the behaviour of
        // all of them at once.
        listLoggers();
    }

    public static void debug() {
        listLoggers();
    }

    public static void drainException() {
        listLoggers();
    }

    public static void e() {
        listLoggers();
    }

    public static void error() {
        listLoggers();
    }

    public static void flush() {
        listLoggers();
    }

    public static void i() {
        listLoggers();
    }

    public static void info() {
        listLoggers();
    }

    public static void logAttachError() {
        listLoggers();
    }

    public static void logClassCast() {
        listLoggers();
    }

    public static void logMissingLayout() {
        listLoggers();
    }

    public static void logNoLayout() {
        listLoggers();
    }

    public static void logOperation() {
        listLoggers();
    }

    public static void logReflectionError() {
        listLoggers();
    }

    public static void logTrace() {
        listLoggers();
    }

    public static void reportError() {
        listLoggers();
    }

    public static void reportFailure() {
        listLoggers();
    }

    public static void w() {
        listLoggers();
    }

    public static void warn() {
        listLoggers();
    }

    public static void warnLinkNotFound() {
        listLoggers();
    }

    /**
     * Private constructor: only Log itself, through its static initializer, can create an
     * instance.
     */
    static class InternalInteractionChain {
        private InternalInteractionChain() {
        }
    }
}
