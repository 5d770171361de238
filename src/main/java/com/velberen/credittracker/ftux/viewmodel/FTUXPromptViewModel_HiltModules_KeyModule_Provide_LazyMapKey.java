package com.velberen.credittracker.ftux.viewmodel;

/**
 * Lazy class key of the FTUX prompt view model in the Hilt view-model key map.
 */
public final class FTUXPromptViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * Must equal FTUXPromptViewModel's fully qualified name, so moving or renaming that class
     * means changing this string.
     */
    public static String ftuxKey = "com.velberen.credittracker.ftux.viewmodel.FTUXPromptViewModel";

    private FTUXPromptViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    }
}
