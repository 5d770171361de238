package com.velberen.credittracker.ftux.ui;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import java.lang.reflect.InvocationTargetException;

/**
 * Hilt base of FTUXPromptActivity: the component it is injected from must implement
 * FTUXPromptActivity_GeneratedInjector (the screen itself takes no members).
 */
public abstract class Hilt_FTUXPromptActivity extends BaseActivity {
    /**
     * Set on the first inject, so any later call does nothing.
     */
    private boolean injected = false;

    Hilt_FTUXPromptActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        super();
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            // The cast throws when the component does not implement the injector; the result is
            // not used, since nothing is injected.
            FTUXPromptActivity_GeneratedInjector injector = (FTUXPromptActivity_GeneratedInjector) generatedComponent();
        }
    }
}
