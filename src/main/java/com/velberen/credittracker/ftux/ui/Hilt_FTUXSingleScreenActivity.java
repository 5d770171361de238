package com.velberen.credittracker.ftux.ui;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

/** Hilt base of FTUXSingleScreenActivity (its injector takes no members). */
public abstract class Hilt_FTUXSingleScreenActivity extends BaseActivity {
  /**
   * Set on the first inject, so any later call does nothing.
   */
  private boolean injected = false;

  Hilt_FTUXSingleScreenActivity() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      // The component is this screen's injector; the screen has no members to inject.
      FTUXSingleScreenActivity_GeneratedInjector injector = (FTUXSingleScreenActivity_GeneratedInjector) generatedComponent();
    }
  }
}
