/*
 * Sets a SettingsShareActivity's analyticsRepository field to the given AnalyticsRepository.
 * injectAnalyticsRepository wraps both objects in an array and calls dispatch, which ignores its
 * int key, salt and time arguments and forwards only the array. Besides the field write, the
 * implementation only recomputes the static flowMark value from flowSeed, which it never changes,
 * and returns null.
 */
package com.velberen.credittracker.shared.ui;

import com.velberen.credittracker.shared.data.repository.AnalyticsRepository;

public final class SettingsShareActivity_MembersInjector {
  private static int flowSeed = 1;
  private static int flowMark;

  public static Object dispatch(Object[] args, int key, int salt, int time) {
    return injectAnalyticsRepositoryImpl(args);
  }

  private static Object injectAnalyticsRepositoryImpl(Object[] args) {
    // Index 0 must hold the activity and index 1 the repository; any other types fail these casts
    // with ClassCastException.
    SettingsShareActivity instance = (SettingsShareActivity) args[0];
    AnalyticsRepository analyticsRepository = (AnalyticsRepository) args[1];
    int i = 2 % 2;
    int seed = flowSeed;
    int shared = seed & 0x7d;
    int next = shared + (seed ^ 0x7d | shared);
    flowMark = next % 128;
    int parity = next % 2;
    instance.analyticsRepository = analyticsRepository;
    int current = flowSeed;
    int last = (current ^ 0x1e) + ((current & 0x1e) << 1) - 1;
    flowMark = last % 128;
    int lastParity = last % 2;
    return null;
  }

  public static void injectAnalyticsRepository(SettingsShareActivity instance,
      AnalyticsRepository analyticsRepository) {
    dispatch(new Object[]{instance, analyticsRepository}, -1797219831, 1797219831,
        (int) System.currentTimeMillis());
  }
}
