/*
 * Fills a lookup table from Utils.UriScheme ordinals to case numbers for switch statements over
 * the scheme: TEL gets 1, MAILTO 2, and so on up to HTTP at 5. Each entry sits in its own labeled
 * block that catches NoSuchFieldError, so a constant missing at run time leaves its slot 0 while
 * the other slots are still filled. Two static counters are stepped between entries.
 */
package com.velberen.credittracker.shared.ui;

import com.velberen.credittracker.shared.util.Utils;

/* synthetic */ class WebViewActivity$5 {
    /**
     * Indexed by UriScheme.ordinal(); a slot never assigned stays 0, which matches no case and so
     * goes to a switch's default.
     */
    static final int[] $SwitchMap$com$velberen$credittracker$shared$util$Utils$UriScheme;
    private static int stateA;
    private static int stateB;

    static {
        WebViewActivity$5.stateA = 1;
        // Sized from values(), so every constant has a slot.
        $SwitchMap$com$velberen$credittracker$shared$util$Utils$UriScheme = new int[Utils.UriScheme.values().length];
        tel: {
            Utils.UriScheme scheme;
            NoSuchFieldError error;
            try {
                try {
                    scheme = Utils.UriScheme.TEL;
                } catch (NoSuchFieldError e) {
                    error = e;
                    break tel;
                }
            } catch (IllegalStateException e) {
                throw e;
            }
            int current = stateB;
            int both = current & 5;
            // Computes current + 5, since xor plus twice the and of two values equals their sum.
            int sum = ((current | 5) & ~both) - ~(both << 1) - 1;
            WebViewActivity$5.stateA = sum % 128;
            int parity = sum % 2;
            // Both parity branches store the same value, so TEL maps to 1 either way.
            try {
                if (parity == 0) {
                    $SwitchMap$com$velberen$credittracker$shared$util$Utils$UriScheme[scheme.ordinal()] = 1;
                } else {
                    $SwitchMap$com$velberen$credittracker$shared$util$Utils$UriScheme[scheme.ordinal()] = 1;
                }
            } catch (NoSuchFieldError e) {
                error = e;
                break tel;
            }
            int unused = 2 % 2;
        }
        mailto: {
            try {
                $SwitchMap$com$velberen$credittracker$shared$util$Utils$UriScheme[Utils.UriScheme.MAILTO.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
                break mailto;
            }
            int current = WebViewActivity$5.stateA;
            int both = current & 0x35;
            // -(-(x)) is x and ~x is -x - 1, so this reduces to the and plus the or, which equals
            // current + 0x35.
            int sum = both - ~-(-(current ^ 0x35 | both)) - 1;
            stateB = sum % 128;
            int parity = sum % 2;
            int unused = 2 % 2;
        }
        creditwise: {
            try {
                $SwitchMap$com$velberen$credittracker$shared$util$Utils$UriScheme[Utils.UriScheme.CREDITWISE.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
                break creditwise;
            }
            int current = WebViewActivity$5.stateA;
            int both = current & 0x65;
            int either = (current | 0x65) & ~both;
            int carry = both << 1;
            // Doubling the or and subtracting the xor gives the sum of either and carry, which is
            // current + 0x65.
            int sum = ((either | carry) << 1) - (either ^ carry);
            stateB = sum % 128;
            int parity = sum % 2;
            int unused = 2 % 2;
        }
        https: {
            try {
                $SwitchMap$com$velberen$credittracker$shared$util$Utils$UriScheme[Utils.UriScheme.HTTPS.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
                break https;
            }
            int current = WebViewActivity$5.stateA;
            int either = current & ~0x25 | ~current & 0x25;
            int carry = (current & 0x25) << 1;
            // Same sum identity as the block before, giving current + 0x25.
            int sum = ((either | carry) << 1) - (carry ^ either);
            stateB = sum % 128;
            int parity = sum % 2;
            int unused = 2 % 2;
        }
        http: {
            try {
                $SwitchMap$com$velberen$credittracker$shared$util$Utils$UriScheme[Utils.UriScheme.HTTP.ordinal()] = 5;
            } catch (NoSuchFieldError e) {
                break http;
            }
            int sum = stateB + 113;
            WebViewActivity$5.stateA = sum % 128;
            if (sum % 2 == 0) {
                int unused = 42 / 0;
            }
        }
    }
}
