/*
 * KeyModule.isEnabled answers true through dispatch, which ignores its keys and clock argument and
 * passes control to dispatchImpl.
 */
package com.velberen.credittracker.alert.ui.viewmodel;

public final class CancellationCompleteBottomSheetViewModel_HiltModules {
  public static final class KeyModule {
    public static boolean isEnabled() {
      return (boolean)dispatch(new Object[]{},324675551,-324675551,(int) System.currentTimeMillis());
    }

    public static Object dispatch (Object[] args, int key,int switchKey, int startTime) {
      return dispatchImpl (args);
    }

    private static Object dispatchImpl (Object[] args) {
      int zero = 2 % 2;
      int current = seed;
      int next = (current & 71) + (current | 71);
      counter = next % 128;
      int parity = next % 2;
      int stepped = counter;
      int nextSeed = (stepped & 57) + (stepped | 57);
      // Starting from a seed of 1, counter becomes 72 and nextSeed becomes 129, so seed returns to
      // 1 and the odd path runs on every call.
      seed = nextSeed % 128;
      if (nextSeed % 2 == 0) {
        int fail = 54 / 0;
        return true;
      }
      return true;
    }

    private static int counter = 0;

    private static int seed = 1;
  }
}
