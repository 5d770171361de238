/*
 * Renders a view together with its captured name-to-value map, and compares and hashes such
 * records by the view reference and the map contents. equals and hashCode use only view and
 * values, and toString builds its text from them. toString also inserts a string produced by
 * decodeString once after the view line and once after every map entry. decodeString gets that
 * string by calling helper methods it looks up at run time. It reads the static tables and keys
 * below, and decodeKey supplies the name used when a helper is first loaded. Several methods also
 * advance the static counters keyA/keyB and cursorA/cursorB, which all instances share without any
 * locking.
 */
package androidx.transition;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Process;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import runtime.DecodeState;
import runtime.MethodCache;

/**
 * Holds one view and the values recorded for it. Two instances are equal when they hold the same
 * view object and equal maps.
 */
public class TransitionValues {
    /**
     * Byte table read by decodeString. It is set once in the static initializer below and only
     * read after that.
     */
    private static byte[] byteData;
    /**
     * Counters that decodeString advances. Each update keeps them in the range 0 to 127 by taking
     * the sum modulo 128.
     */
    private static int cursorA = 0;
    private static int cursorB = 1;
    private static final byte[] cipherData = {};
    private static final int tableSize = 96;
    /**
     * Short table that decodeString reads instead of byteData when byteData is null. Nothing in
     * this file assigns it.
     */
    private static short[] shortData;
    /**
     * Counters that equals, hashCode and toString advance, each kept in the range 0 to 127 by a
     * modulo 128.
     */
    private static int keyA = 0;
    private static int keyB = 1;
    /**
     * Keys that decodeString mixes into table indexes, the character count and the helper call.
     */
    private static int keyC = 602142072;
    private static int keyD = 200541899;
    private static int keyE = 1437205962;
    public View view;
    /**
     * Key/value pairs recorded for the view. They take part in equality, hashing and the text
     * built by toString.
     */
    public final Map<String, Object> values = new HashMap();
    final ArrayList<Transition> transitions = new ArrayList<>();

    static {
        byteData = new byte[]{-57};
    }

    /**
     * Leaves view null, so hashCode throws a NullPointerException until a view is assigned.
     */
    @Deprecated
    public TransitionValues() {
    }

    public TransitionValues(View view) {
        this.view = view;
    }

    /**
     * Returns true only for another TransitionValues whose view is the identical object, compared
     * with ==, and whose values map is equal. A null or foreign argument gives false.
     */
    @Override
    public boolean equals(Object obj) {
        int i = keyA + 87;
        keyB = i % 128;
        if (i % 2 == 0) {
            boolean isValues = obj instanceof TransitionValues;
            throw null;
        }
        if (obj instanceof TransitionValues) {
            TransitionValues other = (TransitionValues) obj;
            // Views are compared by reference, so two distinct but equal-looking views make the
            // records unequal.
            if (this.view == other.view && this.values.equals(other.values)) {
                int i2 = keyB + 83;
                keyA = i2 % 128;
                return true;
            }
        }
        int i3 = keyB + 41;
        keyA = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return false;
    }

    /**
     * Combines the view's hash and the map's hash in the usual 31-multiplier form.
     */
    @Override
    public int hashCode() {
        int i = keyB + 35;
        keyA = i % 128;
        // For example, a view hash of 2 and a map hash of 5 give 2 * 31 + 5 = 67. A null view
        // throws here.
        int hashCode = (this.view.hashCode() * 31) + this.values.hashCode();
        int i2 = keyA + 83;
        keyB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return hashCode;
    }

    @Override
    public String toString() {
        String str = new StringBuilder("TransitionValues@").append(Integer.toHexString(hashCode())).append(":\n").toString();
        StringBuilder sb = new StringBuilder().append(str).append("    view = ").append(this.view);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The nested conditional yields the sign of the friction as -1, 0 or 1, so b is 1 minus
        // that sign. A positive friction, for example, gives b = 0.
        byte b = (byte) (1 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1));
        int i = -672658367 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        short s = (short) ((ViewConfiguration.getTapTimeout() >> 16) + 115);
        int i2 = (Process.myTid() >> 22) - 1583219459;
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int i3 = (degrees > 0.0d ? 1 : degrees == 0.0d ? 0 : -1) - 11;
        Object[] objArr = new Object[1];
        // decodeString writes its result into objArr[0], which is read right after, interned and
        // appended behind the view.
        decodeString(b, i, s, i2, i3, objArr);
        String obj = sb.append(((String) objArr[0]).intern()).toString();
        String obj2 = new StringBuilder().append(obj).append("    values:").toString();
        // Walks the keys in the map's own iteration order, so the line order follows the HashMap
        // and not the insertion order.
        Iterator<String> iterator = this.values.keySet().iterator();
        int i4 = keyA + 75;
        keyB = i4 % 128;
        while (iterator.hasNext()) {
            String str5 = iterator.next();
            // Each entry becomes an indented "key: value" piece. A key can hold null, which the
            // builder appends as "null".
            StringBuilder sb2 = new StringBuilder().append(obj2).append("    ").append(str5).append(": ").append(this.values.get(str5));
            byte b1 = (byte) (Process.myTid() >> 22);
            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int i5 = (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) - 672658368;
            short s1 = (short) (114 - (byte) KeyEvent.getModifierMetaStateMask());
            int i6 = -1583219459 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            int i7 = TextUtils.getOffsetAfter("", 0) - 11;
            Object[] objArr2 = new Object[1];
            decodeString(b1, i5, s1, i6, i7, objArr2);
            // The decoded string is appended after every entry. An empty map therefore ends the
            // text at "values:".
            obj2 = sb2.append(((String) objArr2[0]).intern()).toString();
        }
        return obj2;
    }

    // Decodes an obfuscated string into objArr[0]; helper methods are resolved reflectively.
    private static void decodeString(byte b, int i, short s, int i2, int i3, Object[] objArr) {
        // Every failure inside is rethrown unchecked through rethrow, so the method declares no
        // checked exceptions.
        try {
            DecodeState state = new DecodeState();
            StringBuilder sb = new StringBuilder();
            int i4 = keyD;
            Throwable failure;
            decode:
            {
                int charCount;
                try {
                    Object[] args = {i3, i4};
                    // Helpers are fetched from MethodCache by a numeric id. Only when that lookup
                    // returns null is the helper loaded, using decodeKey for its name and the
                    // given parameter types.
                    Object method = MethodCache.lookup(-1843677316);
                    if (method == null) {
                        int i5 = 41 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        int i6 = 1217 - TextUtils.indexOf("", '0');
                        char c = (char) TextUtils.getOffsetBefore("", 0);
                        byte b1 = (byte) 0;
                        byte b2 = b1;
                        method = MethodCache.load(i5, i6, c, 1993533228, false,
                                decodeKey(b1, b2, (byte) (b2 + 3)), new Class[]{int.class, int.class});
                    }
                    // The first helper turns i3 and keyD into the character count. A result of -1
                    // means the count must be read from a table instead.
                    charCount = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    failure = th;
                    break decode;
                }
                int useTable;
                if (charCount == -1) {
                    int i6 = cursorB + 93;
                    cursorA = i6 % 128;
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                // In table mode, a non-null byteData is first copied byte by byte through a second
                // helper. The copy is used only to choose between the byte and short paths, while
                // the later reads go to byteData itself.
                if (useTable == 1) {
                    byte[] bArr = byteData;
                    if (bArr != null) {
                        int i6 = cursorA + 117;
                        cursorB = i6 % 128;
                        int length = bArr.length;
                        byte[] bArr2 = new byte[length];
                        for (int i7 = 0; i7 < length; i7++) {
                            byte b1 = bArr[i7];
                            byte byteValue;
                            try {
                                Object[] args = {(int) b1};
                                Object method = MethodCache.lookup(821933093);
                                if (method == null) {
                                    int i8 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 34;
                                    int i9 = TextUtils.indexOf("", "", 0, 0) + 1983;
                                    char c = (char) (8567 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                    byte b2 = (byte) 0;
                                    byte b3 = b2;
                                    method = MethodCache.load(i8, i9, c, -734731147, false,
                                            decodeKey(b2, b3, (byte) (b3 + 2)), new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                            bArr2[i7] = byteValue;
                        }
                        bArr = bArr2;
                    }
                    if (bArr != null) {
                        int i6 = cursorB + 77;
                        cursorA = i6 % 128;
                        int i7;
                        // The parity of the advanced cursorA picks one of two formulas. Both fetch
                        // an index from the same helper as the count, this time from i and keyC.
                        if (i6 % 2 != 0) {
                            byte[] bArr3 = byteData;
                            int i8 = keyC;
                            int index;
                            try {
                                Object[] args = {i, i8};
                                Object method = MethodCache.lookup(-1843677316);
                                if (method == null) {
                                    int i9 = ExpandableListView.getPackedPositionType(0L) + 41;
                                    int i10 = TextUtils.indexOf("", '0', 0, 0) + 1219;
                                    char c = (char) TextUtils.getOffsetAfter("", 0);
                                    byte b1 = (byte) 0;
                                    byte b2 = b1;
                                    method = MethodCache.load(i9, i10, c, 1993533228, false,
                                            decodeKey(b1, b2, (byte) (b2 + 3)), new Class[]{int.class, int.class});
                                }
                                index = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                            i7 = (byte) (int) (bArr3[index] * 4065147637755807431L)
                                    * (int) (keyD | 0x386a4e3d0bf406c7L);
                        } else {
                            byte[] bArr3 = byteData;
                            int i8 = keyC;
                            int index;
                            try {
                                Object[] args = {i, i8};
                                Object method = MethodCache.lookup(-1843677316);
                                if (method == null) {
                                    int i9 = 41 - Gravity.getAbsoluteGravity(0, 0);
                                    int i10 = Color.argb(0, 0, 0, 0) + 1218;
                                    char c = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    byte b1 = (byte) 0;
                                    byte b2 = b1;
                                    method = MethodCache.load(i9, i10, c, 1993533228, false,
                                            decodeKey(b1, b2, (byte) (b2 + 3)), new Class[]{int.class, int.class});
                                }
                                index = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                            i7 = (byte) (int) (bArr3[index] ^ 0x386a4e3d0bf406c7L)
                                    + (int) (keyD ^ 0x386a4e3d0bf406c7L);
                        }
                        charCount = (byte) i7;
                    } else {
                        // With no byte table, the count comes from shortData at i offset by the
                        // mixed keyC.
                        charCount = (short) ((short) (int) (shortData[i
                                + (int) (keyC ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (keyD ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A count of zero or less skips decoding, so objArr[0] receives an empty string.
                if (charCount > 0) {
                    int i13 = i + charCount - 2 + (int) (keyC ^ 0x386a4e3d0bf406c7L);
                    int i14;
                    if (useTable != 0) {
                        int i15 = cursorA + 1;
                        cursorB = i15 % 128;
                        i14 = 1;
                    } else {
                        i14 = 0;
                    }
                    // The start position is i + count - 2 plus the mixed keyC, plus 1 in table
                    // mode. The loop below reads from there downward.
                    state.position = i13 + i14;
                    int i16 = keyE;
                    Object result;
                    try {
                        // The third helper receives the state, i2, keyE and the builder, and the
                        // builder it returns gets state.current as the first character.
                        Object[] args = {state, i2, i16, sb};
                        Object method = MethodCache.lookup(1530849184);
                        if (method == null) {
                            int i17 = 20 - ImageFormat.getBitsPerPixel(0);
                            int i18 = 2043 - View.resolveSizeAndState(0, 0, 0);
                            char c = (char) (12290 - TextUtils.getOffsetAfter("", 0));
                            byte b1 = (byte) 0;
                            byte b2 = b1;
                            method = MethodCache.load(i17, i18, c, -1074284560, false,
                                    decodeKey(b1, b2, b2),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    ((StringBuilder) result).append(state.current);
                    // Each later character is built from the previous one, so the first character
                    // seeds the whole chain.
                    state.annotationCharacter = state.current;
                    byte[] bArr5 = byteData;
                    // This XOR copy of byteData is used only to decide between reading bytes and
                    // reading shorts. It is non-null exactly when byteData is.
                    if (bArr5 != null) {
                        int length4 = bArr5.length;
                        byte[] bArr6 = new byte[length4];
                        for (int i21 = 0; i21 < length4; i21++) {
                            int i22 = cursorA + 69;
                            cursorB = i22 % 128;
                            bArr6[i21] = (byte) (int) (bArr5[i21] ^ 0x386a4e3d0bf406c7L);
                        }
                        bArr5 = bArr6;
                    }
                    int useBytes;
                    if (bArr5 != null) {
                        int i23 = cursorB + 83;
                        cursorA = i23 % 128;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    // The first character is already written, so count starts at 1 and the loop
                    // adds count - 1 more. A count of 4, for example, runs three times.
                    state.count = 1;
                    while (state.count < charCount) {
                        if (useBytes != 0) {
                            // Reads at the current position, then moves the position down by one.
                            // The table entry plus s, XORed with b, is added to the previous
                            // character.
                            byte b4 = (byte) (int) (byteData[state.position--] ^ 0x386a4e3d0bf406c7L);
                            state.current = (char) (state.annotationCharacter + ((byte) (b4 + s) ^ b));
                        } else {
                            short s2 = (short) (int) (shortData[state.position--] ^ 0x386a4e3d0bf406c7L);
                            state.current = (char) (state.annotationCharacter + ((short) (s2 + s) ^ b));
                        }
                        sb.append(state.current);
                        state.annotationCharacter = state.current;
                        state.count++;
                    }
                }
                // The finished text goes to the caller through the array slot, since the method
                // returns nothing.
                objArr[0] = sb.toString();
                return;
            }
            // Reached only through break decode. A throwable with a cause is unwrapped so the
            // underlying error propagates instead of its reflective wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rebuilds a method or class name from cipherData.
    private static String decodeKey(int length, short offset, short seed) {
        // The start index into cipherData is offset * 4 + 4, and the first byte written is 111
        // minus seed.
        int index = offset * 4 + 4;
        int value = 111 - seed;
        byte[] data = cipherData;
        // The output always holds length * 4 + 1 bytes. A length of zero gives one byte, and the
        // loop returns before reading cipherData.
        int size = length * 4 + 1;
        byte[] bArr = new byte[size];
        int i;
        // A null table shifts the start index by one and recomputes the first value from the size.
        if (data == null) {
            index++;
            value = -value + size;
            i = 0;
        } else {
            i = 0;
        }
        // Writes the current value, then subtracts the next table byte from it to form the
        // following value, until the output is full.
        while (true) {
            int i2 = i + 1;
            bArr[i] = (byte) value;
            if (i2 == size) {
                // The two-argument String constructor takes the high byte of each char as 0, so
                // every char is the unsigned value of one byte.
                return new String(bArr, 0);
            }
            byte b = data[index];
            index++;
            value = -b + value;
            i = i2;
        }
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape undeclared. The RuntimeException
        // return type only lets callers write "throw rethrow(th)", since the method never returns
        // normally.
        throw (T) thrown;
    }
}
