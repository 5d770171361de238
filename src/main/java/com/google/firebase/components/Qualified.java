/*
 * Qualified is a value key that pairs an annotation type (the qualifier) with a Class. Its
 * equality and hash combine both fields. The two static factories build keys: one uses the nested
 * Unqualified marker and the other uses a caller-supplied annotation. toString prints the plain
 * type name for unqualified keys; otherwise it joins "@", the qualifier name, a short string that
 * decodeString rebuilds at run time, and the type name. decodeString gets its table, key and
 * column lookups through methods that ReflectionCache finds by name, and decodeName builds those
 * names. Every method steps the shared static counters.
 */
package com.google.firebase.components;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import runtime.CipherState;
import runtime.ReflectionCache;

/**
 * Instances never change their fields after construction, so a key built with the same qualifier
 * and type can stand in for another in hashed collections; only the static counters below are
 * mutable.
 */
public final class Qualified<T> {
    /**
     * Annotation class that distinguishes keys of the same type; Unqualified.class stands for "no
     * qualifier".
     */
    private final Class<? extends Annotation> qualifier;
    private final Class<T> type;
    /**
     * decodeName reads from this array only when its count argument is above zero; every call in
     * this class passes a count of zero.
     */
    private static final byte[] keyBytes = {};
    private static final int keySeed = 190;
    /**
     * These four counters are shared by all instances and threads; each method adds a fixed step
     * and stores the result modulo 128, so a value written here stays in 0..127.
     */
    private static int callCounterA = 0;
    private static int callCounterB = 1;
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Source of the substitution table: decodeString passes each char through a reflectively found
     * int-to-Character method, and the results become the table that pair indices point into.
     */
    private static char[] keyChars = {'\ufa70'};
    /**
     * Converted the same way as keyChars to produce the key, which serves as the row width in
     * every index of the form row * key + column.
     */
    private static char keyChar = '\ucfcb';

    /**
     * Neither argument is checked, so a null type or qualifier only fails later, as a
     * NullPointerException from equals or hashCode.
     */
    public Qualified(Class<? extends Annotation> qualifier, Class<T> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    /**
     * All unqualified keys share Unqualified.class as their qualifier, so two calls with
     * String.class give equal keys with equal hashes.
     */
    public static <T> Qualified<T> unqualified(Class<T> cls) {
        int i = 2 % 2;
        Qualified<T> qualified = new Qualified<>(Unqualified.class, cls);
        int next = stateA + 111;
        stateB = next % 128;
        int parity = next % 2;
        return qualified;
    }

    /**
     * Keys built here equal keys from unqualified only if the qualifier passed is
     * Unqualified.class itself.
     */
    public static <T> Qualified<T> qualified(Class<? extends Annotation> qualifier, Class<T> cls) {
        int i = 2 % 2;
        Qualified<T> qualified = new Qualified<>(qualifier, cls);
        int next = stateA + 97;
        stateB = next % 128;
        int parity = next % 2;
        return qualified;
    }

    /**
     * Marker that toString compares by identity to decide whether to print just the type name.
     */
    @interface Unqualified {
    }

    @Override
    public final boolean equals(Object obj) {
        int i = 2 % 2;
        if (this == obj) {
            int next = stateB + 29;
            stateA = next % 128;
            int parity = next % 2;
            return true;
        }
        if (obj != null) {
            int next = stateA + 79;
            stateB = next % 128;
            if (next % 2 == 0) {
                obj.getClass();
                ((Object) null).hashCode();
                throw null;
            }
            // Because Qualified is final, comparing runtime classes accepts exactly other
            // Qualified instances, whatever their type argument.
            if (getClass() == obj.getClass()) {
                Qualified qualified = (Qualified) obj;
                // Type is compared first, so the qualifier comparison runs only when the types
                // already match.
                if (!this.type.equals(qualified.type)) {
                    int after = stateA + 9;
                    stateB = after % 128;
                    int parity = after % 2;
                    return false;
                }
                boolean equals = this.qualifier.equals(qualified.qualifier);
                int after = stateA + 79;
                stateB = after % 128;
                int parity = after % 2;
                return equals;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = 2 % 2;
        int next = stateB + 113;
        stateA = next % 128;
        int parity = next % 2;
        // Uses both fields that equals compares, so equal keys get equal hashes; for example, a
        // type hash of 10 and a qualifier hash of 3 give 10 * 31 + 3 = 313, and large hashes wrap
        // around in int arithmetic.
        int hashCode = (this.type.hashCode() * 31) + this.qualifier.hashCode();
        int after = stateB + 93;
        stateA = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        int i = 2 % 2;
        int counter = stateA;
        int next = counter + 69;
        stateB = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // An unqualified key prints only the fully qualified type name, with no "@" prefix.
        if (this.qualifier == Unqualified.class) {
            counter += 91;
            stateB = counter % 128;
            int parity = counter % 2;
            String name = this.type.getName();
            int after = stateB + 11;
            stateA = after % 128;
            int afterParity = after % 2;
            return name;
        }
        StringBuilder sb = new StringBuilder("@").append(this.qualifier.getName());
        long uptimeMillis = SystemClock.uptimeMillis();
        // Uptime since boot is positive on a running device, so count is 1, which matches the
        // single char in the encoded array below.
        int count = uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1;
        // Any fading edge length below 65536 shifts to 0, which leaves an offset of 103.
        byte offset = (byte) (103 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        char[] encoded = {'\u3621'};
        Object[] result = new Object[1];
        decodeString(count, offset, encoded, result);
        // The decoded piece sits between the qualifier name and the type name; intern returns the
        // canonical String instance for that text.
        return sb.append(((String) result[0]).intern()).append(this.type.getName()).toString();
    }

    // Decodes an encrypted string pairwise against a substitution table and stores it in out[0].
    private static void decodeString(int count, byte offset, char[] chars, Object[] out) {
        // Steps run in a fixed order: build the table, derive the key, handle an odd trailing
        // char, substitute each pair, then XOR every char. Any exception from a reflective call
        // jumps to the decode label's exit, and the handling after the block rethrows it.
        try {
            int i = 2 % 2;
            // One CipherState carries the pair index and the row and column fields between the
            // reflective calls and the branches that read them.
            CipherState state = new CipherState();
            char[] table = keyChars;
            Throwable failure;
            decode: {
                if (table != null) {
                    int next = callCounterB + 41;
                    callCounterA = next % 128;
                    int tableLength;
                    char[] decodedTable;
                    if (next % 2 != 0) {
                        tableLength = table.length;
                        decodedTable = new char[tableLength];
                    } else {
                        tableLength = table.length;
                        decodedTable = new char[tableLength];
                    }
                    // The table is converted char by char into a new array, so keyChars itself is
                    // never overwritten.
                    for (int j = 0; j < tableLength; j++) {
                        char c = table[j];
                        char decoded;
                        try {
                            Object[] args = {(int) c};
                            // The method is first looked up in ReflectionCache by id; only when
                            // that returns null is it resolved, by a name that decodeName builds
                            // and a single int parameter.
                            Object method = ReflectionCache.getCached(-1302920988);
                            if (method == null) {
                                int position = 41 - View.MeasureSpec.getMode(0);
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                int size = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1218;
                                char seed = (char) (-1 - MotionEvent.axisFromString(""));
                                byte low = (byte) 0;
                                byte high = (byte) low;
                                method = ReflectionCache.resolve(position, size, seed, 1453215924, false,
                                        decodeName(low, high, (byte) high), new Class[]{int.class});
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedTable[j] = decoded;
                    }
                    table = decodedTable;
                }
                // The key is derived with the same int-to-Character method as the table, so both
                // go through one conversion.
                char c = keyChar;
                char key;
                try {
                    Object[] args = {(int) c};
                    Object method = ReflectionCache.getCached(-1302920988);
                    if (method == null) {
                        int position = View.MeasureSpec.makeMeasureSpec(0, 0) + 41;
                        int size = 1218 - Gravity.getAbsoluteGravity(0, 0);
                        char seed = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                        byte low = (byte) 0;
                        byte high = (byte) low;
                        method = ReflectionCache.resolve(position, size, seed, 1453215924, false,
                                decodeName(low, high, (byte) high), new Class[]{int.class});
                    }
                    key = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // Exactly count chars are produced, so chars must hold at least count entries.
                char[] result = new char[count];
                int pairs;
                // With an odd count the last char is only shifted by offset, and pairs drops to
                // the even part. For example, count 5 gives pairs 4 with index 4 handled here, and
                // count 1 gives pairs 0, so the pair loop is skipped entirely.
                if (count % 2 != 0) {
                    pairs = count - 1;
                    result[pairs] = (char) (chars[pairs] - offset);
                    int next = callCounterA + 101;
                    callCounterB = next % 128;
                    int parity = next % 2;
                } else {
                    pairs = count;
                }
                if (pairs > 1) {
                    state.index = 0;
                    while (state.index < pairs) {
                        state.first = chars[state.index];
                        state.second = chars[state.index + 1];
                        // A pair of identical chars bypasses the table, and each char is just
                        // shifted down by offset.
                        if (state.first == state.second) {
                            result[state.index] = (char) (state.first - offset);
                            result[state.index + 1] = (char) (state.second - offset);
                            int next = callCounterB + 33;
                            callCounterA = next % 128;
                            int parity = next % 2;
                        } else {
                            int column;
                            try {
                                // The method receives the shared state and the key at fixed
                                // positions; its int result is compared with state.secondColumn,
                                // and the branches below read state's row and column fields.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) key;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) key;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) key;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) key;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.getCached(655524774);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int position = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 22;
                                    long threadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    int size = (threadTimeMillis < -1L ? -1
                                            : threadTimeMillis == -1L ? 0 : 1) + 1925;
                                    char seed = (char) (4345 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                    byte low = (byte) 0;
                                    byte high = (byte) low;
                                    method = ReflectionCache.resolve(position, size, seed, -1009003530, false,
                                            decodeName(low, high, (byte) (high + 3)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            // When the returned column equals the second column, a second
                            // reflective method gives the first table index, and the second index
                            // comes straight from secondRow and secondColumn.
                            if (column == state.secondColumn) {
                                int next = callCounterB + 115;
                                callCounterA = next % 128;
                                int parity = next % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) key;
                                    args[8] = state;
                                    args[7] = (int) key;
                                    args[6] = (int) key;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) key;
                                    args[2] = (int) key;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.getCached(41266691);
                                    if (method == null) {
                                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        int position = 68 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                                        int size = 1150 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                        float minVolume = AudioTrack.getMinVolume();
                                        char seed = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 41096);
                                        byte low = (byte) 0;
                                        method = ReflectionCache.resolve(position, size, seed, -423821741, false,
                                                decodeName(low, (byte) low, (byte) keyBytes.length),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                int secondIndex = state.secondRow * key + state.secondColumn;
                                result[state.index] = table[firstIndex];
                                result[state.index + 1] = table[secondIndex];
                            } else if (state.length == state.secondRow) {
                                // Adding key - 1 before the modulo keeps the result non-negative,
                                // which a plain subtraction of 1 from column 0 would not.
                                state.firstColumn = (state.firstColumn + key - 1) % key;
                                state.secondColumn = (state.secondColumn + key - 1) % key;
                                int firstIndex = state.length * key + state.firstColumn;
                                int secondIndex = state.secondRow * key + state.secondColumn;
                                result[state.index] = table[firstIndex];
                                result[state.index + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.length * key + state.secondColumn;
                                int secondIndex = state.secondRow * key + state.firstColumn;
                                result[state.index] = table[firstIndex];
                                result[state.index + 1] = table[secondIndex];
                            }
                        }
                        // Stepping by two relies on pairs being even, which the odd-count step
                        // above guarantees, so index + 1 never passes pairs.
                        state.index += 2;
                    }
                }
                // The XOR runs over all count chars after the substitution, so the odd trailing
                // char gets it too.
                for (int j = 0; j < count; j++) {
                    int next = callCounterA + 9;
                    callCounterB = next % 128;
                    int parity = next % 2;
                    result[j] ^= 0x359a;
                }
                out[0] = new String(result);
                return;
            }
            // A reflective invoke wraps the target's exception, so its cause is thrown when
            // present; otherwise the caught throwable itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Routing through rethrow lets checked throwables leave this method without a throws
            // clause.
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from keyBytes for reflective lookup.
    private static String decodeName(int count, short offset, int seed) {
        // Each output byte is the running value, which starts at seed * 2 + 113 and then has
        // successive keyBytes entries subtracted from it, starting at index 4 - offset * 2.
        int value = seed * 2 + 113;
        byte[] bytes = keyBytes;
        int position = 4 - offset * 2;
        int last = count * 3;
        // The name is count * 3 + 1 bytes long; with count 0 the loop writes one byte and returns
        // at once, without reading keyBytes.
        byte[] result = new byte[last + 1];
        int j;
        if (bytes == null) {
            value = -value + last;
            position++;
            j = 0;
        } else {
            j = 0;
        }
        while (true) {
            result[j] = (byte) value;
            int nextIndex = j + 1;
            if (j == last) {
                // This String constructor takes each byte as the low half of a char with a zero
                // high byte.
                return new String(result, 0);
            }
            value = -bytes[position] + value;
            position++;
            j = nextIndex;
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is inferred at the call site, the cast is unchecked and the throwable escapes
        // unchanged; the RuntimeException return type only lets callers write throw rethrow(e),
        // since the method never returns normally.
        throw (T) thrown;
    }
}
