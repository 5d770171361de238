package com.velberen.credittracker.shared.ui;

import com.velberen.credittracker.api.model.shared.FormEventFormType;

class SignupFragment$2 {
    /**
     * Maps each FormEventFormType ordinal to a case number 1 to 3; ordinals not set below stay 0.
     */
    static final int[] $SwitchMap$com$velberen$credittracker$api$model$shared$FormEventFormType;

    static {
        $SwitchMap$com$velberen$credittracker$api$model$shared$FormEventFormType = new int[FormEventFormType.values().length];
        // Each assignment is guarded separately so a missing constant skips only its own entry.
        try {
            $SwitchMap$com$velberen$credittracker$api$model$shared$FormEventFormType[FormEventFormType.PERSONAL_INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant not present in this version of the enum
        }
        try {
            $SwitchMap$com$velberen$credittracker$api$model$shared$FormEventFormType[FormEventFormType.ADDRESS_INFO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant not present in this version of the enum
        }
        try {
            $SwitchMap$com$velberen$credittracker$api$model$shared$FormEventFormType[FormEventFormType.TERMS_CONDITION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // constant not present in this version of the enum
        }
    }
}
