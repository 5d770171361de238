package com.velberen.credittracker.ftux.ui;

/**
 * Marker type that the component returned by generatedComponent() is cast to before injecting.
 */
public interface FTUXPromptActivity_GeneratedInjector {
}
