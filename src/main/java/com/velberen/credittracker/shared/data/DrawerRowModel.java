/*
 * Mutable row model for a drawer list, holding a title, subtitle, row index and row level. Every
 * public getter and setter packs the instance, plus the new value for setters, into an Object
 * array and calls dispatchCall. The selector sum there picks one of eight private readers or
 * writers. Setters get null back, and getters get the field, with ints boxed. Unlike the card
 * models, all four fields can change after construction. There is only the default constructor, so
 * fields start as null or 0 until a setter runs.
 */
package com.velberen.credittracker.shared.data;

public class DrawerRowModel {
    /**
     * Static, so all rows share these two counters, and each reader and writer recomputes them
     * from one another on every call.
     */
    private static int callState = 1;
    private static int callCounter = 0;
    private int rowIndex;
    private int rowLevel;
    private String subtitle;
    private String title;

    // The selector expression works out to i + i2
    public static Object dispatchCall(Object[] objArr, int i, int i2, int i3) {
        int i4 = ~i;
        int i5 = ~i2;
        int i6 = ~i3;
        // For example, setSubtitle passes -1386580522 and 1386580529, which sum to 7 and land on
        // writeSubtitle. getRowLevel's pair sums to 6 and reaches readRowLevel.
        switch (i * 69 + i2 * -67 + (~(i | i2) | ~(i4 | i5 | i6) | ~(i3 | i2)) * -68 + ~(i4 | i6 | i2) * -68
                + (~(i5 | i6) | i4) * 68) {
            case 1:
                return writeRowIndex(objArr);
            case 2:
                return writeRowLevel(objArr);
            case 3:
                return readSubtitle(objArr);
            case 4:
                return readTitle(objArr);
            case 5:
                return readRowIndex(objArr);
            case 6:
                return readRowLevel(objArr);
            case 7:
                return writeSubtitle(objArr);
            // A sum of 0, as from setTitle, or any sum outside 1 to 7 reaches writeTitle.
            default:
                return writeTitle(objArr);
        }
    }

    /**
     * Unlike the other readers, this one derives its check values twice from the row's identity
     * hash code rather than from the static counters, and it leaves callState and callCounter
     * unchanged.
     */
    private static Object readRowLevel(Object[] objArr) {
        DrawerRowModel drawerRowModel = (DrawerRowModel) objArr[0];
        int i = 2 % 2;
        int identityHashCode = System.identityHashCode(drawerRowModel);
        int i1 = ~identityHashCode & (~identityHashCode | identityHashCode);
        int i2 = ~(i1 & 0x24c81054 | 0x24c81054 ^ i1);
        int i3 = 0x2d32002a ^ i2;
        int i4 = i2 & 0x2d32002a;
        int i5 = 1049575145 - ~-(-((i4 & i3 | i3 ^ i4) * -235));
        int i6 = 0x24c81054 & identityHashCode;
        int i7 = (0x24c81054 | identityHashCode) & ~i6;
        int i8 = i6 & i7 | i7 ^ i6;
        int i9 = (i8 | ~i8) & ~i8;
        int i10 = (i9 & 0x2d32002a | 0x2d32002a ^ i9) * -470;
        int i11 = ~i10 & i5 | ~i5 & i10;
        int i12 = -(-((i10 & i5) << 1));
        int i13 = ((i11 | i12) << 1) - (i12 ^ i11);
        int i14 = 0x2dfa107e & identityHashCode;
        int i15 = (~((identityHashCode | 0x2dfa107e) & ~i14 | i14) | 0x24000000) * 235;
        int i16 = i13 ^ i15;
        int i17 = ((i15 & i13 | i16) << 1) - ~-i16 - 1;
        int identityHashCode1 = System.identityHashCode(drawerRowModel);
        int i18 = 0xe6ebffdd & identityHashCode1;
        int i19 = (0xe6ebffdd | identityHashCode1) & ~i18;
        int i20 = -~-(-(~(i19 & i18 | i19 ^ i18) * -301));
        int i21 = ~identityHashCode1;
        int i22 = 0x193e2267 & i21 | 0xe6c1dd98 & identityHashCode1;
        int i23 = 0x193e2267 & identityHashCode1;
        int i24 = ~(i22 & i23 | i22 ^ i23);
        int i25 = ~identityHashCode1 & (i21 | identityHashCode1);
        int i26 = ~(i25 & 0x42aaffd5 | i25 ^ 0x42aaffd5);
        int i27 = ~i26 & i24 | ~i24 & i26;
        int i28 = i24 & i26;
        int i29 = (0x184f9bb4 & i20) + (i20 | 0x184f9bb4) - 1 + (i28 & i27 | i27 ^ i28) * -301;
        int i30 = i21 & 0xbd55002a | identityHashCode1 & 0x42aaffd5;
        int i31 = identityHashCode1 & 0xbd55002a;
        int i32 = i31 & i30 | i30 ^ i31;
        int i33 = (i32 | ~i32) & ~i32;
        int i34 = 0x193e2267 & i33;
        int i35 = (i33 | 0x193e2267) & ~i34;
        int i36 = -(-((i35 & i34 | i35 ^ i34) * 301));
        int i37 = i29 & i36;
        int i38 = drawerRowModel.rowLevel;
        if (i17 > ((i29 ^ i36 | i37) << 1) - ((i36 | i29) & ~i37)) {
            ((Object) null).hashCode();
            throw null;
        }
        return i38;
    }

    private static Object writeRowLevel(Object[] objArr) {
        DrawerRowModel drawerRowModel = (DrawerRowModel) objArr[0];
        // objArr[1] is read as a Number, so any boxed numeric type works. A null there fails on
        // intValue.
        int intValue = ((Number) objArr[1]).intValue();
        int i = 2 % 2;
        int i1 = callState;
        // With callState at its initial 1, i2 is (1 ^ 0x13) - ~((1 & 0x13) << 1) - 1 = 18 - (-3) -
        // 1 = 20, so callCounter becomes 20.
        int i2 = (i1 ^ 0x13) - ~((i1 & 0x13) << 1) - 1;
        callCounter = i2 % 128;
        int i3 = i2 % 2;
        drawerRowModel.rowLevel = intValue;
        int i4 = (i1 ^ 0x5c) + ((i1 & 0x5c) << 1) - 1;
        callCounter = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    private static Object readTitle(Object[] objArr) {
        DrawerRowModel drawerRowModel = (DrawerRowModel) objArr[0];
        int i = 2 % 2;
        int i1 = callCounter;
        // Starting from callCounter 0, these steps give i4 = 41, so callState becomes 41.
        int i2 = (i1 ^ 0x29 | i1 & 0x29) << 1;
        int i3 = -(~i1 & 0x29 | i1 & ~0x29);
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        callState = i4 % 128;
        int i5 = i4 % 2;
        String title = drawerRowModel.title;
        if (i5 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return title;
    }

    private static Object writeTitle(Object[] objArr) {
        DrawerRowModel drawerRowModel = (DrawerRowModel) objArr[0];
        // The cast to String means a non-String in objArr[1] throws ClassCastException, while null
        // is stored as is.
        String str = (String) objArr[1];
        int i = 2 % 2;
        int i1 = callCounter;
        int i2 = (i1 ^ 0x2b | i1 & 0x2b) << 1;
        int i3 = -(~i1 & 0x2b | i1 & ~0x2b);
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        int i5 = i4 % 128;
        callState = i5;
        int i6 = i4 % 2;
        drawerRowModel.title = str;
        int i7 = i5 & 0xb;
        int i8 = i5 ^ 0xb | i7;
        int i9 = ((i7 | i8) << 1) - (i7 ^ i8);
        callCounter = i9 % 128;
        if (i9 % 2 != 0) {
            int i10 = 62 / 0;
        }
        return null;
    }

    private static Object readSubtitle(Object[] objArr) {
        DrawerRowModel drawerRowModel = (DrawerRowModel) objArr[0];
        int i = 2 % 2;
        int i1 = callCounter;
        int i2 = i1 & 0x2f;
        int i3 = (i1 | 0x2f) & ~i2;
        int i4 = -(-(i2 << 1));
        int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
        int i6 = i5 % 128;
        callState = i6;
        int i7 = i5 % 2;
        String subtitle = drawerRowModel.subtitle;
        int i8 = ((i6 | 0x22) << 1) - (i6 ^ 0x22);
        int i9 = ~i8 + (i8 << 1);
        callCounter = i9 % 128;
        if (i9 % 2 != 0) {
            int i10 = 48 / 0;
        }
        return subtitle;
    }

    private static Object writeSubtitle(Object[] objArr) {
        DrawerRowModel drawerRowModel = (DrawerRowModel) objArr[0];
        String str = (String) objArr[1];
        int i = 2 % 2;
        int i1 = callCounter;
        int i2 = i1 ^ 0x2f;
        int i3 = -(-((i1 & 0x2f) << 1));
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        callState = i4 % 128;
        int i5 = i4 % 2;
        // writeSubtitle updates only callState, whereas writeTitle sets both callState and
        // callCounter.
        drawerRowModel.subtitle = str;
        if (i5 == 0) {
            int i6 = 50 / 0;
        }
        return null;
    }

    private static Object readRowIndex(Object[] objArr) {
        DrawerRowModel drawerRowModel = (DrawerRowModel) objArr[0];
        int i = 2 % 2;
        // readRowIndex and the two int writers start from callState, while readTitle, writeTitle,
        // readSubtitle and writeSubtitle start from callCounter.
        int i1 = callState;
        int i2 = i1 & 0x31;
        int i3 = (i1 ^ 0x31 | i2) << 1;
        int i4 = -((i1 | 0x31) & ~i2);
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        int i6 = i5 % 128;
        callCounter = i6;
        int i7 = i5 % 2;
        int i8 = drawerRowModel.rowIndex;
        if (i7 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i9 = i6 ^ 0x49;
        int i10 = ((i6 & 0x49 | i9) << 1) - ~-i9 - 1;
        callState = i10 % 128;
        if (i10 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return i8;
    }

    private static Object writeRowIndex(Object[] objArr) {
        DrawerRowModel drawerRowModel = (DrawerRowModel) objArr[0];
        // Both int writers compute callCounter twice from the same starting callState, so only the
        // second value is kept.
        int intValue = ((Number) objArr[1]).intValue();
        int i = 2 % 2;
        int i1 = callState;
        int i2 = (i1 ^ 0x75) + ((i1 & 0x75) << 1);
        callCounter = i2 % 128;
        int i3 = i2 % 2;
        drawerRowModel.rowIndex = intValue;
        int i4 = (i1 ^ 0x66) + ((i1 & 0x66) << 1) - 1;
        callCounter = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    public final void setRowIndex(int i) {
        // The value itself, not the identity hash, is passed as i3. The selector uses only i + i2,
        // so 1340322426 + -1340322425 = 1 still reaches writeRowIndex.
        dispatchCall(new Object[]{this, Integer.valueOf(i)}, 1340322426, -1340322425, i);
    }

    public final void setSubtitle(String str) {
        dispatchCall(new Object[]{this, str}, -1386580522, 1386580529, System.identityHashCode(this));
    }

    public final void setRowLevel(int i) {
        // The sum 959356861 + -959356859 = 2 selects writeRowLevel.
        dispatchCall(new Object[]{this, Integer.valueOf(i)}, 959356861, -959356859, i);
    }

    public final void setTitle(String str) {
        // The pair sums to 0, which only the default branch takes, so setTitle depends on
        // writeTitle being the fallback.
        dispatchCall(new Object[]{this, str}, 1762966559, -1762966559, System.identityHashCode(this));
    }

    public final int getRowIndex() {
        // 296977846 + -296977841 = 5 selects readRowIndex, and the boxed Integer it returns is
        // unboxed here.
        return ((Integer) dispatchCall(new Object[]{this}, 296977846, -296977841, System.identityHashCode(this))).intValue();
    }

    public final String getSubtitle() {
        // The sum 3 selects readSubtitle.
        return (String) dispatchCall(new Object[]{this}, 1532994325, -1532994322, System.identityHashCode(this));
    }

    public final int getRowLevel() {
        return ((Integer) dispatchCall(new Object[]{this}, 1932645721, -1932645715, System.identityHashCode(this))).intValue();
    }

    public final String getTitle() {
        // The sum 4 selects readTitle.
        return (String) dispatchCall(new Object[]{this}, 1924698271, -1924698267, System.identityHashCode(this));
    }
}
