package com.velberen.credittracker.alert.ui.viewmodel;

/**
 * Holder for the Hilt modules of the Protect view model.
 */
public final class ProtectViewModel_HiltModules {
  /**
   * Key module reporting that the Protect view model is available.
   */
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
