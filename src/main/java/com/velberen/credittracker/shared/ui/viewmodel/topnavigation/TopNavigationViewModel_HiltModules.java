/*
 * Supplies the boolean true through KeyModule.provide(), which calls a dispatch method that hands
 * off to provideImpl; along the way provideImpl advances the class's private counters.
 */
package com.velberen.credittracker.shared.ui.viewmodel.topnavigation;

public final class TopNavigationViewModel_HiltModules {
    public static final class KeyModule {
        private static int mixSeed = 1;
        private static int mixState;

        public static Object dispatch(Object[] args, int selector, int offset, int noise) {
            // All keys are ignored, so every call, provide() included, runs provideImpl.
            return provideImpl(args);
        }

        private static Object provideImpl(Object[] args) {
            int zero = 2 % 2;
            int seed = mixSeed;
            int mixed = seed & ~0x5f | ~seed & 0x5f;
            int carry = (seed & 0x5f) << 1;
            int next = (mixed ^ carry) + ((mixed & carry) << 1);
            mixState = next % 128;
            int parity = next % 2;
            // mixSeed is never reassigned in this class, so this is always 1 + 79 = 80, which is
            // even, and the method returns true.
            int nextAfter = seed + 79;
            mixState = nextAfter % 128;
            if (nextAfter % 2 != 0) {
                throw null;
            }
            return true;
        }

        public static boolean provide() {
            return (Boolean) dispatch(new Object[0], -2119616222, 2119616222,
                    (int) System.currentTimeMillis());
        }
    }
}
