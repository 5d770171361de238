/*
 * Reports the key module as enabled: isEnabled goes through dispatch, which ignores its seeds and
 * calls computeTrue, and both returns in computeTrue yield true.
 */
package com.velberen.credittracker.alert.ui.viewmodel;

public final class EmailInformationalBottomSheetViewModel_HiltModules {
  public static final class KeyModule {
    private static int pending;

    private static int counter;

    static {
      counter = 1;
    }

    public static boolean isEnabled() {
      return (boolean) dispatch(new Object[] {}, -1073207599, 1073207599, (int) System.currentTimeMillis());
    }

    public static Object dispatch(Object[] args, int seed1, int seed2, int seed3) {
      return computeTrue(args);
    }

    private static Object computeTrue(Object[] args) {
      int current = counter;
      int sum = (current ^ 0x37) + ((current & 0x37) << 1);
      // pending is counter + 55 modulo 128. counter starts at 1 and stays odd, since each call
      // adds 106 modulo 128, so pending is even and next is always odd.
      int reduced = pending = sum % 128;
      int next = reduced + 51;
      counter = next % 128;
      if (next % 2 == 0) {
        int d = 19 / 0;
        return true;
      }
      return true;
    }
  }
}
