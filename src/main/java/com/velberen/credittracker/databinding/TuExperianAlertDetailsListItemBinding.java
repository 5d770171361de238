/*
 * Binds a list-item view to its two child TextViews, or fails with a message naming the first
 * child that could not be found. bind looks up the two children by resource id, casts the passed
 * view to the root item type and wraps all three in a new instance; getRoot hands the stored root
 * back through getItem. When a lookup fails, bind builds a message prefix with decodeString,
 * appends the resource name of the missing id and throws a NullPointerException. decodeString
 * calls helper methods found by reflection through MethodResolver, whose names come from
 * buildMethodName and methodNameData, and it reads the static tables and keys declared at the top
 * of the class. The static counters are rewritten modulo 128 by the arithmetic in each method.
 */
package com.velberen.credittracker.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velberen.credittracker.R;
import com.velberen.credittracker.alert.ui.view.TuExperianAlertDetailsListItem;

import java.lang.reflect.Method;

import protection.DecodeState;
import protection.MethodResolver;

/**
 * All three view fields are final and set only in the private constructor, so every instance comes
 * from bind with both children already found.
 */
public final class TuExperianAlertDetailsListItemBinding implements ViewBinding {
    /**
     * Char table that decodeString reads on its branches for when encodedData is null.
     */
    private static short[] encodedChars;
    /**
     * Step bytes that buildMethodName adds one at a time to build each reflective method name.
     */
    private static final byte[] methodNameData = {};
    private static final int methodNameSeed = 153;
    private static int decodeCounterA = 0;
    private static int decodeCounterB = 1;
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * decodeOffset and decodeBase are XORed with the same long mask before use as an index shift
     * and a length base; decodeKey goes unchanged to the reflective per-character step, and
     * decodeBase also goes raw into the first length call.
     */
    private static int decodeOffset = 2141442315;
    private static int decodeBase = 200541888;
    private static int decodeKey = 1242857866;
    /**
     * When this is non-null, decodeString takes the byte-based branches for the length and for
     * every character after the first.
     */
    private static byte[] encodedData = {};

    @NonNull
    private final TuExperianAlertDetailsListItem rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView detailView;

    @NonNull
    @Override
    public final View getRoot() {
        int i = 2 % 2;
        int i2 = counterB + 89;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        TuExperianAlertDetailsListItem item = getItem();
        if (i3 != 0) {
            int i4 = 95 / 0;
        }
        return item;
    }

    /**
     * Private, so bind is the only creator, and it calls this only after both child lookups return
     * non-null.
     */
    private TuExperianAlertDetailsListItemBinding(@NonNull TuExperianAlertDetailsListItem tuExperianAlertDetailsListItem, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = tuExperianAlertDetailsListItem;
        this.titleView = textView;
        this.detailView = textView2;
    }

    /**
     * getRoot gets its result from here, so both return the same stored root view.
     */
    private TuExperianAlertDetailsListItem getItem() {
        int i = 2 % 2;
        int i2 = counterA + 5;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        TuExperianAlertDetailsListItem tuExperianAlertDetailsListItem = this.rootView;
        if (i3 == 0) {
            int i4 = 88 / 0;
        }
        return tuExperianAlertDetailsListItem;
    }

    @NonNull
    public static TuExperianAlertDetailsListItemBinding bind(@NonNull View view) {
        int i = 2 % 2;
        int i2 = counterA + 37;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            int id = R.id.AppCompatDelegateImplAutoNightModeManager;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        // id stays in a local that each lookup reassigns, so the failure path reports whichever
        // lookup failed first: if the title lookup succeeds and the detail lookup fails, the
        // resource named is SearchView5.
        int id = R.id.AppCompatDelegateImplAutoNightModeManager;
        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView2 != null) {
            id = R.id.SearchView5;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView3 != null) {
                // The passed view must itself be the root item type; any other view makes this
                // cast throw ClassCastException.
                TuExperianAlertDetailsListItem tuExperianAlertDetailsListItem = (TuExperianAlertDetailsListItem) view;
                TuExperianAlertDetailsListItemBinding tuExperianAlertDetailsListItemBinding = new TuExperianAlertDetailsListItemBinding(tuExperianAlertDetailsListItem, textView2, textView3);
                int i3 = counterA + 59;
                counterB = i3 % 128;
                int i4 = i3 % 2;
                return tuExperianAlertDetailsListItemBinding;
            }
        }
        // Only reached when a child is missing; getResourceName turns the failed id into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The zoom controls timeout is positive, so its sign is 1 and xorKey comes out as 1 - 1 =
        // 0.
        byte xorKey = (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
        int offset = -1951913931 + TextUtils.lastIndexOf("", '0', 0, 0);
        short delta = (short) (MotionEvent.axisFromString("") + 106);
        int seed = (byte) KeyEvent.getModifierMetaStateMask() - 1105233663;
        long uptimeMillis = SystemClock.uptimeMillis();
        // uptimeMillis is positive while the system runs, so lengthSeed is 1 + 23 = 24.
        int lengthSeed = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 23;
        Object[] objArr = new Object[1];
        decodeString(xorKey, offset, delta, seed, lengthSeed, objArr);
        // The decoded prefix is interned and the resource name is appended, so the exception text
        // ends with the missing child's name.
        String concat = ((String) objArr[0]).intern().concat(resourceName);
        throw new NullPointerException(concat);
    }

    // Decodes an obfuscated string from the encoded tables and stores it in out[0].
    private static void decodeString(byte xorKey, int offset, short delta, int seed, int lengthSeed, Object[] out) {
        // Every throwable from the body, checked or not, is caught here and rethrown through
        // sneakyThrow, so the method declares no exceptions.
        try {
            int i = 2 % 2;
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int base = decodeBase;
            Throwable error;
            // Any failed reflective call breaks out of this block with error set. That skips the
            // write to out[0] and goes on to the rethrow code after the block.
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = base;
                    args[0] = lengthSeed;
                    // The helper is looked up in a cache by integer key. On a miss it is resolved
                    // by a generated name with two int parameters, then invoked as a static method
                    // (null receiver).
                    Object method = MethodResolver.getCachedMethod(-1843677316);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int nameLength = 42 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        int nameOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1218;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        char key = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                        byte b = (byte) 0;
                        byte b2 = (byte) b;
                        method = MethodResolver.resolveMethod(nameLength, nameOffset, key, 1993533228, false,
                                buildMethodName(b, b2, (byte) b2), new Class[]{int.class, int.class});
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                int fromTable;
                // A length of -1 from the first call selects the table path, where the real length
                // is read from encodedData or encodedChars.
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    int i2 = decodeCounterA + 53;
                    int i3 = i2 % 128;
                    decodeCounterB = i3;
                    int i4 = i2 % 2;
                    byte[] data = encodedData;
                    if (data != null) {
                        i3 += 91;
                        decodeCounterA = i3 % 128;
                        int i5 = i3 % 2;
                        int dataLength = data.length;
                        byte[] decoded = new byte[dataLength];
                        // Each byte is passed through a one-int helper that returns a Byte, giving
                        // a new array the same length as the source.
                        for (int index = 0; index < dataLength; index++) {
                            byte value = data[index];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = MethodResolver.getCachedMethod(821933093);
                                if (method == null) {
                                    int nameLength = 34 - View.resolveSize(0, 0);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int nameOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1982;
                                    char key = (char) (8566 - ExpandableListView.getPackedPositionChild(0L));
                                    byte b = (byte) 0;
                                    byte b2 = (byte) b;
                                    method = MethodResolver.resolveMethod(nameLength, nameOffset, key, -734731147, false,
                                            buildMethodName(b, b2, (byte) (b2 + 1)), new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decoded[index] = byteValue;
                        }
                        data = decoded;
                    }
                    if (data != null) {
                        int i5 = decodeCounterA + 105;
                        decodeCounterB = i5 % 128;
                        int i6 = i5 % 2;
                        byte[] table = encodedData;
                        int tableOffset = decodeOffset;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = tableOffset;
                            args[0] = offset;
                            Object method = MethodResolver.getCachedMethod(-1843677316);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int nameLength = 42 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                int nameOffset = (ViewConfiguration.getTapTimeout() >> 16) + 1218;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                char key = (char) (1
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                                byte b = (byte) 0;
                                byte b2 = (byte) b;
                                method = MethodResolver.resolveMethod(nameLength, nameOffset, key, 1993533228, false,
                                        buildMethodName(b, b2, (byte) b2), new Class[]{int.class, int.class});
                            }
                            // The helper maps offset and decodeOffset to an index into
                            // encodedData, and the length is read from that index.
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        // Casting the XOR result to int keeps the mask's low 32 bits, and the byte
                        // cast then keeps only its low byte, 0xC7. The sum is cut to a byte as
                        // well, so the length can come out negative and produce an empty string.
                        length = (byte) ((byte) (int) (table[tableIndex] ^ 0x386a4e3d0bf406c7L)
                                + (int) (decodeBase ^ 0x386a4e3d0bf406c7L));
                    } else {
                        // The short casts here keep only the low 16 bits of the mask, 0x06C7,
                        // before decodeBase's masked value is added.
                        length = (short) ((short) (int) (encodedChars[offset
                                + (int) (decodeOffset ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (decodeBase ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A length of zero or less appends nothing, so out[0] receives an empty string.
                if (length > 0) {
                    // On the table path the start index is one higher (extra = 1), which moves the
                    // backward read by one element.
                    int start = offset + length - 2 + (int) (decodeOffset ^ 0x386a4e3d0bf406c7L);
                    int extra;
                    if (fromTable != 0) {
                        int i2 = decodeCounterA + 21;
                        decodeCounterB = i2 % 128;
                        int i3 = i2 % 2;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    state.position = start + extra;
                    int key = decodeKey;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = key;
                        args[1] = seed;
                        args[0] = state;
                        Object method = MethodResolver.getCachedMethod(1530849184);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int nameLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 20;
                            int nameOffset = 2043 - TextUtils.getOffsetAfter("", 0);
                            char nameKey = (char) (Color.blue(0) + 12290);
                            byte b = (byte) 0;
                            byte b2 = (byte) b;
                            method = MethodResolver.resolveMethod(nameLength, nameOffset, nameKey, -1074284560, false,
                                    buildMethodName(b, b2, (byte) (b2 + 3)),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        // The four-argument helper receives the shared state, seed, decodeKey and
                        // builder. It returns the builder, and the first character it left in
                        // state.current is appended to it.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // Each later character is built as an offset from the one before, so previous
                    // must hold the character just appended.
                    state.previous = state.current;
                    byte[] data = encodedData;
                    if (data != null) {
                        int dataLength = data.length;
                        byte[] decoded = new byte[dataLength];
                        for (int index = 0; index < dataLength; index++) {
                            decoded[index] = (byte) (int) (data[index] ^ 0x386a4e3d0bf406c7L);
                        }
                        data = decoded;
                    }
                    int useBytes = data != null ? 1 : 0;
                    state.count = 1;
                    // count starts at 1 because the first character was already appended. A length
                    // of 3 therefore runs two passes, reading state.position and then
                    // state.position - 1, since the index moves down after each read.
                    while (state.count < length) {
                        if (useBytes != 0) {
                            byte value = (byte) (int) (encodedData[state.position--]
                                    ^ 0x386a4e3d0bf406c7L);
                            // Example: previous 65, a masked value of 1, delta 0 and xorKey 0 give
                            // 65 + (1 ^ 0) = 66. The byte cast wraps value + delta into the range
                            // -128 to 127 before the XOR.
                            state.current = (char) (state.previous + ((byte) (value + delta) ^ xorKey));
                        } else {
                            short value = (short) (int) (encodedChars[state.position--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.current = (char) (state.previous + ((short) (value + delta) ^ xorKey));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                // out[0] is written only when the labeled block ends normally; on any failure the
                // method throws instead.
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps exceptions thrown inside the helper in
            // InvocationTargetException, so the cause is rethrown when present and the error
            // itself otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds the name of a reflectively resolved method from methodNameData.
    private static String buildMethodName(int count, int start, short base) {
        // The result has count * 4 + 1 bytes, and index starts at 4 - start * 4 in methodNameData.
        // With count 0 the only byte is base + 108, returned before any read of the table.
        int last = count * 4;
        byte[] data = methodNameData;
        int index = 4 - start * 4;
        int value = base + 108;
        byte[] bytes = new byte[last + 1];
        int position;
        // When the table is null, index and value are shifted first. With count 0 the loop still
        // returns before any table read.
        if (data == null) {
            index++;
            value += last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            int next = position + 1;
            // The loop stops right after writing the byte at position last, so exactly count * 4
            // step bytes are read. The hibyte constructor with hibyte 0 maps each byte to the char
            // with the same unsigned value.
            if (position == last) {
                return new String(bytes, 0);
            }
            byte step = data[index];
            index++;
            value += step;
            position = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(x) and satisfy flow
        // analysis.
        throw (T) thrown;
    }
}
