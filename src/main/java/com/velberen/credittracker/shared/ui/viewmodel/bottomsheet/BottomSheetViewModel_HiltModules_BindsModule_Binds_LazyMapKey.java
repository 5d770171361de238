/*
 * Builds the public static string value once, when the class loads, by decoding a char array two
 * chars at a time. The static block resets the counters and fills the alphabet and key char
 * through initAlphabet. It then derives a length and a byte offset from platform calls and passes
 * them to decode, which writes its string into a one-slot array before the string is interned.
 * decode maps every alphabet char and the key char through a method it looks up by reflection,
 * rewrites the input pairwise by reading a grid whose rows are width entries long, and finally
 * XORs every char. decodeName builds the method names passed to the reflective lookups, and
 * rethrow lets checked failures escape.
 */
package com.velberen.credittracker.shared.ui.viewmodel.bottomsheet;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import o.ICustomTabsService;
import o.MediaBrowserCompat;

public final class BottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    /**
     * Set by initAlphabet. decode maps it through the reflected method to get width, the row
     * length of the grid.
     */
    private static char keyChar;
    /**
     * Grid that decode reads row by row. Each entry is mapped through the reflected method before
     * use, and a null value skips that mapping.
     */
    private static char[] alphabet;
    /**
     * Source bytes for decodeName. Its length also sets the name count in one of the lookups.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * Rolling counters, kept in 0..127 by the % 128 updates. The parity of decodeCounter picks how
     * a pair of equal chars is decoded.
     */
    private static int decodeCounter;
    private static int decodeParity;
    private static int initCounter;
    private static int initParity;
    /**
     * Result of the single decode run at class load. It is interned so that equal strings share
     * one instance.
     */
    public static String value;

    static {
        nameSeed = 102;
        decodeCounter = 0;
        decodeParity = 1;
        initCounter = 0;
        initParity = 1;
        // Must run before decode, which reads both alphabet and keyChar.
        initAlphabet();
        long uptimeMillis = SystemClock.uptimeMillis();
        // Sign of the uptime plus 80, so the length is 81 whenever uptime is positive and 80 when
        // it is zero.
        int encodedLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 80;
        // The modifier mask is narrowed to a byte before the subtraction, so only its low eight
        // bits count.
        byte offset = (byte) (34 - (byte) KeyEvent.getModifierMetaStateMask());
        char[] encoded = {};
        // decode hands back its string through this one-slot array instead of a return value.
        Object[] result = new Object[1];
        decode(encodedLength, offset, encoded, result);
        // The cast relies on decode having filled slot 0. Any failure inside decode is thrown
        // rather than leaving the slot null.
        value = ((String) result[0]).intern();
        int next = initCounter + 51;
        initParity = next % 128;
        int parity = next % 2;
    }

    /**
     * Decodes {@code encoded} pairwise against the substitution table and stores the
     * resulting string in {@code out[0]}. Helper methods are resolved reflectively.
     */
    private static void decode(int length, byte offset, char[] encoded, Object[] out) {
        try {
            int zero = 2 % 2;
            // Holds the loop position, the pair's chars and the grid indices. The same instance
            // goes by reference to both reflected helpers, in several argument slots.
            ICustomTabsService state = new ICustomTabsService();
            char[] table = alphabet;
            Throwable error;
            decoding: {
                // With a null alphabet the mapping pass is skipped and table stays null.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    // Each char goes through the reflected int-to-char method. The mapped copy
                    // replaces table, so alphabet itself is left unchanged.
                    for (int index = 0; index < tableLength; index++) {
                        char raw = table[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) raw};
                            // When this lookup yields null, the method is resolved through the
                            // longer overload, using a name built by decodeName and a single int
                            // parameter.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                            if (method == null) {
                                int seed = 41 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                int position = 1218 - (ViewConfiguration.getTouchSlop() >> 8);
                                char salt = (char) KeyEvent.normalizeMetaState(0);
                                byte nameIndex = (byte) 0;
                                byte nameCount = (byte) nameIndex;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(seed, position, salt, 1453215924, false,
                                        decodeName(nameIndex, nameCount, (byte) (nameCount - 1)), new Class[]{int.class});
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            // Any failure leaves the labelled block with error set, and error is
                            // unwrapped after the block.
                            break decoding;
                        }
                        mapped[index] = mappedChar;
                    }
                    table = mapped;
                }
                // The key char is mapped the same way. The result, width, is the row length used
                // in every grid index below.
                char key = keyChar;
                char width;
                try {
                    Object[] args = {(int) key};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                    if (method == null) {
                        int seed = 89 - AndroidCharacter.getMirror('0');
                        int position = Drawable.resolveOpacity(0, 0) + 1218;
                        char salt = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                        byte nameIndex = (byte) 0;
                        byte nameCount = (byte) nameIndex;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(seed, position, salt, 1453215924, false,
                                decodeName(nameIndex, nameCount, (byte) (nameCount - 1)), new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decoding;
                }
                char[] output = new char[length];
                int pairLimit;
                // An odd length leaves the last char without a partner, so it is only shifted down
                // by offset and the pair loop stops one short. For example, length 81 gives
                // pairLimit 80.
                if (length % 2 != 0) {
                    pairLimit = length - 1;
                    output[pairLimit] = (char) (encoded[pairLimit] - offset);
                } else {
                    pairLimit = length;
                }
                if (pairLimit > 1) {
                    state.ICustomTabsCallbackStub = 0;
                    int next = decodeCounter + 91;
                    decodeParity = next % 128;
                    int parity = next % 2;
                    // state.ICustomTabsCallbackStub is the first index of the current pair and
                    // grows by 2 at the bottom of the loop. It therefore stays even, and index + 1
                    // stays below pairLimit.
                    while (state.ICustomTabsCallbackStub < pairLimit) {
                        state.CoroutineDebuggingKt = encoded[state.ICustomTabsCallbackStub];
                        state.ICustomTabsCallback = encoded[state.ICustomTabsCallbackStub + 1];
                        // Two equal chars are not looked up in the grid. On the odd-step path each
                        // of them is just shifted down by offset.
                        if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                            int step = decodeCounter + 55;
                            decodeParity = step % 128;
                            if (step % 2 == 0) {
                                output[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt / offset);
                                output[state.ICustomTabsCallbackStub] = (char) (state.ICustomTabsCallback * offset);
                            } else {
                                output[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt - offset);
                                output[state.ICustomTabsCallbackStub + 1] = (char) (state.ICustomTabsCallback - offset);
                            }
                        } else {
                            int firstResult;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                // Both reflected helpers take state and width in fixed slots. The
                                // argument order must match the Class array passed when each
                                // method is resolved.
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(655524774);
                                if (method == null) {
                                    int seed = TextUtils.getCapsMode("", 0, 0) + 23;
                                    int position = KeyEvent.keyCodeFromString("") + 1926;
                                    char salt = (char) (4345 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                    byte nameIndex = (byte) 0;
                                    byte nameCount = (byte) (nameIndex + 3);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(seed, position, salt, -1009003530, false,
                                            decodeName(nameIndex, nameCount, (byte) (nameCount - 4)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                firstResult = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decoding;
                            }
                            // When the first helper's result equals state.ICustomTabsService, a
                            // second helper supplies the first grid index and the second index is
                            // computed from state fields.
                            if (firstResult == state.ICustomTabsService) {
                                int step = decodeCounter + 65;
                                decodeParity = step % 128;
                                int stepParity = step % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(41266691);
                                    if (method == null) {
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        int seed = 69 - (currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1);
                                        int position = TextUtils.getOffsetAfter("", 0) + 1150;
                                        char salt = (char) (MotionEvent.axisFromString("") + 41097);
                                        byte nameCount = (byte) nameBytes.length;
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(seed, position, salt, -423821741, false,
                                                decodeName((byte) 0, nameCount, (byte) (nameCount - 5)),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decoding;
                                }
                                // Each grid index is a factor times width plus an offset. For
                                // example, width 5, state.ArtificialStackFrames 2 and
                                // state.ICustomTabsService 3 give 2 * 5 + 3 = 13.
                                int secondIndex = state.ArtificialStackFrames * width + state.ICustomTabsService;
                                output[state.ICustomTabsCallbackStub] = table[firstIndex];
                                output[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            } else if (state.a == state.ArtificialStackFrames) {
                                int step = decodeParity + 113;
                                decodeCounter = step % 128;
                                int stepParity = step % 2;
                                state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + width
                                        - 1) % width;
                                state.ICustomTabsService = (state.ICustomTabsService + width - 1) % width;
                                int firstIndex = state.a * width + state.ICustomTabsCallbackStubProxy;
                                int secondIndex = state.ArtificialStackFrames * width + state.ICustomTabsService;
                                output[state.ICustomTabsCallbackStub] = table[firstIndex];
                                output[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.a * width + state.ICustomTabsService;
                                int secondIndex = state.ArtificialStackFrames * width
                                        + state.ICustomTabsCallbackStubProxy;
                                output[state.ICustomTabsCallbackStub] = table[firstIndex];
                                output[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            }
                        }
                        state.ICustomTabsCallbackStub += 2;
                    }
                }
                // Every output char, including an odd trailing one, is XORed with 0x359a as the
                // final step.
                for (int index = 0; index < length; index++) {
                    output[index] ^= 0x359a;
                }
                out[0] = new String(output);
                return;
            }
            // Unwrap reflective invocation failures before rethrowing.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave a method whose catch block declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Resets alphabet and keyChar. decode reads both, so this must run first, as it does in the
     * static block.
     */
    static void initAlphabet() {
        alphabet = new char[]{};
        keyChar = '\ucfcf';
    }

    /**
     * Builds a string by subtraction over nameBytes. The first byte is count * 2 + 113, and each
     * later byte is the previous one minus the next source byte. With start 0 the result array has
     * one slot and last is 0, so the loop stores that first byte and returns at once.
     */
    private static String decodeName(byte start, int count, short position) {
        int current = count * 2 + 113;
        byte[] source = nameBytes;
        int sourceIndex = position + 4;
        int tripled = start * 3;
        // Both the array size and the stop index come from start: the size is 1 - 3 * start, and
        // the loop stops at index -3 * start.
        byte[] result = new byte[1 - tripled];
        int last = 0 - tripled;
        int index = -1;
        if (source == null) {
            current = -current + sourceIndex;
            index = -1;
        }
        while (true) {
            index++;
            sourceIndex++;
            result[index] = (byte) current;
            if (index == last) {
                // String(byte[], int) puts the given high byte, here 0, above each byte, so each
                // char equals its byte's low eight bits.
                return new String(result, 0);
            }
            // sourceIndex is incremented before it is read, so source bytes are read from position
            // + 5 onward.
            current = -source[sourceIndex] + current;
        }
    }

    /**
     * The unchecked cast to T is erased, so the throwable leaves as itself whatever its type.
     * Declaring a RuntimeException return lets callers write throw rethrow(x) and satisfy the
     * compiler's flow checks.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
