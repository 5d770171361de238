/*
 * Injection entry point that a Hilt component implements to fill a SisSimulatorFragment's members.
 */
package com.velberen.credittracker.improve.shared.ui;

public interface SisSimulatorFragment_GeneratedInjector {
  void inject(SisSimulatorFragment sisSimulatorFragment);
}
