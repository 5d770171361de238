/*
 * Declares the single method through which a YourInformationActivity gets its members injected.
 */
package com.velberen.credittracker.preference.ui;

public interface YourInformationActivity_GeneratedInjector {
    void injectYourInformationActivity(YourInformationActivity yourInformationActivity);
}
