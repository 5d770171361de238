/*
 * Reports that the key module is enabled: isEnabled goes through a dispatch that ignores its keys,
 * and computeEnabled always returns true after advancing two static counters.
 */
package com.velberen.credittracker.authentication.viewmodel;

public final class LoginViewModel_HiltModules {
  public static final class KeyModule {
    private static int secondaryCounter;

    private static int primaryCounter = 1;

    public static Object dispatch(Object[] args, int first, int second, int third) {
      return computeEnabled(args);
    }

    private static Object computeEnabled(Object[] args) {
      int zero = 2 % 2;
      int counter = primaryCounter;
      // Equals primaryCounter + 0x41. From the initial 1 this gives 66 for secondaryCounter, and
      // the next step adds 0x3c - 1 (59), giving 125.
      int step = ((counter | 0x41) << 1) - (counter ^ 0x41);
      int reduced = step % 128;
      secondaryCounter = reduced;
      int parity = step % 2;
      int nextStep = (reduced ^ 0x3c) + ((reduced & 0x3c) << 1) - 1;
      primaryCounter = nextStep % 128;
      int nextParity = nextStep % 2;
      return true;
    }

    public static boolean isEnabled() {
      return (Boolean) dispatch(new Object[0], -860270014, 860270014, (int) System.currentTimeMillis());
    }
  }
}
