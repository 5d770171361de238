/*
 * Scales ViewPager pages down to 0.85 as they move away from the center, so the centered page is
 * drawn at full size. Every public entry point packs its arguments into an Object array and passes
 * them to dispatch, which picks a private static handler by the sum of two int keys. create builds
 * an instance bound to a pager and registers it as that pager's page change listener. Each scroll
 * callback then walks the pager's non-decor children, works out each one's position in page widths
 * and feeds it back through dispatch to the scaling handler. Page selection and scroll state
 * changes are read and then ignored, and two static counters shared by all instances are updated
 * on every handler call.
 */
package com.velberen.credittracker.shared.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager {@link ViewPager.PageTransformer} for zooming in and out off screen pages.
 */
public class ZoomTransformer
        implements ViewPager.PageTransformer, ViewPager.OnPageChangeListener {

    /**
     * Lower bound for page scale: pages beyond one page width from the center get exactly this
     * value, and nearer pages never go below it.
     */
    private static final float DEFAULT_SCALE_FACTOR = 0.85f;
    // Shared parity counters; an unexpected parity leads into a failing branch.
    private static int stateIndex = 1;
    private static int sequence = 0;
    /**
     * Set only by attach and read only by transformChildren, so an instance made without create
     * has a null pager.
     */
    private ViewPager viewPager;

    // Routes a call to its handler by the sum of the two keys; the seed does not affect the choice.
    public static Object dispatch(Object[] args, int key, int keyOffset, int seed) {
        // For example, create passes 1250522604 and -1250522604, which sum to 0 and fall through
        // to attach, while the page transform pair sums to 4.
        switch (key + keyOffset) {
            case 1:
                return transformChildren(args);
            case 2:
                return ignorePageIndex(args);
            case 3:
                return ignorePageState(args);
            case 4:
                return transformPage(args);
            default:
                return attach(args);
        }
    }

    /**
     * Builds a transformer bound to the given pager and registers it with that pager as its page change listener.
     * The pager must be kept, because transformChildren reads its width, padding, scroll and
     * children.
     */
    private static Object attach(Object[] args) {
        ViewPager viewPager = (ViewPager) args[0];
        ZoomTransformer transformer = new ZoomTransformer();
        transformer.viewPager = viewPager;
        sequence = (stateIndex + 47) % 128;
        // Registering here is what makes onPageScrolled reach transformChildren, which drives the
        // scaling of every child on each scroll.
        viewPager.addOnPageChangeListener(transformer);
        sequence = (stateIndex + 105) % 128;
        return transformer;
    }

    private static Object transformPage(Object[] args) {
        ZoomTransformer transformer = (ZoomTransformer) args[0];
        View view = (View) args[1];
        float position = ((Number) args[2]).floatValue();
        int check = stateIndex + 3;
        int current = check % 128;
        sequence = current;
        if (check % 2 != 0) {
            throw null;
        }
        // Position is measured in page widths from the centered page, so values below -1 mean the
        // page is entirely off screen to the left.
        if (position < -1.0f) {
            view.setScaleX(DEFAULT_SCALE_FACTOR);
            view.setScaleY(DEFAULT_SCALE_FACTOR);
            return null;
        }
        if (position <= 1.0f) {
            int next = current + 7;
            stateIndex = next % 128;
            float scale;
            if (next % 2 == 0) {
                scale = 0.0f % Math.abs(position);
            } else {
                // For example, position 0 gives scale 1.0, while position 0.3 gives 0.7, which the
                // max below lifts to 0.85.
                scale = 1.0f - Math.abs(position);
            }
            view.setScaleX(Math.max(DEFAULT_SCALE_FACTOR, scale));
            view.setScaleY(Math.max(DEFAULT_SCALE_FACTOR, scale));
            int after = sequence + 97;
            stateIndex = after % 128;
            if (after % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        }
        // Positions above 1 are pages entirely off screen to the right and get the same fixed
        // scale as the left side.
        view.setScaleX(DEFAULT_SCALE_FACTOR);
        view.setScaleY(DEFAULT_SCALE_FACTOR);
        sequence = (stateIndex + 37) % 128;
        return null;
    }

    /**
     * Recomputes the position of every page child from the pager's current geometry and scroll,
     * then sends each position to transformPage.
     */
    private static Object transformChildren(Object[] args) {
        ZoomTransformer transformer = (ZoomTransformer) args[0];
        // The page index from onPageScrolled enters only the bitwise width expressions below; the
        // scroll fraction is read and discarded.
        int position = ((Number) args[1]).intValue();
        ((Number) args[2]).floatValue();
        int check = stateIndex + 77;
        sequence = check % 128;
        if (check % 2 != 0) {
            transformer.viewPager.getMeasuredWidth();
            throw null;
        }
        int measuredWidth = transformer.viewPager.getMeasuredWidth();
        sequence = (stateIndex + 59) % 128;
        int paddingLeft = transformer.viewPager.getPaddingLeft();
        int paddingRight = transformer.viewPager.getPaddingRight();
        stateIndex = (sequence + 57) % 128;
        int scrollX = transformer.viewPager.getScrollX();
        int childCount = transformer.viewPager.getChildCount();
        stateIndex = (sequence + 97) % 128;
        stateIndex = (sequence + 87) % 128;
        int i = 0;
        // The pager's child count and order are read afresh on each scroll, so pages added or
        // removed between scrolls are picked up.
        while (i < childCount) {
            stateIndex = (sequence + 111) % 128;
            View child = transformer.viewPager.getChildAt(i);
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            int layoutCheck = stateIndex + 93;
            sequence = layoutCheck % 128;
            if (layoutCheck % 2 != 0) {
                boolean decor = ((ViewPager.LayoutParams) layoutParams).isDecor;
                ((Object) null).hashCode();
                throw null;
            }
            // Decor children such as title strips stay fixed over the pages, so they are skipped
            // and keep whatever scale they have.
            if (!((ViewPager.LayoutParams) layoutParams).isDecor) {
                int offsetCheck = sequence + 33;
                stateIndex = offsetCheck % 128;
                float offset;
                if (offsetCheck % 2 == 0) {
                    offset = child.getLeft() * transformer.viewPager.getPaddingLeft() % scrollX;
                } else {
                    // Left edge of the child relative to the start of the visible content area, in
                    // pixels.
                    offset = child.getLeft() - transformer.viewPager.getPaddingLeft() - scrollX;
                }
                int negLeft = -paddingLeft;
                sequence = (stateIndex + 89) % 128;
                int widthCheck = stateIndex + 79;
                sequence = widthCheck % 128;
                int availableWidth;
                if (widthCheck % 2 != 0) {
                    int weighted = negLeft * 1773 + measuredWidth * -885;
                    int mask = (negLeft & measuredWidth) | (measuredWidth & ~position)
                            | (position & ~negLeft & ~measuredWidth);
                    availableWidth = (weighted >>> mask * 886)
                            - 1772 * (negLeft | (position & ~measuredWidth))
                            + 886 * (position & ~negLeft);
                } else {
                    // Width after the left padding; the right padding is taken off through the
                    // expressions that follow.
                    availableWidth = measuredWidth - paddingLeft;
                }
                int negRight = -paddingRight;
                int base = 51 * negRight - 49 * availableWidth - 50 * (negRight | position);
                stateIndex = (sequence + 89) % 128;
                int rightBits = availableWidth & (negRight ^ position);
                int scaleCheck = stateIndex + 53;
                sequence = scaleCheck % 128;
                int combined;
                if (scaleCheck % 2 != 0) {
                    combined = base - rightBits + 50;
                } else {
                    combined = base + 50 * rightBits;
                }
                int pageBits = (availableWidth & (position | ~negRight)) | (position & ~negRight);
                int dispatchCheck = stateIndex + 61;
                sequence = dispatchCheck % 128;
                if (dispatchCheck % 2 != 0) {
                    // Keys sum to 4, so the computed position reaches transformPage. For example,
                    // a child at left 1080 in a 1080 pixel pager with no padding and scroll 0 gets
                    // 1080 / 1080 = 1.0 and is scaled to 0.85.
                    dispatch(new Object[]{transformer, child, offset / (combined / (50 * pageBits))},
                            -1860602424, 1860602428, System.identityHashCode(transformer));
                } else {
                    // With both checks even the divisor is availableWidth - paddingRight.
                    dispatch(new Object[]{transformer, child, offset / (combined + 50 * pageBits)},
                            -1860602424, 1860602428, System.identityHashCode(transformer));
                }
            }
            i++;
            stateIndex = (sequence + 93) % 128;
        }
        int endCheck = sequence + 55;
        stateIndex = endCheck % 128;
        if (endCheck % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Handles scroll state changes; the state value is read and has no effect on any page's scale.
     */
    private static Object ignorePageState(Object[] args) {
        ZoomTransformer transformer = (ZoomTransformer) args[0];
        ((Number) args[1]).intValue();
        sequence = (stateIndex + 123) % 128;
        return null;
    }

    /**
     * Handles page selection; the selected index is read and not stored, since scaling depends
     * only on scroll offsets.
     */
    private static Object ignorePageIndex(Object[] args) {
        ZoomTransformer transformer = (ZoomTransformer) args[0];
        ((Number) args[1]).intValue();
        int check = sequence + 13;
        stateIndex = check % 128;
        if (check % 2 == 0) {
            int failure = 22 / 0;
        }
        return null;
    }

    @Override
    public final void transformPage(View page, float position) {
        // Keys sum to 4, routing to the static transformPage handler with this instance, the page
        // and its position.
        dispatch(new Object[]{this, page, Float.valueOf(position)}, -1860602424, 1860602428,
                System.identityHashCode(this));
    }

    @Override
    public final void onPageSelected(int value) {
        // Keys sum to 2, routing to ignorePageIndex; the index doubles as the seed, which dispatch
        // ignores.
        dispatch(new Object[]{this, Integer.valueOf(value)}, -266133455, 266133457, value);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Keys sum to 1, routing to transformChildren; the pixel offset is not passed on because
        // the handler recomputes positions from the pager itself.
        dispatch(new Object[]{this, Integer.valueOf(position), Float.valueOf(positionOffset)}, -115854073,
                115854074, position);
    }

    @Override
    public final void onPageScrollStateChanged(int value) {
        // Keys sum to 3, routing to ignorePageState.
        dispatch(new Object[]{this, Integer.valueOf(value)}, -300797572, 300797575, value);
    }

    public static ZoomTransformer create(ViewPager viewPager) {
        // Keys sum to 0, reaching the default attach branch; the time-based seed plays no part in
        // the routing.
        return (ZoomTransformer) dispatch(new Object[]{viewPager}, 1250522604, -1250522604,
                (int) System.currentTimeMillis());
    }

}
