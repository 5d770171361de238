/*
 * Exposes KeyModule.isEnabled, which returns true whenever it returns normally. isEnabled calls
 * dispatch, and dispatch ignores all its arguments except args, which it passes to computeEnabled.
 * computeEnabled updates the two static counters and returns a boxed true that isEnabled unboxes.
 */
package com.velberen.credittracker.alert.ui.viewmodel;

public final class TCPromotionViewModel_HiltModules {
    public static final class KeyModule {
        private static int flowSeed = 1;
        private static int flowCounter;

        /**
         * The first, second and seed values are unused here; every call reaches computeEnabled.
         */
        public static Object dispatch(Object[] args, int first, int second, int seed) {
            return computeEnabled(args);
        }

        private static Object computeEnabled(Object[] args) {
            int ignored = 2 % 2;
            int counter = flowCounter;
            int common = counter & 0x23;
            int exclusive = (counter | 0x23) & ~common;
            int carry = -(-(common << 1));
            int sum = (exclusive ^ carry) + ((exclusive & carry) << 1);
            int next = sum % 128;
            // flowSeed and flowCounter are shared statics, so each call changes their values for
            // the next one.
            flowSeed = next;
            int parity = sum % 2;
            int step = (next & 0x5c) + (next | 0x5c) - 1;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return true;
        }

        public static boolean isEnabled() {
            return (Boolean) dispatch(new Object[0], -1509412625, 1509412625,
                    (int) System.currentTimeMillis());
        }
    }
}
