/*
 * Builds a vertical LinearLayout that shows an InterpolatedContent's own text in an inflated title
 * view, then adds one styled TextView for each child, and is visible only when isImprove is true.
 * The static counter and stateIndex fields are shared by every instance and are advanced modulo
 * 128 while each view is built, so their values depend on how many views were made before.
 */
package com.velberen.credittracker.improve.suggestion.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.model.creditsummary.InterpolatedContent;
import com.velberen.credittracker.databinding.ViewScoreImprovementSupportBinding;

public class ScoreImprovementSupportView extends LinearLayout {

    private static int counter = 1;
    private static int stateIndex;
    private TextView titleView;

    public ScoreImprovementSupportView(Context context, InterpolatedContent content, boolean isImprove) {
        super(context);
        // The binding inflates its layout straight into this view, so titleView is already a child
        // before the loop adds any lines.
        ViewScoreImprovementSupportBinding binding = ViewScoreImprovementSupportBinding.inflate(LayoutInflater.from(context), this);
        titleView = binding.improvementText;
        setOrientation(VERTICAL);
        titleView.setText(content.getInterpolatedContent());
        int unused = 2 % 2;
        // An empty children list adds no lines, and the view shows only the title.
        for (InterpolatedContent child : content.getChildren()) {
            TextView textView = new TextView(context);
            int next = stateIndex + 65;
            counter = next % 128;
            if (next % 2 == 0) {
                TextViewCompat.setTextAppearance(textView, R.style.ICustomTabsService_Parcel);
                throw null;
            }
            // Every line gets the same text appearance and color, set before its text.
            TextViewCompat.setTextAppearance(textView, R.style.ICustomTabsService_Parcel);
            textView.setTextColor(ContextCompat.getColor(context, R.color.MediaBrowserCompatApi23));
            int current = counter;
            // (a & b) + (a | b) equals a + b, so stateIndex becomes (counter + 113) mod 128; the
            // other mixes in this constructor are likewise plain additions.
            int mixed = (current & 113) + (current | 113);
            stateIndex = mixed % 128;
            int parity = mixed % 2;
            textView.setText(child.getInterpolatedContent());
            int childCount = getChildCount();
            int state = stateIndex;
            int sum = (state & 107) + (state | 107);
            counter = sum % 128;
            int sumParity = sum % 2;
            int allBits = ~childCount | childCount;
            // index equals childCount - 1, so each line goes before the last existing child
            addView(textView, (childCount ^ allBits) + ((childCount & allBits) << 1));
            int after = counter + 65;
            stateIndex = after % 128;
            int afterParity = after % 2;
        }
        int visibility;
        // 0 and 8 are View.VISIBLE and View.GONE, so a view that is not for improvement takes no
        // layout space.
        if (isImprove) {
            System.currentTimeMillis();
            System.currentTimeMillis();
            visibility = 0;
        } else {
            int state = stateIndex;
            int sum = (state ^ 81) + ((state & 81) << 1);
            counter = sum % 128;
            int parity = sum % 2;
            visibility = 8;
        }
        setVisibility(visibility);
        int state = stateIndex;
        int sum = ((state | 53) << 1) - (~state & 53 | state & ~53);
        counter = sum % 128;
        int parity = sum % 2;
    }
}
