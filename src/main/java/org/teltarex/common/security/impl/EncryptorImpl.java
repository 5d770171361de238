/*
 * EncryptorImpl performs symmetric encryption and decryption through javax.crypto. Each instance
 * keeps one Key and one IvParameterSpec, which the constructor sets and which encrypt and decrypt
 * both read. The algorithm and transformation names are not held as literals. Each use calls
 * outString, which maps a character table through a method found via MethodCache, decodes encoded
 * characters two at a time against a grid of that table, and XORs every result with a fixed mask.
 * buildString produces one of the arguments handed to MethodCache.resolve, and rethrow lets
 * failures from the reflective calls leave outString unchecked. The static initializer must fill
 * charTable and charKey before any constructor runs, because every constructor path calls
 * outString.
 */
package org.teltarex.common.security.impl;

import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import runtime.MethodCache;
import runtime.PairState;

import org.teltarex.common.security.Encryptor;

public class EncryptorImpl implements Encryptor {
    /**
     * Assigned once in the constructor and shared by encrypt and decrypt, so decrypt reverses only
     * output made with the same key. With isStatic false, each instance gets its own generated
     * key.
     */
    private Key         key;
    /**
     * Built from ivBytes on both constructor paths, so every instance uses the same IV bytes.
     */
    private IvParameterSpec iv;
    /**
     * Raw key material wrapped by the isStatic constructor path; it is assigned in the static
     * initializer.
     */
    private static final byte[] keyBytes;
    private static final byte[] ivBytes;
    /**
     * Holds the deltas read by buildString, and its length is passed as the third buildString
     * argument at every call in outString.
     */
    private static final byte[] tableBytes = {};
    private static final int tableKey;

    // Counters behind the opaque branch conditions; the counters stay even
    // and the states stay odd.
    private static int decodeCounter;
    private static int decodeState;
    private static int flowCounter;
    private static int flowState;

    /**
     * Source table for the grid in outString; each call translates a copy into a new array and
     * leaves this one unchanged.
     */
    static private char[]    charTable;
    /**
     * Passed through the same translating method as the table entries to give the grid width used
     * in outString.
     */
    static private char      charKey;

    static {
        tableKey = 251;
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        // This must come before any use of outString, which reads charTable and charKey; running
        // it in the static initializer means both are set before the first constructor call.
        initCharTable();
        keyBytes = new byte[]{};
        ivBytes = new byte[]{};
        int step = flowCounter + 71;
        flowState = step % 128;
        if (step % 2 == 0) {
            int unreachable = 86 / 0;
        }
    }

    public EncryptorImpl(boolean isStatic) {
        if (isStatic) {
            // On this path the key material comes from keyBytes, and only the algorithm name is
            // decoded.
            byte[] rawKey = keyBytes;
            // KeyEvent.getMaxKeyCode is far below 65536, so the shift leaves 0 and count is 3, the
            // number of characters outString produces.
            int count = (KeyEvent.getMaxKeyCode() >> 16) + 3;
            // Becomes the key argument of outString, the amount subtracted from characters that
            // are decoded alone or as an equal pair.
            byte shift = (byte) (39 - MotionEvent.axisFromString(""));
            char[] encoded = {};
            Object[] out = new Object[1];
            outString(count, shift, encoded, out);
            String algorithm = ((String) out[0]).intern();
            // SecretKeySpec pairs the raw bytes with the decoded algorithm name; the bytes must
            // suit that algorithm or cipher init fails later.
            key = new SecretKeySpec(rawKey, algorithm);

            // Initialize the IV parameter.
            byte[] rawIv = ivBytes;
            this.iv = new IvParameterSpec(rawIv);
            int step = flowCounter + 89;
            flowState = step % 128;
            if (step % 2 == 0) {
                int unreachable = 53 / 0;
            }
            return;
        }
        // Generate a fresh key; the IV is still the fixed one.
        try {
            // The trimmed length of an empty string is 0, so count is 3 here as on the isStatic
            // path.
            int count = TextUtils.getTrimmedLength("") + 3;
            byte shift = (byte) (40 - TextUtils.getCapsMode("", 0, 0));
            char[] encoded = {};
            Object[] out = new Object[1];
            outString(count, shift, encoded, out);
            // KeyGenerator uses its default key size and randomness source for the decoded
            // algorithm, so keys differ between instances and this class does not store them
            // anywhere else.
            key = KeyGenerator.getInstance(((String) out[0]).intern()).generateKey();
            // Initialize the IV parameter.
            byte[] rawIv = ivBytes;
            this.iv = new IvParameterSpec(rawIv);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        int step = flowCounter + 11;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final byte[] encrypt(byte[] clearText) {
        int unused = 2 % 2;
        int step = flowState + 77;
        flowCounter = step % 128;
        int parity = step % 2;
        byte[] enc;
        try {
            // A new Cipher is created on every call, so no cipher state carries from one call to
            // the next.
            Cipher ecipher;
            if (parity != 0) {
                int count = KeyEvent.getDeadChar(1, 1) * 76;
                byte shift = (byte) (View.combineMeasuredStates(1, 0) + 4);
                char[] encoded = {};
                Object[] out = new Object[1];
                outString(count, shift, encoded, out);
                ecipher = Cipher.getInstance(((String) out[0]).intern());
                ecipher.init(0, key, this.iv);
            } else {
                int count = KeyEvent.getDeadChar(0, 0) + 20;
                byte shift = (byte) (View.combineMeasuredStates(0, 0) + 5);
                char[] encoded = {};
                Object[] out = new Object[1];
                outString(count, shift, encoded, out);
                ecipher = Cipher.getInstance(((String) out[0]).intern());
                ecipher.init(Cipher.ENCRYPT_MODE, key, this.iv);
            }

            // Encrypt
            enc = ecipher.doFinal(clearText);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // Checked cipher failures, such as an unsuitable key or IV, reach callers of encrypt
            // as RuntimeException.
            throw new RuntimeException(e);
        }
        int endStep = flowState + 13;
        flowCounter = endStep % 128;
        int endParity = endStep % 2;
        return enc;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final byte[] decrypt(final byte[] encrypedText) {
        int unused = 2 % 2;
        int step = flowCounter + 87;
        flowState = step % 128;
        int parity = step % 2;
        final byte[] clear;
        try {
            // getMinimumFlingVelocity is below 65536, so count is 20, and the packed group of 0L
            // is 0, so the shift is 5.
            int count = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 20;
            byte shift = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 5);
            char[] encoded = {};
            Object[] out = new Object[1];
            outString(count, shift, encoded, out);
            // The transformation decoded here must match the one encrypt uses, or ciphertext from
            // encrypt cannot be read back.
            Cipher dcipher = Cipher.getInstance(((String) out[0]).intern());
            dcipher.init(Cipher.DECRYPT_MODE, key, iv);
            // Decrypt
            clear = dcipher.doFinal(encrypedText);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        int endStep = flowCounter + 75;
        flowState = endStep % 128;
        int endParity = endStep % 2;
        return clear;
    }

    private static void outString(int count, byte key, char []encodedString, Object []out) {
        try {
            int unused = 2 % 2;
            // PairState carries the current pair between steps. The code sets index and the two
            // characters here, but it reads row1, col1, row2 and col2 below without setting them
            // first in this method, except for the same-row column shift.
            PairState obj = new PairState();
            char[] table = charTable;
            Throwable failure;
            // Every failure breaks out of this labeled block to the unwrapping code after it; the
            // only normal exit is the return once out[0] is set.
            decode: {
                // Lets do the character translation
                if (table != null) {
                    int step = decodeState + 75;
                    decodeCounter = step % 128;
                    int length;
                    char[] translated;
                    int i;
                    if (step % 2 != 0) {
                        length = table.length;
                        translated = new char[length];
                        i = 1;
                    } else {
                        length = table.length;
                        translated = new char[length];
                        i = 0;
                    }
                    // Each entry is passed as an int to the reflectively found static method and
                    // replaced by the char it returns.
                    for (; i < length; i++) {
                        int loopStep = decodeState + 49;
                        decodeCounter = loopStep % 128;
                        int loopParity = loopStep % 2;
                        char original = table[i];
                        char mapped;
                        try {
                            Object[] args = {(int) original};
                            // MethodCache.lookup returns a cached Method for the id, and the
                            // method is resolved only on a miss, so later entries reuse the first
                            // lookup.
                            Object method = MethodCache.lookup(-1302920988);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                // The packed position for group 0 is 0, so start is 41, and
                                // Color.green(0) is 0, so span is 1218.
                                int start = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 41;
                                int span = Color.green(0) + 1218;
                                char salt = (char) TextUtils.indexOf("", "", 0, 0);
                                byte zero = (byte) 0;
                                method = MethodCache.resolve(start, span, salt, 1453215924, false,
                                        buildString(zero, (byte) zero, (byte) tableBytes.length), new Class[]{int.class});
                            }
                            // Invoking with a null receiver means the resolved method is static;
                            // its boxed Character result is unboxed into mapped.
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        translated[i] = mapped;
                    }
                    table = translated;
                }
                char keyChar = charKey;
                char gridSize;
                try {
                    // charKey goes through the same method id. Start again comes to 41 because
                    // scroll friction is positive, and span is 1218, so both lookups resolve with
                    // the same values.
                    Object[] args = {(int) keyChar};
                    Object method = MethodCache.lookup(-1302920988);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int start = 42 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        int span = ExpandableListView.getPackedPositionType(0L) + 1218;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        char salt = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        byte zero = (byte) 0;
                        method = MethodCache.resolve(start, span, salt, 1453215924, false,
                                buildString(zero, (byte) zero, (byte) tableBytes.length), new Class[]{int.class});
                    }
                    gridSize = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                // For example, count 3 gives pairEnd 2, so the last character is decoded alone by
                // subtracting key and the loop handles one pair at index 0. An even count leaves
                // no single character.
                char[] tmpStr = new char[count];
                int pairEnd;
                if (count % 2 != 0) {
                    pairEnd = count - 1;
                    tmpStr[pairEnd] = (char) (encodedString[pairEnd] - key);
                } else {
                    pairEnd = count;
                }
                // Decode the string pair by pair.
                if (pairEnd > 1) {
                    obj.index = 0;
                    while (obj.index < pairEnd) {
                        obj.first = encodedString[obj.index];
                        obj.second = encodedString[obj.index + 1];
                        // Equal characters skip the grid, and each is decoded by subtracting key.
                        if (obj.first == obj.second) {
                            int step = decodeCounter + 109;
                            decodeState = step % 128;
                            if (step % 2 == 0) {
                                tmpStr[obj.index] = (char) (obj.first >> key);
                                tmpStr[obj.index] = (char) (obj.second / key);
                            } else {
                                tmpStr[obj.index] = (char) (obj.first - key);
                                tmpStr[obj.index + 1] = (char) (obj.second - key);
                            }
                        } else {
                            int column;
                            try {
                                // The 13 arguments repeat the same PairState and grid width in the
                                // order of the parameter types given to resolve, and the returned
                                // column is compared with col2 below.
                                Object[] args = new Object[13];
                                args[12] = obj;
                                args[11] = (int) gridSize;
                                args[10] = obj;
                                args[9] = obj;
                                args[8] = (int) gridSize;
                                args[7] = obj;
                                args[6] = obj;
                                args[5] = (int) gridSize;
                                args[4] = obj;
                                args[3] = obj;
                                args[2] = (int) gridSize;
                                args[1] = obj;
                                args[0] = obj;
                                Object method = MethodCache.lookup(655524774);
                                if (method == null) {
                                    int start = View.MeasureSpec.getMode(0) + 23;
                                    int span = View.MeasureSpec.makeMeasureSpec(0, 0) + 1926;
                                    char salt = (char) (4345 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodCache.resolve(start, span, salt, -1009003530, false,
                                            buildString(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            // When the returned column equals col2, a second reflective call gives
                            // the first character's position, and the second position is computed
                            // from row2 and col2. With grid width 5, row2 1 and col2 3, it is 1 *
                            // 5 + 3 = 8.
                            if (column == obj.col2) {
                                int firstPosition;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = obj;
                                    args[9] = (int) gridSize;
                                    args[8] = obj;
                                    args[7] = (int) gridSize;
                                    args[6] = (int) gridSize;
                                    args[5] = obj;
                                    args[4] = obj;
                                    args[3] = (int) gridSize;
                                    args[2] = (int) gridSize;
                                    args[1] = obj;
                                    args[0] = obj;
                                    Object method = MethodCache.lookup(41266691);
                                    if (method == null) {
                                        int start = 68 - View.MeasureSpec.getSize(0);
                                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        int span = 1150 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                                        float minVolume = AudioTrack.getMinVolume();
                                        char salt = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 41096);
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        method = MethodCache.resolve(start, span, salt, -423821741, false,
                                                buildString(zero, zeroCopy, (byte) zeroCopy),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstPosition = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decode;
                                }
                                int secondPosition = obj.row2 * gridSize + obj.col2;
                                tmpStr[obj.index] = table[firstPosition];
                                tmpStr[obj.index + 1] = table[secondPosition];
                                int nextStep = decodeCounter + 61;
                                decodeState = nextStep % 128;
                                int nextParity = nextStep % 2;
                            } else if (obj.row1 == obj.row2) {
                                // Same row: shift both columns by one.
                                obj.col1 = (obj.col1 + gridSize - 1) % gridSize;
                                obj.col2 = (obj.col2 + gridSize - 1) % gridSize;
                                int firstPosition = obj.row1 * gridSize + obj.col1;
                                int secondPosition = obj.row2 * gridSize + obj.col2;
                                tmpStr[obj.index] = table[firstPosition];
                                tmpStr[obj.index + 1] = table[secondPosition];
                                int nextStep = decodeState + 15;
                                decodeCounter = nextStep % 128;
                                int nextParity = nextStep % 2;
                            } else {
                                // Rectangle: swap the columns.
                                int firstPosition = obj.row1 * gridSize + obj.col2;
                                int secondPosition = obj.row2 * gridSize + obj.col1;
                                tmpStr[obj.index] = table[firstPosition];
                                tmpStr[obj.index + 1] = table[secondPosition];
                            }
                        }
                        // pairEnd is always even, so index + 1 stays below pairEnd and within both
                        // arrays.
                        obj.index += 2;
                    }
                }
                int endStep = decodeCounter + 31;
                decodeState = endStep % 128;
                int endParity = endStep % 2;
                // Lets XOR with a mask
                for (int i = 0; i < count; i++) {
                    // The mask is applied to every decoded character, including the lone one; for
                    // example, 0x359b becomes 0x0001.
                    tmpStr[i] ^= 0x359a;
                }
                // The result goes back through out[0] because the method itself returns nothing.
                out[0] = new String(tmpStr);
                return;
            }
            // Method.invoke wraps an exception from the called method in
            // InvocationTargetException, so throwing the cause reports the exception the method
            // itself raised.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow never returns normally; its return type only lets this line be written as a
            // throw statement.
            throw rethrow(undeclared);
        }
    }

    /**
     * Called from the static initializer, before any decoding takes place.
     */
    static void initCharTable() {
        charTable = new char[]{};
        charKey = '\ucfce';
    }

    private static String buildString(byte lenOfLen, int len, short rOffset) {
        // lOffset is the first tableBytes position read: 4 when lenOfLen is 0 and 0 when it is 1.
        int lOffset = 4 - lenOfLen * 4;
        byte[] table = tableBytes;
        // result has size + 1 bytes. The first holds the starting value, and each later byte adds
        // the next table delta to the previous one, a running sum cut to eight bits by the byte
        // cast.
        int size = len * 4;
        int value = 121 - rOffset * 2;
        byte[] result = new byte[size + 1];
        int i;
        if (table == null) {
            i = 0;
            value = lOffset + size;
            lOffset++;
        } else {
            i = 0;
        }
        // Each byte is stored before the end check, so result[size] is written and then returned,
        // and size deltas are read from table positions lOffset to lOffset + size - 1. For
        // example, lenOfLen 0 and len 1 give size 4 and five bytes, using table entries 4 to 7.
        while (true) {
            result[i] = (byte) value;
            if (i == size) {
                // The String(byte[], int) constructor uses 0 as the high byte, so each byte
                // becomes the low eight bits of one char.
                return new String(result, 0);
            }
            byte delta = table[lOffset];
            i++;
            value += delta;
            lOffset++;
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast performs no check and any Throwable, checked or not, is
        // thrown unchanged; at the call site T is inferred as RuntimeException.
        throw (T) thrown;
    }
}
