/*
 * Holds an intro card: a CardViewModel with an extra summary string, read through getSummary,
 * dispatchCall and readSummary in that order.
 */
package com.velberen.credittracker.shared.data;

import android.text.Spanned;

public class CardIntroViewModel extends CardViewModel {
    private static int callState = 1;
    private static int callCounter = 0;
    private String summary;

    /**
     * The int arguments play no part, and objArr[0] must be a CardIntroViewModel or the cast
     * fails.
     */
    public static Object dispatchCall(Object[] objArr, int i, int i2, int i3) {
        return readSummary(objArr);
    }

    public CardIntroViewModel(String key, int iconResId, String title, Spanned description, String summary) {
        // The passed iconResId is dropped in favour of a fixed resource id, so every intro card
        // reports the same icon.
        super(key, 2131234010, title, description);
        this.summary = summary;
    }

    private static Object readSummary(Object[] objArr) {
        CardIntroViewModel cardIntroViewModel = (CardIntroViewModel) objArr[0];
        int i = 2 % 2;
        int i1 = callCounter;
        int i2 = i1 ^ 0x39;
        int i3 = (i1 & 0x39 | i2) << 1;
        int i4 = -i2;
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        callState = i5 % 128;
        int i6 = i5 % 2;
        String summary = cardIntroViewModel.summary;
        int i7 = i1 + 15;
        callState = i7 % 128;
        if (i7 % 2 == 0) {
            throw null;
        }
        return summary;
    }

    public final String getSummary() {
        return (String) dispatchCall(new Object[]{this}, 1610572852, -1610572852, System.identityHashCode(this));
    }
}
