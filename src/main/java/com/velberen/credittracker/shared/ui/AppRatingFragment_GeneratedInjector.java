/*
 * Empty entry-point interface; declares no injection methods for the rating fragment.
 */
package com.velberen.credittracker.shared.ui;

public interface AppRatingFragment_GeneratedInjector {
}
