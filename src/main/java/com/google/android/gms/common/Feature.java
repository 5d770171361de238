/*
 * Feature is a value object holding a name, a deprecated int and a long, where the effective long
 * comes from a private resolver that falls back to the int when the long is -1. equals, hashCode,
 * toString, writeToParcel and the public long accessor all reach that resolver through the public
 * four-argument dispatcher. toString gets its two field labels from b, which reads the static char
 * table and long key set up in the static initializer and transforms each character through
 * methods that MediaBrowserCompat looks up. Most methods also step two shared static counters, and
 * in several methods the counter's parity chooses which branch runs.
 */
package com.google.android.gms.common;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.lang.reflect.Method;

import o.IntBox;
import o.MediaBrowserCompat;

public class Feature extends AbstractSafeParcelable {
    /**
     * Long key that b passes to the reflective mixing method for every character; it is assigned
     * once by the no-argument initializer.
     */
    private static long CoroutineDebuggingKt;
    /**
     * Character table that b reads at offset plus position; the no-argument initializer assigns it
     * before any toString call can need it.
     */
    private static char[] ICustomTabsCallbackStub;
    /**
     * Byte table that $$c subtracts from, entry by entry, while building a string.
     */
    private static final byte[] $$a = {};
    private static final int $$b;
    /**
     * Counter pair stepped only inside b; each update stores a value modulo 128, so it stays in
     * 0..127.
     */
    private static int $10;
    private static int $11;
    /**
     * Counter pair stepped by the instance methods and the resolver; because every step adds a
     * small positive constant before taking modulo 128, both stay in 0..127.
     */
    private static int ICustomTabsServiceStubProxy;
    private static int ICustomTabsService;
    public static final Parcelable.Creator<Feature> CREATOR;
    /**
     * Name; it may be null, and equals treats two null names as matching.
     */
    private final String ICustomTabsCallback;
    /**
     * Legacy value; the two-argument constructor sets it to -1, and the resolver uses it only when
     * the long field is -1.
     */
    @Deprecated
    private final int a;
    /**
     * Long value where -1 means unset, in which case the resolver returns the int field instead.
     */
    private final long ArtificialStackFrames;

    static {
        $$b = 53;
        $10 = 0;
        $11 = 1;
        ICustomTabsServiceStubProxy = 0;
        ICustomTabsService = 1;
        // Must run before CREATOR and before any toString, since b depends on the table and key
        // assigned here.
        CoroutineDebuggingKt();
        CREATOR = new zzc();
        // With ICustomTabsService at 1, this gives 92, so the other counter becomes 92 and 92 is
        // even, so the branch is skipped.
        int i = ICustomTabsService + 91;
        ICustomTabsServiceStubProxy = i % 128;
        if (i % 2 != 0) {
            int trap = 45 / 0;
        }
    }

    /**
     * The three int arguments are ignored; every caller passes a one-element array holding a
     * Feature and gets back the resolved long, boxed.
     */
    public static Object CoroutineDebuggingKt(Object[] args, int op, int opComplement, int identity) {
        return CoroutineDebuggingKt(args);
    }

    @Override
    public final boolean equals(Object other) {
        int i = 2 % 2;
        // Anything that is not a Feature, including null, falls through to false.
        if (other instanceof Feature) {
            Feature feature = (Feature) other;
            namesMatch: {
                // Leaving this block by break means the names are equal, so control goes on to
                // compare the resolved longs.
                if (ICustomTabsCallback() != null) {
                    int step = ICustomTabsService + 123;
                    ICustomTabsServiceStubProxy = step % 128;
                    // Counter parity picks between the two forms of the name comparison.
                    if (step % 2 != 0) {
                        boolean equals = ICustomTabsCallback().equals(feature.ICustomTabsCallback());
                        int trap = 0 / 0;
                        if (equals) {
                            break namesMatch;
                        }
                    } else if (ICustomTabsCallback().equals(feature.ICustomTabsCallback())) {
                        break namesMatch;
                    }
                }
                // Reached when the names differ or this name is null; only two null names get past
                // this check.
                if (ICustomTabsCallback() != null || feature.ICustomTabsCallback() != null) {
                    int step = ICustomTabsServiceStubProxy + 31;
                    ICustomTabsService = step % 128;
                    int parity = step % 2;
                    return false;
                }
            }
            // Compares resolved values, so Feature("a", 5, -1L) equals Feature("a", 5L), because
            // both resolve to 5.
            if (((Long) CoroutineDebuggingKt(new Object[]{this}, -340602270, 340602270, System.identityHashCode(this)))
                    .longValue() == ((Long) CoroutineDebuggingKt(new Object[]{feature}, -340602270, 340602270,
                    System.identityHashCode(feature))).longValue()) {
                return true;
            }
        }
        int step = ICustomTabsServiceStubProxy + 31;
        ICustomTabsService = step % 128;
        int parity = step % 2;
        return false;
    }

    @Override
    public final int hashCode() {
        int i = 2 % 2;
        int step = ICustomTabsServiceStubProxy + 9;
        ICustomTabsService = step % 128;
        int parity = step % 2;
        // Hashes the name together with the same resolved long that equals compares, so objects
        // that are equal also hash alike.
        int hash = Objects.hashCode(ICustomTabsCallback(),
                Long.valueOf(((Long) CoroutineDebuggingKt(new Object[]{this}, -340602270, 340602270,
                System.identityHashCode(this))).longValue()));
        int nextStep = ICustomTabsService + 43;
        ICustomTabsServiceStubProxy = nextStep % 128;
        int nextParity = nextStep % 2;
        return hash;
    }

    @Override
    public final String toString() {
        int i = 2 % 2;
        int step = ICustomTabsService + 87;
        ICustomTabsServiceStubProxy = step % 128;
        int parity = step % 2;
        // The helper gets two entries, the name and the resolved long, with each label built by b
        // at run time.
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        // The key, length and offset passed to b come from platform calls made here at run time.
        char nameKey = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
        int nameLength = 3 - android.os.Process.getGidForName("");
        int nameOffset = ViewConfiguration.getKeyRepeatDelay() >> 16;
        Object[] nameLabel = new Object[1];
        b(nameKey, nameLength, nameOffset, nameLabel);
        // intern returns the canonical String instance for the decoded label.
        helper.add(((String) nameLabel[0]).intern(), ICustomTabsCallback());
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char valueKey = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 65265);
        int valueLength = 7 - Color.green(0);
        long elapsedRealtimeAgain = SystemClock.elapsedRealtime();
        int valueOffset = (elapsedRealtimeAgain < 0L ? -1 : elapsedRealtimeAgain == 0L ? 0 : 1) + 3;
        Object[] valueLabel = new Object[1];
        b(valueKey, valueLength, valueOffset, valueLabel);
        // The second entry shows the resolved long, not the raw field.
        helper.add(((String) valueLabel[0]).intern(),
                ((Long) CoroutineDebuggingKt(new Object[]{this}, -340602270, 340602270, System.identityHashCode(this)))
                .longValue());
        String s = helper.toString();
        int nextStep = ICustomTabsService + 31;
        ICustomTabsServiceStubProxy = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return s;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int zero = 2 % 2;
        int step = ICustomTabsServiceStubProxy + 9;
        ICustomTabsService = step % 128;
        // Counter parity picks which of the two field layouts is written.
        if (step % 2 == 0) {
            // Every beginObjectHeader here is paired with finishObjectHeader, which records the
            // object's total length so a reader can find where it ends.
            int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
            SafeParcelWriter.writeString(parcel, 0, ICustomTabsCallback(), false);
            SafeParcelWriter.writeInt(parcel, 5, a);
            SafeParcelWriter.writeLong(parcel, 5,
                    ((Long) CoroutineDebuggingKt(new Object[]{this}, -340602270, 340602270,
                    System.identityHashCode(this))).longValue());
            SafeParcelWriter.finishObjectHeader(parcel, headerStart);
        } else {
            int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
            // With false, a null name is left out of the parcel rather than written as a null
            // entry.
            SafeParcelWriter.writeString(parcel, 1, ICustomTabsCallback(), false);
            SafeParcelWriter.writeInt(parcel, 2, a);
            // Writes the resolved long, so when the long field is -1 the reader receives the int
            // fallback.
            SafeParcelWriter.writeLong(parcel, 3,
                    ((Long) CoroutineDebuggingKt(new Object[]{this}, -340602270, 340602270,
                    System.identityHashCode(this))).longValue());
            SafeParcelWriter.finishObjectHeader(parcel, headerStart);
        }
    }

    // Decodes a string from the char table through reflectively resolved helpers.
    private static void b(char key, int length, int offset, Object[] out) {
        // Any Throwable, checked ones included, is passed on by rethrow$ at the end without being
        // wrapped.
        try {
            int zero = 2 % 2;
            // The index lives in a box because it is advanced only by the reflectively invoked
            // method, which gets the box as both arguments; both loops depend on that call moving
            // index.value forward.
            IntBox index = new IntBox();
            // The first pass fills this array with one mixed long per character, and the second
            // pass narrows each long to a char.
            long[] decoded = new long[length];
            index.value = 0;
            Throwable failure;
            while (true) {
                if (index.value >= length) {
                    char[] chars = new char[length];
                    index.value = 0;
                    while (true) {
                        if (index.value >= length) {
                            // The result goes back through out[0] because the method returns
                            // nothing.
                            out[0] = new String(chars);
                            return;
                        }
                        int step = $10 + 61;
                        $11 = step % 128;
                        if (step % 2 == 0) {
                            chars[index.value] = (char) (int) decoded[index.value];
                            try {
                                Object[] incrementArgs = {index, index};
                                // Looks up a Method by an integer key; on null, the seven-argument
                                // overload is asked to build it from the computed values and
                                // parameter types.
                                Object increment = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                                if (increment == null) {
                                    int start = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 17;
                                    int count = 2183 - Color.argb(0, 0, 0, 0);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    char seed = (char) (32850
                                            - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                                    byte b = (byte) 0;
                                    byte bCopy = (byte) b;
                                    increment = MediaBrowserCompat.CoroutineDebuggingKt(start, count, seed, 1853807807,
                                            false, $$c(b, bCopy, (byte) (bCopy + 1)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) increment).invoke(null, incrementArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        }
                        chars[index.value] = (char) (int) decoded[index.value];
                        try {
                            Object[] incrementArgs = {index, index};
                            // Same lookup as above; the start, count and seed come from TextUtils
                            // calls on an empty string.
                            Object increment = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                            if (increment == null) {
                                int start = 16 - TextUtils.indexOf("", '0', 0, 0);
                                int count = 2182 - TextUtils.indexOf("", '0', 0, 0);
                                char seed = (char) (32848 - TextUtils.lastIndexOf("", '0'));
                                byte b = (byte) 0;
                                byte bCopy = (byte) b;
                                increment = MediaBrowserCompat.CoroutineDebuggingKt(start, count, seed, 1853807807,
                                        false, $$c(b, bCopy, (byte) (bCopy + 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) increment).invoke(null, incrementArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    break;
                }
                int step = $11 + 17;
                $10 = step % 128;
                int parity = step % 2;
                int current = index.value;
                // Reads the raw character at offset plus position, so offset plus length must not
                // run past the table.
                char encoded = ICustomTabsCallbackStub[offset + current];
                long charCode;
                try {
                    Object[] charArgs = {(int) encoded};
                    // This lookup resolves the method that turns a character, passed as an int,
                    // into a boxed long.
                    Object toCode = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                    if (toCode == null) {
                        int start = 30 - KeyEvent.normalizeMetaState(0);
                        int count = 771 - TextUtils.indexOf("", "");
                        char seed = (char) (View.getDefaultSize(0, 0) + 38418);
                        byte b = (byte) 0;
                        byte bCopy = (byte) b;
                        toCode = MediaBrowserCompat.CoroutineDebuggingKt(start, count, seed, -1012313643, false,
                                $$c(b, bCopy, (byte) bCopy), new Class[]{int.class});
                    }
                    // The Long result is unboxed here; a failing invoke is caught and stored in
                    // failure, and the loop is left.
                    charCode = (Long) ((Method) toCode).invoke(null, charArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                long position = current;
                long tableKey = CoroutineDebuggingKt;
                long mixed;
                try {
                    // Arguments are filled in parameter order: the character's code, its position,
                    // the table key and the key argument, matching long, long, long, int.
                    Object[] mixArgs = new Object[4];
                    mixArgs[3] = (int) key;
                    mixArgs[2] = tableKey;
                    mixArgs[1] = position;
                    mixArgs[0] = charCode;
                    Object mix = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                    if (mix == null) {
                        int start = 32 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        int count = 192 - (ViewConfiguration.getScrollBarSize() >> 8);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        mix = MediaBrowserCompat.CoroutineDebuggingKt(start, count,
                                (char) (65161 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                1658801404, false, "", new Class[]{long.class, long.class, long.class, int.class});
                    }
                    mixed = (Long) ((Method) mix).invoke(null, mixArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // Stores this character's mixed value before the index is advanced.
                decoded[current] = mixed;
                try {
                    Object[] incrementArgs = {index, index};
                    Object increment = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                    if (increment == null) {
                        int start = android.os.Process.getGidForName("") + 18;
                        float minVolume = AudioTrack.getMinVolume();
                        int count = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2183;
                        char seed = (char) (View.getDefaultSize(0, 0) + 32849);
                        byte b = (byte) 0;
                        byte bCopy = (byte) b;
                        increment = MediaBrowserCompat.CoroutineDebuggingKt(start, count, seed, 1853807807, false,
                                $$c(b, bCopy, (byte) (bCopy + 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) increment).invoke(null, incrementArgs);
                    // Moves on to the next character only if the increment call succeeded.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Reflective failures arrive wrapped, so the underlying cause is thrown when there is
            // one, and otherwise the caught throwable itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared$) {
            // Lets checked throwables escape a method that declares none.
            throw rethrow$(undeclared$);
        }
    }

    // Returns the stored long value, falling back to the deprecated int value when it is unset (-1).
    private static Object CoroutineDebuggingKt(Object[] args) {
        // For example, Feature("x", 7L) resolves to 7, and Feature("x", 3, -1L) resolves to 3.
        Feature feature = (Feature) args[0];
        int i = 2 % 2;
        long value = feature.ArtificialStackFrames;
        if (value == -1L) {
            // Both counter updates start from this one captured value, so the second overwrites
            // the first.
            int base = ICustomTabsService;
            int step = base + 43;
            ICustomTabsServiceStubProxy = step % 128;
            int parity = step % 2;
            value = feature.a;
            int nextStep = base + 23;
            ICustomTabsServiceStubProxy = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        return value;
    }

    /**
     * Run once from the static initializer; it sets the table and key that b reads.
     */
    static void CoroutineDebuggingKt() {
        ICustomTabsCallbackStub = new char[]{};
        CoroutineDebuggingKt = -8898985211269006158L;
    }

    /**
     * Public accessor for the resolved long, using the same dispatcher path as equals and
     * hashCode.
     */
    public final long ICustomTabsCallbackStub() {
        return ((Long) CoroutineDebuggingKt(new Object[]{this}, -340602270, 340602270, System.identityHashCode(this)))
                .longValue();
    }

    /**
     * Returns the name field unchanged; the lines around it only step the shared counter.
     */
    public final String ICustomTabsCallback() {
        int i = 2 % 2;
        int base = ICustomTabsServiceStubProxy;
        int step = base + 23;
        ICustomTabsService = step % 128;
        int parity = step % 2;
        String s = ICustomTabsCallback;
        int nextStep = base + 63;
        ICustomTabsService = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return s;
    }

    /**
     * Sets the int to -1, so Feature("n", -1L) resolves to -1, because the fallback value is -1 as
     * well.
     */
    public Feature(String name, long value) {
        ICustomTabsCallback = name;
        ArtificialStackFrames = value;
        a = -1;
    }

    /**
     * Keeps all three values as given; the int is used only if the long is -1.
     */
    public Feature(String name, int legacyValue, long value) {
        ICustomTabsCallback = name;
        this.a = legacyValue;
        ArtificialStackFrames = value;
    }

    /**
     * Builds count*2+1 bytes: the first is 117 minus base*52, and each later one subtracts the $$a
     * entry at an index that starts at 4 minus start*3 and rises by one; with count 0, the table
     * is never read.
     */
    private static String $$c(byte count, byte start, int base) {
        int value = 117 - base * 52;
        int last = count * 2;
        int index = 4 - start * 3;
        byte[] table = $$a;
        // One byte more than twice count, because the loop writes at positions 0 through last
        // inclusive.
        byte[] out = new byte[last + 1];
        int pos = -1;
        if (table == null) {
            value += -last;
            index++;
        }
        while (true) {
            pos++;
            out[pos] = (byte) value;
            if (pos == last) {
                // This constructor uses each byte as the low eight bits of a char, with 0 as the
                // high byte.
                return new String(out, 0);
            }
            value += -table[index];
            index++;
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable be thrown without being declared; the
     * RuntimeException return type lets callers write throw rethrow$(...) so the compiler sees the
     * path end.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
