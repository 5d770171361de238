/*
 * Click listener given to the toolbar's navigation button by SendMessageActivity.dispatch; each
 * click reaches confirmExit on the owning activity through access$1400, which finishes at once
 * when the input is empty and otherwise asks before discarding the typed text.
 */
package com.velberen.credittracker.shared.ui;

import android.view.View;

class SendMessageActivity$1 implements View.OnClickListener {
    private static int clickStep = 1;
    private static int clickIndex;
    private SendMessageActivity sendMessageActivity;

    SendMessageActivity$1(SendMessageActivity sendMessageActivity) {
        this.sendMessageActivity = sendMessageActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int i = 2 % 2;
        int i1 = clickStep;
        int i2 = (i1 & 0x42) + (i1 | 0x42);
        int i3 = ~i2 + (i2 << 1);
        clickIndex = i3 % 128;
        int i4 = i3 % 2;
        // Goes through the static accessor, so the navigation arrow takes the same confirmExit
        // path as the back key.
        SendMessageActivity.access$1400(sendMessageActivity);
        int i5 = clickIndex;
        int i6 = i5 & 0x53;
        int i7 = i6 + (i5 ^ 0x53 | i6);
        clickStep = i7 % 128;
        if (i7 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
}
