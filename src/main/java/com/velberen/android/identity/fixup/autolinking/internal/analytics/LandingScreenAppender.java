package com.velberen.android.identity.fixup.autolinking.internal.analytics;

/**
 * Class to append landing screen to a stringBuilder
 */
final public class LandingScreenAppender {
    private static int index = 1;
    private static int state;

    private static Object appendLandingScreen(Object[] args) {
        StringBuilder builder = (StringBuilder) args[0];
        String text = (String) args[1];
        int zero = 2 % 2;
        // This class never assigns state, so it stays 0; next is always 91, which is odd, so
        // execution falls through to the append below.
        int current = state;
        int mixed = current ^ 0x5b;
        int doubled = (current & 0x5b | mixed) << 1;
        int negated = -mixed;
        // doubled is (state | 0x5b) * 2, and subtracting mixed leaves state + 0x5b, which is 91.
        int next = (doubled ^ negated) + ((doubled & negated) << 1);
        index = next % 128;
        if (next % 2 == 0) {
            builder.append(AutolinkingKeyPairEvents.LandingScreen.getEventName()).append(text);
            throw null;
        }
        // The event name goes before the text, and the same builder instance is returned.
        StringBuilder result = builder.append(AutolinkingKeyPairEvents.LandingScreen.getEventName())
                .append(text);
        int currentState = state;
        // (a | b) * 2 - (a ^ b) - 1 equals a + b - 1, so index becomes (state + 93) % 128.
        int following = ((currentState | 0x5e) << 1) - (currentState ^ 0x5e) - 1;
        index = following % 128;
        int followingParity = following % 2;
        return result;
    }

    /**
     * Dispatches to the append operation; the int arguments are ignored.
     */
    public static Object dispatch(Object[] args, int key, int checkKey, int nonce) {
        return appendLandingScreen(args);
    }

    /**
     * Appends the landing screen event name and then the given text
     *
     * @param builder the builder to append to
     * @param text the text appended after the landing screen event name
     * @return the same builder
     */
    public static StringBuilder append(StringBuilder builder, String text) {
        return ((StringBuilder) dispatch(new Object[]{builder, text}, -1130651719, 1130651719, (int) System.currentTimeMillis()));
    }
}
