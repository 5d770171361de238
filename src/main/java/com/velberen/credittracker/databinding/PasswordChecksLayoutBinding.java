/*
 * Creates a binding over a LinearLayout and hands that layout back as the root view. The bind
 * method casts the given view and stores it as both the root and the content layout, and getRoot
 * and getRootLayout both return it. Each of these methods also steps the shared static counters
 * state and sequence, keeping them modulo 128. When bind receives null, it builds an exception
 * message through decryptString. That method passes the static char table through reflectively
 * resolved per-character methods, then slices, chains, rotates, reverses and shifts the buffer,
 * and steps counterA and counterB as it goes.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;

import o.IconCompatParcelizer;
import o.MediaBrowserCompat;

public final class PasswordChecksLayoutBinding implements ViewBinding {
    /**
     * Byte source walked by decryptBytesToString, which adds one entry per output byte after the
     * first.
     */
    private static final byte[] encodedBytes = {};
    private static final int encodedBase;
    /**
     * Each counter is set to (some counter + a constant) % 128 from non-negative start values, so
     * all four stay in 0..127; the binding methods step state and sequence, and decryptString
     * steps counterA and counterB.
     */
    private static int counterA;
    private static int counterB;
    private static int state;
    private static int sequence;
    /**
     * Char table that decryptString maps through a reflective call and then slices by offset and
     * length.
     */
    private static char[] chars;
    /**
     * Returned by both getRoot and getRootLayout.
     */
    private final LinearLayout rootLayout;
    /**
     * bind sets this to the same view object as rootLayout.
     */
    private LinearLayout contentLayout;

    static {
        encodedBase = 10;
        counterA = 0;
        counterB = 1;
        state = 0;
        sequence = 1;
        chars = new char[]{};
    }

    /**
     * Meets the ViewBinding contract by returning the same layout as getRootLayout.
     */
    @Override
    public final View getRoot() {
        int unused = 2 % 2;
        // With sequence at its start value of 1, next is 58, which is even, so the first branch is
        // skipped.
        int next = sequence + 57;
        state = next % 128;
        if (next % 2 != 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        // This call also rewrites state and sequence, so the counter values read below differ from
        // the ones read above.
        LinearLayout layout = getRootLayout();
        int after = sequence + 37;
        state = after % 128;
        if (after % 2 != 0) {
            int trap = 79 / 0;
        }
        return layout;
    }

    /**
     * Private, so the only way to get an instance in this code is bind.
     */
    private PasswordChecksLayoutBinding(LinearLayout linearLayout, LinearLayout linearLayout2) {
        rootLayout = linearLayout;
        contentLayout = linearLayout2;
    }

    /**
     * Returns rootLayout and steps both counters: for example, sequence 1 gives state (1 + 75) %
     * 128 = 76, then sequence (76 + 91) % 128 = 39.
     */
    public final LinearLayout getRootLayout() {
        int unused = 2 % 2;
        int next = sequence + 75;
        int current = state = next % 128;
        int parity = next % 2;
        LinearLayout layout = rootLayout;
        int after = current + 91;
        sequence = after % 128;
        int afterParity = after % 2;
        return layout;
    }

    /**
     * Casting a view that is not a LinearLayout throws ClassCastException before any binding is
     * built.
     */
    public static PasswordChecksLayoutBinding bind(View view) {
        int unused = 2 % 2;
        int next = state + 69;
        sequence = next % 128;
        int parity = next % 2;
        if (view != null) {
            LinearLayout layout = (LinearLayout) view;
            // The one view fills both constructor parameters, so the root and content fields refer
            // to the same object.
            PasswordChecksLayoutBinding binding = new PasswordChecksLayoutBinding(layout, layout);
            int after = state + 67;
            sequence = after % 128;
            if (after % 2 == 0) {
                int trap = 62 / 0;
            }
            return binding;
        }
        // Decodes the exception message into result[0] instead of using a literal.
        byte[] flags = {};
        int[] params = {};
        Object[] result = new Object[1];
        decryptString(flags, false, params, result);
        // intern returns the canonical pooled instance of the decoded text.
        String message = ((String) result[0]).intern();
        throw new NullPointerException(message);
    }

    // Decodes a string from the character table; the per-character steps are resolved reflectively.
    private static void decryptString(byte[] flags, boolean reverse, int[] params, Object[] result) {
        try {
            int unused = 2 % 2;
            // The ArtificialStackFrames field of this object acts as the loop index for every pass
            // below, and the object is also handed to a reflective step.
            IconCompatParcelizer cursor = new IconCompatParcelizer();
            // The params layout is [0] table offset, [1] output length, [2] shift amount and [3]
            // rotation; the shift pass also reads params[5].
            int offset = params[0];
            int count = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = chars;
            Throwable failure;
            // A failed reflective call breaks out of this block to the unwrapping code after it;
            // normal completion returns from inside it.
            decode: {
                // When a table is present, each of its chars is replaced by the result of a
                // one-int reflective method before slicing.
                if (source != null) {
                    int next = counterA + 59;
                    counterB = next % 128;
                    int size;
                    char[] mapped;
                    if (next % 2 == 0) {
                        size = source.length;
                        mapped = new char[size];
                    } else {
                        size = source.length;
                        mapped = new char[size];
                    }
                    for (int index = 0; index < size; index++) {
                        char value = source[index];
                        char charValue;
                        try {
                            Object[] args = {(int) value};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003);
                            if (method == null) {
                                // If the lookup by key alone yields null, the lookup is repeated
                                // with extra arguments and an int parameter type.
                                method = MediaBrowserCompat.CoroutineDebuggingKt(40 - (KeyEvent.getMaxKeyCode() >> 16),
                                        Color.blue(0) + 118, (char) (31112 - TextUtils.getCapsMode("", 0, 0)),
                                        -1142533773, false, "", new Class[]{int.class});
                            }
                            // The receiver is null, so the resolved method is invoked as static,
                            // and its boxed result is unboxed as a Character.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mapped[index] = charValue;
                    }
                    source = mapped;
                }
                char[] buffer = new char[count];
                // arraycopy throws IndexOutOfBoundsException when offset + count runs past the
                // table.
                System.arraycopy(source, offset, buffer, 0, count);
                // Each char is combined with the previously decoded char, starting from '\0';
                // flags[i] == 1 selects one two-int method and any other value selects another, so
                // flags needs at least count entries.
                if (flags != null) {
                    char[] decoded = new char[count];
                    cursor.ArtificialStackFrames = 0;
                    char previous = '\0';
                    while (cursor.ArtificialStackFrames < count) {
                        int next = counterA + 117;
                        counterB = next % 128;
                        if (next % 2 == 0 ? flags[cursor.ArtificialStackFrames] == 1
                                : flags[cursor.ArtificialStackFrames] == 1) {
                            int position = cursor.ArtificialStackFrames;
                            char current = buffer[cursor.ArtificialStackFrames];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673);
                                if (method == null) {
                                    float distance = PointF.length(0.0F, 0.0F);
                                    int nameLength = 36 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int nameOffset = 531
                                            - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                                    char seed = (char) KeyEvent.getDeadChar(0, 0);
                                    byte zero = (byte) 0;
                                    byte one = (byte) (zero + 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, seed,
                                            1183427351, false, decryptBytesToString(zero, one, (byte) (one - 1)),
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decoded[position] = charValue;
                        } else {
                            int position = cursor.ArtificialStackFrames;
                            char current = buffer[cursor.ArtificialStackFrames];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(953205604);
                                if (method == null) {
                                    int nameLength = TextUtils.lastIndexOf("", '0') + 25;
                                    int nameOffset = TextUtils.lastIndexOf("", '0', 0) + 346;
                                    char seed = (char) (Color.rgb(0, 0, 0) + 16780921);
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, seed,
                                            -602303692, false, decryptBytesToString(zero, same, (byte) same),
                                            new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decoded[position] = charValue;
                            int after = counterA + 97;
                            counterB = after % 128;
                            int parity = after % 2;
                        }
                        // Feeding each decoded char into the next step chains the whole buffer, so
                        // changing one char alters every later one.
                        previous = decoded[cursor.ArtificialStackFrames];
                        try {
                            // The loop body has no increment of its own, so progress through the
                            // buffer depends on this call changing cursor.ArtificialStackFrames.
                            Object[] args = {cursor, cursor};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892);
                            if (method == null) {
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                int nameLength = 29 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                                int nameOffset = 253 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset,
                                        (char) (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1), 783396860, false, "",
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        int after = counterA + 107;
                        counterB = after % 128;
                        int parity = after % 2;
                    }
                    buffer = decoded;
                }
                // A positive rotation moves chars cyclically through a full copy of the buffer.
                if (rotation > 0) {
                    int next = counterA + 17;
                    counterB = next % 128;
                    if (next % 2 == 0) {
                        char[] copy = new char[count];
                        System.arraycopy(buffer, 0, copy, 1, count);
                        System.arraycopy(copy, 1, buffer, count >>> rotation, rotation);
                        System.arraycopy(copy, rotation, buffer, 1, count / rotation);
                    } else {
                        // This path rotates left by rotation: with count 5 and rotation 2, "abcde"
                        // becomes "cdeab", because copy[2..5) goes to the front and copy[0..2) to
                        // the end.
                        char[] copy = new char[count];
                        System.arraycopy(buffer, 0, copy, 0, count);
                        int split = count - rotation;
                        System.arraycopy(copy, 0, buffer, split, rotation);
                        System.arraycopy(copy, rotation, buffer, 0, split);
                    }
                }
                // Index i takes buffer[count - 1 - i], so "abc" becomes "cba".
                if (reverse) {
                    char[] reversed = new char[count];
                    cursor.ArtificialStackFrames = 0;
                    while (cursor.ArtificialStackFrames < count) {
                        reversed[cursor.ArtificialStackFrames] = buffer[count - cursor.ArtificialStackFrames - 1];
                        cursor.ArtificialStackFrames++;
                        int next = counterA + 25;
                        counterB = next % 128;
                        int parity = next % 2;
                    }
                    buffer = reversed;
                }
                if (shift > 0) {
                    cursor.ArtificialStackFrames = 0;
                    while (cursor.ArtificialStackFrames < count) {
                        int next = counterB + 105;
                        counterA = next % 128;
                        int position;
                        if (next % 2 != 0) {
                            buffer[cursor.ArtificialStackFrames] = (char) (buffer[cursor.ArtificialStackFrames]
                                    % params[5]);
                            position = cursor.ArtificialStackFrames;
                        } else {
                            // Subtracting the shift amount moves the char down, so 'd' with shift
                            // 3 becomes 'a', and the index then advances.
                            buffer[cursor.ArtificialStackFrames] = (char) (buffer[cursor.ArtificialStackFrames]
                                    - params[2]);
                            position = cursor.ArtificialStackFrames + 1;
                        }
                        cursor.ArtificialStackFrames = position;
                    }
                }
                // The caller reads the output from result[0], because the method itself returns
                // void.
                result[0] = new String(buffer);
                return;
            }
            // Method.invoke wraps errors from the invoked method in InvocationTargetException, so
            // the cause is rethrown when present and the caught throwable otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Routes every throwable, checked ones included, out of a method that declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds 1 - 4 * step bytes: the first is start + 105, and each later byte adds encodedBytes
     * at an index that starts one past 3 - 4 * end. For example, step 0 gives a one-byte array
     * with last 0, so the first pass returns at once.
     */
    private static String decryptBytesToString(byte step, int start, int end) {
        byte[] data = encodedBytes;
        int scaledStep = step * 4;
        int value = start + 105;
        int index = 3 - end * 4;
        byte[] out = new byte[1 - scaledStep];
        int last = 0 - scaledStep;
        int position;
        if (data == null) {
            position = 0;
            value = index + last;
        } else {
            position = 0;
        }
        while (true) {
            // The byte cast keeps only the low 8 bits of the running value.
            out[position] = (byte) value;
            if (position == last) {
                // With a high byte of 0, the String(byte[], int) constructor gives each char the
                // unsigned value of its byte.
                return new String(out, 0);
            }
            position++;
            index++;
            value += data[index];
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
