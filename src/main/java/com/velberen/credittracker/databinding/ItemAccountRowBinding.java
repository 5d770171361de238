/*
 * Binds the account row layout: inflate creates the view tree without attaching it to the parent,
 * and bind finds five TextViews under a RelativeLayout root and keeps them in final fields. If any
 * lookup fails, bind builds a message with decodeChars and throws a NullPointerException that ends
 * with the missing view's resource name. decodeChars shifts each character and replaces it through
 * a reflectively obtained method that takes the character and keySeed. A second reflective method
 * advances a shared CharCursor, and the result is then rotated left and can be reversed.
 * decodeLiteral builds the string argument for those method lookups from running sums over
 * encodedBytes.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import decoder.CharCursor;

/**
 * Constructed only in bind, after all five lookups returned a view, so each public field is
 * non-null for the life of the instance and points into the tree under rootView.
 */
public final class ItemAccountRowBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView amountText;

    public final TextView balanceText;

    public final TextView dateText;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Private, so bind is the one place instances are made; the views are stored without further
     * checks because bind has already tested each one.
     */
    private ItemAccountRowBinding(RelativeLayout rootView, TextView amountText,
            TextView balanceText, TextView dateText,
            TextView subtitleText, TextView titleText) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.balanceText = balanceText;
        this.dateText = dateText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * Meets the ViewBinding contract by returning the RelativeLayout from getRootLayout as a plain
     * View.
     */
    @Override
    public final View getRoot() {
        int unused = 2 % 2;
        int counter = stateCounter + 63;
        stateCounterNext = counter % 128;
        if (counter % 2 == 0) {
            getRootLayout();
            throw null;
        }
        return getRootLayout();
    }

    /**
     * Returns the same root typed as RelativeLayout, for callers that need layout-specific
     * methods.
     */
    public final RelativeLayout getRootLayout() {
        int unused = 2 % 2;
        int counter = stateCounter + 103;
        stateCounterNext = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }

    /**
     * Callers get a ready binding from this one call: the layout is inflated and passed straight
     * to bind, so a layout missing any of the five ids fails here with bind's
     * NullPointerException.
     */
    public static ItemAccountRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        int unused = 2 % 2;
        int counter = stateCounter + 25;
        stateCounterNext = counter % 128;
        int parity = counter % 2;
        // With attachToRoot false the parent only supplies layout parameters and the new tree is
        // not added to it, so the caller must attach binding.getRoot() itself.
        View root = inflater.inflate(R.layout.onTrimMemory, parent, false);
        ItemAccountRowBinding binding = bind(root);
        int nextCounter = stateCounter + 31;
        stateCounterNext = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return binding;
    }

    /**
     * Looks the children up in a fixed order (amount, balance, date, subtitle, title). The first
     * one not found stops the search, and only that id is reported.
     */
    private static ItemAccountRowBinding bind(View rootView) {
        int unused = 2 % 2;
        // Declared outside the labelled block so that, after a break, it still holds the id of the
        // view that was not found.
        int id;
        missingId: {
            id = R.id.setOrientation;
            // findChildViewById returns null when no view with this id is found under rootView; a
            // view of another type fails the cast with ClassCastException instead.
            TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }
            id = R.id.setVerticalGravity;
            TextView balanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }
            int counter = stateCounterNext + 37;
            stateCounter = counter % 128;
            if (counter % 2 != 0) {
                int oddId = R.id.LinearLayoutCompatLayoutParams;
                TextView oddDateText = (TextView) ViewBindings.findChildViewById(rootView, oddId);
                ((Object) null).hashCode();
                throw null;
            }
            id = R.id.LinearLayoutCompatLayoutParams;
            TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.ListPopupWindow;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            int nextCounter = stateCounterNext + 9;
            stateCounter = nextCounter % 128;
            int nextParity = nextCounter % 2;
            id = R.id.RtlSpacingHelper;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root itself is cast too, so a layout whose top element is not a RelativeLayout
            // fails here with ClassCastException even when every child was found.
            return new ItemAccountRowBinding((RelativeLayout) rootView, amountText, balanceText,
                    dateText, subtitleText, titleText);
        }
        // Reached only through a break; turns the stored numeric id into its full resource name so
        // the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        int rotation = View.resolveSizeAndState(0, 0, 0) + 28;
        char[] encoded = {};
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        int length = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 31;
        int offset = 212 - ExpandableListView.getPackedPositionGroup(0L);
        // One-element array used as an out-parameter: decodeChars writes its string into
        // result[0].
        Object[] result = new Object[1];
        decodeChars(rotation, encoded, length, false, offset, result);
        // The decoded text is interned and the resource name is appended after it, so the name
        // always ends the exception message.
        throw new NullPointerException(((String) result[0]).intern().concat(missingId));
    }

    /**
     * Source table for decodeLiteral: each entry is a delta applied to a running byte value.
     */
    private static final byte[] encodedBytes = {};

    /**
     * Read only as decodeOffset - 4, which forms the byte arguments passed to decodeLiteral in
     * decodeChars.
     */
    private static final int decodeOffset;

    private static int opIndex;

    private static int opIndexNext;

    private static int stateCounter;

    private static int stateCounterNext;

    /**
     * Passed as the second int argument, next to each shifted character, to the per-character
     * transform in decodeChars.
     */
    private static int keySeed;

    static {
        decodeOffset = 4;
        opIndex = 0;
        opIndexNext = 1;
        stateCounter = 0;
        stateCounterNext = 1;
        keySeed = 1474948406;
    }

    // Decodes the characters through reflectively resolved helpers, then rotates and optionally reverses them.
    private static void decodeChars(int paddingLeft, char[] chars, int charOffset, boolean isLeaf,
            int occurrencesOfM, Object[] mem) {
        // Any throwable from the body, including unwrapped reflective causes, reaches the outer
        // catch and is rethrown through sneakyThrow, so decodeChars needs no throws clause.
        try {
            int unused = 2 % 2;
            // Shared state for the loops below: index and current are read and written here, and
            // the same cursor object is passed as both arguments to the reflective step method.
            CharCursor cursor = new CharCursor();
            // The output length is charOffset, not chars.length, so chars must hold at least
            // charOffset entries or the read in the loop throws ArrayIndexOutOfBoundsException.
            char[] decodedChars = new char[charOffset];
            cursor.index = 0;
            // cursor.index is never incremented in this method, so the loop moves on only when the
            // reflective step call changes it; if that call left it unchanged, the loop would not
            // end.
            while (cursor.index < charOffset) {
                int counter = opIndex + 75;
                opIndexNext = counter % 128;
                int parity = counter % 2;
                cursor.current = chars[cursor.index];
                // First stage for each character: add occurrencesOfM and narrow to char, wrapping
                // modulo 65536; for example 'A' (65) with an offset of 3 becomes 68, 'D'.
                decodedChars[cursor.index] = (char) (occurrencesOfM + cursor.current);
                int outputIdx = cursor.index;
                char shifted = decodedChars[outputIdx];
                int seed = keySeed;
                Throwable failure;
                failed: {
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = seed;
                        args[0] = (int) shifted;
                        // When this keyed lookup gives null, the longer overload is called with
                        // computed arguments and a decodeLiteral string; either way, the result is
                        // used as a static Method taking two ints and returning a Character.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(492690937);
                        if (method == null) {
                            int sizeArg = 68 - KeyEvent.keyCodeFromString("");
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int offsetArg = 1150 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            char charArg = (char) (41097
                                    - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                            byte first = (byte) (decodeOffset - 4);
                            byte second = (byte) (first + 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(sizeArg, offsetArg, charArg, -107704919,
                                    false, decodeLiteral(first, second, (byte) (second - 1)),
                                    new Class[]{int.class, int.class});
                        }
                        // A null receiver works only for a static target; the boxed Character is
                        // unboxed into charValue, so a null return would throw
                        // NullPointerException.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break failed;
                    }
                    // The transformed character overwrites the shifted one at the same index, so
                    // each slot ends up holding its final value before the step call.
                    decodedChars[outputIdx] = charValue;
                    try {
                        // Both arguments are the same cursor; the step method must advance
                        // cursor.index for the while condition to make progress.
                        Object[] args = {cursor, cursor};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int sizeArg = 33 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            int offsetArg = ImageFormat.getBitsPerPixel(0) + 2065;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            char charArg = (char) (20752
                                    - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                            byte first = (byte) (decodeOffset - 4);
                            byte second = first;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(sizeArg, offsetArg, charArg, -108810886,
                                    false, decodeLiteral(first, second, second),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // Skips the failure handling below, which runs only when one of the two
                        // reflective calls threw.
                        continue;
                    } catch (Throwable t) {
                        failure = t;
                    }
                }
                // Method.invoke wraps exceptions raised by the target in
                // InvocationTargetException, so the cause is rethrown when present to expose the
                // real error; otherwise the lookup or invoke failure itself is thrown.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Rotates the decoded text left by paddingLeft places; for example, "abcde" with 2
            // becomes "cdeab". A value of 0 or less skips the rotation, and a value above
            // charOffset makes the copies below throw IndexOutOfBoundsException.
            if (paddingLeft > 0) {
                int counter = opIndex + 39;
                opIndexNext = counter % 128;
                int parity = counter % 2;
                cursor.rotation = paddingLeft;
                char[] leftPadder = new char[charOffset];
                // A full copy is needed because both moves read the original order while writing
                // into decodedChars.
                System.arraycopy(decodedChars, 0, leftPadder, 0, charOffset);
                // The first rotation characters go to the end: for "abcde" and 2, "ab" lands at
                // positions 3 and 4.
                System.arraycopy(leftPadder, 0, decodedChars, charOffset - cursor.rotation, cursor.rotation);
                // The rest move to the front: "cde" fills positions 0 to 2, giving "cdeab".
                System.arraycopy(leftPadder, cursor.rotation, decodedChars, 0, charOffset - cursor.rotation);
            }
            // When isLeaf is true, the rotated text is reversed; for example, "cdeab" becomes
            // "baedc".
            if (isLeaf) {
                char[] reversed = new char[charOffset];
                cursor.index = 0;
                while (cursor.index < charOffset) {
                    // Fills reversed from the far end of decodedChars, again relying on the step
                    // call below to advance cursor.index.
                    reversed[cursor.index] = decodedChars[charOffset - cursor.index - 1];
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int sizeArg = 34 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                            int offsetArg = (ViewConfiguration.getPressedStateDuration() >> 16) + 2064;
                            char charArg = (char) (Color.alpha(0) + 20751);
                            byte first = (byte) (decodeOffset - 4);
                            byte second = first;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(sizeArg, offsetArg, charArg, -108810886,
                                    false, decodeLiteral(first, second, second),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        // Same unwrapping as in the first loop, but thrown directly from inside
                        // the catch.
                        Throwable cause = t.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw t;
                    }
                }
                decodedChars = reversed;
            }
            // The result reaches the caller only through mem[0]; on any failure, mem is left
            // untouched.
            mem[0] = new String(decodedChars);
        } catch (Throwable undeclared) {
            // sneakyThrow never returns; the throw keyword here only satisfies the compiler's flow
            // analysis.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a string from the running sum of the encoded byte deltas.
    private static String decodeLiteral(short commitChar, byte j, short opIndexForNextChars) {
        // value first serves as the read index, 4 - 4 * commitChar; lastIndex is 4 *
        // opIndexForNextChars, so the output has lastIndex + 1 bytes; start, 114 - 2 * j, is the
        // first byte written.
        int value = 4 - commitChar * 4;
        int lastIndex = opIndexForNextChars * 4;
        int start = 114 - j * 2;
        byte[] source = encodedBytes;
        byte[] output = new byte[lastIndex + 1];
        decode: {
            int readIndex;
            int delta;
            int writeIndex;
            if (source == null) {
                readIndex = value;
                delta = lastIndex;
                writeIndex = 0;
            } else {
                int current = 0;
                readIndex = value;
                value = start;
                // The first byte is start itself, and each later byte is the previous value minus
                // the next source entry; for example, with j = 1 the first byte is 112, and deltas
                // 3 and -2 then give 109 and 111.
                output[current] = (byte) value;
                writeIndex = current + 1;
                // With lastIndex 0, only the single start byte is produced and no source entry is
                // read.
                if (current == lastIndex) {
                    break decode;
                }
                delta = source[readIndex];
            }
            while (true) {
                // The subtraction runs in int, so the running value can leave the byte range; only
                // its low eight bits are stored.
                value += -delta;
                readIndex++;
                int current = writeIndex;
                output[current] = (byte) value;
                writeIndex = current + 1;
                if (current == lastIndex) {
                    break;
                }
                // The next delta is read only while another byte is still to be written, so
                // exactly lastIndex entries of source are consumed, starting at the initial read
                // index.
                delta = source[readIndex];
            }
        }
        // The two-argument String constructor maps each byte to a char with high byte 0, so byte
        // values 0 to 255 become chars U+0000 to U+00FF without any charset decoding.
        return new String(output, 0);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable propagates
        // unchanged, checked or not; the RuntimeException return type lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}
