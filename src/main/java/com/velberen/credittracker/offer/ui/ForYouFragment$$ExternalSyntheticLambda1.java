/*
 * Adapts the fragment's component styling to a java.util.function.Consumer. accept wraps this
 * object and the incoming value, and dispatch forwards them to dispatchBody. dispatchBody casts
 * the value to Component and calls ForYouFragment.styleComponent with the stored fragment. It then
 * derives two values from the object's identity hash and compares them, and returns null unless
 * the comparison leads to the throw.
 */
package com.velberen.credittracker.offer.ui;

import com.velberen.credittracker.api.model.page.Component;

import java.util.function.Consumer;

public final class ForYouFragment$$ExternalSyntheticLambda1 implements Consumer {
    private static int constructor = 0;
    private static int forName = 1;
    private ForYouFragment fragment;

    /**
     * Only args is read, so the integers that accept passes have no effect on which body runs.
     */
    public static Object dispatch(Object[] args, int offset, int length, int key) {
        return dispatchBody(args);
    }

    @Override
    public final void accept(Object object) {
        dispatch(new Object[]{this, object}, 1401648890, -1401648890, System.identityHashCode(this));
    }

    public ForYouFragment$$ExternalSyntheticLambda1(ForYouFragment forYouFragment) {
        this.fragment = forYouFragment;
    }

    /**
     * args must hold this adapter at index 0 and a Component at index 1. A value of any other type
     * fails the cast with ClassCastException before any styling happens.
     */
    private static Object dispatchBody(Object[] args) {
        ForYouFragment$$ExternalSyntheticLambda1 _this = (ForYouFragment$$ExternalSyntheticLambda1) args[0];
        Object component = args[1];
        int i = 2 % 2;
        int i1 = constructor;
        int i2 = i1 & 3;
        // The xor-style part plus the doubled and-part is plain addition, so i3 equals constructor
        // + 3. Nothing in this class assigns constructor, so it stays 0 and forName is always set
        // to 3.
        int i3 = ((i1 | 3) & ~i2) + (i2 << 1);
        forName = i3 % 128;
        int i4 = i3 % 2;
        // Styling runs before the hash comparison, so the component is already styled by the time
        // the later check is evaluated.
        ForYouFragment.styleComponent(_this.fragment, (Component) component);
        // Opaque check on the identity hash; throws when it does not hold.
        int hashCode = System.identityHashCode(_this);
        int i5 = 0x1bf7fb7f & hashCode | 0x1bf7fb7f ^ hashCode;
        int i6 = -~-(-(((i5 | ~i5) & ~i5) * -301));
        int i7 = (0x8e33b500 ^ i6) + ((i6 & 0x8e33b500) << 1) - 1;
        int i8 = 0xe40ac491 & hashCode;
        int i9 = ~i8 & (0xe40ac491 | hashCode);
        int i10 = ~(i8 & i9 | i9 ^ i8);
        int i11 = ~hashCode;
        int i12 = i11 & 0x3c6e873;
        int i13 = i12 | ~i12 & (i11 | 0x3c6e873);
        int i14 = (i13 | ~i13) & ~i13;
        int i15 = ~i14 & i10 | ~i10 & i14;
        int i16 = i10 & i14;
        int i17 = (i16 & i15 | i15 ^ i16) * -301;
        int i18 = i7 & i17;
        int i19 = i11 & 0xfc39178c | 0x3c6e873 & hashCode;
        int i20 = hashCode & 0xfc39178c;
        int i21 = ~(i20 & i19 | i19 ^ i20);
        int i22 = ~i21 & 0xe40ac491 | 0x1bf53b6e & i21;
        int i23 = i21 & 0xe40ac491;
        int i24 = ((i17 | i7) & ~i18) - ~-(-(i18 << 1)) - 1 - ~((i23 & i22 | i22 ^ i23) * 301);
        int i25 = ~i24 + (i24 << 1);
        // System.identityHashCode returns the same value for the same object, so hashCode2 equals
        // hashCode and both sides of the comparison come from one input.
        int hashCode2 = System.identityHashCode(_this);
        int i26 = ~hashCode2;
        int i27 = ~hashCode2 & (i26 | hashCode2);
        int i28 = 0xcff4f17c ^ i27;
        int i29 = i27 & 0xcff4f17c;
        int i30 = ~(i29 & i28 | i28 ^ i29);
        int i31 = 0xd4bf72cb ^ i30;
        int i32 = i30 & 0xd4bf72cb;
        int i33 = -(-((i32 & i31 | i31 ^ i32) * -865));
        int i34 = 0x8b8a87a6 ^ i33;
        int i35 = (i33 & 0x8b8a87a6 | i34) << 1;
        int i36 = -i34;
        int i37 = (i35 ^ i36) + ((i35 & i36) << 1);
        int i38 = -(-(~(0x300b0e83 ^ hashCode2 | 0x300b0e83 & hashCode2) * 865));
        int i39 = i37 & i38;
        int i40 = i38 ^ i37 | i39;
        int i41 = (i39 ^ i40) + ((i40 & i39) << 1);
        int i42 = ~hashCode2;
        int i43 = ~i42 & 0xd4bf72cb | 0x2b408d34 & i42;
        int i44 = i42 & 0xd4bf72cb;
        int i45 = i44 & i43 | i43 ^ i44;
        int i46 = (i45 | ~i45) & ~i45;
        int i47 = 0xcff4f17c & i26 | ~i26 & 0x300b0e83;
        int i48 = 0x300b0e83 & i26;
        int i49 = ~(i48 & i47 | i47 ^ i48);
        int i50 = i46 & i49;
        int i51 = (i46 | i49) & ~i50;
        int i52 = -(-((i51 & i50 | i51 ^ i50) * 865));
        if (i25 > (~i52 & i41 | ~i41 & i52) + ((i52 & i41) << 1)) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }
}
