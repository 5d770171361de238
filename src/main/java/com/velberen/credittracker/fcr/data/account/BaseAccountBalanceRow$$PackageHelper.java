/*
 * Lets code in the package read and write the protected title of a BaseAccountBalanceRow without
 * touching the field directly. setTitle and getTitle pack their arguments into an Object array and
 * call dispatch with a fixed key and mask pair and the low 32 bits of the current time, and
 * dispatch's bitwise expression picks readTitle or writeTitle. Both routines update the shared
 * counters helperState and helperCounter around the field access.
 */
package com.velberen.credittracker.fcr.data.account;

public class BaseAccountBalanceRow$$PackageHelper {
    // Opaque control-flow state; it never changes the results below.
    private static int helperState = 1;
    private static int helperCounter;

    // Runs the title getter when the opaque expression equals 1, otherwise the title setter.
    public static Object dispatch(Object[] args, int key, int mask, int noise) {
        int notKey = ~key;
        return key * -432 + mask * 434 + ~(~noise | notKey | mask) * 433 + (~(~mask | noise) | notKey) * -433 + (~(key | mask) | ~(noise | notKey)) * 433
                != 1 ? writeTitle(args) : readTitle(args);
    }

    private static Object readTitle(Object[] args) {
        BaseAccountBalanceRow row = (BaseAccountBalanceRow) args[0];
        int zero = 2 % 2;
        int counter = BaseAccountBalanceRow$$PackageHelper.helperCounter;
        int xored = counter ^ 0x61;
        int carried = (counter & 0x61) << 1;
        // The two XOR-and-carry steps add their inputs, so sum is helperCounter + 97; with
        // helperCounter 0, helperState becomes 97.
        int sum = (xored ^ carried) + ((carried & xored) << 1);
        helperState = sum % 128;
        int sumParity = sum % 2;
        String title = row.title;
        int next = helperState + 41;
        BaseAccountBalanceRow$$PackageHelper.helperCounter = next % 128;
        int nextParity = next % 2;
        return title;
    }

    private static Object writeTitle(Object[] args) {
        BaseAccountBalanceRow row = (BaseAccountBalanceRow) args[0];
        // args[1] is cast to String, so passing a null title stores null.
        String title = (String) args[1];
        int zero = 2 % 2;
        int counter = BaseAccountBalanceRow$$PackageHelper.helperCounter;
        int xored = counter ^ 0x41;
        int doubled = (counter & 0x41 | xored) << 1;
        int negated = -xored;
        int sum = (doubled ^ negated) + ((doubled & negated) << 1);
        helperState = sum % 128;
        int sumParity = sum % 2;
        row.title = title;
        int current = BaseAccountBalanceRow$$PackageHelper.helperCounter;
        // This expression equals current + 3, so current 0 gives next 3.
        int next = ((current ^ 3 | current & 3) << 1) - (~current & 3 | current & ~3);
        helperState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    public static void setTitle(BaseAccountBalanceRow baseAccountBalanceRow, String title) {
        // A null row is not rejected here; writeTitle then fails with a NullPointerException when
        // it assigns row.title.
        dispatch(new Object[]{baseAccountBalanceRow, title}, -465648236, 465648236, (int) System.currentTimeMillis());
    }

    public static String getTitle(BaseAccountBalanceRow baseAccountBalanceRow) {
        return (String) dispatch(new Object[]{baseAccountBalanceRow}, 508795280, -508795279, (int) System.currentTimeMillis());
    }
}
