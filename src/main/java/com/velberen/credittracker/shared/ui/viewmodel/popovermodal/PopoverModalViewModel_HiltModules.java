package com.velberen.credittracker.shared.ui.viewmodel.popovermodal;

/**
 * Holder for the Hilt modules of {@link PopoverModalViewModel}.
 */
public final class PopoverModalViewModel_HiltModules {
    /**
     * Never instantiated.
     */
    private PopoverModalViewModel_HiltModules() {
    }

    /**
     * Key module reporting that the view model is available; dispatch answers provide().
     */
    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Arguments and keys are ignored; the answer is always true.
         */
        public static Object dispatch(Object[] args, int key, int keyOffset, int seed) {
            return provide();
        }

        public static boolean provide() {
            return true;
        }
    }
}
