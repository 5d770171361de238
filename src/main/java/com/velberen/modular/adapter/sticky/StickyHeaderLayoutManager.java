/*
 * Keeps sticky header views positioned for a layout manager that supplies children, positions,
 * header offset and sticky top through Callback. attach checks the RecyclerView's parent and
 * creates a StickyHeaderPositioner, which receives the sticky positions, listeners and current
 * position. After each layout pass or non-zero scroll, the helper collects the attached children
 * whose adapter positions are sticky and hands them to the positioner. Header work happens only
 * once a positioner exists, so attach must come first.
 */
package com.velberen.modular.adapter.sticky;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velberen.core.utils.CollectionUtils;
import com.velberen.modular.adapter.RecyclerModelAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Shared sticky header handling for the sticky layout managers, which supply
 * layout information through {@link Callback}.
 **/
final class StickyHeaderLayoutManager {

    /**
     * Adapter positions of sticky items; cleared at the start of every layout pass and read under
     * its own monitor.
     */
    @NonNull
    private final List<Integer> stickyPositions = new ArrayList<>();

    private final Set<StickyHeaderRecyclerModel.Listener> listeners = new HashSet<>();

    @NonNull
    private final Callback callback;
    
    /**
     * Starts at NO_POSITION and is copied into each new positioner on attach.
     */
    private int currentPosition = RecyclerView.NO_POSITION;

    @Nullable
    private RecyclerModelAdapter adapter;

    @Nullable
    private StickyHeaderPositioner positioner;

    StickyHeaderLayoutManager(@NonNull Callback callback) {
        this.callback = callback;
    }

    public final void onLayoutChildrenCompleted() {
        refreshHeaders();
        if (positioner != null) {
            updateHeaders();
        }
    }

    public final void attach(@NonNull RecyclerView recyclerView) {
        checkParent(recyclerView);
        // A new positioner is created on every attach, replacing any earlier one.
        positioner = new StickyHeaderPositioner(recyclerView);
        positioner.setCurrentPosition(currentPosition);
        positioner.addListeners(listeners);
        final List<Integer> stickyPositions = getStickyPositions();
        // With no sticky positions, attach stops here without passing positions or laying out
        // headers.
        if (CollectionUtils.isEmpty(stickyPositions)) {
            return;
        }
        positioner.setStickyPositions(stickyPositions);
        updateHeaders();
    }

    public final void detach() {
        if (positioner != null) {
            positioner.detach();
        }
    }

    public final int handleScroll(int dy) {
        // Zero-distance scrolls, e.g. when the list cannot move further, skip header layout; the
        // last argument tells the positioner whether item 0 is the first visible item.
        if (Math.abs(dy) > 0) {
            if (positioner != null) {
                positioner.layoutHeaders(callback.getHeaderOffset(), getHeaderViews(),
                        callback.getFirstVisiblePosition() == 0);
            }
        }
        return dy;
    }

    private void updateHeaders() {
        if (positioner != null) {
            positioner.setStickyTop(callback.getStickyTop());
            positioner.layoutHeaders(callback.getHeaderOffset(), getHeaderViews(),
                    callback.getFirstVisiblePosition() == 0);
        }
    }

    @NonNull
    private Map<Integer, View> getHeaderViews() {
        // LinkedHashMap keeps child-index order; a repeated position keeps its first slot but maps
        // to the later view.
        @NonNull final Map<Integer, View> headerViews = new LinkedHashMap<>();
        for (int i = 0; i < callback.getChildCount(); i++) {
            final View header = callback.getChildAt(i);
            if (header == null) {
                continue;
            }
            final int position = callback.getPosition(header);
            if (!getStickyPositions().contains(position)) {
                continue;
            }
            headerViews.put(position, header);
        }
        return headerViews;
    }

    private void refreshHeaders() {
        clearStickyPositions();
        updatePositioner();
    }

    private void updatePositioner() {
        if (positioner != null) {
            positioner.setStickyPositions(getStickyPositions());
        }
    }

    @NonNull
    private List<Integer> getStickyPositions() {
        synchronized (stickyPositions) {
            // Returns the live list, not a copy, so callers see later clears.
            return stickyPositions;
        }
    }

    private void clearStickyPositions() {
        synchronized (stickyPositions) {
            stickyPositions.clear();
        }
    }

    private static void checkParent(@NonNull RecyclerView recyclerView) {
        final View parent = (View) recyclerView.getParent();
        // A null parent also fails this test and throws.
        if (!(parent instanceof FrameLayout ||
                parent instanceof CoordinatorLayout ||
                parent instanceof ConstraintLayout)) {
            throw new IllegalArgumentException(
                    "RecyclerView parent must be either a FrameLayout or CoordinatorLayout or ConstraintLayout");
        }
    }

    interface Callback {

        int getPosition(@NonNull View view);

        int getHeaderOffset();

        int getFirstVisiblePosition();

        @Nullable
        View getChildAt(int index);

        int getStickyTop();

        int getChildCount();
    }
}
