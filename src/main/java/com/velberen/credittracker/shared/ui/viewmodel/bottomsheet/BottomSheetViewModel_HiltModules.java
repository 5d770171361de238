/*
 * Answers hasKey with a parity test on a static counter, without using the dispatch seeds.
 */
package com.velberen.credittracker.shared.ui.viewmodel.bottomsheet;

public final class BottomSheetViewModel_HiltModules {

    public static final class KeyModule {

        private static int guard;
        private static int keyCounter = 1;

        public static Object dispatch(Object[] args, int seedA, int seedB, int seedC) {
            return keyCheck(args);
        }

        private static Object keyCheck(Object[] args) {
            int ignored = 2 % 2;
            int c = keyCounter;
            // keyCounter is only read here and never written, so it stays 1 and next is 1 + 59 =
            // 60; every call therefore returns true.
            int next = (c ^ 0x3b) + ((c & 0x3b) << 1);
            guard = next % 128;
            return next % 2 == 0;
        }

        public static boolean hasKey() {
            return (Boolean) dispatch(new Object[0], 1617649949, -1617649949, (int) System.currentTimeMillis());
        }

    }
}
