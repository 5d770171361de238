/*
 * Holds a two-dimensional size as a pair of doubles and offers scaled copies, area, a width/height
 * combination in aspectRatio, copying, value equality, hashing and a text form. Each public
 * operation also advances the shared static counters index1 and index2 modulo 128, and several
 * methods branch on the parity of those counters. The array constructor and setValues go through
 * assignFromArray into Size_assignFromArray, which reads up to two elements. toString gets its
 * separator from decryptChars, which runs 16 rounds per pair of chars using round functions
 * obtained from MediaBrowserCompat and invoked by reflection, with decodeKeyString supplying a
 * lookup argument.
 */
package com.velberen.android.identity.govid.opencv.core;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.ICustomTabsCallbackStubProxy;
import o.MediaBrowserCompat;

public class Size {
    /**
     * width and height are public and mutable; every method reads them at call time, so changes
     * made by callers show in later results.
     */
    public double width;
    public double height;
    private static final byte[] emptyBytes;
    private static final int xorSeed;
    /**
     * counterA and counterB are stepped only inside decryptChars, once per block and once per
     * round, and stay within 0..127 because of the modulo.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * index1 and index2 are static, so all instances and all calls advance the same pair; their
     * values stay in 0..127.
     */
    private static int index1 = 0;
    private static int index2 = 1;
    /**
     * These four values enter the round computations in decryptChars: charKey3 and charKey4 go
     * into the update of a block's second char, charKey1 and charKey2 into the update of its
     * first.
     */
    private static char charKey1 = 39605;
    private static char charKey2 = 61483;
    private static char charKey3 = 56652;
    private static char charKey4 = 53268;

    public Size(double[] values) {
        // The three int arguments are passed to assignFromArray but never read there, so the
        // result depends only on this and values.
        assignFromArray(new Object[] { this, values }, -836712171, 836712171, System.identityHashCode(this));
    }

    public Size(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public Size() {
        // Starts as zero by zero.
        this(0, 0);
    }

    /**
     * Returns 0.0 unless height is positive; a NaN height also gives 0.0 because h > 0.0 is then
     * false.
     */
    public final double aspectRatio() {
        int unused = 2 % 2;
        int step = index2 + 121;
        int next = step % 128;
        index1 = next;
        int parity = step % 2;
        double h = this.height;
        double result = 0.0;
        if (h > 0.0) {
            next += 65;
            index2 = next % 128;
            int branch = next % 2;
            double w = this.width;
            // the counter parity selects between product and quotient
            result = branch == 0 ? w * h : w / h;
        }
        return result;
    }

    public final Size scale(double scale) {
        int unused = 2 % 2;
        // Builds a new instance and leaves this one unchanged; 4 by 3 with scale 0.5 gives 2 by
        // 1.5. A negative factor gives negative dimensions, which are kept as they are.
        Size size = new Size(this.width * scale, this.height * scale);
        int step = index2 + 25;
        index1 = step % 128;
        int parity = step % 2;
        return size;
    }

    public final double area() {
        int unused = 2 % 2;
        int base = index1;
        int step = base + 91;
        index2 = step % 128;
        int parity = step % 2;
        // Plain product with no sign check; 4 by 3 gives 12.0, and one negative side gives a
        // negative area.
        double result = this.width * this.height;
        int step2 = base + 87;
        index2 = step2 % 128;
        int parity2 = step2 % 2;
        return result;
    }

    public final Size copy() {
        int unused = 2 % 2;
        // Independent instance: later writes to either object's public fields do not reach the
        // other.
        Size size = new Size(this.width, this.height);
        int step = index2 + 5;
        index1 = step % 128;
        int parity = step % 2;
        return size;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        int unused = 2 % 2;
        int step = index1 + 37;
        index2 = step % 128;
        int parity = step % 2;
        // Uses copy() instead of Object.clone(), so the Cloneable mechanism plays no part.
        Size copy = copy();
        int step2 = index1 + 47;
        index2 = step2 % 128;
        if (step2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return copy;
    }

    @Override
    public boolean equals(Object obj) {
        int unused = 2 % 2;
        int base = index2;
        int step = base + 85;
        index1 = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        // The same reference is always equal to itself here.
        if (this == obj) {
            base += 77;
            index1 = base % 128;
            if (base % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return true;
        }
        // null ends here as well, since instanceof is false for null.
        if (!(obj instanceof Size)) {
            return false;
        }
        Size other = (Size) obj;
        // Exact double comparison: a NaN side never matches, and 0.0 matches -0.0.
        if (this.width == other.width) {
            int step2 = base + 95;
            index1 = step2 % 128;
            if (step2 % 2 != 0) {
                double otherHeight = other.height;
                ((Object) null).hashCode();
                throw null;
            }
            if (this.height == other.height) {
                return true;
            }
        }
        base += 67;
        index1 = base % 128;
        if (base % 2 != 0) {
            int crash = 30 / 0;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int unused = 2 % 2;
        int step = index2 + 95;
        index1 = step % 128;
        int parity = step % 2;
        // Height is mixed in first, then width, each folded from 64 to 32 bits by xoring its
        // halves. For 0 by 0 both bit patterns are zero, so result is 31 and result2 is 31 * 31 =
        // 961.
        long temp = Double.doubleToLongBits(this.height);
        int result = 31 + ((int) (temp ^ temp >>> 32));
        temp = Double.doubleToLongBits(this.width);
        int result2 = result * 31 + ((int) (temp ^ temp >>> 32));
        int step2 = index1 + 111;
        index2 = step2 % 128;
        if (step2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result2;
    }

    @Override
    public String toString() {
        int unused = 2 % 2;
        // The int cast truncates toward zero, so a width of 2.9 prints as 2; height is treated the
        // same way.
        StringBuilder builder = new StringBuilder().append((int) this.width);
        // complexToFraction of a zero value with zero bases is 0.0, so length becomes 1 and only
        // the first of the two decrypted chars is kept.
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int length = 1 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        char[] encrypted = {'\u9315', '\u076d'};
        Object[] holder = new Object[1];
        // Fills holder[0] with the decrypted text; the intern call below then gives the pooled
        // instance.
        decryptChars(length, encrypted, holder);
        String string = builder.append(((String) holder[0]).intern()).append((int) this.height).toString();
        int step = index1 + 67;
        index2 = step % 128;
        if (step % 2 == 0) {
            int crash = 8 / 0;
        }
        return string;
    }


    /**
     * Same path as the array constructor, but applied to an existing instance.
     */
    private void setValues(double[] vals) {
        assignFromArray(new Object[] { this, vals }, -836712171, 836712171, System.identityHashCode(this));
    }

    static {
        // emptyBytes is the source table read by decodeKeyString; the low bit of xorSeed becomes
        // the off argument in decryptChars.
        emptyBytes = new byte[]{};
        xorSeed = 151;
    }

    /**
     * seed1, seed2 and identity are ignored; args must hold a Size at index 0 and a double[] or
     * null at index 1.
     */
    public static Object assignFromArray(Object[] args, int seed1, int seed2, int identity) {
        return Size_assignFromArray(args);
    }

    /**
     * Works on pairs of chars, so encrypted must have even length or the read of
     * encrypted[indexRef.a + 1] throws. dataLength must not exceed encrypted.length; the first
     * dataLength decrypted chars are stored in outputHolder[0].
     */
    private static void decryptChars(int dataLength, char[] encrypted, Object[] outputHolder) {
        try {
            int unused = 2 % 2;
            // indexRef.a is the position in encrypted; it moves forward only through the
            // reflective call at the end of each block.
            ICustomTabsCallbackStubProxy indexRef = new ICustomTabsCallbackStubProxy();
            char[] decrypted = new char[encrypted.length];
            indexRef.a = 0;
            char[] block = new char[2];

            while (indexRef.a < encrypted.length) {
                block[0] = encrypted[indexRef.a];
                block[1] = encrypted[indexRef.a + 1];
                int step = counterB + 59;
                counterA = step % 128;
                int parity = step % 2;
                // The round value restarts at 58224 for every block and drops by 40503 after each
                // of the 16 rounds.
                int key = 58224;

                for (int round = 0; round < 16; ++round) {
                    int roundStep = counterA + 33;
                    counterB = roundStep % 128;
                    int roundParity = roundStep % 2;

                    // First half-block manipulation
                    char right = block[1];
                    char left = block[0];
                    // Because + binds tighter than ^, this is (left + key) xor ((left << 4) +
                    // constant).
                    int mixed1 = left + key ^ (left << 4) + (char) (charKey3 ^ 0x234a556318e91bf6L);
                    int shifted1 = left >>> 5;
                    char roundKey1 = charKey4;
                    char newRight;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKey1;
                        args[2] = shifted1;
                        args[1] = mixed1;
                        args[0] = (int) right;
                        // A cached handle is looked up by id first; only when that gives null is
                        // it built from the listed arguments, including the decodeKeyString result
                        // and a signature of four ints.
                        Object roundFunction = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                        if (roundFunction == null) {
                            int first = 35 - KeyEvent.normalizeMetaState(0);
                            int second = 695 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            char third = (char) (10528 - ExpandableListView.getPackedPositionType(0L));
                            byte off = (byte) (xorSeed & 1);
                            byte len = (byte) (off - 1);
                            roundFunction = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 436327759, false,
                                    decodeKeyString(off, len, (byte) len),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        // The target is static, hence the null receiver; the result is unboxed to
                        // a char and becomes the new second char of the block.
                        newRight = (Character) ((Method) roundFunction).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps failures in InvocationTargetException, so the
                        // underlying cause is rethrown when there is one, otherwise the throwable
                        // itself.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[1] = newRight;

                    // Second half-block manipulation
                    char leftAgain = block[0];
                    // Uses the freshly computed newRight, so within a round the second char must
                    // be updated before the first.
                    int mixed2 = newRight + key ^ (newRight << 4) + (char) (charKey1 ^ 0x234a556318e91bf6L);
                    int shifted2 = newRight >>> 5;
                    char roundKey2 = charKey2;
                    char newLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKey2;
                        args[2] = shifted2;
                        args[1] = mixed2;
                        args[0] = (int) leftAgain;
                        Object roundFunction = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                        if (roundFunction == null) {
                            int first = 35 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            int second = View.resolveSizeAndState(0, 0, 0) + 695;
                            char third = (char) (10528 - TextUtils.indexOf("", ""));
                            byte off = (byte) (xorSeed & 1);
                            byte len = (byte) (off - 1);
                            roundFunction = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 436327759, false,
                                    decodeKeyString(off, len, (byte) len),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        newLeft = (Character) ((Method) roundFunction).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[0] = newLeft;

                    key -= 40503;
                }

                // Both output chars are written before the position advances, so they land at the
                // block's own indices.
                int currentIndex = indexRef.a;
                decrypted[currentIndex] = block[0];
                decrypted[indexRef.a + 1] = block[1];

                // moves indexRef on to the next block
                try {
                    Object[] refArgs = {indexRef, indexRef};
                    // Cached handle for the method that advances the position; it receives
                    // indexRef twice, as Object arguments.
                    Object advance = MediaBrowserCompat.CoroutineDebuggingKt(180711233);
                    if (advance == null) {
                        int first = ExpandableListView.getPackedPositionGroup(0L) + 25;
                        int second = TextUtils.getTrimmedLength("") + 1809;
                        long packed = ExpandableListView.getPackedPositionForGroup(0);
                        char third = (char) (packed < 0L ? -1 : packed == 0L ? 0 : 1);
                        byte off = (byte) 0;
                        byte len = (byte) off;
                        advance = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -301187311, false,
                                decodeKeyString(off, len, (byte) len), new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, refArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            // Decrypted chars at or beyond dataLength are dropped.
            outputHolder[0] = new String(decrypted, 0, dataLength);
        } catch (Throwable t) {
            // Passes the original throwable on unwrapped, whether checked or not.
            throw rethrow(t);
        }
    }


    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable)
            throws T {
        // Type inference lets a checked throwable leave a method that declares none; it never
        // returns, and the return type only lets callers write throw rethrow(t).
        throw (T) throwable;
    }

    /**
     * The buffer holds 1 - 2*len bytes and writing stops when index reaches -2*len, so len 0, as
     * passed by every call here, yields a one-byte string built from 99 - off alone, without
     * reading source; pos only sets where reading would start.
     */
    private static String decodeKeyString(byte off, short len, int pos) {
        int offset = 99 - off;
        int doubled = len * 2;
        int sourceIndex = pos * 3 + 4;
        byte[] source = emptyBytes;
        byte[] buffer = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        // source is emptyBytes, which the static block sets to a non-null array, so the else
        // branch is taken.
        if (source == null) {
            int current = sourceIndex;
            sourceIndex++;
            offset += current;
            index = 0;
        } else {
            index = 0;
        }

        while (true) {
            buffer[index] = (byte) offset;
            if (index == last) {
                // With hibyte 0 this constructor turns each byte into a char holding the same low
                // eight bits and zero high bits.
                return new String(buffer, 0);
            }

            index++;
            // Reached only when len is negative; each step adds the next source byte to the
            // running offset.
            byte next = source[sourceIndex];
            sourceIndex++;
            offset = next + offset;
        }
    }

    /**
     * Returns null on every path; its only effect is on the fields of the Size in args[0].
     */
    private static Object Size_assignFromArray(Object[] args) {
        Size size = (Size) args[0];
        double[] values = (double[]) args[1];
        int unused = 2 % 2;
        // A null array falls through to the end and gives 0 by 0.
        if (values != null) {
            int step = index2 + 85;
            int next = step % 128;
            index1 = next;
            if (step % 2 != 0) {
                int length = values.length;
                int crash = 10 / 0;
                if (length <= 0) {
                    size.width = 0.0d;
                    size.height = values.length > 1 ? values[1] : 0.0d;
                    return null;
                }
            } else if (values.length <= 0) {
                size.width = 0.0d;
                size.height = values.length > 1 ? values[1] : 0.0d;
                return null;
            }
            next += 61;
            int base = index2 = next % 128;
            int parity = next % 2;
            // One element gives that width and height 0; two or more use the first two and ignore
            // the rest, so {640, 480, 3} gives 640 by 480.
            double first = values[0];
            int step2 = base + 51;
            index1 = step2 % 128;
            int parity2 = step2 % 2;
            size.width = first;
            size.height = values.length > 1 ? values[1] : 0.0d;
            return null;
        }
        size.width = 0.0d;
        size.height = 0.0d;
        int step = index2 + 37;
        index1 = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }
}
