/*
 * Binds the one-time passcode entry layout: bind finds the code input, its TextInputLayout and a
 * hint TextView under a ScrollView root and wraps them, and getRoot returns the root through
 * getRootScrollView. A missing child makes bind throw a NullPointerException whose message is
 * decoded text followed by the child's resource name. decodeChars builds that text in one labelled
 * loop: each pass shifts a character and replaces it through a reflectively obtained two-int
 * method, then advances the CharCursor through a second reflective method. At the end it rotates
 * the text, optionally reverses it, and stores the string in the caller's one-element array.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import decoder.CharCursor;

/**
 * Instances come only from bind, after all three lookups succeed, so every field refers to a view
 * under rootView.
 */
public final class LayoutOneTimePasscodeEnterCodeBinding implements ViewBinding {
    private final ScrollView rootView;

    private TextInputEditText codeInput;

    public final TextInputLayout codeLayout;

    public final TextView hintText;

    /**
     * Stores the views as given; the null checks happen in bind before this is called.
     */
    private LayoutOneTimePasscodeEnterCodeBinding(ScrollView rootView,
            TextInputEditText codeInput, TextInputLayout codeLayout,
            TextView hintText) {
        this.rootView = rootView;
        this.codeInput = codeInput;
        this.codeLayout = codeLayout;
        this.hintText = hintText;
    }

    /**
     * Meets the ViewBinding contract by returning the ScrollView root from getRootScrollView as a
     * plain View.
     */
    @Override
    public final View getRoot() {
        int unused = 2 % 2;
        int counter = stateCounter + 1;
        stateCounterNext = counter % 128;
        int parity = counter % 2;
        ScrollView view = getRootScrollView();
        int nextCounter = stateCounterNext + 117;
        stateCounter = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return view;
    }

    /**
     * Private accessor for the root, whose only caller is getRoot.
     */
    private ScrollView getRootScrollView() {
        int unused = 2 % 2;
        int base = stateCounter;
        int counter = base + 87;
        stateCounterNext = counter % 128;
        int parity = counter % 2;
        ScrollView view = rootView;
        int nextCounter = base + 71;
        stateCounterNext = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return view;
    }

    /**
     * Takes an already inflated tree and runs the lookups in the order code input, code layout,
     * hint text; the first missing view is the one reported.
     */
    public static LayoutOneTimePasscodeEnterCodeBinding bind(View rootView) {
        int unused = 2 % 2;
        int counter = stateCounter + 117;
        stateCounterNext = counter % 128;
        int parity = counter % 2;
        // Kept outside the labelled block so the failure path knows which id was tried last.
        int id;
        missingId: {
            id = R.id.PredictiveBackHandlerKtPredictiveBackHandler4;
            // findChildViewById returns null when no view with this id is found under rootView; a
            // view of the wrong type fails the cast instead.
            TextInputEditText codeInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }
            id = R.id.ActivityResultCallback;
            TextInputLayout codeLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (codeLayout == null) {
                break missingId;
            }
            id = R.id.setAllCaps;
            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // The root is cast to ScrollView, so a tree with another root type fails with
            // ClassCastException even when all three children exist.
            LayoutOneTimePasscodeEnterCodeBinding binding = new LayoutOneTimePasscodeEnterCodeBinding(
                    (ScrollView) rootView, codeInput, codeLayout, hintText);
            int nextCounter = stateCounter + 37;
            stateCounterNext = nextCounter % 128;
            if (nextCounter % 2 == 0) {
                int crash = 60 / 0;
            }
            return binding;
        }
        // Reached only via break; the numeric id becomes the resource name placed at the end of
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        int rotation = Color.rgb(0, 0, 0) + 16777227;
        char[] encoded = {};
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int length = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 30;
        int offset = 274 - (ViewConfiguration.getEdgeSlop() >> 16);
        // decodeChars returns nothing and writes the decoded text into result[0].
        Object[] result = new Object[1];
        decodeChars(rotation, encoded, length, false, offset, result);
        // The interned decoded text comes first and the resource name is concatenated after it.
        throw new NullPointerException(((String) result[0]).intern().concat(missingId));
    }

    // Decodes the characters through reflectively resolved helpers, then rotates and optionally reverses them.
    private static void decodeChars(int paddingLeft, char[] chars, int charOffset, boolean isLeaf,
            int occurrencesOfM, Object[] mem) {
        // Every throwable from the body ends in the outer catch and leaves through sneakyThrow, so
        // no throws clause is needed.
        try {
            int unused = 2 % 2;
            CharCursor cursor = new CharCursor();
            // charOffset sets the output length; chars needs at least that many entries for the
            // reads in the loop.
            char[] decodedChars = new char[charOffset];
            cursor.index = 0;
            Throwable failure;
            // Each pass either processes one character or, once cursor.index reaches charOffset,
            // finishes by rotating, reversing if asked, storing and returning; a failed reflective
            // call breaks out with failure set.
            decode: while (true) {
                // Apart from the resets to 0, cursor.index changes only through the reflective
                // step call, so reaching this branch depends on that call advancing it.
                if (cursor.index >= charOffset) {
                    // Left rotation by paddingLeft; for example, "abcde" with 3 gives "deabc".
                    // paddingLeft must not exceed charOffset, or the copies throw
                    // IndexOutOfBoundsException.
                    if (paddingLeft > 0) {
                        cursor.rotation = paddingLeft;
                        char[] leftPadder = new char[charOffset];
                        // The copy keeps the original order readable for both moves back into
                        // decodedChars.
                        System.arraycopy(decodedChars, 0, leftPadder, 0, charOffset);
                        System.arraycopy(leftPadder, 0, decodedChars, charOffset - cursor.rotation, cursor.rotation);
                        System.arraycopy(leftPadder, cursor.rotation, decodedChars, 0, charOffset - cursor.rotation);
                        int counter = opIndexNext + 125;
                        opIndex = counter % 128;
                        int parity = counter % 2;
                    }
                    if (isLeaf) {
                        int counter = opIndex + 81;
                        opIndexNext = counter % 128;
                        int parity = counter % 2;
                        // Reverses into a new array, where reversed[i] takes
                        // decodedChars[charOffset - 1 - i], so "deabc" becomes "cbaed".
                        char[] reversed = new char[charOffset];
                        cursor.index = 0;
                        while (cursor.index < charOffset) {
                            reversed[cursor.index] = decodedChars[charOffset - cursor.index - 1];
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                                if (method == null) {
                                    int sizeArg = Color.blue(0) + 33;
                                    float length = PointF.length(0.0F, 0.0F);
                                    int offsetArg = 2064 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                                    char charArg = (char) (KeyEvent.keyCodeFromString("") + 20751);
                                    byte first = encodedBytes[1];
                                    byte second = first;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(sizeArg, offsetArg, charArg,
                                            -108810886, false, decodeLiteral(second, (byte) (second + 1), first),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                // A failed step during reversal leaves through the same unwrapping
                                // path as a decoding failure.
                                failure = t;
                                break decode;
                            }
                        }
                        decodedChars = reversed;
                    }
                    // mem[0] is set only on this successful path.
                    mem[0] = new String(decodedChars);
                    return;
                }
                int counter = opIndex + 43;
                opIndexNext = counter % 128;
                int parity = counter % 2;
                cursor.current = chars[cursor.index];
                // Shifts the character by occurrencesOfM with char wrap-around; for example, 65535
                // plus 2 becomes 1.
                decodedChars[cursor.index] = (char) (occurrencesOfM + cursor.current);
                int outputIdx = cursor.index;
                char shifted = decodedChars[outputIdx];
                int seed = keySeed;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) shifted;
                    // If the keyed lookup yields null, the longer overload supplies the method; it
                    // is invoked statically with the shifted character and keySeed and must return
                    // a Character.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(492690937);
                    if (method == null) {
                        int sizeArg = 67 - android.os.Process.getGidForName("");
                        int offsetArg = 1150 - View.resolveSizeAndState(0, 0, 0);
                        char charArg = (char) (41096 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        byte first = encodedBytes[1];
                        byte second = first;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(sizeArg, offsetArg, charArg, -107704919,
                                false, decodeLiteral(first, second, second),
                                new Class[]{int.class, int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    // Leaves the loop with failure set, skipping the step call for this character.
                    break;
                }
                // The transformed character replaces the shifted one before the cursor is
                // advanced.
                decodedChars[outputIdx] = charValue;
                try {
                    Object[] args = {cursor, cursor};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int sizeArg = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 32;
                        int offsetArg = 2064 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        char charArg = (char) (TextUtils.lastIndexOf("", '0', 0) + 20752);
                        byte first = encodedBytes[1];
                        byte second = first;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(sizeArg, offsetArg, charArg, -108810886,
                                false, decodeLiteral(second, (byte) (second + 1), first),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // Starts the next pass; the break below is reached only when the step call
                    // threw.
                    continue;
                } catch (Throwable t) {
                    failure = t;
                }
                break;
            }
            // Method.invoke wraps target exceptions, so the cause is rethrown when present;
            // otherwise the failure itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a string from the running sum of the encoded byte deltas.
    private static String decodeLiteral(short offsetCalc, int j, short opIndexForNextChars) {
        // The first byte is 112 + 2 * j; readIndex starts at 3 - 2 * offsetCalc and is incremented
        // before each read, so the first delta comes from index 4 - 2 * offsetCalc.
        int value = j * 2 + 112;
        int readIndex = 3 - offsetCalc * 2;
        // The output holds 1 - 3 * opIndexForNextChars bytes. A value of 0 gives a one-byte string
        // and reads no deltas, while a positive value makes the size negative and the allocation
        // throws NegativeArraySizeException.
        int length = 1 - opIndexForNextChars * 3;
        byte[] source = encodedBytes;
        byte[] output = new byte[length];
        int writeIndex;
        if (source == null) {
            writeIndex = 0;
            value = readIndex + length;
        } else {
            writeIndex = 0;
        }
        while (true) {
            int next = writeIndex + 1;
            // Each byte is written before the next delta is added, so a delta affects only later
            // bytes.
            output[writeIndex] = (byte) value;
            readIndex++;
            // Returns right after the last byte, so length - 1 deltas are read in all.
            if (next == length) {
                // The high-byte-0 String constructor turns each byte into the char with the same
                // value from 0 to 255.
                return new String(output, 0);
            }
            byte delta = source[readIndex];
            writeIndex = next;
            // The sum runs in int and only the low eight bits are stored; for example, start 112
            // with deltas 3 and -2 writes 112, 115, 113.
            value += delta;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets any throwable, checked or not, leave a method without a throws
        // clause; callers write throw sneakyThrow(t) to end the flow.
        throw (T) thrown;
    }

    /**
     * Delta table for decodeLiteral; it is also read in decodeChars to form the byte arguments of
     * decodeLiteral.
     */
    private static final byte[] encodedBytes = {};

    private static final int decodeOffset;

    private static int opIndex;

    private static int opIndexNext;

    private static int stateCounter;

    private static int stateCounterNext;

    /**
     * Passed with each shifted character as the second int argument of the per-character transform
     * in decodeChars.
     */
    private static int keySeed;

    static {
        decodeOffset = 212;
        opIndex = 0;
        opIndexNext = 1;
        stateCounter = 0;
        stateCounterNext = 1;
        keySeed = 1474948600;
    }
}
