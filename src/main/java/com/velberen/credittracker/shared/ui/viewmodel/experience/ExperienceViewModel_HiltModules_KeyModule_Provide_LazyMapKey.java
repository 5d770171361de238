package com.velberen.credittracker.shared.ui.viewmodel.experience;

public final class ExperienceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The view model's fully qualified class name; renaming or moving the class must update it.
   */
  public static String experienceKey = "com.velberen.credittracker.shared.ui.viewmodel.experience.ExperienceViewModel";
}
