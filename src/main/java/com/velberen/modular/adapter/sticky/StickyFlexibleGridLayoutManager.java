/*
 * Gives the flexible grid sticky headers by owning a StickyHeaderLayoutManager that uses this
 * manager as its Callback. Each lifecycle override lets the grid do its own work first and then
 * notifies the helper; attach is the one exception, where the helper is notified first.
 */
package com.velberen.modular.adapter.sticky;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velberen.modular.adapter.FlexibleGridLayoutManager;
import com.velberen.modular.adapter.LayoutManager;

/**
 * A {@link GridLayoutManager} that extends the functionality of the standard GridLayoutManager by adding the
 * ability to "stick" certain items to the top of the screen.
 */
public class StickyFlexibleGridLayoutManager
    extends FlexibleGridLayoutManager
    implements LayoutManager.Sticky, StickyHeaderLayoutManager.Callback {

    @NonNull
    private final StickyHeaderLayoutManager headerLayoutManager;

    private boolean initialized;

    public StickyFlexibleGridLayoutManager(Context context, @Nullable final AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        headerLayoutManager = new StickyHeaderLayoutManager(this);
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Headers are refreshed only after the grid has placed its children, so the helper reads
        // the new child positions.
        headerLayoutManager.onLayoutChildrenCompleted();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Runs before super, so an unsupported parent throws before the grid attaches.
        headerLayoutManager.attach(recyclerView);
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final void detachAndScrapAttachedViews(RecyclerView.Recycler recycler) {
        super.detachAndScrapAttachedViews(recycler);
        headerLayoutManager.detach();
    }

    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler,
                                        RecyclerView.State state) {
        // The helper passes the consumed distance back unchanged, so RecyclerView's scroll result
        // is the grid's own.
        return headerLayoutManager.handleScroll(super.scrollVerticallyBy(dy, recycler, state));
    }
}
