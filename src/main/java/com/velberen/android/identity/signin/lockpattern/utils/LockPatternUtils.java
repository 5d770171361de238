/*
 * Converts a list of lock-pattern cells into strings. serializeCells writes one decimal number per
 * cell, while hashCells asks cellsToBytes for one character per cell, digests it with a
 * MessageDigest and formats the digest with String.format. The digest algorithm name, the charset
 * names and the format pieces are produced at run time by decryptString, which relies on
 * cipherKey. The static block calls initKey before any of this runs. Every method also updates the
 * shared static counters, each kept in 0..127 by "% 128".
 */
package com.velberen.android.identity.signin.lockpattern.utils;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.android.identity.signin.lockpattern.LockPatternView;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import o.CipherState;
import o.MediaBrowserCompat;

public final class LockPatternUtils {
    /**
     * Set only by initKey; decryptString XORs it with a constant for CipherState.permute and
     * passes it unchanged to every per-character decode call, so it must be set before the first
     * decode.
     */
    private static long cipherKey;

    /**
     * Read by inject, which adds its bytes one at a time to the running output value.
     */
    private static final byte[] cipherTable = {};

    private static final int cipherLength = 253;

    /**
     * decryptString writes decodeState from decodeSeed on each pass and on exit; with decodeSeed
     * at 0 these writes give 91 and 21.
     */
    private static int decodeSeed;
    private static int decodeState;
    /**
     * branchState and branchSeed are shared by the public methods and cellsToBytes: most of them
     * store (branchSeed + k) % 128 into branchState, while cellsToBytes writes branchSeed back
     * from branchState.
     */
    private static int branchState;
    private static int branchSeed;

    static {
        decodeSeed = 0;
        decodeState = 1;
        branchState = 0;
        branchSeed = 1;
        // Runs first in the static block, so cipherKey holds its value before any public method
        // can reach decryptString.
        initKey();
        ExpandableListView.getPackedPositionGroup(0L);
        ViewConfiguration.getTouchSlop();
        // With branchSeed at 1, counter is 12 and branchState becomes 12; 12 is even, so the
        // branch below is not taken.
        int counter = branchSeed + 11;
        branchState = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns "" for a null list and for an empty one; otherwise each cell adds row * 3 + column +
     * 1, so cells (0,0), (1,1), (2,2) give "159".
     */
    public static String serializeCells(List<LockPatternView.Cell> cellList) {
        int unused = 2 % 2;
        int seed = branchSeed;
        // The parity is even exactly when branchSeed is odd, which selects the else-branch below;
        // both branches return "" for a null list.
        int counter = seed + 15;
        branchState = counter % 128;
        int parity = counter % 2;
        int index = 0;
        String str = "";
        if (parity != 0) {
            int trap = 73 / 0;
            if (cellList == null) {
                seed += 43;
                branchState = seed % 128;
                int nullParity = seed % 2;
                return "";
            }
        } else if (cellList == null) {
            seed += 43;
            branchState = seed % 128;
            int nullParity = seed % 2;
            return "";
        }
        // A cell at row 2, column 2 appends 9, so with three columns every row and column from 0
        // to 2 yields a single digit.
        for (; index < cellList.size(); index++) {
            LockPatternView.Cell cell = cellList.get(index);
            StringBuilder sb = new StringBuilder().append(str);
            int row = cell.getRow();
            str = sb.append(cell.getColumn() + row * 3 + 1).toString();
        }
        int exitCounter = branchSeed + 39;
        branchState = exitCounter % 128;
        int exitParity = exitCounter % 2;
        return str;
    }

    /**
     * Returns "" when the decoded algorithm or charset name is not supported; a null list reaches
     * the digest as empty input, because cellsToBytes returns "" for it.
     */
    public static String hashCells(List<LockPatternView.Cell> cellList) {
        int unused = 2 % 2;
        String hash;
        try {
            int algorithmSeed = ViewConfiguration.getKeyRepeatDelay() >> 16;
            char[] algorithmData = {};
            Object[] formatArgs = new Object[1];
            Object[] algorithm = new Object[1];
            decryptString(algorithmSeed, algorithmData, algorithm);
            MessageDigest digestInstance = MessageDigest.getInstance(((String) algorithm[0]).intern());
            String pattern = cellsToBytes(cellList);
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            // Maps the packed position to its sign, -1, 0 or 1, which becomes the charset seed.
            int charsetSeed = packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1;
            char[] charsetData = {};
            Object[] charset = new Object[1];
            decryptString(charsetSeed, charsetData, charset);
            // The string from cellsToBytes is encoded with a decoded charset name before
            // digesting, so the digest covers the charset bytes, not the raw cell indexes.
            digestInstance.update(pattern.getBytes(((String) charset[0]).intern()));
            byte[] digestBytes = digestInstance.digest();
            // The sign argument 1 makes the BigInteger non-negative whatever the top bit of the
            // first digest byte.
            formatArgs[0] = new BigInteger(1, digestBytes);
            int prefixSeed = ViewConfiguration.getPressedStateDuration() >> 16;
            char[] prefixData = {};
            Object[] prefix = new Object[1];
            decryptString(prefixSeed, prefixData, prefix);
            String formatPrefix = ((String) prefix[0]).intern();
            // Twice the digest length is placed between the decoded prefix and suffix, so a
            // 20-byte digest puts 40 into the format string.
            StringBuilder format = new StringBuilder(formatPrefix).append(digestBytes.length << 1);
            int suffixSeed = -1 - ImageFormat.getBitsPerPixel(0);
            char[] suffixData = {};
            Object[] suffix = new Object[1];
            decryptString(suffixSeed, suffixData, suffix);
            // A null locale is passed to String.format, and the formatted digest is lowercased
            // before it is returned.
            hash = String.format(null, format.append(((String) suffix[0]).intern()).toString(), formatArgs).toLowerCase();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            return "";
        }
        int counter = branchSeed + 3;
        branchState = counter % 128;
        if (counter % 2 != 0) {
            int trap = 56 / 0;
        }
        return hash;
    }

    /**
     * Gives each cell row * 3 + column, so the cell (1, 2) becomes byte 5. The byte array is then
     * decoded with a charset name produced by decryptString, returning "" for a null list or an
     * unsupported charset.
     */
    private static String cellsToBytes(List<LockPatternView.Cell> cells) {
        int unused = 2 % 2;
        int counter = branchSeed + 11;
        branchState = counter % 128;
        if (counter % 2 != 0) {
            int trap = 79 / 0;
            if (cells == null) {
                return "";
            }
        } else if (cells == null) {
            return "";
        }
        int size = cells.size();
        byte[] buffer = new byte[size];
        // The only place shown that writes branchSeed, so the later counters of every method
        // depend on it.
        int innerCounter = branchState + 5;
        branchSeed = innerCounter % 128;
        int parity = innerCounter % 2;
        for (int i = 0; i < size; i++) {
            LockPatternView.Cell cell = cells.get(i);
            int row = cell.getRow();
            buffer[i] = (byte) (cell.getColumn() + row * 3);
        }
        try {
            int charsetSeed = ViewConfiguration.getTapTimeout() >> 16;
            char[] charsetData = {};
            Object[] charset = new Object[1];
            decryptString(charsetSeed, charsetData, charset);
            String charsetName = ((String) charset[0]).intern();
            return new String(buffer, charsetName);
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    // Decodes an obfuscated string literal and stores it in result[0].
    private static void decryptString(int seed, char[] encoded, Object[] result) {
        try {
            int unused = 2 % 2;
            CipherState state = new CipherState();
            // After permute, the first four chars act as a key block: each later char is XORed
            // with chars[index % 4] and decoded, and only chars from index 4 onward form the
            // result.
            char[] chars = CipherState.permute(cipherKey ^ 0xfd7ea5f3076c89feL, encoded, seed);
            state.index = 4;
            while (state.index < chars.length) {
                int counter = decodeSeed + 91;
                decodeState = counter % 128;
                int parity = counter % 2;
                state.offset = state.index - 4;
                int position = state.index;
                long mixed = chars[state.index] ^ chars[state.index % 4];
                long offsetValue = state.offset;
                long key = cipherKey;
                Throwable error;
                failure: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offsetValue;
                        args[0] = mixed;
                        // The decode method is looked up by a numeric id first; only when that
                        // lookup returns null is it fetched by the longer signature, taking three
                        // long parameters.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314);
                        if (method == null) {
                            int lookupLength = 24 - ExpandableListView.getPackedPositionChild(0L);
                            int lookupStart = 1834 - Color.red(0);
                            char lookupKey = (char) (38001 - TextUtils.lastIndexOf("", '0', 0));
                            byte zero = (byte) 0;
                            byte one = (byte) (zero + 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupStart, lookupKey, 1668763518, false,
                                    inject(zero, one, (byte) -one), new Class[]{long.class, long.class, long.class});
                        }
                        // The static method receives the mixed char, its offset from index 4 and
                        // cipherKey, and returns the decoded Character written back at the same
                        // position.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failure;
                    }
                    chars[position] = decoded;
                    try {
                        // This call receives the shared CipherState twice; nothing else in the
                        // loop changes state.index, so the loop ends only when this call advances
                        // it.
                        Object[] args = {state, state};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216);
                        if (method == null) {
                            int lookupLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 31;
                            float minVolume = AudioTrack.getMinVolume();
                            int lookupStart = 436 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            char lookupKey = (char) (Gravity.getAbsoluteGravity(0, 0) + 31774);
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupStart, lookupKey, -2022676224, false,
                                    inject(zero, same, (byte) (same - 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                }
                // A failure in either reflective call is unwrapped to its cause when it has one,
                // so the caller sees the original exception and not its reflective wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            String decodedString = new String(chars, 4, chars.length - 4);
            int exitCounter = decodeSeed + 21;
            decodeState = exitCounter % 128;
            int exitParity = exitCounter % 2;
            result[0] = decodedString;
        } catch (Throwable thrown) {
            // Every failure escapes as thrown, checked or not, without decryptString declaring it.
            throw sneakyThrow(thrown);
        }
    }

    static void initKey() {
        cipherKey = -6270051558338148030L;
    }

    // Builds a short name from the cipher table, used for the reflective lookups above.
    private static String inject(short length, short base, byte position) {
        int value = base * 2 + 118;
        byte[] table = cipherTable;
        int index = position + 4;
        int last = length * 2;
        byte[] out = new byte[last + 1];
        int outIndex;
        if (table == null) {
            value += index;
            outIndex = 0;
        } else {
            outIndex = 0;
        }
        while (true) {
            index++;
            out[outIndex] = (byte) value;
            int next = outIndex + 1;
            if (outIndex == last) {
                return new String(out, 0);
            }
            value += table[index];
            outIndex = next;
        }
    }

    /**
     * The cast to T is erased at run time, so any Throwable is rethrown unchanged; the
     * RuntimeException return type only lets callers write "throw sneakyThrow(...)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
