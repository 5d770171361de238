/*
 * Converts a CreditScoreList to and from an Android Parcel. CREATOR and writeToParcel are the
 * platform entry points, and each starts a fresh IdentityCollection before handing off to the
 * static write and read. That collection is passed down into the nested CreditScoreModel,
 * NoScoreReason and CreditScoreFactorList converters, so an object met twice is written once and
 * afterwards only referenced by its integer key. Field names are not held as literals: before each
 * field access decodeString rebuilds the name, and InjectionUtil gets or sets the private field by
 * it. read must consume exactly the values write produced, in the same order.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;

import decoding.CipherState;
import decoding.MethodCache;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one CreditScoreList so it can be handed to Android as a Parcelable; through
 * ParcelWrapper.getParcel, Parceler's helpers can get the model back.
 */
public class CreditScoreList$$Parcelable implements Parcelable, ParcelWrapper {
    // Key for the string cipher, set in initCipherKey()
    private static long cipherKey;
    /**
     * Byte table read by buildName; each output byte after the first is the previous byte minus
     * one entry from here.
     */
    private static final byte[] nameBytes = {};
    private static final int nameBase;
    /**
     * Advanced on each pass of the decodeString loop; the decoded text does not depend on these
     * two values.
     */
    private static int decodeState;
    private static int decodeToggle;
    // Counters that drive the opaque branch checks
    private static int flowToggle;
    private static int flowState;
    /**
     * Required by the Parcelable contract: Android looks up this static field by name to rebuild
     * wrappers from a parcel.
     */
    public static final Parcelable.Creator<CreditScoreList$$Parcelable> CREATOR;
    /**
     * The wrapped model, set by the constructor and returned by getCreditScoreList and getParcel.
     */
    private CreditScoreList creditScoreList$$0;

    static {
        nameBase = 96;
        decodeState = 0;
        decodeToggle = 1;
        flowToggle = 0;
        flowState = 1;
        // Runs during class initialization, so cipherKey is set before any decodeString call can
        // mix it into a key.
        initCipherKey();
        CREATOR = new Parcelable.Creator() {
            private static int creatorState;
            private static int creatorToggle = 1;

            @Override
            public Object createFromParcel(Parcel parcel) {
                int i = 2 % 2;
                int i1 = creatorState;
                int i2 = i1 & 0x41;
                int i3 = i2 + (i1 ^ 0x41 | i2);
                creatorToggle = i3 % 128;
                if (i3 % 2 == 0) {
                    createWrapper(parcel);
                    throw null;
                }
                CreditScoreList$$Parcelable parcelable = createWrapper(parcel);
                int i4 = creatorToggle;
                int i5 = i4 ^ 0x37;
                int i6 = ((i4 & 0x37 | i5) << 1) - i5;
                creatorState = i6 % 128;
                int i7 = i6 % 2;
                return parcelable;
            }

            @Override
            public Object[] newArray(int size) {
                int i1 = 2 % 2;
                int i2 = creatorToggle;
                int i3 = (i2 & 0x56) + (i2 | 0x56) - 1;
                creatorState = i3 % 128;
                int i4 = i3 % 2;
                CreditScoreList$$Parcelable[] parcelables = newWrapperArray(size);
                int i5 = creatorState + 97;
                creatorToggle = i5 % 128;
                int i6 = i5 % 2;
                return parcelables;
            }

            // A new IdentityCollection per call means back-references are resolved only within
            // this one parcel payload.
            public CreditScoreList$$Parcelable createWrapper(Parcel parcel) {
                int i = 2 % 2;
                CreditScoreList$$Parcelable parcelable = new CreditScoreList$$Parcelable(CreditScoreList$$Parcelable.read(parcel,
                        new IdentityCollection()));
                int i1 = creatorToggle;
                int i2 = (i1 & ~0x65 | ~i1 & 0x65) + ((i1 & 0x65) << 1);
                creatorState = i2 % 128;
                if (i2 % 2 != 0) {
                    throw null;
                }
                return parcelable;
            }

            public CreditScoreList$$Parcelable[] newWrapperArray(int size) {
                int i1 = 2 % 2;
                int i2 = creatorToggle;
                int i3 = (i2 | 0x73) << 1;
                int i4 = -(i2 ^ 0x73);
                int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
                creatorState = i5 % 128;
                int i6 = i5 % 2;
                CreditScoreList$$Parcelable[] parcelables = new CreditScoreList$$Parcelable[size];
                if (i6 != 0) {
                    int i7 = 26 / 0;
                }
                int i7 = ((i2 | 0x3c) << 1) - (i2 ^ 0x3c) - 1;
                creatorState = i7 % 128;
                if (i7 % 2 != 0) {
                    int i8 = 53 / 0;
                }
                return parcelables;
            }
        };
        int i = flowState + 81;
        flowToggle = i % 128;
        if (i % 2 != 0) {
            int i1 = 1 / 0;
        }
    }

    @Override
    public int describeContents() {
        int i = 2 % 2;
        int i1 = flowState + 49;
        int i2 = flowToggle = i1 % 128;
        int i3 = i1 % 2;
        int i4 = i2 + 105;
        flowState = i4 % 128;
        int i5 = i4 % 2;
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int i1 = 2 % 2;
        write(this.creditScoreList$$0, parcel, i, new IdentityCollection());
        int i2 = flowToggle + 121;
        flowState = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Sets the long that decodeString mixes into both the decrypt key and each per-character
     * helper call.
     */
    static void initCipherKey() {
        cipherKey = 4470788606973501889L;
    }

    /**
     * Keeps the given reference without copying, so later changes to the model show up in what
     * writeToParcel writes.
     */
    public CreditScoreList$$Parcelable(CreditScoreList creditScoreList) {
        this.creditScoreList$$0 = creditScoreList;
    }

    @Override
    public Object getParcel() {
        int i = 2 % 2;
        int i1 = flowToggle + 121;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        CreditScoreList creditScoreList = getCreditScoreList();
        int i3 = flowToggle + 35;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        return creditScoreList;
    }

    public CreditScoreList getCreditScoreList() {
        int i = 2 % 2;
        int i1 = flowToggle + 99;
        int i2 = flowState = i1 % 128;
        int i3 = i1 % 2;
        CreditScoreList creditScoreList = creditScoreList$$0;
        int i4 = i2 + 17;
        flowToggle = i4 % 128;
        int i5 = i4 % 2;
        return creditScoreList;
    }

    // Decrypts an obfuscated string and stores it in result[0]
    private static void decodeString(int i, char[] encoded, Object[] result) {
        try {
            int i1 = 2 % 2;
            CipherState state = new CipherState();
            char[] chars = CipherState.decrypt(CreditScoreList$$Parcelable.cipherKey ^ 0xfd7ea5f3076c89feL, encoded, i);
            state.index = 4;
            // Nothing in the loop body advances state.index directly, so the loop moves forward
            // only because the second reflective call updates the shared CipherState.
            while (state.index < chars.length) {
                int i2 = decodeState + 83;
                decodeToggle = i2 % 128;
                int i3 = i2 % 2;
                // payloadIndex is the position in the finished string, 4 less than the position in
                // chars; for index 6 it is 2.
                state.payloadIndex = state.index - 4;
                // Saved now because the second call can change state.index before the rewritten
                // char is stored.
                int i4 = state.index;
                long mixed = chars[state.index] ^ chars[state.index % 4];
                long position = state.payloadIndex;
                long key = CreditScoreList$$Parcelable.cipherKey;
                char charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = position;
                    args[0] = mixed;
                    // Looks up the helper Method by its id; when it is absent, it is loaded with
                    // arguments computed from Android calls and a name produced by buildName.
                    Object method = MethodCache.get(-2017583314);
                    if (method == null) {
                        int i5 = 25 - View.resolveSizeAndState(0, 0, 0);
                        int i6 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1834;
                        char c = (char) (TextUtils.getOffsetBefore("", 0) + 38002);
                        byte b = (byte) 0;
                        byte b1 = (byte) (b - 1);
                        method = MethodCache.load(i5, i6, c, 1668763518, false,
                                buildName(b, b1, (byte) (b1 + 1)), new Class[]{long.class, long.class, long.class});
                    }
                    // The helper is static, so the receiver is null; its boxed Character replaces
                    // the char in place.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps the helper's own exception in InvocationTargetException;
                    // unwrapping the cause lets callers see the original exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[i4] = charValue;
                try {
                    // The same CipherState goes in as both arguments; this is the call the loop
                    // relies on to advance.
                    Object[] args = {state, state};
                    Object method = MethodCache.get(1673083216);
                    if (method == null) {
                        int i5 = TextUtils.getTrimmedLength("") + 31;
                        int i6 = 435 - ExpandableListView.getPackedPositionChild(0L);
                        char c = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 31774);
                        byte b = (byte) 0;
                        byte b1 = (byte) (b - 1);
                        method = MethodCache.load(i5, i6, c, -2022676224, false,
                                buildName(b, b1, (byte) -b1), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int i5 = decodeToggle + 115;
                decodeState = i5 % 128;
                int i6 = i5 % 2;
            }
            // Drops the four leading mask chars; a decrypted array shorter than 4 gives a negative
            // count, and the String constructor throws.
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable undeclared) {
            // rethrow never returns; writing throw here lets the compiler treat this catch block
            // as ending the method.
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from nameBytes for the reflective lookups
    private static String buildName(int count, short offset, short seed) {
        int length = count * 2 + 1;
        byte[] bytes = nameBytes;
        int value = 120 - seed * 2;
        int index = offset + 4;
        byte[] out = new byte[length];
        int pos;
        if (bytes == null) {
            pos = 0;
            value = index + -value;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            out[pos] = (byte) value;
            index++;
            if (next == length) {
                return new String(out, 0);
            }
            byte b = bytes[index];
            pos = next;
            value += -b;
        }
    }

    /**
     * Writes, in order: the identity key, the nested model and reason, the factor list as a count
     * (or -1 for null) followed by each entry, a presence int plus the Integer value, and three
     * strings. If the collection already holds this object, only its existing key is written, so
     * shared or cyclic references become back-references that read resolves.
     */
    public static void write(CreditScoreList creditScoreList, Parcel parcel, int i, IdentityCollection identityCollection) {
        int i1 = 2 % 2;
        // A result of -1 means this object has not yet been recorded in this collection during the
        // current write.
        int key = identityCollection.getKey(creditScoreList);
        if (key != -1) {
            int i3 = flowToggle + 81;
            flowState = i3 % 128;
            int i4 = i3 % 2;
            parcel.writeInt(key);
            return;
        }
        // Records the object before its fields are written, so a nested converter that reaches it
        // again writes just this key instead of recursing.
        parcel.writeInt(identityCollection.put(creditScoreList));
        int i3 = ExpandableListView.getPackedPositionType(0L) + 1;
        char[] cArr = {};
        Object[] objArr = new Object[1];
        decodeString(i3, cArr, objArr);
        // The same collection and flags go into the nested writer, so identity tracking spans the
        // whole object graph.
        CreditScoreModel$$Parcelable.write((CreditScoreModel) InjectionUtil.getField(Object.class, CreditScoreList.class,
                creditScoreList, ((String) objArr[0]).intern()), parcel, i, identityCollection);
        int i4 = -MotionEvent.axisFromString("");
        char[] cArr2 = {};
        Object[] objArr2 = new Object[1];
        decodeString(i4, cArr2, objArr2);
        NoScoreReason$$Parcelable.write((NoScoreReason) InjectionUtil.getField(Object.class, CreditScoreList.class, creditScoreList,
                ((String) objArr2[0]).intern()), parcel, i, identityCollection);
        new InjectionUtil.GenericType<>();
        int i5 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1;
        char[] cArr3 = {};
        Object[] objArr3 = new Object[1];
        decodeString(i5, cArr3, objArr3);
        // A null list is written as -1, which read turns back into null; an empty list writes 0
        // and comes back as an empty ArrayList.
        if (InjectionUtil.getField(Object.class, CreditScoreList.class, creditScoreList, ((String) objArr3[0]).intern()) == null) {
            parcel.writeInt(-1);
        } else {
            new InjectionUtil.GenericType<>();
            int i6 = Color.rgb(0, 0, 0) + 16777217;
            char[] cArr4 = {};
            Object[] objArr4 = new Object[1];
            decodeString(i6, cArr4, objArr4);
            // The size goes first so that read knows how many entries follow and can size its
            // ArrayList.
            parcel.writeInt(((List) InjectionUtil.getField(Object.class, CreditScoreList.class, creditScoreList,
                    ((String) objArr4[0]).intern())).size());
            new InjectionUtil.GenericType<>();
            int i7 = 1 - KeyEvent.getDeadChar(0, 0);
            char[] cArr5 = {};
            Object[] objArr5 = new Object[1];
            decodeString(i7, cArr5, objArr5);
            for (CreditScoreFactorList factorList : (List<CreditScoreFactorList>) (List) InjectionUtil.getField(Object.class, CreditScoreList.class,
                    creditScoreList, ((String) objArr5[0]).intern())) {
                CreditScoreFactorList$$Parcelable.write(factorList, parcel, i, identityCollection);
                int i8 = flowToggle + 43;
                flowState = i8 % 128;
                int i9 = i8 % 2;
            }
        }
        int i6 = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
        char[] cArr6 = {};
        Object[] objArr6 = new Object[1];
        decodeString(i6, cArr6, objArr6);
        // -1 marks a null Integer; otherwise a flag of 1 comes before the value, because writeInt
        // cannot carry null.
        if (InjectionUtil.getField(Object.class, CreditScoreList.class, creditScoreList, ((String) objArr6[0]).intern()) == null) {
            int i7 = flowToggle + 81;
            flowState = i7 % 128;
            int i8 = i7 % 2;
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int i7 = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
            char[] cArr7 = {};
            Object[] objArr7 = new Object[1];
            decodeString(i7, cArr7, objArr7);
            parcel.writeInt(((Integer) InjectionUtil.getField(Object.class, CreditScoreList.class, creditScoreList,
                    ((String) objArr7[0]).intern())).intValue());
        }
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int i7 = 1 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        char[] cArr8 = {};
        Object[] objArr8 = new Object[1];
        decodeString(i7, cArr8, objArr8);
        // writeString can carry null, so these three strings need no presence flag.
        parcel.writeString((String) InjectionUtil.getField(Object.class, CreditScoreList.class, creditScoreList,
                ((String) objArr8[0]).intern()));
        int i8 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1;
        char[] cArr9 = {};
        Object[] objArr9 = new Object[1];
        decodeString(i8, cArr9, objArr9);
        parcel.writeString((String) InjectionUtil.getField(Object.class, CreditScoreList.class, creditScoreList,
                ((String) objArr9[0]).intern()));
        int i9 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1;
        char[] cArr10 = {};
        Object[] objArr10 = new Object[1];
        decodeString(i9, cArr10, objArr10);
        parcel.writeString((String) InjectionUtil.getField(Object.class, CreditScoreList.class, creditScoreList,
                ((String) objArr10[0]).intern()));
    }

    /**
     * Mirrors write: the leading int is either a key already seen in this collection or a new key
     * followed by the full field data. A completed object found under the key is returned as is,
     * so shared references stay shared. A key still marked reserved has no finished object to hand
     * back, and the read fails with ParcelerRuntimeException.
     */
    public static CreditScoreList read(Parcel parcel, IdentityCollection identityCollection) {
        int i = 2 % 2;
        int readInt = parcel.readInt();
        boolean isNew = !identityCollection.containsKey(readInt);
        Integer integer = null;
        if (!isNew) {
            int i1 = flowState + 29;
            flowToggle = i1 % 128;
            if (i1 % 2 != 0) {
                identityCollection.isReserved(readInt);
                ((Object) null).hashCode();
                throw null;
            }
            if (!identityCollection.isReserved(readInt)) {
                return (CreditScoreList) identityCollection.get(readInt);
            }
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int i2 = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
            char[] cArr = {};
            Object[] objArr = new Object[1];
            decodeString(i2, cArr, objArr);
            String message = ((String) objArr[0]).intern();
            throw new ParcelerRuntimeException(message);
        }
        // Reserving a key and storing the still-empty object under it before the fields are read
        // lets nested reads that point back here receive this same instance.
        int reservation = identityCollection.reserve();
        CreditScoreList creditScoreList = new CreditScoreList();
        identityCollection.put(reservation, creditScoreList);
        CreditScoreModel creditScoreModel = CreditScoreModel$$Parcelable.read(parcel, identityCollection);
        int i2 = -TextUtils.lastIndexOf("", '0');
        char[] cArr2 = {};
        Object[] objArr2 = new Object[1];
        decodeString(i2, cArr2, objArr2);
        InjectionUtil.setField(CreditScoreList.class, creditScoreList, ((String) objArr2[0]).intern(), creditScoreModel);
        NoScoreReason noScoreReason = NoScoreReason$$Parcelable.read(parcel, identityCollection);
        int i3 = -TextUtils.indexOf("", '0', 0, 0);
        char[] cArr3 = {};
        Object[] objArr3 = new Object[1];
        decodeString(i3, cArr3, objArr3);
        InjectionUtil.setField(CreditScoreList.class, creditScoreList, ((String) objArr3[0]).intern(), noScoreReason);
        // Any negative count restores null; otherwise the count sizes the list, so 3 reads three
        // CreditScoreFactorList entries in order.
        int readInt2 = parcel.readInt();
        AbstractCollection factorLists;
        if (readInt2 < 0) {
            factorLists = null;
        } else {
            factorLists = new ArrayList<>(readInt2);
            for (int i4 = 0; i4 < readInt2; i4++) {
                factorLists.add(CreditScoreFactorList$$Parcelable.read(parcel, identityCollection));
            }
        }
        int i4 = TextUtils.indexOf("", "", 0, 0) + 1;
        char[] cArr4 = {};
        Object[] objArr4 = new Object[1];
        decodeString(i4, cArr4, objArr4);
        InjectionUtil.setField(CreditScoreList.class, creditScoreList, ((String) objArr4[0]).intern(), factorLists);
        // The presence flag from write: a negative value leaves integer null, otherwise the next
        // int is boxed into it.
        if (parcel.readInt() < 0) {
            int i5 = flowToggle + 125;
            flowState = i5 % 128;
            int i6 = i5 % 2;
        } else {
            integer = parcel.readInt();
        }
        int i5 = 1 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        char[] cArr5 = {};
        Object[] objArr5 = new Object[1];
        decodeString(i5, cArr5, objArr5);
        InjectionUtil.setField(CreditScoreList.class, creditScoreList, ((String) objArr5[0]).intern(), integer);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int i6 = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
        char[] cArr6 = {};
        Object[] objArr6 = new Object[1];
        decodeString(i6, cArr6, objArr6);
        // These three string reads must follow the order of write's three writeString calls, or
        // the values land in the wrong fields.
        InjectionUtil.setField(CreditScoreList.class, creditScoreList, ((String) objArr6[0]).intern(), parcel.readString());
        long uptimeMillis = SystemClock.uptimeMillis();
        int i7 = uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1;
        char[] cArr7 = {};
        Object[] objArr7 = new Object[1];
        decodeString(i7, cArr7, objArr7);
        InjectionUtil.setField(CreditScoreList.class, creditScoreList, ((String) objArr7[0]).intern(), parcel.readString());
        long uptimeMillis2 = SystemClock.uptimeMillis();
        int i8 = uptimeMillis2 < 0L ? -1 : uptimeMillis2 == 0L ? 0 : 1;
        char[] cArr8 = {};
        Object[] objArr8 = new Object[1];
        decodeString(i8, cArr8, objArr8);
        InjectionUtil.setField(CreditScoreList.class, creditScoreList, ((String) objArr8[0]).intern(), parcel.readString());
        // The final put under the key from the stream, so later references that carry this key get
        // the finished object.
        identityCollection.put(readInt, creditScoreList);
        return creditScoreList;
    }

    /**
     * The cast to an inferred type parameter goes unchecked, so a checked Throwable can leave
     * methods that do not declare it; the RuntimeException return type exists only so callers can
     * write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
