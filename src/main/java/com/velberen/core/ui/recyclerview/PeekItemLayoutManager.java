package com.velberen.core.ui.recyclerview;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays out items sized from the layout_width, layout_height and layout_margin defined on each
 * item, so that when more items exist than fit across the screen the next item peeks in.
 */
public class PeekItemLayoutManager extends LinearLayoutManager {

    private float density = 1.0f;
    private int screenWidth;
    private int orientation;

    public PeekItemLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initDisplayMetrics(context);
    }

    private void initDisplayMetrics(Context context) {
        Resources resources = context.getResources();
        // With no resources, density stays 1.0 and screenWidth 0, so generateLayoutParams gives
        // items no width.
        if (resources == null) {
            return;
        }
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // used to convert dp to px
        density = displayMetrics.density;
        // used to pick the default item width
        orientation = resources.getConfiguration().orientation;
        // used to determine the size according to screen size
        screenWidth = resources.getDisplayMetrics().widthPixels;
    }

    @Override
    public final RecyclerView.LayoutParams generateLayoutParams(Context context, AttributeSet attrs) {
        if (context == null || attrs == null) {
            return super.generateLayoutParams(context, attrs);
        }

        // space left for the next item to peek in
        int CAP_SPACE = (int) (20 * density);
        // A match_parent or wrap_content width reads as -1 or -2 and a missing one as 0; these
        // keep the default layout params.
        int layoutWidth = readLayoutDimension(context, attrs, new int[]{android.R.attr.layout_width});
        int layoutHeight = readLayoutDimension(context, attrs, new int[]{android.R.attr.layout_height});
        int layoutMargin = readLayoutDimension(context, attrs, new int[]{android.R.attr.layout_margin});
        if (layoutWidth <= 0) {
            return super.generateLayoutParams(context, attrs);
        }
        // an item wider than the screen still counts as one fitting item
        int fitCount = Math.max(1, screenWidth / layoutWidth);

        // the item margin shared out over the number of items that fit on screen
        final int itemCount = getItemCount();
        // Integer division: screenWidth 1080, layoutWidth 300 fits 3 items, so margin 30 gives a
        // fraction of 10.
        int marginFraction = layoutMargin / fitCount;
        int newWidth;

        if (orientation == Configuration.ORIENTATION_PORTRAIT) newWidth = screenWidth / 2;
        else newWidth = screenWidth / 3;

        // A single item keeps the orientation default: half the screen in portrait, a third
        // otherwise.
        if (getItemCount() > 1) {
            if (fitCount >= itemCount) {
                // When every item fits, width is capped at screen / fitting count, e.g. min(1080 /
                // 3 = 360, 540) = 360.
                newWidth = Math.min(screenWidth / fitCount, newWidth);
            } else {
                // Otherwise 20dp plus one margin is held back; at density 3, (1080 - (60 + 30)) /
                // 3 = 330, so the next item peeks in.
                newWidth = (screenWidth - (CAP_SPACE + layoutMargin)) / fitCount;
            }
        }
        // the calculated width is then reduced by the margins
        newWidth = Math.max(0, newWidth - (marginFraction + layoutMargin));
        return new RecyclerView.LayoutParams(newWidth, layoutHeight);
    }

    private static int readLayoutDimension(
            Context context, AttributeSet attrs, int[] marginSet) {

        // read the first requested dimension, 0 if it is missing
        TypedArray marginAttrs = context.obtainStyledAttributes(attrs, marginSet);
        // Index 0 because the attribute array holds exactly one requested attribute.
        int value = marginAttrs.getLayoutDimension(0, 0);
        marginAttrs.recycle();
        return value;
    }

}
