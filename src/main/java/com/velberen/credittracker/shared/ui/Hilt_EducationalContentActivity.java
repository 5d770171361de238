package com.velberen.credittracker.shared.ui;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

/** Hilt base of EducationalContentActivity (its injector takes no members). */
abstract class Hilt_EducationalContentActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_EducationalContentActivity() {
    super();
  }

  @Override
  protected void inject() {
    // The injected flag makes repeat calls do nothing, so the component is looked up at most once
    // per instance.
    if (!injected) {
      injected = true;
      // The component is this screen's injector; the screen has no members to inject.
      EducationalContentActivity_GeneratedInjector injector =
          (EducationalContentActivity_GeneratedInjector) generatedComponent();
    }
  }
}
