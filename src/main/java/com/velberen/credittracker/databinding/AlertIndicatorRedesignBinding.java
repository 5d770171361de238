/*
 * Wraps an inflated AlertIndicator and its TextView child in a typed holder, and builds the error
 * text for a missing child through a reflective character-decoding routine. bind looks up the
 * child by id; when it is found, both views are wrapped, otherwise decode runs over the shared
 * encodedChars array and bind throws NullPointerException with the decoded text followed by the
 * resource name. decode fetches per-character methods from MethodCache, then slices, unmasks,
 * rotates, reverses and shifts the characters in that order. The static int counters are advanced
 * modulo 128 as these methods run, and getRoot and getRootIndicator both return the same stored
 * root.
 */
package com.velberen.credittracker.databinding;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.alert.ui.view.AlertIndicator;

import java.lang.reflect.Method;

import decoding.DecodeCursor;
import decoding.MethodCache;

public final class AlertIndicatorRedesignBinding implements ViewBinding {
    /**
     * Byte table read by decodeName when it needs more than one output byte; it is empty as
     * declared.
     */
    private static final byte[] nameTable = {};
    private static final int nameSeed;
    /**
     * decodeSeed and decodeState are rewritten only by decode, each as a sum taken modulo 128, so
     * they stay in 0..127 while the sums are non-negative.
     */
    private static int decodeSeed;
    private static int decodeState;
    /**
     * predicateState and predicateSeed are advanced by getRoot, getRootIndicator and bind, and
     * none of them affects the values those methods return.
     */
    private static int predicateState;
    private static int predicateSeed;
    /**
     * Source characters that decode translates one by one before slicing them with the layout
     * offset and length; the static block initialises it to an empty array.
     */
    private static char[] encodedChars;

    /**
     * The child TextView found by id in bind; a constructed binding always holds a non-null label
     * because bind checks it first.
     */
    public final TextView label;

    /**
     * The view passed to bind, cast to AlertIndicator, and returned unchanged by both root
     * accessors.
     */
    private final AlertIndicator rootView;

    static {
        // Starting counter values; for example, predicateSeed starts at 1, so the first
        // getRootIndicator call computes 36 and then 101.
        nameSeed = 208;
        decodeSeed = 0;
        decodeState = 1;
        predicateState = 0;
        predicateSeed = 1;
        encodedChars = new char[]{};
    }

    /**
     * Reachable only through bind, which constructs an instance only after finding a non-null
     * textView.
     */
    private AlertIndicatorRedesignBinding(AlertIndicator alertIndicator, TextView textView) {
        this.rootView = alertIndicator;
        this.label = textView;
    }

    /**
     * Fulfils ViewBinding by delegating to getRootIndicator; the arithmetic around the call only
     * updates predicateState.
     */
    @Override
    public final AlertIndicator getRoot() {
        int zero = 2 % 2;
        int i = predicateSeed + 55;
        predicateState = i % 128;
        int parity = i % 2;
        AlertIndicator alertIndicator = getRootIndicator();
        int next = predicateSeed + 125;
        predicateState = next % 128;
        int nextParity = next % 2;
        return alertIndicator;
    }

    /**
     * Returns rootView, while also advancing predicateState to (predicateSeed + 35) % 128 and then
     * predicateSeed to that state plus 65, modulo 128.
     */
    public final AlertIndicator getRootIndicator() {
        int zero = 2 % 2;
        int i = predicateSeed + 35;
        int state = predicateState = i % 128;
        int parity = i % 2;
        AlertIndicator alertIndicator = this.rootView;
        int next = state + 65;
        predicateSeed = next % 128;
        int nextParity = next % 2;
        return alertIndicator;
    }

    /**
     * Expects view to be the AlertIndicator at the layout root, since the cast throws
     * ClassCastException for any other type; the label is searched for among its children by id.
     */
    public static AlertIndicatorRedesignBinding bind(View view) {
        int zero = 2 % 2;
        int i = predicateSeed + 97;
        predicateState = i % 128;
        int parity = i % 2;
        int labelId = R.id.MediaControllerCompatCallbackStubApi21;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.MediaControllerCompatCallbackStubApi21);
        // A missing child skips construction and falls through to the exception path below.
        if (textView != null) {
            AlertIndicatorRedesignBinding alertIndicatorRedesignBinding = new AlertIndicatorRedesignBinding((AlertIndicator) view, textView);
            int next = predicateState + 83;
            predicateSeed = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return alertIndicatorRedesignBinding;
        }
        // getResourceName yields the package:type/entry form of the id, which is appended to the
        // decoded prefix so the message names the missing view.
        String resourceName = view.getResources().getResourceName(R.id.MediaControllerCompatCallbackStubApi21);
        byte[] mask = {};
        int[] layout = {};
        // decode reports its string through this one-element array rather than through a return
        // value.
        Object[] result = new Object[1];
        decode(mask, true, layout, result);
        // The decoded prefix is interned before the resource name is appended to it.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes a slice of encodedChars described by layout and stores the resulting string in result[0].
    private static void decode(byte[] mask, boolean reverse, int[] layout, Object[] result) {
        // Every Throwable from the steps below, checked or not, is passed through sneakyThrow, so
        // callers see the original exception without a throws clause.
        try {
            int zero = 2 % 2;
            // Shared index holder; inside the unmask loop its index is advanced only by the
            // reflective call at the end of each pass.
            DecodeCursor cursor = new DecodeCursor();
            // layout holds four ints in order: offset, length, shift and rotation; the shift loop
            // later reads layout[2] again directly.
            int offset = layout[0];
            int length = layout[1];
            int shift = layout[2];
            int rotation = layout[3];
            char[] source = encodedChars;
            Throwable failure;
            // Any failed reflective call stores its Throwable in failure and breaks out of this
            // block, which skips every later step; the code after the block rethrows it.
            work: {
                // When encodedChars is non-null, each char is mapped through a one-int static
                // method cached under 1596916003, filling a same-length decodedSource.
                if (source != null) {
                    int sourceLength = source.length;
                    char[] decodedSource = new char[sourceLength];
                    int position = 0;
                    while (position < sourceLength) {
                        int step = decodeSeed + 99;
                        decodeState = step % 128;
                        // Both branches call the same cached method, but only the other branch
                        // advances position, so an even step maps the same character again on the
                        // next pass.
                        if (step % 2 == 0) {
                            char current = source[position];
                            char charValue;
                            try {
                                Object[] args = {(int) current};
                                Object method = MethodCache.get(1596916003);
                                // On a cache miss, resolve receives identifiers built from
                                // platform values such as the sign of the maximum volume and
                                // shifted ViewConfiguration values.
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    method = MethodCache.resolve((maxVolume > 0.0F ? 1
                                            : maxVolume == 0.0F ? 0 : -1) + 39,
                                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 118,
                                            (char) (31112 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                            -1142533773, false, "", new Class[]{int.class});
                                }
                                // The method is invoked with a null receiver, so it must be
                                // static, and its boxed Character result is unboxed here.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break work;
                            }
                            decodedSource[position] = charValue;
                        } else {
                            char current = source[position];
                            char charValue;
                            try {
                                Object[] args = {(int) current};
                                Object method = MethodCache.get(1596916003);
                                if (method == null) {
                                    method = MethodCache.resolve((ViewConfiguration.getScrollBarFadeDuration()
                                            >> 16) + 40, (android.os.Process.myPid() >> 22) + 118,
                                            (char) (Gravity.getAbsoluteGravity(0, 0) + 31112), -1142533773, false, "",
                                            new Class[]{int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break work;
                            }
                            decodedSource[position] = charValue;
                            position++;
                        }
                        int next = decodeState + 51;
                        decodeSeed = next % 128;
                        int nextParity = next % 2;
                    }
                    // The later steps slice the translated characters, not the raw ones.
                    source = decodedSource;
                }
                // Copies length chars starting at offset; for example, offset 2 and length 3 take
                // source[2..4], and a range past the end makes arraycopy throw
                // IndexOutOfBoundsException.
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                // Unmasking computes each output char from the current char and the previous
                // output char, which starts at '\0'. A mask byte of 1 selects the two-int method
                // cached under -1572799673, any other byte the one under 953205604, and mask must
                // have at least length entries.
                if (mask != null) {
                    char[] unmasked = new char[length];
                    cursor.index = 0;
                    char previous = '\0';
                    while (cursor.index < length) {
                        if (mask[cursor.index] == 1) {
                            int step = decodeState + 15;
                            decodeSeed = step % 128;
                            if (step % 2 != 0) {
                                int target = cursor.index;
                                char currentChar = chars[cursor.index];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) currentChar;
                                    Object method = MethodCache.get(-1572799673);
                                    if (method == null) {
                                        int first = (ViewConfiguration.getLongPressTimeout() >> 16) + 36;
                                        int second = 532 - View.MeasureSpec.getSize(0);
                                        char third = (char) View.combineMeasuredStates(0, 0);
                                        byte zeroByte = (byte) 0;
                                        // The method name passed to resolve is built by
                                        // decodeName(0, 0, 0), a one-byte string.
                                        byte nameByte = (byte) zeroByte;
                                        method = MethodCache.resolve(first, second, third, 1183427351, false,
                                                decodeName(zeroByte, nameByte, (byte) nameByte), new Class[]{int.class, int.class});
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable error) {
                                    failure = error;
                                    break work;
                                }
                                unmasked[target] = charValue;
                                int trap = 43 / 0;
                            } else {
                                int target = cursor.index;
                                char currentChar = chars[cursor.index];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) currentChar;
                                    Object method = MethodCache.get(-1572799673);
                                    if (method == null) {
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        int first = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                                + 35;
                                        int second = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 532;
                                        char third = (char) TextUtils.indexOf("", "");
                                        byte zeroByte = (byte) 0;
                                        byte nameByte = (byte) zeroByte;
                                        method = MethodCache.resolve(first, second, third, 1183427351, false,
                                                decodeName(zeroByte, nameByte, (byte) nameByte), new Class[]{int.class, int.class});
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable error) {
                                    failure = error;
                                    break work;
                                }
                                unmasked[target] = charValue;
                            }
                        } else {
                            int target = cursor.index;
                            char currentChar = chars[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) currentChar;
                                Object method = MethodCache.get(953205604);
                                if (method == null) {
                                    int first = TextUtils.lastIndexOf("", '0', 0, 0) + 25;
                                    int second = 345 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    char third = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 3706);
                                    byte zeroByte = (byte) 0;
                                    // nameByte is 1 here, so decodeName(0, 1, 0) starts one value
                                    // lower than on the other branches.
                                    byte nameByte = (byte) (zeroByte + 1);
                                    method = MethodCache.resolve(first, second, third, -602303692, false,
                                            decodeName(zeroByte, nameByte, (byte) (nameByte - 1)), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break work;
                            }
                            unmasked[target] = charValue;
                        }
                        // Each output char feeds into the computation of the next one, so a change
                        // at one position changes every later result.
                        previous = unmasked[cursor.index];
                        try {
                            // The cursor is passed as both arguments of a two-Object static
                            // method; this call is what moves cursor.index on, since the loop has
                            // no increment of its own.
                            Object[] args = {cursor, cursor};
                            Object method = MethodCache.get(-898039892);
                            if (method == null) {
                                int first = 30 - (android.os.Process.myPid() >> 22);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = MethodCache.resolve(first,
                                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 252,
                                        (char) View.getDefaultSize(0, 0), 783396860, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break work;
                        }
                    }
                    chars = unmasked;
                }
                // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab",
                // because copy[0..1] goes to positions 3..4 and copy[2..4] goes to 0..2. A
                // rotation larger than length makes split negative and arraycopy throw.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Position i takes the char at length - 1 - i, so "abc" becomes "cba".
                if (reverse) {
                    int step = decodeState + 87;
                    decodeSeed = step % 128;
                    int parity = step % 2;
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    while (cursor.index < length) {
                        reversed[cursor.index] = chars[length - cursor.index - 1];
                        cursor.index++;
                        int next = decodeState + 87;
                        decodeSeed = next % 128;
                        int nextParity = next % 2;
                    }
                    chars = reversed;
                }
                // Subtracts the shift from every char code; with shift 3, the char 'd' (100)
                // becomes 'a' (97).
                if (shift > 0) {
                    int step = decodeSeed + 109;
                    decodeState = step % 128;
                    int parity = step % 2;
                    cursor.index = 0;
                    while (cursor.index < length) {
                        int next = decodeSeed + 37;
                        decodeState = next % 128;
                        int nextParity = next % 2;
                        chars[cursor.index] = (char) (chars[cursor.index] - layout[2]);
                        cursor.index++;
                    }
                }
                // The order of the steps matters: slice, unmask, rotate, reverse, shift;
                // reordering them would give a different string.
                result[0] = new String(chars);
                return;
            }
            // Method.invoke wraps exceptions from the called method in InvocationTargetException,
            // so its cause is rethrown to surface the original error; a failure with no cause is
            // rethrown as is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from nameTable for the reflective lookups in decode.
    private static String decodeName(int lengthSeed, byte start, int offsetSeed) {
        // With lengthSeed 0, scaled is 0, out holds one byte and last is 0. For decodeName(0, 0,
        // 0), value is 106, out[0] becomes 106, and the loop returns before reading nameTable.
        int value = 106 - start;
        byte[] table = nameTable;
        int index = 3 - offsetSeed * 3;
        int scaled = lengthSeed * 3;
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int position;
        // Only a null table shifts the starting value by the index.
        if (table == null) {
            value += -index;
            position = 0;
        } else {
            position = 0;
        }
        // Each pass writes one byte and stops once position reaches last; otherwise it subtracts
        // the next table entry from value and moves on.
        while (true) {
            out[position] = (byte) value;
            index++;
            if (position == last) {
                // The String(byte[], int) constructor uses 0 as the high byte, so each byte b
                // becomes the char with code b & 0xff.
                return new String(out, 0);
            }
            position++;
            value += -table[index];
        }
    }

    /**
     * The cast to T is erased, so the original Throwable is rethrown unchanged, checked exceptions
     * included. The RuntimeException return type lets callers write "throw sneakyThrow(x)" to
     * satisfy flow analysis, although the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
