package com.velberen.credittracker.fcr.ui;

/**
 * Marker with no members; the activity's component is cast to it before injecting.
 */
public interface AccountListActivity_GeneratedInjector {}
