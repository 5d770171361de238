/*
 * Hilt key module whose provide method routes through dispatch to provideKey. dispatch ignores its
 * three ints, and provideKey advances the two counters and returns true, which provide unboxes.
 */
package com.velberen.credittracker.shared.ui.viewmodel.gettoknowyou;

public final class GetToKnowYouFormViewModel_HiltModules {
  public static final class KeyModule {
    private static int stateValue = 0;

    private static int stateIndex = 1;

    public static Object dispatch(Object array[], int code, int val, int salt) {
      return provideKey(array);
    }

    private static Object provideKey(Object array[]) {
      int zero = 2 % 2;
      int state = stateIndex;
      // (s & 0x5b) + (s | 0x5b) equals s + 0x5b, so stateValue becomes (stateIndex + 91) % 128.
      int sum = (state & 0x5b) + (state | 0x5b);
      int current = stateValue = sum % 128;
      int parity = sum % 2;
      int next = current + 3;
      stateIndex = next % 128;
      int nextParity = next % 2;
      return true;
    }

    public static boolean provide() {
      return (Boolean) dispatch((new Object[] {}), -1621611832, -1+1621611833, (int) System.currentTimeMillis());
    }
  }
}
