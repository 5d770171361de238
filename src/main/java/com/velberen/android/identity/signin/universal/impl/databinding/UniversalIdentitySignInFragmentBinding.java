/*
 * Wraps an inflated layout whose root view is a FrameLayout, keeping that view both as the root
 * and as the public frameLayout field. bind casts the given view and builds the wrapper, and a
 * null view leads to a NullPointerException whose message comes from decodeString. decodeString
 * passes characters of the static encodedChars table through static methods that
 * MediaBrowserCompat.CoroutineDebuggingKt looks up and that are then called by reflection. It then
 * copies a slice, optionally unmasks, rotates, reverses and shifts it. Every call updates the
 * static counter pairs bindState/bindCounter or decodeState/decodeCounter, which all instances and
 * threads share with no locking.
 */
package com.velberen.android.identity.signin.universal.impl.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;

import o.IconCompatParcelizer;
import o.MediaBrowserCompat;

/**
 * Instances are made only through bind, because the constructor is private.
 */
public final class UniversalIdentitySignInFragmentBinding implements ViewBinding {
    /**
     * decodeName reads byte steps from this table, starting at index*3+4.
     */
    private static final byte[] NAME_TABLE = {};
    private static final int NAME_KEY;
    // Flow counters used by the string decoder.
    private static int decodeCounter;
    private static int decodeState;
    // Flow counters used by the binding methods.
    private static int bindCounter;
    private static int bindState;
    /**
     * Source characters for decodeString. The static block sets it to an empty array.
     */
    private static char[] encodedChars;
    /**
     * Points to the same FrameLayout as rootView, because bind passes one view for both.
     */
    public final FrameLayout frameLayout;
    private final FrameLayout rootView;

    static {
        NAME_KEY = 231;
        decodeCounter = 0;
        decodeState = 1;
        bindCounter = 0;
        bindState = 1;
        encodedChars = new char[]{};
    }

    private UniversalIdentitySignInFragmentBinding(FrameLayout rootView, FrameLayout frameLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
    }

    /**
     * Returns getRootLayout's view and advances the counters modulo 128. With bindState at 1, step
     * is 100 and bindCounter becomes 100.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        int unused = 2 % 2;
        int step = bindState + 99;
        bindCounter = step % 128;
        int parity = step % 2;
        FrameLayout frameLayout = getRootLayout();
        int nextStep = bindCounter + 45;
        bindState = nextStep % 128;
        int nextParity = nextStep % 2;
        return frameLayout;
    }

    /**
     * Returns rootView after stepping the counters. Here bindCounter is set from bindState + 13
     * before it is read for the next step.
     */
    private FrameLayout getRootLayout() {
        int unused = 2 % 2;
        int step = bindState + 13;
        int counter = bindCounter = step % 128;
        int parity = step % 2;
        FrameLayout frameLayout = this.rootView;
        int nextStep = counter + 75;
        bindState = nextStep % 128;
        if (nextStep % 2 == 0) {
            int quotient = 78 / 0;
        }
        return frameLayout;
    }

    /**
     * The caller must pass the FrameLayout at the root of the inflated layout. A non-null view of
     * another type fails the cast with a ClassCastException. With bindCounter at 0, step is 71 and
     * bindState becomes 71.
     */
    public static UniversalIdentitySignInFragmentBinding bind(View rootView) {
        int unused = 2 % 2;
        int step = bindCounter + 71;
        bindState = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // The one root view fills both constructor arguments, so getRoot() and frameLayout return
        // the same object.
        if (rootView != null) {
            FrameLayout frameLayout = (FrameLayout) rootView;
            UniversalIdentitySignInFragmentBinding universalIdentitySignInFragmentBinding = new UniversalIdentitySignInFragmentBinding(frameLayout, frameLayout);
            int nextStep = bindState + 103;
            bindCounter = nextStep % 128;
            int parity = nextStep % 2;
            return universalIdentitySignInFragmentBinding;
        }
        // The message for a null view is built at run time by decodeString and interned before the
        // exception is thrown.
        byte[] mask = {};
        int[] params = {};
        Object[] result = new Object[1];
        decodeString(mask, false, params, result);
        String message = ((String) result[0]).intern();
        throw new NullPointerException(message);
    }

    // Decodes a string from the encoded character table into result[0].
    private static void decodeString(byte[] mask, boolean reverse, int[] params, Object[] result) {
        try {
            int unused = 2 % 2;
            // The cursor's ArtificialStackFrames field serves as the loop index in the mask,
            // reverse and shift loops. The same object is also passed to a reflective call inside
            // the mask loop.
            IconCompatParcelizer cursor = new IconCompatParcelizer();
            // params holds, in order, the slice offset, the slice length, the per-character shift
            // and the rotation count.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Throwable failure;
            // Exceptions from the first two reflective lookups jump out of this labeled block into
            // the shared handler below. That handler rethrows the cause when one exists.
            decode: {
                if (source != null) {
                    int step = decodeState + 69;
                    decodeCounter = step % 128;
                    int sourceLength;
                    char[] mapped;
                    int position;
                    // The parity of the counter picks the start index. From the initial
                    // decodeState of 1, step is 70, which is even, so mapping starts at 0. When
                    // mapping starts at 1, mapped[0] keeps the default '\0'.
                    if (step % 2 != 0) {
                        sourceLength = source.length;
                        mapped = new char[sourceLength];
                        position = 1;
                    } else {
                        sourceLength = source.length;
                        mapped = new char[sourceLength];
                        position = 0;
                    }
                    while (position < sourceLength) {
                        int loopStep = decodeCounter + 7;
                        decodeState = loopStep % 128;
                        int loopParity = loopStep % 2;
                        char current = source[position];
                        char charValue;
                        try {
                            Object[] args = {(int) current};
                            // The method is first fetched by an integer key. If that returns null,
                            // a second lookup with computed arguments and a single int parameter
                            // type is used. Because invoke gets a null receiver, the method is
                            // static, and its result is unboxed as a Character.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = MediaBrowserCompat.CoroutineDebuggingKt(41
                                        - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        TextUtils.indexOf("", '0') + 119,
                                        (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 31112), -1142533773,
                                        false, "", new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mapped[position] = charValue;
                        position++;
                        int endStep = decodeCounter + 117;
                        decodeState = endStep % 128;
                        int endParity = endStep % 2;
                    }
                    int doneStep = decodeCounter + 57;
                    decodeState = doneStep % 128;
                    int doneParity = doneStep % 2;
                    source = mapped;
                }
                // Takes length characters from offset. If the range runs past the source,
                // System.arraycopy throws IndexOutOfBoundsException, which is wrapped by the outer
                // handler.
                char[] decoded = new char[length];
                System.arraycopy(source, offset, decoded, 0, length);
                // Each output character comes from one of two reflective methods, chosen by
                // whether the mask byte at that index is 1. Both methods take the current
                // character and the previous output character. The mask must have at least length
                // entries.
                if (mask != null) {
                    char[] unmasked = new char[length];
                    cursor.ArtificialStackFrames = 0;
                    char previous = '\0';
                    // This loop ends only if the index moves forward. The loop body does not
                    // increment it directly, so it relies on the reflective call made with the
                    // cursor further down.
                    while (cursor.ArtificialStackFrames < length) {
                        if (mask[cursor.ArtificialStackFrames] == 1) {
                            int target = cursor.ArtificialStackFrames;
                            char current = decoded[cursor.ArtificialStackFrames];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int first = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 36;
                                    int second = Drawable.resolveOpacity(0, 0) + 532;
                                    char third = (char) (-16777216 - Color.rgb(0, 0, 0));
                                    byte nameLength = (byte) 0;
                                    byte nameSeed = (byte) (nameLength + 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1183427351, false,
                                            decodeName(nameLength, nameSeed, (byte) (nameSeed - 1)), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            unmasked[target] = charValue;
                        } else {
                            int target = cursor.ArtificialStackFrames;
                            char current = decoded[cursor.ArtificialStackFrames];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(953205604);
                                if (method == null) {
                                    int first = TextUtils.lastIndexOf("", '0', 0) + 25;
                                    int second = 345 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    char third = (char) (3705 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                    byte nameLength = (byte) 0;
                                    byte nameSeed = (byte) nameLength;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -602303692, false,
                                            decodeName(nameLength, nameSeed, (byte) nameSeed), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Reflective calls wrap exceptions from the target in
                                // InvocationTargetException, so the underlying cause is rethrown
                                // when present.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            unmasked[target] = charValue;
                        }
                        // Chains the steps, so each unmasked character depends on the one produced
                        // just before it.
                        previous = unmasked[cursor.ArtificialStackFrames];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892);
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(View.combineMeasuredStates(0, 0) + 30,
                                        253 - TextUtils.indexOf("", "", 0, 0), (char) Color.red(0), 783396860, false,
                                        "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    }
                    decoded = unmasked;
                }
                // In the even branch, the first rotation characters move to the end. For example,
                // length 5 and rotation 2 give tail 3, turning "abcde" into "cdeab".
                if (rotation > 0) {
                    int step = decodeState + 51;
                    decodeCounter = step % 128;
                    if (step % 2 != 0) {
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        System.arraycopy(copy, 0, decoded, length >> rotation, rotation);
                        System.arraycopy(copy, rotation, decoded, 0, length % rotation);
                    } else {
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        int tail = length - rotation;
                        System.arraycopy(copy, 0, decoded, tail, rotation);
                        System.arraycopy(copy, rotation, decoded, 0, tail);
                    }
                }
                // Reverses the slice into a new array, so decoded[0] becomes the last character.
                if (reverse) {
                    int step = decodeCounter + 85;
                    decodeState = step % 128;
                    int parity = step % 2;
                    char[] reversed = new char[length];
                    cursor.ArtificialStackFrames = 0;
                    while (cursor.ArtificialStackFrames < length) {
                        reversed[cursor.ArtificialStackFrames] = decoded[length - cursor.ArtificialStackFrames - 1];
                        cursor.ArtificialStackFrames++;
                    }
                    decoded = reversed;
                }
                // Subtracts params[2] from every character. For example, with shift 3, 'd' (100)
                // becomes 'a' (97).
                if (shift > 0) {
                    cursor.ArtificialStackFrames = 0;
                    while (cursor.ArtificialStackFrames < length) {
                        decoded[cursor.ArtificialStackFrames] = (char) (decoded[cursor.ArtificialStackFrames] - params[2]);
                        cursor.ArtificialStackFrames++;
                    }
                }
                result[0] = new String(decoded);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a short name from the byte table.
    private static String decodeName(short length, byte seed, int index) {
        int tableIndex = index * 3 + 4;
        int size = length * 2 + 1;
        byte[] table = NAME_TABLE;
        int value = seed + 105;
        byte[] output = new byte[size];
        int written;
        // For a null table the starting value is raised by size and the table index moves forward
        // by one before writing begins.
        if (table == null) {
            value += size;
            tableIndex++;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int next = written + 1;
            output[written] = (byte) value;
            if (next == size) {
                return new String(output, 0);
            }
            value += table[tableIndex];
            tableIndex++;
            written = next;
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable pass without being declared. It never
     * returns. The RuntimeException return type only allows callers to write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
