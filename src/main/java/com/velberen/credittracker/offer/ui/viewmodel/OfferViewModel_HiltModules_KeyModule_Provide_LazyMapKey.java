package com.velberen.credittracker.offer.ui.viewmodel;

/**
 * Lazy class key of the offer view model in the Hilt view-model key map.
 */
public final class OfferViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * Holds the same class name as the binds module's key.
     */
    public static String offerKey = "com.velberen.credittracker.offer.ui.viewmodel.OfferViewModel";

    private OfferViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    }
}
