/*
 * Holds one payload as a byte buffer, together with a random UUID, a creation timestamp and a
 * persistable flag. Equality goes by UUID, and the timestamp and UUID are reported as a small JSON
 * object. Every accessor also advances two static counters that all instances share, and branches
 * on the counters' parity. asJsonObject gets its timestamp key name from STRING_FOG, which runs a
 * 16-round block cipher and loads helper methods reflectively through MethodCache, using the
 * static tables as input.
 */
package com.newrelic.agent.android.payload;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.newrelic.agent.android.util.SafeJsonPrimitive;
import com.newrelic.com.google.gson.JsonObject;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.UUID;

import decoder.CipherState;
import decoder.MethodCache;

public class Payload {
    /**
     * Byte table that STRING_METHOD walks to build the names of the methods that MethodCache
     * loads.
     */
    private static final byte[] stringTable = {};
    private static final int stringKey = 207;
    // Counters advanced on every call; their parity guards unreachable branches.
    private static int tempIndex = 0;
    private static int stepIndex = 1;
    /**
     * Each method sets one counter from the other plus a constant, reduced modulo 128, so both
     * stay in 0..127 across all instances.
     */
    private static int stateOne = 0;
    private static int stateTwo = 1;
    /**
     * Encoded key words for STRING_FOG; each word is passed through a reflected int-to-int method
     * before use.
     */
    private static int[] intTable = {};

    /**
     * Set by the constructors and setPersisted, and read back by isPersisted.
     */
    protected boolean isPersistable;

    /**
     * Random identity used by equals and written to the JSON meta; it is set once, in the
     * no-argument constructor.
     */
    protected String uuid;
    /**
     * Wall-clock creation time in milliseconds; isStale measures age from this value.
     */
    protected long timestamp;
    /**
     * Always built with ByteBuffer.wrap, so array() hands back the wrapped array itself.
     */
    protected ByteBuffer payload;

    public Payload() {
        // Each payload gets a new random UUID here, so two payloads are equal only if one's uuid
        // field is later given the other's value.
        this.uuid = UUID.randomUUID().toString();
        this.timestamp = System.currentTimeMillis();
        this.isPersistable = true;
        // Starts with an empty buffer so getBytes and size work before any putBytes call.
        this.payload = ByteBuffer.wrap("".getBytes());
    }

    public Payload(byte[] payload) {
        // Runs the no-argument constructor first, so the UUID, timestamp and flag are set, and
        // then replaces only the buffer. A null array makes ByteBuffer.wrap throw.
        this();
        this.payload = ByteBuffer.wrap(payload);
    }

    public byte[] getBytes() {
        int zero = 2 % 2;
        int next = stateTwo + 97;
        stateOne = next % 128;
        int parity = next % 2;
        // Returns the wrapped array itself, not a copy, so writes to the result change this
        // payload.
        byte[] bytes = this.payload.array();
        next = stateTwo + 55;
        stateOne = next % 128;
        parity = next % 2;
        return bytes;
    }

    public long getTimestamp() {
        int zero = 2 % 2;
        int counter = stateOne;
        int next = counter + 21;
        stateTwo = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        long timestamp = this.timestamp;
        counter += 63;
        stateTwo = counter % 128;
        if (counter % 2 == 0) {
            int crash = 98 / 0;
        }
        return timestamp;
    }

    public String getUuid() {
        int zero = 2 % 2;
        int next = stateOne + 9;
        stateTwo = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return this.uuid;
    }

    public boolean isStale(long interval) {
        int zero = 2 % 2;
        int next = stateTwo + 81;
        stateOne = next % 128;
        int parity = next % 2;
        // Stale once the age reaches the interval. For example, timestamp 1000 with interval 500
        // is stale at time 1500 (1000 + 500 <= 1500) but not at 1499.
        if (getTimestamp() + interval <= System.currentTimeMillis()) {
            next = stateTwo + 67;
            stateOne = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return true;
        }
        return false;
    }

    public void putBytes(byte[] payload) {
        int zero = 2 % 2;
        int next = stateTwo + 107;
        stateOne = next % 128;
        int parity = next % 2;
        // Replaces the whole buffer; the caller's array is shared, not copied.
        this.payload = ByteBuffer.wrap(payload);
        if (parity != 0) {
            int crash = 39 / 0;
        }
        next = stateOne + 93;
        stateTwo = next % 128;
        parity = next % 2;
    }

    public void setPersisted(boolean isPersist) {
        int zero = 2 % 2;
        int counter = stateTwo;
        int next = counter + 45;
        stateOne = next % 128;
        int parity = next % 2;
        // The flag is stored before the parity checks, so the new value holds even if a later
        // branch throws.
        this.isPersistable = isPersist;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        counter += 103;
        stateOne = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    public boolean isPersisted() {
        int zero = 2 % 2;
        int next = stateTwo + 99;
        int counter = stateOne = next % 128;
        int parity = next % 2;
        boolean isPersistable = this.isPersistable;
        next = counter + 121;
        stateTwo = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return isPersistable;
    }

    @Override
    public boolean equals(Object obj) {
        int zero = 2 % 2;
        // Null and non-Payload arguments fall through to the false result.
        if (obj != null) {
            int next = stateOne + 3;
            stateTwo = next % 128;
            if (next % 2 == 0) {
                boolean isPayload = obj instanceof Payload;
                throw null;
            }
            if (obj instanceof Payload) {
                // Compares UUIDs ignoring case; the timestamp, flag and bytes play no part.
                return this.uuid.equalsIgnoreCase(((Payload) obj).uuid);
            }
        }
        int next = stateOne + 9;
        stateTwo = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return false;
    }

    public JsonObject asJsonObject() {
        int zero = 2 % 2;
        JsonObject jsonObject = new JsonObject();
        // TextUtils.indexOf returns -1 for a character not found, so keyLength is 8 - (-1) = 9,
        // the number of decoded characters kept.
        int keyLength = 8 - TextUtils.indexOf("", '0', 0, 0);
        int[] encodedKey = {};
        Object[] decodedKey = new Object[1];
        // STRING_FOG writes its result into decodedKey[0]; the array serves as an out parameter.
        STRING_FOG(keyLength, encodedKey, decodedKey);
        jsonObject.add(((String) decodedKey[0]).intern(), SafeJsonPrimitive.factory(Long.valueOf(this.timestamp)));
        jsonObject.add("uuid", SafeJsonPrimitive.factory(this.uuid));
        int next = stateOne + 119;
        stateTwo = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return jsonObject;
    }

    public String asJsonMeta() {
        int zero = 2 % 2;
        int next = stateTwo + 53;
        stateOne = next % 128;
        int parity = next % 2;
        // Serializes the object from asJsonObject, so the text holds exactly the timestamp and
        // uuid entries.
        String jsonObject = asJsonObject().toString();
        next = stateOne + 95;
        stateTwo = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return jsonObject;
    }

    public long size() {
        int zero = 2 % 2;
        int next = stateOne + 57;
        stateTwo = next % 128;
        int parity = next % 2;
        // Size is the length of the backing array, no matter what position or limit the buffer
        // has.
        byte[] bytes = this.payload.array();
        if (parity == 0) {
            int length = bytes.length;
            throw null;
        }
        long size = bytes.length;
        next = stateOne + 107;
        stateTwo = next % 128;
        parity = next % 2;
        return size;
    }

    // Decrypts the encoded blocks with a 16-round block cipher and stores the resulting string in result[0].
    private static void STRING_FOG(int length, int[] encoded, Object[] result) {
        // Any throwable from the reflective calls ends up in the outer catch and is rethrown
        // unchanged through rethrow.
        try {
            int zero = 2 % 2;
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] output = new char[encoded.length * 2];
            // First pass over the key table: each entry goes through the same reflected static
            // method that the second pass uses, and the decoded values only set keyLength.
            int[] keys = intTable;
            if (keys != null) {
                int keyCount = keys.length;
                int[] decodedKeys = new int[keyCount];
                for (int index = 0; index < keyCount; index++) {
                    int key = keys[index];
                    int value;
                    try {
                        Object[] args = {key};
                        // Looks the method up by id; on a miss, MethodCache.load builds it from
                        // the numbers below and a name made by STRING_METHOD.
                        Object method = MethodCache.cached(-1091570964);
                        if (method == null) {
                            int first = 15 - View.resolveSizeAndState(0, 0, 0);
                            int second = 597 - (ViewConfiguration.getTouchSlop() >> 8);
                            char third = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 54782);
                            byte base = (byte) -1;
                            byte baseNext = (byte) (base + 1);
                            method = MethodCache.load(first, second, third, 1512481468, false,
                                    STRING_METHOD(base, baseNext, (byte) baseNext), new Class[]{int.class});
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    decodedKeys[index] = value;
                }
                keys = decodedKeys;
            }
            // roundKeys has one slot per decoded key, and the rounds read indexes 0 through 17, so
            // at least 18 keys are needed.
            int keyLength = keys.length;
            int[] roundKeys = new int[keyLength];
            int[] tableKeys = intTable;
            Throwable failure;
            // A failure while decoding the table or inside a round leaves this block and is
            // handled once, after it.
            decode: {
                if (tableKeys != null) {
                    int tableLength = tableKeys.length;
                    int[] decodedTable = new int[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        int key = tableKeys[index];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = MethodCache.cached(-1091570964);
                            if (method == null) {
                                int first = View.MeasureSpec.getSize(0) + 15;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                int second = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 597;
                                char third = (char) (AndroidCharacter.getMirror('0') + 54734);
                                byte base = (byte) -1;
                                byte baseNext = (byte) (base + 1);
                                method = MethodCache.load(first, second, third, 1512481468, false,
                                        STRING_METHOD(base, baseNext, (byte) baseNext), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        decodedTable[index] = value;
                    }
                    int next = stepIndex + 29;
                    tempIndex = next % 128;
                    int parity = next % 2;
                    tableKeys = decodedTable;
                }
                // Copies the decoded table into roundKeys, which CipherState.transformKeys then
                // changes in place around each block.
                System.arraycopy(tableKeys, 0, roundKeys, 0, keyLength);
                state.index = 0;
                blocks: while (true) {
                    if (state.index < encoded.length) {
                        // Each 64-bit block is two ints. Each int is split into high and low
                        // 16-bit chars, then joined back into 32-bit halves, so an int of
                        // 0x00410042 gives chars 0x0041 and 0x0042.
                        block[0] = (char) (encoded[state.index] >> 16);
                        block[1] = (char) encoded[state.index];
                        block[2] = (char) (encoded[state.index + 1] >> 16);
                        block[3] = (char) encoded[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        CipherState.transformKeys(roundKeys);
                        // Feistel rounds: the left half is XORed with round key r and mixed, the
                        // reflected method combines the result with the state into a new right
                        // half, and the old right half moves left.
                        for (int round = 0; round < 16; round++) {
                            int next = stepIndex + 53;
                            tempIndex = next % 128;
                            int parity = next % 2;
                            state.left ^= roundKeys[round];
                            int mixed = CipherState.roundFunction(state.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = MethodCache.cached(-359089511);
                                if (method == null) {
                                    int first = KeyEvent.getDeadChar(0, 0) + 29;
                                    int second = TextUtils.indexOf("", "") + 1754;
                                    char third = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    byte base = (byte) -1;
                                    byte baseNext = (byte) (base + 1);
                                    method = MethodCache.load(first, second, third, 240249545, false,
                                            STRING_METHOD(base, baseNext, (byte) (baseNext + 5)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = value;
                        }
                        // Swaps the halves back after the last round, then XORs them with keys 16
                        // and 17.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int leftOut = state.left;
                        int rightOut = state.right;
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.transformKeys(roundKeys);
                        // A block that starts at int index i fills output[2i] to output[2i+3], so
                        // output needs encoded.length * 2 chars.
                        output[state.index * 2] = block[0];
                        output[state.index * 2 + 1] = block[1];
                        output[state.index * 2 + 2] = block[2];
                        output[state.index * 2 + 3] = block[3];
                        try {
                            // Called with the state after each block is written; the loop keeps
                            // going until state.index reaches encoded.length.
                            Object[] args = {state, state};
                            Object method = MethodCache.cached(-2047896294);
                            if (method == null) {
                                int first = 23 - ExpandableListView.getPackedPositionChild(0L);
                                int second = MotionEvent.axisFromString("") + 915;
                                char third = (char) (51742 - (ViewConfiguration.getTouchSlop() >> 8));
                                byte base = (byte) -1;
                                method = MethodCache.load(first, second, third, 1629930826, false,
                                        STRING_METHOD(base, (byte) (base + 1), (byte) -stringTable[1]),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    }
                    // Keeps only the first length chars, which drops any padding in the last
                    // block.
                    result[0] = new String(output, 0, length);
                    return;
                }
            }
            // Same unwrapping as above: the cause from invoke is thrown when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds count * 4 + 1 bytes. The first byte is seed + 110 and each later byte subtracts the
     * next table entry from the one before. new String(bytes, 0) puts each byte in a char with a
     * zero high byte.
     */
    private static String STRING_METHOD(int start, int count, short seed) {
        int size = count * 4 + 1;
        // Reading starts at table[start + 5], because index is incremented before each read.
        int index = start + 4;
        byte[] table = stringTable;
        int value = seed + 110;
        byte[] out = new byte[size];
        int position;
        if (table == null) {
            position = 0;
            value = -index + size;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            if (++position == size) {
                return new String(out, 0);
            }
            index++;
            value = -table[index] + value;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so a checked throwable passes undeclared. The
        // RuntimeException return type lets callers write throw rethrow(x).
        throw (T) thrown;
    }
}
