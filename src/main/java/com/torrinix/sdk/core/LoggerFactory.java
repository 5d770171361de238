/*
 * Creates named loggers that all share one level check and one writer wrapper. The wrapper
 * forwards to the current writer and swallows its exceptions, and the check compares each level
 * against minLevel.
 */
package com.torrinix.sdk.core;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

public final class LoggerFactory {

  /**
   * Read on every write rather than captured by each logger.
   */
  private static LogWriter writer = new ConsoleLogWriter();

  private static LogLevel minLevel = LogLevel.INFO;

  // Delegates to the current writer and never lets a writer failure escape.
  private static final LogWriter safeWriter = new LogWriter() {
    @Override
    public void write(LogLevel level, String message) {
      try {
        writer.write(level, message);
      } catch (Exception e) {
        // Only Exception is caught, so an Error from the writer still propagates.
        LogInstrumentation.e("ProveSDK", "log writer error!", e);
      }
    }

    @Override
    public void write(LogLevel level, String message, Throwable throwable) {
      try {
        writer.write(level, message, throwable);
      } catch (Exception e) {
        LogInstrumentation.e("ProveSDK", "log writer error!", e);
      }
    }
  };

  private static final Logger.LevelCheck levelCheck = new Logger.LevelCheck() {
    @Override
    public boolean isLoggable(LogLevel level) {
      // A level passes when its value is at most minLevel's; which levels that admits depends on
      // LogLevel's values.
      return level.value <= minLevel.value;
    }
  };

  /**
   * Each call builds a new DefaultLogger; only the name differs between them.
   */
  public static Logger getLogger(String name) {
    return new DefaultLogger(name, levelCheck, safeWriter);
  }
}
