/*
 * Supplies a Boolean for the key module through dispatch, which always runs computeProvide, and
 * the arithmetic there fixes the value to true.
 */
package com.velberen.credittracker.coreapp.viewmodel;

public final class CreditViewModel_HiltModules {
  public static final class KeyModule {
    private static int flowState = 1;

    private static int flowCounter;

    // Every code pair leads to the same implementation.
    public static Object dispatch(Object[] args, int codeA, int codeB, int noise) {
      return computeProvide(args);
    }

    private static Object computeProvide(Object[] args) {
      int i = 2 % 2;
      int state = flowState;
      int next = (state ^ 0x6b) - ~((state & 0x6b) << 1) - 1;
      flowCounter = next % 128;
      int parity = next % 2;
      int masked = state & 5;
      int combined = state ^ 5 | masked;
      // flowState is never assigned in this class and stays 1. So next is 108, step is 1 + 5 = 6,
      // which is even, and provide() returns true.
      int step = (masked ^ combined) + ((combined & masked) << 1);
      flowCounter = step % 128;
      if (step % 2 != 0) {
        throw null;
      }
      return true;
    }

    public static boolean provide() {
      return (Boolean) dispatch(new Object[0], -482965761, 482965761,
          (int) System.currentTimeMillis());
    }
  }
}
