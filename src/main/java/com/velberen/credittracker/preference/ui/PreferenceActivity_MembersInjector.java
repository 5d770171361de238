/*
 * Assigns an AnalyticsRepository to PreferenceActivity's analyticsRepository field. injectMembers
 * packs both objects into an array and hands it to dispatch, which passes it to injectFields; that
 * method stores the field and steps two static counters.
 */
package com.velberen.credittracker.preference.ui;

import com.velberen.credittracker.shared.data.repository.AnalyticsRepository;

public final class PreferenceActivity_MembersInjector {
  private static int stateCounter;
  private static int stateIndex;

  static {
    stateIndex = 1;
    stateCounter = 0;
  }

  public static void injectMembers(PreferenceActivity preferenceActivity,
      AnalyticsRepository analyticsRepository) {
    dispatch(new Object[]{
        preferenceActivity,
        analyticsRepository
    }, -683100409, 683100409, (int) System.currentTimeMillis());
  }

  /**
   * flag, mode and timestamp are ignored. The context array must hold the activity at index 0 and
   * the repository at index 1, or the casts fail.
   */
  public static Object dispatch(Object[] context, int flag, int mode, int timestamp) {
    return injectFields(context);
  }

  private static Object injectFields(Object[] context) {
    PreferenceActivity preferenceActivity = (PreferenceActivity) context[0];
    AnalyticsRepository analyticsRepository = (AnalyticsRepository) context[1];
    int r0 = 2 % 2;
    int s0 = stateCounter;
    int low = s0 & 0x13;
    int shifted = (s0 ^ 0x13 | low) << 1;
    int negated = -((s0 | 0x13) & ~low);
    // The combined expression equals s0 + 19. From the initial stateCounter of 0, it gives 19.
    int next = ((shifted | negated) << 1) - (negated ^ shifted);
    stateIndex = next % 128;
    int v1 = next % 2;
    preferenceActivity.analyticsRepository = analyticsRepository;
    if (v1 == 0) {
      int exceptionNum = 21 / 0;
    }
    int ls3 = stateIndex;
    // The sum equals stateIndex + 51. For example, 19 gives 70.
    int m2 = (ls3 & 0x33) + (ls3 | 0x33);
    stateCounter = m2 % 128;
    if (m2 % 2 != 0) {
      throw null;
    }
    return null;
  }
}
