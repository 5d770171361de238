/*
 * Assigns an ITPConfigurable to the itpConfigurable field of a YourInformationActivity. inject
 * packs both objects into an array and hands it to dispatchInjection, which passes the array on to
 * injectConfigurable. That method unpacks the array and sets the field. The only shared state is
 * the injectSeed and injectCounter pair.
 */
package com.velberen.credittracker.preference.ui;

import com.velberen.credittracker.alert.config.ITPConfigurable;

public final class YourInformationActivity_MembersInjector {
    private static int injectSeed = 1;
    private static int injectCounter;

    public static Object dispatchInjection(Object[] args, int key, int mask, int salt) {
        return injectConfigurable(args);
    }

    private static Object injectConfigurable(Object[] args) {
        // args must hold the activity at index 0 and the configurable at index 1; wrong types fail
        // with a ClassCastException.
        YourInformationActivity yourInformationActivity = (YourInformationActivity) args[0];
        ITPConfigurable iTPConfigurable = (ITPConfigurable) args[1];
        int zero = 2 % 2;
        int seed = injectSeed;
        // These three lines add 0x21 (33) to the seed using bit operations. With seed 1, xor is 32
        // and carry is 2, so next = (34 << 1) - 34 = 34, the same as 1 + 33.
        int xor = seed & ~0x21 | ~seed & 0x21;
        int carry = -(-((seed & 0x21) << 1));
        int next = ((xor | carry) << 1) - (carry ^ xor);
        injectCounter = next % 128;
        int parity = next % 2;
        // The value is assigned as passed, null included.
        yourInformationActivity.itpConfigurable = iTPConfigurable;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    public static void inject(YourInformationActivity yourInformationActivity, ITPConfigurable iTPConfigurable) {
        dispatchInjection(new Object[]{yourInformationActivity, iTPConfigurable}, 1010161499, -1010161499,
                (int) System.currentTimeMillis());
    }
}
