package com.velberen.credittracker.offer.ui;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

/**
 * Hilt base of OfferDetailsActivity: once a context is available (Hilt_BaseActivity's listener)
 * the component, which implements OfferDetailsActivity_GeneratedInjector, is asked for the
 * activity's injection; OfferDetailsActivity takes no injected members.
 */
public abstract class Hilt_OfferDetailsActivity extends BaseActivity {
    private boolean injected = false;

    @Override
    protected void inject() {
        // The flag is set before the component is asked, so a second call does nothing, even if
        // the first cast threw.
        if (!injected) {
            injected = true;
            OfferDetailsActivity_GeneratedInjector injector = (OfferDetailsActivity_GeneratedInjector) generatedComponent();
        }
    }
}
