package com.velberen.credittracker.authentication.ui;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

/**
 * Hilt base of SecurityAndPrivacyActivity: once a context is available (Hilt_BaseActivity's listener)
 * the component, which implements SecurityAndPrivacyActivity_GeneratedInjector, is asked for the
 * activity's injection; SecurityAndPrivacyActivity takes no injected members.
 */
public abstract class Hilt_SecurityAndPrivacyActivity extends BaseActivity {
    private boolean injected = false;

    @Override
    protected void inject() {
        // The flag makes injection run only once, however often inject is called.
        if (!injected) {
            injected = true;
            // The cast needs the component to implement this activity's injector interface, or it
            // throws.
            SecurityAndPrivacyActivity_GeneratedInjector injector = (SecurityAndPrivacyActivity_GeneratedInjector) generatedComponent();
        }
    }
}
