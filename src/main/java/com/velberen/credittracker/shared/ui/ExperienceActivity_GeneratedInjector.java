/*
 * Declares one method that takes an ExperienceActivity to inject into and returns nothing.
 */
package com.velberen.credittracker.shared.ui;

public interface ExperienceActivity_GeneratedInjector {
    void injectExperienceActivity(ExperienceActivity experienceActivity);
}
