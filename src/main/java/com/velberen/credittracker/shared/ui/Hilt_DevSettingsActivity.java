package com.velberen.credittracker.shared.ui;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

/** Hilt base of DevSettingsActivity (its injector takes no members). */
abstract class Hilt_DevSettingsActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_DevSettingsActivity() {
    super();
  }

  @Override
  protected void inject() {
    // The flag keeps a repeated inject call from running the body again.
    if (!injected) {
      injected = true;
      // The component is this screen's injector; the screen has no members to inject.
      DevSettingsActivity_GeneratedInjector injector = (DevSettingsActivity_GeneratedInjector) generatedComponent();
    }
  }
}
