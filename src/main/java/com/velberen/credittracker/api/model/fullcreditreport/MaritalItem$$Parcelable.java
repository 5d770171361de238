/*
 * Wraps a MaritalItem so Android can carry it in a Parcel, using the Parceler runtime. Writing
 * goes from writeToParcel to write, which records each object's identity in an IdentityCollection
 * and then copies two string fields fetched by reflection. Reading goes from
 * CREATOR.createFromParcel to read, which rebuilds the object and sets the same two fields in the
 * same order. Field names are not held as literals: decodeString builds them at run time from the
 * static table that initDecodeTable fills during class initialization. Most methods also advance
 * the shared static counters opaqueState and opaqueSeed.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import o.ICustomTabsServiceStubProxy;
import o.MediaBrowserCompat;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Implements both the Android Parcelable contract and Parceler's ParcelWrapper, so one object
 * serves as the parcel payload and as the handle that yields the model back.
 */
public class MaritalItem$$Parcelable implements Parcelable, ParcelWrapper {

    /**
     * Passed through a looked-up method in decodeString, and that method's result is subtracted
     * from every indexed table character.
     */
    private static int decodeKey;
    /**
     * Selects the char-index path in decodeString; it is checked only after the byte-index flag.
     */
    private static boolean useCharIndices;
    /**
     * Character table that decodeString maps and then indexes; set by initDecodeTable.
     */
    private static char[] charTable;
    /**
     * When true, decodeString reads its indices from the byte array and adds the offset to each;
     * this flag is checked first.
     */
    private static boolean useByteIndices;
    /**
     * Bytes that decodeName adds up as a running sum to build lookup names.
     */
    private static final byte[] nameBytes = {};
    /**
     * Base from which decodeString derives the arguments it passes to decodeName.
     */
    private static final int nameSeed;
    /**
     * Counters touched only inside decodeString.
     */
    private static int decodeState;
    private static int decodeSeed;
    /**
     * Counters shared by the instance methods and the static read and write methods.
     */
    private static int opaqueState;
    private static int opaqueSeed;
    /**
     * Android finds this field by reflection to rebuild instances; it is assigned in the static
     * block after the decode table exists.
     */
    public static final Parcelable.Creator<MaritalItem$$Parcelable> CREATOR;

    static {
        nameSeed = 5;
        decodeState = 0;
        decodeSeed = 1;
        opaqueState = 0;
        opaqueSeed = 1;
        // Must run before anything calls decodeString, since that method reads the table, key and
        // flags set here.
        initDecodeTable();
        // Both entry points delegate to helpers: one reads a MaritalItem with a fresh
        // IdentityCollection and wraps it, the other allocates an array of the requested size.
        CREATOR = new Parcelable.Creator() {
            // These nested counters shadow the outer opaqueSeed and opaqueState, so every counter
            // update inside the creator touches only these two fields.
            private static int opaqueSeed = 1;
            private static int opaqueState;

            @Override
            public Object createFromParcel(Parcel input) {
                int unused = 2 % 2;
                int seed = opaqueSeed;
                int next = ((seed | 0x7a) << 1) - (seed ^ 0x7a) - 1;
                opaqueState = next % 128;
                int parity = next % 2;
                MaritalItem$$Parcelable parcelable = createFromParcelHelper(input);
                int current = opaqueSeed;
                int step = (current & 0x77) - ~-(-(current | 0x77)) - 1;
                opaqueState = step % 128;
                int stepParity = step % 2;
                return parcelable;
            }

            @Override
            public Object[] newArray(int size) {
                int unused = 2 % 2;
                int state = opaqueState;
                int common = state & 0x67;
                int next = common - ~-(-(state ^ 0x67 | common)) - 1;
                opaqueSeed = next % 128;
                int parity = next % 2;
                MaritalItem$$Parcelable[] parcelables = newArrayHelper(size);
                int current = opaqueState;
                int shared = current & 0x29;
                int merged = current ^ 0x29 | shared;
                int sum = (shared & merged) + (merged | shared);
                opaqueSeed = sum % 128;
                int sumParity = sum % 2;
                return parcelables;
            }

            // Each top-level read gets its own IdentityCollection, matching the fresh one
            // writeToParcel creates, so identity keys restart with each parcel.
            public MaritalItem$$Parcelable createFromParcelHelper(Parcel input) {
                int unused = 2 % 2;
                MaritalItem$$Parcelable parcelable = new MaritalItem$$Parcelable(MaritalItem$$Parcelable.read(input,
                        new IdentityCollection()));
                int seed = opaqueSeed;
                int common = seed & 0xb;
                int doubled = (seed ^ 0xb | common) << 1;
                int negated = -((seed | 0xb) & ~common);
                int sum = (doubled ^ negated) + ((negated & doubled) << 1);
                opaqueState = sum % 128;
                int parity = sum % 2;
                return parcelable;
            }

            public MaritalItem$$Parcelable[] newArrayHelper(int size) {
                int unused = 2 % 2;
                int next = opaqueSeed + 117;
                opaqueState = next % 128;
                int parity = next % 2;
                // This is the array the method returns; the arithmetic after it depends only on
                // size and ends in a comparison.
                MaritalItem$$Parcelable[] parcelables = new MaritalItem$$Parcelable[size];
                int inverted = ~size;
                int allBits = inverted | size;
                int cleared = ~size & allBits;
                int toggled = ~cleared & ~0x780048 | 0x780048 & cleared;
                int masked = cleared & ~0x780048;
                int joined = masked & toggled | toggled ^ masked;
                int split = 0xa0fb0b69 & inverted | size & 0x5f04f496;
                int overlap = 0xa0fb0b69 & size;
                int scaled = ((joined | ~joined) & ~joined | ~(overlap & split | split ^ overlap)) * 520;
                int offset = 0x5e44a649 | scaled;
                int doubled = offset << 1;
                int negated = -(~(scaled & 0x5e44a649) & offset);
                int left = (doubled & negated) + (negated | doubled);
                int complement = ~(0x5f04f496 ^ inverted | 0x5f04f496 & inverted);
                int spread = 0x537c2058 & inverted | size & 0xac83dfa7;
                int shared = 0x537c2058 & size;
                int rest = ~(spread & shared | spread ^ shared);
                int weighted = (complement & rest | complement ^ rest) * -1040;
                int remaining = ~size & allBits;
                int swapped = ~remaining & 0xac83dfa7 | remaining & 0x537c2058;
                int kept = remaining & 0xac83dfa7;
                int reduced = ~(kept & swapped | swapped ^ kept);
                int flipped = 0x5f7cf4de & reduced | ~reduced & 0xa0830b21;
                int retained = reduced & 0xa0830b21;
                int combined = retained & flipped | flipped ^ retained;
                int outside = ~shared & (0x537c2058 | size);
                int excluded = ~(outside & shared | outside ^ shared);
                int lhs = (left & weighted) + (weighted | left)
                        - ~-~-(-((combined & excluded | combined ^ excluded) * 520)) - 2;
                int xored = 0xf3904fc ^ size;
                int anded = size & 0xf3904fc;
                int neither = ~(anded & xored | xored ^ anded);
                int mixed = 0x9b386358 ^ neither;
                int common = neither & 0x9b386358;
                int base = -2 - ~(1638045171 - ~-~((common & mixed | mixed ^ common) * 56));
                int diff = base ^ 0xd48ebf58;
                int carry = (base & 0xd48ebf58 | diff) << 1;
                int negDiff = -diff;
                int total = (carry ^ negDiff) + ((carry & negDiff) << 1);
                int highMask = inverted & 0x9b386358;
                int lowMask = (0x9b386358 | inverted) & ~highMask;
                int none = ~(highMask & lowMask | lowMask ^ highMask);
                int selected = ~none & 0xf3904fc | 0xf0c6fb03 & none;
                int picked = 0xf3904fc & none;
                int product = -(-((picked & selected | selected ^ picked) * 56));
                int union = total | product;
                if (lhs <= (union << 1) - (~(product & total) & union)) {
                    int crash = 20 / 0;
                }
                return parcelables;
            }
        };
        int next = opaqueSeed + 47;
        opaqueState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Wrapped model; set only by the constructor and read by getItem and writeToParcel.
     */
    private MaritalItem item;

    /**
     * Parceler unwraps the model through this method; it yields the same object getItem returns.
     */
    @Override
    public Object getParcel() {
        int unused = 2 % 2;
        int next = opaqueSeed + 57;
        opaqueState = next % 128;
        if (next % 2 != 0) {
            getItem();
            ((Object) null).hashCode();
            throw null;
        }
        return getItem();
    }

    public MaritalItem$$Parcelable(MaritalItem item) {
        this.item = item;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int unused = 2 % 2;
        // A new IdentityCollection per call keeps identity keys local to this parcel; flags is
        // passed through unchanged.
        write(item, parcel, flags, new IdentityCollection());
        int next = opaqueSeed + 23;
        opaqueState = next % 128;
        int parity = next % 2;
    }

    /**
     * The write order must match read: an int identity key, then the two fields named by
     * decodeString, each written as a string.
     */
    public static void write(MaritalItem maritalItem, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int unused = 2 % 2;
        int next = opaqueState + 21;
        opaqueSeed = next % 128;
        if (next % 2 == 0) {
            identityCollection.getKey(maritalItem);
            ((Object) null).hashCode();
            throw null;
        }
        // getKey returns -1 for an object not yet written. Any other value means it was already
        // written, so only its key goes out and the fields are not repeated.
        int identity = identityCollection.getKey(maritalItem);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put assigns the new key, which is written before the fields so read can register the
        // object under it.
        parcel.writeInt(identityCollection.put(maritalItem));
        // Color.alpha(0) is 0, so the offset passed here is 127.
        int offset = 127 - Color.alpha(0);
        byte[] indices = {};
        Object[] out = new Object[1];
        // decodeString leaves the name in out[0]; interning it gives the canonical String instance
        // used for the reflective field lookup.
        decodeString(offset, null, indices, null, out);
        // getField is asked for an Object and the result is cast to String, so the named field
        // must hold a String or null.
        parcel.writeString((String) InjectionUtil.getField(Object.class, MaritalItem.class, maritalItem,
                ((String) out[0]).intern()));
        // makeMeasureSpec(0, 0) yields 0, so this offset is also 127; the second name comes from a
        // separate index array.
        int secondOffset = 127 - View.MeasureSpec.makeMeasureSpec(0, 0);
        byte[] secondIndices = {};
        Object[] secondOut = new Object[1];
        decodeString(secondOffset, null, secondIndices, null, secondOut);
        parcel.writeString((String) InjectionUtil.getField(Object.class, MaritalItem.class, maritalItem,
                ((String) secondOut[0]).intern()));
        int step = opaqueSeed + 67;
        opaqueState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    public MaritalItem getItem() {
        int unused = 2 % 2;
        int next = opaqueState + 93;
        int state = opaqueSeed = next % 128;
        int parity = next % 2;
        MaritalItem current = item;
        int step = state + 69;
        opaqueState = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return current;
    }

    /**
     * Mirrors write: it reads the identity key, then, for a new key, the two strings in the order
     * write emitted them.
     */
    public static MaritalItem read(Parcel parcel, IdentityCollection identityCollection) {
        int unused = 2 % 2;
        int identity = parcel.readInt();
        // An unseen key means the full object follows in the parcel.
        if (!identityCollection.containsKey(identity)) {
            // The slot is reserved and filled with the still-empty object before its fields are
            // read. At the end the object is stored again under the parcel key, so later
            // references to that key resolve to this same instance.
            int reservation = identityCollection.reserve();
            MaritalItem maritalItem = new MaritalItem();
            identityCollection.put(reservation, maritalItem);
            int offset = View.resolveSize(0, 0) + 127;
            byte[] indices = {};
            Object[] out = new Object[1];
            decodeString(offset, null, indices, null, out);
            // setField stores the next string from the parcel into the field whose name was just
            // decoded; the first string read goes to the first name, matching write.
            InjectionUtil.setField(MaritalItem.class, maritalItem, ((String) out[0]).intern(), parcel.readString());
            // Shifting the key repeat timeout right by 16 bits gives 0 for any timeout under
            // 65536, which makes this offset 127.
            int secondOffset = 127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            byte[] secondIndices = {};
            Object[] secondOut = new Object[1];
            decodeString(secondOffset, null, secondIndices, null, secondOut);
            InjectionUtil.setField(MaritalItem.class, maritalItem, ((String) secondOut[0]).intern(), parcel.readString());
            identityCollection.put(identity, maritalItem);
            int next = opaqueState + 49;
            opaqueSeed = next % 128;
            int parity = next % 2;
            return maritalItem;
        }
        // A known key that is not merely reserved means the object was read earlier in this
        // parcel, so the cached instance is returned and no fields are read.
        if (!identityCollection.isReserved(identity)) {
            int next = opaqueSeed + 111;
            opaqueState = next % 128;
            int parity = next % 2;
            MaritalItem maritalItem = (MaritalItem) identityCollection.get(identity);
            int step = opaqueSeed + 25;
            opaqueState = step % 128;
            int stepParity = step % 2;
            return maritalItem;
        }
        // The remaining case is a key that is known but still only reserved; it ends in a
        // ParcelerRuntimeException whose message is decoded the same way as the field names.
        int offset = 127 - (ViewConfiguration.getTouchSlop() >> 8);
        byte[] indices = {};
        Object[] out = new Object[1];
        decodeString(offset, null, indices, null, out);
        String message = ((String) out[0]).intern();
        throw new ParcelerRuntimeException(message);
    }

    // Decodes an obfuscated string from the char table and stores it in out[0].
    private static void decodeString(int offset, int[] intIndices, byte[] byteIndices, char[] charIndices,
            Object[] out) {
        // Any Throwable from a reflective step leaves the labeled block with error set. The cause
        // is then rethrown when present, which unwraps exceptions raised inside an invoked method,
        // and the outer catch passes everything through rethrow so checked exceptions escape
        // undeclared.
        try {
            int unused = 2 % 2;
            // The cursor holds the output length in a and the current position in
            // ICustomTabsCallback; each loop below reads it.
            ICustomTabsServiceStubProxy cursor = new ICustomTabsServiceStubProxy();
            char[] table = charTable;
            Throwable error;
            decode: {
                // When a table is set, each character is replaced by the result of a static method
                // found by numeric key, and the mapped copy is used for indexing; the static table
                // itself is not changed.
                if (table != null) {
                    int next = decodeState + 9;
                    decodeSeed = next % 128;
                    int parity = next % 2;
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int index = 0; index < length; index++) {
                        int step = decodeSeed + 15;
                        decodeState = step % 128;
                        int stepParity = step % 2;
                        char c = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // A null from the one-argument lookup falls back to the longer
                            // overload, and either result is cast to Method and invoked with no
                            // receiver.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-266190856);
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(26 - TextUtils.getOffsetBefore("", 0),
                                        View.resolveSizeAndState(0, 0, 0) + 2200,
                                        (char) (55234 - (ViewConfiguration.getLongPressTimeout() >> 16)), 350973864,
                                        false, "", new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                // The key is likewise passed through a looked-up method, and its result is
                // subtracted from each indexed character.
                int key = decodeKey;
                int keyValue;
                try {
                    Object[] args = {key};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(1596886212);
                    keyValue = (Integer) ((Method) (method == null
                            ? MediaBrowserCompat.CoroutineDebuggingKt(TextUtils.indexOf("", "") + 40,
                            MotionEvent.axisFromString("") + 119,
                            (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 31112), -1142432620, false,
                            "", new Class[]{int.class}) : method)).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                // initDecodeTable sets both flags, so this byte path runs whenever decodeString is
                // called after it.
                if (useByteIndices) {
                    int next = decodeState + 59;
                    decodeSeed = next % 128;
                    int parity = next % 2;
                    cursor.a = byteIndices.length;
                    char[] decoded = new char[cursor.a];
                    cursor.ICustomTabsCallback = 0;
                    while (cursor.ICustomTabsCallback < cursor.a) {
                        // Indices are read from the end: for length 3, slot 0 uses byteIndices[2]
                        // and slot 2 uses byteIndices[0], so the output follows the reversed
                        // sequence. This path adds the offset to each index, while the other two
                        // subtract it.
                        decoded[cursor.ICustomTabsCallback] = (char) (table[byteIndices[cursor.a - 1
                                - cursor.ICustomTabsCallback] + offset] - keyValue);
                        try {
                            // Each pass hands the cursor to a looked-up two-argument method; this
                            // path does not change the position itself.
                            Object[] args = {cursor, cursor};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
                            if (method == null) {
                                int first = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 34;
                                int second = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1983;
                                char third = (char) (TextUtils.indexOf("", "", 0) + 8567);
                                // The method name for this lookup is built by decodeName from
                                // values derived from nameSeed.
                                byte start = (byte) (nameSeed - 5);
                                byte count = (byte) start;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 433909899, false,
                                        decodeName(start, count, (byte) count), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // The same reversed walk over charIndices, subtracting the offset from each index
                // instead of adding it.
                if (useCharIndices) {
                    cursor.a = charIndices.length;
                    char[] decoded = new char[cursor.a];
                    cursor.ICustomTabsCallback = 0;
                    while (cursor.ICustomTabsCallback < cursor.a) {
                        decoded[cursor.ICustomTabsCallback] = (char) (table[charIndices[cursor.a - 1
                                - cursor.ICustomTabsCallback] - offset] - keyValue);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-48914213);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                int first = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 33;
                                int second = (ViewConfiguration.getScrollBarSize() >> 8) + 1983;
                                char third = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 8567);
                                byte start = (byte) (nameSeed - 5);
                                byte count = (byte) start;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 433909899, false,
                                        decodeName(start, count, (byte) count), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // Used when neither flag is set: it reads intIndices in reverse and steps the
                // position directly.
                cursor.a = intIndices.length;
                char[] decoded = new char[cursor.a];
                cursor.ICustomTabsCallback = 0;
                while (cursor.ICustomTabsCallback < cursor.a) {
                    decoded[cursor.ICustomTabsCallback] = (char) (table[intIndices[cursor.a - 1
                            - cursor.ICustomTabsCallback] - offset] - keyValue);
                    cursor.ICustomTabsCallback++;
                    int step = decodeState + 47;
                    decodeSeed = step % 128;
                    int stepParity = step % 2;
                }
                out[0] = new String(decoded);
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Fills the table, the key and both flags; the static initializer calls it before creating
     * CREATOR.
     */
    static void initDecodeTable() {
        charTable = new char[]{};
        decodeKey = 1089839258;
        useCharIndices = true;
        useByteIndices = true;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        int unused = 2 % 2;
        int next = opaqueSeed + 37;
        int state = opaqueState = next % 128;
        int parity = next % 2;
        int step = state + 37;
        opaqueSeed = step % 128;
        int stepParity = step % 2;
        return 0;
    }

    // Builds a member name from the running sum of the name bytes.
    private static String decodeName(short start, short count, byte shift) {
        // The output has count*2+1 bytes. The first is 104 minus four times shift, and each later
        // byte is the previous one plus the next source byte, starting at index start*2+4. For
        // count 1 that gives v, v+source[i], v+source[i]+source[i+1].
        int value = 104 - shift * 4;
        byte[] source = nameBytes;
        int last = count * 2;
        int index = start * 2 + 4;
        byte[] bytes = new byte[last + 1];
        int position;
        // With no source array, the index is also added to the start value, and the index moves
        // forward by one before the loop.
        if (source == null) {
            int nextIndex = index;
            nextIndex++;
            position = 0;
            value = index + value;
            index = nextIndex;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            int nextPosition = position + 1;
            if (position == last) {
                // The two-argument String constructor widens each byte with a zero high byte, so
                // each char holds the byte's unsigned value from 0 to 255.
                return new String(bytes, 0);
            }
            byte delta = source[index];
            index++;
            position = nextPosition;
            value = delta + value;
        }
    }

    /**
     * Throws the given Throwable unchanged. The unchecked cast to T lets checked exceptions leave
     * without a throws clause, and the RuntimeException return type lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
