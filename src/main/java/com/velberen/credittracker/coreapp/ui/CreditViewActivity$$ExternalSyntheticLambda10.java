/*
 * Function adapter whose apply returns the For You page of a PagesResponse. apply packs itself and
 * the argument into an array, setTotalMaxValuesForAll hands it to resolveForYou, which casts slot
 * 1 to PagesResponse and returns getForYou() as is, updating stubCounter before and after the
 * read.
 */
package com.velberen.credittracker.coreapp.ui;

import com.velberen.credittracker.api.model.page.Page;
import com.velberen.credittracker.api.model.page.PagesResponse;

import java.util.function.Function;

public final class CreditViewActivity$$ExternalSyntheticLambda10 implements Function {
    private static int stateCounter = 1;
    private static int stubCounter;

    // Packed-argument entry point; the int parameters are not used.
    public static Object setTotalMaxValuesForAll(Object[] objArr, int i, int i2, int i3) {
        return resolveForYou(objArr);
    }

    @Override
    public final Object apply(Object obj) {
        Object result = setTotalMaxValuesForAll(new Object[]{this, obj}, 1495958457, -1495958457,
                System.identityHashCode(this));
        Object obj2 = (Object) result;
        return result;
    }

    private static Object resolveForYou(Object[] objArr) {
        CreditViewActivity$$ExternalSyntheticLambda10 creditViewActivity$$ExternalSyntheticLambda10 = (CreditViewActivity$$ExternalSyntheticLambda10) objArr[0];
        Object obj = objArr[1];
        int i = 2 % 2;
        // The counter arithmetic only updates the static counters.
        int i1 = stateCounter;
        int i2 = i1 & 0x5d;
        int i3 = -(-(i1 ^ 0x5d | i2));
        // i3 equals i1 | 0x5d, so this sum is (i1 & 0x5d) + (i1 | 0x5d), which is i1 + 93; from
        // the initial stateCounter of 1 it gives 94, so stubCounter becomes 94.
        int i4 = (i2 & i3) + (i3 | i2);
        stubCounter = i4 % 128;
        int i5 = i4 % 2;
        Page forYou = ((PagesResponse) obj).getForYou();
        int i6 = stateCounter;
        int i7 = (i6 ^ 0x75 | i6 & 0x75) << 1;
        int i8 = -(~i6 & 0x75 | i6 & ~0x75);
        // i7 is twice i6 | 0x75 and i8 is minus i6 ^ 0x75, and (x ^ y) + ((x & y) << 1) adds them,
        // so i9 = i6 + 117; with stateCounter still 1, this is 118.
        int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
        stubCounter = i9 % 128;
        int i10 = i9 % 2;
        return forYou;
    }
}
