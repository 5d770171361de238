/*
 * Root interface; its nested Scrollable supplies PositionCalculator, which maps a position to
 * another int.
 */
package com.velberen.modular.adapter;

public interface LayoutManager {

    interface Scrollable extends LayoutManager {
        interface PositionCalculator {
            int calculatePosition(int position);
        }
    }
}
