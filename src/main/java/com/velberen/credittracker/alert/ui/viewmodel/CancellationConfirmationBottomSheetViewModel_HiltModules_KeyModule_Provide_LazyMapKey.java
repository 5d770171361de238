/*
 * Produces keyName, an interned string decoded during class initialization, after initKey has set
 * xorKey. decode has DecodeCursor.prepare build a working char array from the masked key, the
 * input and an offset, and treats the first four chars as a key block. It replaces each later char
 * with the result of a reflectively obtained helper, and passes the cursor to a second helper each
 * round. The text after the block becomes out[0]. buildName supplies the lookup names, and rethrow
 * passes any failure through unchanged.
 */
package com.velberen.credittracker.alert.ui.viewmodel;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.DecodeCursor;
import o.MediaBrowserCompat;

public final class CancellationConfirmationBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    private static long xorKey;
    private static final byte[] nameTable = {};
    private static final int tableSeed;
    private static int decodeState;
    private static int decodeCounter;
    private static int initCounter;
    private static int initState;
    public static String keyName;

    static {
        tableSeed = 223;
        decodeState = 0;
        decodeCounter = 1;
        initCounter = 0;
        initState = 1;
        initKey();
        int offset = MotionEvent.axisFromString("") + 1;
        char[] encoded = {};
        Object[] result = new Object[1];
        decode(offset, encoded, result);
        keyName = ((String) result[0]).intern();
        // initCounter 0 plus 55 stores 55 in initState.
        int next = initCounter + 55;
        initState = next % 128;
        int parity = next % 2;
    }

    // Decodes the input characters into a string stored in out[0].
    private static void decode(int offset, char[] input, Object[] out) {
        try {
            int zero = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            char[] chars = DecodeCursor.prepare(xorKey ^ 0xfd7ea5f3076c89feL, input, offset);
            // Positions 0 to 3 hold the key block, so rewriting starts at 4, and cursor.offset
            // measures the distance past the block.
            cursor.position = 4;
            // Nothing else in the loop body writes cursor.position, so the loop can only advance
            // through the helper that receives the cursor.
            while (cursor.position < chars.length) {
                // decodeCounter is written nowhere in this class, so step is 2 each round.
                int step = decodeCounter + 1;
                decodeState = step % 128;
                int stepParity = step % 2;
                cursor.offset = cursor.position - 4;
                int target = cursor.position;
                // Each char is xored with the block char at position % 4; for example, position 6
                // pairs with chars[2] and gets offset 2.
                long mixed = chars[cursor.position] ^ chars[cursor.position % 4];
                long offsetValue = cursor.offset;
                long key = xorKey;
                char charValue;
                try {
                    Object[] callArgs = new Object[3];
                    // The helper gets the mixed value, the offset and the raw xorKey, unlike
                    // prepare, which got the masked key. All three are longs, and the helper
                    // returns the replacement char.
                    callArgs[2] = key;
                    callArgs[1] = offsetValue;
                    callArgs[0] = mixed;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314);
                    if (method == null) {
                        int lookupLength = KeyEvent.normalizeMetaState(0) + 25;
                        int lookupOffset = 1834 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        char lookupKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 38002);
                        // A size, offset and base of 0 make buildName write one byte and skip the
                        // table; the second lookup below changes only the base, to 1.
                        byte nameSize = (byte) 0;
                        byte nameOffset = (byte) nameSize;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset, lookupKey, 1668763518, false,
                                buildName(nameSize, nameOffset, (byte) nameOffset), new Class[]{long.class, long.class, long.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    // The wrapped cause from the reflective call is rethrown when present, so the
                    // helper's own exception surfaces.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[target] = charValue;
                try {
                    Object[] callArgs = {cursor, cursor};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216);
                    if (method == null) {
                        int lookupLength = android.os.Process.getGidForName("") + 32;
                        int lookupOffset = View.resolveSizeAndState(0, 0, 0) + 436;
                        char lookupKey = (char) (View.getDefaultSize(0, 0) + 31774);
                        byte nameSize = (byte) 0;
                        byte nameOffset = (byte) nameSize;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lookupLength, lookupOffset, lookupKey, -2022676224, false,
                                buildName(nameSize, nameOffset, (byte) (nameOffset + 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The key block is dropped, so the result has chars.length - 4 characters.
            String decoded = new String(chars, 4, chars.length - 4);
            int step = decodeCounter + 95;
            decodeState = step % 128;
            int stepParity = step % 2;
            out[0] = decoded;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void initKey() {
        xorKey = 4894815673242806098L;
    }

    // Builds a lookup name from the byte table.
    private static String buildName(byte size, short offset, short base) {
        byte[] table = nameTable;
        // The first byte is 120 - 2*base, and each later byte subtracts the next table delta. The
        // array holds 1 - 2*size bytes, and the loop stops at position -2*size, so size 0 yields
        // one byte and no table read.
        int value = 120 - base * 2;
        int doubled = size * 2;
        int index = 3 - offset * 2;
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int position;
        if (table == null) {
            position = 0;
            value = index + -value;
        } else {
            position = 0;
        }
        while (true) {
            // Written bytes become chars with a high byte of 0 through the constructor below.
            bytes[position] = (byte) value;
            if (position == last) {
                return new String(bytes, 0);
            }
            index++;
            byte delta = table[index];
            position++;
            value += -delta;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets any Throwable, checked or not, leave the caller unchanged; the
        // return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
