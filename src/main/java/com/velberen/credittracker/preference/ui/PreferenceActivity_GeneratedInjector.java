/*
 * Declares the hook that supplies PreferenceActivity's injected dependencies.
 */
package com.velberen.credittracker.preference.ui;

public interface PreferenceActivity_GeneratedInjector {
  void injectPreferenceActivity(PreferenceActivity preferenceActivity);
}
