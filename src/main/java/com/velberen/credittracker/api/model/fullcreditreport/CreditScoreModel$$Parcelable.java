/*
 * Wraps a CreditScoreModel so that Android can pass it through a Parcel, in the form Parceler's
 * ParcelWrapper expects. CREATOR rebuilds a wrapper by calling read with a fresh
 * IdentityCollection, and writeToParcel calls write in the same way, so each top-level parcel
 * operation gets its own identity table. write and read move the model's two string fields through
 * InjectionUtil by field name. Each name is produced at run time by decodeString, which gets its
 * helper methods from MethodLoader under names built by decodeName. The static counters are
 * stepped by most methods and hold no model data.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import runtime.CipherState;
import runtime.MethodLoader;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CreditScoreModel$$Parcelable implements Parcelable, ParcelWrapper {

    // Key words for decodeString; each is passed through a loaded method before use.
    private static int[] keyData;
    // Deltas that decodeName adds up into a method name.
    private static final byte[] nameBytes = {};
    private static final int nameSeed = 75;
    /**
     * decodeCounter and decodeState are stepped only inside decodeString, while wrapperCounter and
     * wrapperState are stepped by the other members. Each new value is taken modulo 128, so
     * starting from non-negative values they stay in 0..127.
     */
    private static int decodeCounter = 0;
    private static int decodeState = 1;
    private static int wrapperCounter = 0;
    private static int wrapperState = 1;

    /**
     * Android calls this Creator to rebuild wrappers. Both public methods delegate to their _2
     * variants, and creatorCounter and creatorState are stepped around each call without ever
     * affecting the value returned.
     */
    public static final Creator<CreditScoreModel$$Parcelable> CREATOR = new Creator() {
        private static int creatorCounter = 1;
        private static int creatorState;

        @Override
        public Object createFromParcel(Parcel parcel) {
            int zero = 2 % 2;
            int current = creatorState;
            int next = (current & 0x5d) + (current | 0x5d);
            creatorCounter = next % 128;
            int parity = next % 2;
            CreditScoreModel$$Parcelable parcelable = createFromParcel_2(parcel);
            int latest = creatorState;
            int following = ((latest ^ 0x23 | latest & 0x23) << 1) - ~-(~latest & 0x23 | latest & ~0x23) - 1;
            creatorCounter = following % 128;
            int followingParity = following % 2;
            return parcelable;
        }

        @Override
        public Object[] newArray(int size) {
            int zero = 2 % 2;
            int current = creatorState;
            int xor = current ^ 0x43;
            int carry = (current & 0x43) << 1;
            int next = (xor & carry) + (carry | xor);
            creatorCounter = next % 128;
            int parity = next % 2;
            CreditScoreModel$$Parcelable[] parcelables = newArray_2(size);
            int latest = creatorState;
            int common = latest & 0x79;
            int following = common + (latest ^ 0x79 | common);
            creatorCounter = following % 128;
            int followingParity = following % 2;
            return parcelables;
        }

        // Reads the model with a new IdentityCollection, so back-references resolve only within
        // this one read. The resulting model is then wrapped in a new instance.
        public CreditScoreModel$$Parcelable createFromParcel_2(Parcel parcel) {
            int zero = 2 % 2;
            CreditScoreModel$$Parcelable parcelable = new CreditScoreModel$$Parcelable(CreditScoreModel$$Parcelable.read(parcel,
                    new IdentityCollection()));
            int current = creatorCounter;
            int xor = current ^ 0x43;
            int next = ((current & 0x43 | xor) << 1) - xor;
            creatorState = next % 128;
            int parity = next % 2;
            return parcelable;
        }

        public CreditScoreModel$$Parcelable[] newArray_2(int size) {
            int zero = 2 % 2;
            int current = creatorCounter;
            int next = ((current ^ 0x17 | current & 0x17) << 1) - (current & ~0x17 | ~current & 0x17);
            creatorState = next % 128;
            int parity = next % 2;
            // size comes straight from the caller and every element starts as null.
            CreditScoreModel$$Parcelable[] creditScoreModel$$ParcelableArr = new CreditScoreModel$$Parcelable[size];
            int following = ((current | 0x5d) << 1) - (~current & 0x5d | current & ~0x5d);
            creatorState = following % 128;
            int followingParity = following % 2;
            return creditScoreModel$$ParcelableArr;
        }
    };
    /**
     * Assigned only by the constructor, then returned by getParcel_2 and written by writeToParcel.
     */
    private CreditScoreModel creditScoreModel;

    @Override
    public Object getParcel() {
        int zero = 2 % 2;
        int next = wrapperCounter + 119;
        wrapperState = next % 128;
        if (next % 2 == 0) {
            getParcel_2();
            throw null;
        }
        return getParcel_2();
    }

    /**
     * Stores the reference as given, and this constructor makes no copy of the model.
     */
    public CreditScoreModel$$Parcelable(CreditScoreModel creditScoreModel) {
        this.creditScoreModel = creditScoreModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int zero = 2 % 2;
        // flags is passed on, but write never reads it. A new IdentityCollection per call means
        // that keys written here only have meaning within this parcel.
        write(this.creditScoreModel, parcel, flags, new IdentityCollection());
        int next = wrapperCounter + 15;
        wrapperState = next % 128;
        int parity = next % 2;
    }

    /**
     * Writes either a back-reference or a full record. The layout is one int key, then, for a
     * model not yet seen, two strings in the order firstName then secondName. read must consume
     * them in that same order.
     */
    public static void write(CreditScoreModel creditScoreModel, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int zero = 2 % 2;
        // getKey gives -1 for a model not yet in this collection. Any other value means it was
        // already written, so only its key goes out and its fields are not repeated.
        int identity = identityCollection.getKey(creditScoreModel);
        if (identity != -1) {
            int next = wrapperState + 77;
            wrapperCounter = next % 128;
            int parity = next % 2;
            parcel.writeInt(identity);
            return;
        }
        // put registers the model before its fields are written, and the key it returns is what
        // read will look up.
        parcel.writeInt(identityCollection.put(creditScoreModel));
        // firstLength is how many decoded chars decodeString keeps for the first field name.
        int firstLength = TextUtils.indexOf("", "", 0, 0) + 6;
        int[] firstData = {};
        Object[] firstName = new Object[1];
        decodeString(firstLength, firstData, firstName);
        // getField reads the field by name through reflection rather than through the getter. The
        // decoded name must therefore match a field declared in CreditScoreModel, and intern()
        // only canonicalises the string.
        parcel.writeString((String) InjectionUtil.getField(Object.class, CreditScoreModel.class, creditScoreModel,
                ((String) firstName[0]).intern()));
        // normalizeMetaState(0) is 0, so the second name is 11 chars long.
        int secondLength = 11 - KeyEvent.normalizeMetaState(0);
        int[] secondData = {};
        Object[] secondName = new Object[1];
        decodeString(secondLength, secondData, secondName);
        parcel.writeString((String) InjectionUtil.getField(Object.class, CreditScoreModel.class, creditScoreModel,
                ((String) secondName[0]).intern()));
        int next = wrapperCounter + 119;
        wrapperState = next % 128;
        if (next % 2 == 0) {
            int trap = 71 / 0;
        }
    }

    public CreditScoreModel getParcel_2() {
        int zero = 2 % 2;
        int next = wrapperCounter + 113;
        wrapperState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return this.creditScoreModel;
    }

    /**
     * Mirrors write by reading the key first. For a key not yet seen, it builds a fresh model and
     * fills its two fields in the same order write used.
     */
    public static CreditScoreModel read(Parcel parcel, IdentityCollection identityCollection) {
        int zero = 2 % 2;
        int next = wrapperState + 3;
        wrapperCounter = next % 128;
        int parity = next % 2;
        int readInt = parcel.readInt();
        if (!identityCollection.containsKey(readInt)) {
            // The new model is put at a reserved slot before its fields are read. Afterwards it is
            // also put under the key read from the parcel, so a later record carrying that key
            // resolves to the same object.
            int reservation = identityCollection.reserve();
            CreditScoreModel creditScoreModel = new CreditScoreModel();
            identityCollection.put(reservation, creditScoreModel);
            // resolveSizeAndState(0, 0, 0) is 0, giving a length of 6, which matches the first
            // name in write.
            int firstLength = View.resolveSizeAndState(0, 0, 0) + 6;
            int[] firstData = {};
            Object[] firstName = new Object[1];
            decodeString(firstLength, firstData, firstName);
            InjectionUtil.setField(CreditScoreModel.class, creditScoreModel, ((String) firstName[0]).intern(), parcel.readString());
            // resolveOpacity(0, 0) returns 0 when both arguments are equal, so this length is 11,
            // as in write.
            int secondLength = 11 - Drawable.resolveOpacity(0, 0);
            int[] secondData = {};
            Object[] secondName = new Object[1];
            decodeString(secondLength, secondData, secondName);
            InjectionUtil.setField(CreditScoreModel.class, creditScoreModel, ((String) secondName[0]).intern(), parcel.readString());
            identityCollection.put(readInt, creditScoreModel);
            int following = wrapperState + 37;
            wrapperCounter = following % 128;
            int followingParity = following % 2;
            return creditScoreModel;
        }
        int following = wrapperState + 101;
        wrapperCounter = following % 128;
        if (following % 2 != 0) {
            boolean reserved = identityCollection.isReserved(readInt);
            int trap = 58 / 0;
            if (!reserved) {
                return (CreditScoreModel) identityCollection.get(readInt);
            }
        } else if (!identityCollection.isReserved(readInt)) {
            return (CreditScoreModel) identityCollection.get(readInt);
        }
        // getMode(0) is 0, so 169 chars are decoded and become the exception message.
        int messageLength = 169 - View.MeasureSpec.getMode(0);
        int[] messageData = {};
        Object[] message = new Object[1];
        decodeString(messageLength, messageData, message);
        String text = ((String) message[0]).intern();
        throw new ParcelerRuntimeException(text);
    }

    // Decrypts the given blocks with the transformed key words and stores the first length chars in out[0].
    private static void decodeString(int length, int[] data, Object[] out) {
        // Every failure, including a checked exception from a reflective call, leaves through
        // sneakyThrow, so this method needs no throws clause.
        try {
            int zero = 2 % 2;
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each int in data carries two chars, high half first, so chars holds data.length * 2
            // of them. out[0] receives only the first length.
            char[] chars = new char[data.length * 2];
            int[] key = CreditScoreModel$$Parcelable.keyData;
            Throwable error;
            decode: {
                // In the first pass, each key word is replaced by the int the loaded method
                // returns for it. Only the length of the resulting key is used later, as
                // keyLength.
                if (key != null) {
                    int keyLength = key.length;
                    int[] transformed = new int[keyLength];
                    for (int index = 0; index < keyLength; index++) {
                        int entry = key[index];
                        int value;
                        try {
                            Object[] args = {entry};
                            Object method = MethodLoader.lookup(-1091570964);
                            // When lookup gives null, the method is fetched from MethodLoader.load
                            // using the computed class index, offset and tag, the fixed id and a
                            // name from decodeName. It is then invoked as a static method with a
                            // null receiver.
                            if (method == null) {
                                int classIndex = 15 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                int offset = View.combineMeasuredStates(0, 0) + 597;
                                char tag = (char) (54782 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                byte start = (byte) 0;
                                byte count = (byte) start;
                                method = MethodLoader.load(classIndex, offset, tag, 1512481468, false,
                                        decodeName(start, count, (byte) (count | 6)), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        transformed[index] = value;
                    }
                    key = transformed;
                }
                int keyLength = key.length;
                int[] roundKeys = new int[keyLength];
                // The second pass runs the same transformation over keyData again. These words,
                // not those from the first pass, become roundKeys, with keyLength from the first
                // pass setting how many are copied.
                int[] source = CreditScoreModel$$Parcelable.keyData;
                if (source != null) {
                    int next = decodeCounter + 55;
                    decodeState = next % 128;
                    int parity = next % 2;
                    int sourceLength = source.length;
                    int[] transformed = new int[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        int entry = source[index];
                        int value;
                        try {
                            Object[] args = {entry};
                            Object method = MethodLoader.lookup(-1091570964);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int classIndex = 16 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                int offset = TextUtils.getOffsetAfter("", 0) + 597;
                                char tag = (char) (54782 - Gravity.getAbsoluteGravity(0, 0));
                                byte start = (byte) 0;
                                byte count = (byte) start;
                                method = MethodLoader.load(classIndex, offset, tag, 1512481468, false,
                                        decodeName(start, count, (byte) (count | 6)), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Method.invoke wraps an exception thrown by its target in
                            // InvocationTargetException, so the cause is thrown in preference to
                            // the wrapper.
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        transformed[index] = value;
                    }
                    int following = decodeState + 91;
                    decodeCounter = following % 128;
                    int followingParity = following % 2;
                    source = transformed;
                }
                System.arraycopy(source, 0, roundKeys, 0, keyLength);
                // state.index counts ints of data, two per block. Nothing in this method advances
                // it; the only other use of state after a block is the loaded method invoked with
                // it before continue.
                state.index = 0;
                blocks: while (true) {
                    if (state.index < data.length) {
                        // data[i] splits into block[0] and block[1], and data[i+1] into block[2]
                        // and block[3]. For example, 0x00410042 gives the chars 0x41 and 0x42.
                        // blockL and keyC then rejoin these into two 32-bit halves.
                        block[0] = (char) (data[state.index] >> 16);
                        block[1] = (char) data[state.index];
                        block[2] = (char) (data[state.index + 1] >> 16);
                        block[3] = (char) data[state.index + 1];
                        state.blockL = (block[0] << 16) + block[1];
                        state.keyC = (block[2] << 16) + block[3];
                        CipherState.expandKey(roundKeys);
                        int round = 0;
                        // Runs sixteen rounds. Each round XORs the left half with roundKeys[round]
                        // and passes it through CipherState.mix; the loaded method turns that
                        // value and state into the new right half, and the old right half becomes
                        // the left. roundKeys must hold at least 18 words, 16 used here and two
                        // after.
                        while (round < 16) {
                            state.blockL ^= roundKeys[round];
                            int mixed = CipherState.mix(state.blockL);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = MethodLoader.lookup(-359089511);
                                if (method == null) {
                                    int classIndex = (ViewConfiguration.getWindowTouchSlop() >> 8) + 29;
                                    int offset = 1754 - View.MeasureSpec.getMode(0);
                                    float distance = PointF.length(0.0F, 0.0F);
                                    char tag = (char) (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
                                    byte start = (byte) 0;
                                    byte count = (byte) start;
                                    method = MethodLoader.load(classIndex, offset, tag, 240249545, false,
                                            decodeName(start, count, (byte) (count + 1)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break blocks;
                            }
                            state.blockL = state.keyC;
                            state.keyC = value;
                            round++;
                            int next = decodeCounter + 73;
                            decodeState = next % 128;
                            int parity = next % 2;
                        }
                        // Undoes the last round's exchange, then XORs with roundKeys[16] and
                        // roundKeys[17] to give the output halves. Their four 16-bit pieces land
                        // in chars at index*2 through index*2+3.
                        int swap = state.blockL;
                        state.blockL = state.keyC;
                        state.keyC = swap;
                        state.keyC ^= roundKeys[16];
                        state.blockL ^= roundKeys[17];
                        int left = state.blockL;
                        int right = state.keyC;
                        block[0] = (char) (state.blockL >>> 16);
                        block[1] = (char) state.blockL;
                        block[2] = (char) (state.keyC >>> 16);
                        block[3] = (char) state.keyC;
                        CipherState.expandKey(roundKeys);
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        try {
                            Object[] args = {state, state};
                            Object method = MethodLoader.lookup(-2047896294);
                            if (method == null) {
                                int classIndex = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 24;
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                int offset = 913 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                                char tag = (char) (51742 - Color.argb(0, 0, 0, 0));
                                byte start = (byte) 0;
                                byte count = (byte) start;
                                method = MethodLoader.load(classIndex, offset, tag, 1629930826, false,
                                        decodeName(start, count, (byte) count), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // Starts the next block only if the call returned normally. A thrown
                            // error leaves the loop by the break below and reaches the shared
                            // exit.
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    // Reached once state.index is no longer below data.length. length must not
                    // exceed chars.length, or the String constructor throws.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // This shared exit serves failures from the first pass and from each round or block
            // call. The cause is preferred because Method.invoke wraps target exceptions.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets keyData. It runs from the static initializer, so keyData is set before any decodeString
     * call can read it.
     */
    static void initKey() {
        keyData = new int[]{};
    }

    static {
        initKey();
        int next = wrapperState + 117;
        wrapperCounter = next % 128;
        int parity = next % 2;
    }

    @Override
    public int describeContents() {
        int zero = 2 % 2;
        int next = wrapperState + 101;
        int counter = wrapperCounter = next % 128;
        int parity = next % 2;
        int following = counter + 21;
        wrapperState = following % 128;
        if (following % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 0;
    }

    // Builds a method name by summing the deltas in nameBytes from a seed value.
    private static String decodeName(byte start, short count, int seed) {
        byte[] source = nameBytes;
        // The first byte is 116 - seed, and each later byte adds the next delta from nameBytes,
        // starting at position 4 - start*2; the result holds count*3 + 1 bytes. Every caller
        // passes count 0, so last is 0 and the loop stores one byte and returns before reading
        // nameBytes.
        int value = 116 - seed;
        int last = count * 3;
        int position = 4 - start * 2;
        byte[] result = new byte[last + 1];
        int index;
        if (source == null) {
            int next = position;
            next++;
            index = 0;
            value = position + last;
            position = next;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int) constructor puts 0 in each char's high byte, so each
                // char equals the unsigned byte value.
                return new String(result, 0);
            }
            index++;
            byte delta = source[position];
            position++;
            value = delta + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
