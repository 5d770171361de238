package com.velberen.credittracker.precustomerflow;

/**
 * Hilt's entry point for EnterPIIStep1: the component implements it; empty, as the other screens' injectors.
 */
public interface EnterPIIStep1_GeneratedInjector {
}
