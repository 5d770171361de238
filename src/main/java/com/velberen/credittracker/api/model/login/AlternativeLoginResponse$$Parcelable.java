/*
 * Moves an AlternativeLoginResponse across an Android Parcel and back. writeToParcel hands the
 * wrapped object to the static write. write registers the object in an IdentityCollection, then
 * writes either a key already seen or a new key followed by three strings read reflectively
 * through InjectionUtil. read reverses this, creating an empty response and setting three fields
 * in the same order. The field names given to InjectionUtil are produced at run time by
 * decryptInto from a seed, so read and write must derive matching seeds; CREATOR rebuilds wrappers
 * through read.
 */
package com.velberen.credittracker.api.model.login;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import runtime.DecryptionState;
import runtime.ReflectionLoader;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AlternativeLoginResponse$$Parcelable implements Parcelable, ParcelWrapper
{

    /**
     * Mixed into each value produced in the first pass of decryptInto; it stays zero until
     * initDecryptKey runs from the static initializer.
     */
    private static long decryptKey;
    /**
     * Deltas that decryptString adds to its running value, one for each output byte after the
     * first.
     */
    private static final byte[] decryptTable = {};
    private static final int tableBase;
    /**
     * Read only in decryptInto, where a constant is added and the sum mod 128 is stored into
     * decryptCounterAlt; the parity of that sum picks which of two branches runs.
     */
    private static int decryptCounter;
    private static int decryptCounterAlt;
    /**
     * Shared by the instance and static methods: each adds its own constant to one counter and
     * stores the sum mod 128 in the other, so values stay in 0..127; for example getParcel from
     * the initial state stores 0 + 41 = 41 in secondaryCounter.
     */
    private static int primaryCounter;
    private static int secondaryCounter;
    /**
     * Android looks up this public static field by name when recreating the wrapper from a Parcel,
     * so it must keep the name CREATOR.
     */
    public static final Parcelable.Creator<AlternativeLoginResponse$$Parcelable> CREATOR;
    /**
     * The wrapped response; getParcel, getResponse and writeToParcel all use this same reference.
     */
    private AlternativeLoginResponse alternativeLoginResponse$$0;

    static {
        tableBase = 156;
        decryptCounter = 0;
        decryptCounterAlt = 1;
        primaryCounter = 0;
        secondaryCounter = 1;
        initDecryptKey();
        CREATOR = new Parcelable.Creator() {
            // A second counter pair private to the creator, advanced by its methods in the same
            // add-and-mod-128 way as the outer pair.
            private static int createCounter;
            private static int createCounterAlt = 1;

            @Override
            public Object createFromParcel(Parcel parcel)
            {
                int i = 2 % 2;
                int i1 = createCounter + 59;
                createCounterAlt = i1 % 128;
                int i2 = i1 % 2;
                // The helper does the real work; the bit steps after it compute createCounterAlt +
                // 49, so from the initial 0 + 59 = 59 createCounter becomes 108.
                AlternativeLoginResponse$$Parcelable parcelable = createFromParcelHelper(parcel);
                int i3 = createCounterAlt;
                int i4 = i3 & 0x31;
                int i5 = (i3 | 0x31) & ~i4;
                int i6 = i4 << 1;
                int i7 = ((i5 | i6) << 1) - (i5 ^ i6);
                createCounter = i7 % 128;
                int i8 = i7 % 2;
                return parcelable;
            }

            @Override
            public Object[] newArray(int size)
            {
                int i1 = 2 % 2;
                // Computes createCounterAlt + 93, since (a ^ b) + 2 * (a & b) and (a & b) + (a |
                // b) both equal a + b; newArrayHelper supplies the returned array.
                int i2 = createCounterAlt;
                int i3 = i2 & 0x5d;
                int i4 = -(-(i2 | 0x5d));
                int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
                createCounter = i5 % 128;
                if (i5 % 2 != 0) {
                    newArrayHelper(size);
                    ((Object) null).hashCode();
                    throw null;
                }
                return newArrayHelper(size);
            }

            public AlternativeLoginResponse$$Parcelable createFromParcelHelper(Parcel parcel)
            {
                int i = 2 % 2;
                // A fresh IdentityCollection for each top-level read keeps keys local to one
                // parcel, matching writeToParcel, which also starts a new collection;
                // createCounterAlt then becomes createCounter + 101.
                AlternativeLoginResponse$$Parcelable parcelable = new AlternativeLoginResponse$$Parcelable(AlternativeLoginResponse$$Parcelable.read(parcel, new IdentityCollection()));
                int i1 = createCounter;
                int i2 = i1 & 0x65;
                int i3 = i2 + (i1 ^ 0x65 | i2);
                createCounterAlt = i3 % 128;
                int i4 = i3 % 2;
                return parcelable;
            }

            public AlternativeLoginResponse$$Parcelable[] newArrayHelper(int size)
            {
                int i1 = 2 % 2;
                int i2 = createCounter;
                // Equals createCounter + 13, because 2 * (a | b) - (a ^ b) is a + b.
                int i3 = ((i2 | 0xe) << 1) - (i2 ^ 0xe) - 1;
                createCounterAlt = i3 % 128;
                if (i3 % 2 == 0) {
                    AlternativeLoginResponse$$Parcelable[] parcelables = new AlternativeLoginResponse$$Parcelable[size];
                    throw null;
                }
                // Every element starts as null; a negative size throws NegativeArraySizeException.
                AlternativeLoginResponse$$Parcelable[] parcelables = new AlternativeLoginResponse$$Parcelable[size];
                i2 += 71;
                createCounterAlt = i2 % 128;
                if (i2 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return parcelables;
            }

        };
        int i = secondaryCounter + 83;
        primaryCounter = i % 128;
        int i1 = i % 2;
    }

    /**
     * Satisfies ParcelWrapper by returning the wrapped response through getResponse.
     */
    @Override 
    public Object getParcel() {
        int i = 2 % 2;
        int i1 = primaryCounter + 41;
        secondaryCounter = i1 % 128;
        if (i1 % 2 == 0) {
            getResponse();
            ((Object) null).hashCode();
            throw null;
        }
        return getResponse();
    }

    /**
     * Stores the given reference without copying it, so later changes to that response are what
     * writeToParcel sends.
     */
    public AlternativeLoginResponse$$Parcelable(AlternativeLoginResponse response)
    {
        alternativeLoginResponse$$0 = response;
    }

    @Override 
    public void writeToParcel(Parcel parcel, int flags)
    {
        int i1 = 2 % 2;
        // flags are forwarded but write never uses them; the new IdentityCollection limits
        // duplicate detection to this one write.
        write(alternativeLoginResponse$$0, parcel, flags, new IdentityCollection());
        int i2 = secondaryCounter + 33;
        primaryCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * getKey gives -1 for an object not yet in this collection, otherwise its key. A repeat costs
     * only that int, so a response reached twice is written once and read back as one instance. A
     * new object gets its key from put, followed by three strings whose order must match the
     * setField calls in read.
     */
    public static void write(AlternativeLoginResponse response, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        int i1 = 2 % 2;
        int i2 = primaryCounter + 59;
        secondaryCounter = i2 % 128;
        int i3 = i2 % 2;
        int identity = identityCollection.getKey(response);
        if (identity != -1)
        {
            int i5 = primaryCounter + 49;
            secondaryCounter = i5 % 128;
            int i6 = i5 % 2;
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityCollection.put(response));
        // On a device whose jump tap timeout is under 65536 ms the shift yields 0 and the seed is
        // 39209; read gets 39209 from Color.blue(0), and both must agree so the same field name
        // results.
        int seed = 39209 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        char[] encrypted = {};
        Object[] result = new Object[1];
        decryptInto(seed, encrypted, result);
        // getField reads the named field of response reflectively; intern returns the canonical
        // instance of the decoded name.
        parcel.writeString((String) InjectionUtil.getField(Object.class, AlternativeLoginResponse.class, response, ((String) result[0]).intern()));
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Thread CPU time is never negative, so the comparison gives 1 and the seed is 20161, the
        // same expression read uses.
        int seed1 = 20162 - (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1));
        char[] encrypted1 = {};
        Object[] result1 = new Object[1];
        decryptInto(seed1, encrypted1, result1);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AlternativeLoginResponse.class, response, ((String) result1[0]).intern()));
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // elapsedRealtimeNanos is positive on a running device, giving 1 + 55008 = 55009, which
        // read reaches as 55009 minus a scroll bar size shifted right by 8.
        int seed2 = (elapsedRealtimeNanos < 0L ? -1 : (elapsedRealtimeNanos == 0L ? 0 : 1)) + 55008;
        char[] encrypted2 = {};
        Object[] result2 = new Object[1];
        decryptInto(seed2, encrypted2, result2);
        parcel.writeString((String) InjectionUtil.getField(Object.class, AlternativeLoginResponse.class, response, ((String) result2[0]).intern()));
        int i8 = secondaryCounter + 49;
        primaryCounter = i8 % 128;
        if (i8 % 2 != 0) {
            throw null;
        }
    }

    // Decodes the given characters with the seed; the resulting string is stored in result[0].
    private static void decryptInto(int seed, char[] encrypted, Object[] result) {
        // Two passes over encrypted share one DecryptionState. The first turns each char into a
        // long through a reflectively loaded method and mixes it with decryptKey; the second
        // narrows each long to a char. After each element a second loaded method is invoked with
        // the state, and both loops depend on it to advance state.second, since nothing here
        // changes it.
        try {
            int i1 = 2 % 2;
            // The seed and the index state.second reach the loaded methods only through this
            // object.
            DecryptionState state = new DecryptionState();
            state.seed = seed;
            int length = encrypted.length;
            long[] decoded = new long[length];
            state.second = 0;
            Throwable error;
            while (true) {
                if (state.second >= encrypted.length) {
                    char[] chars = new char[length];
                    // The index restarts at 0 so the second pass revisits the same positions.
                    state.second = 0;
                    while (true) {
                        if (state.second >= encrypted.length) {
                            // Reached only after every position is converted; any error leaves
                            // result[0] unset.
                            result[0] = new String(chars);
                            return;
                        }
                        int i2 = decryptCounter + 125;
                        decryptCounterAlt = i2 % 128;
                        if (i2 % 2 == 0) {
                            chars[state.second] = (char) (int) decoded[state.second];
                            try {
                                Object[] args = {state, state};
                                // The method is looked up in ReflectionLoader's cache by id first
                                // and loaded only on a miss.
                                Object method = ReflectionLoader.getCachedMethod(742444722);
                                if (method == null) {
                                    // With usual platform results ('0' has no mirror, an unknown
                                    // group name gives -1, an offset in empty text stays 0) these
                                    // give 21, 660 and char 23601, the same values the other
                                    // branches compute for this id.
                                    int i3 = AndroidCharacter.getMirror('0') - 27;
                                    int i4 = 659 - android.os.Process.getGidForName("");
                                    char keyChar = (char) (23601 - TextUtils.getOffsetAfter("", 0));
                                    byte zero = (byte) 0;
                                    byte zero1 = (byte) zero;
                                    method = ReflectionLoader.loadMethod(i3, i4, keyChar, -930504990, false,
                                            decryptString(zero, zero1, (byte) zero1), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable throwable) {
                                error = throwable;
                                break;
                            }
                            throw null;
                        }
                        chars[state.second] = (char) (int) decoded[state.second];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionLoader.getCachedMethod(742444722);
                            if (method == null) {
                                // The maximum volume is 1.0, so 22 - 1 = 21; indexOf on empty text
                                // is 0 and resolveSize(0, 0) is 0, giving 660 and 23601 again.
                                float maxVolume = AudioTrack.getMaxVolume();
                                int i3 = 22 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                int i4 = 660 - TextUtils.indexOf("", "", 0);
                                char keyChar = (char) (23601 - View.resolveSize(0, 0));
                                byte zero = (byte) 0;
                                byte zero1 = (byte) zero;
                                method = ReflectionLoader.loadMethod(i3, i4, keyChar, -930504990, false,
                                        decryptString(zero, zero1, (byte) zero1), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            error = throwable;
                            break;
                        }
                    }
                    break;
                }
                int i2 = decryptCounter + 69;
                decryptCounterAlt = i2 % 128;
                if (i2 % 2 == 0) {
                    int index = state.second;
                    char encryptedChar = encrypted[state.second];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) encryptedChar;
                        Object method = ReflectionLoader.getCachedMethod(-685635174);
                        if (method == null) {
                            // combineMeasuredStates(0, 0) is 0, the drawing cache size is below
                            // 2^24 and the key timeout is positive, so the call gets 37, 283 and
                            // char 0, matching the other branch built from a thread id and
                            // getDeadChar(0, 0).
                            int i3 = 37 - View.combineMeasuredStates(0, 0);
                            int i4 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 283;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ReflectionLoader.loadMethod(i3, i4,
                                    (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                    871061962, false, "", new Class[]{int.class, Object.class, Object.class});
                        }
                        // invoke returns a boxed Long; a failure inside the loaded method arrives
                        // as a Throwable and ends both loops.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        error = throwable;
                        break;
                    }
                    // Depending on the parity chosen above, the value is either reduced modulo
                    // decryptKey plus a constant or XORed with decryptKey and a constant.
                    decoded[index] = longValue % (decryptKey + 7182247707012418304L);
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionLoader.getCachedMethod(742444722);
                        if (method == null) {
                            int i3 = 21 - KeyEvent.normalizeMetaState(0);
                            int i4 = 659 - ImageFormat.getBitsPerPixel(0);
                            char keyChar = (char) (ExpandableListView.getPackedPositionGroup(0L) + 23601);
                            byte zero = (byte) 0;
                            byte zero1 = (byte) zero;
                            method = ReflectionLoader.loadMethod(i3, i4, keyChar, -930504990, false,
                                    decryptString(zero, zero1, (byte) zero1), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // continue skips the trailing break, so only a caught error leaves the
                        // outer loop.
                        continue;
                    } catch (Throwable throwable) {
                        error = throwable;
                    }
                } else {
                    int index = state.second;
                    char encryptedChar = encrypted[state.second];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) encryptedChar;
                        Object method = ReflectionLoader.getCachedMethod(-685635174);
                        if (method == null) {
                            method = ReflectionLoader.loadMethod(View.combineMeasuredStates(0, 0) + 37,
                                    283 - (android.os.Process.myTid() >> 22), (char) KeyEvent.getDeadChar(0, 0),
                                    871061962, false, "", new Class[]{int.class, Object.class, Object.class});
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        error = throwable;
                        break;
                    }
                    decoded[index] = longValue ^ (decryptKey ^ 0x63ac783c8156cb00L);
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionLoader.getCachedMethod(742444722);
                        if (method == null) {
                            int i3 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 21;
                            int i4 = ExpandableListView.getPackedPositionChild(0L) + 661;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            char keyChar = (char) (23602 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                            byte zero = (byte) 0;
                            byte zero1 = (byte) zero;
                            method = ReflectionLoader.loadMethod(i3, i4, keyChar, -930504990, false,
                                    decryptString(zero, zero1, (byte) zero1), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable throwable) {
                        error = throwable;
                    }
                }
                break;
            }
            // Method.invoke wraps failures in InvocationTargetException, so the underlying cause
            // is rethrown when there is one.
            Throwable cause = error.getCause();
            if (cause != null)
            {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables escape although decryptInto declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the wrapped reference itself; the counter arithmetic around it does not affect the
     * value.
     */
    public AlternativeLoginResponse getResponse()
    {
        int i = 2 % 2;
        int i1 = secondaryCounter + 101;
        int i2 = i1 % 128;
        primaryCounter = i2;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        AlternativeLoginResponse response = alternativeLoginResponse$$0;
        i2 += 73;
        secondaryCounter = i2 % 128;
        int i3 = i2 % 2;
        return response;
    }

    /**
     * Mirrors write: the leading int is a key into identityCollection, either new, meaning a full
     * response follows, or one already met in this parcel.
     */
    public static AlternativeLoginResponse read(Parcel parcel, IdentityCollection identityCollection)
    {
        int i = 2 % 2;
        int identity = parcel.readInt();
        if (!identityCollection.containsKey(identity))
        {
            // The reserved slot gets the new empty response before its fields are read; afterwards
            // the response is also stored under the key from the parcel, so later references to
            // that key return this instance.
            int reservation = identityCollection.reserve();
            AlternativeLoginResponse response = new AlternativeLoginResponse();
            identityCollection.put(reservation, response);
            int seed = 39209 - Color.blue(0);
            char[] encrypted = {};
            Object[] result = new Object[1];
            decryptInto(seed, encrypted, result);
            // Each decoded name is assigned in the order write emitted the strings, and the seeds
            // 39209, 20161 and 55009 here match write's.
            InjectionUtil.setField(AlternativeLoginResponse.class, response, ((String) result[0]).intern(), parcel.readString());
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int seed1 = 20162 - (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1));
            char[] encrypted1 = {};
            Object[] result1 = new Object[1];
            decryptInto(seed1, encrypted1, result1);
            InjectionUtil.setField(AlternativeLoginResponse.class, response, ((String) result1[0]).intern(), parcel.readString());
            int seed2 = 55009 - (ViewConfiguration.getScrollBarSize() >> 8);
            char[] encrypted2 = {};
            Object[] result2 = new Object[1];
            decryptInto(seed2, encrypted2, result2);
            InjectionUtil.setField(AlternativeLoginResponse.class, response, ((String) result2[0]).intern(), parcel.readString());
            identityCollection.put(identity, response);
            return response;
        }
        int i1 = secondaryCounter + 119;
        primaryCounter = i1 % 128;
        reserved:
        {
            if (i1 % 2 != 0)
            {
                boolean isReserved = identityCollection.isReserved(identity);
                int i2 = 38 / 0;
                if (isReserved)
                {
                    break reserved;
                }
            }
            else if (identityCollection.isReserved(identity))
            {
                break reserved;
            }
            // A known, unreserved key returns the instance built earlier in this parcel, keeping
            // shared references shared.
            AlternativeLoginResponse response = (AlternativeLoginResponse) identityCollection.get(identity);
            int i2 = secondaryCounter + 3;
            primaryCounter = i2 % 128;
            int i3 = i2 % 2;
            return response;
        }
        // lastIndexOf on empty text gives -1, so the seed is 56081; the decoded text becomes the
        // exception message when the key is still reserved.
        int seed = TextUtils.lastIndexOf("", '0', 0) + 56082;
        char[] encrypted = {};
        Object[] result = new Object[1];
        decryptInto(seed, encrypted, result);
        String message = ((String) result[0]).intern();
        throw new ParcelerRuntimeException(message);
    }

    /**
     * Runs once from the static initializer; decryptKey is read only inside decryptInto.
     */
    static void initDecryptKey() {
        decryptKey = 5010927016483249954L;
    }

    /**
     * Returns 0 when secondaryCounter + 85 is even, else 1; from the initial value 1 the sum is
     * 86, so the result is 0.
     */
    @Override 
    public int describeContents()
    {
        int i = 2 % 2;
        int i1 = secondaryCounter;
        int i2 = i1 + 85;
        primaryCounter = i2 % 128;
        int contents = i2 % 2 != 0 ? 1 : 0;
        i1 += 45;
        primaryCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return contents;
    }

    /**
     * Builds 1 - 4 * start bytes: the first is offset * 3 + 100 and each later one adds the next
     * table entry, starting at index 4 - 4 * tableStart. The String(byte[], int) constructor then
     * uses each byte as the low eight bits of a char whose high byte is the second argument.
     */
    private static String decryptString(short start, int offset, byte tableStart) {
        byte[] table = decryptTable;
        int tableIndex = 4 - tableStart * 4;
        int value = offset * 3 + 100;
        int scaled = start * 4;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int position;
        if (table == null) {
            position = 0;
            value = last + value;
            tableIndex++;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                return new String(bytes, 0);
            }
            position++;
            value += table[tableIndex];
            tableIndex++;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time; returning RuntimeException
        // lets callers write throw sneakyThrow(...) to end a path.
        throw (T) thrown;
    }
}
