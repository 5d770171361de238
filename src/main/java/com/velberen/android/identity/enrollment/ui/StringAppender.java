package com.velberen.android.identity.enrollment.ui;

/**
 * This is a helper class to add a String and then a Character at the end of a StringBuilder
 */
final public class StringAppender {
    private static int index = 1;
    private static int state;

    // Appends the text followed by a character chosen from the counter state.
    private static Object appendWithSuffix(Object[] args) {
        StringBuilder builder = (StringBuilder) args[0];
        String text = (String) args[1];
        int zero = 2 % 2;
        int current = index;
        int low = current & 0x4f;
        // Together with the next line this is (a & b) + (a | b) = a + b, so next = index + 79.
        int combined = -(-(current ^ 0x4f | low));
        int next = (low & combined) + (combined | low);
        state = next % 128;
        int suffix;
        // Odd next appends char 80, even appends char 41; the text is appended in both branches.
        if (next % 2 != 0) {
            builder.append(text);
            suffix = 80;
        } else {
            builder.append(text);
            suffix = 41;
        }
        // This returns the builder's whole content, not just the appended part.
        String result = builder.append((char) suffix).toString();
        int currentState = state;
        int lowState = currentState & 0xf;
        int combinedState = -(-(currentState | 0xf));
        // Again a + b, so index becomes (state + 15) % 128 and decides the branch on the following
        // call.
        int following = (lowState & combinedState) + (combinedState | lowState);
        index = following % 128;
        if (following % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Dispatches to the append operation; the int arguments are ignored.
     */
    public static Object dispatch(Object[] args, int key, int checkKey, int nonce) {
        return appendWithSuffix(args);
    }

    public static String append(StringBuilder builder, String text) {
        return (String) dispatch(new Object[]{builder, text}, 1074865888, -1074865888,
                (int) System.currentTimeMillis());
    }
}
