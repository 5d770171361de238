/*
 * Adds sticky headers to the flexible staggered grid through a StickyHeaderLayoutManager that uses
 * this manager as its Callback, forwarding layout, attach, detach and scroll events like the other
 * sticky managers. It also keeps an int array sized to the span count and reports its smallest
 * entry as the first visible position.
 */
package com.velberen.modular.adapter.sticky;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.velberen.modular.adapter.FlexibleStaggeredGridLayoutManager;
import com.velberen.modular.adapter.LayoutManager;

import java.util.Arrays;

/**
 * A {@link StaggeredGridLayoutManager} that extends the functionality of the standard StaggeredGridLayoutManager
 * by adding the ability to "stick" certain items to the top of the screen.
 */

public final class StickyFlexibleStaggeredGridLayoutManager
    extends FlexibleStaggeredGridLayoutManager
    implements LayoutManager.Sticky, StickyHeaderLayoutManager.Callback {

    @NonNull
    private final StickyHeaderLayoutManager headerLayoutManager;

    private boolean initialized;

    /**
     * Static, so one lock is shared by every instance of this class and guards the spanPositions
     * array.
     */
    private static final Object lock = new Object();
    private int[] spanPositions;

    public StickyFlexibleStaggeredGridLayoutManager(Context context, @Nullable final AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        headerLayoutManager = new StickyHeaderLayoutManager(this);

    }

    public StickyFlexibleStaggeredGridLayoutManager() {
        // Builds the header helper here too, so every override has one whichever constructor was
        // used.
        super();
        headerLayoutManager = new StickyHeaderLayoutManager(this);
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        headerLayoutManager.onLayoutChildrenCompleted();
    }

    @Override
    public final void setSpanCount(int spanCount) {
        super.setSpanCount(spanCount);
        synchronized (lock){
            // Reallocated on each span count change so the array length matches the new count,
            // e.g. setSpanCount(3) gives three slots.
            spanPositions = new int[spanCount];
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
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
        return headerLayoutManager.handleScroll(super.scrollVerticallyBy(dy, recycler, state));
    }

    @Override
    public final int getFirstVisiblePosition() {
        synchronized(lock) {
            ensureSpanPositions(spanPositions);
            // Sorts the shared array in place in ascending order, so index 0 holds the smallest
            // value: entries {7, 3, 5} become {3, 5, 7} and 3 is returned.
            Arrays.sort(spanPositions);
            return spanPositions[0];
        }
    }
}
