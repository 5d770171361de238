/*
 * Declares the single operation through which a component injects into a given CreditViewActivity.
 */
package com.velberen.credittracker.coreapp.ui;

public interface CreditViewActivity_GeneratedInjector {
    void injectActivity(CreditViewActivity creditViewActivity);
}
