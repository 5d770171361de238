package com.velberen.credittracker.authentication.ui;

/**
 * Hilt's entry point for SecurityAndPrivacyActivity: the component implements it; empty, as the other screens' injectors.
 */
public interface SecurityAndPrivacyActivity_GeneratedInjector {
}
