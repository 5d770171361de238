/*
 * Appends a boolean and one trailing character to the caller's StringBuilder and returns the
 * builder's text. appendFlag packs its arguments into an Object array, buildString ignores its
 * three int parameters and forwards the array, and appendFlagImpl does the work while updating the
 * shared stateA and stateB counters.
 */
package com.velberen.android.identity.contactless;

public final class AdapterInvoker {

    private static int stateA = 1;

    private static int stateB;

    static {
        stateB = 0;
    }

    private static Object appendFlagImpl(Object[] objArr) {
        StringBuilder sb = (StringBuilder) objArr[0];
        boolean flag = (Boolean) objArr[1];
        int i = 2 % 2;
        int i1 = stateA;
        int i2 = i1 | 0x4d;
        int i3 = i2 << 1;
        int i4 = -(~(i1 & 0x4d) & i2);
        // The masked sum equals stateA + 77, so with the starting stateA of 1, i5 is 78 and the
        // even branch appends code 41.
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        stateB = i5 % 128;
        int i6;
        if (i5 % 2 != 0) {
            sb.append(flag);
            i6 = 89;
        } else {
            sb.append(flag);
            i6 = 41;
        }
        String sb2 = sb.append((char) i6).toString();
        int i7 = stateB;
        int i8 = i7 & 0x1f;
        int i9 = i8 - ~-(-(i7 ^ 0x1f | i8)) - 1;
        stateA = i9 % 128;
        if (i9 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return sb2;
    }

    public static Object buildString(Object[] objArr, int i, int i2, int i3) {
        return appendFlagImpl(objArr);
    }

    public static String appendFlag(StringBuilder sb, boolean z) {
        return (String) buildString(new Object[]{sb, Boolean.valueOf(z)}, -489850893, 489850893, (int) System.currentTimeMillis());
    }
}
