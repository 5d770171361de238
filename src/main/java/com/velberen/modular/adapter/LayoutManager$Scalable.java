package com.velberen.modular.adapter;

/**
 * Marker interface only.
 */
public interface LayoutManager$Scalable extends LayoutManager {
    // Nothing to implement
}
