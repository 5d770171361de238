/*
 * Holds a feedback card, which is a CardViewModel plus a feedback id and link. getFeedbackId
 * passes the instance to dispatchCall, which always calls readFeedbackId and returns the boxed id
 * for unboxing.
 */
package com.velberen.credittracker.shared.data;

import android.text.Spanned;

public class CardFeedBackViewModel extends CardViewModel {
    private static int callCounter = 0;
    private static int callState = 1;
    private int feedbackId;
    private String feedbackLink;

    public static Object dispatchCall(Object[] objArr, int i, int i2, int i3) {
        return readFeedbackId(objArr);
    }

    public CardFeedBackViewModel(String key, int iconResId, String title, Spanned description, String feedbackLink, int feedbackId) {
        // The iconResId argument is not forwarded. The superclass always receives this fixed
        // resource id, so getIconResId returns it for every feedback card.
        super(key, 2131234009, title, description);
        this.feedbackLink = feedbackLink;
        this.feedbackId = feedbackId;
    }

    private static Object readFeedbackId(Object[] objArr) {
        CardFeedBackViewModel cardFeedBackViewModel = (CardFeedBackViewModel) objArr[0];
        int i = 2 % 2;
        int i1 = callCounter;
        int i2 = i1 & 0x2f;
        int i3 = -(-(i1 ^ 0x2f | i2));
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        int i5 = i4 % 128;
        callState = i5;
        int i6 = i4 % 2;
        // Only this field value is returned. The arithmetic around it updates the static counters
        // that all instances share.
        int i7 = cardFeedBackViewModel.feedbackId;
        int i8 = i5 & 0x6b;
        int i9 = ((i5 | 0x6b) & ~i8) + (i8 << 1);
        callCounter = i9 % 128;
        int i10 = i9 % 2;
        return i7;
    }

    public final int getFeedbackId() {
        return ((Integer) dispatchCall(new Object[]{this}, -783178437, 783178437, System.identityHashCode(this))).intValue();
    }
}
