/*
 * Supplies Metrics from OneTagModule with no inputs, so one shared factory instance can serve
 * every caller.
 */
package com.velberen.credittracker.di;

import com.velberen.onetag.metric.Metrics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OneTagModule_ProvideOneTagMetricsFactory implements Factory {
  @Override
  public final Object get() {
    return loadMetrics();
  }

  public static OneTagModule_ProvideOneTagMetricsFactory create() {
    // Returns the holder's single instance instead of allocating a new factory on each call.
    return InstanceHolder.INSTANCE;
  }

  private static Metrics loadMetrics() {
    // Dagger precondition check on the value provided by the module
    return Preconditions.checkNotNullFromProvides(OneTagModule.INSTANCE.provideOneTagMetrics());
  }

  /**
   * The holder class delays creating the instance until create first uses it, and JVM class
   * initialisation makes that creation thread-safe.
   */
  static final class InstanceHolder {
    static final OneTagModule_ProvideOneTagMetricsFactory INSTANCE = new OneTagModule_ProvideOneTagMetricsFactory();
  }
}
