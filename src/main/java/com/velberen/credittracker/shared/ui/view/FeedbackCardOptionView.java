/*
 * Renders one selectable feedback option as a styled single-line text chip. Both constructors
 * apply the same default styling through dispatch, which ignores its integer arguments and hands
 * the view to applyDefaultStyle. Binding an option then copies its title into the text and, when
 * one is present, its accessibility label into the content description. Styling is therefore fixed
 * at construction, and only the content changes on each bind.
 */
package com.velberen.credittracker.shared.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import com.velberen.credittracker.R;

public class FeedbackCardOptionView<I extends FeedbackOption> extends AppCompatTextView implements Selectable<I> {
    private static int primaryCounter = 0;
    private static int secondaryCounter = 1;

    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        return applyDefaultStyle(args);
    }

    /**
     * Untyped entry point: the item is cast to FeedbackOption, then passed to the typed overload.
     * Any other object fails there with a ClassCastException, because the further cast to the type
     * parameter is unchecked.
     */
    public void setFlowItem(Object item) {
        int i = 2 % 2;
        int i1 = primaryCounter;
        int i2 = i1 & 109;
        int i3 = ((i1 | 109) & ~i2) + (i2 << 1);
        secondaryCounter = i3 % 128;
        int i4 = i3 % 2;
        setFlowItem((I) (FeedbackOption) item);
        int i5 = primaryCounter;
        int i6 = i5 & 115;
        int i7 = ((i5 | 115) & ~i6) + (i6 << 1);
        secondaryCounter = i7 % 128;
        int i8 = i7 % 2;
    }

    public FeedbackCardOptionView(Context context) {
        super(context);
        dispatch(new Object[]{this}, 2035369092, -2035369092, System.identityHashCode(this));
    }

    public FeedbackCardOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dispatch(new Object[]{this}, 2035369092, -2035369092, System.identityHashCode(this));
    }

    /**
     * Expects args[0] to be the view being styled, and returns null whenever it completes.
     */
    private static Object applyDefaultStyle(Object[] args) {
        FeedbackCardOptionView feedbackCardOptionView = (FeedbackCardOptionView) args[0];
        int i = 2 % 2;
        int i1 = primaryCounter;
        int i2 = ((i1 | 76) << 1) - (i1 ^ 76) - 1;
        secondaryCounter = i2 % 128;
        int i3 = i2 % 2;
        // Single line plus no font padding keeps each chip a compact row. The text appearance is
        // applied before the explicit color, so the color resource overrides any color the style
        // sets.
        feedbackCardOptionView.setSingleLine(true);
        feedbackCardOptionView.setIncludeFontPadding(false);
        int textAppearance = R.style.FeedbackOptionText;
        int i5 = primaryCounter;
        int i6 = (i5 & 38) + (i5 | 38) - 1;
        secondaryCounter = i6 % 128;
        int i7 = i6 % 2;
        TextViewCompat.setTextAppearance(feedbackCardOptionView, textAppearance);
        int textColor = feedbackCardOptionView.getResources().getColor(R.color.feedback_option_text);
        int i8 = secondaryCounter;
        int i9 = ((i8 ^ 3 | i8 & 3) << 1) - (~i8 & 3 | i8 & ~3);
        primaryCounter = i9 % 128;
        int i10 = i9 % 2;
        feedbackCardOptionView.setTextColor(textColor);
        feedbackCardOptionView.setBackgroundResource(R.drawable.feedback_option_background);
        Resources resources = feedbackCardOptionView.getResources();
        int i11 = primaryCounter;
        int i12 = (i11 ^ 113) + ((i11 & 113) << 1);
        secondaryCounter = i12 % 128;
        if (i12 % 2 == 0) {
            resources.getDimensionPixelSize(R.dimen.feedback_option_padding_vertical);
            feedbackCardOptionView.getResources();
            int horizontalPaddingId = R.dimen.feedback_option_padding_horizontal;
            throw null;
        }
        // Vertical padding goes on top and bottom, horizontal padding on left and right; for
        // example, 8px vertical and 16px horizontal give setPadding(16, 8, 16, 8).
        int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.feedback_option_padding_vertical);
        int dimensionPixelSize2 = feedbackCardOptionView.getResources().getDimensionPixelSize(R.dimen.feedback_option_padding_horizontal);
        int dimensionPixelSize3 = feedbackCardOptionView.getResources().getDimensionPixelSize(R.dimen.feedback_option_margin);
        feedbackCardOptionView.setPadding(dimensionPixelSize2, dimensionPixelSize, dimensionPixelSize2, dimensionPixelSize);
        // Both -2 values are WRAP_CONTENT, so the chip sizes to its text, and the one margin
        // resource is applied on all four sides.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        int i13 = primaryCounter + 125;
        secondaryCounter = i13 % 128;
        int i14 = i13 % 2;
        layoutParams.setMargins(dimensionPixelSize3, dimensionPixelSize3, dimensionPixelSize3, dimensionPixelSize3);
        feedbackCardOptionView.setLayoutParams(layoutParams);
        int i15 = primaryCounter;
        int i16 = ((i15 | 88) << 1) - (i15 ^ 88) - 1;
        secondaryCounter = i16 % 128;
        if (i16 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * The label is written only when it is non-empty, so binding an option without one leaves any
     * earlier content description in place. The title is set afterwards regardless.
     * TextUtils.isEmpty treats both null and a zero-length string as empty.
     */
    public void setFlowItem(I option) {
        int i = 2 % 2;
        int i1 = secondaryCounter;
        int i2 = ((i1 | 107) << 1) - (i1 ^ 107);
        primaryCounter = i2 % 128;
        if (i2 % 2 != 0) {
            TextUtils.isEmpty(option.getAccessibilityLabel());
            throw null;
        }
        // XOR with true negates the emptiness check.
        if (TextUtils.isEmpty(option.getAccessibilityLabel()) ^ true) {
            int i3 = secondaryCounter + 67;
            primaryCounter = i3 % 128;
            if (i3 % 2 != 0) {
                setContentDescription(option.getAccessibilityLabel());
                throw null;
            }
            setContentDescription(option.getAccessibilityLabel());
        }
        setText(option.getTitle());
        int i3 = primaryCounter + 63;
        secondaryCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 88 / 0;
        }
    }

    /**
     * Reapplies the same default styling the constructors use.
     */
    private void reset() {
        dispatch(new Object[]{this}, 2035369092, -2035369092, System.identityHashCode(this));
    }
}
