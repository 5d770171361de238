package com.velberen.credittracker.offer.ui.viewmodel;

/**
 * Holder for the Hilt modules of the offer view model.
 */
public final class OfferViewModel_HiltModules {
    private OfferViewModel_HiltModules() {
    }

    /**
     * Key module reporting that the offer view model is available; dispatch answers provide().
     */
    public static final class KeyModule {
        private KeyModule() {
        }

        public static Object dispatch(Object[] args, int key, int keyOffset, int seed) {
            // The arguments are ignored, and the answer is always true.
            return provide();
        }

        public static boolean provide() {
            return true;
        }
    }
}
