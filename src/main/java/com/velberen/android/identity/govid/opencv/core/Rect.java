/*
 * Rect holds an integer rectangle (x, y, width, height) and offers point containment, value
 * equality, hashing, copying and a text form. Alongside the geometry, each overridden or query
 * method rewrites one of two class-wide counters from the other, and in most of them the new
 * counter's parity decides whether the call completes or throws, so outcomes depend on call
 * history across all instances. toString builds its text from five pieces produced by
 * decryptString, which loops over a shared CipherState and calls helper methods fetched through
 * MethodCache, some named via decodeConstant. Failures on that path leave as unchecked throws
 * through rethrow.
 */
package com.velberen.android.identity.govid.opencv.core;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.CipherState;
import support.MethodCache;

public class Rect {

    /**
     * Plain public ints with no validation; contains treats the area as half-open, so x=2 with
     * width 3 covers 2, 3 and 4 but not 5.
     */
    public int x, y, width, height;

    /**
     * Shared by every instance; each update takes the other counter plus a fixed step modulo 128,
     * so written values stay within 0..127.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * A separate pair advanced only inside decryptString's loop, so building strings leaves stateA
     * and stateB untouched.
     */
    private static int rollingIndexA = 0;
    private static int rollingIndexB = 1;
    /**
     * These three masks are combined only in decryptString's output step, each after xoring with
     * the same 64-bit constant.
     */
    private static char xorKeyChar = '\udd4d';
    private static long xorKeyLong = 8314245430769041493L;
    private static final int seedValue = 76;
    private static int xorKeyInt = 610746453;
    /**
     * Read only by decodeConstant; it is empty, so decodeConstant may only return before indexing
     * it.
     */
    private static final byte[] encodedBytes = {};

    /**
     * Delegating keeps all field setup in the four-argument constructor.
     */
    public Rect() {
        this(0, 0, 0, 0);
    }

    public Rect(final int x, final int y, final int width, final int height) {
        this.x = x; this.y = y; this.width = width; this.height = height;
    }

    /**
     * Tests x <= px < x + width and y <= py < y + height in double, so edge points on the right or
     * bottom are outside; Rect(0,0,10,10) contains (9.5, 0) but not (10, 0).
     */
    public final boolean contains(Point point) {
        int i = 2 % 2;
        // With stateA at its initial 0 the counter is 75, odd, so the geometric test runs; an even
        // counter throws instead of answering.
        int counter = stateA + 75;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            double d = point.x;
            ((Object) null).hashCode();
            throw null;
        }
        int left = this.x;
        double d = point.x;
        // x + width is summed as int before the comparison widens it to double, so for x near
        // Integer.MAX_VALUE the bound wraps negative and no point matches.
        if (left <= d && d < left + this.width) {
            int counter2 = stateA + 57;
            stateB = counter2 % 128;
            int parity = counter2 % 2;
            int top = this.y;
            double d1 = point.y;
            if (top <= d1 && d1 < top + this.height) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        int i = 2 % 2;
        // With stateA 0 the counter is 47, odd, so the copy is returned; with an even counter a
        // copy is made, discarded, and the call throws.
        int counter = stateA + 47;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            copy();
            ((Object) null).hashCode();
            throw null;
        }
        Rect rect = copy();
        int counter2 = stateA + 69;
        stateB = counter2 % 128;
        int parity = counter2 % 2;
        return rect;
    }

    @Override
    public boolean equals(Object obj) {
        int i = 2 % 2;
        if (this == obj) {
            int counter = stateA + 81;
            stateB = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            return true;
        }
        if (!(obj instanceof Rect)) {
            int counter = stateB + 35;
            stateA = counter % 128;
            return counter % 2 != 0;
        }
        Rect rect = (Rect) obj;
        if (this.x == rect.x && this.y == rect.y) {
            // This one copy of stateB feeds the +89, +85 and +7 steps, so stateA ends up
            // reflecting the last step reached; with stateB 1, 90 is even and the width check
            // runs.
            int counter = stateB;
            int counter2 = counter + 89;
            stateA = counter2 % 128;
            if (counter2 % 2 != 0) {
                int otherWidth = rect.width;
                ((Object) null).hashCode();
                throw null;
            }
            if (this.width == rect.width) {
                int counter3 = counter + 85;
                stateA = counter3 % 128;
                int parity = counter3 % 2;
                if (this.height == rect.height) {
                    counter += 7;
                    stateA = counter % 128;
                    int parity2 = counter % 2;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = 2 % 2;
        int counter = stateB + 91;
        stateA = counter % 128;
        int parity = counter % 2;

        long doubleToLongBits = Double.doubleToLongBits(this.height);
        long doubleToLongBits2 = Double.doubleToLongBits(this.width);
        long doubleToLongBits3 = Double.doubleToLongBits(this.x);
        long doubleToLongBits4 = Double.doubleToLongBits(this.y);
        int counter2 = stateB + 83;
        stateA = counter2 % 128;
        int parity2 = counter2 % 2;
        return ((((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)) + 31) * 31
                + (int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32))) * 31
                + (int) (doubleToLongBits3 ^ (doubleToLongBits3 >>> 32))) * 31
                + (int) ((doubleToLongBits4 >>> 32) ^ doubleToLongBits4);
    }

    @Override
    public String toString() {
        int i = 2 % 2;
        char[] source = {};
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        int offset = 439395203 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        char xorBase = (char) (2903 - View.MeasureSpec.getSize(0));
        char[] encoded = {'\u28f1'};
        char[] keyInit = {};
        Object[] out = new Object[1];
        decryptString(source, offset, xorBase, encoded, keyInit, out);
        String prefix = ((String) out[0]).intern();
        StringBuilder sb = new StringBuilder(prefix).append(this.x);

        char[] source2 = {};
        int offset2 = ViewConfiguration.getMaximumFlingVelocity() >> 16;
        float length = PointF.length(0.0F, 0.0F);
        char xorBase2 = (char) (43155 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
        char[] encoded2 = {'\ufaf1', '\u69dc'};
        char[] keyInit2 = {};
        Object[] out2 = new Object[1];
        decryptString(source2, offset2, xorBase2, encoded2, keyInit2, out2);
        StringBuilder append2 = sb.append(((String) out2[0]).intern()).append(this.y);

        char[] source3 = {};
        int offset3 = View.resolveSizeAndState(0, 0, 0);
        char xorBase3 = (char) (43155 - Gravity.getAbsoluteGravity(0, 0));
        char[] encoded3 = {'\ufaf1', '\u69dc'};
        char[] keyInit3 = {};
        Object[] out3 = new Object[1];
        decryptString(source3, offset3, xorBase3, encoded3, keyInit3, out3);
        StringBuilder append3 = append2.append(((String) out3[0]).intern()).append(this.width);

        char[] source4 = {};
        int offset4 = (ViewConfiguration.getTouchSlop() >> 8) - 1176955404;
        char xorBase4 = (char) (23135 - (ViewConfiguration.getLongPressTimeout() >> 16));
        char[] encoded4 = {'\uff86'};
        char[] keyInit4 = {};
        Object[] out4 = new Object[1];
        decryptString(source4, offset4, xorBase4, encoded4, keyInit4, out4);
        StringBuilder append4 = append3.append(((String) out4[0]).intern()).append(this.height);

        char[] source5 = {};
        int offset5 = View.resolveSizeAndState(0, 0, 0) + 1483882693;
        char xorBase5 = (char) (40803 - ExpandableListView.getPackedPositionType(0L));
        char[] encoded5 = {'\ude12'};
        char[] keyInit5 = {};
        Object[] out5 = new Object[1];
        decryptString(source5, offset5, xorBase5, encoded5, keyInit5, out5);
        String result = append4.append(((String) out5[0]).intern()).toString();
        // Only after the whole text is built does the counter decide between returning and
        // throwing; with stateA 0 it is 29, odd, so the text is returned.
        int counter = stateA + 29;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * The new Rect gets the same four ints; with stateB 1 the counter is 40, even, so it is
     * returned, while an odd counter throws.
     */
    private Rect copy() {
        int i = 2 % 2;
        Rect rect = new Rect(this.x, this.y, this.width, this.height);
        int counter = stateB + 39;
        stateA = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rect;
    }

    // Decodes an obfuscated string into out[0] using reflectively resolved helper methods.
    private static void decryptString(char[] source, int offset, char xorBase, char[] encoded,
                                      char[] keyInit, Object[] out) {
        // Wrapping the whole body lets any Throwable, checked or not, leave through rethrow
        // without a throws clause.
        try {
            int i = 2 % 2;
            // CipherState carries the output position in index and a char in value between the
            // reflective helpers; each round reads both after the helper calls.
            CipherState state = new CipherState();
            int sourceLength = source.length;
            char[] mirror = new char[sourceLength];
            int keyLength = keyInit.length;
            char[] mirrorKey = new char[keyLength];
            // Working copies keep the per-round writes below off the caller's arrays.
            System.arraycopy(source, 0, mirror, 0, sourceLength);
            System.arraycopy(keyInit, 0, mirrorKey, 0, keyLength);

            // These writes require source to hold at least one char and keyInit at least three.
            mirror[0] ^= xorBase;
            mirrorKey[2] += (char) offset;

            int resultLength = encoded.length;
            char[] result = new char[resultLength];
            state.index = 0;

            // One output char per encoded char; state.index is both loop counter and output
            // position.
            while (state.index < resultLength) {
                int counter = rollingIndexA + 69;
                rollingIndexB = counter % 128;
                int parity = counter % 2;
                Throwable error;
                // A completed round ends in continue; any helper failure breaks out of this
                // labeled block to the unwrapping code with error set.
                failed: {
                    int keyIndex;
                    int slot;
                    try {
                        Object[] invokeArgs = {state};
                        // Each helper is cached under a fixed id; on a miss MethodCache.resolve
                        // builds it from framework-derived arguments and a decodeConstant name,
                        // and it is invoked statically with a null receiver.
                        Object method = MethodCache.lookup(-191625897);
                        if (method == null) {
                            int a2 = TextUtils.indexOf("", "", 0) + 60;
                            char c2 = (char) KeyEvent.keyCodeFromString("");
                            int s = (ViewConfiguration.getLongPressTimeout() >> 16) + 1408;
                            byte t = (byte) 3;
                            byte p2 = (byte) (t - 3);
                            method = MethodCache.resolve(a2, c2, s, 1628535714, false,
                                    decodeConstant(t, p2, (byte) (p2 - 1)), new Class[]{Object.class});
                        }
                        // keyIndex picks the key char used by both mixing steps this round; slot
                        // picks the working position rewritten at the round's end.
                        keyIndex = (Integer) ((Method) method).invoke(null, invokeArgs);

                        Object[] invokeArgs2 = {state};
                        Object method2 = MethodCache.lookup(694307626);
                        if (method2 == null) {
                            int a2 = 41 - TextUtils.getTrimmedLength("");
                            char c2 = (char) (android.os.Process.getGidForName("") + 5446);
                            int s = ImageFormat.getBitsPerPixel(0) + 1489;
                            byte t = (byte) 1;
                            byte p2 = (byte) (t - 1);
                            method2 = MethodCache.resolve(a2, c2, s, -1125698081, false,
                                    decodeConstant(t, p2, (byte) (p2 - 1)), new Class[]{Object.class});
                        }
                        slot = (Integer) ((Method) method2).invoke(null, invokeArgs2);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }

                    // This helper gets state, the source char at index mod 4 times 32718, and the
                    // key char; its return value is not used, so it acts only through state.
                    int scaled = mirror[state.index % 4] * 32718;
                    char mk = mirrorKey[keyIndex];
                    try {
                        Object[] invokeArgs = new Object[3];
                        invokeArgs[2] = (int) mk;
                        invokeArgs[1] = scaled;
                        invokeArgs[0] = state;
                        Object method = MethodCache.lookup(-1554994236);
                        if (method == null) {
                            int a2 = TextUtils.indexOf("", "", 0) + 32;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            method = MethodCache.resolve(a2,
                                    (char) (18190 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                    (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 20,
                                    919983409, false, "", new Class[]{Object.class, int.class, int.class});
                        }
                        ((Method) method).invoke(null, invokeArgs);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }

                    // Mixes the scaled source char at slot with the same key char; the returned
                    // char replaces the key entry at slot.
                    int scaled2 = mirror[slot] * 32718;
                    char mk2 = mirrorKey[keyIndex];
                    char mixed;
                    try {
                        Object[] invokeArgs = new Object[2];
                        invokeArgs[1] = (int) mk2;
                        invokeArgs[0] = scaled2;
                        Object method = MethodCache.lookup(-565855552);
                        if (method == null) {
                            int a2 = 21 - Color.alpha(0);
                            char c2 = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            int s = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1898;
                            byte t = (byte) 0;
                            byte p2 = (byte) t;
                            method = MethodCache.resolve(a2, c2, s, 1270924341, false,
                                    decodeConstant(t, p2, (byte) (p2 - 1)), new Class[]{int.class, int.class});
                        }
                        mixed = (Character) ((Method) method).invoke(null, invokeArgs);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }

                    // Rewriting key and source at slot makes each round depend on earlier ones, so
                    // output chars must be produced strictly in order.
                    mirrorKey[slot] = mixed;
                    mirror[slot] = state.value;
                    int position = state.index;
                    char target = encoded[state.index];
                    // The result char is the updated source char xored with the encoded char and
                    // the three masks, each cast to its own width, then truncated to 16 bits.
                    result[position] = (char) (int) (mirror[slot] ^ target ^ (xorKeyLong ^ 0x7362222b24674055L)
                            ^ (int) (xorKeyInt ^ 0x7362222b24674055L)
                            ^ (char) (int) (xorKeyChar ^ 0x7362222b24674055L));
                    state.index++;
                    int counter2 = rollingIndexB + 115;
                    rollingIndexA = counter2 % 128;
                    if (counter2 % 2 != 0) {
                        int unused = 3 % 5;
                    }
                    continue;
                }
                // Method.invoke wraps a helper's exception in InvocationTargetException, so its
                // cause is thrown when present to surface the helper's own exception.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }

            // The string always has exactly encoded.length chars.
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds lengthFactor*3+1 bytes: the first is 111 - base and each later one subtracts the next
     * table byte, read from start + 5 on. Every caller passes lengthFactor 0, so last is 0 and the
     * loop writes one byte and returns before reading the table.
     */
    private static String decodeConstant(short base, short lengthFactor, short start) {
        byte[] src = encodedBytes;
        int idx = start + 4;
        int value = 111 - base;
        int last = lengthFactor * 3;
        byte[] out = new byte[last + 1];
        int pos;
        if (src == null) {
            value += -idx;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            idx++;
            int next = pos + 1;
            if (pos == last) {
                // String(byte[], int hibyte) sets each char's high byte to 0, so every byte maps
                // to the char with that low byte and no charset is consulted.
                return new String(out, 0);
            }
            value += -src[idx];
            pos = next;
        }
    }

    /**
     * The cast to T is erased, so any Throwable is thrown without being declared; the
     * RuntimeException return type only lets callers write throw rethrow(e), as the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
