package com.velberen.credittracker.authentication.ui;

/**
 * Marker that the Hilt component implements. It declares no injection methods.
 */
public interface ChangePasswordActivity_GeneratedInjector {}
