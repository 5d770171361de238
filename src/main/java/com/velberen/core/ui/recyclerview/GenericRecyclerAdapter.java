/*
 * Adapter that inflates a layout per item and hands every holder the same optional listener, with
 * item types supplied by the GenericRecyclerViewItem each position holds.
 */
package com.velberen.core.ui.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velberen.ui.utils.RecyclerAdapter;

@Deprecated
public class GenericRecyclerAdapter extends RecyclerAdapter {

    /**
     * Declares no methods; holders only test whether one was supplied.
     */
    public interface OnClickListener {
    }

    private OnClickListener listener;

    public GenericRecyclerAdapter(Context context, OnClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public final Object getItem(int i) {
        // Every item must implement GenericRecyclerViewItem, or the cast in getGenericItem throws
        // ClassCastException.
        return getGenericItem(i);
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder (ViewGroup parent, int layoutId){
        // Inflated without attaching; the parent supplies the layout params when the holder is
        // added.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new GenericRecyclerViewHolder(view, this.listener);
    }

    @Override
    public final int getViewType(int i) {
        GenericRecyclerViewItem item = getGenericItem(i);
        // A null item reports -1, which is not a layout id and fails when createItemViewHolder
        // inflates it.
        return item == null ? -1 : item.getViewType();
    }

    /*
     * Private helper methods
     */

    private GenericRecyclerViewItem getGenericItem(int i) {
        return (GenericRecyclerViewItem) super.getItem(i);
    }
}
