/*
 * Appends a string and then a character to a caller's StringBuilder, so earlier contents stay, and
 * returns the builder's whole text; append boxes the arguments, dispatch forwards them, and
 * appendToBuilder unpacks them by position.
 */
package com.velberen.android.identity.challenge.analytics;

public final class CharAppender {
    private static int seed = 1;
    private static int lastIndex;

    private static Object appendToBuilder(Object[] objects) {
        StringBuilder builder = (StringBuilder) objects[0];
        String str = (String) objects[1];
        char ch = (char) (int) (Character) objects[2];
        int safeMod = 2 % 2;
        // The counters are scrambled on every call; they never affect the returned value.
        int index = (seed ^ 89) + ((seed & 89) << 1);
        lastIndex = index % 128;
        if (index % 2 == 0) {
        }
        String builderString = builder.append(str).append(ch).toString();
        // This reduces to lastIndex + 47, while index above is seed + 89; from seed 1 the first
        // call gives index 90, result 137 and next seed 137 % 128 = 9.
        int result = (((lastIndex ^ 47) | (lastIndex & 47)) << 1) - ~-((~lastIndex & 47) | (lastIndex & -48)) - 1;
        seed = result % 128;
        if (result % 2 != 0) {

        }
        return builderString;
    }

    // The key arguments are ignored.
    public static Object dispatch(Object[] arrayOfObject, int key1, int key2, int key3) {
        return appendToBuilder(arrayOfObject);
    }

    public static String append(StringBuilder bd, String str, char c) {
        return (String) dispatch(new Object[]{bd, str, Character.valueOf(c)}, -1691920905, 1691920905, (int) (System.currentTimeMillis()));
    }
}
