package com.velberen.ui.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for the items of a {@link RecyclerAdapter} that aren't recycler models; a clickable
 * holder hears the taps on its row.
 */
public abstract class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * @param itemView the row's view
     * @param clickable whether taps on the row reach {@link #onClick(View)}
     */
    protected RecyclerViewHolder(View itemView, boolean clickable) {
        super(itemView);
        // Non-clickable rows get no listener here, so taps reach onClick only if a subclass
        // registers it.
        if (clickable) {
            itemView.setOnClickListener(this);
        }
    }

    @Override
    public abstract void onClick(View view);
}
