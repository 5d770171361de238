package com.velberen.modular.adapter;

/**
 * Flexible manager marked as sticky.
 */
public interface LayoutManager$Sticky extends LayoutManager$Flexible {
    // Nothing to implement
}
