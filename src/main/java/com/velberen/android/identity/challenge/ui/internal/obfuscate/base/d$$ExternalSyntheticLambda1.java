/*
 * Adapts a TypefaceDialogFragment to Function0. Through dispatch, resolveTextView calls
 * TypefaceDialogFragment.loadFontTypeface with a different constant pair than the Typeface lambda
 * and casts the result to TextView.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.base;

import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class d$$ExternalSyntheticLambda1
implements Function0 {
    private static int sequenceValue = 1;
    private static int lastState;
    private TypefaceDialogFragment viewHolder;

    public d$$ExternalSyntheticLambda1(TypefaceDialogFragment typefaceDialogFragment) {
        this.viewHolder = typefaceDialogFragment;
    }

    private static Object resolveTextView(Object[] args) {
        TypefaceDialogFragment typefaceDialogFragment = ((d$$ExternalSyntheticLambda1)args[0]).viewHolder;
        int state = sequenceValue;
        int combined = state | 0x11;
        int doubled = combined << 1;
        int negated = -(~(state & 0x11) & combined);
        // doubled is 2 * (s | 17) and negated is -(s ^ 17), and the expression adds them, giving s
        // + 17. sequenceValue starts at 1 and is never written here, so next is always 18, which
        // is even, and the else branch runs.
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        lastState = next % 128;
        TextView view;
        if (next % 2 != 0) {
            view = (TextView) TypefaceDialogFragment.loadFontTypeface(new Object[]{typefaceDialogFragment}, 1270171797, -1270171791, (int)System.currentTimeMillis());
            // Deliberate ArithmeticException on odd states.
            int trap = 75 / 0;
        } else {
            // This is the same call as in the odd branch. A result that is not a TextView throws
            // ClassCastException at this cast.
            view = (TextView) TypefaceDialogFragment.loadFontTypeface(new Object[]{typefaceDialogFragment}, 1270171797, -1270171791, (int)System.currentTimeMillis());
        }
        int after = sequenceValue;
        // This equals 2 * (after | 1) - (after ^ 1), which is after + 1, so with sequenceValue at
        // 1 lastState becomes 2.
        int sum = ((after ^ 1 | after & 1) << 1) - (~after & 1 | after & ~1);
        lastState = sum % 128;
        return view;
    }

    // The trailing arguments are unused; they only vary the call site.
    public static Object dispatch(Object[] args, int salt, int factor, int mode) {
        return resolveTextView(args);
    }

    @Override
    public final Object invoke() {
        int n = System.identityHashCode(this);
        return d$$ExternalSyntheticLambda1.dispatch(new Object[]{this}, 577906754, -577906754, n);
    }
}
