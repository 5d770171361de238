/*
 * Lets a PublicRecordSummary travel through an Android Parcel by wrapping it and copying two of
 * its string fields by reflection, with an IdentityCollection so an instance seen before is sent
 * only as its key. Writing goes writeToParcel, then write: an int identity, then the two strings.
 * Reading goes CREATOR.createFromParcel, createRecord, then read, which takes the same items in
 * the same order. Every field name and error message comes from decodeString at run time.
 * decodeString uses the keys set by initKeys, so the static initializer must run initKeys before
 * anything decodes.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import decoder.DecoderState;
import decoder.MethodCache;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PublicRecordSummary$$Parcelable implements Parcelable, ParcelWrapper {
    /**
     * keyInt, keyChar and keyLong are set once by initKeys and folded into every character
     * decodeString produces.
     */
    private static int keyInt;
    private static char keyChar;
    private static long keyLong;
    /**
     * Byte source for decodeName, which walks it from an index derived from its start argument.
     */
    private static final byte[] DECODE_TABLE = {};
    private static final int DECODE_OFFSET;
    private static int decodeCounter;
    private static int decodeMarker;
    private static int flowCounter;
    private static int flowMarker;
    /**
     * Android finds unmarshalling code through a public static field named CREATOR, so this
     * field's name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<PublicRecordSummary$$Parcelable> CREATOR;
    /**
     * The wrapped instance, handed out unchanged by getRecord and getParcel.
     */
    private PublicRecordSummary record;

    static {
        DECODE_OFFSET = 188;
        decodeCounter = 0;
        decodeMarker = 1;
        flowCounter = 0;
        flowMarker = 1;
        // Keys must be set before CREATOR exists, because any parcel read reaches decodeString,
        // which uses them.
        initKeys();
        CREATOR = new Parcelable.Creator() {
            private static int creatorCounter;
            private static int creatorMarker = 1;

            @Override
            public Object createFromParcel(Parcel parcel) {
                int i = 2 % 2;
                int i1 = creatorMarker + 49;
                creatorCounter = i1 % 128;
                if (i1 % 2 != 0) {
                    createRecord(parcel);
                    throw null;
                }
                PublicRecordSummary$$Parcelable parcelable = createRecord(parcel);
                int i2 = creatorCounter;
                int i3 = i2 & 0x6f;
                int i4 = (i2 | 0x6f) & ~i3;
                int i5 = -(-(i3 << 1));
                int i6 = ((i4 | i5) << 1) - (i4 ^ i5);
                creatorMarker = i6 % 128;
                int i7 = i6 % 2;
                return parcelable;
            }

            @Override
            public Object[] newArray(int size) {
                int i1 = 2 % 2;
                int marker = creatorMarker;
                int i2 = (marker & ~0xf | ~marker & 0xf) - ~((marker & 0xf) << 1) - 1;
                creatorCounter = i2 % 128;
                int i3 = i2 % 2;
                PublicRecordSummary$$Parcelable[] parcelables = newRecordArray(size);
                int i4 = creatorCounter;
                int i5 = ((i4 | 0x39) << 1) - ~-(~i4 & 0x39 | i4 & ~0x39) - 1;
                creatorMarker = i5 % 128;
                if (i5 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return parcelables;
            }

            // Each top-level unmarshal starts a fresh IdentityCollection, so identity keys only
            // match objects within this one parcel read.
            public PublicRecordSummary$$Parcelable createRecord(Parcel parcel) {
                int i = 2 % 2;
                PublicRecordSummary$$Parcelable parcelable = new PublicRecordSummary$$Parcelable(PublicRecordSummary$$Parcelable.read(parcel,
                        new IdentityCollection()));
                int i1 = creatorCounter;
                int i2 = ((i1 | 0x11) << 1) - (i1 ^ 0x11);
                creatorMarker = i2 % 128;
                int i3 = i2 % 2;
                return parcelable;
            }

            // Builds an array of the requested size with every slot null, as
            // Parcelable.Creator.newArray expects.
            public PublicRecordSummary$$Parcelable[] newRecordArray(int size) {
                int i1 = 2 % 2;
                int i2 = creatorCounter + 125;
                int i3 = i2 % 128;
                creatorMarker = i3;
                int i4 = i2 % 2;
                PublicRecordSummary$$Parcelable[] parcelables = new PublicRecordSummary$$Parcelable[size];
                int i5 = i3 & ~0x5b | ~i3 & 0x5b;
                int i6 = (i3 & 0x5b) << 1;
                int i7 = (i5 & i6) + (i5 | i6);
                creatorCounter = i7 % 128;
                if (i7 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return parcelables;
            }
        };
        int i = flowCounter + 125;
        flowMarker = i % 128;
        int i1 = i % 2;
    }

    /**
     * Fulfils ParcelWrapper by returning the same wrapped record that getRecord returns.
     */
    @Override
    public Object getParcel() {
        int i = 2 % 2;
        int i1 = flowCounter + 17;
        flowMarker = i1 % 128;
        if (i1 % 2 == 0) {
            getRecord();
            ((Object) null).hashCode();
            throw null;
        }
        return getRecord();
    }

    /**
     * Keeps the reference without copying, so later changes to the record show up in what
     * writeToParcel writes.
     */
    public PublicRecordSummary$$Parcelable(PublicRecordSummary publicRecordSummary) {
        this.record = publicRecordSummary;
    }

    /**
     * A new IdentityCollection per call means repeats are only found within this one write tree.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int i = 2 % 2;
        write(this.record, parcel, flags, new IdentityCollection());
        int i1 = flowCounter + 41;
        flowMarker = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Writes an int identity first and then, only for a new instance, two strings. read consumes
     * the same items in the same order, so the two methods must change together. For example, if
     * the same instance is written twice with one IdentityCollection, the second call finds a key
     * other than -1 and writes only that int.
     */
    public static void write(PublicRecordSummary publicRecordSummary, Parcel parcel, int flags, IdentityCollection identityMap) {
        int i = 2 % 2;
        int key = identityMap.getKey(publicRecordSummary);
        if (key != -1) {
            int i1 = flowCounter + 53;
            flowMarker = i1 % 128;
            int i2 = i1 % 2;
            parcel.writeInt(key);
            return;
        }
        // put registers the instance and returns its new key, which is written so read can map
        // later references back to this object.
        parcel.writeInt(identityMap.put(publicRecordSummary));
        int offset = TextUtils.lastIndexOf("", '0', 0, 0) - 905381721;
        char[] input = {};
        char seed = (char) Color.argb(0, 0, 0, 0);
        char[] table = {};
        char[] keys = {};
        Object[] result = new Object[1];
        decodeString(offset, input, seed, table, keys, result);
        // The field is read by name through InjectionUtil rather than a getter. Its value is
        // written with writeString, so a null field goes out as a null string.
        parcel.writeString((String) InjectionUtil.getField(Object.class, PublicRecordSummary.class, publicRecordSummary,
                ((String) result[0]).intern()));
        int offset2 = ViewConfiguration.getWindowTouchSlop() >> 8;
        char[] input2 = {};
        char seed2 = (char) (45583 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
        char[] table2 = {};
        char[] keys2 = {};
        Object[] result2 = new Object[1];
        decodeString(offset2, input2, seed2, table2, keys2, result2);
        // The second field goes after the first. read sets fields in this same order, so swapping
        // either side mixes up the values.
        parcel.writeString((String) InjectionUtil.getField(Object.class, PublicRecordSummary.class, publicRecordSummary,
                ((String) result2[0]).intern()));
        int i1 = flowMarker + 41;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 4 / 0;
        }
    }

    public PublicRecordSummary getRecord() {
        int i = 2 % 2;
        int i1 = flowMarker + 93;
        flowCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return this.record;
    }

    /**
     * Rebuilds one PublicRecordSummary, or returns the instance already rebuilt under the identity
     * it reads. An identity that is present and not reserved returns the cached object. An
     * identity that is present but reserved means this same object is still being built higher up,
     * and that case throws. An unknown identity creates a new object and fills it from the parcel.
     */
    public static PublicRecordSummary read(Parcel parcel, IdentityCollection identityMap) {
        int i = 2 % 2;
        int i1 = flowMarker + 1;
        flowCounter = i1 % 128;
        int identity;
        lookup: {
            if (i1 % 2 != 0) {
                identity = parcel.readInt();
                boolean known = identityMap.containsKey(identity);
                int i2 = 50 / 0;
                if (!known) {
                    break lookup;
                }
            } else {
                identity = parcel.readInt();
                if (!identityMap.containsKey(identity)) {
                    break lookup;
                }
            }
            int i2 = flowCounter + 9;
            flowMarker = i2 % 128;
            int i3 = i2 % 2;
            // A reserved slot belongs to an object still being filled, so handing it out would
            // expose a half-built instance.
            if (!identityMap.isReserved(identity)) {
                int i4 = flowMarker + 75;
                flowCounter = i4 % 128;
                if (i4 % 2 != 0) {
                    PublicRecordSummary known = (PublicRecordSummary) identityMap.get(identity);
                    ((Object) null).hashCode();
                    throw null;
                }
                return (PublicRecordSummary) identityMap.get(identity);
            }
            // a reserved identity means an instance loop was found
            int offset = 697704890 - TextUtils.indexOf("", '0', 0);
            char[] input = {};
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            char seed = (char) (9910 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
            char[] table = {};
            char[] keys = {};
            Object[] result = new Object[1];
            decodeString(offset, input, seed, table, keys, result);
            String message = ((String) result[0]).intern();
            throw new ParcelerRuntimeException(message);
        }
        // The reservation is made and filled before any field is read, so nested reads can detect
        // that this object is still in progress.
        int reservation = identityMap.reserve();
        PublicRecordSummary publicRecordSummary = new PublicRecordSummary();
        identityMap.put(reservation, publicRecordSummary);
        int offset = TextUtils.lastIndexOf("", '0', 0) - 905381721;
        char[] input = {};
        char seed = (char) ExpandableListView.getPackedPositionGroup(0L);
        char[] table = {};
        char[] keys = {};
        Object[] result = new Object[1];
        decodeString(offset, input, seed, table, keys, result);
        // Fields are set by reflection in the same order write used: first field, then second.
        InjectionUtil.setField(PublicRecordSummary.class, publicRecordSummary, ((String) result[0]).intern(), parcel.readString());
        int offset2 = android.os.Process.myTid() >> 22;
        char[] input2 = {};
        char seed2 = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 45583);
        char[] table2 = {};
        char[] keys2 = {};
        Object[] result2 = new Object[1];
        decodeString(offset2, input2, seed2, table2, keys2, result2);
        InjectionUtil.setField(PublicRecordSummary.class, publicRecordSummary, ((String) result2[0]).intern(), parcel.readString());
        // The object is also stored under the identity read from the parcel, so later references
        // to that key in the same parcel return this instance.
        identityMap.put(identity, publicRecordSummary);
        int i2 = flowMarker + 57;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        return publicRecordSummary;
    }

    // Decodes an encoded string into result[0].
    private static void decodeString(int offset, char[] input, char seed, char[] table, char[] keys, Object[] result) {
        try {
            int i = 2 % 2;
            DecoderState state = new DecoderState();
            int keyLength = keys.length;
            char[] keyBuffer = new char[keyLength];
            int tableLength = table.length;
            char[] tableBuffer = new char[tableLength];
            System.arraycopy(keys, 0, keyBuffer, 0, keyLength);
            System.arraycopy(table, 0, tableBuffer, 0, tableLength);
            // These adjustments touch only the copies, so repeated calls with the same arrays
            // start from the same state.
            keyBuffer[0] ^= seed;
            tableBuffer[2] += (char) offset;
            int outputLength = input.length;
            char[] output = new char[outputLength];
            state.index = 0;
            int i1 = decodeMarker + 35;
            decodeCounter = i1 % 128;
            if (i1 % 2 != 0) {
                int i2 = 4 / 4;
            }
            // The output has the same length as input. state.index is both the loop counter and
            // the position written.
            while (state.index < outputLength) {
                int i2 = decodeCounter + 27;
                decodeMarker = i2 % 128;
                int i3 = i2 % 2;
                int first;
                try {
                    Object[] args = {state};
                    Object method = MethodCache.get(-753666793);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = MethodCache.load((uptimeMillis < 0L ? -1
                                : uptimeMillis == 0L ? 0 : 1) + 15,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 2247,
                                (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 59293), 937076039, false, "",
                                new Class[]{Object.class});
                    }
                    // A reflective call wraps the callee's exception. The catch below rethrows the
                    // cause when there is one, so the caller sees the original exception.
                    first = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int second;
                try {
                    Object[] args = {state};
                    Object method = MethodCache.get(-1634654498);
                    if (method == null) {
                        int start = View.getDefaultSize(0, 0) + 15;
                        int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 597;
                        char methodSeed = (char) (android.os.Process.getGidForName("") + 54783);
                        byte low = (byte) -1;
                        byte high = (byte) (low + 1);
                        method = MethodCache.load(start, length, methodSeed, 2052617870, false,
                                decodeName(low, high, (byte) (high + 2)), new Class[]{Object.class});
                    }
                    second = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The key slot cycles through the first four entries by index modulo 4. For
                // example, index 5 uses slot 1 and index 8 uses slot 0.
                int mixed = keyBuffer[state.index % 4] * 32718;
                char tableChar = tableBuffer[first];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableChar;
                    args[1] = mixed;
                    args[0] = state;
                    Object method = MethodCache.get(2027879510);
                    if (method == null) {
                        int start = View.MeasureSpec.getSize(0) + 19;
                        int length = TextUtils.indexOf("", '0', 0, 0) + 802;
                        char methodSeed = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        byte low = (byte) -1;
                        byte high = (byte) (low + 1);
                        method = MethodCache.load(start, length, methodSeed, -1676170234, false,
                                decodeName(low, high, (byte) (high + 1)), new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int mixed2 = keyBuffer[second] * 32718;
                char tableChar2 = tableBuffer[first];
                char nextChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) tableChar2;
                    args[0] = mixed2;
                    Object method = MethodCache.get(-1971348590);
                    if (method == null) {
                        int start = 43 - (android.os.Process.myPid() >> 22);
                        int length = 1259 - View.MeasureSpec.getSize(0);
                        char methodSeed = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 16855);
                        byte low = (byte) -1;
                        byte high = (byte) (low + 1);
                        method = MethodCache.load(start, length, methodSeed, 1857473474, false,
                                decodeName(low, high, (byte) high), new Class[]{int.class, int.class});
                    }
                    nextChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Storing the new character back into tableBuffer and the key copy carries each
                // step into the next, so every output character depends on the ones before it.
                tableBuffer[second] = nextChar;
                keyBuffer[second] = state.current;
                int position = state.index;
                char inputChar = input[state.index];
                // The three terms derived from keyLong, keyInt and keyChar are the same for every
                // character. The cast to char keeps only the low 16 bits of the combined value.
                output[position] = (char) (int) (keyBuffer[second] ^ inputChar ^ (keyLong ^ 0xe14dfb12e767baa0L)
                        ^ (int) (keyInt ^ 0xe14dfb12e767baa0L)
                        ^ (char) (int) (keyChar ^ 0xe14dfb12e767baa0L));
                state.index++;
                int i4 = decodeMarker + 45;
                decodeCounter = i4 % 128;
                int i5 = i4 % 2;
            }
            result[0] = new String(output);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs from the static initializer. decodeString reads these values, so they must be set
     * before any decoding.
     */
    static void initKeys() {
        keyLong = -2211835783358727520L;
        keyInt = -412632416;
        keyChar = '\u266f';
    }

    @Override
    public int describeContents() {
        int i = 2 % 2;
        int i1 = flowMarker + 75;
        flowCounter = i1 % 128;
        return i1 % 2 != 0 ? 1 : 0;
    }

    // Builds a method name from DECODE_TABLE.
    private static String decodeName(int start, short count, int base) {
        int index = start + 4;
        byte[] table = DECODE_TABLE;
        int value = 69 - base;
        int size = 1 - count * 2;
        byte[] out = new byte[size];
        int pos;
        if (table == null) {
            value += -size;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            out[pos] = (byte) value;
            index++;
            // The size is checked after each write, so at least one byte is always written even
            // when size is 1.
            if (next == size) {
                return new String(out, 0);
            }
            value += -table[index];
            pos = next;
        }
    }

    /**
     * The unchecked cast lets any Throwable, checked or not, leave a method that declares none.
     * The call never returns normally, so "throw sneakyThrow(...)" only satisfies the compiler.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
