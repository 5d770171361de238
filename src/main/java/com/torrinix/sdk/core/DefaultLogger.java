/*
 * Adds an optional scope prefix to messages and forwards them to a LogWriter when the LevelCheck
 * allows their level. Each public method picks a level and delegates to one of two private write
 * overloads. The level is checked before formatting, so a filtered call never runs String.format.
 * verbose and trace both log at TRACE.
 */
package com.torrinix.sdk.core;

class DefaultLogger implements Logger {
    private final String prefix;
    private final LevelCheck levelCheck;
    private final LogWriter writer;

    public DefaultLogger(String scope, LevelCheck levelCheck, LogWriter writer) {
        this.levelCheck = levelCheck;
        this.writer = writer;
        // A null scope gives no prefix; otherwise "scope: " precedes every message, so scope net
        // and message hello give "net: hello".
        this.prefix = scope == null ? "" : scope + ": ";
    }

    private String format(String fmt, Object... args) {
        // Without args, fmt is used verbatim, so a percent sign in it is not parsed.
        if (args == null || args.length == 0) {
            return prefix + fmt;
        }

        try {
            return prefix + String.format(fmt, args);
        } catch (Exception e) {
            // A bad pattern or mismatched args is logged raw with the exception message appended,
            // instead of throwing.
            return prefix + fmt + "... {format error " + e.getMessage() + "}";
        }
    }

    private void write(LogLevel level, String fmt, Object... args) {
        if (levelCheck.isLoggable(level)) {
            writer.write(level, format(fmt, args));
        }
    }

    private void write(LogLevel level, String message, Throwable error) {
        if (levelCheck.isLoggable(level)) {
            // format(message) gets no args, so the message is kept literally.
            writer.write(level, format(message), error);
        }
    }

    @Override
    public final void verbose(String format, Object... args) {
        write(LogLevel.TRACE, format, args);
    }

    @Override
    public final void debug(String format, Object... args) {
        write(LogLevel.DEBUG, format, args);
    }

    @Override
    public final void trace(String format, Object... args) {
        write(LogLevel.TRACE, format, args);
    }

    @Override
    public final void warn(String format, Object... args) {
        write(LogLevel.WARN, format, args);
    }

    @Override
    public final void error(String format, Object... args) {
        write(LogLevel.ERROR, format, args);
    }

    @Override
    public final void error(String message, Throwable error) {
        // Resolves to the Throwable overload of write, because overload resolution tries
        // non-varargs methods first, so the throwable reaches the writer instead of becoming a
        // format argument.
        write(LogLevel.ERROR, message, error);
    }
}
