/*
 * Adapts a TypefaceDialogFragment to Function0. Through dispatch, resolveTypeface calls
 * TypefaceDialogFragment.loadFontTypeface on the held fragment and returns the result as a
 * Typeface.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.base;

import android.graphics.Typeface;

import kotlin.jvm.functions.Function0;

public final class d$$ExternalSyntheticLambda0
implements Function0 {
    private static int sequenceValue;
    private static int lastState;
    private TypefaceDialogFragment clock;

    public d$$ExternalSyntheticLambda0(TypefaceDialogFragment typefaceDialogFragment) {
        this.clock = typefaceDialogFragment;
    }

    private static Object resolveTypeface(Object[] args) {
        TypefaceDialogFragment typefaceDialogFragment = ((d$$ExternalSyntheticLambda0)args[0]).clock;
        int state = sequenceValue;
        int masked = state & 0x4d;
        // ~x is -x - 1, so next is (s & 77) + (s | 77), which is s + 77. sequenceValue is never
        // written here, so lastState becomes 77.
        int next = masked - ~(state ^ 0x4d | masked) - 1;
        lastState = next % 128;
        Typeface typeface = (Typeface) TypefaceDialogFragment.loadFontTypeface(new Object[]{typefaceDialogFragment}, 2065432397, -2065432394, (int)System.currentTimeMillis());
        int after = sequenceValue;
        // This is after + 5. With sequenceValue at 0 the sum is 5, which is odd, so the typeface
        // is returned; the check sees the same value on every call.
        int sum = (after ^ 5) + ((after & 5) << 1);
        lastState = sum % 128;
        if (sum % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return typeface;
    }

    // The trailing arguments are unused; they only vary the call site.
    public static Object dispatch(Object[] args, int salt, int factor, int mode) {
        return resolveTypeface(args);
    }

    @Override
    public final Object invoke() {
        int n = System.identityHashCode(this);
        return d$$ExternalSyntheticLambda0.dispatch(new Object[]{this}, -1815971146, 1815971146, n);
    }

    static {
        lastState = 1;
    }
}
