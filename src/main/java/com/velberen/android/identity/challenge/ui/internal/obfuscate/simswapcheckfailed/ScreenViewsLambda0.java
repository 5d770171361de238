/*
 * Exposes a call to SimSwapCheckFailedFragment.ScreenViews.dispatch for the stored fragment as a
 * Kotlin Function0, and invoke hands back that call's result.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenViewsLambda0 implements Function0 {
    private SimSwapCheckFailedFragment fragment;

    public ScreenViewsLambda0(SimSwapCheckFailedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return dispatch(new Object[]{this}, 1313535941, -1313535941, System.identityHashCode(this));
    }

    private static Object evaluate(Object[] args) {
        ScreenViewsLambda0 instance = (ScreenViewsLambda0) args[0];
        // With dispatchSeed fixed at 0, dispatchIndex becomes 23 here and 99 after the call.
        dispatchIndex = (dispatchSeed + 0x17) % 128;
        // The cast requires ScreenViews.dispatch to return a Unit or null for these arguments. Any
        // other object raises ClassCastException before the counter update below.
        Unit unit = (Unit) SimSwapCheckFailedFragment.ScreenViews.dispatch(new Object[]{instance.fragment}, 324471724, -324471724, (int) System.currentTimeMillis());
        dispatchIndex = (dispatchSeed + 0x63) % 128;
        return unit;
    }

    // Counters updated on every call; nothing reads the results
    private static int dispatchIndex = 1;
    private static int dispatchSeed = 0;

    public static Object dispatch(Object[] args, int first, int second, int hash) {
        return evaluate(args);
    }
}
