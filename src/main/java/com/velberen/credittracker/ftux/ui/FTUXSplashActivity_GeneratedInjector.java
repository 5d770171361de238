package com.velberen.credittracker.ftux.ui;

/**
 * Marker with no members; the screen's component is cast to it before injecting.
 */
public interface FTUXSplashActivity_GeneratedInjector {}
