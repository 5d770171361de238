/*
 * Click listener that passes the handler and selection label captured by its constructor to
 * CodeSentClock.Adapter.Handler.ChallengeEvent. onClick wraps itself and the clicked View into an
 * array, start forwards it to handleClick, and handleClick steps the static counters values and
 * controlCounter before and after the call.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.challengeselection;

import android.view.View;

public final class d$a$a$$ExternalSyntheticLambda0 implements View.OnClickListener {
    private static int controlCounter;
    private static int values = 1;
    private CodeSentClock.Adapter.Handler handler;
    private SelectionLabel selectionLabel;

    public static Object start(Object[] objArr, int i, int i2, int i3) {
        return handleClick(objArr);
    }

    @Override
    public final void onClick(View view) {
        start(new Object[]{this, view}, 237368432, -237368432, System.identityHashCode(this));
    }

    public d$a$a$$ExternalSyntheticLambda0(CodeSentClock.Adapter.Handler handler, SelectionLabel selectionLabel) {
        this.handler = handler;
        this.selectionLabel = selectionLabel;
    }

    private static Object handleClick(Object[] objArr) {
        d$a$a$$ExternalSyntheticLambda0 lambda = (d$a$a$$ExternalSyntheticLambda0) objArr[0];
        View view = (View) objArr[1];
        int i = 2 % 2;
        // Obfuscated counter arithmetic; the parity picks the branch below
        int i2 = values;
        // The next lines reduce to i5 = values + 37; with values at 1 this is 38, which is even,
        // so the else branch runs.
        int i3 = (i2 | 37) << 1;
        int i4 = -(i2 ^ 37);
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        controlCounter = i5 % 128;
        if (i5 % 2 != 0) {
            CodeSentClock.Adapter.Handler.ChallengeEvent(new Object[]{lambda.handler, lambda.selectionLabel}, -418563702, 418563702, (int) System.currentTimeMillis());
            int i6 = 21 / 0;
        } else {
            CodeSentClock.Adapter.Handler.ChallengeEvent(new Object[]{lambda.handler, lambda.selectionLabel}, -418563702, 418563702, (int) System.currentTimeMillis());
        }
        int i6 = controlCounter;
        int i7 = i6 & 7;
        int i8 = i6 | 7;
        // Equals controlCounter + 7, so values goes from 1 to 45, 89, then 5 over the first
        // clicks; it stays odd, keeping i5 even on every click.
        int i9 = (i7 & i8) + (i8 | i7);
        values = i9 % 128;
        int i10 = i9 % 2;
        // onClick discards this value.
        return null;
    }
}
