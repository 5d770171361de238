/*
 * Builds the static string secretValue once, during class initialization, by running decryptString
 * over the table that initCharTable installs and interning the result. decryptString first passes
 * every table character through a method found by a numeric lookup and invoked by reflection. It
 * then copies a slice chosen by actors and, when commands is given, re-maps each character with a
 * two-argument reflective method that also receives the previous output character. After that it
 * may rotate, reverse and shift the slice. getBuildKey builds short name strings for those
 * lookups, and rethrow lets checked throwables leave without a throws clause.
 */
package com.velberen.credittracker.shared.ui.viewmodel.topnavigation;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import o.IconCompatParcelizer;
import o.MediaBrowserCompat;

public final class TopNavigationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    /**
     * decryptString reads this table, so initCharTable has to run before it, as the static block
     * arranges.
     */
    private static char[] decryption;
    /**
     * getBuildKey adds one entry per step to build each name byte.
     */
    private static final byte[] nameBytes = {};
    private static final int nameBase;
    /**
     * stateCounterA and stateCounterB are updated from each other inside decryptString, and each
     * is kept below 128 by % 128.
     */
    private static int stateCounterA;
    private static int stateCounterB;
    private static int indexState;
    private static int stateSeed;
    /**
     * Holds the interned result of the decoding done in the static block.
     */
    public static String secretValue;

    static {
        nameBase = 255;
        stateCounterA = 0;
        stateCounterB = 1;
        indexState = 0;
        stateSeed = 1;
        initCharTable();
        byte[] commands = {};
        int[] actors = {};
        Object[] result = new Object[1];
        decryptString(commands, false, actors, result);
        // intern() stores the canonical instance, so equal string literals elsewhere compare
        // identical with ==.
        secretValue = ((String) result[0]).intern();
        int next = stateSeed + 7;
        indexState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Decodes a slice of the character table described by actors and stores the text in out[0].
    private static void decryptString(byte[] commands, boolean book, int[] actors, Object[] out) {
        try {
            int zero = 2 % 2;
            IconCompatParcelizer pick = new IconCompatParcelizer();
            // In order, actors gives the slice start, the slice length, the amount subtracted from
            // each character at the end and the rotation distance.
            int key = actors[0];
            int stack = actors[1];
            int woop = actors[2];
            int trinket = actors[3];
            char[] table = decryption;
            // When a table exists, every character goes through the one-argument mapper, and the
            // mapped copy replaces table for the steps below while the decryption field itself
            // stays unchanged.
            if (table != null) {
                int length = table.length;
                char[] decoded = new char[length];
                for (int index = 0; index < length; index++) {
                    char current = table[index];
                    char charValue;
                    try {
                        Object[] callArgs = {(int) current};
                        // The mapper is looked up by a number first. Only when that returns null
                        // is the longer lookup used, with its numbers, a char, a key and parameter
                        // types, and the Class array states that the method takes one int.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003);
                        if (method == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            method = MediaBrowserCompat.CoroutineDebuggingKt((currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1) + 39,
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 118,
                                    (char) (31160 - AndroidCharacter.getMirror('0')), -1142533773, false, "",
                                    new Class[]{int.class});
                        }
                        // The call is made with a null receiver, so the looked-up Method must be
                        // static; its boxed Character result is unboxed to a char.
                        charValue = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[index] = charValue;
                }
                table = decoded;
            }
            char[] chars = new char[stack];
            // Copies stack characters starting at key; key + stack must not exceed the table
            // length, or arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(table, key, chars, 0, stack);
            // Each position is re-mapped by a two-argument method picked per position: a command
            // byte of 1 uses one lookup and any other byte uses another. Both receive the encoded
            // char and the char produced just before it, so every output depends on the previous
            // one. commands must hold at least stack entries.
            if (commands != null) {
                int next = stateCounterB + 73;
                stateCounterA = next % 128;
                int parity = next % 2;
                char[] grabbag = new char[stack];
                pick.ArtificialStackFrames = 0;
                char previous = '\0';
                // pick.ArtificialStackFrames serves as the loop index, and nothing in this body
                // increments it. The loop relies on the reflective call at the end of each pass,
                // which receives pick as both arguments, to move it forward.
                while (pick.ArtificialStackFrames < stack) {
                    if (commands[pick.ArtificialStackFrames] == 1) {
                        int branch = stateCounterB + 61;
                        stateCounterA = branch % 128;
                        if (branch % 2 != 0) {
                            int position = pick.ArtificialStackFrames;
                            char encoded = chars[pick.ArtificialStackFrames];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) encoded;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673);
                                if (method == null) {
                                    int first = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 36;
                                    int second = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 532;
                                    char third = (char) (-1 - TextUtils.indexOf("", '0', 0));
                                    byte countByte = (byte) 0;
                                    byte baseByte = (byte) (countByte + 1);
                                    // getBuildKey(0, 1, 0) writes base + 105 as its first byte.
                                    // Because count is 0, it returns a one-character name after
                                    // that byte without reading nameBytes.
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1183427351,
                                            false, getBuildKey(countByte, baseByte, (byte) (baseByte - 1)),
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            grabbag[position] = charValue;
                            ((Object) null).hashCode();
                            throw null;
                        }
                        int position = pick.ArtificialStackFrames;
                        char encoded = chars[pick.ArtificialStackFrames];
                        char charValue;
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = (int) previous;
                            callArgs[0] = (int) encoded;
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673);
                            if (method == null) {
                                int first = 36 - View.combineMeasuredStates(0, 0);
                                int second = 532 - Gravity.getAbsoluteGravity(0, 0);
                                char third = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                                byte countByte = (byte) 0;
                                byte baseByte = (byte) (countByte + 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1183427351,
                                        false, getBuildKey(countByte, baseByte, (byte) (baseByte - 1)),
                                        new Class[]{int.class, int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        grabbag[position] = charValue;
                    } else {
                        int position = pick.ArtificialStackFrames;
                        char encoded = chars[pick.ArtificialStackFrames];
                        char charValue;
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = (int) previous;
                            callArgs[0] = (int) encoded;
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(953205604);
                            if (method == null) {
                                int first = 23 - ImageFormat.getBitsPerPixel(0);
                                int second = 345 - Gravity.getAbsoluteGravity(0, 0);
                                char third = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 3705);
                                byte countByte = (byte) 0;
                                byte baseByte = (byte) countByte;
                                // With count 0 and base 0, this is again a one-character name,
                                // built from 105 alone.
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -602303692,
                                        false, getBuildKey(countByte, baseByte, (byte) baseByte),
                                        new Class[]{int.class, int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        grabbag[position] = charValue;
                    }
                    // previous carries this output character into the next position's call.
                    previous = grabbag[pick.ArtificialStackFrames];
                    try {
                        Object[] callArgs = {pick, pick};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892);
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(30 - View.combineMeasuredStates(0, 0),
                                    253 - TextUtils.indexOf("", "", 0, 0),
                                    (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), 783396860, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                chars = grabbag;
            }
            // A positive trinket rotates the slice left by trinket places. With stack 5 and
            // trinket 2, abcde becomes cdeab. trinket must not exceed stack.
            if (trinket > 0) {
                char[] temp = new char[stack];
                System.arraycopy(chars, 0, temp, 0, stack);
                int split = stack - trinket;
                System.arraycopy(temp, 0, chars, split, trinket);
                System.arraycopy(temp, trinket, chars, 0, split);
            }
            // book reverses the slice, so abc becomes cba; before that, stateCounterB is advanced
            // from stateCounterA.
            if (book) {
                int next = stateCounterA + 43;
                stateCounterB = next % 128;
                char[] reversed;
                int position;
                if (next % 2 == 0) {
                    reversed = new char[stack];
                    position = 0;
                } else {
                    position = 0;
                    reversed = new char[stack];
                }
                while (true) {
                    pick.ArtificialStackFrames = position;
                    if (pick.ArtificialStackFrames >= stack) {
                        break;
                    }
                    reversed[pick.ArtificialStackFrames] = chars[stack - pick.ArtificialStackFrames - 1];
                    position = pick.ArtificialStackFrames + 1;
                }
                chars = reversed;
            }
            // A positive woop subtracts actors[2] from every character, wrapping within char's 16
            // bits; with actors[2] = 3, 'd' becomes 'a'.
            if (woop > 0) {
                int position = 0;
                while (true) {
                    pick.ArtificialStackFrames = position;
                    if (pick.ArtificialStackFrames >= stack) {
                        break;
                    }
                    chars[pick.ArtificialStackFrames] = (char) (chars[pick.ArtificialStackFrames] - actors[2]);
                    position = pick.ArtificialStackFrames + 1;
                }
            }
            // The method returns nothing, so the result goes back through out[0].
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves unwrapped through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Installs the table that decryptString maps; each call replaces decryption with a new array.
     */
    static void initCharTable() {
        decryption = new char[]{};
    }

    // Builds a short name from nameBytes, starting at the given base value.
    private static String getBuildKey(byte count, short base, short start) {
        // The first byte is base + 105. Each later byte adds the next nameBytes entry, starting at
        // index 4 - 2 * start, until count * 2 + 1 bytes are written. With count 0 the loop
        // returns after the first byte.
        int value = base + 105;
        byte[] source = nameBytes;
        int position = 4 - start * 2;
        int last = count * 2;
        byte[] built = new byte[last + 1];
        int index;
        if (source == null) {
            int nextPosition = position;
            nextPosition++;
            index = 0;
            value = position + last;
            position = nextPosition;
        } else {
            index = 0;
        }
        while (true) {
            built[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == last) {
                // The hibyte argument of 0 turns each byte into a char with a zero high byte, so
                // values read as unsigned 0..255.
                return new String(built, 0);
            }
            byte delta = source[position];
            position++;
            index = nextIndex;
            value += delta;
        }
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the compiler lets a checked exception be thrown here undeclared. The
        // RuntimeException return type lets callers write throw rethrow(x), so the compiler sees
        // that path end.
        throw (T) thrown;
    }
}
