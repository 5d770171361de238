/*
 * Carries an OfferContent through an Android Parcel using Parceler's identity scheme.
 * writeToParcel hands the wrapped object to write, which emits an identity integer and, for a
 * first-seen object, two strings read by reflection from fields whose names decodeName builds at
 * runtime. CREATOR reverses this through read, which registers the new object before filling it so
 * that repeated identities resolve to it. decodeName reads tables filled by initKeys in the static
 * initializer, so that setup must finish before CREATOR is used. The static counters change on
 * most calls but are never written to the parcel.
 */
package com.velberen.credittracker.api.model.offers;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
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

public class OfferContent$$Parcelable implements Parcelable, ParcelWrapper {

    /**
     * Mixed into every decoded character by the second reflective call in decodeName; only
     * initKeys assigns it.
     */
    private static long seed;
    /**
     * Source characters for decodeName: each call reads keyRange entries starting at index
     * keySeed.
     */
    private static char[] encodedChars;
    /**
     * Read by buildKey as successive increments to a running byte value.
     */
    private static final byte[] keyBytes = {};
    private static final int keyLength;

    /**
     * Rolling counters kept in 0..127 by the % 128 steps; they only feed the parity checks in the
     * methods below.
     */
    private static int stateA;
    private static int stateB;
    private static int accessIndex;
    private static int nextIndex;

    /**
     * Android finds this field by name to rebuild wrappers from a Parcel, as the Parcelable
     * contract requires.
     */
    public static final Parcelable.Creator<OfferContent$$Parcelable> CREATOR;

    /**
     * Assigned once by the constructor; writeToParcel serializes it and getOfferContent returns
     * it.
     */
    private OfferContent offerContent;

    static {
        keyLength = 144;
        stateA = 0;
        stateB = 1;
        accessIndex = 0;
        nextIndex = 1;

        // Must run before any decodeName call, because decodeName reads encodedChars and seed.
        initKeys();

        CREATOR = new Parcelable.Creator() {

            // These shadow the outer counters of the same names, so the creator's updates never
            // touch the outer class's counters.
            private static int nextIndex = 1;
            private static int accessIndex;

            // Delegates to createWrapper. From the initial accessIndex 0, next is (30 << 1) - 30 -
            // 1 = 29, which is odd, so the wrapper is returned.
            @Override
            public Object createFromParcel(Parcel parcel) {
                int zero = 2 % 2;
                int counter = accessIndex;
                int next = ((counter | 0x1e) << 1) - (counter ^ 0x1e) - 1;
                nextIndex = next % 128;
                if (next % 2 == 0) {
                    createWrapper(parcel);
                    throw null;
                }
                return createWrapper(parcel);
            }

            // The size goes straight to the array allocation in newWrapperArray, so a negative
            // size raises NegativeArraySizeException.
            @Override
            public Object[] newArray(int size) {
                int zero = 2 % 2;
                int next = nextIndex + 59;
                accessIndex = next % 128;
                int parity = next % 2;
                OfferContent$$Parcelable[] parcelables = newWrapperArray(size);
                int counter = nextIndex;
                int shifted = ((counter | 0x52) << 1) - (counter ^ 0x52);
                int following = ~shifted + (shifted << 1);
                accessIndex = following % 128;
                int followingParity = following % 2;
                return parcelables;
            }

            // Each top-level read gets a fresh IdentityCollection, so identity numbers only mean
            // something within one parcel.
            public OfferContent$$Parcelable createWrapper(Parcel parcel) {
                int zero = 2 % 2;
                OfferContent$$Parcelable parcelable = new OfferContent$$Parcelable(OfferContent$$Parcelable.read(parcel,
                        new IdentityCollection()));
                int counter = nextIndex;
                int sum = (counter & 0x3c) + (counter | 0x3c);
                int next = ~sum + (sum << 1);
                accessIndex = next % 128;
                int parity = next % 2;
                return parcelable;
            }

            public OfferContent$$Parcelable[] newWrapperArray(int size) {
                int zero = 2 % 2;
                int counter = nextIndex;
                int next = (counter ^ 0xf) + ((counter & 0xf) << 1);
                accessIndex = next % 128;
                int parity = next % 2;
                OfferContent$$Parcelable[] parcelables = new OfferContent$$Parcelable[size];
                int following = (counter & 5) - ~-(-(counter | 5)) - 1;
                accessIndex = following % 128;
                int followingParity = following % 2;
                return parcelables;
            }
        };

        int next = accessIndex + 73;
        nextIndex = next % 128;
        int parity = next % 2;
    }

    /**
     * Returns the wrapped object as ParcelWrapper requires. From nextIndex 1, next is 94, which is
     * even, so getOfferContent's value is returned.
     */
    @Override
    public Object getParcel() {
        int zero = 2 % 2;
        int next = nextIndex + 93;
        accessIndex = next % 128;
        if (next % 2 != 0) {
            getOfferContent();
            ((Object) null).hashCode();
            throw null;
        }
        return getOfferContent();
    }

    public OfferContent$$Parcelable(OfferContent content) {
        offerContent = content;
    }

    /**
     * A fresh IdentityCollection per call pairs with the fresh one in createWrapper. write never
     * uses flags.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int zero = 2 % 2;
        write(offerContent, parcel, flags, new IdentityCollection());
        int next = nextIndex + 57;
        accessIndex = next % 128;
        int parity = next % 2;
    }

    public static void write(OfferContent content, Parcel parcel, int flags, IdentityCollection identityMap) {
        int zero = 2 % 2;
        int next = nextIndex + 65;
        accessIndex = next % 128;
        int parity = next % 2;
        // getKey yields -1 for an object not yet written. A repeated object is written as its key
        // alone, and read resolves that key to the earlier instance.
        int identity = identityMap.getKey(content);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put assigns the new key, which is written ahead of the fields so that read sees the
        // identity first.
        parcel.writeInt(identityMap.put(content));
        // Color.alpha(0) and MeasureSpec.getMode(0) both give 0, so decodeName takes 6 characters
        // from offset 169. The resulting string is the field name passed to
        // InjectionUtil.getField.
        char firstKey = (char) (20560 - (KeyEvent.getMaxKeyCode() >> 16));
        int firstLength = Color.alpha(0) + 6;
        int firstOffset = View.MeasureSpec.getMode(0) + 169;
        Object[] firstName = new Object[1];
        decodeName(firstKey, firstLength, firstOffset, firstName);
        // The field value is cast to String, so a field of another type would fail here with
        // ClassCastException.
        parcel.writeString((String) InjectionUtil.getField(Object.class, OfferContent.class, content,
                ((String) firstName[0]).intern()));
        // The second field has to stay second, because read consumes the two strings in the order
        // they are written here.
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // Scroll friction is positive, so the key becomes 52382. read reaches the same key as
        // 52383 minus the sign of the CPU time.
        char secondKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 52381);
        int secondLength = TextUtils.getCapsMode("", 0, 0) + 7;
        int secondOffset = 175 - TextUtils.indexOf("", "", 0, 0);
        Object[] secondName = new Object[1];
        decodeName(secondKey, secondLength, secondOffset, secondName);
        parcel.writeString((String) InjectionUtil.getField(Object.class, OfferContent.class, content,
                ((String) secondName[0]).intern()));
        int following = nextIndex + 87;
        accessIndex = following % 128;
        if (following % 2 != 0) {
            throw null;
        }
    }

    public OfferContent getOfferContent() {
        int zero = 2 % 2;
        int next = nextIndex + 113;
        accessIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return offerContent;
    }

    /**
     * Mirrors write. It reads the identity, returns an already-built object for a known identity,
     * and otherwise creates one and fills its two fields in write's order.
     */
    public static OfferContent read(Parcel parcel, IdentityCollection identityMap) {
        int zero = 2 % 2;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            int next = nextIndex + 65;
            accessIndex = next % 128;
            int parity = next % 2;
            // A reserved identity has an entry that was set aside but not yet filled. Reaching it
            // makes the code throw a ParcelerRuntimeException whose message decodeName builds.
            if (!identityMap.isReserved(identity)) {
                int following = accessIndex + 9;
                nextIndex = following % 128;
                int followingParity = following % 2;
                return (OfferContent) identityMap.get(identity);
            }
            char loopKey = (char) (48 - AndroidCharacter.getMirror('0'));
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int loopLength = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 169;
            long uptimeMillis = SystemClock.uptimeMillis();
            int loopOffset = 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            Object[] message = new Object[1];
            decodeName(loopKey, loopLength, loopOffset, message);
            String text = ((String) message[0]).intern();
            throw new ParcelerRuntimeException(text);
        }
        // The new object is registered under a reserved key before its fields are read, so it
        // already has an entry while being filled.
        int reservation = identityMap.reserve();
        OfferContent content = new OfferContent();
        identityMap.put(reservation, content);
        // This gives the same arguments as write: indexOf on the empty string returns -1, giving
        // key 20560. Over there, getMaxKeyCode() >> 16 is 0, which also gives 20560. Both sides
        // then use length 6 and offset 169, so the same name is decoded.
        char firstKey = (char) (20559 - TextUtils.indexOf("", '0', 0));
        int firstLength = 6 - KeyEvent.getDeadChar(0, 0);
        int firstOffset = 169 - View.combineMeasuredStates(0, 0);
        Object[] firstName = new Object[1];
        decodeName(firstKey, firstLength, firstOffset, firstName);
        InjectionUtil.setField(OfferContent.class, content, ((String) firstName[0]).intern(), parcel.readString());
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        char secondKey = (char) (52383 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
        int secondLength = ExpandableListView.getPackedPositionType(0L) + 7;
        int secondOffset = 175 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] secondName = new Object[1];
        decodeName(secondKey, secondLength, secondOffset, secondName);
        InjectionUtil.setField(OfferContent.class, content, ((String) secondName[0]).intern(), parcel.readString());
        // Maps the identity read from the parcel to the finished object, so later occurrences of
        // that identity in the same parcel return this instance.
        identityMap.put(identity, content);
        return content;
    }

    // Decodes a string from encodedChars through reflectively resolved helpers
    private static void decodeName(char keyChar, int keyRange, int keySeed, Object[] keyObject) {
        // For each of keyRange positions, the character at keySeed + position goes through one
        // reflective method. Its result is combined with the position, seed and keyChar by a
        // second method and stored. A third call, given intBox twice, is the only thing that
        // advances intBox.value, so the loop ends through that call. A second loop narrows each
        // value to a char, and the finished string is returned in keyObject[0].
        try {
            int zero = 2 % 2;
            IntBox intBox = new IntBox();
            long[] decoded = new long[keyRange];
            intBox.value = 0;
            int next = stateA + 83;
            stateB = next % 128;
            int parity = next % 2;
            while (intBox.value < keyRange) {
                int position = intBox.value;
                char encoded = encodedChars[keySeed + position];
                Throwable failure;
                decode: {
                    long mixed;
                    try {
                        Object[] args = {(int) encoded};
                        // Looks up a cached method by integer id. On null it resolves the method
                        // through the longer overload, using a name from buildKey and the
                        // parameter types.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                        if (method == null) {
                            int lengthArg = TextUtils.indexOf("", "", 0, 0) + 30;
                            int offsetArg = KeyEvent.keyCodeFromString("") + 771;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            char keyArg = (char) (38418 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                            byte one = (byte) 1;
                            byte minusOne = (byte) -one;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(lengthArg, offsetArg, keyArg, -1012313643, false,
                                    buildKey(one, minusOne, (byte) (minusOne + 1)), new Class[]{int.class});
                        }
                        // Static invocation with a null receiver; the boxed result is unboxed to
                        // long.
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    long sequence = position;
                    long currentSeed = seed;
                    long result;
                    try {
                        // The argument order matches the declared parameter types: three longs,
                        // then the int key.
                        Object[] args = new Object[4];
                        args[3] = (int) keyChar;
                        args[2] = currentSeed;
                        args[1] = sequence;
                        args[0] = mixed;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(32 - KeyEvent.normalizeMetaState(0),
                                    192 - TextUtils.getOffsetAfter("", 0),
                                    (char) (View.resolveSizeAndState(0, 0, 0) + 65160), 1658801404, false, "",
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        result = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    decoded[position] = result;
                    try {
                        Object[] args = {intBox, intBox};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                        if (method == null) {
                            int lengthArg = 17 - ExpandableListView.getPackedPositionType(0L);
                            int offsetArg = 2183 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            char keyArg = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 32849);
                            byte zeroByte = (byte) 0;
                            byte minusOne = (byte) (zeroByte - 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(lengthArg, offsetArg, keyArg, 1853807807, false,
                                    buildKey(zeroByte, minusOne, (byte) (minusOne + 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // A successful step skips the failure handling below. Every failed call
                        // instead breaks out of the decode block to reach it.
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Method.invoke wraps errors in InvocationTargetException, so the cause is
                // rethrown when one exists.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            char[] chars = new char[keyRange];
            intBox.value = 0;
            while (intBox.value < keyRange) {
                // Narrowing to char keeps only the low 16 bits of each decoded long.
                chars[intBox.value] = (char) (int) decoded[intBox.value];
                try {
                    Object[] args = {intBox, intBox};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                    if (method == null) {
                        int lengthArg = (ViewConfiguration.getScrollBarSize() >> 8) + 17;
                        int offsetArg = 2183 - TextUtils.getTrimmedLength("");
                        char keyArg = (char) (32848 - ImageFormat.getBitsPerPixel(0));
                        byte zeroByte = (byte) 0;
                        byte minusOne = (byte) (zeroByte - 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(lengthArg, offsetArg, keyArg, 1853807807, false,
                                buildKey(zeroByte, minusOne, (byte) (minusOne + 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int step = stateB + 39;
                stateA = step % 128;
                int stepParity = step % 2;
            }
            keyObject[0] = new String(chars);
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Fills encodedChars and seed; the static initializer calls it once.
     */
    static void initKeys() {
        encodedChars = new char[]{};
        seed = 2944271497233189363L;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors. The counter steps do not change the
     * result.
     */
    @Override
    public int describeContents() {
        int zero = 2 % 2;
        int counter = nextIndex;
        int next = counter + 103;
        accessIndex = next % 128;
        int parity = next % 2;
        int following = counter + 77;
        accessIndex = following % 128;
        if (following % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 0;
    }

    // Assembles a short string from keyBytes for the reflective lookups
    private static String buildKey(byte base, short offset, byte span) {
        // Every call in decodeName passes span 0, because minusOne + 1 is 0. The result is then a
        // single byte derived from base, and the loop returns before keyBytes is read. new
        // String(bytes, 0) sets the high byte of each char to 0.
        int doubled = span * 2;
        byte[] source = keyBytes;
        int index = offset + 4;
        int baseIndex = base * 52 + 65;
        byte[] result = new byte[1 - doubled];
        int loopLimit = 0 - doubled;
        int position;
        if (source == null) {
            baseIndex += index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) baseIndex;
            index++;
            int nextPosition = position + 1;
            if (position == loopLimit) {
                return new String(result, 0);
            }
            baseIndex += source[index];
            position = nextPosition;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the throwable is thrown unchanged.
        throw (T) thrown;
    }
}
