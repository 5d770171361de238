/*
 * Renders alert details as TextViews appended to this LinearLayout. bindDetails packs the view and
 * the model into an array, dispatchBindDetails hands it to bindDetailsImpl, and that loop adds one
 * category label per detail, followed by one formatted label/value line per field. The static
 * flowSeed and flowState counters are rewritten at almost every step, each from the other plus a
 * constant modulo 128, and their parity selects which branch runs. They are shared by every
 * instance and persist between calls.
 */
package com.velberen.credittracker.alert.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.velberen.credittracker.R;
import com.velberen.credittracker.alert.data.AlertDetailViewModel;
import com.velberen.credittracker.api.model.creditsummary.ExperianAlert;
import com.velberen.credittracker.databinding.ExperianCyberAgentInfoBinding;

import java.util.Iterator;
import java.util.List;

public class CyberAgentFieldValueView extends LinearLayout {
    // Counters that drive the parity checks guarding each step
    private static int flowSeed;
    /**
     * flowState starts at 1. Because both counters are static, every instance and every bind
     * continues one shared sequence.
     */
    private static int flowState = 1;

    // Unpacks the packed arguments; the extra ints are not used
    public static Object dispatchBindDetails(Object[] args, int key, int keyComplement, int identity) {
        return bindDetailsImpl(args);
    }

    /**
     * This code-only constructor inflates the info binding into this view and then calls
     * onFinishInflate itself, since the framework calls that hook only after XML inflation. The
     * AttributeSet constructors leave both steps to the inflater.
     */
    public CyberAgentFieldValueView(Context context) {
        super(context);
        ExperianCyberAgentInfoBinding.inflate(LayoutInflater.from(context), this);
        onFinishInflate();
    }

    public CyberAgentFieldValueView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CyberAgentFieldValueView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    protected void onFinishInflate() {
        int state = flowState;
        // ((a | b) << 1) - (a ^ b) equals a + b, so sum is flowState + 105. From the initial
        // flowState of 1 the sum is 106, which gives flowSeed 106 and an even parity, so the call
        // returns normally after super.
        int sum = ((state | 0x69) << 1) - (state ^ 0x69);
        flowSeed = sum % 128;
        int parity = sum % 2;
        super.onFinishInflate();
        if (parity != 0) {
            throw null;
        }
    }

    private static Object bindDetailsImpl(Object[] args) {
        // args must hold the view at index 0 and the model at index 1, matching the array built in
        // bindDetails; any other order fails these casts.
        CyberAgentFieldValueView view = (CyberAgentFieldValueView) args[0];
        AlertDetailViewModel model = (AlertDetailViewModel) args[1];
        int seed = flowSeed;
        // (a & b) + (a | b) equals a + b, so flowState becomes flowSeed + 27 modulo 128. The other
        // masked sums below reduce the same way to a counter plus the constant.
        int sum = (seed & 0x1b) + (seed | 0x1b);
        flowState = sum % 128;
        // getDetails must return a non-null list. When the list is empty the loop never runs, no
        // children are added, and only the closing counter update happens. Nothing is removed
        // beforehand, so binding again appends a second set of views.
        Iterator<ExperianAlert.CyberAlertDetail> iterator = model.getDetails().iterator();
        seed = flowSeed;
        int low = seed & 0x63;
        int high = seed ^ 0x63 | low;
        sum = ((low | high) << 1) - (high ^ low);
        flowState = sum % 128;
        int index = 0;
        while (iterator.hasNext()) {
            ExperianAlert.CyberAlertDetail detail = iterator.next();
            TextView categoryView = new TextView(view.getContext());
            seed = flowState;
            low = seed & 0xb;
            high = seed | 0xb;
            sum = (low & high) + (high | low);
            flowSeed = sum % 128;
            TextViewCompat.setTextAppearance(categoryView, R.style.CyberAlertCategoryText);
            categoryView.setText(detail.getCategoryDisplay());
            // -2 is WRAP_CONTENT for both width and height.
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            // This adds 65 modulo 128. Both branches read the left margin from the
            // cyber_alert_item_margin dimension.
            sum = flowState + 65;
            flowSeed = sum % 128;
            int startMargin;
            if (sum % 2 != 0) {
                startMargin = view.getResources().getDimensionPixelSize(R.dimen.cyber_alert_item_margin);
                int crash = 54 / 0;
            } else {
                startMargin = view.getResources().getDimensionPixelSize(R.dimen.cyber_alert_item_margin);
            }
            seed = flowSeed;
            low = seed & 0x27;
            high = seed ^ 0x27 | low;
            // With low = a & b and high = a | b, the sum is flowSeed + 39. The rest of this
            // iteration proceeds only when that sum is odd.
            sum = (low ^ high) + ((low & high) << 1);
            int state = sum % 128;
            flowState = state;
            if (sum % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            int topMargin;
            // Only categories after the first get a top margin, which spaces each later heading
            // from the previous detail's fields. Both branches also advance flowSeed.
            if (index > 0) {
                low = seed & 0x19;
                sum = low + (seed ^ 0x19 | low);
                flowState = sum % 128;
                topMargin = view.getResources().getDimensionPixelSize(R.dimen.cyber_alert_item_margin);
                seed = flowState;
                // 2(a | b) minus (a ^ b) is a + b again, so flowSeed becomes flowState + 29 modulo
                // 128.
                high = (seed | 0x1d) << 1;
                low = -(~seed & 0x1d | seed & ~0x1d);
                sum = (high & low) + (low | high);
                flowSeed = sum % 128;
            } else {
                high = (state ^ 0x1f | state & 0x1f) << 1;
                low = -(~state & 0x1f | state & ~0x1f);
                sum = (high ^ low) + ((high & low) << 1);
                flowSeed = sum % 128;
                topMargin = 0;
            }
            // Right and bottom stay 0; only the left and top margins depend on the position of the
            // category.
            params.setMargins(startMargin, topMargin, 0, 0);
            seed = flowSeed;
            sum = (seed ^ 0x51) + ((seed & 0x51) << 1);
            flowState = sum % 128;
            categoryView.setLayoutParams(params);
            view.addView(categoryView);
            // The category label is added before its fields, so each detail reads as a heading
            // followed by its lines. The fields are listed only when flowState + 35 is even.
            List<ExperianAlert.CyberAlertField> fields = detail.getFields();
            sum = flowState + 35;
            flowSeed = sum % 128;
            if (sum % 2 != 0) {
                fields.iterator();
                ((Object) null).hashCode();
                throw null;
            }
            for (ExperianAlert.CyberAlertField field : fields) {
                TextView fieldView = new TextView(view.getContext());
                sum = flowSeed + 53;
                flowState = sum % 128;
                if (sum % 2 == 0) {
                    TextViewCompat.setTextAppearance(fieldView, R.style.CyberAlertFieldText);
                    view.getContext();
                    throw null;
                }
                TextViewCompat.setTextAppearance(fieldView, R.style.CyberAlertFieldText);
                Context context = view.getContext();
                // On the path taken when flowSeed + 113 is odd, label is the first and value the
                // second argument to the cyber_alert_field_format string.
                String label = field.getLabel();
                String value = field.getValue();
                Object[] formatArgs = new Object[2];
                seed = flowSeed;
                sum = (seed & 0x71) + (seed | 0x71);
                flowState = sum % 128;
                if (sum % 2 == 0) {
                    formatArgs[0] = label;
                    formatArgs[0] = value;
                } else {
                    formatArgs[0] = label;
                    formatArgs[1] = value;
                }
                fieldView.setText(context.getString(R.string.cyber_alert_field_format, formatArgs));
                // Field lines get the same left margin as categories and no top spacing. Their
                // bottom margin is 1 pixel when flowState + 81 is odd and 0 otherwise.
                ViewGroup.MarginLayoutParams fieldParams = new LinearLayout.LayoutParams(-2, -2);
                seed = flowState;
                sum = (seed & ~0x51 | ~seed & 0x51) + ((seed & 0x51) << 1);
                flowSeed = sum % 128;
                if (sum % 2 != 0) {
                    fieldParams.setMargins(view.getResources().getDimensionPixelSize(R.dimen.cyber_alert_item_margin),
                            0, 0, 1);
                } else {
                    fieldParams.setMargins(view.getResources().getDimensionPixelSize(R.dimen.cyber_alert_item_margin),
                            0, 0, 0);
                }
                fieldView.setLayoutParams(fieldParams);
                view.addView(fieldView);
                seed = flowSeed;
                low = seed & ~0x27 | ~seed & 0x27;
                high = -(-((seed & 0x27) << 1));
                sum = (low ^ high) + ((high & low) << 1);
                flowState = sum % 128;
            }
            // index counts the categories already added, which is what gives every later category
            // its top margin.
            index++;
            seed = flowState;
            sum = ((seed | 0xb) << 1) - (seed ^ 0xb);
            flowSeed = sum % 128;
        }
        // low is a & b and high is a ^ b, so this final update sets flowState to flowSeed + 41
        // modulo 128. The method always returns null.
        seed = flowSeed;
        low = seed & 0x29;
        high = (seed | 0x29) & ~low;
        int doubled = low << 1;
        sum = (high ^ doubled) + ((high & doubled) << 1);
        flowState = sum % 128;
        return null;
    }

    /**
     * This is the caller-facing entry point. It wraps this view and the model into the argument
     * array in the order bindDetailsImpl casts them.
     */
    public final void bindDetails(AlertDetailViewModel alertDetailViewModel) {
        dispatchBindDetails(new Object[]{this, alertDetailViewModel}, -522856183, 522856183, System.identityHashCode(this));
    }
}
