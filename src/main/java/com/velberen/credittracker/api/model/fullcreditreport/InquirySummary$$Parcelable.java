/*
 * Writes an InquirySummary into an Android Parcel and rebuilds it from one, using Parceler's
 * IdentityCollection so that an instance already seen during a write goes out as a back-reference
 * handle instead of being written again. write and read are a matched pair: each handles an int
 * handle and then two strings, which are read from or set on fields by reflection, with the field
 * names built at run time by decodeString. decodeString builds each string one character at a time
 * through methods it looks up with MediaBrowserCompat.CoroutineDebuggingKt and invokes
 * reflectively, and decryptString supplies lookup text for those calls. Most methods also move the
 * static counters stateCounter and stateSeed modulo 128, while the CREATOR keeps a separate pair
 * of its own.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.IntBox;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one InquirySummary so Android can pass it as a Parcelable, and exposes it to Parceler
 * through ParcelWrapper.getParcel.
 */
public class InquirySummary$$Parcelable implements Parcelable, ParcelWrapper<InquirySummary> {

    /**
     * The wrapped instance, set once by the constructor and written by writeToParcel.
     */
    private InquirySummary inquirySummary;

    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<InquirySummary$$Parcelable> CREATOR = new Parcelable.Creator<InquirySummary$$Parcelable>() {
        // creatorCounter and creatorSeed are shared by all four creator methods, and each call
        // rewrites them modulo 128, so their values depend on the order of earlier calls.
        private static int creatorCounter;
        private static int creatorSeed = 1;

        @Override
        public InquirySummary$$Parcelable createFromParcel(Parcel parcel) {
            int unused = 2 % 2;
            int counter = creatorCounter;
            // mixed is counter XOR 0x23 and carry is the shared bits shifted left, so sum works
            // out to counter + 35; from counter 0, creatorSeed becomes 35.
            int mixed = counter & ~0x23 | ~counter & 0x23;
            int carry = -(-((counter & 0x23) << 1));
            int sum = (mixed & carry) + (carry | mixed);
            creatorSeed = sum % 128;
            int parity = sum % 2;
            // Delegates to readParcelable, which reads the whole object graph with a fresh
            // IdentityCollection.
            InquirySummary$$Parcelable parcelable = readParcelable(parcel);
            int seed = creatorSeed;
            // ((seed | 1) << 1) - (seed ^ 1) equals seed + 1; from seed 35 that gives 70 - 34 =
            // 36, stored in creatorCounter.
            int next = ((seed | 1) << 1) - (seed ^ 1);
            creatorCounter = next % 128;
            if (next % 2 != 0) {
                int fault = 84 / 0;
            }
            return parcelable;
        }

        @Override
        public InquirySummary$$Parcelable[] newArray(int size) {
            int unused = 2 % 2;
            int counter = creatorCounter;
            int mixed = counter ^ 0x31;
            int carry = (counter & 0x31) << 1;
            // The XOR-and-carry form adds the two parts, giving counter + 49; from counter 0,
            // creatorSeed is 49.
            int sum = (mixed ^ carry) + ((carry & mixed) << 1);
            creatorSeed = sum % 128;
            int parity = sum % 2;
            InquirySummary$$Parcelable[] parcelables = createArray(size);
            int seed = creatorSeed;
            int common = seed & 0x3b;
            // (seed & 0x3b) - ~(seed | 0x3b) - 1 reduces to (seed & 0x3b) + (seed | 0x3b), which
            // is seed + 59; from seed 49 the new creatorCounter is 108.
            int next = common - ~(seed ^ 0x3b | common) - 1;
            creatorCounter = next % 128;
            int nextParity = next % 2;
            return parcelables;
        }

        public InquirySummary$$Parcelable readParcelable(Parcel parcel) {
            int unused = 2 % 2;
            // Each top-level unparcel starts its own IdentityCollection, so back-reference handles
            // only resolve within a single parcel.
            InquirySummary$$Parcelable parcelable = new InquirySummary$$Parcelable(InquirySummary$$Parcelable.read(parcel,
                    new IdentityCollection()));
            int counter = creatorCounter;
            int doubled = (counter | 0x1d) << 1;
            int negated = -(counter ^ 0x1d);
            // 2·(counter | 29) - (counter ^ 29) equals counter + 29, so from counter 0 creatorSeed
            // becomes 29.
            int sum = ((doubled | negated) << 1) - (negated ^ doubled);
            creatorSeed = sum % 128;
            int parity = sum % 2;
            return parcelable;
        }

        public InquirySummary$$Parcelable[] createArray(int size) {
            int unused = 2 % 2;
            int counter = creatorCounter;
            // (counter & 0x63) + (counter | 0x63) is counter + 99, reduced modulo 128 into
            // creatorSeed.
            int sum = (counter & 0x63) - ~(counter | 0x63) - 1;
            creatorSeed = sum % 128;
            int parity = sum % 2;
            // Android expects newArray to return an array of the requested size, filled with
            // nulls.
            InquirySummary$$Parcelable[] parcelables = new InquirySummary$$Parcelable[size];
            if (parity == 0) {
                int fault = 29 / 0;
            }
            return parcelables;
        }
    };

    /**
     * Stores the reference as given; later writes serialize whatever state the instance holds at
     * that moment.
     */
    public InquirySummary$$Parcelable(InquirySummary inquirySummary) {
        this.inquirySummary = inquirySummary;
    }

    @Override
    public InquirySummary getParcel() {
        int unused = 2 % 2;
        int next = stateCounter + 17;
        stateSeed = next % 128;
        if (next % 2 == 0) {
            getSummary();
            throw null;
        }
        InquirySummary summary = getSummary();
        int following = stateSeed + 89;
        stateCounter = following % 128;
        if (following % 2 != 0) {
            throw null;
        }
        return summary;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int unused = 2 % 2;
        // A new IdentityCollection is used per writeToParcel call, which matches the fresh one
        // that createFromParcel uses on the reading side.
        write(inquirySummary, parcel, flags, new IdentityCollection());
        int next = stateCounter + 85;
        stateSeed = next % 128;
        int parity = next % 2;
    }

    /**
     * The stream layout here must match read exactly: an int handle, then, only for an instance
     * not seen before, two strings in the same field order.
     */
    public static void write(InquirySummary inquirySummary, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int unused = 2 % 2;
        // getKey gives -1 for an instance not yet written; any other value is the handle from an
        // earlier put in this same write.
        int handle = identityCollection.getKey(inquirySummary);
        if (handle != -1) {
            int next = stateCounter + 41;
            stateSeed = next % 128;
            int parity = next % 2;
            // A repeat instance is written as its handle alone, so read can return the object it
            // already built for that handle.
            parcel.writeInt(handle);
            int following = stateSeed + 41;
            stateCounter = following % 128;
            if (following % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        // put registers the instance and returns its new handle, which is written first so that
        // read can register the rebuilt object under the same number.
        parcel.writeInt(identityCollection.put(inquirySummary));
        char key = (char) (TextUtils.indexOf("", '0') + 1);
        int length = 24 - ExpandableListView.getPackedPositionType(0L);
        int offset = 169 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] fieldName = new Object[1];
        // The arguments are computed from platform calls on constant inputs, and decodeString puts
        // the resulting field name into fieldName[0].
        decodeString(key, length, offset, fieldName);
        // InjectionUtil.getField reads the named private field by reflection and casts it to
        // String; a null field value is written as a null string.
        parcel.writeString((String) InjectionUtil.getField(Object.class, InquirySummary.class, inquirySummary,
                ((String) fieldName[0]).intern()));
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        char secondKey = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
        int secondLength = 31 - View.MeasureSpec.getSize(0);
        int secondOffset = (byte) KeyEvent.getModifierMetaStateMask() + 194;
        Object[] secondFieldName = new Object[1];
        decodeString(secondKey, secondLength, secondOffset, secondFieldName);
        // The second field name comes from different decodeString arguments, and its string is
        // written right after the first, which is the order read expects.
        parcel.writeString((String) InjectionUtil.getField(Object.class, InquirySummary.class, inquirySummary,
                ((String) secondFieldName[0]).intern()));
    }

    /**
     * Returns the wrapped instance while moving stateSeed to (stateCounter + 49) and then
     * (stateCounter + 109) modulo 128.
     */
    public InquirySummary getSummary() {
        int unused = 2 % 2;
        int counter = stateCounter;
        int next = counter + 49;
        stateSeed = next % 128;
        int parity = next % 2;
        InquirySummary summary = inquirySummary;
        int following = counter + 109;
        stateSeed = following % 128;
        if (following % 2 == 0) {
            throw null;
        }
        return summary;
    }

    /**
     * Rebuilds one InquirySummary from the parcel position produced by write, registering it in
     * identityCollection so that later handles can refer back to it.
     */
    public static InquirySummary read(Parcel parcel, IdentityCollection identityCollection) {
        int unused = 2 % 2;
        int next = stateCounter + 53;
        stateSeed = next % 128;
        int parity = next % 2;
        // The first int is always the handle; whether any strings follow depends on whether that
        // handle is already known.
        int handle = parcel.readInt();
        if (identityCollection.containsKey(handle)) {
            int step = stateCounter + 73;
            stateSeed = step % 128;
            int stepParity = step % 2;
            // A known handle that is not reserved refers to a finished object and is returned
            // without reading more data from the parcel.
            if (!identityCollection.isReserved(handle)) {
                InquirySummary summary = (InquirySummary) identityCollection.get(handle);
                int following = stateSeed + 59;
                stateCounter = following % 128;
                if (following % 2 != 0) {
                    throw null;
                }
                return summary;
            }
            // A handle that is still reserved names an object whose read has not finished, so a
            // ParcelerRuntimeException is thrown with a message built by decodeString.
            char key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
            int length = (ViewConfiguration.getEdgeSlop() >> 16) + 169;
            int offset = View.resolveSizeAndState(0, 0, 0);
            Object[] message = new Object[1];
            decodeString(key, length, offset, message);
            String text = ((String) message[0]).intern();
            throw new ParcelerRuntimeException(text);
        }
        // Reserving a slot and putting the new empty instance there registers it before any of its
        // fields are read.
        int reservation = identityCollection.reserve();
        InquirySummary summary = new InquirySummary();
        identityCollection.put(reservation, summary);
        char key = (char) (-1 - TextUtils.lastIndexOf("", '0'));
        int length = 24 - TextUtils.getTrimmedLength("");
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int offset = 170 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] fieldName = new Object[1];
        decodeString(key, length, offset, fieldName);
        // The first readString is assigned to the field named by this decodeString call, mirroring
        // the first writeString in write.
        InjectionUtil.setField(InquirySummary.class, summary, ((String) fieldName[0]).intern(), parcel.readString());
        char secondKey = (char) View.resolveSize(0, 0);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int secondLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 30;
        float complexToFloat = TypedValue.complexToFloat(0);
        int secondOffset = 193 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        Object[] secondFieldName = new Object[1];
        decodeString(secondKey, secondLength, secondOffset, secondFieldName);
        // The second string goes to the second decoded field name, so the two readString calls
        // must stay in the same order as the writeString calls.
        InjectionUtil.setField(InquirySummary.class, summary, ((String) secondFieldName[0]).intern(), parcel.readString());
        // The object is also mapped under the handle read from the parcel, so a later occurrence
        // of that handle returns this same instance.
        identityCollection.put(handle, summary);
        return summary;
    }

    /**
     * charTable and cipherKey are assigned only in initCharTable, which the static initializer
     * runs before any decodeString call.
     */
    private static char[] charTable;
    private static final byte[] encodedBytes = {  };
    private static final int byteMask = 248;
    private static long cipherKey;
    /**
     * decodeState and decodeStep belong to decodeString; decodeStep is only read in this code, so
     * it stays at 1.
     */
    private static int decodeState = 0;
    private static int decodeStep = 1;
    /**
     * stateCounter and stateSeed are shared by the instance and static methods above and are
     * updated modulo 128.
     */
    private static int stateCounter = 0;
    private static int stateSeed = 1;

    static {
        // Runs before any other static use, so decodeString always sees charTable and cipherKey
        // already assigned.
        initCharTable();
        int next = stateCounter + 21;
        stateSeed = next % 128;
        int parity = next % 2;
    }

    @Override
    public int describeContents() {
        int unused = 2 % 2;
        int counter = stateCounter;
        int next = counter + 21;
        stateSeed = next % 128;
        int parity = next % 2;
        int following = counter + 47;
        stateSeed = following % 128;
        int followingParity = following % 2;
        return 0;
    }

    // Builds a string from encodedBytes, starting at a seed derived from the arguments
    private static String decryptString(short cycleCount, short keySeed, int offset) {
        // seed, rotation and length are linear in the arguments; for example, cycleCount 2,
        // keySeed 1 and offset 1 give length 9, a first byte of 65, and reads starting at
        // encodedBytes[1].
        int seed = 117 - keySeed * 52;
        byte[] cipher = encodedBytes;
        int rotation = 3 - offset * 3;
        int length = cycleCount * 4 + 1;
        byte[] input = new byte[length];
        int count = 0;

        if (cipher == null) {
            seed = seed + rotation;
            while (true) {
                rotation++;
                // Each output byte is the running total truncated to a byte, so the values wrap
                // around modulo 256.
                input[count++] = (byte) seed;
                if (count == length)
                    return new String(input, 0);
                // Each following byte is the previous total plus the next table entry, so one
                // wrong entry shifts every byte after it.
                seed = seed + cipher[rotation];
            }
        }

        while (true) {
            rotation++;
            input[count++] = (byte) seed;
            if (count == length)
                return new String(input, 0);
            seed = seed + cipher[rotation];
        }
    }

    /**
     * Sets the character table and the 64-bit key that decodeString passes to its per-character
     * step.
     */
    static void initCharTable() {
        charTable = new char[]{  };
        cipherKey = 9006653198916458918L;
    }

    // Decodes length characters of charTable, starting at offset, through reflectively resolved helpers into result[0]
    private static void decodeString(char key, int length, int offset, Object[] result) {
        try {
            int unused = 2 % 2;
            IntBox position = new IntBox();
            // position is an IntBox passed to the reflected calls; this loop makes no other change
            // to position.value, so those calls are what move it forward.
            long[] decoded = new long[length];
            position.value = 0;
            while (true) {
                Throwable failure;
                failed: {
                    if (position.value >= length) {
                        char[] chars = new char[length];
                        position.value = 0;
                        while (true) {
                            if (position.value >= length) {
                                // Both returns store the same text; the finished string goes back
                                // through result because the method has no return value.
                                String text = new String(chars);
                                int step = decodeStep + 41;
                                decodeState = step % 128;
                                if (step % 2 != 0) {
                                    int fault = 59 / 0;
                                    result[0] = text;
                                    return;
                                }
                                result[0] = text;
                                return;
                            }
                            // The cast to char keeps only the low 16 bits of each decoded long.
                            chars[position.value] = (char) (int) decoded[position.value];
                            try {
                                Object[] args = {position, position};
                                // Each reflected method is first requested by a numeric id, and
                                // when that gives null the code requests it again with a fuller
                                // argument list and parameter types before invoking it.
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                                if (method == null) {
                                    int first = (ViewConfiguration.getLongPressTimeout() >> 16) + 17;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int second = 2184 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                    char third = (char) (android.os.Process.getGidForName("") + 32850);
                                    byte base = encodedBytes[3];
                                    byte seed = (byte) base;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1853807807, false,
                                            decryptString((byte) (base - 1), seed, (byte) (seed - 1)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break;
                            }
                        }
                    } else {
                        // With decodeStep at 1, step is 102 and so even, which means the forward
                        // branch reading charTable[offset + index] is the one that runs.
                        int step = decodeStep + 101;
                        decodeState = step % 128;
                        if (step % 2 != 0) {
                            int index = position.value;
                            // This branch reads charTable backwards from offset, where the other
                            // branch reads it forwards.
                            char encodedChar = charTable[offset - index];
                            long encodedLong;
                            try {
                                Object[] args = {(int) encodedChar};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int first = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 30;
                                    int second = 771 - TextUtils.indexOf("", "", 0, 0);
                                    char third = (char) (38418 - TextUtils.getOffsetBefore("", 0));
                                    byte base = (byte) (encodedBytes[3] - 1);
                                    byte seed = (byte) base;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -1012313643, false,
                                            decryptString(base, seed, (byte) seed), new Class[]{int.class});
                                }
                                // The first reflected call turns the table character into a long,
                                // which the next call combines with the index, cipherKey and key.
                                encodedLong = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // Reflective invoke wraps errors thrown by the target, so the
                                // cause is rethrown when present, which keeps the original
                                // exception type.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            long indexValue = index;
                            long currentKey = cipherKey;
                            long decodedLong;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = currentKey;
                                args[1] = indexValue;
                                args[0] = encodedLong;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                                if (method == null) {
                                    method = MediaBrowserCompat.CoroutineDebuggingKt((android.os.Process.myPid() >> 22) + 32,
                                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 192,
                                            (char) (65160 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                            1658801404, false, "",
                                            new Class[]{long.class, long.class, long.class, int.class});
                                }
                                decodedLong = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            // decoded is indexed by the index taken before the advance call, so
                            // each slot is written exactly once for its position.
                            decoded[index] = decodedLong;
                            try {
                                Object[] args = {position, position};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                                if (method == null) {
                                    int first = KeyEvent.keyCodeFromString("") + 17;
                                    int second = 2183 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                    char third = (char) (TextUtils.lastIndexOf("", '0', 0) + 32850);
                                    byte base = encodedBytes[3];
                                    byte seed = (byte) base;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1853807807, false,
                                            decryptString((byte) (base - 1), seed, (byte) (seed - 1)),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        }
                        int index = position.value;
                        // Characters come from consecutive table slots starting at offset, so the
                        // range offset to offset + length - 1 has to lie within charTable.
                        char encodedChar = charTable[offset + index];
                        long encodedLong;
                        try {
                            Object[] args = {(int) encodedChar};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int first = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 29;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int second = 772 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                char third = (char) (38418 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                byte base = (byte) (encodedBytes[3] - 1);
                                byte seed = (byte) base;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -1012313643, false,
                                        decryptString(base, seed, (byte) seed), new Class[]{int.class});
                            }
                            // The single int argument is the table character widened to int, and
                            // the result is unboxed from Long.
                            encodedLong = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // Breaking out of the labelled block sends failures to the shared
                            // handler below, which prefers the cause when one is present.
                            break failed;
                        }
                        long indexValue = index;
                        long currentKey = cipherKey;
                        long decodedLong;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = currentKey;
                            args[1] = indexValue;
                            args[0] = encodedLong;
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                            if (method == null) {
                                int first = 32 - KeyEvent.keyCodeFromString("");
                                float pointLength = PointF.length(0.0F, 0.0F);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first,
                                        (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 192,
                                        (char) (65160 - (ViewConfiguration.getJumpTapTimeout() >> 16)), 1658801404,
                                        false, "", new Class[]{long.class, long.class, long.class, int.class});
                            }
                            // Arguments are passed as the encoded long, the index as a long,
                            // cipherKey and key as an int, matching the Class array given at
                            // lookup.
                            decodedLong = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        decoded[index] = decodedLong;
                        try {
                            Object[] args = {position, position};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                            if (method == null) {
                                int first = 17 - KeyEvent.keyCodeFromString("");
                                int second = 2183 - (ViewConfiguration.getEdgeSlop() >> 16);
                                char third = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 32850);
                                byte base = encodedBytes[3];
                                byte seed = (byte) base;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1853807807, false,
                                        decryptString((byte) (base - 1), seed, (byte) (seed - 1)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // continue goes back to the length check, so the loop keeps going
                            // until position.value reaches length.
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                        }
                    }
                }
                // A failure from any reflected step ends the decode; the wrapped cause is thrown
                // when present, and otherwise the failure itself.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable thrown) {
            // The outer catch passes everything through rethrow, so checked exceptions escape this
            // method without a throws clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
