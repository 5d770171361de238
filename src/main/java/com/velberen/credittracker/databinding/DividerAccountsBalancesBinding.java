/*
 * A view binding that holds one root View and hands it back from getRoot; bind wraps a non-null
 * View and stores it as both the root and the secondary view. Each call to bind or getRoot moves
 * two shared static counters, and a parity check on those counters decides whether the call goes
 * on. A null View passed to bind makes it build an exception message through decode and throw a
 * NullPointerException. decode gets its helper methods by reflection through MethodCache, with
 * names made by buildName, and builds the message one char at a time in a StringBuilder. Failures
 * from reflection are unwrapped and rethrown unchecked through rethrow.
 */
package com.velberen.credittracker.databinding;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;

import internal.DecodeState;
import internal.MethodCache;

public final class DividerAccountsBalancesBinding implements ViewBinding {
    /**
     * 16-bit table that decode reads backwards when byteData is null; each entry is XORed with the
     * long constant and cut to an int before use.
     */
    private static short[] shortData;
    /**
     * Holds the deltas that buildName subtracts; decode also reads its first element to seed one
     * method name.
     */
    private static final byte[] nameData = new byte[]{};
    /**
     * Only its low three bits take part, through nameSeed & 7, when a method name is seeded.
     */
    private static final int nameSeed = 233;
    // Control-flow counters
    private static int decodeCounter = 0;
    private static int decodeSeed = 1;
    /**
     * rootCounter is written only by getRoot and bindCounter only by bind. Starting from 0 and 1,
     * every write keeps rootCounter even and bindCounter odd, so both throwing branches are never
     * reached.
     */
    private static int rootCounter = 0;
    private static int bindCounter = 1;
    // Keys used while decoding strings
    private static int indexKey = 220036011;
    private static int lengthKey = 200541946;
    private static int charKey = -639825494;
    /**
     * While non-null, decode takes the byte path instead of reading shortData.
     */
    private static byte[] byteData = new byte[]{};
    private final View rootView;
    public final View secondaryView;

    /**
     * Private, so bind is the only way shown to build an instance.
     */
    private DividerAccountsBalancesBinding(View view, View secondary) {
        this.rootView = view;
        this.secondaryView = secondary;
    }

    @Override
    public final View getRoot() {
        int unused = 2 % 2;
        // bindCounter is always odd, so seed + 67 is even and the view is returned; for example,
        // bindCounter 43 sets rootCounter to 104 and then 110.
        int seed = bindCounter;
        int step = seed + 61;
        rootCounter = step % 128;
        int parity = step % 2;
        View view = this.rootView;
        int nextStep = seed + 67;
        rootCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return view;
    }

    public static DividerAccountsBalancesBinding bind(View view) {
        int unused = 2 % 2;
        // rootCounter is always even, so step is odd and the check passes; from the start values,
        // step is 53 and bindCounter ends at 43.
        int step = rootCounter + 53;
        bindCounter = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (view != null) {
            DividerAccountsBalancesBinding binding = new DividerAccountsBalancesBinding(view, view);
            int nextStep = rootCounter + 43;
            bindCounter = nextStep % 128;
            int parity = nextStep % 2;
            return binding;
        }
        // Every argument here comes from framework calls and constants. The resulting message is
        // interned and then thrown.
        byte mask = (byte) TextUtils.getCapsMode("", 0, 0);
        int start = -115965293 - TextUtils.indexOf("", '0', 0);
        short shift = (short) View.resolveSizeAndState(0, 0, 0);
        int key = 769061125 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int lengthSeed = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 62;
        Object[] out = new Object[1];
        decode(mask, start, shift, key, lengthSeed, out);
        String message = ((String) out[0]).intern();
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decode(byte mask, int start, short shift, int key, int lengthSeed, Object[] out) {
        // Anything thrown inside, including checked exceptions from reflection, leaves through
        // rethrow without a throws clause.
        try {
            int unused = 2 % 2;
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthKeyValue = lengthKey;
            Throwable error;
            // Any failed reflective call stores its throwable in error and breaks out of this
            // block; the code after the block unwraps it.
            failed: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKeyValue;
                    args[0] = lengthSeed;
                    // The method is looked up by id in MethodCache and loaded only on a miss,
                    // using a name from buildName and two int parameters. It is called statically
                    // with lengthSeed and lengthKey.
                    Object method = MethodCache.get(-1843677316);
                    if (method == null) {
                        int nameLength = 41 - View.MeasureSpec.getSize(0);
                        int nameStart = 1266 - AndroidCharacter.getMirror('0');
                        char nameKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        byte base = (byte) 0;
                        byte count = (byte) base;
                        method = MethodCache.load(nameLength, nameStart, nameKey, 1993533228, false,
                                buildName(base, count, (byte) count), new Class[]{int.class, int.class});
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                int fromTable;
                // A result of -1 selects the table path, where the length is read from byteData or
                // shortData instead.
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    byte[] data = byteData;
                    if (data != null) {
                        int step = decodeSeed + 7;
                        decodeCounter = step % 128;
                        int size;
                        byte[] decoded;
                        int index;
                        // decodeSeed is never reassigned, so step is 8, which is even, and the
                        // loop starts at index 0.
                        if (step % 2 != 0) {
                            size = data.length;
                            decoded = new byte[size];
                            index = 1;
                        } else {
                            size = data.length;
                            decoded = new byte[size];
                            index = 0;
                        }
                        // Each byte goes through a reflected one-int method into a new array; the
                        // byteData field itself is not changed.
                        for (; index < size; index++) {
                            byte value = data[index];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) value};
                                Object method = MethodCache.get(821933093);
                                if (method == null) {
                                    int nameLength = 34 - (ViewConfiguration.getEdgeSlop() >> 16);
                                    float minVolume = AudioTrack.getMinVolume();
                                    int nameStart = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1983;
                                    char nameKey = (char) (TextUtils.indexOf("", "", 0) + 8567);
                                    byte base = (byte) (nameSeed & 7);
                                    byte count = (byte) (base - 1);
                                    method = MethodCache.load(nameLength, nameStart, nameKey, -734731147, false,
                                            buildName(base, count, (byte) count), new Class[]{int.class});
                                }
                                decodedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            decoded[index] = decodedByte;
                        }
                        data = decoded;
                    }
                    // The table index comes from the same two-int method, called with start and
                    // indexKey. Its failures are unwrapped and thrown here directly rather than
                    // through the label.
                    if (data != null) {
                        byte[] source = byteData;
                        int offset = indexKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offset;
                            args[0] = start;
                            Object method = MethodCache.get(-1843677316);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                int nameLength = 42 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                int nameStart = 1218 - TextUtils.getOffsetAfter("", 0);
                                char nameKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                byte base = (byte) 0;
                                byte count = (byte) base;
                                method = MethodCache.load(nameLength, nameStart, nameKey, 1993533228, false,
                                        buildName(base, count, (byte) count), new Class[]{int.class, int.class});
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The sum is cut to a byte, so the length falls in -128..127.
                        length = (byte) ((byte) (int) (source[tableIndex] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                    } else {
                        // When there is no byte table, the length is read from shortData at start
                        // plus the transformed indexKey, and the sum is cut to a short.
                        length = (short) ((short) (int) (shortData[start
                                + (int) (indexKey ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A length of zero or less skips char building, so out[0] gets whatever the
                // builder holds, which is nothing.
                if (length > 0) {
                    // The table path adds one to the start position. The loop then reads at
                    // position and decrements it, so chars come from descending indices.
                    state.position = start + length - 2
                            + (int) (indexKey ^ 0x386a4e3d0bf406c7L) + ((fromTable ^ 1) != 1 ? 1 : 0);
                    int charKeyValue = charKey;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = charKeyValue;
                        args[1] = key;
                        args[0] = state;
                        // The four-argument reflected method gets the state, key, charKey and the
                        // builder. Afterwards state.currentChar is appended to the returned object
                        // and kept as secondChar.
                        Object method = MethodCache.get(1530849184);
                        if (method == null) {
                            int nameLength = 21 - ExpandableListView.getPackedPositionType(0L);
                            int nameStart = 2043 - TextUtils.getTrimmedLength("");
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            char nameKey = (char) (12291 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                            byte base = (byte) (nameData[0] - 1);
                            byte count = (byte) (base - 3);
                            method = MethodCache.load(nameLength, nameStart, nameKey, -1074284560, false,
                                    buildName(base, count, (byte) count),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    ((StringBuilder) result).append(state.currentChar);
                    state.secondChar = state.currentChar;
                    // This XORed copy only serves the null test that sets useBytes; the loop reads
                    // byteData directly.
                    byte[] data = byteData;
                    if (data != null) {
                        int size = data.length;
                        byte[] decoded = new byte[size];
                        for (int index = 0; index < size; index++) {
                            decoded[index] = (byte) (int) (data[index] ^ 0x386a4e3d0bf406c7L);
                        }
                        data = decoded;
                    }
                    int useBytes = data != null ? 1 : 0;
                    state.counter = 1;
                    // counter starts at 1 because one char is already appended, so a length of 3
                    // adds two more. Each char is the previous char plus ((value + shift) ^ mask),
                    // wrapped to 16 bits on the short path and 8 bits on the byte path. For
                    // example, a previous char of 65 with value 2, shift 0 and mask 0 gives 67.
                    while (state.counter < length) {
                        if ((useBytes ^ 1) != 0) {
                            short value = (short) (int) (shortData[state.position--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.currentChar = (char) (state.secondChar + ((short) (value + shift) ^ mask));
                        } else {
                            byte value = (byte) (int) (byteData[state.position--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.currentChar = (char) (state.secondChar + ((byte) (value + shift) ^ mask));
                            // This counter update has no effect on the output.
                            int step = decodeSeed + 47;
                            decodeCounter = step % 128;
                            int parity = step % 2;
                        }
                        builder.append(state.currentChar);
                        state.secondChar = state.currentChar;
                        state.counter++;
                    }
                }
                // out works as a one-slot holder that the caller reads after the call.
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps exceptions from the target in an InvocationTargetException, so
            // the cause is rethrown when there is one; a throwable with no cause is rethrown as it
            // is.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from nameData.
    private static String buildName(short base, byte count, short offset) {
        // result holds count * 3 + 1 bytes. The first is base + 108, and each next byte is the
        // previous one minus nameData[position], with position starting at 4 - offset * 4. With a
        // count of 0, one byte is written and nameData is not read. String(byte[], int) with a
        // high byte of 0 maps each byte b to the char b & 0xff.
        byte[] source = nameData;
        int last = count * 3;
        int position = 4 - offset * 4;
        int value = base + 108;
        byte[] result = new byte[last + 1];
        int index;
        if (source == null) {
            int next = position;
            next++;
            value += -position;
            position = next;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == last) {
                return new String(result, 0);
            }
            byte delta = source[position];
            position++;
            value += -delta;
            index = nextIndex;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast changes nothing at runtime, so the original throwable leaves
        // unchanged. T is inferred as RuntimeException at the call site, and the return type lets
        // callers write throw rethrow(t) even though the method never returns.
        throw (T) thrown;
    }
}
