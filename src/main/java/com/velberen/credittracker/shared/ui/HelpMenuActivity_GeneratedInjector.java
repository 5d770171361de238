/*
 * Declares one method that takes a HelpMenuActivity to inject into and returns nothing.
 */
package com.velberen.credittracker.shared.ui;

public interface HelpMenuActivity_GeneratedInjector {
    void injectHelpMenuActivity(HelpMenuActivity helpMenuActivity);
}
