/*
 * Forwards a clickable-span link click to the activity's static onSpanLinkClick1, using the
 * activity passed to the constructor; the view and link text reach execute unused. onLinkClick
 * wraps itself, the view and the text in an array that dispatch passes to execute, which shifts
 * the static counter and mirror around the callback and returns null.
 */
package com.velberen.credittracker.shared.ui;

import android.view.View;

import com.velberen.credittracker.shared.util.CTTextUtils;

public final class EducationalContentActivity$$ExternalSyntheticLambda1 implements CTTextUtils.OnClickableSpanListener {
    private static int counter = 1;
    private static int mirror;
    private EducationalContentActivity activity;

    public EducationalContentActivity$$ExternalSyntheticLambda1(EducationalContentActivity educationalContentActivity) {
        this.activity = educationalContentActivity;
    }

    // The extra arguments are ignored.
    public static Object dispatch(Object[] args, int key, int inverseKey, int identity) {
        return execute(args);
    }

    private static Object execute(Object[] args) {
        EducationalContentActivity$$ExternalSyntheticLambda1 lambda = (EducationalContentActivity$$ExternalSyntheticLambda1) args[0];
        View view = (View) args[1];
        String text = (String) args[2];
        // Opaque counter arithmetic wraps the activity callback.
        int unused = 2 % 2;
        // Since ~x is -x - 1, this is counter + 19; the first call gives 20, stored in mirror.
        int sum = -2 - ~(counter + 20);
        mirror = sum % 128;
        int parity = sum % 2;
        EducationalContentActivity.onSpanLinkClick1(lambda.activity);
        int value = mirror;
        int diff = value ^ 0x5b;
        int carry = -(-((value & 0x5b) << 1));
        // Xor plus carry gives mirror + 91: from mirror 20 this yields 111 for counter, and the
        // next call then gives mirror 2 and counter 93.
        int result = ((diff | carry) << 1) - (carry ^ diff);
        counter = result % 128;
        int resultParity = result % 2;
        return null;
    }

    @Override // com.velberen.credittracker.shared.util.CTTextUtils.OnClickableSpanListener
    public final void onLinkClick(View view, String text) {
        dispatch(new Object[]{this, view, text}, 1558669173, -1558669173, System.identityHashCode(this));
    }
}
