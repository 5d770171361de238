package com.velberen.credittracker.shared.ui.view;

/**
 * A view of a flow container that shows one flow item.
 */
public interface Selectable<I extends FlowItem> {
    /**
     * Called with the item the view shows when the view is created for it.
     */
    void setFlowItem(I item);
}
