/*
 * Forwards a tap on the section title to FCRPaymentDetailSection.dispatchClick for the section the
 * listener was built with. onClick packs itself and the view into an array and sends it through
 * dispatch, which ignores its integer arguments, to handleClick. handleClick unpacks the array and
 * rewrites the static clickCounter along the way.
 */
package com.velberen.credittracker.fcr.ui.view;

import android.view.View;

public final class FCRPaymentDetailSection$$ExternalSyntheticLambda0 implements View.OnClickListener {
    private static int clickCounter = 1;
    private static int clickSeed;
    private FCRPaymentDetailSection section;

    /**
     * The key, check and hash arguments are not read. Every normal return yields null, because
     * handleClick returns null.
     */
    public static Object dispatch(Object[] args, int key, int check, int hash) {
        return handleClick(args);
    }

    @Override
    public final void onClick(View view) {
        dispatch(new Object[]{this, view}, 1408108904, -1408108904, System.identityHashCode(this));
    }

    /**
     * The section is kept for the listener's lifetime. It must be non-null, because dispatchClick
     * calls a method on it.
     */
    public FCRPaymentDetailSection$$ExternalSyntheticLambda0(FCRPaymentDetailSection section) {
        this.section = section;
    }

    private static Object handleClick(Object[] args) {
        FCRPaymentDetailSection$$ExternalSyntheticLambda0 listener = (FCRPaymentDetailSection$$ExternalSyntheticLambda0) args[0];
        View view = (View) args[1];
        int i = 2 % 2;
        int seed = clickSeed;
        int shifted = (seed ^ 0x1f | seed & 0x1f) << 1;
        int negated = -(~seed & 0x1f | seed & ~0x1f);
        // (a & b) + (a | b) equals a + b, so counter is 2 * (seed | 0x1f) - (seed ^ 0x1f). With
        // clickSeed at its default 0 this is 62 - 31 = 31, which is odd, so the code continues
        // past the even check.
        int counter = (shifted & negated) + (negated | shifted);
        clickCounter = counter % 128;
        if (counter % 2 == 0) {
            FCRPaymentDetailSection.dispatchClick(listener.section);
            throw null;
        }
        FCRPaymentDetailSection.dispatchClick(listener.section);
        int nextSeed = clickSeed;
        int masked = nextSeed & 0x79;
        // This reduces to (s & 0x79) + (s | 0x79), which is s + 121. With clickSeed 0, next is 121
        // and clickCounter becomes 121.
        int next = masked - ~-(-(nextSeed ^ 0x79 | masked)) - 1;
        clickCounter = next % 128;
        int parity = next % 2;
        return null;
    }
}
