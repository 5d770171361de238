/*
 * Shows one key/value row. onFinishInflate binds the layout and stores its title and detail
 * TextViews, and setKeyValue writes the two strings into them, so setKeyValue must come after
 * inflation has finished. The static flowSeed and flowState counters, shared by all instances,
 * advance at each step, and their parity selects the branch taken.
 */
package com.velberen.credittracker.alert.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.databinding.TuExperianAlertDetailsListItemBinding;

public class TuExperianAlertDetailsListItem extends RelativeLayout {
    // Counters that drive the parity checks guarding each step
    private static int flowSeed = 1;
    private static int flowState;
    private TextView valueView;
    private TextView keyView;

    /**
     * Inflates the row layout attached to this view and then calls onFinishInflate directly, since
     * only XML inflation triggers that hook. The AttributeSet constructors rely on the inflater
     * instead.
     */
    public TuExperianAlertDetailsListItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.tu_experian_alert_details_list_item, this, true);
        onFinishInflate();
    }

    public TuExperianAlertDetailsListItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public TuExperianAlertDetailsListItem(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    protected void onFinishInflate() {
        int state = flowState;
        int sum = (state & 0x3d) + (state | 0x3d);
        flowSeed = sum % 128;
        super.onFinishInflate();
        // The layout must contain both texts (titleView, detailView), because both are read from the binding
        // immediately.
        TuExperianAlertDetailsListItemBinding bind = TuExperianAlertDetailsListItemBinding.bind(this);
        TextView keyText = bind.titleView;
        // This is flowSeed + 75 modulo 128. From the initial counters (flowSeed 1, flowState 0),
        // flowSeed is 61 here, so sum is 136 and the even branch stores both views.
        sum = flowSeed + 75;
        flowState = sum % 128;
        if (sum % 2 != 0) {
            this.keyView = keyText;
            this.valueView = bind.detailView;
            int crash = 46 / 0;
        } else {
            this.keyView = keyText;
            this.valueView = bind.detailView;
        }
        int seed = flowSeed;
        int doubled = (seed ^ 0x27 | seed & 0x27) << 1;
        int negated = -(~seed & 0x27 | seed & ~0x27);
        sum = ((doubled | negated) << 1) - (negated ^ doubled);
        flowState = sum % 128;
    }

    public void setKeyValue(String str, String str2) {
        int state = flowState;
        int flipped = state ^ 0x1f;
        // ~-x equals x - 1, so this is 2(a | b) - (a ^ b), that is, flowState + 31 modulo 128.
        int sum = ((state & 0x1f | flipped) << 1) - ~-flipped - 1;
        flowSeed = sum % 128;
        this.keyView.setText(str);
        TextView valueText = this.valueView;
        state = flowState;
        int low = state & 0x23;
        // This is again a + b: flowSeed becomes flowState + 35. After the first inflation
        // flowState is 100, so the sum is 135, which is odd, and the call returns normally.
        int high = -(-(state ^ 0x23 | low));
        sum = ((low | high) << 1) - (high ^ low);
        flowSeed = sum % 128;
        int parity = sum % 2;
        valueText.setText(str2);
        if (parity == 0) {
            throw null;
        }
    }
}
