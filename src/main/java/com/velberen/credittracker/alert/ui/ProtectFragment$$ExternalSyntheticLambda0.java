/*
 * Adapts ProtectFragment's visibility callback to a Kotlin Function1. invoke packs this object and
 * its argument into an array, dispatch hands that array to invokeCallback, and invokeCallback
 * passes the stored fragment and the argument, cast to Boolean, to
 * ProtectFragment.handleVisibilityChange and returns its Unit result.
 */
package com.velberen.credittracker.alert.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProtectFragment$$ExternalSyntheticLambda0 implements Function1 {
    private static int stateA = 1;
    private static int counter;


    private ProtectFragment fragment;

    /**
     * Ignores all three int parameters and always calls invokeCallback.
     */
    public static Object dispatch(Object[] args, int param1, int param2, int param3) {
        return invokeCallback(args);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object ret = dispatch(new Object[]{this, obj}, -346763787, 346763787, System.identityHashCode(this));

        Object rett = (Object) ret;

        return rett;
    }

    public ProtectFragment$$ExternalSyntheticLambda0(ProtectFragment protectFragment) {
        this.fragment = protectFragment;
    }

    private static Object invokeCallback(Object[] args) {
        ProtectFragment$$ExternalSyntheticLambda0 that = (ProtectFragment$$ExternalSyntheticLambda0) args[0];
        Object param = args[1];

        Object param4 = (Object) param;

        int i1 = 2 % 2;
        int i2 = stateA;
        int i3 = (i2 ^ 0x3b) + ((i2 & 0x3b) << 1);
        counter = i3 % 128;
        int i4 = i3 % 2;
        // A non-Boolean argument throws ClassCastException here; null passes the cast but fails
        // when onVisibilityChanged unboxes it.
        Unit ret = ProtectFragment.handleVisibilityChange(that.fragment, (Boolean) param);
        int a = stateA;
        int b = (a ^ 0x77 | a & 0x77) << 1;
        int c = -(~a & 0x77 | a & ~0x77);
        int d = (b ^ c) + ((c & b) << 1);
        counter = d % 128;
        int e = d % 2;

        return ret;
    }
}
