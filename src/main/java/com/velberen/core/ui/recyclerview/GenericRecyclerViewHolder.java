/*
 * Holder for GenericRecyclerAdapter rows that keeps the adapter's listener and tells
 * RecyclerViewHolder whether one was given; clicks do nothing when it is null.
 */
package com.velberen.core.ui.recyclerview;

import android.view.View;

import com.velberen.ui.utils.RecyclerViewHolder;

@Deprecated
public class GenericRecyclerViewHolder extends RecyclerViewHolder {

    private GenericRecyclerAdapter.OnClickListener listener;

    public GenericRecyclerViewHolder(View rowView, GenericRecyclerAdapter.OnClickListener listener) {
        super(rowView, (listener != null));
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            getLayoutPosition();
        }
    }
}
