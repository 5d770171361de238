/*
 * Builds, at class initialization, two tables indexed by enum ordinal: LPButtonMode's NextButton
 * and SaveButton map to 1 and 2, and LPMode's CreatePattern and ComparePattern map to 1 and 2.
 */
package group.pals.android.lib.ui.lockpattern;

/**
 * Maps {@link BaseLockPatternFragment.LPButtonMode} and
 * {@link BaseLockPatternFragment.LPMode} constants to switch indexes.
 */
/*package*/class BaseLockPatternFragment$2 {
    static final int[] SWITCH_MAP_LP_BUTTON_MODE = new int[BaseLockPatternFragment.LPButtonMode.values().length];
    static final int[] SWITCH_MAP_LP_MODE;

    static {
        // Other ordinals keep 0, and a NoSuchFieldError is swallowed so initialization goes on.
        try {
            SWITCH_MAP_LP_BUTTON_MODE[BaseLockPatternFragment.LPButtonMode.NextButton.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP_LP_BUTTON_MODE[BaseLockPatternFragment.LPButtonMode.SaveButton.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The table is sized by LPMode's constant count, so every ordinal is in range.
        SWITCH_MAP_LP_MODE = new int[BaseLockPatternFragment.LPMode.values().length];
        try {
            SWITCH_MAP_LP_MODE[BaseLockPatternFragment.LPMode.CreatePattern.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SWITCH_MAP_LP_MODE[BaseLockPatternFragment.LPMode.ComparePattern.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
