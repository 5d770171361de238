/*
 * Appends a boolean and a closing parenthesis to the caller's StringBuilder and returns the text.
 * The path runs from appendBoolean through dispatch to format. The builder passed in is changed in
 * place, so a builder holding "Flag(" given true becomes, and returns, "Flag(true)".
 */
package com.velberen.android.identity.govid.ui.camera.document;

public final class BooleanStringFormatter {
    private static int lastIndex;
    private static int state = 1;

    private static Object format(Object[] objArr) {
        StringBuilder sb = (StringBuilder) objArr[0];
        boolean booleanValue = ((Boolean) objArr[1]).booleanValue();
        int i = 2 % 2;
        int i2 = state;
        int i3 = ((i2 | 97) << 1) - (i2 ^ 97);
        lastIndex = i3 % 128;
        int i4 = i3 % 2;
        // Only this line shapes the result; the counter arithmetic around it just updates the
        // static fields.
        String sb2 = sb.append(booleanValue).append(')').toString();
        int i5 = lastIndex;
        int i6 = ((i5 & 94) + (i5 | 94)) - 1;
        state = i6 % 128;
        int i7 = i6 % 2;
        return sb2;
    }

    public static String appendBoolean(StringBuilder sb, boolean z) {
        return (String) dispatch(new Object[]{sb, Boolean.valueOf(z)}, -411694298, 411694298, (int) System.currentTimeMillis());
    }

    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return format(objArr);
    }
}
