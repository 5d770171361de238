package com.velberen.credittracker.precustomerflow;

/**
 * Hilt's entry point for EnterPIIBaseFragment: the component implements it; empty, as the other screens' injectors.
 */
public interface EnterPIIBaseFragment_GeneratedInjector {
}
