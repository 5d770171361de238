/*
 * Fills, once at class initialization, a table indexed by LPMode ordinal that maps CreatePattern
 * to 1 and ComparePattern to 2.
 */
package group.pals.android.lib.ui.lockpattern;

/**
 * Maps {@link BaseLockPatternActivity.LPMode} constants to switch indexes.
 */
/*package*/class BaseLockPatternActivity$6 {
    static final int[] SWITCH_MAP_LP_MODE = new int[BaseLockPatternActivity.LPMode.values().length];

    static {
        // A constant absent at run time is skipped, and its slot stays 0.
        try {
            SWITCH_MAP_LP_MODE[BaseLockPatternActivity.LPMode.CreatePattern.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP_LP_MODE[BaseLockPatternActivity.LPMode.ComparePattern.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
