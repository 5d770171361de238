/*
 * Exposes a boolean through KeyModule.provide, which returns the parity of keyState plus 107 and
 * records that sum modulo 128 in keyFlag. With keyState left at its default of 0, the sum is 107,
 * which is odd, so provide returns true.
 */
package com.velberen.credittracker.navigation.viewmodel;

public final class NavPanelViewModel_HiltModules {
    public static final class KeyModule {
        private static int keyState;
        private static int keyFlag = 1;

        public static Object dispatch(Object[] args, int first, int second, int seed) {
            // The selector ints are ignored, and every call goes to evaluate.
            return evaluate(args);
        }

        private static Object evaluate(Object[] args) {
            int unused = 2 % 2;
            int state = keyState;
            int common = state & 107;
            int doubled = (state ^ 107 | common) << 1;
            int negated = -((state | 107) & ~common);
            int sum = (doubled ^ negated) + ((negated & doubled) << 1);
            keyFlag = sum % 128;
            return sum % 2 != 0;
        }

        public static boolean provide() {
            return (Boolean) dispatch(new Object[0], -856059369, 856059369, (int) System.currentTimeMillis());
        }
    }
}
