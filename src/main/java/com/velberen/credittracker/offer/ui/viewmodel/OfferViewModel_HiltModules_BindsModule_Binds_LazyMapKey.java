package com.velberen.credittracker.offer.ui.viewmodel;

/**
 * Lazy class key under which the offer view model's provider is bound in the Hilt view-model map.
 */
public final class OfferViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    /**
     * This is the view model's fully qualified class name. Moving or renaming the class needs this
     * string changed to match.
     */
    public static String lazyClassKeyName = "com.velberen.credittracker.offer.ui.viewmodel.OfferViewModel";

    private OfferViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
    }
}
