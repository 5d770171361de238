/*
 * Assigns an AnalyticsRepository to a NotificationsAndAlertsActivity's analyticsRepository field.
 * injectAnalyticsRepository packs both objects into an array and calls dispatch, which ignores its
 * three int arguments and forwards only the array to the private implementation. Before writing
 * the field, the implementation derives the static flowMark value from flowSeed.
 */
package com.velberen.credittracker.shared.ui;

import com.velberen.credittracker.shared.data.repository.AnalyticsRepository;

public final class NotificationsAndAlertsActivity_MembersInjector {
  private static int flowMark;
  private static int flowSeed = 1;

  public static Object dispatch(Object[] args, int key, int salt, int time) {
    return injectAnalyticsRepositoryImpl(args);
  }

  private static Object injectAnalyticsRepositoryImpl(Object[] args) {
    // The array order is fixed: index 0 must be the activity and index 1 the repository, or the
    // casts fail.
    NotificationsAndAlertsActivity instance = (NotificationsAndAlertsActivity) args[0];
    AnalyticsRepository analyticsRepository = (AnalyticsRepository) args[1];
    int i = 2 % 2;
    int seed = flowSeed;
    int next = (seed ^ 7) + ((seed & 7) << 1);
    flowMark = next % 128;
    int parity = next % 2;
    instance.analyticsRepository = analyticsRepository;
    if (parity != 0) {
      throw null;
    }
    int last = flowMark + 103;
    flowSeed = last % 128;
    if (last % 2 == 0) {
      int quotient = 47 / 0;
    }
    return null;
  }

  public static void injectAnalyticsRepository(NotificationsAndAlertsActivity instance,
      AnalyticsRepository analyticsRepository) {
    dispatch(new Object[]{instance, analyticsRepository}, 349305882, -349305882,
        (int) System.currentTimeMillis());
  }
}
