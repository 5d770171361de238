package com.velberen.credittracker.authentication.ui;

/**
 * Empty, because the activity has no members to inject.
 */
public interface SecurityAndPrivacyActivity_GeneratedInjector {}
