/*
 * Reports whether the key module is enabled. isEnabled calls a dispatch that ignores its selector,
 * key and salt and always runs computeEnabled, whose every return statement yields true.
 * computeEnabled also advances two counters kept modulo 128.
 */
package com.velberen.credittracker.alert.ui.viewmodel;

public final class CancellationConfirmationBottomSheetViewModel_HiltModules {
    public static final class KeyModule {
        private static int flowCounter;
        private static int flowState = 1;

        public static Object dispatch(Object[] args, int selector, int key, int salt) {
            return computeEnabled(args);
        }

        private static Object computeEnabled(Object[] args) {
            int zero = 2 % 2;
            int state = flowState;
            // (a & 2) + (a | 2) - 1 equals flowState + 1, so the starting value 1 gives 2.
            int sum = (state & 2) + (state | 2) - 1;
            int counter = sum % 128;
            flowCounter = counter;
            int parity = sum % 2;
            int common = counter & 0x3d;
            int exclusive = (counter | 0x3d) & ~common;
            int carry = common << 1;
            // The xor plus shifted carry rebuilds addition, so next is counter + 61; for example,
            // 2 + 61 = 63, which is odd.
            int next = (exclusive ^ carry) + ((exclusive & carry) << 1);
            flowState = next % 128;
            if (next % 2 == 0) {
                int crash = 40 / 0;
                return true;
            }
            return true;
        }

        public static boolean isEnabled() {
            return ((Boolean) dispatch(new Object[0], 1566101977, -1566101977, (int) System.currentTimeMillis())).booleanValue();
        }
    }
}
