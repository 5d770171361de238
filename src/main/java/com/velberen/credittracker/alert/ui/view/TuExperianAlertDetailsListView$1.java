/*
 * Handles a tap on a link inside the alert details message. It sends one analytics event, decodes
 * an embedded string with decode, and starts EducationalContentActivity with that string as the
 * intent argument. decode calls helper methods that it looks up through MethodCache; on a cache
 * miss it resolves them by a name built by buildName. The static counters clickState/clickSeed and
 * decodeState/decodeSeed are shared by every instance and are rewritten on each call.
 */
package com.velberen.credittracker.alert.ui.view;

import android.content.Context;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.credittracker.R;
import com.velberen.credittracker.shared.ui.EducationalContentActivity;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.CTTextUtils;

import java.lang.reflect.Method;
import java.util.AbstractMap;

import runtime.DecodeState;
import runtime.MethodCache;

/**
 * bindModel creates one instance per bind call with the owning list view and passes it to
 * LinkifiedTextBuilder as the span click listener.
 */
class TuExperianAlertDetailsListView$1 implements CTTextUtils.OnClickableSpanListener {
    /**
     * Character table for decode's short path. It is read from state.index downward, one entry per
     * output character after the first.
     */
    private static short[] encodedShorts;
    /**
     * Per-step increments that buildName adds to its running byte value. It is only read when a
     * name longer than one byte is requested.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * decodeState and decodeSeed are advanced as (counter + constant) % 128, and only the parity
     * of the sum selects a path.
     */
    private static int decodeState;
    private static int decodeSeed;
    /**
     * clickState and clickSeed are updated the same way around each onLinkClick call. The results
     * are not read elsewhere in this class.
     */
    private static int clickState;
    private static int clickSeed;
    /**
     * lengthKey, mixKey and builderKey are each combined with the 64-bit constant in decode and
     * then truncated to int, so only its low 32 bits matter.
     */
    private static int lengthKey;
    private static int mixKey;
    private static int builderKey;
    /**
     * When this table is non-null, decode reads the string length from it and may take the byte
     * path for the characters.
     */
    private static byte[] encodedBytes;
    /**
     * Owning view. It supplies both the context used to build the intent and the context used to
     * start the activity.
     */
    private TuExperianAlertDetailsListView listView;

    static {
        nameSeed = 212;
        decodeState = 0;
        decodeSeed = 1;
        clickState = 0;
        clickSeed = 1;
        lengthKey = -862295338;
        mixKey = 200541883;
        builderKey = 1192237907;
        encodedBytes = new byte[]{};
    }

    TuExperianAlertDetailsListView$1(TuExperianAlertDetailsListView tuExperianAlertDetailsListView) {
        listView = tuExperianAlertDetailsListView;
    }

    @Override
    public final void onLinkClick(View view, String str) {
        int i = 2 % 2;
        // Adding 35 to the seed and keeping the result mod 128 keeps the counter in 0..127. With
        // clickSeed 1 this gives 36.
        int i1 = clickSeed + 35;
        clickState = i1 % 128;
        int i2 = i1 % 2;
        // The analytics call receives the event string resource and an empty array of key/value
        // entries, so the event carries no extra properties.
        Object[] trackArgs = new Object[2];
        int eventResId = R.string.alert_details_link_event;
        AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
        trackArgs[0] = eventResId;
        trackArgs[1] = entries;
        AnalyticsWrapper.dispatch(trackArgs, -1391956110, 1391956110, eventResId);
        Context context = listView.getContext();
        Context intentContext = listView.getContext();
        // These are decode's arguments, built from expressions with fixed results.
        // combineMeasuredStates(0, 0) is 0, so xorByte is 111. indexOf on an empty string returns
        // -1, so addend is -15 and lengthArg is -125. Each clock sign adds 1 once the device has
        // been running for any time.
        byte xorByte = (byte) (111 - View.combineMeasuredStates(0, 0));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int offset = 949064686 + (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        short addend = (short) (TextUtils.indexOf("", '0', 0) - 14);
        long uptimeMillis = SystemClock.uptimeMillis();
        int builderArg = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1290018096;
        int lengthArg = TextUtils.indexOf("", '0', 0) - 124;
        Object[] decoded = new Object[1];
        // decode writes its result into decoded[0]. The cast below relies on that slot holding a
        // String.
        decode(xorByte, offset, addend, builderArg, lengthArg, decoded);
        // The decoded text is interned and passed to EducationalContentActivity.newIntent. The
        // activity is launched from the view's context, so it runs in whatever task hosts this
        // view.
        context.startActivity(EducationalContentActivity.newIntent(intentContext, ((String) decoded[0]).intern()));
        int i7 = clickSeed + 23;
        clickState = i7 % 128;
        int i8 = i7 % 2;
    }

    // Decodes an embedded string and stores it in out[0].
    private static void decode(byte xorByte, int offset, short addend, int builderArg, int lengthArg, Object[] out) {
        // Every Throwable, checked or not, reaches the outer catch and is rethrown unchanged
        // through rethrow, so decode needs no throws clause.
        try {
            int i3 = 2 % 2;
            // state carries index, current, previous and position between the helper call and the
            // loop. builder collects the output characters in order.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int key = mixKey;
            Throwable error;
            // Any failed reflective call jumps out of this labeled block to the code after it,
            // which rethrows the underlying cause instead of the reflection wrapper.
            failed: {
                int intValue;
                try {
                    // The first helper takes (lengthArg, mixKey) and returns an int. A result of
                    // -1 means the length must instead be read from a table.
                    Object[] methodArgs = new Object[2];
                    methodArgs[1] = key;
                    methodArgs[0] = lengthArg;
                    // Resolved helpers are looked up by a fixed key. Only on a miss is the method
                    // resolved, from a buildName result and the exact parameter types, and later
                    // calls reuse the cached Method.
                    Object method = MethodCache.get(-1843677316);
                    if (method == null) {
                        int i4 = 41 - ExpandableListView.getPackedPositionGroup(0L);
                        float maxVolume = AudioTrack.getMaxVolume();
                        int i5 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1217;
                        char c = (char) (TextUtils.indexOf("", '0') + 1);
                        byte b1 = (byte) 0;
                        byte b2 = (byte) b1;
                        method = MethodCache.resolve(i4, i5, c, 1993533228, false,
                                buildName(b1, b2, (byte) b2), new Class[]{int.class, int.class});
                    }
                    // A null receiver means the helper is invoked as a static method. The Integer
                    // cast fails if the helper returns anything else.
                    intValue = (Integer) ((Method) method).invoke(null, methodArgs);
                } catch (Throwable e1) {
                    error = e1;
                    break failed;
                }
                int i4;
                // i4 becomes 1 only for the -1 result. It both opens the table branch and shifts
                // the start index by one later.
                if (intValue == -1) {
                    i4 = 1;
                } else {
                    i4 = 0;
                }
                if ((i4 ^ 1) != 1) {
                    int i5 = decodeSeed + 13;
                    decodeState = i5 % 128;
                    if (i5 % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // Each table byte is passed through a second helper (int to byte) into a new
                    // array. Only the local copy is replaced; encodedBytes itself is unchanged.
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] decodedBytes = new byte[length];
                        for (int i6 = 0; i6 < length; i6++) {
                            byte b1 = bytes[i6];
                            byte byteValue;
                            try {
                                Object[] methodArgs = {(int) b1};
                                Object method = MethodCache.get(821933093);
                                if (method == null) {
                                    int i7 = (ViewConfiguration.getTapTimeout() >> 16) + 34;
                                    int i8 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1983;
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    char c = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 8566);
                                    byte b2 = (byte) 0;
                                    byte b3 = (byte) b2;
                                    method = MethodCache.resolve(i7, i8, c, -734731147, false,
                                            buildName(b2, b3, (byte) (b3 + 1)), new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, methodArgs);
                            } catch (Throwable e1) {
                                error = e1;
                                break failed;
                            }
                            decodedBytes[i6] = byteValue;
                        }
                        bytes = decodedBytes;
                    }
                    // On the byte path, a helper maps (offset, lengthKey) to an index. The length
                    // is the byte there XORed with the constant, plus mixKey XOR the constant, cut
                    // to a byte. Only the constant's low bits survive the casts.
                    if (bytes != null) {
                        byte[] source = encodedBytes;
                        int i6 = lengthKey;
                        int intValue1;
                        try {
                            Object[] methodArgs = new Object[2];
                            methodArgs[1] = i6;
                            methodArgs[0] = offset;
                            Object method = MethodCache.get(-1843677316);
                            if (method == null) {
                                int i7 = 41 - View.MeasureSpec.getSize(0);
                                int i8 = View.getDefaultSize(0, 0) + 1218;
                                char c = (char) TextUtils.getTrimmedLength("");
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                method = MethodCache.resolve(i7, i8, c, 1993533228, false,
                                        buildName(b1, b2, (byte) b2), new Class[]{int.class, int.class});
                            }
                            intValue1 = (Integer) ((Method) method).invoke(null, methodArgs);
                        } catch (Throwable e1) {
                            error = e1;
                            break failed;
                        }
                        intValue = (byte) ((byte) (int) (source[intValue1] ^ 0x386a4e3d0bf406c7L)
                                + (int) (mixKey ^ 0x386a4e3d0bf406c7L));
                    } else {
                        // Without a byte table, the length comes from encodedShorts at offset plus
                        // the keyed lengthKey, combined the same way but cut to a short.
                        intValue = (short) ((short) (int) (encodedShorts[offset
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (mixKey ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A length of zero or less skips all character work, so out[0] becomes an empty
                // string.
                if (intValue > 0) {
                    // Characters are read backwards, starting at offset + length - 2 + the keyed
                    // lengthKey + i4.
                    state.index = offset + intValue - 2
                            + (int) (lengthKey ^ 0x386a4e3d0bf406c7L) + i4;
                    // The third helper takes (state, builderArg, builderKey, builder) and returns
                    // the builder. The first character appended is whatever state.current holds
                    // after this call.
                    int i5 = builderKey;
                    Object result;
                    try {
                        Object[] methodArgs = new Object[4];
                        methodArgs[3] = builder;
                        methodArgs[2] = i5;
                        methodArgs[1] = builderArg;
                        methodArgs[0] = state;
                        Object method = MethodCache.get(1530849184);
                        if (method == null) {
                            int i6 = ExpandableListView.getPackedPositionType(0L) + 21;
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            int i7 = 2044
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                            char c = (char) (TextUtils.indexOf("", '0', 0) + 12291);
                            byte b1 = (byte) 0;
                            byte b2 = (byte) b1;
                            method = MethodCache.resolve(i6, i7, c, -1074284560, false,
                                    buildName(b1, b2, (byte) (b2 + 3)),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        result = ((Method) method).invoke(null, methodArgs);
                    } catch (Throwable e1) {
                        // Unlike the other helper calls, a failure here is rethrown at once as its
                        // cause when one exists, not routed through the labeled block.
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    ((StringBuilder) result).append(state.current);
                    state.previous = state.current;
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] decodedBytes = new byte[length];
                        for (int i6 = 0; i6 < length; i6++) {
                            decodedBytes[i6] = (byte) (int) (bytes[i6] ^ 0x386a4e3d0bf406c7L);
                        }
                        bytes = decodedBytes;
                    }
                    int useBytes;
                    // The byte path is chosen only when encodedBytes exists and decodeState + 63
                    // is odd. Otherwise characters come from encodedShorts.
                    if (bytes != null) {
                        int i7 = decodeState + 63;
                        decodeSeed = i7 % 128;
                        if (i7 % 2 != 0) {
                            useBytes = 1;
                        } else {
                            useBytes = 0;
                        }
                    } else {
                        useBytes = 0;
                    }
                    // position starts at 1 because the first character is already appended, so the
                    // loop adds length - 1 characters. Example: with previous 97, entry 20 and
                    // addend -15, (20 - 15) ^ 111 = 106, so the next character is 203.
                    state.position = 1;
                    while (state.position < intValue) {
                        if (useBytes != 0) {
                            byte b1 = (byte) (int) (encodedBytes[state.index--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.current = (char) (state.previous + ((byte) (b1 + addend) ^ xorByte));
                        } else {
                            short s1 = (short) (int) (encodedShorts[state.index--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.current = (char) (state.previous + ((short) (s1 + addend) ^ xorByte));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.position++;
                    }
                }
                // The finished string goes to out[0], the only result channel decode has.
                out[0] = builder.toString();
                return;
            }
            // Reflection wraps a helper's own exception; unwrapping it gives callers the helper's
            // original failure.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a method name for reflective lookup from nameBytes.
    private static String buildName(int offset, byte count, short start) {
        // The result holds count * 4 + 1 bytes. Each caller here passes count 0, so last is 0 and
        // the loop returns after writing one byte (start + 108) without reading nameBytes.
        int last = count * 4;
        int index = 4 - offset * 4;
        byte[] source = nameBytes;
        int value = start + 108;
        byte[] result = new byte[last + 1];
        int position;
        if (source == null) {
            value = last + value;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // Each further byte is the previous value plus the next nameBytes entry, so nameBytes
            // holds differences, not characters.
            result[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                // The hibyte constructor with 0 maps each byte b to the char b & 0xff.
                return new String(result, 0);
            }
            value += source[index];
            index++;
            position = next;
        }
    }

    /**
     * The unchecked generic cast lets a checked Throwable escape without being declared. The
     * RuntimeException return type lets callers write throw rethrow(...), although the method
     * itself never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
