package com.velberen.credittracker.shared.ui.viewmodel.bottomsheet;

/**
 * Lazy class key under which the bottom sheet view model is marked available in the Hilt key map.
 */
public final class BottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * The view model's fully qualified class name; it must change if the class is renamed or
     * moved.
     */
    public static String bottomSheetKey = "com.velberen.credittracker.shared.ui.viewmodel.bottomsheet.BottomSheetViewModel";

    private BottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    }
}
