/*
 * Copies seven values out of an OkHttp Headers object into string fields, and can later rebuild a
 * map from every field that is set. The header names are not written as literals: each one is
 * produced at run time by decode. decode passes charTable through one reflectively resolved
 * method, subtracts a shift that a second resolved method computes from lookupSeed, and reads
 * table entries in reverse index order. The static block must call initTables before its first
 * decode, because decode reads charTable, lookupSeed and both flags. The counters stateA, stateB,
 * rotorIndex and rotorStep are shared static state that the static block, constructor,
 * convertToMap and decode update modulo 128.
 */
package com.velberen.credittracker.api.model.login;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import guard.DecodeCursor;
import guard.MethodCache;

import okhttp3.Headers;

import org.parceler.Parcel;

/**
 * Parceler generates the parcelling code for this bean, and the public no-argument constructor
 * lets it create an instance.
 */
@Parcel
public class SessionHeader {
    /**
     * Source characters for decode. decode maps a local copy on every call and leaves this array
     * unchanged.
     */
    private static char[] charTable;
    /**
     * When false, decode reads the int index array; initTables sets it true.
     */
    private static boolean useIndexMap;
    /**
     * Passed to the second resolved method in decode, whose Integer result is subtracted from
     * every decoded character.
     */
    private static int lookupSeed;
    /**
     * Checked first in decode. When true, the byte index path runs and the other two paths are
     * skipped.
     */
    private static boolean useByteIndices;
    private static final byte[] byteTable = {};
    private static final int keyBase;
    /**
     * rotorIndex and rotorStep are only touched inside decode, and each store is reduced modulo
     * 128, so both stay in 0..127.
     */
    private static int rotorIndex;
    private static int rotorStep;
    /**
     * stateA and stateB are updated in turn by the static block, the constructor and convertToMap.
     * Each is stored as a value modulo 128.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Header names decoded once at class load and interned. The constructor and convertToMap
     * decode their names again rather than reading these constants.
     */
    private static final String TRANSACTION_INFO_KEY;
    private static final String TRANSACTION_ID_KEY;
    private static final String REFERENCE_ID_KEY;
    private static final String PROCESS_INFO_KEY;
    private static final String POSITION_KEY;
    private static final String DECISION_TOKEN_KEY;
    private static final String ACTION_KEY;
    /**
     * Each instance field holds the value of one header, or null when that header was absent or
     * the object was built with no Headers.
     */
    private String transactionInfo;
    private String transactionId;
    private String action;
    private String position;
    private String processInfo;
    private String decisionToken;
    private String referenceId;

    static {
        // Counters are seeded before initTables and before any decode call that advances them.
        keyBase = 108;
        rotorIndex = 0;
        rotorStep = 1;
        stateA = 0;
        stateB = 1;
        // Must precede every decode below, since decode depends on the char table, seed and flags
        // that this call assigns.
        initTables();
        // The offset is 127 adjusted by the result of a platform call. decode adds it to each byte
        // index, or subtracts it on the other paths.
        int offset = 127 - TextUtils.indexOf("", "", 0, 0);
        byte[] indices = {};
        Object[] result = new Object[1];
        // decode returns nothing and writes its string into result[0], so a one-element array
        // serves as an out-parameter.
        decode(offset, indices, null, null, result);
        // Interning makes equal strings share one instance.
        TRANSACTION_INFO_KEY = ((String) result[0]).intern();
        // Any fling velocity below 65536 shifts down to 0, so the offset here is 127.
        int offset1 = 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        byte[] indices1 = {};
        Object[] result1 = new Object[1];
        decode(offset1, indices1, null, null, result1);
        TRANSACTION_ID_KEY = ((String) result1[0]).intern();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int offset2 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 127;
        byte[] indices2 = {};
        Object[] result2 = new Object[1];
        decode(offset2, indices2, null, null, result2);
        REFERENCE_ID_KEY = ((String) result2[0]).intern();
        // A complex value of 0 converts to 0.0, whose sign term is 0, so the offset is 127.
        float complexToFloat = TypedValue.complexToFloat(0);
        int offset3 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127;
        byte[] indices3 = {};
        Object[] result3 = new Object[1];
        decode(offset3, indices3, null, null, result3);
        PROCESS_INFO_KEY = ((String) result3[0]).intern();
        // The length of the zero vector is 0.0, so the sign term is 0 and the offset is 127.
        float length = PointF.length(0.0F, 0.0F);
        int offset4 = 127 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        byte[] indices4 = {};
        Object[] result4 = new Object[1];
        decode(offset4, indices4, null, null, result4);
        POSITION_KEY = ((String) result4[0]).intern();
        // Thread priorities lie in -20..19. Adding 20 gives 0..39, and shifting right by 6 gives
        // 0, so the offset is 127.
        int offset5 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 127;
        byte[] indices5 = {};
        Object[] result5 = new Object[1];
        decode(offset5, indices5, null, null, result5);
        DECISION_TOKEN_KEY = ((String) result5[0]).intern();
        int offset6 = 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        byte[] indices6 = {};
        Object[] result6 = new Object[1];
        decode(offset6, indices6, null, null, result6);
        ACTION_KEY = ((String) result6[0]).intern();
        // Example: with stateA 0, counter is 119 and stateB becomes 119.
        int counter = stateA + 119;
        stateB = counter % 128;
        int parity = counter % 2;
    }

    public SessionHeader() {
    }

    /**
     * A null Headers leaves every field null, but the counters at the end of the constructor are
     * still updated.
     */
    public SessionHeader(Headers headers) {
        if (headers != null) {
            // Color.argb with all components 0 packs to 0, so the offset is 127.
            int offset = Color.argb(0, 0, 0, 0) + 127;
            byte[] indices = {};
            Object[] result = new Object[1];
            decode(offset, indices, null, null, result);
            // OkHttp's Headers.get matches names case-insensitively and returns the last value for
            // the name, or null when it is missing.
            transactionInfo = headers.get(((String) result[0]).intern());
            // The red component of 0 is 0, so the offset is 127.
            int offset1 = 127 - Color.red(0);
            byte[] indices1 = {};
            Object[] result1 = new Object[1];
            decode(offset1, indices1, null, null, result1);
            transactionId = headers.get(((String) result1[0]).intern());
            int offset2 = KeyEvent.getDeadChar(0, 0) + 127;
            byte[] indices2 = {};
            Object[] result2 = new Object[1];
            decode(offset2, indices2, null, null, result2);
            action = headers.get(((String) result2[0]).intern());
            int offset3 = 126 - MotionEvent.axisFromString("");
            byte[] indices3 = {};
            Object[] result3 = new Object[1];
            decode(offset3, indices3, null, null, result3);
            position = headers.get(((String) result3[0]).intern());
            int offset4 = Color.argb(0, 0, 0, 0) + 127;
            byte[] indices4 = {};
            Object[] result4 = new Object[1];
            decode(offset4, indices4, null, null, result4);
            processInfo = headers.get(((String) result4[0]).intern());
            int offset5 = TextUtils.getCapsMode("", 0, 0) + 127;
            byte[] indices5 = {};
            Object[] result5 = new Object[1];
            decode(offset5, indices5, null, null, result5);
            decisionToken = headers.get(((String) result5[0]).intern());
            // indexOf returns -1 because the empty string holds no '0', so 126 - (-1) gives 127.
            int offset6 = 126 - TextUtils.indexOf("", '0', 0);
            byte[] indices6 = {};
            Object[] result6 = new Object[1];
            decode(offset6, indices6, null, null, result6);
            referenceId = headers.get(((String) result6[0]).intern());
            int counter = stateA + 55;
            stateB = counter % 128;
            if (counter % 2 == 0) {
                int filler = 4 % 5;
            } else {
                int filler = 2 % 2;
            }
        }
        // Runs whether or not headers was null, so every construction advances stateA.
        int counter = stateB + 17;
        stateA = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Returns a new HashMap holding one entry for each non-null field, at most seven, and an empty
     * map when all fields are null. The HashMap grows past its initial capacity of 5 as needed.
     */
    public Map<String, String> convertToMap() {
        int filler = 2 % 2;
        Map<String, String> map = new HashMap<>(5);
        // Each field is read once into a local, and that local is both the null test and the
        // stored value.
        String transactionInfo = this.transactionInfo;
        if (transactionInfo != null) {
            int counter = stateB + 91;
            stateA = counter % 128;
            int parity = counter % 2;
            int offset = 126 - ImageFormat.getBitsPerPixel(0);
            byte[] indices = {};
            Object[] result = new Object[1];
            decode(offset, indices, null, null, result);
            map.put(((String) result[0]).intern(), transactionInfo);
        }
        String transactionId = this.transactionId;
        if (transactionId != null) {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // Thread CPU time is never below -1, so the sign term is 1 and the offset is 126 + 1 =
            // 127.
            int offset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 126;
            byte[] indices = {};
            Object[] result = new Object[1];
            decode(offset, indices, null, null, result);
            map.put(((String) result[0]).intern(), transactionId);
        }
        String action = this.action;
        if (action != null) {
            int counter = stateB + 19;
            stateA = counter % 128;
            Object key;
            // The parity of the updated counter picks how the offset for the action key is
            // computed.
            if (counter % 2 != 0) {
                // Java uses only the low five bits of an int shift count, so this offset depends
                // on the tap timeout times 33 modulo 32.
                int offset = 41 << ViewConfiguration.getTapTimeout() * 33;
                byte[] indices = {};
                Object[] result = new Object[1];
                decode(offset, indices, null, null, result);
                key = result[0];
            } else {
                // For any tap timeout below 65536 the shift yields 0, giving 127.
                int offset = 127 - (ViewConfiguration.getTapTimeout() >> 16);
                byte[] indices = {};
                Object[] result = new Object[1];
                decode(offset, indices, null, null, result);
                key = result[0];
            }
            map.put(((String) key).intern(), action);
        }
        String position = this.position;
        if (position != null) {
            int counter = stateA + 97;
            stateB = counter % 128;
            int parity = counter % 2;
            float complexToFloat = TypedValue.complexToFloat(0);
            int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127;
            byte[] indices = {};
            Object[] result = new Object[1];
            decode(offset, indices, null, null, result);
            map.put(((String) result[0]).intern(), position);
        }
        String processInfo = this.processInfo;
        if (processInfo != null) {
            // Process IDs below 4194304 shift down to 0, so the offset is 127.
            int offset = 127 - (android.os.Process.myPid() >> 22);
            byte[] indices = {};
            Object[] result = new Object[1];
            decode(offset, indices, null, null, result);
            map.put(((String) result[0]).intern(), processInfo);
        }
        String decisionToken = this.decisionToken;
        if (decisionToken != null) {
            // The digit '0' has no mirror character, so getMirror returns it unchanged (48), and
            // 48 + 79 gives 127.
            int offset = AndroidCharacter.getMirror('0') + 79;
            byte[] indices = {};
            Object[] result = new Object[1];
            decode(offset, indices, null, null, result);
            map.put(((String) result[0]).intern(), decisionToken);
        }
        String referenceId = this.referenceId;
        if (referenceId != null) {
            int offset = KeyEvent.normalizeMetaState(0) + 127;
            byte[] indices = {};
            Object[] result = new Object[1];
            decode(offset, indices, null, null, result);
            map.put(((String) result[0]).intern(), referenceId);
        }
        return map;
    }

    // Decodes an obfuscated string from the char table into result[0].
    private static void decode(int offset, byte[] byteIndices, int[] intIndices, char[] charIndices, Object[] result) {
        // The whole body sits in one try, so every Throwable leaves through sneakyThrow unchecked,
        // even though the method declares none.
        try {
            int filler = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            char[] table = charTable;
            Throwable failure;
            // Any failed reflective call breaks out of this labelled block to the code after it,
            // which rethrows the failure.
            failed: {
                // When charTable is null the mapping step is skipped and table stays null.
                if (table != null) {
                    int counter = rotorStep + 99;
                    int next = rotorIndex = counter % 128;
                    int parity = counter % 2;
                    int length = table.length;
                    // Mapped characters go into a fresh array of the same length, so the static
                    // table is not overwritten.
                    char[] mapped = new char[length];
                    int counter1 = next + 1;
                    rotorStep = counter1 % 128;
                    int parity1 = counter1 % 2;
                    for (int j = 0; j < length; j++) {
                        char c = table[j];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // The cached method is looked up by a fixed id. On a miss it is
                            // resolved from computed arguments and a name from buildName, taking
                            // one int and returning a Character.
                            Object method = MethodCache.getCached(1692488487);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int nameSize = 17 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                char seedChar = (char) (64253 - (ViewConfiguration.getEdgeSlop() >> 16));
                                int tableIndex = 1974 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                method = MethodCache.resolveMethod(nameSize, seedChar, tableIndex, -245092910, false,
                                        buildName(first, second, (byte) (second - 1)), new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        mapped[j] = charValue;
                    }
                    table = mapped;
                }
                // The shift is computed once per decode call and applied to every output
                // character.
                int seed = lookupSeed;
                int shift;
                try {
                    Object[] args = {seed};
                    Object method = MethodCache.getCached(822141630);
                    if (method == null) {
                        int nameSize = TextUtils.lastIndexOf("", '0', 0, 0) + 35;
                        char seedChar = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int tableIndex = 1839 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        method = MethodCache.resolveMethod(nameSize, seedChar, tableIndex, -1534747573, false,
                                buildName(first, second, (byte) second), new Class[]{int.class});
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break failed;
                }
                // The three paths are chosen by useByteIndices, then useIndexMap: byte indices,
                // int indices or char indices. They differ in the array read and in the sign of
                // the offset.
                if (useByteIndices) {
                    int counter = rotorStep + 17;
                    rotorIndex = counter % 128;
                    char[] decoded;
                    // Both branches set the same length and allocate the same array. The parity
                    // only follows the counter update.
                    if (counter % 2 != 0) {
                        cursor.length = byteIndices.length;
                        decoded = new char[cursor.length];
                    } else {
                        cursor.length = byteIndices.length;
                        decoded = new char[cursor.length];
                    }
                    // The cursor starts at 0. Its length bounds the loop, and the resolved method
                    // moves it forward.
                    cursor.index = 0;
                    // The cursor is advanced by the reflectively resolved method.
                    while (cursor.index < cursor.length) {
                        // Output position i reads index array element length-1-i, so the result
                        // comes out reversed. For length 3, position 0 reads element 2. This path
                        // adds offset to the index before the table lookup.
                        decoded[cursor.index] = (char) (table[byteIndices[cursor.length - 1
                                - cursor.index] + offset] - shift);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MethodCache.getCached(26935733);
                            if (method == null) {
                                int nameSize = 41 - (byte) KeyEvent.getModifierMetaStateMask();
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = MethodCache.resolveMethod(nameSize,
                                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 156, -1809940672, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                    }
                    // An empty index array yields an empty string.
                    result[0] = new String(decoded);
                    return;
                }
                if (!useIndexMap) {
                    // Unlike the other paths, this loop moves the cursor forward itself through
                    // position.
                    cursor.length = intIndices.length;
                    char[] decoded = new char[cursor.length];
                    int position = 0;
                    while (true) {
                        cursor.index = position;
                        if (cursor.index >= cursor.length) {
                            break;
                        }
                        // Like the byte path, but the offset is subtracted from each int index.
                        decoded[cursor.index] = (char) (table[intIndices[cursor.length - 1
                                - cursor.index] - offset] - shift);
                        position = cursor.index + 1;
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // Reached when useByteIndices is false and useIndexMap is true. The char index
                // values are used as table positions minus offset.
                cursor.length = charIndices.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                while (true) {
                    if (cursor.index >= cursor.length) {
                        result[0] = new String(decoded);
                        return;
                    }
                    decoded[cursor.index] = (char) (table[charIndices[cursor.length - 1
                            - cursor.index] - offset] - shift);
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = MethodCache.getCached(26935733);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = MethodCache.resolveMethod((elapsedRealtimeNanos < 0L ? -1
                                    : elapsedRealtimeNanos == 0L ? 0 : 1) + 41,
                                    (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    156 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), -1809940672, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                }
            }
            // A failure from Method.invoke wraps the real exception, so its cause is rethrown when
            // present. Otherwise the failure itself is rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Assigns the state that decode reads. Calling it again resets the table, seed and both flags.
     */
    static void initTables() {
        charTable = new char[]{};
        lookupSeed = 2080594266;
        useIndexMap = true;
        useByteIndices = true;
    }

    // Builds a method name from the byte table.
    private static String buildName(short s, int n, byte by) {
        // The start index into byteTable, the first byte value and the output size (2 * by + 1)
        // all come from the three arguments.
        int index = 4 - s * 3;
        int value = 116 - n * 4;
        byte[] source = byteTable;
        // With by 0 the size is 1, so one byte is written and the loop returns before reading
        // byteTable.
        int size = by * 2 + 1;
        byte[] out = new byte[size];
        int position;
        // With no source table, the first value becomes size minus the start index, and the read
        // position moves one place ahead.
        if (source == null) {
            int nextIndex = index;
            nextIndex++;
            position = 0;
            value = -index + size;
            index = nextIndex;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            if (++position == size) {
                // This String constructor sets each char's high byte to 0 and its low byte to the
                // output byte, giving values 0..255.
                return new String(out, 0);
            }
            byte delta = source[index];
            index++;
            // Each following byte is the previous value minus the next delta from byteTable.
            value = -delta + value;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
