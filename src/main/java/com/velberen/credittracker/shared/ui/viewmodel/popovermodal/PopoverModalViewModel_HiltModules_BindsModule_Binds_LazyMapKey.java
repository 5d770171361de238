package com.velberen.credittracker.shared.ui.viewmodel.popovermodal;

/**
 * Lazy class key under which the popover modal view model's provider is bound in the Hilt view-model map.
 */
public final class PopoverModalViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    /**
     * Must equal the view model's fully qualified class name; renaming or moving the class must
     * update it.
     */
    public static String lazyClassKeyName = "com.velberen.credittracker.shared.ui.viewmodel.popovermodal.PopoverModalViewModel";

    private PopoverModalViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
    }
}
