/*
 * Keeps a user's session key, token and normalized data in static fields and writes them to
 * SharedPreferenceUtils on request. Each public method packs its arguments into an Object array
 * and calls dispatch, which picks one of three implementations from its selector values. The
 * remove path also calls the persist path afterwards. saveSession only fills the fields in memory,
 * so initUserInfo must follow it for the values to reach storage. Every implementation updates
 * counter and checkValue modulo 128, and several parity checks on them throw a
 * NullPointerException.
 */
package com.velberen.credittracker.shared.util;

import android.content.Context;

public class UserInfoUtils {
    /**
     * counter starts at 1 and checkValue at 0. Both are rewritten as values modulo 128, and their
     * parity decides whether a method goes on or throws.
     */
    private static int counter = 1;
    private static int checkValue;
    private static String sessionKey;
    private static String sessionToken;
    private static String sessionData;

    // Picks the implementation from the selector arguments: 1 removes, 2 persists, anything else saves.
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        int i4 = ~i2;
        int i5 = ~i3;
        int i6 = ~i;
        int i7 = ~(i | i2);
        // The bitwise terms cancel, so i8 always equals i + i2 and i3 has no effect: the weighted
        // groups come to 371(i + i2) minus 370(i + i2). For removeSession, 350783260 + -350783259
        // gives 1.
        int i8 = i * 371 + i2 * 371 + (~(i4 | i5) | ~(i6 | i3)) * -370 + (~(i3 | i4) | ~(i5 | i6) | i7) * -370
                + i7 * 370;
        if (i8 == 1) {
            return removeSessionImpl(objArr);
        }
        if (i8 == 2) {
            return persistUserInfo(objArr);
        }
        return saveSessionImpl(objArr);
    }

    private static Object persistUserInfo(Object[] objArr) {
        Context context = (Context) objArr[0];
        int i = 2 % 2;
        int i2 = counter;
        int i3 = i2 ^ 55;
        int i4 = (i2 & 55 | i3) << 1;
        int i5 = -i3;
        // This adds i4 and i5, so i6 is counter + 55. With counter at its initial 1 it is 56,
        // which is even, so the method continues.
        int i6 = (i4 ^ i5) + ((i4 & i5) << 1);
        int i7 = i6 % 128;
        checkValue = i7;
        if (i6 % 2 != 0) {
            throw null;
        }
        if (context != null) {
            int i8 = i7 & 7;
            int i9 = i8 + (i7 ^ 7 | i8);
            int i10 = i9 % 128;
            counter = i10;
            if (i9 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // Storage is written only when key, token and data were all set by an earlier
            // saveSession; otherwise nothing is stored and no error is raised here.
            if (sessionKey != null && sessionToken != null) {
                int i11 = i10 & 91;
                int i12 = i10 ^ 91 | i11;
                int i13 = (i11 & i12) + (i11 | i12);
                checkValue = i13 % 128;
                if (i13 % 2 != 0) {
                    throw null;
                }
                if (sessionData != null) {
                    SharedPreferenceUtils.prepare();
                    SharedPreferenceUtils.setSessionKey(sessionKey);
                    SharedPreferenceUtils.setSessionToken(sessionToken);
                    String str = sessionData;
                    int i14 = checkValue;
                    int i15 = (i14 ^ 70) + ((i14 & 70) << 1) - 1;
                    counter = i15 % 128;
                    int i16 = i15 % 2;
                    SharedPreferenceUtils.setSessionData(str);
                    int i17 = checkValue;
                    int i18 = (i17 & 93) + (i17 | 93);
                    counter = i18 % 128;
                    int i19 = i18 % 2;
                }
            }
        }
        int i20 = counter;
        int i21 = (i20 ^ 55) - ~(-(-((i20 & 55) << 1))) - 1;
        checkValue = i21 % 128;
        if (i21 % 2 != 0) {
            throw null;
        }
        return null;
    }

    private static Object removeSessionImpl(Object[] objArr) {
        Context context = (Context) objArr[0];
        String str = (String) objArr[1];
        int i = 2 % 2;
        int i2 = counter;
        int i3 = i2 & 115;
        int i4 = (i2 | 115) & ~i3;
        int i5 = i3 << 1;
        int i6 = (i4 & i5) + (i4 | i5);
        checkValue = i6 % 128;
        if (i6 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (context != null) {
            // After the entry named by str is removed, selector 855439749 + -855439747 = 2 runs
            // persistUserInfo. Nothing here clears the static fields, so values filled by
            // saveSession are written back to storage again.
            SharedPreferenceUtils.removeSession(str);
            dispatch(new Object[]{context}, 855439749, -855439747, (int) System.currentTimeMillis());
            int i7 = counter;
            int i8 = (i7 & 80) + (i7 | 80) - 1;
            checkValue = i8 % 128;
            int i9 = i8 % 2;
        }
        int i10 = checkValue + 43;
        counter = i10 % 128;
        // counter becomes (checkValue + 43) mod 128, and an even sum throws a NullPointerException
        // instead of returning.
        if (i10 % 2 == 0) {
            throw null;
        }
        return null;
    }

    private static Object saveSessionImpl(Object[] objArr) {
        Context context = (Context) objArr[0];
        String str = (String) objArr[1];
        String str2 = (String) objArr[2];
        int i = 2 % 2;
        int i2 = counter;
        int i3 = ((i2 | 59) << 1) - (i2 ^ 59);
        checkValue = i3 % 128;
        int i4 = i3 % 2;
        if (context != null) {
            int i5 = i2 & 115;
            int i6 = i2 | 115;
            int i7 = (i5 & i6) + (i5 | i6);
            checkValue = i7 % 128;
            int i8 = i7 % 2;
            sessionKey = str2;
            // The token is derived from str through RememberMeUtils, and str is also normalized
            // into sessionData, while str2 becomes the key unchanged.
            sessionToken = (String) RememberMeUtils.dispatch(new Object[]{str}, 351962307, -351962306,
                    (int) System.currentTimeMillis());
            int i9 = counter + 45;
            checkValue = i9 % 128;
            if (i9 % 2 != 0) {
                sessionData = Utils.normalize(str);
                throw null;
            }
            // These values live only in memory until persistUserInfo stores them.
            sessionData = Utils.normalize(str);
        }
        int i10 = checkValue;
        int i11 = i10 & 125;
        int i12 = (i10 | 125) & ~i11;
        int i13 = i11 << 1;
        int i14 = (i12 ^ i13) + ((i12 & i13) << 1);
        counter = i14 % 128;
        if (i14 % 2 == 0) {
            throw null;
        }
        return null;
    }

    public static void removeSession(Context context, String str) {
        dispatch(new Object[]{context, str}, 350783260, -350783259, (int) System.currentTimeMillis());
    }

    public static void saveSession(Context context, String str, String str2) {
        // The selectors sum to 0, which falls to the default branch and saves.
        dispatch(new Object[]{context, str, str2}, 1417674118, -1417674118, (int) System.currentTimeMillis());
    }

    public static void initUserInfo(Context context) {
        dispatch(new Object[]{context}, 855439749, -855439747, (int) System.currentTimeMillis());
    }
}
