/*
 * Static helpers that write a LoadingDelegateApi or an ITPConfigurable into the matching field of
 * a CreditViewActivity. Each public inject method packs the activity and the value into an array
 * and hands it to dispatch, which picks a setter from an arithmetic test on three keys. The third
 * key is the low 32 bits of the current time. Both setters rewrite the shared static counters
 * modulo 128.
 */
package com.velberen.credittracker.coreapp.ui;

import com.velberen.credittracker.alert.config.ITPConfigurable;
import com.velberen.credittracker.shared.util.LoadingDelegateApi;

public final class CreditViewActivity_MembersInjector {
    private static int opaqueCounter;
    private static int opaqueState = 1;

    // Picks one of the two setters below from the mixed arithmetic of the keys.
    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        int i3 = ~i1;
        int i4 = ~i2;
        // The whole expression must equal exactly 1 to reach setConfigurable; any other value runs
        // setLoadingDelegate.
        return i * 50 + i1 * -97 + (~(i3 | i4) | ~(i3 | i)) * 98 + (~(i4 | ~i) | i3 | ~(i | i2)) * -49
                + (~(i | i1) | ~(i2 | i3)) * 49 != 1 ? setLoadingDelegate(os) : setConfigurable(os);
    }

    private static Object setLoadingDelegate(Object[] os) {
        // os[0] must be the activity and os[1] a value of the matching type, or these casts throw
        // ClassCastException.
        CreditViewActivity activity = (CreditViewActivity) os[0];
        LoadingDelegateApi api = (LoadingDelegateApi) os[1];
        int i = 2 % 2;
        int i1 = opaqueCounter;
        int i2 = (i1 ^ 0x67) + ((i1 & 0x67) << 1);
        opaqueState = i2 % 128;
        int i3 = i2 % 2;
        // The field is written directly, so it must not be private to CreditViewActivity.
        activity.loadingDelegate = api;
        int state = opaqueState;
        int i4 = state & 0x1d;
        int i5 = state ^ 0x1d | i4;
        int i6 = (i4 & i5) + (i5 | i4);
        opaqueCounter = i6 % 128;
        if (i6 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    private static Object setConfigurable(Object[] os) {
        CreditViewActivity activity = (CreditViewActivity) os[0];
        ITPConfigurable configurable = (ITPConfigurable) os[1];
        int i = 2 % 2;
        int i1 = opaqueCounter;
        int i2 = (i1 | 0x7b) << 1;
        int i3 = -(~i1 & 0x7b | i1 & ~0x7b);
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        opaqueState = i4 % 128;
        int i5 = i4 % 2;
        activity.itpConfigurable = configurable;
        int i6 = opaqueCounter;
        int i7 = i6 & 0x47;
        int i8 = i6 ^ 0x47 | i7;
        int i9 = (i7 & i8) + (i8 | i7);
        opaqueState = i9 % 128;
        if (i9 % 2 == 0) {
            int i10 = 72 / 0;
        }
        return null;
    }

    public static void injectLoadingDelegate(CreditViewActivity activity, LoadingDelegateApi api) {
        // Casting currentTimeMillis to int keeps only its low 32 bits, so this key changes from
        // call to call.
        dispatch(new Object[]{activity, api}, 1560865924, -1560865924, (int) System.currentTimeMillis());
    }

    public static void injectConfigurable(CreditViewActivity activity, ITPConfigurable configurable) {
        dispatch(new Object[]{activity, configurable}, -979658759, 979658760, (int) System.currentTimeMillis());
    }
}
