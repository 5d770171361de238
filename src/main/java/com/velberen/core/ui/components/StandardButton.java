/*
 * An AppCompatButton that adds custom drawable states for active, primary and secondary, read from
 * XML attributes. Either secondary or primary is always present in its drawable state, with active
 * optionally added. When no font is given through attributes, it falls back to an asset typeface
 * and extra top padding. The flags are set after the superclass constructor has already built a
 * drawable state, so applyFontAndPadding ends with a refresh that makes them take effect.
 */
package com.velberen.core.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.velberen.core.ui.buttons.R;
import com.velberen.ui.utils.TextViewUtils;
import com.velberen.ui.utils.ViewHelper;

@Deprecated
public class StandardButton extends AppCompatButton {

    /**
     * Single-entry state sets merged into the drawable state when the matching flag is set.
     */
    private static final int[] ACTIVE_STATE_SET = {R.attr.active};
    private static final int[] PRIMARY_STATE_SET = {R.attr.primary};
    private static final int[] SECONDARY_STATE_SET = {R.attr.secondary};

    private boolean active;
    private boolean primary;
    private boolean secondary;

    public StandardButton(Context context) {
        super(context);
        // Without attributes, all flags stay false, so the button renders in the primary state.
        applyFontAndPadding(null);
    }

    public StandardButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        applyFontAndPadding(attrs);
    }

    public StandardButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        applyFontAndPadding(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {

            TypedArray a = null;
            try {
                a = getContext().obtainStyledAttributes(attrs, R.styleable.buttonAttrs);
                setActive(a.getBoolean(R.styleable.activeIndex, false));
                setPrimary(a.getBoolean(R.styleable.primaryIndex, false));
                setSecondary(a.getBoolean(R.styleable.secondaryIndex, false));
            } finally {
                if (a != null) {
                    a.recycle();
                }
            }
        }
    }

    private void applyFontAndPadding(AttributeSet attrs) {
        // The fallback applies only when there are no attributes or when
        // TextViewUtils.applyFontAttribute returns false, which happens when no font was set from
        // the style.
        if (attrs == null || !TextViewUtils.applyFontAttribute(this, attrs.getStyleAttribute(), R.styleable.buttonAttrs, R.styleable.fontFamilyIndex)) {
            TextViewUtils.setTypefaceFromAsset(this, "fonts/optimist_semibold.ttf");
            int topPadding = (int) ViewHelper.getDimension(R.dimen.buttonTopPadding, this.getContext());
            // The extra padding is added on top of the existing top padding rather than replacing
            // it.
            setPadding(getPaddingLeft(), getPaddingTop() + topPadding, getPaddingRight(), getPaddingBottom());
        }
        refreshDrawableState();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserves three extra slots, one per custom state, though at most two are merged: active
        // plus one of secondary or primary.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 3);

        if (active) {
            mergeDrawableStates(drawableState, ACTIVE_STATE_SET);
        }
        if (secondary) {
            mergeDrawableStates(drawableState, SECONDARY_STATE_SET);
        } else {
            // Without the secondary flag, the primary flag is forced on and the primary state is
            // always merged, whatever primary was set to.
            setPrimary(true);
            mergeDrawableStates(drawableState, PRIMARY_STATE_SET);
        }
        return drawableState;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public void setSecondary(boolean secondary) {
        this.secondary = secondary;
    }
}
