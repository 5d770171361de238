/*
 * Assigns an AnalyticsRepository to a SisSimulatorFragment's analyticsRepository field. inject
 * packs the fragment and repository into an array and passes it to dispatchCall, which ignores its
 * other arguments and hands the array to injectRepository to do the assignment.
 */
package com.velberen.credittracker.improve.shared.ui;

import com.velberen.credittracker.shared.data.repository.AnalyticsRepository;

public final class SisSimulatorFragment_MembersInjector {
  private static int counter = 1;
  private static int state;

  public static Object dispatchCall(Object[] args, int opcode, int typeHash, int token) {
    return injectRepository(args);
  }

  private static Object injectRepository(Object[] args) {
    // args[0] must be the fragment and args[1] the repository. Any other layout fails these casts.
    SisSimulatorFragment target = (SisSimulatorFragment) args[0];
    AnalyticsRepository value = (AnalyticsRepository) args[1];
    int guard = 2 % 2;
    int current = counter;
    // (c & 0x60) + (c | 0x60) equals c + 0x60, so next is counter + 95. With counter 1 that gives
    // 96.
    int next = (current & 0x60) + (current | 0x60) - 1;
    state = next % 128;
    int parity = next % 2;
    target.analyticsRepository = value;
    if (parity != 0) {
      int trap = 15 / 0;
    }
    return null;
  }

  public static void inject(SisSimulatorFragment instance, AnalyticsRepository repository) {
    dispatchCall(new Object[]{instance, repository}, 1922579565, -1922579565, (int) System.currentTimeMillis());
  }
}
