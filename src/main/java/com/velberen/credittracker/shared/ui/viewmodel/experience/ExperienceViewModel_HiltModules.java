package com.velberen.credittracker.shared.ui.viewmodel.experience;

/**
 * Never instantiated; only the nested module's static members are used.
 */
public final class ExperienceViewModel_HiltModules {
  private ExperienceViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /** The component's entry: whether the view model's key is in the map (always). */
    public static Object dispatch(Object[] args, int seedA, int seedB, int seedC) {
      // Arguments and keys are ignored, so every call gets the same answer.
      return provide();
    }

    public static boolean provide() {
      return true;
    }
  }
}
