/*
 * Wraps a CheckUsernameResponse so Android can send it through a Parcel, following Parceler's
 * wrapper pattern. CREATOR rebuilds a wrapper by calling read with a fresh IdentityCollection, and
 * writeToParcel calls write the same way. write emits an integer identity and then, for a first
 * occurrence only, the one string field; read consumes them in that same order. The field name
 * handed to InjectionUtil is built at run time by decode, which offsets each char, passes it
 * through a reflectively loaded method, rotates the buffer and can reverse it. Several static
 * counters are updated on most calls and kept below 128.
 */
package com.velberen.credittracker.api.model.enrollment;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import decoder.DecodeCursor;
import decoder.MethodLoader;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CheckUsernameResponse$$Parcelable implements Parcelable, ParcelWrapper {
    /**
     * Second argument to the per-character transform in decode, so it is read once for every
     * character. It is set once by initCharKey from the static initializer.
     */
    private static int charKey;
    /**
     * Delta bytes for nameFromBytes. Every call in this class passes count 0, so the loop returns
     * before any of these bytes is read.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * Shared bookkeeping counters. Each update reduces the new value modulo 128, so from their
     * starting values they stay in 0..127.
     */
    private static int decodeCounter;
    private static int decodeStep;
    private static int flowCounter;
    private static int flowStep;
    public static final Parcelable.Creator<CheckUsernameResponse$$Parcelable> CREATOR;
    /**
     * The wrapped model. Only the constructor sets it, and getTypedParcel returns it.
     */
    private CheckUsernameResponse checkUsernameResponse;

    static {
        nameSeed = 89;
        decodeCounter = 0;
        decodeStep = 1;
        flowCounter = 0;
        flowStep = 1;
        // initCharKey must run before any decode call, because decode reads charKey for every
        // character. Placing it here puts it ahead of CREATOR and every other use.
        initCharKey();
        // Android uses this creator to rebuild wrappers. Each read starts a new
        // IdentityCollection, so back-references resolve only within one parcel read.
        CREATOR = new Parcelable.Creator() {
            private static int creatorStep = 1;
            private static int creatorCounter;

            @Override
            public Object createFromParcel(Parcel parcel) {
                int unused = 2 % 2;
                int step = creatorStep;
                int tick = (step & 0x68) + (step | 0x68) - 1;
                creatorCounter = tick % 128;
                int parity = tick % 2;
                // Delegates to createWrapper, which performs the actual read.
                CheckUsernameResponse$$Parcelable parcelable = createWrapper(parcel);
                int exitTick = -2 - ~(creatorCounter + 82);
                creatorStep = exitTick % 128;
                if (exitTick % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return parcelable;
            }

            @Override
            public Object[] newArray(int size) {
                int unused = 2 % 2;
                int counter = creatorCounter;
                int masked = counter & 0x75;
                int mixed = counter ^ 0x75 | masked;
                int tick = ((masked | mixed) << 1) - (mixed ^ masked);
                creatorStep = tick % 128;
                int parity = tick % 2;
                // Delegates to newWrapperArray, which allocates the array.
                CheckUsernameResponse$$Parcelable[] parcelables = newWrapperArray(size);
                int exitCounter = creatorCounter;
                int exitTick = ((exitCounter ^ 0x19 | exitCounter & 0x19) << 1)
                        - ~-(~exitCounter & 0x19 | exitCounter & ~0x19) - 1;
                creatorStep = exitTick % 128;
                int exitParity = exitTick % 2;
                return parcelables;
            }

            // Reads the model with read and wraps it. The fresh IdentityCollection means
            // identities from earlier parcels are never reused here.
            public CheckUsernameResponse$$Parcelable createWrapper(Parcel parcel) {
                int unused = 2 % 2;
                CheckUsernameResponse$$Parcelable parcelable = new CheckUsernameResponse$$Parcelable(
                        CheckUsernameResponse$$Parcelable.read(parcel, new IdentityCollection()));
                int counter = creatorCounter;
                int tick = (counter ^ 0x37) + ((counter & 0x37) << 1);
                creatorStep = tick % 128;
                int parity = tick % 2;
                return parcelable;
            }

            public CheckUsernameResponse$$Parcelable[] newWrapperArray(int size) {
                int unused = 2 % 2;
                int step = creatorStep;
                int combined = step | 0x6b;
                int doubled = combined << 1;
                int negated = -(~(step & 0x6b) & combined);
                int tick = (doubled ^ negated) + ((negated & doubled) << 1);
                creatorCounter = tick % 128;
                int parity = tick % 2;
                // Elements start out null, which is what Parcelable.Creator.newArray is expected
                // to return.
                CheckUsernameResponse$$Parcelable[] parcelables = new CheckUsernameResponse$$Parcelable[size];
                if (parity != 0) {
                    int trap = 56 / 0;
                }
                return parcelables;
            }
        };
        int tick = flowStep + 87;
        flowCounter = tick % 128;
        if (tick % 2 != 0) {
            int trap = 45 / 0;
        }
    }

    /**
     * Satisfies ParcelWrapper by returning the wrapped model through getTypedParcel.
     */
    @Override
    public Object getParcel() {
        int unused = 2 % 2;
        int tick = flowStep + 5;
        flowCounter = tick % 128;
        if (tick % 2 != 0) {
            getTypedParcel();
            ((Object) null).hashCode();
            throw null;
        }
        CheckUsernameResponse typedParcel = getTypedParcel();
        int exitTick = flowCounter + 17;
        flowStep = exitTick % 128;
        int exitParity = exitTick % 2;
        return typedParcel;
    }

    /**
     * Stores the model as given. No null check is made here, so a null model reaches write
     * unchanged.
     */
    public CheckUsernameResponse$$Parcelable(CheckUsernameResponse response) {
        checkUsernameResponse = response;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int unused = 2 % 2;
        // Writes with a new IdentityCollection, so repeated references are detected only within
        // this single write.
        write(checkUsernameResponse, parcel, flags, new IdentityCollection());
        int tick = flowStep + 31;
        flowCounter = tick % 128;
        if (tick % 2 != 0) {
            throw null;
        }
    }

    /**
     * Writes the protocol that read expects: an int, then the field string for a first occurrence
     * only. getKey returns -1 for an object it has not seen. For example, writing the same
     * response twice with one collection emits its key and string the first time, and only that
     * key the second time.
     */
    public static void write(CheckUsernameResponse response, Parcel parcel, int flags, IdentityCollection collection) {
        int unused = 2 % 2;
        int tick = flowStep + 11;
        flowCounter = tick % 128;
        int parity = tick % 2;
        int identity = collection.getKey(response);
        if (identity != -1) {
            int branchTick = flowStep + 15;
            flowCounter = branchTick % 128;
            if (branchTick % 2 != 0) {
                parcel.writeInt(identity);
                ((Object) null).hashCode();
                throw null;
            }
            parcel.writeInt(identity);
            return;
        }
        // put registers the response and returns its new key. The key is written before the field
        // so that read can register the object before reading its contents.
        parcel.writeInt(collection.put(response));
        // decode's arguments come from platform calls whose results are fixed here.
        // TextUtils.indexOf on an empty string gives -1, so rotation is 13.
        int rotation = 12 - TextUtils.indexOf("", '0');
        char[] encoded = {};
        int length = ExpandableListView.getPackedPositionChild(0L) + 15;
        float minVolume = AudioTrack.getMinVolume();
        // The sign of the minimum volume is folded into base. AudioTrack.getMinVolume returns 0.0,
        // so base is 148.
        int base = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 148;
        Object[] result;
        Object[] output = result = new Object[1];
        decode(rotation, encoded, length, true, base, result);
        // The decoded field name is interned and passed to InjectionUtil, which reads the
        // response's field by reflection. The value is written as a string, so a null field comes
        // back as null from readString.
        parcel.writeString((String) InjectionUtil.getField(Object.class, CheckUsernameResponse.class, response,
                ((String) output[0]).intern()));
        int exitTick = flowStep + 63;
        flowCounter = exitTick % 128;
        int exitParity = exitTick % 2;
    }

    /**
     * Returns the same object passed to the constructor or built by read.
     */
    public CheckUsernameResponse getTypedParcel() {
        int unused = 2 % 2;
        int tick = flowStep + 7;
        flowCounter = tick % 128;
        if (tick % 2 != 0) {
            throw null;
        }
        return checkUsernameResponse;
    }

    /**
     * Mirrors write by reading the identity int first. A known, unreserved identity returns the
     * object already built and reads nothing more. A reserved identity means that object is still
     * being built further up the call chain, so it cannot be returned and an exception with a
     * decoded message is thrown instead.
     */
    public static CheckUsernameResponse read(Parcel parcel, IdentityCollection collection) {
        int unused = 2 % 2;
        int identity = parcel.readInt();
        if (collection.containsKey(identity)) {
            int tick = flowStep + 89;
            flowCounter = tick % 128;
            if (tick % 2 != 0) {
                collection.isReserved(identity);
                throw null;
            }
            if (!collection.isReserved(identity)) {
                return (CheckUsernameResponse) collection.get(identity);
            }
            int rotation = ExpandableListView.getPackedPositionType(0L) + 11;
            char[] encoded = {};
            int length = 169 - (ViewConfiguration.getEdgeSlop() >> 16);
            // Thread priorities run from -20 to 19, so adding 20 and shifting right by 6 gives 0
            // and base is 135.
            int base = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 135;
            Object[] result;
            Object[] output = result = new Object[1];
            decode(rotation, encoded, length, false, base, result);
            String message = ((String) output[0]).intern();
            throw new ParcelerRuntimeException(message);
        }
        // Reserving a slot and storing the new instance before reading its field lets nested
        // references to this object resolve while it is still being filled in.
        int reservation = collection.reserve();
        CheckUsernameResponse response = new CheckUsernameResponse();
        collection.put(reservation, response);
        // As in write, the decode arguments come from fixed platform results. Color.blue(0) is 0,
        // so rotation is 13.
        int rotation = Color.blue(0) + 13;
        char[] encoded = {};
        int length = View.resolveSizeAndState(0, 0, 0) + 14;
        // getEdgeSlop is a small pixel count, so shifting it right by 16 gives 0 and base is 148.
        int base = 148 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] result;
        Object[] output = result = new Object[1];
        decode(rotation, encoded, length, true, base, result);
        // This string must be the one write emitted right after the key. It is stored by
        // reflection under the decoded field name.
        InjectionUtil.setField(CheckUsernameResponse.class, response, ((String) output[0]).intern(),
                parcel.readString());
        // Also stores the object under the identity read from the parcel, so later back-references
        // carrying that int return it.
        collection.put(identity, response);
        int exitTick = flowCounter + 111;
        flowStep = exitTick % 128;
        if (exitTick % 2 == 0) {
            throw null;
        }
        return response;
    }

    // Decodes an obfuscated string constant into result[0]
    private static void decode(int rotation, char[] encoded, int length, boolean reverse, int base, Object[] result) {
        // Fills length chars in stages. Each encoded char plus base is passed with charKey to a
        // reflectively loaded method, and its char result is kept. The buffer is then rotated left
        // by rotation and, if reverse is set, reversed. The String goes into result[0] because the
        // method itself returns nothing.
        try {
            int unused = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            char[] chars = new char[length];
            cursor.position = 0;
            while (true) {
                Throwable failure;
                decoding: {
                    // Once every position is filled, the rotation and reversal stages run and the
                    // method returns.
                    if (cursor.position >= length) {
                        if (rotation > 0) {
                            int tick = decodeStep + 45;
                            decodeCounter = tick % 128;
                            int parity = tick % 2;
                            cursor.rotation = rotation;
                            // This is a left rotation. For length 5, rotation 2 and chars abcde,
                            // the first two chars move to positions 3 and 4 and the rest to 0..2,
                            // giving cdeab. rotation must not exceed length, or arraycopy throws.
                            char[] copy = new char[length];
                            System.arraycopy(chars, 0, copy, 0, length);
                            System.arraycopy(copy, 0, chars, length - cursor.rotation,
                                    cursor.rotation);
                            System.arraycopy(copy, cursor.rotation, chars, 0,
                                    length - cursor.rotation);
                        }
                        if (reverse) {
                            int tick = decodeCounter + 35;
                            decodeStep = tick % 128;
                            char[] reversed;
                            if (tick % 2 == 0) {
                                reversed = new char[length];
                                cursor.position = 1;
                            } else {
                                reversed = new char[length];
                                cursor.position = 0;
                            }
                            // This loop has no increment of its own. It relies on the invoked
                            // method to move cursor.position forward, as the fill loop below does.
                            while (cursor.position < length) {
                                int stepTick = decodeStep + 25;
                                decodeCounter = stepTick % 128;
                                if (stepTick % 2 != 0) {
                                    reversed[cursor.position] = chars[cursor.position + length];
                                    try {
                                        Object[] args = {cursor, cursor};
                                        // Fetches a reflective Method from MethodLoader's cache by
                                        // id, or loads it with these arguments when the cache
                                        // returns null. The same id is used at every
                                        // cursor-advancing call in this method.
                                        Object method = MethodLoader.getCached(491453738);
                                        if (method == null) {
                                            float complexToFloat = TypedValue.complexToFloat(0);
                                            int lookupLength = (complexToFloat > 0.0F ? 1
                                                    : complexToFloat == 0.0F ? 0 : -1) + 33;
                                            int lookupOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2064;
                                            char lookupKey = (char) (20751
                                                    - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                            byte zero = (byte) 0;
                                            byte same = (byte) zero;
                                            method = MethodLoader.load(lookupLength, lookupOffset, lookupKey,
                                                    -108810886, false, nameFromBytes(zero, same, (byte) same),
                                                    new Class[]{Object.class, Object.class});
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable error) {
                                        failure = error;
                                        break decoding;
                                    }
                                } else {
                                    // Position i takes the char at length - i - 1, so abc becomes
                                    // cba.
                                    reversed[cursor.position] = chars[length - cursor.position - 1];
                                    try {
                                        Object[] args = {cursor, cursor};
                                        Object method = MethodLoader.getCached(491453738);
                                        if (method == null) {
                                            int lookupLength = TextUtils.getTrimmedLength("") + 33;
                                            int lookupOffset = -16775152 - Color.rgb(0, 0, 0);
                                            long uptimeMillis = SystemClock.uptimeMillis();
                                            char lookupKey = (char) ((uptimeMillis < 0L ? -1
                                                    : uptimeMillis == 0L ? 0 : 1) + 20750);
                                            byte zero = (byte) 0;
                                            byte same = (byte) zero;
                                            method = MethodLoader.load(lookupLength, lookupOffset, lookupKey,
                                                    -108810886, false, nameFromBytes(zero, same, (byte) same),
                                                    new Class[]{Object.class, Object.class});
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable error) {
                                        // A failure inside the invoked method arrives wrapped by
                                        // reflection. Its cause is rethrown when present, so the
                                        // caller sees the original exception.
                                        Throwable cause = error.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw error;
                                    }
                                }
                                int exitTick = decodeCounter + 27;
                                decodeStep = exitTick % 128;
                                int exitParity = exitTick % 2;
                            }
                            // The reversed copy replaces chars, so the String below is built from
                            // it.
                            chars = reversed;
                        }
                        result[0] = new String(chars);
                        return;
                    }
                    cursor.current = encoded[cursor.position];
                    // The first stage adds base to the encoded char, and the char cast truncates
                    // the sum to 16 bits.
                    chars[cursor.position] = (char) (base + cursor.current);
                    int position = cursor.position;
                    char value = chars[position];
                    int key = charKey;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) value;
                        // The per-character transform takes the char as an int plus charKey, and
                        // returns a boxed Character that is unboxed into charValue.
                        Object method = MethodLoader.getCached(492690937);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int lookupLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 67;
                            int lookupOffset = 1150 - View.MeasureSpec.getMode(0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            char lookupKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 41095);
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            method = MethodLoader.load(lookupLength, lookupOffset, lookupKey, -107704919, false,
                                    nameFromBytes(zero, same, (byte) (same + 1)), new Class[]{int.class, int.class});
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break decoding;
                    }
                    // The transformed char overwrites the offset one at the same position.
                    chars[position] = charValue;
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = MethodLoader.getCached(491453738);
                        if (method == null) {
                            int lookupLength = TextUtils.getOffsetBefore("", 0) + 33;
                            int lookupOffset = KeyEvent.keyCodeFromString("") + 2064;
                            char lookupKey = (char) (20751 - View.getDefaultSize(0, 0));
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            method = MethodLoader.load(lookupLength, lookupOffset, lookupKey, -108810886, false,
                                    nameFromBytes(zero, same, (byte) same), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // continue restarts the outer loop for the next position. Leaving the
                        // labelled block with break instead sends the captured failure to the
                        // rethrow below.
                        continue;
                    } catch (Throwable error) {
                        failure = error;
                    }
                }
                // Every failure captured inside the labelled block ends up here, and the wrapped
                // cause is thrown in preference to the wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked throwables leave a method that declares none.
            throw sneakyThrow(undeclared);
        }
    }

    static void initCharKey() {
        charKey = 1474948454;
    }

    @Override
    public int describeContents() {
        int unused = 2 % 2;
        int tick = flowStep + 75;
        int counter = tick % 128;
        flowCounter = counter;
        int contents = tick % 2 != 0 ? 1 : 0;
        counter += 75;
        flowStep = counter % 128;
        if (counter % 2 == 0) {
            int trap = 48 / 0;
        }
        return contents;
    }

    /**
     * Builds a string of count * 3 + 1 chars. The first byte is 114 - seed * 2, and each later
     * byte adds the next delta from nameBytes, starting at index start * 4 + 4. With count 0, as
     * in every call here, the loop returns after writing one byte and never reads nameBytes.
     */
    private static String nameFromBytes(byte start, int count, short seed) {
        int last = count * 3;
        byte[] source = nameBytes;
        int value = 114 - seed * 2;
        int position = start * 4 + 4;
        byte[] out = new byte[last + 1];
        int index;
        if (source == null) {
            int next = position;
            next++;
            index = 0;
            value = position + value;
            position = next;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            int following = index + 1;
            if (index == last) {
                // new String(bytes, 0) uses 0 as the high byte, so each byte becomes a char in
                // 0..255.
                return new String(out, 0);
            }
            byte delta = source[position];
            position++;
            index = following;
            value += delta;
        }
    }

    /**
     * The cast to T is erased at run time, so the throwable is rethrown unchanged without a throws
     * clause. The RuntimeException return type exists only so callers can write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
