/*
 * Forwards a span link click to the activity's static onSpanLinkClick13 for the activity held
 * since construction; the view and text pass through execute unused. Counter and mirror are
 * updated before and after the callback and persist between clicks.
 */
package com.velberen.credittracker.shared.ui;

import android.view.View;

import com.velberen.credittracker.shared.util.CTTextUtils;

public final class EducationalContentActivity$$ExternalSyntheticLambda13 implements CTTextUtils.OnClickableSpanListener {
    private static int counter = 1;
    private static int mirror;
    private EducationalContentActivity activity;

    public EducationalContentActivity$$ExternalSyntheticLambda13(EducationalContentActivity educationalContentActivity) {
        this.activity = educationalContentActivity;
    }

    // The extra arguments are ignored.
    public static Object dispatch(Object[] args, int key, int inverseKey, int identity) {
        return execute(args);
    }

    private static Object execute(Object[] args) {
        EducationalContentActivity$$ExternalSyntheticLambda13 lambda = (EducationalContentActivity$$ExternalSyntheticLambda13) args[0];
        View view = (View) args[1];
        String text = (String) args[2];
        // Opaque counter arithmetic wraps the activity callback.
        int unused = 2 % 2;
        int value = counter;
        // Twice the union minus the xor is counter + 101, so from counter 1 mirror becomes 102.
        int sum = ((value | 0x65) << 1) - (value ^ 0x65);
        mirror = sum % 128;
        int parity = sum % 2;
        EducationalContentActivity.onSpanLinkClick13(lambda.activity);
        int next = mirror;
        // Reduces to mirror + 41: 143 on the first call, leaving counter 15. Counter stays odd and
        // mirror even, so this result is always odd.
        int result = ((next ^ 0x29 | next & 0x29) << 1) - (~next & 0x29 | next & ~0x29);
        counter = result % 128;
        if (result % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    @Override // com.velberen.credittracker.shared.util.CTTextUtils.OnClickableSpanListener
    public final void onLinkClick(View view, String text) {
        dispatch(new Object[]{this, view, text}, 1222949557, -1222949557, System.identityHashCode(this));
    }
}
