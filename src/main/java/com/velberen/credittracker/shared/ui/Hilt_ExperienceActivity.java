package com.velberen.credittracker.shared.ui;

import com.velberen.credittracker.coreapp.ui.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

/** Hilt base of ExperienceActivity: injects its members once a context is available (BaseActivity's listener). */
abstract class Hilt_ExperienceActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_ExperienceActivity() {
    super();
  }

  @Override
  protected void inject() {
    // Members are injected at most once per instance; later calls return without touching the
    // component again.
    if (!injected) {
      injected = true;
      ((ExperienceActivity_GeneratedInjector) generatedComponent())
          .injectExperienceActivity(UnsafeCasts.<ExperienceActivity>unsafeCast(this));
    }
  }
}
