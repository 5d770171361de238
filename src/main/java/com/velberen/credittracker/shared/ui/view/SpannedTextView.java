package com.velberen.credittracker.shared.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that the cards fill with spanned text (setText(Spanned)); layouts inflate it.
 */
public class SpannedTextView extends AppCompatTextView {

    public SpannedTextView(final Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this two-argument constructor.
     */
    public SpannedTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public SpannedTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
