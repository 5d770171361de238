package com.velberen.credittracker.precustomerflow;

/**
 * Hilt's entry point for CreateAccountFragmentV2: the component implements it; empty, as the other screens' injectors.
 */
public interface CreateAccountFragmentV2_GeneratedInjector {
}
