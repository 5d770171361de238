/*
 * Declares one method that takes an ExperienceFragment to inject into and returns nothing.
 */
package com.velberen.credittracker.shared.ui;

public interface ExperienceFragment_GeneratedInjector {
    void injectExperienceFragment(ExperienceFragment experienceFragment);
}
