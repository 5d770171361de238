/*
 * Forwards a span link click to the activity's static onSpanLinkClick11 for the activity held
 * since construction. onLinkClick packs itself, the view and the text into an array, and dispatch
 * passes it to execute, which updates mirror, runs the callback and returns null.
 */
package com.velberen.credittracker.shared.ui;

import android.view.View;

import com.velberen.credittracker.shared.util.CTTextUtils;

public final class EducationalContentActivity$$ExternalSyntheticLambda11 implements CTTextUtils.OnClickableSpanListener {
    private static int mirror;
    /**
     * Never assigned in this class, so it stays 1.
     */
    private static int counter = 1;
    private EducationalContentActivity activity;

    public EducationalContentActivity$$ExternalSyntheticLambda11(EducationalContentActivity educationalContentActivity) {
        this.activity = educationalContentActivity;
    }

    // The extra arguments are ignored.
    public static Object dispatch(Object[] args, int key, int inverseKey, int identity) {
        return execute(args);
    }

    private static Object execute(Object[] args) {
        EducationalContentActivity$$ExternalSyntheticLambda11 lambda = (EducationalContentActivity$$ExternalSyntheticLambda11) args[0];
        View view = (View) args[1];
        String text = (String) args[2];
        // Opaque counter arithmetic wraps the activity callback.
        int unused = 2 % 2;
        int value = counter;
        int either = value | 0x41;
        int doubled = either << 1;
        // Clearing the bits shared by counter and 0x41 from their union leaves counter xor 0x41,
        // negated here.
        int negated = -(~(value & 0x41) & either);
        // Equals doubled + negated, that is counter + 65: 66 from counter 1, so mirror is 66 and
        // parity 0 on every call.
        int sum = ((doubled | negated) << 1) - (negated ^ doubled);
        mirror = sum % 128;
        int parity = sum % 2;
        EducationalContentActivity.onSpanLinkClick11(lambda.activity);
        if (parity != 0) {
            throw null;
        }
        return null;
    }

    @Override // com.velberen.credittracker.shared.util.CTTextUtils.OnClickableSpanListener
    public final void onLinkClick(View view, String text) {
        dispatch(new Object[]{this, view, text}, -1593484292, 1593484292, System.identityHashCode(this));
    }
}
