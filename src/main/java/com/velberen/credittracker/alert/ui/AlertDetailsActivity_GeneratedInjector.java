package com.velberen.credittracker.alert.ui;

/**
 * Declares no methods, so implementing it adds nothing.
 */
public interface AlertDetailsActivity_GeneratedInjector {}
