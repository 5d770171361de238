/*
 * Supplies a constant true as the view model's key flag. isEnabled calls dispatch, which ignores
 * all its arguments and returns providedKey's result, unboxed to a boolean.
 */
package com.velberen.credittracker.ftux.viewmodel;

public final class FTUXPromptViewModel_HiltModules {
    public static final class KeyModule {
        private static int keyCounter = 0;
        private static int stateCounterNext = 1;

        public static Object dispatch(Object[] args, int key, int keyOffset, int seed) {
            return providedKey(args);
        }

        private static Object providedKey(Object[] args) {
            int unused = 2 % 2;
            int state = stateCounterNext;
            int shared = state & 0x1d;
            int next = (~shared & (state | 0x1d)) + (shared << 1);
            keyCounter = next % 128;
            int parity = next % 2;
            // Equals stateCounterNext plus 121. Nothing here writes stateCounterNext, so
            // keyCounter always ends at 1 plus 121, which is 122.
            int following = ((state | 0x7a) << 1) - (state ^ 0x7a) - 1;
            keyCounter = following % 128;
            int followingParity = following % 2;
            return true;
        }

        public static boolean isEnabled() {
            return (Boolean) dispatch(new Object[0], 1721627681, -1721627681, (int) System.currentTimeMillis());
        }
    }
}
