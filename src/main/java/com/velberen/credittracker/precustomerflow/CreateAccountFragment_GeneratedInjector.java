package com.velberen.credittracker.precustomerflow;

/**
 * Hilt's entry point for CreateAccountFragment: the component implements it; empty, as the other screens' injectors.
 */
public interface CreateAccountFragment_GeneratedInjector {
}
