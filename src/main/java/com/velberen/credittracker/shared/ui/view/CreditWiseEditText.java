package com.velberen.credittracker.shared.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.velberen.core.ui.components.StandardEditText;

/** The app's text field of the sign-in and sign-up forms (the username and password inputs). */
public class CreditWiseEditText extends StandardEditText {

    /**
     * All three constructors pass through to StandardEditText, so layouts and code can create it
     * the same way.
     */
    public CreditWiseEditText(Context context) {
        super(context);
    }

    public CreditWiseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreditWiseEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
