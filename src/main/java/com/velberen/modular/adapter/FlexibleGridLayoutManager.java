/*
 * Extends GridLayoutManager and builds a span lookup that sizes each position from the model the
 * adapter's model manager holds there. It also computes a centering offset for items narrower than
 * the hosting RecyclerView and keeps rechecking the last position after layout. onLayoutChildren
 * marks the manager as laid out. checkLastItemSpan sets needsSpanUpdate, and each
 * onLayoutCompleted then either repeats the call on the last position or clears the flag and runs
 * the check again.
 */
package com.velberen.modular.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class FlexibleGridLayoutManager extends GridLayoutManager
                                       implements LayoutManager$Flexible {
    /**
     * Maps a position to itself, so with this default the column tested in checkLastItemSpan
     * equals the last position.
     */
    private static final PositionCalculator identityPositionCalculator =
            (position) -> position;
    private PositionCalculator positionCalculator = identityPositionCalculator;

    /**
     * Source of models for the span lookup; while it is null, every position gets span 1.
     */
    private RecyclerModelAdapter adapter;

    private final SpanSizeLookup spanSizeLookup;
    private WeakReference<Object> viewRef;
    private boolean hasLaidOut;
    private int spanCountHint;

    /**
     * -1 means no item width is known; the centering offset is computed only while this is
     * positive.
     */
    private int itemWidth = -1;
    /**
     * 0 means not yet computed, so MediaBrowserCompatApi23ItemCallback retries on each call until
     * it stores a non-zero value.
     */
    private int itemOffset;

    private boolean needsSpanUpdate;
    private boolean offsetValid = true;

    public FlexibleGridLayoutManager(Context context,
                                     AttributeSet attrs,
                                     int defStyleAttr,
                                     int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        spanSizeLookup = new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Without an adapter or a model manager there is no model to ask, so each position
                // takes a single span.
                if (adapter == null) {
                    return 1;
                }

                RecyclerModel.ModelManager manager = adapter.getModelManager();
                if (manager == null) {
                    return 1;
                }

                RecyclerModel model = manager.getModel(position);

                // Only a SpannableRecyclerModel can take more than one span; other models, and a
                // null model, fall through to 1.
                if (model instanceof SpannableRecyclerModel) {
                    SpannableRecyclerModel spanModel = (SpannableRecyclerModel) model;
                    // A partial-span model supplies its own span count, while a full-span model
                    // takes the value returned by ICustomTabsCallback().
                    if (!spanModel.isFullSpan()) {
                        FlexibleGridLayoutManager.this.ICustomTabsCallback();
                        return spanModel.getSpanCount();
                    }
                    else {
                        return FlexibleGridLayoutManager.this.ICustomTabsCallback();
                    }
                }
                return 1;
            }
        };
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler,
                                 RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);

        // Runs after the superclass lays out children, so hasLaidOut is set only once a layout
        // pass has returned normally.
        markLaidOut();
    }

    // Centers items narrower than the parent by returning half of the leftover width.
    @Override
    public final int MediaBrowserCompatApi23ItemCallback() {
        // Example: with itemWidth 300 and a measured parent width of 1080, the offset becomes
        // round(780 / 2F) = 390. A parent no wider than itemWidth leaves it at 0.
        if (itemWidth > 0 && itemOffset == 0) {
            View firstView =
                    ICustomTabsServiceStub(ICustomTabsServiceStub());

            if (firstView != null) {
                ViewParent parent = firstView.getParent();
                // Only a RecyclerView parent supplies the width; any other parent leaves the
                // offset uncomputed for this call.
                if (parent instanceof RecyclerView) {
                    int width = ((RecyclerView) parent).getMeasuredWidth();
                    if (width > itemWidth) {
                        itemOffset = Math.round((width - itemWidth) / 2F);
                        offsetValid = true;
                    }
                }
            }
        }

        return itemOffset;
    }

    @Override
    public final int MediaBrowserCompatApi23ItemCallbackProxy() {
        // Delegates so that both entry points share the one cached offset.
        return MediaBrowserCompatApi23ItemCallback();
    }

    private void checkLastItemSpan() {
        int lastPos = lastPosition();
        // Needs at least three items, since a last position of 0 or 1, or -1 for none, skips the
        // check.
        if (lastPos > 1) {
            int lastCol = positionCalculator.calculatePosition(lastPos);
            // Example: with the identity calculator and lastPos 9, the flag is set only when
            // ICustomTabsCallbackStubProxy() returns 8. Setting the flag makes onLayoutCompleted
            // keep acting on the last position.
            if (lastCol > 0 && ICustomTabsCallbackStubProxy() == (lastCol - 1)) {
                needsSpanUpdate = true;
                CoroutineDebuggingKt(lastPos);
            }
        }
    }

    @Override
    public final void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);

        // While the flag is set, each completed layout either repeats the call on the last
        // position, when state.CoroutineDebuggingKt() is positive, or clears the flag and reruns
        // the check, which may set it again.
        if (needsSpanUpdate) {
            if (state.CoroutineDebuggingKt() > 0) {
                CoroutineDebuggingKt(lastPosition());
            }
            else {
                needsSpanUpdate = false;
                checkLastItemSpan();
            }
        }
    }

    private int lastPosition() {
        // One less than MediaBrowserCompatSearchCallback(); a value of 0 there gives -1, which the
        // lastPos > 1 test rejects.
        return MediaBrowserCompatSearchCallback() - 1;
    }

    private void markLaidOut() {
        if (!hasLaidOut) {
            hasLaidOut = true;
        }
    }
}
