package com.velberen.credittracker.precustomerflow;

/**
 * Hilt's entry point for EnterPIIOTPGetCodeFragment: the component implements it; empty, as the other screens' injectors.
 */
public interface EnterPIIOTPGetCodeFragment_GeneratedInjector {
}
