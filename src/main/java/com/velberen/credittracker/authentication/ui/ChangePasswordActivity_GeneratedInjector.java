package com.velberen.credittracker.authentication.ui;

/**
 * Hilt's entry point for ChangePasswordActivity: the component implements it; empty, as the other screens' injectors.
 */
public interface ChangePasswordActivity_GeneratedInjector {
}
