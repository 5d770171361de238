package com.velberen.credittracker.preference.ui;

public interface PreferenceActivity_GeneratedInjector {
  void inject(PreferenceActivity preferenceActivity);
}
