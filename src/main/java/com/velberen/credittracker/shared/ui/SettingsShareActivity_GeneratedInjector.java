/*
 * Declares a single method, injectSettingsShareActivity, which takes the SettingsShareActivity to
 * inject.
 */
package com.velberen.credittracker.shared.ui;

public interface SettingsShareActivity_GeneratedInjector {
  void injectSettingsShareActivity(SettingsShareActivity settingsShareActivity);
}
