/*
 * Declares no methods, so no member injection for PreferenceLanguageFragment is declared through
 * it.
 */
package com.velberen.credittracker.preference.ui;

public interface PreferenceLanguageFragment_GeneratedInjector {}
