/*
 * Extends LinearLayoutManager with a cached centering offset and a follow-up on the last position,
 * and has no span handling. onLayoutChildren marks the manager as laid out, and
 * MediaBrowserCompatApi23ItemCallback derives the offset from the width of the first view's
 * RecyclerView parent. checkLastItem sets needsUpdate, and each onLayoutCompleted then either
 * repeats the call on the last position or clears the flag and checks again.
 */
package com.velberen.modular.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class FlexibleLinearLayoutManager extends LinearLayoutManager
                                         implements LayoutManager$Flexible {
    private static final PositionCalculator identityPositionCalculator =
            (position) -> position;
    /**
     * Identity by default, so the tested column is the last position itself.
     */
    private PositionCalculator positionCalculator = identityPositionCalculator;
    private WeakReference<Object> viewRef;
    private boolean hasLaidOut;

    /**
     * -1 means no item width is known, which disables centering.
     */
    private int itemWidth = -1;
    /**
     * 0 means not yet computed, so every call retries until a non-zero offset is stored.
     */
    private int itemOffset;

    private boolean needsUpdate;

    public FlexibleLinearLayoutManager(Context context,
                                       AttributeSet attrs,
                                       int defStyleAttr,
                                       int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler,
                                 RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        markLaidOut();
    }

    // Centers items narrower than the parent by returning half of the leftover width.
    @Override
    public final int MediaBrowserCompatApi23ItemCallback() {
        if (itemWidth > 0 && itemOffset == 0) {
            // The view returned for index 0 is used only to reach its parent RecyclerView; a null
            // view leaves the offset at 0 for this call.
            View firstView = ICustomTabsServiceStub(0);
            if (firstView != null) {
                ViewParent parent = firstView.getParent();
                if (parent instanceof RecyclerView) {
                    int width = ((RecyclerView) parent).getMeasuredWidth();
                    // Example: a parent width of 720 and an itemWidth of 400 give round(320 / 2F)
                    // = 160; equal or narrower parents give no offset.
                    if (width > itemWidth) {
                        itemOffset = Math.round((width - itemWidth) / 2F);
                    }
                }
            }
        }
        return itemOffset;
    }

    @Override
    public final int MediaBrowserCompatApi23ItemCallbackProxy() {
        return MediaBrowserCompatApi23ItemCallback();
    }

    private void checkLastItem() {
        int lastPos = lastPosition();
        // Lists with fewer than three items are never checked.
        if (lastPos > 1) {
            int lastCol = positionCalculator.calculatePosition(lastPos);
            // With the identity calculator and lastPos 5, this matches only when
            // ICustomTabsCallbackStubProxy() returns 4.
            if (lastCol > 0 && ICustomTabsCallbackStubProxy() == (lastCol - 1)) {
                needsUpdate = true;
                CoroutineDebuggingKt(lastPos);
            }
        }
    }

    @Override
    public final void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);

        // While needsUpdate is set, each completed layout either repeats the call on the last
        // position or clears the flag and reruns the check.
        if (needsUpdate) {
            if (state.CoroutineDebuggingKt() > 0) {
                CoroutineDebuggingKt(lastPosition());
            }
            else {
                needsUpdate = false;
                checkLastItem();
            }
        }
    }

    private int lastPosition() {
        // A value of 0 from MediaBrowserCompatSearchCallback() gives -1, which checkLastItem
        // rejects.
        return MediaBrowserCompatSearchCallback() - 1;
    }

    private void markLaidOut() {
        if (!hasLaidOut) {
            hasLaidOut = true;
        }
    }
}
