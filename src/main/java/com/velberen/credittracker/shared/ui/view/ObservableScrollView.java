package com.velberen.credittracker.shared.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {
    private static int flowState = 1;
    private static int flowCounter;

    private OnScrollChangedListener listener;

    public ObservableScrollView(final Context context) {
        super(context);
    }

    public ObservableScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sets the OnScrollChanged listener for this ObservableScrollView.
     *
     * @param onScrollChangedListener The listener to store.
     */
    public void setOnScrollChangedListener(final OnScrollChangedListener onScrollChangedListener) {
        int unused = 2 % 2;
        int current = flowCounter;
        int next = ((current | 0x5c) << 1) - (current ^ 0x5c) - 1;
        int nextState = next % 128;
        flowState = nextState;
        int parity = next % 2;
        listener = onScrollChangedListener;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        nextState += 109;
        flowCounter = nextState % 128;
        int afterParity = nextState % 2;
    }

    /**
     * Called by the view system when the scroll position has changed.
     *
     * @param x The new X location of the scroll position.
     * @param y The new Y location of the scroll position.
     * @param oldX The old X location of the scroll position.
     * @param oldY The old Y location of the scroll position.
     */
    @Override
    protected void onScrollChanged(final int x, final int y, final int oldX, final int oldY) {
        int unused = 2 % 2;
        int current = flowState;
        int next = (current ^ 0x75) + ((current & 0x75) << 1);
        flowCounter = next % 128;
        if (next % 2 != 0) {
            super.onScrollChanged(x, y, oldX, oldY);
            ((Object) null).hashCode();
            throw null;
        }
        super.onScrollChanged(x, y, oldX, oldY);
        int counter = flowCounter;
        int first = (counter ^ 0x13) + ((counter & 0x13) << 1);
        flowState = first % 128;
        int firstParity = first % 2;
        int common = counter & 0x3d;
        int second = ((counter | 0x3d) & ~common) + (common << 1);
        flowState = second % 128;
        if (second % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public interface OnScrollChangedListener {}
}
