/*
 * Reports a fixed flag: isEnabled calls dispatch, which ignores its tags and returns
 * computeEnabled's result, the constant true.
 */
package com.velberen.credittracker.alert.ui.viewmodel;

public final class ITPWebViewViewModel_HiltModules {
  public static final class KeyModule {
    private static int state = 1;
    private static int nextState = 0;

    public static Object dispatch(Object[] args, int tag0, int tag1, int tag2) {
      return computeEnabled(args);
    }

    private static Object computeEnabled(Object[] args) {
      // This counter update has no influence on the value returned.
      int cycleValue = (state + 97);
      nextState = (cycleValue % 128);
      int cond = (cycleValue % 2);
      return true;
    }

    public static boolean isEnabled() {
      return (boolean) ((Object) dispatch(new Object[]{}, -1099722438, 1099722438, (int) System.currentTimeMillis()));
    }
  }
}
