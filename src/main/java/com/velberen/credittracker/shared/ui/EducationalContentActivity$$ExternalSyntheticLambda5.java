/*
 * Forwards a span link click to the activity's static onSpanLinkClick5 for the activity held since
 * construction. onLinkClick packs itself, the view and the text into an array for dispatch and
 * execute, which stores a value derived from counter in mirror before the callback.
 */
package com.velberen.credittracker.shared.ui;

import android.view.View;

import com.velberen.credittracker.shared.util.CTTextUtils;

public final class EducationalContentActivity$$ExternalSyntheticLambda5 implements CTTextUtils.OnClickableSpanListener {
    private static int mirror;
    /**
     * Never assigned in this class, so it keeps its initial 1.
     */
    private static int counter = 1;
    private EducationalContentActivity activity;

    public EducationalContentActivity$$ExternalSyntheticLambda5(EducationalContentActivity educationalContentActivity) {
        this.activity = educationalContentActivity;
    }

    // The extra arguments are ignored.
    public static Object dispatch(Object[] args, int key, int inverseKey, int identity) {
        return execute(args);
    }

    private static Object execute(Object[] args) {
        EducationalContentActivity$$ExternalSyntheticLambda5 lambda = (EducationalContentActivity$$ExternalSyntheticLambda5) args[0];
        View view = (View) args[1];
        String text = (String) args[2];
        // Opaque counter arithmetic wraps the activity callback.
        int unused = 2 % 2;
        int value = counter;
        int diff = value ^ 0x2d;
        // Shared bits plus differing bits give counter | 0x2d, doubled here.
        int doubled = (value & 0x2d | diff) << 1;
        int negated = -diff;
        // (a & b) + (a | b) is a + b, so sum is twice the union minus the xor, counter + 45:
        // mirror becomes 46 and parity 0 on every call.
        int sum = (doubled & negated) + (doubled | negated);
        mirror = sum % 128;
        int parity = sum % 2;
        EducationalContentActivity.onSpanLinkClick5(lambda.activity);
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    @Override // com.velberen.credittracker.shared.util.CTTextUtils.OnClickableSpanListener
    public final void onLinkClick(View view, String text) {
        dispatch(new Object[]{this, view, text}, -1626710813, 1626710813, System.identityHashCode(this));
    }
}
