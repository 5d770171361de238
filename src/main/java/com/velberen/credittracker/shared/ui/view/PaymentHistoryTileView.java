/*
 * Draws a payment-history tile, a text view with a rounded, transparent-filled outline whose
 * stroke and text color follow a PaymentHistoryTileType. setTileView stores the type, picks the
 * color, and sets the text and accessibility label. It must run before highlight or resetStyle,
 * which switch on the stored type and throw on a null one. highlight swaps in a per-type drawable,
 * and resetStyle reinstalls the shared outline built in the constructor. The public getters and
 * both style methods go through the static dispatch, which picks a private helper from its first
 * two integers and receives the view in the first array slot.
 */
package com.velberen.credittracker.shared.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.shared.PaymentHistoryTileType;
import com.velberen.credittracker.shared.util.CTTextUtils;

public class PaymentHistoryTileView extends AppCompatTextView {
    /**
     * Set true by applyHighlight and false by applyDefaultStyle; nothing else writes it.
     */
    private boolean mHighlighted;
    /**
     * Built once in the constructor and reused: setTileView recolors its stroke, and resetStyle
     * reinstalls it after highlight has replaced the background.
     */
    private GradientDrawable mBackground;
    private float mStrokeWidth;
    /**
     * Starts as R.color.read and is replaced by setTileView, which also applies it to the stroke
     * and the text.
     */
    private int color;
    /**
     * Null until setTileView runs.
     */
    private PaymentHistoryTileType mType;
    private String mTitle;
    private String mDescription;
    private String mDateReported;

    public PaymentHistoryTileView(Context context) {
        this(context, null);
    }

    public PaymentHistoryTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        color = ContextCompat.getColor(getContext(), R.color.read);
        // Both constructors build mBackground and set the starting stroke color here.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CoroutineDebuggingKt);
        float mCornerRadius;
        try {
            // When the attribute is not set, the defaults are 3 pixels for the corner radius and 2
            // pixels for the stroke width.
            mCornerRadius = a.getDimension(R.styleable.ICustomTabsCallbackStub, 3.0f);
            this.mStrokeWidth = a.getDimension(R.styleable.ArtificialStackFrames, 2.0f);
            invalidate();
            requestLayout();
        } finally {
            // Recycled in finally, so the TypedArray is returned even if a read throws.
            a.recycle();
        }
        mBackground = new GradientDrawable();
        // A transparent fill, so only the stroke outline shows.
        mBackground.setColor(Color.TRANSPARENT);
        mBackground.setShape(GradientDrawable.RECTANGLE);
        mBackground.setCornerRadius(mCornerRadius);
        // The width is truncated to whole pixels, so 2.7 becomes 2.
        mBackground.setStroke((int) this.mStrokeWidth, color);
        setBackground(mBackground);
        setTextColor(ContextCompat.getColor(getContext(), R.color.read));
        setIncludeFontPadding(false);
    }

    public final boolean isHighlighted() {
        // -2125415791 and 2125415793 add to 2, which selects readHighlighted.
        return ((Boolean) dispatch(new Object[]{this}, -2125415791, 2125415793, System.identityHashCode(this))).booleanValue();
    }

    public final String getDescription() {
        // 932658465 and -932658462 add to 3, which selects readDescription.
        return (String) dispatch(new Object[]{this}, 932658465, -932658462, System.identityHashCode(this));
    }

    public final int getColor() {
        // 2044955305 and -2044955300 add to 5, which selects readColor.
        return ((Integer) dispatch(new Object[]{this}, 2044955305, -2044955300, System.identityHashCode(this))).intValue();
    }

    public final String getTitle() {
        // -52494302 and 52494308 add to 6, which selects readTitle.
        return (String) dispatch(new Object[]{this}, -52494302, 52494308, System.identityHashCode(this));
    }

    public final String getDateReported() {
        // -170602777 and 170602778 add to 1, which selects readDateReported.
        return (String) dispatch(new Object[]{this}, -170602777, 170602778, System.identityHashCode(this));
    }

    public final void highlight() {
        // -1214800069 and 1214800073 add to 4, which selects applyHighlight.
        dispatch(new Object[]{this}, -1214800069, 1214800073, System.identityHashCode(this));
    }

    public final void resetStyle() {
        // The pair adds to 0, which matches no case, so the default branch runs applyDefaultStyle.
        dispatch(new Object[]{this}, 1326611864, -1326611864, System.identityHashCode(this));
    }

    // The selector evaluates to i + i2; the third argument does not change it.
    public static Object dispatch(Object[] objArr, int i, int i2, int p) {
        Object obj;
        // Any sum outside 1 to 6 falls to the default and resets the style rather than failing.
        switch (i * 866 + i2 * -864 + (~(~i | ~p) | ~i2) * -865 + ~(p | i) * 865 + (~(i | ~p) | ~(~i2 | ~p)) * 865) {
            case 1:
                obj = readDateReported(objArr);
                break;
            case 2:
                obj = readHighlighted(objArr);
                break;
            case 3:
                obj = readDescription(objArr);
                break;
            case 4:
                obj = applyHighlight(objArr);
                break;
            case 5:
                obj = readColor(objArr);
                break;
            case 6:
                obj = readTitle(objArr);
                break;
            default:
                obj = applyDefaultStyle(objArr);
                break;
        }
        return obj;
    }

    private static Object readTitle(Object[] objArr) {
        // Each helper casts objArr[0] to PaymentHistoryTileView, so any other element type throws
        // ClassCastException.
        return ((PaymentHistoryTileView) objArr[0]).mTitle;
    }

    /**
     * Only stores the title; the visible text is set by setTileView.
     */
    public void setTitle(String str) {
        this.mTitle = str;
    }

    private static Object readDescription(Object[] objArr) {
        String str = ((PaymentHistoryTileView) objArr[0]).mDescription;
        return str;
    }

    public void setDescription(String str) {
        this.mDescription = str;
    }

    private static Object readDateReported(Object[] objArr) {
        String str = ((PaymentHistoryTileView) objArr[0]).mDateReported;
        return str;
    }

    public void setDateReported(String str) {
        this.mDateReported = str;
    }

    private static Object readHighlighted(Object[] objArr) {
        // Boxed because dispatch returns Object; isHighlighted unboxes it.
        return Boolean.valueOf(((PaymentHistoryTileView) objArr[0]).mHighlighted);
    }

    private static Object readColor(Object[] objArr) {
        int i4 = ((PaymentHistoryTileView) objArr[0]).color;
        return Integer.valueOf(i4);
    }

    private static Object applyHighlight(Object[] objArr) {
        int i;
        ((PaymentHistoryTileView) objArr[0]).mHighlighted = true;
        // Switching on a null mType throws NullPointerException, so setTileView must have run
        // first.
        PaymentHistoryTileType paymentHistoryTileType = ((PaymentHistoryTileView) objArr[0]).mType;
        switch (paymentHistoryTileType) {
            case POSITIVE:
                i = 1;
                break;
            case NEGATIVE:
                i = 2;
                break;
            default:
                i = 0;
                break;
        }
        // POSITIVE and NEGATIVE each get their own highlight drawable but the same text color; any
        // other type keeps its current look, with only the flag set.
        if (i != 1) {
            if (i == 2) {
                ((PaymentHistoryTileView) objArr[0]).setBackground(ContextCompat.getDrawable(((PaymentHistoryTileView) objArr[0]).getContext(), R.drawable.ResultReceiverMyRunnable));
                ((PaymentHistoryTileView) objArr[0]).setTextColor(ContextCompat.getColor(((PaymentHistoryTileView) objArr[0]).getContext(), R.color.MediaBrowserCompat));
            }
        } else {
            ((PaymentHistoryTileView) objArr[0]).setBackground(ContextCompat.getDrawable(((PaymentHistoryTileView) objArr[0]).getContext(), R.drawable.read));
            ((PaymentHistoryTileView) objArr[0]).setTextColor(ContextCompat.getColor(((PaymentHistoryTileView) objArr[0]).getContext(), R.color.MediaBrowserCompat));
        }
        // Returns null because there is no result to pass back through dispatch.
        return null;
    }

    private static Object applyDefaultStyle(Object[] objArr) {
        ((PaymentHistoryTileView) objArr[0]).mHighlighted = false;
        PaymentHistoryTileType paymentHistoryTileType = ((PaymentHistoryTileView) objArr[0]).mType;
        int i5;
        switch (paymentHistoryTileType) {
            case POSITIVE:
                i5 = 1;
                break;
            case NEGATIVE:
                i5 = 2;
                break;
            default:
                i5 = 0;
                break;
        }
        // Reinstalls the shared outline, whose stroke color setTileView chose, with a text color
        // from a different resource than the stroke; other types keep whatever style they already
        // have.
        if (i5 == 1) {
            ((PaymentHistoryTileView) objArr[0]).setTextColor(ContextCompat.getColor(((PaymentHistoryTileView) objArr[0]).getContext(), R.color.MediaBrowserCompatItemReceiver));
            ((PaymentHistoryTileView) objArr[0]).setBackground(((PaymentHistoryTileView) objArr[0]).mBackground);
        } else if (i5 == 2) {
            ((PaymentHistoryTileView) objArr[0]).setTextColor(ContextCompat.getColor(((PaymentHistoryTileView) objArr[0]).getContext(), R.color.MediaBrowserCompatApi23ItemCallbackProxy));
            ((PaymentHistoryTileView) objArr[0]).setBackground(((PaymentHistoryTileView) objArr[0]).mBackground);
        }
        return null;
    }

    public void setTileView(String str, String str2, PaymentHistoryTileType paymentHistoryTileType) {
        // A null type throws NullPointerException at the switch below, after mType has already
        // been stored.
        this.mType = paymentHistoryTileType;
        int i7;
        switch (paymentHistoryTileType) {
            case POSITIVE:
                i7 = 1;
                break;
            case NEGATIVE:
                i7 = 2;
                break;
            default:
                i7 = 0;
                break;
        }
        // For example, NEGATIVE maps to 2, so color comes from
        // R.color.MediaBrowserCompatItemCallbackStubApi23. Types other than POSITIVE and NEGATIVE
        // use R.color.write.
        if (i7 != 1) {
            if (i7 == 2) {
                this.color = ContextCompat.getColor(getContext(), R.color.MediaBrowserCompatItemCallbackStubApi23);
            } else {
                this.color = ContextCompat.getColor(getContext(), R.color.write);
            }
        } else {
            this.color = ContextCompat.getColor(getContext(), R.color.read);
        }
        // Recolors the shared drawable in place, so the outline that resetStyle later restores
        // carries this type's color.
        this.mBackground.setStroke((int) this.mStrokeWidth, this.color);
        // A null title leaves the current text in place.
        if (str != null) {
            System.identityHashCode(this);
            System.identityHashCode(this);
            setText(str);
        }
        if (!(CTTextUtils.equalsIgnoreTrim(str2, ""))) {
            setContentDescription(str2);
        } else {
            // No description given: hide the tile from accessibility services.
            setImportantForAccessibility(2);
        }
        // The text takes the same color as the stroke, and the shared outline replaces any
        // highlight drawable set earlier.
        setTextColor(this.color);
        setBackground(this.mBackground);
    }
}
