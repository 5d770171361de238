/*
 * Appends a boolean's text and a closing parenthesis to a caller's StringBuilder and returns all
 * of its contents; appendBoolean boxes the arguments, dispatch forwards them and build unpacks
 * them by position.
 */
package com.velberen.android.identity.challenge.internal.logic;

public final class BooleanStringBuilder {
    private static int seed = 0;
    private static int state = 1;

    private static Object build(Object[] objects) {
        StringBuilder builder = (StringBuilder) objects[0];
        boolean flag = (Boolean) objects[1];
        int guard = 2 % 2;
        // The counters are scrambled on every call; they never affect the returned value.
        int i = (seed ^ 81) + ((seed & 81) << 1);
        state = i % 128;
        if (i % 2 == 0) {
        }
        String str = builder.append(flag).append(')').toString();
        int i2 = state;
        int i3 = ((i2 ^ 19) | (i2 & 19)) << 1;
        int i4 = -(i2 ^ 19);
        // Sets seed to (state + 19) % 128, where state is (seed + 81) % 128; from seed 0 one call
        // gives state 81 and seed 100, the next state 53 and seed 72.
        seed = ((i3 & i4) + (i3 | i4)) % 128;
        return str;
    }

    // The key arguments are ignored.
    public static Object dispatch(Object[] objectArr, int key1, int key2, int key3) {
        return build(objectArr);
    }

    public static String appendBoolean(StringBuilder sb, boolean z) {
        return (String) dispatch(new Object[]{sb, Boolean.valueOf(z)}, -1783893810, 1783893810, (int) (System.currentTimeMillis()));
    }
}
