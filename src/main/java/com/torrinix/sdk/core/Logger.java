/*
 * Logging interface with one format-and-arguments method per severity, plus an error overload
 * taking a throwable and a nested level-check callback.
 */
package com.torrinix.sdk.core;

public interface Logger {
  void trace(String format, Object... args);
  void verbose(String format, Object... args);
  void debug(String format, Object... args);
  void warn(String format, Object... args);
  void error(String format, Object... args);
  void error(String message, Throwable throwable);

  interface LevelCheck {
    boolean isLoggable(LogLevel level);
  }
}
