package com.velberen.credittracker.shared.util;

import android.text.TextWatcher;

/**
 * Defines a contract to format text when the text input data changes.
 */
public interface TextFormatter extends TextWatcher {

    /**
     * Formats the text.
     *
     * @return Formatted text
     */
    String formatText();
}
