/*
 * Holds the class name and message of a Throwable and converts them to and from a Gson JsonObject
 * for harvest. asJsonObject writes the class name under a key that decodeIntoArray builds at
 * runtime, and writes the message under "cause". newFromJson reads the same two fields back and
 * puts "" in place of any absent one. decodeIntoArray assembles the key character by character
 * from static tables, calling helper methods fetched through MethodLoader and named by
 * buildLookupName, and rethrow lets their checked failures escape. Several methods also advance
 * shared static counters, which stay in 0..127 because each update is taken modulo 128.
 */
package com.newrelic.agent.android.harvest.crash;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.newrelic.agent.android.harvest.type.HarvestableObject;
import com.newrelic.com.google.gson.JsonElement;
import com.newrelic.com.google.gson.JsonObject;
import com.newrelic.com.google.gson.JsonPrimitive;

import java.lang.reflect.Method;

import support.DecodeState;
import support.MethodLoader;

public class ExceptionInfo extends HarvestableObject {
    /**
     * Source of 16-bit entries for the decoder path taken when byteTable is null; each entry is
     * XORed with the long constant and truncated before use.
     */
    private static short[] shortTable;
    private static final byte[] encodedTable = {};
    private static final int nameOffset = 97;
    /**
     * Counters advanced only inside decodeIntoArray; each update adds a constant to one counter
     * and stores the sum modulo 128 in the other, so 0 + 41 gives 41.
     */
    private static int decodeStateA = 0;
    private static int decodeStateB = 1;
    /**
     * Counters shared by the constructor, the getters, asJsonObject and newFromJson, kept in
     * 0..127 by the modulo; with stateA at 0, the constructor given a message sets stateB to 115.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Keys fed to decodeIntoArray: seedValue and seedKey go raw to the index helper, and XORed
     * with the long constant when they adjust table reads; keyBase goes unchanged to the character
     * helper.
     */
    private static int seedKey = 968588372;
    private static int seedValue = 200541859;
    private static int keyBase = -299189481;
    private static byte[] byteTable = new byte[]{};
    /**
     * Both fields are null after the no-argument constructor until newFromJson assigns them.
     */
    private String className;
    private String message;

    public ExceptionInfo() {
    }

    /**
     * Records the runtime class name rather than a declared type, and replaces a null message with
     * "", so getMessage does not return null for objects built here.
     */
    public ExceptionInfo(Throwable throwable) {
        this.className = throwable.getClass().getName();
        if (throwable.getMessage() != null) {
            this.message = throwable.getMessage();
            // Only the message branch advances from stateA; the null branch below advances from
            // stateB instead, so a stateB of 1 gives stateA 12.
            int counter = stateA + 115;
            stateB = counter % 128;
            int parity = counter % 2;
            return;
        }
        this.message = "";
        int counter = stateB + 11;
        stateA = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Returns the stored class name while stepping the counters twice: with stateA at 0, the first
     * step puts 53 in stateB and the second stores (53 + 47) % 128 = 100 in stateA.
     */
    public String getClassName() {
        int unused = 2 % 2;
        int counter = stateA + 53;
        int next = counter % 128;
        stateB = next;
        int parity = counter % 2;
        String str = this.className;
        if (parity == 0) {
            int trap = 45 / 0;
        }
        next += 47;
        stateA = next % 128;
        int parity2 = next % 2;
        return str;
    }

    /**
     * Follows the getClassName pattern with steps 39 and 51; starting from stateA 0, stateB
     * becomes 39 and stateA becomes 90.
     */
    public String getMessage() {
        int unused = 2 % 2;
        int counter = stateA + 39;
        int next = stateB = counter % 128;
        int parity = counter % 2;
        String str = this.message;
        int counter2 = next + 51;
        stateA = counter2 % 128;
        int parity2 = counter2 % 2;
        return str;
    }

    /**
     * Builds a two-entry object: a null className is written as "" and a null message becomes an
     * empty "cause", so both entries are present whenever it returns.
     */
    @Override
    public JsonObject asJsonObject() {
        int unused = 2 % 2;
        JsonObject jsonObject = new JsonObject();
        String name = this.className;
        String causeText = "";
        if (name == null) {
            int counter = stateB + 121;
            stateA = counter % 128;
            if (counter % 2 != 0) {
                Object obj = null;
                obj.hashCode();
                throw null;
            }
            name = "";
        }
        // The five decoder arguments are derived from platform calls at call time and passed to
        // decodeIntoArray, which leaves the key in result[0].
        long elapsedRealtime = SystemClock.elapsedRealtime();
        byte xorKey = (byte) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        int offset = -844069523 + (android.os.Process.myPid() >> 22);
        short shift = (short) TextUtils.getOffsetBefore("", 0);
        int seed = 438387358 + View.resolveSizeAndState(0, 0, 0);
        int lengthKey = TextUtils.getTrimmedLength("") - 101;
        Object[] result = new Object[1];
        decodeIntoArray(xorKey, offset, shift, seed, lengthKey, result);
        // intern returns the canonical instance of the decoded key; Gson's add replaces any value
        // already stored under that key.
        jsonObject.add(((String) result[0]).intern(), new JsonPrimitive(name));
        String message = this.message;
        if (message != null) {
            int counter = stateA + 67;
            stateB = counter % 128;
            if (counter % 2 == 0) {
                Object obj = null;
                obj.hashCode();
                throw null;
            }
            causeText = message;
        }
        jsonObject.add("cause", new JsonPrimitive(causeText));
        return jsonObject;
    }

    /**
     * Rebuilds an instance from JSON; a missing name key or "cause" entry yields "" rather than
     * null, and a present entry goes through getAsString, which throws for non-primitive values
     * such as a nested JSON object.
     */
    public static ExceptionInfo newFromJson(JsonObject jsonObject) {
        int unused = 2 % 2;
        ExceptionInfo exceptionInfo = new ExceptionInfo();
        // The key is decoded once to test for its presence and, with separately computed
        // arguments, again to read its value.
        byte xorKey = (byte) (ExpandableListView.getPackedPositionChild(0L) + 1);
        long uptimeMillis = SystemClock.uptimeMillis();
        int offset = -844069522 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        short shift = (short) Color.argb(0, 0, 0, 0);
        int seed = View.combineMeasuredStates(0, 0) + 438387358;
        int lengthKey = -101 - ExpandableListView.getPackedPositionType(0L);
        Object[] result = new Object[1];
        decodeIntoArray(xorKey, offset, shift, seed, lengthKey, result);
        boolean hasName = jsonObject.has(((String) result[0]).intern());
        String causeText = "";
        String name;
        if (!hasName) {
            name = "";
        } else {
            byte xorKey2 = (byte) (ViewConfiguration.getFadingEdgeLength() >> 16);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int offset2 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 844069523;
            short shift2 = (short) ExpandableListView.getPackedPositionType(0L);
            int seed2 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 438387358;
            int lengthKey2 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 101;
            Object[] result2 = new Object[1];
            decodeIntoArray(xorKey2, offset2, shift2, seed2, lengthKey2, result2);
            name = jsonObject.get(((String) result2[0]).intern()).getAsString();
            int counter = stateA + 3;
            stateB = counter % 128;
            int parity = counter % 2;
        }
        exceptionInfo.className = name;
        // The double negation makes this the same as a plain has check.
        if (!!jsonObject.has("cause")) {
            int counter = stateB + 89;
            stateA = counter % 128;
            int parity = counter % 2;
            JsonElement element = jsonObject.get("cause");
            if (parity != 0) {
                element.getAsString();
                Object obj = null;
                obj.hashCode();
                throw null;
            }
            causeText = element.getAsString();
        }
        exceptionInfo.message = causeText;
        return exceptionInfo;
    }

    // Decodes an obfuscated string from the static tables and stores it in result[0].
    private static void decodeIntoArray(byte xorKey, int offset, short shift, int seed, int lengthKey, Object[] result) {
        // Every failure, including exceptions from the reflected helpers, reaches the outer catch
        // and leaves through rethrow, so callers see the original throwable without it being
        // declared.
        try {
            int unused = 2 % 2;
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            // The first helper call maps lengthKey and seedValue to a length; -1 selects the
            // table-driven path (useTable 1), and any other value is used directly as the
            // character count.
            int seedArg = seedValue;
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = seedArg;
                args[0] = lengthKey;
                // MethodLoader.getCached is tried first, so the loader and buildLookupName run
                // only when no method is cached yet.
                Object method = MethodLoader.getCached(-1843677316);
                if (method == null) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int loadA = 42 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                    int loadB = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1218;
                    char loadC = (char) TextUtils.indexOf("", "", 0);
                    byte nameA = (byte) 3;
                    byte nameB = (byte) (nameA - 3);
                    method = MethodLoader.load(loadA, loadB, loadC, 1993533228, false,
                            buildLookupName(nameA, nameB, (byte) nameB), new Class[]{int.class, int.class});
                }
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps a helper's exception in InvocationTargetException, so the
                // cause is rethrown when present to surface the helper's own exception.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int useTable;
            if (length == -1) {
                int counter = decodeStateA + 41;
                decodeStateB = counter % 128;
                int parity = counter % 2;
                useTable = 1;
            } else {
                useTable = 0;
            }
            Throwable failure;
            decode: {
                if (useTable != 0) {
                    // Each byte of byteTable is passed through a second helper into a fresh array;
                    // byteTable itself is left unchanged.
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        int counter = decodeStateA + 29;
                        decodeStateB = counter % 128;
                        int parity = counter % 2;
                        int size = bytes.length;
                        byte[] decoded = new byte[size];
                        int index = 0;
                        // A helper failure stops this loop and leaves the decode block with the
                        // failure recorded for rethrowing.
                        while (index < size) {
                            byte value = bytes[index];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = MethodLoader.getCached(821933093);
                                if (method == null) {
                                    int loadA = 34 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int loadB = 1982
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                                    char loadC = (char) (Color.rgb(0, 0, 0) + 16785783);
                                    byte nameA = (byte) 2;
                                    byte nameB = (byte) (nameA - 2);
                                    method = MethodLoader.load(loadA, loadB, loadC, -734731147, false,
                                            buildLookupName(nameA, nameB, (byte) nameB), new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[index] = byteValue;
                            index++;
                            int counter2 = decodeStateB + 41;
                            decodeStateA = counter2 % 128;
                            int parity2 = counter2 % 2;
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        byte[] table = byteTable;
                        int key = seedKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = key;
                            args[0] = offset;
                            // The same two-int helper used for the length now maps offset and
                            // seedKey to an index into byteTable.
                            Object method = MethodLoader.getCached(-1843677316);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int loadA = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 40;
                                int loadB = View.combineMeasuredStates(0, 0) + 1218;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                char loadC = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                                byte nameA = (byte) 3;
                                byte nameB = (byte) (nameA - 3);
                                method = MethodLoader.load(loadA, loadB, loadC, 1993533228, false,
                                        buildLookupName(nameA, nameB, (byte) nameB), new Class[]{int.class, int.class});
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // The table byte and seedValue are each XORed with the long constant and
                        // cast down, so only the constant's low bits matter; the sum is truncated
                        // to a byte, so this path gives lengths in -128..127.
                        length = (byte) ((byte) (int) (table[tableIndex] ^ 0x386a4e3d0bf406c7L)
                                + (int) (seedValue ^ 0x386a4e3d0bf406c7L));
                    } else {
                        // With no byte table, the length comes from shortTable at offset plus the
                        // transformed seedKey, and the sum is truncated to a short.
                        length = (short) ((short) (int) (shortTable[offset
                                + (int) (seedKey ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (seedValue ^ 0x386a4e3d0bf406c7L));
                        int counter = decodeStateB + 107;
                        decodeStateA = counter % 128;
                        int parity = counter % 2;
                    }
                }
                // A length of zero or less skips character generation, so result[0] receives a
                // builder with nothing appended.
                if (length > 0) {
                    // The read cursor starts at the end of the encoded run and moves downward;
                    // useTable adds one more position on the table path.
                    state.position = offset + length - 2
                            + (int) (seedKey ^ 0x386a4e3d0bf406c7L) + useTable;
                    int keyArg = keyBase;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = keyArg;
                        args[1] = seed;
                        args[0] = state;
                        // The four-argument helper receives the state, seed, keyBase and builder;
                        // its return value is cast to StringBuilder and gets state.currentChar
                        // appended, so it must return a StringBuilder.
                        Object method = MethodLoader.getCached(1530849184);
                        if (method == null) {
                            int loadA = 21 - View.combineMeasuredStates(0, 0);
                            int loadB = View.MeasureSpec.getMode(0) + 2043;
                            char loadC = (char) (12289 - TextUtils.lastIndexOf("", '0', 0));
                            byte nameA = (byte) 0;
                            byte nameB = (byte) nameA;
                            method = MethodLoader.load(loadA, loadB, loadC, -1074284560, false,
                                    buildLookupName(nameA, nameB, (byte) nameB),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.currentChar);
                    // secondChar holds the previous character, because each later character is
                    // computed as an offset from it.
                    state.secondChar = state.currentChar;
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] decoded = new byte[size];
                        int index = 0;
                        while (index < size) {
                            int counter = decodeStateA + 103;
                            int next = decodeStateB = counter % 128;
                            int parity = counter % 2;
                            // tableMode becomes 1 whenever byteTable is non-null; the loop below
                            // XORs entries read from byteTable itself rather than from this copy.
                            decoded[index] = (byte) (int) (bytes[index] ^ 0x386a4e3d0bf406c7L);
                            index++;
                            int counter2 = next + 119;
                            decodeStateA = counter2 % 128;
                            int parity2 = counter2 % 2;
                        }
                        bytes = decoded;
                    }
                    int tableMode;
                    if (bytes != null) {
                        int counter = decodeStateA + 83;
                        decodeStateB = counter % 128;
                        int parity = counter % 2;
                        tableMode = 1;
                    } else {
                        tableMode = 0;
                    }
                    // count starts at 1 because the first character is already appended, so the
                    // loop adds length - 1 more; for a length of 3 it runs with count 1 and 2.
                    state.count = 1;
                    while (state.count < length) {
                        if (tableMode != 0) {
                            // The post-decrement walks backward through the table, so position
                            // must stay at or above zero until count reaches length.
                            byte value = (byte) (int) (byteTable[state.position--]
                                    ^ 0x386a4e3d0bf406c7L);
                            // Each character is the previous one plus the table value shifted by
                            // shift and XORed with xorKey; for example, previous 100, value 2,
                            // shift 0 and xorKey 0 give 102.
                            state.currentChar = (char) (state.secondChar + ((byte) (value + shift) ^ xorKey));
                        } else {
                            short value = (short) (int) (shortTable[state.position--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.currentChar = (char) (state.secondChar + ((short) (value + shift) ^ xorKey));
                        }
                        builder.append(state.currentChar);
                        state.secondChar = state.currentChar;
                        state.count++;
                    }
                }
                // The finished builder's contents are returned through the one-element array,
                // because the method itself returns void.
                result[0] = builder.toString();
                return;
            }
            // Reached only through break decode; the wrapped cause, if any, is thrown in
            // preference to the reflective wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow never returns; the throw keyword only tells the compiler that this path ends
            // here.
            throw rethrow(undeclared);
        }
    }

    // Builds the name used to look up a reflected method from the encoded table.
    private static String buildLookupName(int base, byte skip, short count) {
        // Produces count * 3 + 1 bytes: the first is 111 - base, and each later byte adds
        // table[position], with position starting at skip * 3 + 4. When count is 0, the loop
        // writes just the starting byte and returns without reading the table.
        int lastIndex = count * 3;
        int value = 111 - base;
        int position = skip * 3 + 4;
        byte[] table = encodedTable;
        byte[] name = new byte[lastIndex + 1];
        int index;
        // A null table shifts the starting value by the start position and advances position one
        // step; index starts at 0 on both branches.
        if (table == null) {
            value += position;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            name[index] = (byte) value;
            if (index == lastIndex) {
                // The String(byte[], int) constructor uses 0 as the high byte, so each char equals
                // the unsigned value of its byte.
                return new String(name, 0);
            }
            index++;
            value += table[position];
            position++;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so any Throwable, checked or not,
        // propagates without a throws clause; the declared RuntimeException return lets callers
        // write throw rethrow(e).
        throw (T) thrown;
    }
}
