/*
 * Models one node of a parsed text tree as an inclusive span [start, end] into a shared character
 * array, plus an optional parent container. setEnd closes the span once and reports it to the
 * container, and getContent and toString slice the text using that span. getInt and getFloat
 * return numbers only when the runtime type is CLNumber. Most instance methods also advance two
 * static counters kept modulo 128, so every instance and thread shares them, and their parity
 * chooses between branches. When a span is invalid, toString builds part of its text through
 * decode, which maps a character table using methods that MethodCache loads reflectively.
 */
package androidx.constraintlayout.core.parser;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Objects;

import decoder.DecodeState;
import decoder.MethodCache;

/**
 * Base element of the parsed tree; subclasses such as {@link CLNumber} carry typed values.
 */
public class CLElement implements Cloneable {
    private static final byte[] decodeTable = {};
    private static final int decodeBase = 200;
    // Counters advanced by decode(...) while it walks the input
    private static int decodeCounter = 0;
    private static int decodeParity = 1;
    // Counters advanced by the instance methods; their parity selects the branch taken
    private static int flowCounter = 0;
    private static int flowParity = 1;
    /**
     * table, key and the two flags are the inputs that decode reads. useByteTable starts true, so
     * the offset branch is taken unless the flag is changed.
     */
    private static char[] table = {'\ua01c'};
    private static int key = 1089839201;
    private static boolean useCharTable = true;
    private static boolean useByteTable = true;
    /**
     * Read by getIndex and mixed into hashCode as the last term.
     */
    private int index;
    private CLContainer container;
    /**
     * -1 means no start has been recorded yet, and reset moves it to 0.
     */
    private long start = -1L;
    /**
     * Long.MAX_VALUE marks a span that has not ended. setEnd, toString and getContent all test for
     * this sentinel.
     */
    private long end = Long.MAX_VALUE;
    /**
     * Holds the whole source text. start and end index into it, and end is inclusive.
     */
    private final char[] content;

    /**
     * Returns the simple class name of in[0]; type, count and hash are not read. In the odd branch
     * the name is cut after the last '.', so "class x.CLKey" gives begin 8 and returns "CLKey".
     */
    public static Object getClassName(Object[] in, int type, int count, int hash) {
        CLElement clElement = (CLElement) in[0];
        int next = flowCounter + 47;
        flowParity = next % 128;
        String classString;
        int begin;
        // Because 47 is odd, an even flowCounter gives an odd next and takes the else branch.
        if (next % 2 == 0) {
            classString = clElement.getClass().toString();
            // lastIndexOf(48) % 1 is always 0, so this branch returns the whole "class ..."
            // string.
            begin = classString.lastIndexOf(48) % 1;
        } else {
            classString = clElement.getClass().toString();
            begin = classString.lastIndexOf(46) + 1;
        }
        return classString.substring(begin);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        int next = flowParity + 53;
        flowCounter = next % 128;
        // When flowParity is even, next is odd, and this path ends in an exception instead of
        // returning a copy.
        if (next % 2 != 0) {
            copy();
            ((Object) null).hashCode();
            throw null;
        }
        // The result comes from copy, so clone and copy return the same kind of shallow copy.
        CLElement element = copy();
        next = flowCounter + 25;
        flowParity = next % 128;
        return element;
    }

    public CLElement(char[] content) {
        this.content = content;
    }

    public final int getIndex() {
        int next = flowCounter + 81;
        flowParity = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return index;
    }

    /**
     * Sets only start. end keeps its value, so a later setEnd still works only if end is still the
     * sentinel.
     */
    public final void reset() {
        int counter = flowCounter;
        int next = counter + 69;
        flowParity = next % 128;
        start = 0L;
        next = counter + 69;
        flowParity = next % 128;
        if (next % 2 == 0) {
            int fail = 12 / 0;
        }
    }

    /**
     * Only the first call takes effect: once end is no longer Long.MAX_VALUE, later calls are
     * ignored and the container is not told again.
     */
    public final void setEnd(long end) {
        if (this.end == Long.MAX_VALUE) {
            int next = flowCounter + 115;
            flowParity = next % 128;
            this.end = end;
            CLContainer container = this.container;
            if (container != null) {
                next = flowParity + 117;
                flowCounter = next % 128;
                // The parent is told only once the end is fixed, and only if setContainer gave
                // one.
                container.onChildEnded(this);
            }
        }
    }

    @Override
    public String toString() {
        int next = flowCounter + 121;
        int parity = next % 128;
        flowParity = parity;
        long start = this.start;
        long end = this.end;
        // A valid span needs start <= end and an end that has been set. Otherwise control falls
        // through to the INVALID text below.
        if (start <= end) {
            parity += 105;
            flowCounter = parity % 128;
            if (parity % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (end != Long.MAX_VALUE) {
                // end is inclusive, so it adds 1. For start 2 and end 4 this is substring(2, 5),
                // which gives three characters and output like "CLKey (2 : 4) <<...>>".
                String content = new String(this.content)
                        .substring((int) this.start, (int) this.end + 1);
                return new StringBuilder()
                        .append((String) getClassName(new Object[]{this}, -1423546444, 1423546444,
                        System.identityHashCode(this))).append(" (").append(this.start).append(" : ")
                        .append(this.end).append(") <<").append(content).append(">>").toString();
            }
        }
        // Builds the INVALID form. getClass() prints the full "class ..." string here, not the
        // simple name.
        StringBuilder builder = new StringBuilder().append(getClass()).append(" (INVALID, ")
                .append(this.start);
        // seed and offset pick which entries of the mapped table decode reads. With offset {-127},
        // a shift result of 0 makes seed 127, so decode reads index 0.
        int seed = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127;
        byte[] offset = {-127};
        Object[] res = new Object[1];
        // decode returns its string through res[0] rather than a return value.
        decode(seed, null, offset, null, res);
        return builder.append(((String) res[0]).intern()).append(this.end).append(")").toString();
    }

    /**
     * An empty array returns "". A closed span with end >= start returns the inclusive slice, and
     * anything else returns the single character at start.
     */
    public final String getContent() {
        String s1 = new String(this.content);
        if (s1.length() <= 0) {
            int next = flowCounter + 9;
            flowParity = next % 128;
            return "";
        }
        long end = this.end;
        if (end != Long.MAX_VALUE) {
            int next = flowCounter + 15;
            flowParity = next % 128;
            long start = this.start;
            if (end >= start) {
                return s1.substring((int) start, (int) end + 1);
            }
        }
        // start still at its default of -1 makes substring(-1, 0) throw
        // StringIndexOutOfBoundsException.
        int begin = (int) this.start;
        return s1.substring(begin, begin + 1);
    }

    // Decodes an obfuscated string into res[0], using reflective helpers resolved through MethodCache
    private static void decode(int seed, int[] rot, byte[] offset, char[] fallbackMap, Object[] res) {
        try {
            DecodeState d = new DecodeState();
            char[] dec = table;
            Throwable failure;
            decoding: {
                // First pass: each table character is replaced by the Character result of a
                // reflectively loaded int-argument method. Loaded methods are cached under a fixed
                // id and looked up first.
                if (dec != null) {
                    int length = dec.length;
                    char[] tmp = new char[length];
                    for (int t = 0; t < length; t++) {
                        char c = dec[t];
                        char mapped;
                        try {
                            Object[] args = {(int) c};
                            Object method = MethodCache.get(-266190856);
                            if (method == null) {
                                int first = KeyEvent.getDeadChar(0, 0) + 26;
                                int second = 2199 - TextUtils.indexOf("", '0');
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = MethodCache.load(first, second,
                                        (char) (55234 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                        350973864, false, "", new Class[]{int.class});
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        tmp[t] = mapped;
                    }
                    dec = tmp;
                }
                // key passes through a second loaded method, and the result k is subtracted from
                // every output character below.
                int k;
                try {
                    Object[] args = {key};
                    Object method = MethodCache.get(1596886212);
                    k = (Integer) ((Method) (method == null
                            ? MethodCache.load(TextUtils.indexOf("", "", 0, 0) + 40,
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 118,
                            (char) (TextUtils.indexOf("", "", 0, 0) + 31112), -1142432620, false, "",
                            new Class[]{int.class}) : method)).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decoding;
                }
                // Reads offset from the end backwards, so output position i uses offset[length - 1
                // - i] + seed as an index into the mapped table. This loop does not change d.index
                // itself; it passes d, twice, to a loaded method.
                if (useByteTable) {
                    d.length = offset.length;
                    char[] res_ = new char[d.length];
                    d.index = 0;
                    while (d.index < d.length) {
                        int next = decodeCounter + 9;
                        decodeParity = next % 128;
                        res_[d.index] = (char) (dec[offset[d.length - 1 - d.index] + seed] - k);
                        try {
                            Object[] args = {d, d};
                            Object method = MethodCache.get(-48914213);
                            if (method == null) {
                                int first = 34 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                int second = TextUtils.indexOf("", '0', 0, 0) + 1984;
                                char third = (char) (8567 - Drawable.resolveOpacity(0, 0));
                                method = MethodCache.load(first, second, third, 433909899, false,
                                        decodeString((short) 0, (short) 0, (short) 0),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                    }
                    res[0] = new String(res_);
                    return;
                }
                // Reached only when useByteTable is false. It indexes through rot instead, and the
                // static counter's parity picks one of two index formulas.
                if (!useCharTable) {
                    d.length = rot.length;
                    char[] res_ = new char[d.length];
                    d.index = 0;
                    while (d.index < d.length) {
                        int next = decodeParity + 101;
                        decodeCounter = next % 128;
                        if (next % 2 != 0) {
                            res_[d.index] = (char) (dec[rot[(d.length >>> 1) + d.index] << seed] * k);
                        } else {
                            res_[d.index] = (char) (dec[rot[d.length - 1 - d.index] - seed] - k);
                        }
                        d.index++;
                    }
                    res[0] = new String(res_);
                    return;
                }
                // Reached only when both flags are false. It reads fallbackMap in reverse,
                // subtracts seed from each entry and hands d to the same loaded method.
                d.length = fallbackMap.length;
                char[] res_ = new char[d.length];
                d.index = 0;
                while (true) {
                    if (d.index >= d.length) {
                        res[0] = new String(res_);
                        return;
                    }
                    res_[d.index] = (char) (dec[fallbackMap[d.length - 1 - d.index] - seed] - k);
                    try {
                        Object[] args = {d, d};
                        Object method = MethodCache.get(-48914213);
                        if (method == null) {
                            int first = 34 - TextUtils.indexOf("", "", 0);
                            int second = 1983 - Color.blue(0);
                            char third = (char) (8567 - Color.red(0));
                            method = MethodCache.load(first, second, third, 433909899, false,
                                    decodeString((short) 0, (short) 0, (short) 0),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                }
            }
            // Failures from Method.invoke usually arrive wrapped, so the cause is thrown when
            // there is one and the raw throwable otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions leave a method that declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns true only when content is non-null and has at least one character.
     */
    public final boolean hasContent() {
        int next = flowCounter + 109;
        int parity = next % 128;
        flowParity = parity;
        char[] chars = this.content;
        if (next % 2 == 0) {
            int fail = 17 / 0;
            if (chars == null) {
                return false;
            }
        } else if (chars == null) {
            return false;
        }
        if (chars.length > 0) {
            parity += 17;
            int counter = flowCounter = parity % 128;
            next = counter + 109;
            flowParity = next % 128;
            return true;
        }
        return false;
    }

    /**
     * Stores the parent that setEnd later notifies through onChildEnded.
     */
    public final void setContainer(CLContainer container) {
        int next = flowParity + 107;
        flowCounter = next % 128;
        this.container = container;
        if (next % 2 != 0) {
            int fail = 5 / 0;
        }
    }

    /**
     * Non-numeric elements return 0 when this path returns normally, and CLNumber instances go to
     * their own getInt.
     */
    public int getInt() {
        int next = flowCounter + 29;
        int parity = next % 128;
        flowParity = parity;
        if (next % 2 == 0) {
            throw null;
        }
        if (this instanceof CLNumber) {
            parity += 51;
            flowCounter = parity % 128;
            return ((CLNumber) this).getInt();
        }
        parity += 39;
        flowCounter = parity % 128;
        if (parity % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 0;
    }

    /**
     * Non-numeric elements return Float.NaN, so callers can tell them apart from a real 0.
     */
    public float getFloat() {
        int parity = flowParity;
        int next = parity + 59;
        flowCounter = next % 128;
        if (this instanceof CLNumber) {
            parity += 27;
            flowCounter = parity % 128;
            return ((CLNumber) this).getFloat();
        }
        return Float.NaN;
    }

    /**
     * Two elements are equal when start, end, the content characters (compared by value through
     * Arrays.equals) and the containers (compared through Objects.equals) all match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CLElement)) {
            int next = flowCounter + 15;
            flowParity = next % 128;
            return false;
        }
        CLElement clElement = (CLElement) o;
        if (start != clElement.start) {
            return false;
        }
        if (end != clElement.end) {
            int next = flowParity + 113;
            flowCounter = next % 128;
            return false;
        }
        if (Arrays.equals(content, clElement.content)) {
            return Objects.equals(container, clElement.container);
        }
        int next = flowParity + 105;
        int counter = flowCounter = next % 128;
        next = counter + 125;
        flowParity = next % 128;
        return false;
    }

    /**
     * Folds content, start, end, container and index together with the usual multiplier of 31; a
     * null container adds 0.
     */
    @Override
    public int hashCode() {
        int next = flowParity + 49;
        flowCounter = next % 128;
        int hashCode;
        int startHash;
        int endHash;
        CLContainer container;
        int containerHash;
        if (next % 2 != 0) {
            hashCode = Arrays.hashCode(this.content);
            long start = this.start;
            // Java uses only the low six bits of a long shift distance, so >> 66 shifts by 2 and
            // >> 38 shifts by 38.
            startHash = (int) (start % (start >> 66));
            long end = this.end;
            endHash = (int) (end ^ end >> 38);
            container = this.container;
            if (container == null) {
                containerHash = 0;
                return (((hashCode * 31 + startHash) * 31 + endHash) * 31 + containerHash) * 31 + this.index;
            }
        } else {
            hashCode = Arrays.hashCode(this.content);
            long start = this.start;
            // XORs the high and low 32 bits. start -1 gives 0xFFFFFFFF00000000, which casts to 0,
            // and end Long.MAX_VALUE gives Integer.MIN_VALUE.
            startHash = (int) (start ^ start >>> 32);
            long end = this.end;
            endHash = (int) (end >>> 32 ^ end);
            container = this.container;
            if (container == null) {
                containerHash = 0;
                return (((hashCode * 31 + startHash) * 31 + endHash) * 31 + containerHash) * 31 + this.index;
            }
        }
        containerHash = container.hashCode();
        next = flowCounter + 45;
        flowParity = next % 128;
        return (((hashCode * 31 + startHash) * 31 + endHash) * 31 + containerHash) * 31 + this.index;
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the content array and container with
     * the original. The class implements Cloneable, so the AssertionError path is not expected.
     */
    public CLElement copy() {
        int next = flowCounter + 51;
        flowParity = next % 128;
        CLElement element;
        try {
            element = (CLElement) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
        next = flowCounter + 71;
        flowParity = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return element;
    }

    /**
     * Gives subclasses the simple class name that toString uses, without the package prefix.
     */
    protected final String read() {
        return (String) getClassName(new Object[]{this}, -1423546444, 1423546444,
                System.identityHashCode(this));
    }

    // Rebuilds a short string from decodeTable
    private static String decodeString(short seed, short offset, short rot) {
        int r = offset * 4 + 104;
        int a = 3 - rot * 4;
        byte[] src = decodeTable;
        int c = seed * 3;
        // With seed 0, c is 0, so out has one byte and last is 0.
        byte[] out = new byte[1 - c];
        int last = 0 - c;
        int pos = -1;
        if (src == null) {
            r = last + -a;
            pos = -1;
        }
        while (true) {
            pos++;
            a++;
            out[pos] = (byte) r;
            if (pos == last) {
                // This String constructor takes 0 as the high byte, so each character is just the
                // unsigned byte value.
                return new String(out, 0);
            }
            r += -src[a];
        }
    }

    // Throws any Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is erased at runtime, so any Throwable passes through unchecked; callers
        // write throw rethrow(t) to satisfy the compiler.
        throw (T) t;
    }
}
