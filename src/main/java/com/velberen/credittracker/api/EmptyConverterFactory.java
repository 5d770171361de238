/*
 * Supplies a Retrofit converter factory that wraps the next response-body converter in a
 * BodyConverter, and holds the string decoding routine and static counters that BodyConverter also
 * uses. Class loading fills the character table and key, then decodes logTag once; BodyConverter
 * later reads logTag and calls decode for its log text and replacement body. decode resolves
 * static helper methods reflectively, maps the table and key through them, turns the input into
 * chars two at a time through table lookups, and finally XORs every char with a fixed mask. Both
 * classes step phase and sequenceIndex, which are package-visible for that reason.
 */
package com.velberen.credittracker.api;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

import o.ICustomTabsService;
import o.MediaBrowserCompat;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class EmptyConverterFactory extends Converter.Factory {
    /**
     * Table that decode copies and maps before indexing into it; set by initTables, never modified
     * in place by decode.
     */
    private static char[] charTable;
    /**
     * Mapped through the same reflective helper as the table entries to give the row width used in
     * index arithmetic.
     */
    private static char tableKey;
    /**
     * Byte source that decodeName walks to build the member names passed to the reflective
     * fallback lookups.
     */
    private static final byte[] nameBytes = new byte[]{};
    private static final int nameSeed = 87;
    /**
     * decodeCounter and decodeParity are stepped inside decode's loops; decodeParity also selects
     * the odd-length rule at 214.
     */
    private static int decodeCounter = 0;
    private static int decodeParity = 1;
    /**
     * Package-visible so BodyConverter can advance them too; every update keeps each value below
     * 128 through the % 128.
     */
    static int phase = 0;
    static int sequenceIndex = 1;
    /**
     * Decoded once during class loading and used by BodyConverter as the tag for each log line.
     */
    static final String logTag;

    static {
        // Has to run first, because the decode call at 132 reads charTable and tableKey.
        initTables();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The sign of the timeout sets the decoded length: a positive timeout gives 22 - 1 = 21,
        // zero gives 22, a negative value gives 23.
        int length = 22 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        byte key = (byte) (TextUtils.getCapsMode("", 0, 0) + 65);
        Object[] decoded = new Object[1];
        decode(length, key, new char[]{}, decoded);
        logTag = ((String) decoded[0]).intern();
        // Field initializers run before this block, so sequenceIndex is 1 here: step 70, phase
        // becomes 70, parity 0.
        int step = sequenceIndex + 69;
        phase = step % 128;
        int parity = step % 2;
    }

    /**
     * For any type Retrofit reaches this factory with, a BodyConverter is always returned, never
     * null, so later factories are used only through the delegate found below.
     */
    @Override 
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Retrofit searches just the factories registered after this one and throws
        // IllegalArgumentException if none handles the type, so a real body converter factory must
        // be added after this factory.
        final Converter<ResponseBody, ?> converter = retrofit.nextResponseBodyConverter(this, type, annotations);
        final int i = 2 % 2;
        BodyConverter bodyConverter = new BodyConverter(converter);
        // Example: phase 70 gives (70 + 43) % 128 = 113.
        sequenceIndex = (phase + 43) % 128;
        return bodyConverter;
    }

    // Decodes an obfuscated string and stores it in out[0].
    static void decode(int length, byte key, char[] input, Object[] out) {
        // Every Throwable from the body, checked or not, is rethrown unchanged through sneakyThrow
        // at 339, so decode declares no exceptions.
        try {
            int unused = 2 % 2;
            // Holds the pair cursor and the working fields that the reflective helpers and the
            // branch logic below read.
            ICustomTabsService state = new ICustomTabsService();
            char[] table = charTable;
            // The mapped values go into a fresh array, so the static charTable keeps its original
            // entries across calls.
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    char entry = table[index];
                    char decodedEntry;
                    try {
                        Object[] args = {(int) entry};
                        // Looks the helper up by numeric id first; a null result falls back to
                        // resolving it by length, offset, key, id and the name from decodeName,
                        // with a single int parameter.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                        if (method == null) {
                            int nameLength = 40 - MotionEvent.axisFromString("");
                            int nameOffset = 1218 - TextUtils.indexOf("", "");
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            char nameKey = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                            byte first = (byte) 0;
                            byte second = (byte) (first - 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1453215924, false,
                                    decodeName(first, second, (byte) (second + 1)), new Class[]{int.class});
                        }
                        // Invoked with a null receiver, so the helper must be static; it takes the
                        // entry as an int and returns a Character.
                        decodedEntry = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps the helper's own exception in
                        // InvocationTargetException; rethrowing the cause surfaces the real
                        // failure instead of the wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedTable[index] = decodedEntry;
                }
                table = decodedTable;
            }
            // The key goes through the same helper; the result is the row length for every row *
            // tableWidth + column index below.
            char keyChar = tableKey;
            char tableWidth;
            try {
                Object[] args = {(int) keyChar};
                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                if (method == null) {
                    int nameLength = TextUtils.indexOf("", '0', 0, 0) + 42;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int nameOffset = 1217 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    char nameKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                    byte first = (byte) 0;
                    byte second = (byte) (first - 1);
                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1453215924, false,
                            decodeName(first, second, (byte) (second + 1)), new Class[]{int.class});
                }
                tableWidth = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            char[] result = new char[length];
            int pairLength;
            // An odd length leaves one char outside the pairs; in the branch at 218 it is decoded
            // by subtracting key, and the pair loop stops before it, e.g. length 21 gives
            // pairLength 20.
            if (length % 2 != 0) {
                int counter = decodeCounter + 27;
                decodeParity = counter % 128;
                if (counter % 2 == 0) {
                    pairLength = length + 38;
                    result[pairLength] = (char) (input[pairLength] % key);
                } else {
                    pairLength = length - 1;
                    result[pairLength] = (char) (input[pairLength] - key);
                }
            } else {
                pairLength = length;
            }
            // Walks the input two chars at a time, with state.ICustomTabsCallbackStub as the index
            // of the first char of the current pair.
            if (pairLength > 1) {
                state.ICustomTabsCallbackStub = 0;
                while (state.ICustomTabsCallbackStub < pairLength) {
                    int counter = decodeCounter + 117;
                    decodeParity = counter % 128;
                    int parity = counter % 2;
                    state.CoroutineDebuggingKt = input[state.ICustomTabsCallbackStub];
                    state.ICustomTabsCallback = input[state.ICustomTabsCallbackStub + 1];
                    // A pair of equal chars skips the table and has key subtracted from each.
                    if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                        result[state.ICustomTabsCallbackStub] = (char) (state.CoroutineDebuggingKt - key);
                        result[state.ICustomTabsCallbackStub + 1] = (char) (state.ICustomTabsCallback - key);
                    } else {
                        int firstLookup;
                        try {
                            // The same state object fills most slots, with tableWidth in the int
                            // slots matching the parameter types at 261.
                            Object[] args = new Object[13];
                            args[12] = state;
                            args[11] = (int) tableWidth;
                            args[10] = state;
                            args[9] = state;
                            args[8] = (int) tableWidth;
                            args[7] = state;
                            args[6] = state;
                            args[5] = (int) tableWidth;
                            args[4] = state;
                            args[3] = state;
                            args[2] = (int) tableWidth;
                            args[1] = state;
                            args[0] = state;
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(655524774);
                            if (method == null) {
                                int nameLength = ExpandableListView.getPackedPositionChild(0L) + 24;
                                int nameOffset = Color.green(0) + 1926;
                                char nameKey = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 4345);
                                byte first = (byte) (nameSeed & 0xb);
                                byte second = (byte) (first - 4);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -1009003530, false,
                                        decodeName(first, second, (byte) (second + 1)),
                                        new Class[]{Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class, Object.class, int.class, Object.class});
                            }
                            firstLookup = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The helper's result, compared with state.ICustomTabsService, chooses
                        // among three ways of picking the two table indices.
                        if (firstLookup == state.ICustomTabsService) {
                            int secondLookup;
                            try {
                                Object[] args = new Object[11];
                                args[10] = state;
                                args[9] = (int) tableWidth;
                                args[8] = state;
                                args[7] = (int) tableWidth;
                                args[6] = (int) tableWidth;
                                args[5] = state;
                                args[4] = state;
                                args[3] = (int) tableWidth;
                                args[2] = (int) tableWidth;
                                args[1] = state;
                                args[0] = state;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(41266691);
                                if (method == null) {
                                    int nameLength = 68 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    int nameOffset = 1150 - (ViewConfiguration.getTouchSlop() >> 8);
                                    char nameKey = (char) (View.getDefaultSize(0, 0) + 41096);
                                    byte first = (byte) nameBytes.length;
                                    byte second = (byte) (first - 5);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -423821741, false,
                                            decodeName(first, second, (byte) (second + 1)),
                                            new Class[]{Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class});
                                }
                                secondLookup = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int secondIndex = state.ArtificialStackFrames * tableWidth + state.ICustomTabsService;
                            result[state.ICustomTabsCallbackStub] = table[secondLookup];
                            result[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                        } else if (state.a == state.ArtificialStackFrames) {
                            // Adding tableWidth before subtracting 1 keeps the column non-negative
                            // and wraps it left, e.g. width 5 turns column 0 into (0 + 5 - 1) % 5
                            // = 4.
                            state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + tableWidth
                                    - 1) % tableWidth;
                            state.ICustomTabsService = (state.ICustomTabsService + tableWidth - 1) % tableWidth;
                            int firstIndex = state.a * tableWidth + state.ICustomTabsCallbackStubProxy;
                            int secondIndex = state.ArtificialStackFrames * tableWidth + state.ICustomTabsService;
                            result[state.ICustomTabsCallbackStub] = table[firstIndex];
                            result[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                        } else {
                            // Neither condition held, so the two column fields are swapped between
                            // the two rows.
                            int firstIndex = state.a * tableWidth + state.ICustomTabsService;
                            int secondIndex = state.ArtificialStackFrames * tableWidth
                                    + state.ICustomTabsCallbackStubProxy;
                            result[state.ICustomTabsCallbackStub] = table[firstIndex];
                            result[state.ICustomTabsCallbackStub + 1] = table[secondIndex];
                        }
                    }
                    state.ICustomTabsCallbackStub += 2;
                }
            }
            // Runs over the full length, so the odd tail char set at 219 is masked too.
            for (int index = 0; index < length; index++) {
                int counter = decodeCounter + 85;
                decodeParity = counter % 128;
                int parity = counter % 2;
                result[index] ^= 0x359a;
            }
            // The result goes into the caller's array rather than a return value; callers read
            // out[0] and intern it.
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only resets the table and key; its caller, the static initializer, runs it before any decode
     * call.
     */
    static void initTables() {
        charTable = new char[]{};
        tableKey = '\ucfcc';
    }

    // Builds a member name from nameBytes for the reflective lookups.
    private static String decodeName(int seed, short start, byte halfLength) {
        // Each following byte is the running value minus the next source byte, starting one past
        // start + 4, until halfLength * 2 + 1 bytes are filled.
        int value = seed * 2 + 113;
        byte[] source = nameBytes;
        int last = halfLength * 2;
        int sourceIndex = start + 4;
        byte[] result = new byte[last + 1];
        int index;
        if (source == null) {
            value = -value + sourceIndex;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            sourceIndex++;
            result[index] = (byte) value;
            if (index == last) {
                // This String constructor uses each byte as the low 8 bits of a char with a zero
                // high byte, so bytes are not decoded through a charset.
                return new String(result, 0);
            }
            index++;
            value = -source[sourceIndex] + value;
        }
    }

    /**
     * The unchecked cast lets a checked exception escape without a throws clause; it never
     * returns, and the RuntimeException return type only lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
