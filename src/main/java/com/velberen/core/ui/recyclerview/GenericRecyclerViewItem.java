/*
 * Each item supplies the view type GenericRecyclerAdapter reports for its position.
 */
package com.velberen.core.ui.recyclerview;

@Deprecated
public interface GenericRecyclerViewItem {
    int getViewType();
}
