/*
 * Builds the interned string key once, during class initialization, by running decode on fixed
 * arguments. decode resolves helper methods reflectively through
 * MediaBrowserCompat.CoroutineDebuggingKt. It tries the int-only overload first and, when that
 * returns null, calls the longer overload with a name from buildKey. From those helpers it derives
 * a length, a start position and a first char, then produces each further char from a stored table
 * entry plus the previous char. A failure from any reflective call is unwrapped to its cause and
 * rethrown unchecked through rethrow.
 */
package com.velberen.credittracker.navigation.viewmodel;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.ICustomTabsCallback_Parcel;
import o.MediaBrowserCompat;

public final class NavPanelViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    private static int builderKey;
    /**
     * This is the byte source for decoded values. init sets it to an empty array, so it is
     * non-null whenever decode runs from the static block.
     */
    private static byte[] byteTable;
    private static int indexKey;
    private static int lengthKey;
    /**
     * This table is read instead of byteTable when byteTable is null.
     */
    private static short[] shortTable;
    /**
     * buildKey reads its deltas from this table. The table is empty, so no caller may ask buildKey
     * to read from it.
     */
    private static final byte[] nameTable = {};
    /**
     * This is the base for buildKey's arguments. At 2, every call site passes 0 as both offset and
     * count.
     */
    private static final int nameSeed;
    private static int loopCounter;
    private static int loopState;
    private static int counter;
    private static int state;
    public static String key;

    static {
        nameSeed = 2;
        loopCounter = 0;
        loopState = 1;
        counter = 0;
        state = 1;
        // init must run before decode, because decode reads the keys and the byteTable that init
        // sets.
        init();
        // Each argument is a constant adjusted by an Android library call on empty or zero input,
        // so no argument depends on runtime state.
        byte mask = (byte) (-121 - TextUtils.indexOf("", "", 0, 0));
        int start = -1584488939 - MotionEvent.axisFromString("");
        short offset = (short) (View.getDefaultSize(0, 0) + 76);
        int builderArg = TextUtils.indexOf("", "") - 1191796835;
        int lengthArg = Color.green(0) - 3;
        Object[] result = new Object[1];
        decode(mask, start, offset, builderArg, lengthArg, result);
        // When decode returns normally it has stored a String in result[0]. Interning makes key
        // share the pooled instance.
        key = ((String) result[0]).intern();
        int next = counter + 83;
        state = next % 128;
        int parity = next % 2;
    }

    private static void decode(byte mask, int start, short offset, int builderArg, int lengthArg, Object[] out) {
        try {
            int unused = 2 % 2;
            // parcel holds the scratch state for one decode call. ArtificialStackFrames is the
            // read position, a is the previous char, ICustomTabsCallbackStub is the current char,
            // and ICustomTabsCallback counts the chars produced.
            ICustomTabsCallback_Parcel parcel = new ICustomTabsCallback_Parcel();
            StringBuilder builder = new StringBuilder();
            int lengthSeed = lengthKey;
            Throwable failure;
            decoding: {
                int length;
                try {
                    Object[] lengthArgs = new Object[2];
                    lengthArgs[1] = lengthSeed;
                    lengthArgs[0] = lengthArg;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                    // A null result means the helper is not yet resolved. The longer overload is
                    // then called with lookup bounds, a char, an id, a name and the parameter
                    // types, and the method it returns is invoked statically with a null receiver.
                    if (method == null) {
                        int lookupStart = TextUtils.lastIndexOf("", '0') + 42;
                        int lookupEnd = 1218 - TextUtils.indexOf("", "");
                        char lookupChar = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        byte nameBase = (byte) (nameSeed + 1);
                        byte nameIndex = (byte) (nameBase - 3);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupEnd, lookupChar, 1993533228, false,
                                buildKey(nameBase, nameIndex, (byte) nameIndex), new Class[]{int.class, int.class});
                    }
                    // The result is unboxed as an Integer. Any failure here, including a cast
                    // error, is still inside the try and lands in failure.
                    length = (Integer) ((Method) method).invoke(null, lengthArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                int reversed;
                // A length of -1 marks the reversed case. The real length is then rebuilt from a
                // table, and reversed adds 1 to the start position.
                if (length == -1) {
                    reversed = 1;
                } else {
                    reversed = 0;
                }
                if (reversed != 0) {
                    // Every byte of the table first passes through a second reflective helper, and
                    // the mapped copy replaces the local table.
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            byte value = table[index];
                            byte decodedValue;
                            try {
                                Object[] byteArgs = {(int) value};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(821933093);
                                if (method == null) {
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int lookupStart = 34 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                                    long elapsed = SystemClock.elapsedRealtime();
                                    int lookupEnd = (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 1982;
                                    char lookupChar = (char) (Color.green(0) + 8567);
                                    byte nameBase = (byte) nameSeed;
                                    byte nameIndex = (byte) (nameBase - 2);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupEnd, lookupChar, -734731147, false,
                                            buildKey(nameBase, nameIndex, (byte) nameIndex), new Class[]{int.class});
                                }
                                decodedValue = (Byte) ((Method) method).invoke(null, byteArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            decoded[index] = decodedValue;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        byte[] source = byteTable;
                        int indexSeed = indexKey;
                        int position;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = indexSeed;
                            indexArgs[0] = start;
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                            if (method == null) {
                                float friction = ViewConfiguration.getScrollFriction();
                                int lookupStart = 42 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1);
                                int lookupEnd = Color.alpha(0) + 1218;
                                char lookupChar = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                                byte nameBase = (byte) (nameSeed + 1);
                                byte nameIndex = (byte) (nameBase - 3);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupEnd, lookupChar, 1993533228, false,
                                        buildKey(nameBase, nameIndex, (byte) nameIndex), new Class[]{int.class, int.class});
                            }
                            position = (Integer) ((Method) method).invoke(null, indexArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        // The length is rebuilt from the table entry at the helper's position plus
                        // the narrowed lengthKey. Both values are XORed with the same 64-bit
                        // constant and the sum is cut back to a byte.
                        length = (byte) ((byte) (int) (source[position] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                    } else {
                        // With no byte table, the short table is indexed at start plus the
                        // narrowed indexKey instead.
                        length = (short) ((short) (int) (shortTable[start
                                + (int) (indexKey ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A length of 0 or less skips all char work, so decode returns an empty string.
                if (length > 0) {
                    // Reading starts at start + length - 2 + the narrowed indexKey + reversed, and
                    // moves downward one entry for each char after the first.
                    parcel.ArtificialStackFrames = start + length - 2 + (int) (indexKey ^ 0x386a4e3d0bf406c7L)
                            + reversed;
                    int builderSeed = builderKey;
                    Object appended;
                    try {
                        Object[] appendArgs = new Object[4];
                        appendArgs[3] = builder;
                        appendArgs[2] = builderSeed;
                        appendArgs[1] = builderArg;
                        appendArgs[0] = parcel;
                        // This helper receives parcel, builderArg, builderKey and builder, and its
                        // result is cast to StringBuilder. The first char then comes from
                        // parcel.ICustomTabsCallbackStub and seeds parcel.a for the chaining
                        // below.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184);
                        if (method == null) {
                            int lookupStart = 21 - (ViewConfiguration.getTapTimeout() >> 16);
                            int lookupEnd = 2043 - Color.blue(0);
                            char lookupChar = (char) (ExpandableListView.getPackedPositionType(0L) + 12290);
                            byte nameBase = (byte) (nameSeed - 2);
                            byte nameIndex = (byte) nameBase;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupEnd, lookupChar, -1074284560, false,
                                    buildKey(nameBase, nameIndex, (byte) nameIndex),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) method).invoke(null, appendArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decoding;
                    }
                    ((StringBuilder) appended).append(parcel.ICustomTabsCallbackStub);
                    parcel.a = parcel.ICustomTabsCallbackStub;
                    byte[] table = byteTable;
                    if (table != null) {
                        int next = loopCounter + 63;
                        loopState = next % 128;
                        int parity = next % 2;
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        restart: while (true) {
                            for (int index = 0; index < tableLength; index++) {
                                int step = loopState + 27;
                                loopCounter = step % 128;
                                if (step % 2 != 0) {
                                    decoded[index] = (byte) (int) (table[index] + 4065147637755807431L);
                                    continue restart;
                                }
                                // Each byte is XORed with the 64-bit constant and narrowed to a
                                // byte before use.
                                decoded[index] = (byte) (int) (table[index] ^ 0x386a4e3d0bf406c7L);
                            }
                            table = decoded;
                            break;
                        }
                    }
                    // fromBytes chooses between byteTable and shortTable for the loop, and
                    // byteTable wins whenever it is non-null.
                    int fromBytes = table != null ? 1 : 0;
                    // The count starts at 1 because one char is already in the builder, so the
                    // loop adds length - 1 more.
                    parcel.ICustomTabsCallback = 1;
                    while (parcel.ICustomTabsCallback < length) {
                        int next = loopState + 31;
                        loopCounter = next % 128;
                        int parity = next % 2;
                        if (fromBytes != 1) {
                            short value = (short) (int) (shortTable[parcel.ArtificialStackFrames--]
                                    ^ 0x386a4e3d0bf406c7L);
                            // Each char is the previous char plus the entry shifted by offset and
                            // XORed with mask, so one wrong entry corrupts every char after it.
                            // For example, a previous char of 97 and a masked step of 2 give 99.
                            parcel.ICustomTabsCallbackStub = (char) (parcel.a + ((short) (value + offset) ^ mask));
                        } else {
                            byte value = (byte) (int) (byteTable[parcel.ArtificialStackFrames--]
                                    ^ 0x386a4e3d0bf406c7L);
                            parcel.ICustomTabsCallbackStub = (char) (parcel.a + ((byte) (value + offset) ^ mask));
                        }
                        builder.append(parcel.ICustomTabsCallbackStub);
                        parcel.a = parcel.ICustomTabsCallbackStub;
                        parcel.ICustomTabsCallback++;
                        int after = loopState + 97;
                        loopCounter = after % 128;
                        int afterParity = after % 2;
                    }
                }
                // This line is reached only when no helper threw, because each break decoding
                // jumps past it to the failure handling.
                out[0] = builder.toString();
                return;
            }
            // Reflective invoke wraps a helper's own exception, so that exception's cause is
            // thrown when present; otherwise the caught throwable itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves decode through rethrow, so callers need no
            // throws clause.
            throw rethrow(thrown);
        }
    }

    static void init() {
        // decode reads these keys and combines them with the 64-bit constant before use, so
        // changing any one shifts positions, lengths or the first char.
        indexKey = 1434806061;
        lengthKey = 200541825;
        builderKey = 1291675137;
        byteTable = new byte[]{};
    }

    private static String buildKey(int base, int offset, int count) {
        // Deltas are read from nameTable starting at offset * 4 + 4, and count * 3 + 1 bytes are
        // produced, the first being 111 - base.
        int index = offset * 4 + 4;
        byte[] table = nameTable;
        int last = count * 3;
        int value = 111 - base;
        byte[] bytes = new byte[last + 1];
        int position;
        if (table == null) {
            int previous = index;
            index++;
            value = previous + last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // The current value is stored before the end check, so a count of 0 yields one byte
            // without ever touching the table.
            bytes[position] = (byte) value;
            int nextPosition = position + 1;
            if (position == last) {
                // With a high byte of 0, this constructor turns each byte into the char of its
                // unsigned value.
                return new String(bytes, 0);
            }
            byte delta = table[index];
            index++;
            value += delta;
            position = nextPosition;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the type parameter lets any Throwable escape without a throws
        // declaration. The declared RuntimeException return is never actually produced.
        throw (T) thrown;
    }
}
