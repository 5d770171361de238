/*
 * Captures the first generic type argument of an anonymous subclass when it is constructed, so
 * `getType` can hand a full parameterized `Type` to callers. The constructor reads the subclass's
 * generic superclass. If that superclass is a plain `Class`, the constructor builds an exception
 * message with `decrypt` and throws it. `decrypt` maps a char table through reflectively looked-up
 * methods, decodes the source two chars at a time against a grid, and XORs the result.
 * `deriveString` supplies the name strings for those lookups. The static counters `stateA`,
 * `stateB`, `cursorA` and `cursorB` are shared by every instance and kept in 0..127 by `% 128` on
 * each write.
 */
package com.fasterxml.jackson.core.type;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import o.ICustomTabsService;
import o.MediaBrowserCompat;

/**
 * Implements raw `Comparable`, so `compareTo(Object)` is the bridge that casts and forwards to the
 * typed overload.
 */
public abstract class TypeReference<T>
        implements Comparable {

    static {
        // Static state is set before any instance exists. The constructor then overwrites `stateB`
        // with `(stateA + 75) % 128`, which gives 75 when `stateA` is still 0.
        decodeSeed = 106;
        cursorA = 0;
        cursorB = 1;
        stateA = 0;
        stateB = 1;
        encoded = new char[]{};
        sentinel = '\ucfcf';
    }

    /**
     * Set exactly once, in the constructor, to argument 0 of the subclass's parameterized
     * superclass; `getType` returns it unchanged.
     */
    protected final Type _type;

    @Override
    public int compareTo(Object other) {
        int unused = 2 % 2;
        // With `stateB` at 75, `next` is 172, so `stateA` becomes 44 and `parity` is 0, and
        // control reaches the delegating call.
        int next = stateB + 97;
        stateA = next % 128;
        int parity = next % 2;
        // A non-`TypeReference` argument fails here with `ClassCastException` before any
        // comparison happens.
        TypeReference reference = (TypeReference) other;
        if (parity != 0) {
            compareTo(reference);
            ((Object) null).hashCode();
            throw null;
        }
        // The typed overload ignores its argument and returns 0, so every pair of references
        // compares as equal.
        int result = compareTo(reference);
        int after = stateB + 103;
        stateA = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Must be called through a subclass that declares a type argument, as in `new
     * TypeReference<List<String>>() {}`. The captured type comes from that declaration, not from
     * any value.
     */
    public TypeReference() {
        Type superClass = getClass().getGenericSuperclass();
        // A subclass declared without type arguments gets a plain `Class` back from
        // `getGenericSuperclass`, and the constructor rejects it.
        if (superClass instanceof Class<?>) { // sanity check, should never happen
            long now = SystemClock.currentThreadTimeMillis();
            // The signum of `now` compared with -1 is subtracted from 74, so any `now` above -1
            // yields a length of 73.
            int textLength = 74 - (now < -1L ? -1 : now == -1L ? 0 : 1);
            byte textDelta = (byte) (ExpandableListView.getPackedPositionType(0L) + 98);
            char[] encodedText = {};
            Object[] result = new Object[1];
            // `decrypt` writes its `String` into `result[0]`; `intern` then returns the canonical
            // instance used as the exception message.
            decrypt(textLength, textDelta, encodedText, result);
            String message = ((String) result[0]).intern();
            throw new IllegalArgumentException(message);
        }
        // For `new TypeReference<List<String>>() {}`, this stores the `ParameterizedType` for
        // `List<String>`. Only the first argument is kept.
        _type = ((ParameterizedType) superClass).getActualTypeArguments()[0];
        // Writes `stateB` from `stateA`, for example `stateA` 0 gives 75; `parity` is not read.
        int next = stateA + 75;
        stateB = next % 128;
        int parity = next % 2;
    }

    public Type getType() {
        int unused = 2 % 2;
        // With `stateB` at 75, `next` is 104, `stateA` becomes 104, and the even value lets the
        // method return `_type`.
        int next = stateB + 29;
        int reduced = next % 128;
        stateA = reduced;
        if (next % 2 != 0) {
            throw null;
        }
        Type type = _type;
        // Continues from the reduced value, so 104 becomes 105 and is stored back into `stateB`.
        reduced++;
        stateB = reduced % 128;
        int parity = reduced % 2;
        return type;
    }

    /**
     * Returns 0 whatever `o` is. The second write to `stateA`, `(stateB + 5) % 128`, replaces the
     * first.
     */
    public int compareTo(TypeReference<T> o) {
        int unused = 2 % 2;
        int current = stateB;
        int next = current + 113;
        stateA = next % 128;
        int parity = next % 2;
        int after = current + 5;
        stateA = after % 128;
        int afterParity = after % 2;
        return 0;
    }

    /**
     * Read by `deriveString` as per-byte increments; its length is also passed as the `base`
     * argument at each lookup.
     */
    private static final byte[] decodeTable = {};
    /**
     * `encoded` is the source of the substitution table and `sentinel` the char turned into the
     * grid width inside `decrypt`.
     */
    private static char sentinel, encoded[];
    private static final int decodeSeed;
    // Obfuscation / decoding vars
    private static int cursorA, cursorB, stateA, stateB;

    // Decodes a pair-substituted string of the given length into out[0]
    private static void decrypt(int count, byte delta, char[] source, Object[] out) {
        // Runs in stages. First each char of `encoded` is mapped into a table and `sentinel` is
        // mapped into a grid width. Then `source` is decoded pairwise into `count` chars, and
        // finally every char is XORed with `0x359a`. Any failure leaves the `decode` block and is
        // rethrown unchecked.
        try {
            int unused = 2 % 2;
            // Holds the current pair position and the row and column fields; it is passed to the
            // reflective calls and its fields are read afterwards.
            ICustomTabsService state = new ICustomTabsService();
            char[] table = encoded;
            Throwable failure;
            decode: {
                // A null `encoded` skips the mapping, leaving `table` null for the later lookups.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int idx = 0; idx < tableLength; idx++) {
                        char raw = table[idx];
                        char decoded;
                        try {
                            Object[] args = {(int) raw};
                            // When the lookup by the single number returns null, a second overload
                            // is called with three arguments built from platform calls plus fixed
                            // numbers.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                            if (method == null) {
                                int first = View.resolveSizeAndState(0, 0, 0) + 41;
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                int second = 1218
                                        - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                                long uptime = SystemClock.uptimeMillis();
                                char third = (char) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1));
                                byte zero = (byte) 0;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1453215924, false,
                                        deriveString(zero, (byte) zero, (byte) decodeTable.length), new Class[]{int.class});
                            }
                            // `invoke` with a null receiver requires a static method; its
                            // `Character` result is unboxed into the table entry.
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            // Leaves the whole `decode` block, so the partly filled `mapped` array
                            // is dropped and control goes to the failure handling at the end.
                            break decode;
                        }
                        mapped[idx] = decoded;
                    }
                    int next = cursorB + 11;
                    cursorA = next % 128;
                    int parity = next % 2;
                    table = mapped;
                }
                // The grid width comes from the same char mapping as the table. Positions are then
                // computed as `row * gridSize + column`.
                char seed = sentinel;
                char gridSize;
                try {
                    Object[] args = {(int) seed};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                    if (method == null) {
                        int first = 41 - (ViewConfiguration.getEdgeSlop() >> 16);
                        int second = 1218 - View.MeasureSpec.getSize(0);
                        char third = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        byte zero = (byte) 0;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1453215924, false,
                                deriveString(zero, (byte) zero, (byte) decodeTable.length), new Class[]{int.class});
                    }
                    gridSize = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                char[] output = new char[count];
                int pairEnd;
                // An odd `count` leaves a trailing char that is only shifted by `delta`. For
                // `count` 5, `pairEnd` is 4, `output[4]` is `source[4] - delta`, and pairs 0–1 and
                // 2–3 go through the grid.
                if (count % 2 != 0) {
                    pairEnd = count - 1;
                    output[pairEnd] = (char) (source[pairEnd] - delta);
                } else {
                    pairEnd = count;
                }
                // With fewer than two chars to pair, the loop is skipped and only the XOR pass
                // runs.
                if (pairEnd > 1) {
                    int next = cursorB + 11;
                    cursorA = next % 128;
                    if (next % 2 != 0) {
                        state.ICustomTabsCallbackStub = 1;
                    } else {
                        state.ICustomTabsCallbackStub = 0;
                    }
                    while (state.ICustomTabsCallbackStub < pairEnd) {
                        int step = cursorA + 119;
                        cursorB = step % 128;
                        pair: {
                            if (step % 2 == 0) {
                                state.CoroutineDebuggingKt = source[state.ICustomTabsCallbackStub];
                                state.ICustomTabsCallback = source[state.ICustomTabsCallbackStub];
                                if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                                    output[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt - delta);
                                    output[state.ICustomTabsCallbackStub + 1] = (char) (state.ICustomTabsCallback - delta);
                                    break pair;
                                }
                            } else {
                                // Reads two adjacent chars. Identical chars are not looked up in
                                // the grid; both are shifted by `delta`, so two 200s with `delta`
                                // 98 become 102 and 102.
                                state.CoroutineDebuggingKt = source[state.ICustomTabsCallbackStub];
                                state.ICustomTabsCallback = source[state.ICustomTabsCallbackStub + 1];
                                if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                                    output[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt - delta);
                                    output[state.ICustomTabsCallbackStub + 1] = (char) (state.ICustomTabsCallback - delta);
                                    break pair;
                                }
                            }
                            int firstRow;
                            try {
                                // The argument order must match the parameter types given to the
                                // lookup on the fallback path: `Object`, `Object`, `int`, and so
                                // on, 13 in all.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) gridSize;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) gridSize;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) gridSize;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) gridSize;
                                args[1] = state;
                                args[0] = state;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(655524774);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int first = 24 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                    int second = 1925 - TextUtils.indexOf("", '0', 0);
                                    char third = (char) (TextUtils.indexOf("", "") + 4345);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -1009003530, false,
                                            deriveString(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                firstRow = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            // When the returned value equals the `ICustomTabsService` column, a
                            // second reflective call supplies the first index. The second index is
                            // row `ArtificialStackFrames` at that same column.
                            if (firstRow == state.ICustomTabsService) {
                                int index;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) gridSize;
                                    args[8] = state;
                                    args[7] = (int) gridSize;
                                    args[6] = (int) gridSize;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) gridSize;
                                    args[2] = (int) gridSize;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(41266691);
                                    if (method == null) {
                                        int first = KeyEvent.normalizeMetaState(0) + 68;
                                        int second = View.combineMeasuredStates(0, 0) + 1150;
                                        char third = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 41096);
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -423821741, false,
                                                deriveString(zero, zeroCopy, (byte) zeroCopy),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    // This second call takes 11 arguments, matching its own
                                    // parameter-type list rather than the 13-argument one.
                                    index = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                int secondIndex = state.ArtificialStackFrames * gridSize + state.ICustomTabsService;
                                output[state.ICustomTabsCallbackStub] = table[index];
                                output[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            } else if (state.a == state.ArtificialStackFrames) {
                                state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + gridSize
                                        - 1) % gridSize;
                                state.ICustomTabsService = (state.ICustomTabsService + gridSize - 1) % gridSize;
                                int firstIndex = state.a * gridSize + state.ICustomTabsCallbackStubProxy;
                                int secondIndex = state.ArtificialStackFrames * gridSize + state.ICustomTabsService;
                                output[state.ICustomTabsCallbackStub] = table[firstIndex];
                                output[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                                int after = cursorB + 33;
                                cursorA = after % 128;
                                int afterParity = after % 2;
                            } else {
                                // For differing rows and columns, each char takes the other's
                                // column while keeping its own row.
                                int firstIndex = state.a * gridSize + state.ICustomTabsService;
                                int secondIndex = state.ArtificialStackFrames * gridSize
                                        + state.ICustomTabsCallbackStubProxy;
                                output[state.ICustomTabsCallbackStub] = table[firstIndex];
                                output[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            }
                        }
                        // Advances to the next pair. The loop stops once the position reaches
                        // `pairEnd`.
                        state.ICustomTabsCallbackStub += 2;
                    }
                }
                for (int idx = 0; idx < count; idx++) {
                    // Applies to every char, including an odd trailing one; for example `0x0001 ^
                    // 0x359a` is `0x359b`.
                    output[idx] ^= 0x359a;
                }
                out[0] = new String(output);
                return;
            }
            // Reflective `invoke` wraps exceptions in `InvocationTargetException`, so the
            // underlying cause is rethrown when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Passes the throwable on unchecked and unwrapped. The declared return type only lets
            // the call sit after `throw`.
            throw rethrow(undeclared);
        }
    }

    private static String deriveString(short start, short count, short base) {
        // `pos` is incremented before each read, so the first element read is `data[4 - start *
        // 3]`.
        int pos = 3 - start * 3;
        byte[] data = decodeTable;
        // The result has `count * 4 + 1` bytes. With `count` 0 a single byte of `121 - base * 2`
        // is produced without reading `data`.
        int limit = count * 4;
        int value = 121 - base * 2;
        byte[] bytes = new byte[limit + 1];
        int idx;
        if (data == null) {
            // Without data, the start value is raised by `limit`, and the loop's reads from `data`
            // are still reached whenever `limit` is above 0.
            value += limit;
            idx = 0;
        } else {
            idx = 0;
        }
        while (true) {
            bytes[idx] = (byte) value;
            int nextIdx = idx + 1;
            pos++;
            if (idx == limit) {
                // The hibyte constructor `String(byte[], int)` with 0 turns each byte into a char
                // in 0..255, masking off the sign.
                return new String(bytes, 0);
            }
            value += data[pos];
            idx = nextIdx;
        }
    }

    /**
     * The unchecked cast to the inferred type `E` lets a checked throwable leave without a
     * `throws` clause or wrapping.
     */
    private static <E extends Throwable> RuntimeException rethrow(Throwable throwable) throws E {
        throw (E) throwable;
    }
}
