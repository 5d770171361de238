/*
 * Builds a reusable row that inflates its own layout into itself and offers setters for a title,
 * body text, a numeric count and the chevron's accessibility description. Every constructor runs
 * initialize, which binds the layout and caches the child views in fields that all setters rely
 * on. The count setter also decides whether the row is clickable and how the chevron is tinted.
 * Two static counters are shared by every instance and are rewritten by most methods as a side
 * effect.
 */
package com.velberen.credittracker.fcr.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.databinding.ViewFcrCommonRowBinding;

public class FCRCommonRowView extends RelativeLayout {
    /**
     * Static, so it is shared across all rows. It is read and rewritten by nearly every method.
     */
    private static int predicateCounter = 1;
    private static int predicateSeed = 0;
    /**
     * Bound to the binding's subtitleView, not to a view named body.
     */
    private TextView bodyView;
    /**
     * Bound to the binding's valueView. It shows the count as text.
     */
    private TextView countView;
    private LinearLayout countContainer;
    /**
     * Bound to the binding's iconView. It is tinted, and has its content description set, by the
     * setters.
     */
    private AppCompatImageView rightChevronView;
    private TextView titleView;

    // Static entry point: os[0] holds the view to initialize; the int arguments are unused.
    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        ((FCRCommonRowView) os[0]).initialize();
        return null;
    }

    public FCRCommonRowView(Context context) {
        super(context);
        initialize();
    }

    public FCRCommonRowView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initialize();
    }

    public FCRCommonRowView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initialize();
    }

    private void initialize() {
        int i = predicateCounter;
        // This is the same as predicateCounter + 121. For example, counter 1 gives 122, which
        // stays 122 after % 128.
        int i2 = (i & 121) + (i | 121);
        predicateSeed = i2 % 128;
        int i3 = i2 % 2;
        // With this row as the root, the inflated children are attached directly to this
        // RelativeLayout, and the root itself is returned.
        View inflate = inflate(getContext(), R.layout.view_fcr_common_row, this);
        int i4 = predicateSeed + 105;
        predicateCounter = i4 % 128;
        int i5 = i4 % 2;
        // The binding looks up its child views by id inside the hierarchy just attached. That is
        // why binding must come after the inflate call.
        ViewFcrCommonRowBinding binding = ViewFcrCommonRowBinding.bind(inflate);
        this.titleView = binding.titleView;
        int i6 = predicateSeed;
        int i7 = (i6 & 113) + (i6 | 113);
        predicateCounter = i7 % 128;
        int i8 = i7 % 2;
        this.bodyView = binding.subtitleView;
        int i9 = predicateCounter;
        int i10 = (i9 & 35) + (i9 | 35);
        predicateSeed = i10 % 128;
        int i11 = i10 % 2;
        this.rightChevronView = binding.iconView;
        this.countView = binding.valueView;
        int i12 = predicateCounter + 3;
        predicateSeed = i12 % 128;
        int i13 = i12 % 2;
        this.countContainer = binding.container;
        int i14 = predicateSeed + 113;
        predicateCounter = i14 % 128;
        if (i14 % 2 == 0) {
            throw null;
        }
    }

    public void setBody(String str) {
        System.identityHashCode(this);
        System.identityHashCode(this);
        // TextUtils.isEmpty is true for both null and "", so either value hides the body.
        if (TextUtils.isEmpty(str)) {
            int i = predicateCounter;
            int i2 = (i & 93) + (i | 93);
            predicateSeed = i2 % 128;
            // 8 is View.GONE, so a hidden body takes no space in the row.
            int i3 = 8;
            if (i2 % 2 != 0) {
                i3 = 68;
            }
            this.bodyView.setVisibility(i3);
        } else {
            // 0 is View.VISIBLE.
            this.bodyView.setVisibility(0);
            int i4 = predicateCounter + 123;
            predicateSeed = i4 % 128;
            int i5 = i4 % 2;
        }
        // The text is set in both branches, so a hidden body still holds whatever null or empty
        // value was passed.
        this.bodyView.setText(str);
        int i6 = predicateCounter;
        int i7 = (i6 & 111) + (i6 | 111);
        predicateSeed = i7 % 128;
        int i8 = i7 % 2;
    }

    public void setCount(int i) {
        int i2 = predicateCounter;
        // XOR plus the shifted carry is ordinary addition, so this is predicateCounter + 3.
        int i3 = (i2 ^ 3) + ((i2 & 3) << 1);
        predicateSeed = i3 % 128;
        if (!(i3 % 2 == 0)) {
            this.countContainer.setVisibility(0);
            this.rightChevronView.setVisibility(1);
        } else {
            this.countContainer.setVisibility(0);
            this.rightChevronView.setVisibility(0);
        }
        int i4 = predicateCounter;
        // 2(a | b) - (a ^ b) equals a + b, so this yields predicateCounter + 90 - 1. For example,
        // 1 becomes 90.
        int i5 = (((i4 | 90) << 1) - (i4 ^ 90)) - 1;
        predicateSeed = i5 % 128;
        if (i5 % 2 != 0) {
            this.countView.setText(String.valueOf(i));
            throw null;
        }
        // The count is shown as a plain decimal string, so 5 shows as "5" and -2 shows as "-2".
        this.countView.setText(String.valueOf(i));
        // A zero count tints the chevron with the disabled colour, makes the whole row
        // unclickable, and returns early.
        if (i == 0) {
            int i6 = predicateCounter;
            int i7 = (i6 & 49) + (i6 | 49);
            predicateSeed = i7 % 128;
            int i8 = i7 % 2;
            AppCompatImageView appCompatImageView = this.rightChevronView;
            Resources resources = getResources();
            int i9 = R.color.fcr_row_chevron_disabled;
            int i10 = predicateCounter;
            int i11 = (i10 ^ 41) + ((i10 & 41) << 1);
            predicateSeed = i11 % 128;
            int i12 = i11 % 2;
            appCompatImageView.setColorFilter(resources.getColor(i9));
            setClickable(false);
            return;
        }
        // Any non-zero count, including a negative one, gets the enabled tint and makes the row
        // clickable again. This undoes an earlier zero.
        this.rightChevronView.setColorFilter(getResources().getColor(R.color.fcr_row_chevron_enabled));
        setClickable(true);
        int i13 = predicateSeed;
        int i14 = (i13 ^ 101) + ((i13 & 101) << 1);
        predicateCounter = i14 % 128;
        int i15 = i14 % 2;
        int i16 = predicateSeed;
        int i17 = (i16 & 19) + (i16 | 19);
        predicateCounter = i17 % 128;
        if (i17 % 2 == 0) {
            throw null;
        }
    }

    public void setTitle(String str) {
        int i = predicateCounter + 115;
        predicateSeed = i % 128;
        int i1 = i % 2;
        // The same emptiness rule as setBody applies: null or "" hides the title.
        if (TextUtils.isEmpty(str)) {
            int i2 = predicateSeed;
            int i3 = ((i2 | 35) << 1) - (i2 ^ 35);
            predicateCounter = i3 % 128;
            int i4 = 3;
            if (!(i3 % 2 != 0)) {
                this.titleView.setVisibility(i4);
            } else {
                // 8 is View.GONE.
                this.titleView.setVisibility(8);
            }
        } else {
            this.titleView.setVisibility(0);
            int i5 = predicateSeed;
            int i6 = ((i5 | 109) << 1) - (i5 ^ 109);
            predicateCounter = i6 % 128;
            int i7 = i6 % 2;
        }
        this.titleView.setText(str);
        int i8 = predicateCounter;
        int i9 = (i8 ^ 83) + ((i8 & 83) << 1);
        predicateSeed = i9 % 128;
        int i10 = i9 % 2;
    }

    /**
     * Takes a string resource id, not a literal string. Resources.getString throws
     * Resources.NotFoundException for an unknown id.
     */
    public void setRightChevronImageContentDescription(int i) {
        int i2 = predicateCounter;
        int i3 = ((i2 ^ 55) | (i2 & 55)) << 1;
        int i4 = -(((~i2) & 55) | (i2 & -56));
        // The three steps combine into 2(c | 55) - (c ^ 55), which is predicateCounter + 55. For
        // example, 1 gives 56.
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        predicateSeed = i5 % 128;
        if (i5 % 2 != 0) {
            getResources().getString(i);
            int i6 = 56 / 0;
        }
        // The description applies only to the chevron image, not to the row as a whole.
        this.rightChevronView.setContentDescription(getResources().getString(i));
        int i7 = predicateCounter;
        int i8 = (i7 & 75) + (i7 | 75);
        predicateSeed = i8 % 128;
        int i9 = i8 % 2;
    }
}
