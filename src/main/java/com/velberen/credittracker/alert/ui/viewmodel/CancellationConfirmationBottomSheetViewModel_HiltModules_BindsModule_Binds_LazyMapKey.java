/*
 * Produces keyName, an interned string decoded once during class initialization from character
 * arrays, a seed and a table. The static block calls initKeys first so the three xor fields are
 * set before decode reads them, and passes a holder whose element 0 receives the string. For each
 * input position, decode works on copies of its key and table and fetches helper methods by
 * reflection through MediaBrowserCompat lookups. Those helpers update a shared
 * ICustomTabsService_Parcel and the copies, and the resulting key character is xored into the
 * output. buildName supplies names for the lookups, and rethrow passes failures through unchanged.
 */
package com.velberen.credittracker.alert.ui.viewmodel;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.ICustomTabsService_Parcel;
import o.MediaBrowserCompat;

public final class CancellationConfirmationBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    private static int xorKeyInt;
    private static char xorKeyChar;
    private static long xorKeyLong;
    private static final byte[] nameTable = {};
    private static final int tableSeed;
    private static int decodeState;
    private static int decodeCounter;
    private static int initCounter;
    private static int initState;
    public static String keyName;

    static {
        tableSeed = 231;
        decodeState = 0;
        decodeCounter = 1;
        initCounter = 0;
        initState = 1;
        initKeys();
        int delta = ViewConfiguration.getWindowTouchSlop() >> 8;
        char[] encoded = {};
        char seed = (char) (ExpandableListView.getPackedPositionGroup(0L) + 8590);
        char[] table = {};
        char[] key = {};
        Object[] result = new Object[1];
        decode(delta, encoded, seed, table, key, result);
        keyName = ((String) result[0]).intern();
        // initState 1 plus 75 gives 76, which is stored in initCounter and is even, so the branch
        // below is skipped.
        int next = initState + 75;
        initCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    // Decodes the input characters into a string stored in out[0].
    private static void decode(int delta, char[] input, char seed, char[] table, char[] key, Object[] out) {
        try {
            int zero = 2 % 2;
            ICustomTabsService_Parcel parcel = new ICustomTabsService_Parcel();
            // Copying key and table leaves the caller's arrays untouched while the loop overwrites
            // entries of keyCopy and tableCopy.
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // The seed and delta adjust the copies before the first round, so every later round
            // starts from the adjusted values.
            keyCopy[0] ^= seed;
            tableCopy[2] += (char) delta;
            int inputLength = input.length;
            char[] decoded = new char[inputLength];
            // The parcel's CoroutineDebuggingKt field is the loop index. It is reset here and
            // advanced once per output character, and every reflective helper receives this same
            // parcel.
            parcel.CoroutineDebuggingKt = 0;
            while (parcel.CoroutineDebuggingKt < inputLength) {
                // decodeState is written nowhere in this class, so step is 125 each round; the
                // counters do not feed into the decoded text.
                int step = decodeState + 125;
                decodeCounter = step % 128;
                int stepParity = step % 2;
                int tableIndex;
                try {
                    Object[] callArgs = {parcel};
                    // A lookup by a single int is tried first, and the longer overload is called
                    // only when it returns null. The result is cast to Method and invoked
                    // statically with the parcel to produce the table index.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = MediaBrowserCompat.CoroutineDebuggingKt(17
                                - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                2247 - TextUtils.indexOf("", ""),
                                (char) (59293 - (ViewConfiguration.getScrollBarSize() >> 8)), 937076039, false, "",
                                new Class[]{Object.class});
                    }
                    tableIndex = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    // Reflective invocation wraps a helper's failure in InvocationTargetException,
                    // so the cause is rethrown when present; a Throwable with no cause is rethrown
                    // as it is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int keyIndex;
                try {
                    Object[] callArgs = {parcel};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498);
                    if (method == null) {
                        int lookupLength = Color.alpha(0) + 15;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int lookupOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 596;
                        char lookupKey = (char) (TextUtils.indexOf("", "") + 54782);
                        // A start and size of 0 make buildName return after writing one byte,
                        // without reading the table.
                        byte nameStart = (byte) 0;
                        byte nameSize = (byte) nameStart;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset, lookupKey, 2052617870, false,
                                buildName(nameStart, nameSize, (byte) nameSize), new Class[]{Object.class});
                    }
                    keyIndex = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Reads the key entry at the current index modulo 4, so keyCopy needs at least
                // four entries. Scaled by 32718, it goes with the table character to a
                // three-argument helper whose return value is ignored.
                int scaledKey = keyCopy[parcel.CoroutineDebuggingKt % 4] * 32718;
                char tableChar = tableCopy[tableIndex];
                try {
                    Object[] callArgs = new Object[3];
                    callArgs[2] = (int) tableChar;
                    callArgs[1] = scaledKey;
                    callArgs[0] = parcel;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510);
                    if (method == null) {
                        int lookupLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 19;
                        int lookupOffset = Color.red(0) + 801;
                        float length = PointF.length(0.0F, 0.0F);
                        char lookupKey = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                        // 231 & 1 is 1, and subtracting 1 gives size 0, so only the start byte is
                        // written.
                        byte nameStart = (byte) (tableSeed & 1);
                        byte nameSize = (byte) (nameStart - 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset, lookupKey, -1676170234, false,
                                buildName(nameStart, nameSize, (byte) nameSize), new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int scaledEntry = keyCopy[keyIndex] * 32718;
                char entryChar = tableCopy[tableIndex];
                char mixedChar;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = (int) entryChar;
                    callArgs[0] = scaledEntry;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590);
                    if (method == null) {
                        int lookupLength = TextUtils.indexOf("", '0', 0, 0) + 44;
                        int lookupOffset = android.os.Process.getGidForName("") + 1260;
                        char lookupKey = (char) (16855 - (ViewConfiguration.getTapTimeout() >> 16));
                        // 231 & 0xa is 2, and subtracting 2 again gives size 0.
                        byte nameStart = (byte) (tableSeed & 0xa);
                        byte nameSize = (byte) (nameStart - 2);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset, lookupKey, 1857473474, false,
                                buildName(nameStart, nameSize, (byte) nameSize), new Class[]{int.class, int.class});
                    }
                    mixedChar = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The helper's char replaces the table entry at keyIndex, and the parcel's
                // ArtificialStackFrames value replaces the key entry there, so later rounds read
                // the updated state.
                tableCopy[keyIndex] = mixedChar;
                keyCopy[keyIndex] = parcel.ArtificialStackFrames;
                int position = parcel.CoroutineDebuggingKt;
                char inputChar = input[parcel.CoroutineDebuggingKt];
                // Each output char is the updated key entry xored with the input char and with the
                // three key fields, each first xored with the same long mask. The cast to char
                // keeps the low 16 bits.
                decoded[position] = (char) (int) (keyCopy[keyIndex] ^ inputChar ^ (xorKeyLong ^ 0xe14dfb12e767baa0L)
                        ^ (int) (xorKeyInt ^ 0xe14dfb12e767baa0L)
                        ^ (char) (int) (xorKeyChar ^ 0xe14dfb12e767baa0L));
                parcel.CoroutineDebuggingKt++;
                int loopStep = decodeState + 63;
                decodeCounter = loopStep % 128;
                int loopParity = loopStep % 2;
            }
            // The string has exactly one char per input char.
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves decode without being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the values that decode combines with its mask; the static block must call this before
     * decode.
     */
    static void initKeys() {
        xorKeyLong = -2211835783358727520L;
        xorKeyInt = -412632416;
        xorKeyChar = '\ufa30';
    }

    // Builds a lookup name from the byte table.
    private static String buildName(short start, short size, int offset) {
        byte[] table = nameTable;
        // The first byte is start + 67, and each later byte adds the next table delta, starting at
        // index 4 - offset*4. The array holds size*4 + 1 bytes, and the loop returns once position
        // reaches size*4, so size 0 reads no table entry.
        int value = start + 67;
        int last = size * 4;
        int index = 4 - offset * 4;
        byte[] bytes = new byte[last + 1];
        int position = -1;
        if (table == null) {
            value += index++;
            position = -1;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            if (position == last) {
                // This constructor sets the high byte of every char to 0, so each byte becomes a
                // char from 0 to 255.
                return new String(bytes, 0);
            }
            byte delta = table[index];
            index++;
            value = delta + value;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast checks nothing, so a checked exception propagates without
        // a throws clause. The RuntimeException return type lets callers write throw rethrow(...)
        // so the compiler sees the path end.
        throw (T) thrown;
    }
}
