/*
 * Forwards a span link click to the activity's static onSpanLinkClick3 for the activity held since
 * construction, leaving the view and text unused. execute sets counter from mirror before the
 * callback and again after it, then returns null.
 */
package com.velberen.credittracker.shared.ui;

import android.view.View;

import com.velberen.credittracker.shared.util.CTTextUtils;

public final class EducationalContentActivity$$ExternalSyntheticLambda3 implements CTTextUtils.OnClickableSpanListener {
    private static int counter = 1;
    /**
     * Never assigned here, so each read below sees 0.
     */
    private static int mirror;
    private EducationalContentActivity activity;

    public EducationalContentActivity$$ExternalSyntheticLambda3(EducationalContentActivity educationalContentActivity) {
        this.activity = educationalContentActivity;
    }

    // The extra arguments are ignored.
    public static Object dispatch(Object[] args, int key, int inverseKey, int identity) {
        return execute(args);
    }

    private static Object execute(Object[] args) {
        EducationalContentActivity$$ExternalSyntheticLambda3 lambda = (EducationalContentActivity$$ExternalSyntheticLambda3) args[0];
        View view = (View) args[1];
        String text = (String) args[2];
        // Opaque counter arithmetic wraps the activity callback.
        int unused = 2 % 2;
        int value = mirror;
        int either = value | 0x7d;
        int doubled = either << 1;
        // The union with the shared bits cleared is mirror xor 0x7d, negated.
        int negated = -(~(value & 0x7d) & either);
        // (a & b) + (a | b) equals a + b, so this is mirror + 125: counter becomes 125 and parity
        // 1 on every call.
        int sum = (doubled & negated) + (negated | doubled);
        counter = sum % 128;
        int parity = sum % 2;
        EducationalContentActivity.onSpanLinkClick3(lambda.activity);
        if (parity == 0) {
            throw null;
        }
        int next = mirror;
        int both = next & 0x6b;
        int joined = -(-(next ^ 0x6b | both));
        // Both plus the union equals mirror + 107, so counter ends each call at 107.
        int result = (both & joined) + (joined | both);
        counter = result % 128;
        int resultParity = result % 2;
        return null;
    }

    @Override // com.velberen.credittracker.shared.util.CTTextUtils.OnClickableSpanListener
    public final void onLinkClick(View view, String text) {
        dispatch(new Object[]{this, view, text}, 808333302, -808333302, System.identityHashCode(this));
    }
}
