/*
 * Base for the card models. It stores a key, an icon resource id, a title and a styled
 * description, all set once in the constructor and never changed, since there are no setters. Each
 * public getter calls dispatchCall with two numbers whose sum picks a private reader. That reader
 * casts objArr[0] back to CardViewModel and returns one field, boxing the icon id as an Integer
 * for the getter to unbox. Subclasses keep their own dispatchCall but reach these four values
 * through the inherited final getters.
 */
package com.velberen.credittracker.shared.data;

import android.text.Spanned;

public abstract class CardViewModel {
    /**
     * Static and shared by all cards, these counters are rewritten by every getter call here.
     */
    private static int callState = 1;
    private static int callCounter = 0;
    private Spanned description;
    private int iconResId;
    private String key;
    private String title;

    // The selector expression works out to i + i2
    public static Object dispatchCall(Object[] objArr, int i, int i2, int i3) {
        int i4 = ~i;
        int i5 = ~i3;
        switch (i * 784 + i2 * -782 + ~i2 * -783 + ~(i4 | i5 | i2) * -783 + (i4 | ~(i2 | i5)) * 783) {
            case 1:
                return readDescription(objArr);
            case 2:
                return readTitle(objArr);
            case 3:
                return readKey(objArr);
            // Any sum outside 1 to 3, including the 0 from getIconResId, falls through to
            // readIconResId.
            default:
                return readIconResId(objArr);
        }
    }

    public CardViewModel(String key, int iconResId, String title, Spanned description) {
        this.iconResId = iconResId;
        this.title = title;
        this.description = description;
        this.key = key;
    }

    private static Object readKey(Object[] objArr) {
        CardViewModel cardViewModel = (CardViewModel) objArr[0];
        int i = 2 % 2;
        int i1 = callState;
        // Starting from callState 1, i2 is (1 & 0x59) + (1 | 0x59) = 1 + 89 = 90, so callCounter
        // becomes 90.
        int i2 = (i1 & 0x59) + (i1 | 0x59);
        callCounter = i2 % 128;
        int i3 = i2 % 2;
        String key = cardViewModel.key;
        if (i3 != 0) {
            int i4 = 26 / 0;
        }
        return key;
    }

    private static Object readIconResId(Object[] objArr) {
        CardViewModel cardViewModel = (CardViewModel) objArr[0];
        int i = 2 % 2;
        int i1 = callCounter;
        int i2 = (i1 & 0x3c) + (i1 | 0x3c) - 1;
        int i3 = i2 % 128;
        callState = i3;
        int i4 = i2 % 2;
        int i5 = cardViewModel.iconResId;
        if (i4 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i6 = (i3 & 0x1a) + (i3 | 0x1a);
        int i7 = ~i6 + (i6 << 1);
        callCounter = i7 % 128;
        int i8 = i7 % 2;
        return i5;
    }

    private static Object readTitle(Object[] objArr) {
        CardViewModel cardViewModel = (CardViewModel) objArr[0];
        int i = 2 % 2;
        int i1 = callCounter;
        int i2 = (i1 ^ 0x5f) - ~-(-((i1 & 0x5f) << 1)) - 1;
        callState = i2 % 128;
        int i3 = i2 % 2;
        String title = cardViewModel.title;
        if (i3 == 0) {
            throw null;
        }
        return title;
    }

    private static Object readDescription(Object[] objArr) {
        CardViewModel cardViewModel = (CardViewModel) objArr[0];
        int i = 2 % 2;
        int i1 = callCounter;
        int i2 = (i1 | 0x13) << 1;
        int i3 = -(i1 ^ 0x13);
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        callState = i4 % 128;
        int i5 = i4 % 2;
        Spanned description = cardViewModel.description;
        if (i5 == 0) {
            throw null;
        }
        return description;
    }

    public final String getTitle() {
        // 1203978758 + -1203978756 = 2, which selects readTitle.
        return (String) dispatchCall(new Object[]{this}, 1203978758, -1203978756, System.identityHashCode(this));
    }

    public final int getIconResId() {
        return ((Integer) dispatchCall(new Object[]{this}, -833372388, 833372388, System.identityHashCode(this))).intValue();
    }

    public final String getKey() {
        // -1714732562 + 1714732565 = 3 selects readKey. The identity hash goes in as i3 and does
        // not change the sum.
        return (String) dispatchCall(new Object[]{this}, -1714732562, 1714732565, System.identityHashCode(this));
    }

    public final Spanned getDescription() {
        // 1387211573 + -1387211572 = 1 selects readDescription.
        return (Spanned) dispatchCall(new Object[]{this}, 1387211573, -1387211572, System.identityHashCode(this));
    }
}
