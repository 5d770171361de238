/*
 * Reads and writes java.sql.Date values as JSON strings for Gson, formatting and parsing them with
 * a SimpleDateFormat whose pattern is built at construction time by decodeString. The static
 * initializer fills the cipher fields through initCipherData before FACTORY exists, so any adapter
 * the factory creates finds them ready. The decoding runs substitution steps through methods
 * obtained from MediaBrowserCompat.CoroutineDebuggingKt and invoked reflectively, then an XOR
 * pass. The date pattern is decoded once per adapter instance. The flowCounter and flowState
 * fields are updated around reads and writes but never affect the value returned or written.
 */
package com.google.gson.internal.sql;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Method;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import o.ICustomTabsService;
import o.MediaBrowserCompat;

final class SqlDateTypeAdapter extends TypeAdapter {
    /**
     * Mapped through the same reflective method as the alphabet; the mapped value becomes the row
     * width used to index the alphabet in decodeString.
     */
    private static char cipherKey;
    /**
     * Decoding alphabet read as a grid of rows of the mapped key's width; decodeString maps each
     * entry before using it.
     */
    private static char[] cipherAlphabet;
    /**
     * Source of the per-character deltas that decodeName subtracts while building method names.
     */
    private static final byte[] nameTable = {};
    private static final int nameSeed;
    /**
     * decodeCounter and decodeState feed each other modulo 128; in decodeString the parity of
     * decodeCounter + 79 picks the XOR step.
     */
    private static int decodeCounter;
    private static int decodeState;
    /**
     * Updated modulo 128 around read and write, so these stay in 0..127.
     */
    private static int flowCounter;
    private static int flowState;

    static final TypeAdapterFactory FACTORY;

    private final DateFormat format;

    static {
        nameSeed = 201;
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        // Must run before FACTORY is assigned so that any adapter built later decodes with the
        // cipher fields filled.
        initCipherData();
        FACTORY = new TypeAdapterFactory() {
            @SuppressWarnings("unchecked") @Override public <T> TypeAdapter<T> create(Gson gson,
                                                                                      TypeToken<T> typeToken) {
                // Matches only the exact raw type java.sql.Date, not subclasses; returning null
                // lets Gson ask its other factories. Each create call builds a new adapter with
                // its own DateFormat.
                return typeToken.getRawType() == java.sql.Date.class ? (TypeAdapter<T>) new SqlDateTypeAdapter() : null;
            }
        };
        int i = flowCounter + 125;
        flowState = i % 128;
        int i2 = i % 2;
    }

    private SqlDateTypeAdapter() {
        // getPackedPositionChild(0L) returns -1 for a group position, so length is 11;
        // MeasureSpec.getMode(0) is 0, so offset is 83.
        int length = ExpandableListView.getPackedPositionChild(0L) + 12;
        byte offset = (byte) (View.MeasureSpec.getMode(0) + 83);
        char[] encoded = {};
        Object[] result = new Object[1];
        decodeString(length, offset, encoded, result);
        // The decoded text, interned, is the pattern for every parse and format this instance
        // does.
        format = new SimpleDateFormat(((String) result[0]).intern());
    }

    @Override public final Object read(JsonReader in) throws IOException {
        int zero = 2 % 2;
        int i = flowCounter + 21;
        flowState = i % 128;
        if (i % 2 == 0) {
            readDate(in);
            throw null;
        }
        // Delegates to readDate; the counter updates around it leave the returned date unchanged.
        java.sql.Date read = readDate(in);
        int i3 = flowState + 15;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return read;
    }

    @Override public final void write(JsonWriter out, Object value) throws IOException {
        int zero = 2 % 2;
        int i = flowState;
        int i2 = i + 83;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        // The cast throws ClassCastException for a non-null value that is not a java.sql.Date;
        // null reaches the typed overload.
        write(out, (java.sql.Date) value);
        int i4 = flowCounter + 91;
        flowState = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Synchronized because a SimpleDateFormat keeps mutable parse state and this instance shares
     * one format across calls. A JSON null is consumed and yields null; otherwise the string is
     * parsed and its millisecond time wrapped in java.sql.Date.
     */
    public synchronized java.sql.Date readDate(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        try {
            return new java.sql.Date(format.parse(in.nextString()).getTime());
        } catch (ParseException e) {
            // Wrapping the ParseException as JsonSyntaxException reports a bad date as malformed
            // JSON to Gson callers.
            throw new JsonSyntaxException(e);
        }
    }

    public synchronized void write(JsonWriter out, java.sql.Date value) throws IOException {
        // A null date is written as JSON null rather than as a formatted string.
        out.value(value == null ? null : format.format(value));
    }

    // Decodes an obfuscated string of the given length and stores it in result[0].
    private static void decodeString(int length, byte offset, char[] encoded, Object[] result) {
        try {
            int zero = 2 % 2;
            ICustomTabsService state = new ICustomTabsService();
            char[] alphabet = cipherAlphabet;
            Throwable error;
            // Each reflective failure records the Throwable and breaks out of this block to the
            // rethrow code below, so a text is stored in result[0] only when every step succeeds.
            decode: {
                if (alphabet != null) {
                    int alphabetLength = alphabet.length;
                    char[] mappedAlphabet = new char[alphabetLength];
                    for (int index = 0; index < alphabetLength; index++) {
                        char current = alphabet[index];
                        char mapped;
                        try {
                            Object[] args = {(int) current};
                            // A lookup by number is tried first; only when it returns null is the
                            // longer overload called with bounds, a character, a second number and
                            // a name from decodeName, and the result is cast to Method.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                            if (method == null) {
                                int lookupStart = 41 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                // The signum-style term adds -1, 0 or 1 to 1217 depending on the
                                // thread CPU time.
                                int lookupEnd = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 1217;
                                char lookupChar = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                                byte nameStart = (byte) 0;
                                byte nameShift = (byte) nameStart;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupEnd, lookupChar,
                                        1453215924, false, decodeName(nameStart, nameShift, (byte) nameShift),
                                        new Class[]{int.class});
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        mappedAlphabet[index] = mapped;
                    }
                    alphabet = mappedAlphabet;
                }
                char key = cipherKey;
                char width;
                try {
                    Object[] args = {(int) key};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                    if (method == null) {
                        int lookupStart = 41 - Color.argb(0, 0, 0, 0);
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        // For a positive zoom timeout the term is 1, giving 1218.
                        int lookupEnd = 1219 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                        char lookupChar = (char) (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1);
                        byte nameStart = (byte) 0;
                        byte nameShift = (byte) nameStart;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupEnd, lookupChar,
                                1453215924, false, decodeName(nameStart, nameShift, (byte) nameShift),
                                new Class[]{int.class});
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                char[] decoded = new char[length];
                int pairedLength;
                // With an odd length the last character has no partner, so it is decoded by
                // subtracting offset alone and excluded from pair processing; for length 11, pairs
                // cover indexes 0 to 9 and index 10 is handled here.
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    decoded[pairedLength] = (char) (encoded[pairedLength] - offset);
                } else {
                    pairedLength = length;
                }
                if (pairedLength > 1) {
                    state.ICustomTabsCallbackStub = 0;
                    while (state.ICustomTabsCallbackStub < pairedLength) {
                        state.CoroutineDebuggingKt = encoded[state.ICustomTabsCallbackStub];
                        state.ICustomTabsCallback = encoded[state.ICustomTabsCallbackStub + 1];
                        // Two equal characters in a pair are decoded only by subtracting offset,
                        // skipping the grid lookup.
                        if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                            int i3 = decodeState + 29;
                            decodeCounter = i3 % 128;
                            int i4 = i3 % 2;
                            decoded[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt - offset);
                            decoded[state.ICustomTabsCallbackStub + 1] = (char) (state.ICustomTabsCallback - offset);
                        } else {
                            int firstResult;
                            try {
                                // The reflective method receives the shared state object in
                                // several slots along with the width; it is expected to fill the
                                // state's row and column fields for both characters, which the
                                // branches below compare.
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
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(655524774);
                                if (method == null) {
                                    int lookupStart = KeyEvent.getDeadChar(0, 0) + 23;
                                    int lookupEnd = 1926 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    char lookupChar = (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 4345);
                                    byte nameStart = (byte) 3;
                                    byte nameShift = (byte) (nameStart - 3);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupEnd, lookupChar,
                                            -1009003530, false, decodeName(nameStart, nameShift, (byte) nameShift),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                firstResult = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            // Chooses among three placements: the first reflective result matching
                            // the state's ICustomTabsService field, equal a and
                            // ArtificialStackFrames values, or neither.
                            if (firstResult == state.ICustomTabsService) {
                                int secondResult;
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
                                        int lookupStart = 68 - (android.os.Process.myTid() >> 22);
                                        int lookupEnd = 1149 - MotionEvent.axisFromString("");
                                        char lookupChar = (char) (41095 - MotionEvent.axisFromString(""));
                                        byte nameStart = (byte) nameTable.length;
                                        byte nameShift = (byte) (nameStart - 4);
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupEnd,
                                                lookupChar, -423821741, false,
                                                decodeName(nameStart, nameShift, (byte) nameShift),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    secondResult = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                // Grid positions are row times width plus column, so with width 5,
                                // row 2 and column 3 give index 13.
                                int secondIndex = state.ArtificialStackFrames * width + state.ICustomTabsService;
                                decoded[state.ICustomTabsCallbackStub] = alphabet[secondResult];
                                decoded[state.ICustomTabsCallbackStub + 1] = alphabet[secondIndex];
                            } else if (state.a == state.ArtificialStackFrames) {
                                // Adding width - 1 before the modulo moves one column left with
                                // wrap-around without going negative: with width 5, column 0
                                // becomes 4 and column 3 becomes 2.
                                state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + width
                                        - 1) % width;
                                state.ICustomTabsService = (state.ICustomTabsService + width - 1) % width;
                                int firstIndex = state.a * width + state.ICustomTabsCallbackStubProxy;
                                int secondIndex = state.ArtificialStackFrames * width + state.ICustomTabsService;
                                decoded[state.ICustomTabsCallbackStub] = alphabet[firstIndex];
                                decoded[state.ICustomTabsCallbackStub + 1] = alphabet[secondIndex];
                            } else {
                                // In this branch the two columns are swapped between the
                                // characters, each character keeping its own row.
                                int firstIndex = state.a * width + state.ICustomTabsService;
                                int secondIndex = state.ArtificialStackFrames * width
                                        + state.ICustomTabsCallbackStubProxy;
                                decoded[state.ICustomTabsCallbackStub] = alphabet[firstIndex];
                                decoded[state.ICustomTabsCallbackStub + 1] = alphabet[secondIndex];
                            }
                        }
                        // Advances to the next pair; the loop stops once the index reaches
                        // pairedLength.
                        state.ICustomTabsCallbackStub += 2;
                    }
                }
                int position = 0;
                // When decodeCounter + 79 is even, the position is XORed with one constant and the
                // loop jumps 18 characters; when odd, it uses the other constant and moves by one.
                while (position < length) {
                    int i4 = decodeCounter + 79;
                    decodeState = i4 % 128;
                    if (i4 % 2 == 0) {
                        decoded[position] ^= 0x7287;
                        position += 18;
                        continue;
                    }
                    decoded[position] ^= 0x359a;
                    position++;
                }
                String text = new String(decoded);
                int i5 = decodeCounter + 109;
                decodeState = i5 % 128;
                int i6 = i5 % 2;
                result[0] = text;
                return;
            }
            // A reflective invocation wraps the thrown exception, so its cause is rethrown when
            // present to surface the underlying failure.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Passing through sneakyThrow lets checked throwables leave this method without a
            // throws clause or extra wrapping.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Fills the alphabet and key that decodeString reads; it is called from the static
     * initializer.
     */
    static void initCipherData() {
        cipherAlphabet = new char[]{};
        cipherKey = '\ucfc9';
    }

    // Builds a reflective method name from the byte table.
    private static String decodeName(byte start, byte shift, byte step) {
        byte[] table = nameTable;
        int tableIndex = 4 - step * 4;
        int value = start * 2 + 113;
        int scaled = shift * 4;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        if (table == null) {
            index = 0;
            value += -last;
            tableIndex++;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            // last is the index of the final byte, so the loop writes every byte before returning.
            if (index == last) {
                return new String(bytes, 0);
            }
            index++;
            value += -table[tableIndex];
            tableIndex++;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
