/*
 * Holds KeyModule, whose isEnabled reports true. Its dispatch ignores all keys and always calls
 * computeKey, which advances the two static counters and returns Boolean true.
 */
package com.velberen.credittracker.pushnotification.viewmodel;

public final class PushNotificationViewModel_HiltModules {

  public static final class KeyModule {
      private static int keyState = 1;
      private static int stateIndex;

      public static Object dispatch(Object[] args, int i, int i2, int i3) {
          return computeKey(args);
      }

      public static boolean isEnabled() {
          // computeKey returns true on every path, so the unboxed result is always true.
          return ((Boolean) dispatch(new Object[0], 1967035930, -1967035930, (int) System.currentTimeMillis())).booleanValue();
      }

      private static Object computeKey(Object[] args) {
          int i = 2 % 2;
          int i2 = stateIndex;
          int i3 = (i2 ^ 53) + ((i2 & 53) << 1);
          int i4 = i3 % 128;
          keyState = i4;
          int i5 = i3 % 2;
          int i6 = i4 & 57;
          int i7 = i4 ^ 57 | i6;
          int i8 = (i6 & i7) + (i7 | i6);
          stateIndex = i8 % 128;
          int i9 = i8 % 2;
          return true;
      }
  }

}
