/*
 * Binds a FAQ row layout. The static bind method looks up an image view and three text views
 * inside a given root by fixed ids, then wraps them with the root, cast to LinearLayout, in a
 * holder whose getRoot returns that root. If a lookup returns null, bind resolves the resource
 * name held in id for the first missing view and prefixes it with text built by decodeString, then
 * throws a NullPointerException. decodeString gets its helper methods through MethodCache, using
 * names produced by buildName, and rebuilds the text one character at a time, each character
 * derived from the one before it. The static counters are shared by all these methods, and
 * decodeCounter also picks the decoder's start index.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;

import java.lang.reflect.Method;

import guard.DecoderState;
import guard.MethodCache;

public final class SisFaqLayoutBinding implements ViewBinding {
    /**
     * Read in place of encodedBytes whenever encodedBytes is null, both for the length and for
     * each character, walking downward from state.index.
     */
    private static short[] encodedShorts;
    /**
     * Source bytes that buildName steps through, subtracting one element per extra output byte; it
     * is final and non-null.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    // Counters driving the opaque branches of the string decoder.
    private static int decodeCounter;
    private static int decodeCounterNext;
    // Counters driving the opaque branches of the binding methods.
    private static int flowCounter;
    private static int flowCounterNext;
    /**
     * XORed with the long mask and added to offset to place the decoder's start index; also passed
     * to the index helper on the table path.
     */
    private static int tableOffsetKey;
    /**
     * Passed to the length helper, and added after masking to the raw table value to form the
     * length.
     */
    private static int lengthKey;
    /**
     * Passed as the third argument to the per-character helper.
     */
    private static int charKey;
    /**
     * Primary encoded source; when it is non-null, decodeString takes length and characters from
     * it instead of encodedShorts.
     */
    private static byte[] encodedBytes;
    /**
     * The view that bind received, kept so getRoot can return it.
     */
    private final LinearLayout rootLayout;
    private AppCompatImageView imageView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView bodyText;

    static {
        nameSeed = 199;
        decodeCounter = 0;
        decodeCounterNext = 1;
        flowCounter = 0;
        flowCounterNext = 1;
        tableOffsetKey = 1730887663;
        lengthKey = 200541855;
        charKey = -1257266032;
        encodedBytes = new byte[]{};
    }

    @Override
    public final View getRoot() {
        int unused = 2 % 2;
        int next = flowCounter + 15;
        flowCounterNext = next % 128;
        int parity = next % 2;
        LinearLayout layout = getRootLayout();
        if (parity == 0) {
            int crash = 32 / 0;
        }
        return layout;
    }

    /**
     * Private, so instances come only from bind, after all four children have been found non-null.
     */
    private SisFaqLayoutBinding(LinearLayout rootLayout, AppCompatImageView imageView, TextView titleText,
            TextView subtitleText, TextView bodyText) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
    }

    /**
     * Returns the stored root. It writes only flowCounterNext and never flowCounter, so every call
     * computes the same values.
     */
    private LinearLayout getRootLayout() {
        int unused = 2 % 2;
        int counter = flowCounter;
        int next = counter + 11;
        flowCounterNext = next % 128;
        int parity = next % 2;
        LinearLayout layout = rootLayout;
        int after = counter + 1;
        flowCounterNext = after % 128;
        int afterParity = after % 2;
        return layout;
    }

    /**
     * Lookups run in a fixed order: image, title, subtitle, body. id is reassigned just before
     * each lookup, so at failure it names the first view not found. For example, if image and
     * title are found but subtitle is null, id holds R.id.AppCompatTextHelper when the resource
     * name is read.
     */
    public static SisFaqLayoutBinding bind(View rootView) {
        int unused = 2 % 2;
        int next = flowCounter + 95;
        flowCounterNext = next % 128;
        int parity = next % 2;
        int id = R.id.AppCompatDrawableManager;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131363931);
        if (imageView != null) {
            int tick = flowCounter + 77;
            flowCounterNext = tick % 128;
            int tickParity = tick % 2;
            id = R.id.AppCompatSpinnerSavedState1;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131364023);
            if (titleText != null) {
                id = R.id.AppCompatTextHelper;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131364024);
                if (subtitleText != null) {
                    id = R.id.AppCompatTextHelperApi24Impl;
                    TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, 2131364025);
                    if (bodyText != null) {
                        // The cast requires rootView to be a LinearLayout; any other view type
                        // makes it throw ClassCastException.
                        LinearLayout layout = (LinearLayout) rootView;
                        return new SisFaqLayoutBinding(layout, imageView, titleText, subtitleText, bodyText);
                    }
                }
            }
        }
        // Resolved only on failure. The thrown message is the decoded prefix followed by this
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        // These arguments are computed from platform calls when the method runs. decodeString uses
        // xorKey and addKey on each character, offset for the start index, seed for the character
        // helper and lengthSeed for the length helper.
        byte xorKey = (byte) (ViewConfiguration.getEdgeSlop() >> 16);
        int offset = -1826568487 + TextUtils.lastIndexOf("", '0');
        short addKey = (short) Color.argb(0, 0, 0, 0);
        int seed = 1090805239 + TextUtils.lastIndexOf("", '0');
        int lengthSeed = TextUtils.getTrimmedLength("") - 89;
        Object[] out = new Object[1];
        decodeString(xorKey, offset, addKey, seed, lengthSeed, out);
        String message = ((String) out[0]).intern().concat(missingId);
        // Thrown instead of returning null, so a caller never receives a partly bound instance.
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeString(byte xorKey, int offset, short addKey, int seed, int lengthSeed, Object[] out) {
        // The whole body sits in a try so that any Throwable, checked or not, leaves through
        // rethrow without being declared.
        try {
            int unused = 2 % 2;
            DecoderState state = new DecoderState();
            StringBuilder builder = new StringBuilder();
            int lengthKeyValue = lengthKey;
            Throwable error;
            // Each failing reflective call breaks out of this block with error set. The code after
            // the block unwraps its cause before throwing.
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKeyValue;
                    args[0] = lengthSeed;
                    // Helpers are looked up by numeric key first. On a miss, MethodCache.resolve
                    // is given a name from buildName and the parameter types, and the method is
                    // then invoked statically with a null receiver.
                    Object method = MethodCache.lookup(-1843677316);
                    if (method == null) {
                        int nameLength = 41 - TextUtils.getCapsMode("", 0, 0);
                        int nameOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1218;
                        char nameKeyChar = (char) TextUtils.getOffsetBefore("", 0);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MethodCache.resolve(nameLength, nameOffset, nameKeyChar, 1993533228, false,
                                buildName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    error = e1;
                    break decode;
                }
                int usesTable;
                // A helper result of -1 selects the table path. Any other value is used as the
                // length directly.
                if (length == -1) {
                    usesTable = 1;
                } else {
                    usesTable = 0;
                }
                if (usesTable != 0) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        // Each table byte is passed through the byte helper into a fresh array, so
                        // encodedBytes itself is left unchanged.
                        for (int j = 0; j < count; j++) {
                            byte value = bytes[j];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = MethodCache.lookup(821933093);
                                if (method == null) {
                                    int nameLength = (ViewConfiguration.getScrollBarSize() >> 8) + 34;
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int nameOffset = 1983 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                    char nameKeyChar = (char) (ExpandableListView.getPackedPositionType(0L) + 8567);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodCache.resolve(nameLength, nameOffset, nameKeyChar, -734731147, false,
                                            buildName(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                // Reflection wraps a helper's exception, so the cause is thrown
                                // when present and the original otherwise.
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            decoded[j] = byteValue;
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        byte[] table = encodedBytes;
                        int tableKey = tableOffsetKey;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = tableKey;
                            args[0] = offset;
                            Object method = MethodCache.lookup(-1843677316);
                            if (method == null) {
                                int nameLength = View.combineMeasuredStates(0, 0) + 41;
                                int nameOffset = 1218 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                char nameKeyChar = (char) Color.argb(0, 0, 0, 0);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodCache.resolve(nameLength, nameOffset, nameKeyChar, 1993533228, false,
                                        buildName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        // The length is the masked table value plus the masked lengthKey,
                        // truncated to a byte, so it can come out zero or negative.
                        length = (byte) ((byte) (int) (table[index] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                    } else {
                        // When encodedBytes is null, the length comes from encodedShorts at offset
                        // plus the masked key, truncated to a short.
                        length = (short) ((short) (int) (encodedShorts[offset
                                + (int) (tableOffsetKey ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // For a zero or negative length, no character is produced and out[0] receives an
                // empty string.
                if (length > 0) {
                    int next = decodeCounter + 99;
                    int nextMod = next % 128;
                    decodeCounterNext = nextMod;
                    int parity = next % 2;
                    // Characters are read from this start index downward (state.index--), so the
                    // encoded array holds the text back to front relative to output order.
                    int start = offset + length - 2 + (int) (tableOffsetKey ^ 0x386a4e3d0bf406c7L);
                    int adjust;
                    // decodeCounter starts at 0 and is only ever set to an even value, because
                    // even plus 99 is odd and odd plus 75 is even. So nextMod % 2 is always 0 here
                    // and the table path always adds 1. On the first call, for example, 0 + 99 =
                    // 99, 99 + 75 = 174, and decodeCounter becomes 46.
                    if (usesTable != 0) {
                        nextMod += 75;
                        decodeCounter = nextMod % 128;
                        if (nextMod % 2 == 0) {
                            adjust = 1;
                        } else {
                            adjust = 0;
                        }
                    } else {
                        adjust = 0;
                    }
                    state.index = start + adjust;
                    int charKeyValue = charKey;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = charKeyValue;
                        args[1] = seed;
                        args[0] = state;
                        // The per-character helper receives state, seed, charKey and builder. Its
                        // result is treated as a StringBuilder and receives state.current as the
                        // first character.
                        Object method = MethodCache.lookup(1530849184);
                        if (method == null) {
                            int nameLength = TextUtils.getOffsetBefore("", 0) + 21;
                            int nameOffset = TextUtils.getOffsetBefore("", 0) + 2043;
                            char nameKeyChar = (char) (12290 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodCache.resolve(nameLength, nameOffset, nameKeyChar, -1074284560, false,
                                    buildName(zero, zeroCopy, (byte) (zeroCopy + 3)),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break decode;
                    }
                    ((StringBuilder) result).append(state.current);
                    // previous carries the last character because each new character is previous
                    // plus ((value + addKey) ^ xorKey). One wrong value therefore shifts every
                    // later character.
                    state.previous = state.current;
                    // Only whether this copy is non-null matters below: it sets fromBytes, while
                    // the loop reads encodedBytes itself and applies the mask to each element.
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        for (int j = 0; j < count; j++) {
                            decoded[j] = (byte) (int) (bytes[j] ^ 0x386a4e3d0bf406c7L);
                        }
                        bytes = decoded;
                    }
                    int fromBytes;
                    if (bytes != null) {
                        int tick = decodeCounter + 29;
                        decodeCounterNext = tick % 128;
                        int tickParity = tick % 2;
                        fromBytes = 1;
                    } else {
                        int tick = decodeCounter + 107;
                        decodeCounterNext = tick % 128;
                        int tickParity = tick % 2;
                        fromBytes = 0;
                    }
                    // count starts at 1 because the first character is already appended. For
                    // length 3 the loop reads two more values, at start and then start - 1.
                    state.count = 1;
                    while (state.count < length) {
                        // Since decodeCounter is always even, tick is always odd and the loop
                        // proceeds.
                        int tick = decodeCounter + 47;
                        decodeCounterNext = tick % 128;
                        if (tick % 2 == 0) {
                            throw null;
                        }
                        if (fromBytes != 0) {
                            // Casting the XOR to byte keeps only the low 8 bits of the mask; the
                            // short path below keeps the low 16.
                            byte value = (byte) (int) (encodedBytes[state.index--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.current = (char) (state.previous + ((byte) (value + addKey) ^ xorKey));
                        } else {
                            short value = (short) (int) (encodedShorts[state.index--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.current = (char) (state.previous + ((short) (value + addKey) ^ xorKey));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                // The result is passed back through out[0], which the caller reads and casts to
                // String.
                out[0] = builder.toString();
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable throwable) {
            // Sends every failure, including unwrapped causes, through rethrow so it propagates
            // as-is.
            throw rethrow(throwable);
        }
    }

    // Builds the lookup string passed to MethodCache.resolve.
    private static String buildName(short lengthSeed, byte offsetSeed, short valueSeed) {
        byte[] source = nameBytes;
        int value = valueSeed + 108;
        int position = offsetSeed * 2 + 4;
        int doubled = lengthSeed * 2;
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        // nameBytes is a final non-null array, so only the else branch runs.
        if (source == null) {
            index = 0;
            value = position++ + -value;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor builds each char from 0 in the high byte and the result
                // byte, masked to 0 to 255, in the low byte.
                return new String(result, 0);
            }
            index++;
            int delta = -source[position];
            position++;
            value += delta;
        }
    }

    /**
     * The cast to T is erased, so a checked Throwable is thrown without being declared. The
     * RuntimeException return type lets callers write throw rethrow(...) to end a path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
