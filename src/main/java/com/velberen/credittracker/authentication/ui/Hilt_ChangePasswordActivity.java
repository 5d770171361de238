package com.velberen.credittracker.authentication.ui;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

/**
 * Hilt base of ChangePasswordActivity: once a context is available (Hilt_BaseActivity's listener)
 * the component, which implements ChangePasswordActivity_GeneratedInjector, is asked for the
 * activity's injection; ChangePasswordActivity takes no injected members.
 */
public abstract class Hilt_ChangePasswordActivity extends BaseActivity {
    private boolean injected = false;

    @Override
    protected void inject() {
        // The flag makes injection run only once, however often inject is called.
        if (!injected) {
            injected = true;
            // The cast needs the component to implement this activity's injector interface.
            ChangePasswordActivity_GeneratedInjector injector = (ChangePasswordActivity_GeneratedInjector) generatedComponent();
        }
    }
}
