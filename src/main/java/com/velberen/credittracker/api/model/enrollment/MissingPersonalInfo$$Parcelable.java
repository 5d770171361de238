/*
 * Wraps a MissingPersonalInfo so Android can carry it through a Parcel, following the Parceler
 * wrapper pattern. writeToParcel and the CREATOR each start a fresh IdentityCollection and hand
 * off to the static write and read, which must handle the data in the same order: identity key,
 * list length, list strings, trailing string. Field names and one error message are not stored as
 * literals. decode rebuilds each of them from the static key fields and encoded arrays, using
 * helper methods obtained through MethodCache with names built by methodName, and InjectionUtil
 * uses the result to get or set fields by reflection. The static initializer runs initKeys before
 * building CREATOR, so the keys are set before any decode call.
 */
package com.velberen.credittracker.api.model.enrollment;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import reflection.DecodeState;
import reflection.MethodCache;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Implements Parcelable for the framework and ParcelWrapper so Parceler callers can unwrap the
 * held object through getParcel.
 */
public class MissingPersonalInfo$$Parcelable implements Parcelable, ParcelWrapper {

    /**
     * baseKey, indexKey and appendKey are set in initKeys and read by decode. baseKey goes to the
     * first helper call and adjusts the encoded length, indexKey shifts source indexes, and
     * appendKey is passed to the append helper.
     */
    private static int baseKey;
    private static int indexKey;
    private static int appendKey;
    /**
     * Source units for decode: the byte path walks encodedBytes, the other path walks
     * encodedShorts.
     */
    private static short[] encodedShorts;
    private static byte[] encodedBytes;
    /**
     * Step table for methodName: each produced byte is the previous byte plus the next entry read
     * from here.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * Counter pairs kept within 0..127 by their % 128 updates; decode uses decodeState/decodeStep,
     * and the other methods use flowState/flowStep, which are shared by every instance.
     */
    private static int decodeState;
    private static int decodeStep;
    private static int flowState;
    private static int flowStep;
    /**
     * Required by the Parcelable contract; the framework looks up this exact field name to rebuild
     * wrappers from a Parcel.
     */
    public static final Parcelable.Creator<MissingPersonalInfo$$Parcelable> CREATOR;

    /**
     * The wrapped object, assigned only in the constructor and returned by getParcelInternal.
     */
    private MissingPersonalInfo missingPersonalInfo$$0;

    static {
        nameSeed = 86;
        decodeState = 0;
        decodeStep = 1;
        flowState = 0;
        flowStep = 1;
        // Must run before any decode call, because decode reads the keys and encodedBytes that
        // initKeys sets; placing it first in the static block ensures that.
        initKeys();
        CREATOR = new Parcelable.Creator() {
            // Counters private to the creator, updated modulo 128 in the same style as the outer
            // class.
            private static int creatorState;
            private static int creatorStep = 1;

            // Framework entry point for unmarshalling; createFromParcelInternal does the work, so
            // each top-level read starts with an empty identity map.
            @Override
            public Object createFromParcel(Parcel parcel) {
                int i = 2 % 2;
                int i1 = creatorStep + 91;
                creatorState = i1 % 128;
                int i2 = i1 % 2;
                MissingPersonalInfo$$Parcelable missingPersonalInfo$$Parcelable = createFromParcelInternal(parcel);
                int i3 = creatorStep;
                int i4 = i3 & 0x4b;
                int i5 = ((i3 ^ 0x4b | i4) << 1) - ((i3 | 0x4b) & ~i4);
                creatorState = i5 % 128;
                if (i5 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return missingPersonalInfo$$Parcelable;
            }

            // Framework entry point for typed arrays; the allocation is delegated to
            // newArrayInternal.
            @Override
            public Object[] newArray(int size) {
                int i1 = 2 % 2;
                int i2 = creatorState;
                int i3 = ((i2 ^ 0x7d | i2 & 0x7d) << 1) - (~i2 & 0x7d | i2 & ~0x7d);
                creatorStep = i3 % 128;
                int i4 = i3 % 2;
                MissingPersonalInfo$$Parcelable[] newArray = newArrayInternal(size);
                int i5 = creatorStep;
                int i6 = i5 & 0x7b;
                int i7 = (i5 | 0x7b) & ~i6;
                int i8 = i6 << 1;
                int i9 = (i7 ^ i8) + ((i7 & i8) << 1);
                creatorState = i9 % 128;
                int i10 = i9 % 2;
                return newArray;
            }

            public MissingPersonalInfo$$Parcelable createFromParcelInternal(Parcel parcel) {
                int i = 2 % 2;
                // A new IdentityCollection per top-level read means identity keys link objects
                // only within this one payload.
                MissingPersonalInfo$$Parcelable missingPersonalInfo$$Parcelable = new MissingPersonalInfo$$Parcelable(
                        MissingPersonalInfo$$Parcelable.read(parcel, new IdentityCollection()));
                int i1 = creatorStep + 70;
                int i2 = ~i1 + (i1 << 1);
                creatorState = i2 % 128;
                if (i2 % 2 != 0) {
                    int i3 = 27 / 0;
                }
                return missingPersonalInfo$$Parcelable;
            }

            public MissingPersonalInfo$$Parcelable[] newArrayInternal(int size) {
                int i1 = 2 % 2;
                int i2 = creatorStep;
                int i3 = i2 & 0x37;
                int i4 = i3 + (i2 ^ 0x37 | i3);
                creatorState = i4 % 128;
                int i5 = i4 % 2;
                // Elements start as null for the caller to fill; a negative size makes this
                // allocation throw NegativeArraySizeException.
                MissingPersonalInfo$$Parcelable[] newArray = new MissingPersonalInfo$$Parcelable[size];
                if (i5 != 0) {
                    throw null;
                }
                return newArray;
            }
        };
        int i = flowState + 95;
        flowStep = i % 128;
        if (i % 2 == 0) {
            int i1 = 63 / 0;
        }
    }

    /**
     * ParcelWrapper callers get the MissingPersonalInfo back through this after reading; the value
     * comes from getParcelInternal.
     */
    @Override
    public Object getParcel() {
        int i = 2 % 2;
        int i1 = flowState + 89;
        flowStep = i1 % 128;
        if (i1 % 2 == 0) {
            getParcelInternal();
            ((Object) null).hashCode();
            throw null;
        }
        MissingPersonalInfo localObject = getParcelInternal();
        int i2 = flowStep + 109;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return localObject;
    }

    /**
     * Stores the reference as given, without copying it.
     */
    public MissingPersonalInfo$$Parcelable(MissingPersonalInfo missingPersonalInfo) {
        missingPersonalInfo$$0 = missingPersonalInfo;
    }

    /**
     * flags is passed to write but write never reads it; each call builds its own
     * IdentityCollection, so keys restart for every parcel written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int i1 = 2 % 2;
        write(missingPersonalInfo$$0, parcel, flags, new IdentityCollection());
        int i2 = flowState + 57;
        flowStep = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Writes the identity key first and the fields after it. The exact sequence of ints and
     * strings must match what read consumes, or every later value in the parcel is misread.
     */
    public static void write(MissingPersonalInfo missingPersonalInfo, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int i1 = 2 % 2;
        int i2 = flowState + 89;
        flowStep = i2 % 128;
        int i3 = i2 % 2;
        // getKey returns -1 for an object not yet written in this pass; a known object is written
        // as its key alone, so repeated references are not serialized twice.
        int identity = identityCollection.getKey(missingPersonalInfo);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put assigns a new key and records the object before its fields are written; the key goes
        // into the parcel so read can register the rebuilt object under it.
        parcel.writeInt(identityCollection.put(missingPersonalInfo));
        new InjectionUtil.GenericType<>();
        // The decode arguments come from framework calls on fixed inputs combined with large
        // constants; decode turns them into a field name, which it places in os[0].
        int i5 = Color.red(0) - 568022639;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        byte b = (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 91);
        short s = (short) (TextUtils.getOffsetAfter("", 0) - 39);
        int i6 = 570719820 - (ViewConfiguration.getScrollBarSize() >> 8);
        float complexToFloat = TypedValue.complexToFloat(0);
        int i7 = 2085527734 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        Object[] os;
        Object[] os1 = os = new Object[1];
        decode(i5, b, s, i6, i7, os);
        // A null list is written as the length -1, which read turns back into a null list in its
        // negative-length branch.
        if (InjectionUtil.getField(Object.class, MissingPersonalInfo.class, missingPersonalInfo, ((String) os1[0]).intern()) == null) {
            int i8 = flowState + 9;
            flowStep = i8 % 128;
            int i9 = i8 % 2;
            parcel.writeInt(-1);
        } else {
            new InjectionUtil.GenericType<>();
            long uptimeMillis = SystemClock.uptimeMillis();
            int i8 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 568022640;
            byte b1 = (byte) (KeyEvent.keyCodeFromString("") - 90);
            short s1 = (short) (-39 - TextUtils.getOffsetAfter("", 0));
            int i9 = TextUtils.lastIndexOf("", '0', 0) + 570719821;
            int i10 = View.resolveSizeAndState(0, 0, 0) + 2085527734;
            Object[] os2 = new Object[1];
            decode(i8, b1, s1, i9, i10, os2);
            // The size comes before the elements, so read can size its ArrayList and knows how
            // many strings follow. It must equal the number of strings the iterator below writes.
            parcel.writeInt(((List) InjectionUtil.getField(Object.class, MissingPersonalInfo.class, missingPersonalInfo,
                    ((String) os2[0]).intern())).size());
            new InjectionUtil.GenericType<>();
            int i11 = TextUtils.getOffsetBefore("", 0) - 568022639;
            byte b2 = (byte) (-90 - KeyEvent.keyCodeFromString(""));
            short s2 = (short) (-39 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
            int i12 = 570719820 - ExpandableListView.getPackedPositionType(0L);
            int i13 = (ViewConfiguration.getEdgeSlop() >> 16) + 2085527734;
            Object[] os3 = new Object[1];
            decode(i11, b2, s2, i12, i13, os3);
            Iterator iterator = ((List) InjectionUtil.getField(Object.class, MissingPersonalInfo.class, missingPersonalInfo,
                    ((String) os3[0]).intern())).iterator();
            // Elements are cast to String, so a non-String element throws ClassCastException. A
            // null element is written as a null string, which readString returns as null.
            while (iterator.hasNext()) {
                int i14 = flowState + 83;
                flowStep = i14 % 128;
                if (i14 % 2 == 0) {
                    parcel.writeString((String) iterator.next());
                    ((Object) null).hashCode();
                    throw null;
                }
                parcel.writeString((String) iterator.next());
            }
        }
        // The last field is a single string written after the list; read consumes it last as well.
        int i8 = View.resolveSizeAndState(0, 0, 0) - 568022630;
        byte b1 = (byte) (112 - TextUtils.lastIndexOf("", '0', 0, 0));
        short s1 = (short) (-6 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        int i9 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 570719830;
        int i10 = 2085527725 - TextUtils.indexOf("", '0', 0, 0);
        Object[] os2;
        Object[] os3 = os2 = new Object[1];
        decode(i8, b1, s1, i9, i10, os2);
        parcel.writeString((String) InjectionUtil.getField(Object.class, MissingPersonalInfo.class, missingPersonalInfo,
                ((String) os3[0]).intern()));
        int i11 = flowState + 69;
        flowStep = i11 % 128;
        if (i11 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns the stored reference itself, not a copy.
     */
    public MissingPersonalInfo getParcelInternal() {
        int i = 2 % 2;
        int i1 = flowState + 119;
        flowStep = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return missingPersonalInfo$$0;
    }

    /**
     * Mirrors write: the first int is either the key of an object already rebuilt from this
     * parcel, or the key for a new object whose fields follow.
     */
    public static MissingPersonalInfo read(Parcel parcel, IdentityCollection identityCollection) {
        int i = 2 % 2;
        int readInt = parcel.readInt();
        // A key that is known and fully built returns the same instance, so one object written
        // twice comes back as one object.
        if (identityCollection.containsKey(readInt)) {
            if (!identityCollection.isReserved(readInt)) {
                int i1 = flowStep + 1;
                flowState = i1 % 128;
                int i2 = i1 % 2;
                return (MissingPersonalInfo) identityCollection.get(readInt);
            }
            // A reserved key means that object is still being rebuilt further up the call chain;
            // reading it again throws ParcelerRuntimeException with a message produced by decode.
            int i1 = Gravity.getAbsoluteGravity(0, 0) - 568022481;
            byte b = (byte) ((android.os.Process.myTid() >> 22) + 113);
            short s = (short) (123 - TextUtils.lastIndexOf("", '0', 0, 0));
            int i2 = 570719652 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            int i3 = TextUtils.indexOf("", '0') + 2085527691;
            Object[] os;
            Object[] os1 = os = new Object[1];
            decode(i1, b, s, i2, i3, os);
            String message = ((String) os1[0]).intern();
            throw new ParcelerRuntimeException(message);
        }
        // reserve and the put right after construction register the new object under the
        // reservation before any field is read.
        int identity = identityCollection.reserve();
        MissingPersonalInfo missingPersonalInfo = new MissingPersonalInfo();
        identityCollection.put(identity, missingPersonalInfo);
        // Any negative length stands for a null list, matching the -1 that write emits.
        int readInt2 = parcel.readInt();
        ArrayList arrayList;
        if (readInt2 < 0) {
            int i2 = flowState + 45;
            flowStep = i2 % 128;
            int i3 = i2 % 2;
            arrayList = null;
            if (i3 == 0) {
                throw null;
            }
        } else {
            // Reads exactly readInt2 strings, and the initial capacity avoids regrowth. Example: a
            // length of 2 followed by two strings gives a two-element list in parcel order.
            arrayList = new ArrayList<>(readInt2);
            for (int i2 = 0; i2 < readInt2; i2++) {
                int i3 = flowStep + 63;
                flowState = i3 % 128;
                int i4 = i3 % 2;
                arrayList.add(parcel.readString());
            }
        }
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int i2 = -568022638 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        byte b = (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) - 90);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        short s = (short) (-38 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        int i3 = 570719819 - TextUtils.lastIndexOf("", '0', 0);
        int i4 = KeyEvent.keyCodeFromString("") + 2085527734;
        Object[] os;
        Object[] os1 = os = new Object[1];
        decode(i2, b, s, i3, i4, os);
        // setField assigns by reflection, using the field name that decode placed in os[0].
        InjectionUtil.setField(MissingPersonalInfo.class, missingPersonalInfo, ((String) os1[0]).intern(), arrayList);
        int i5 = -568022582 - AndroidCharacter.getMirror('0');
        float length = PointF.length(0.0F, 0.0F);
        byte b1 = (byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 113);
        short s1 = (short) (-7 - TextUtils.lastIndexOf("", '0', 0, 0));
        int i6 = ExpandableListView.getPackedPositionGroup(0L) + 570719830;
        int i7 = (ViewConfiguration.getPressedStateDuration() >> 16) + 2085527726;
        Object[] os2;
        Object[] os3 = os2 = new Object[1];
        decode(i5, b1, s1, i6, i7, os2);
        // The trailing string is read after the list, in the order write emitted them.
        InjectionUtil.setField(MissingPersonalInfo.class, missingPersonalInfo, ((String) os3[0]).intern(), parcel.readString());
        // Registering under the key taken from the parcel lets later occurrences of that key
        // return this instance through the early-return branch.
        identityCollection.put(readInt, missingPersonalInfo);
        return missingPersonalInfo;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decode(int seed, byte xorKey, short addKey, int start, int appendSeed, Object[] out) {
        // Every throwable from the body, including causes unwrapped below, leaves through rethrow,
        // so decode declares no checked exceptions.
        try {
            int i3 = 2 % 2;
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int i4 = baseKey;
            Throwable e;
            l1: {
                int intValue;
                try {
                    Object[] os1 = new Object[2];
                    os1[1] = i4;
                    os1[0] = seed;
                    // Helper methods are looked up in MethodCache by numeric id; on a null result
                    // the method is obtained through MethodCache.load with a name built by
                    // methodName.
                    Object o1 = MethodCache.get(-729663040);
                    if (o1 == null) {
                        int i5 = 21 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        char c = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        int i6 = 1990 - TextUtils.lastIndexOf("", '0');
                        byte b1 = (byte) (nameBytes[2] + 1);
                        byte b2 = (byte) (b1 - 3);
                        o1 = MethodCache.load(i5, c, i6, 1090996021, false, methodName(b1, b2, (byte) b2),
                                new Class[]{int.class, int.class});
                    }
                    // The helper combines seed with baseKey. A result of -1 makes the length come
                    // from the encoded arrays (i5 = 1); any other result is used directly as the
                    // string length.
                    intValue = (Integer) ((Method) o1).invoke(null, os1);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                int i5;
                if (intValue == -1) {
                    int i6 = decodeStep + 65;
                    decodeState = i6 % 128;
                    int i7 = i6 % 2;
                    i5 = 1;
                } else {
                    i5 = 0;
                }
                if (i5 != 0) {
                    // Passes each element of encodedBytes through a second helper into a fresh
                    // array; the static array itself is not modified.
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] bs = new byte[length];
                        int i6 = 0;
                        while (i6 < length) {
                            int i7 = decodeState + 103;
                            decodeStep = i7 % 128;
                            if (i7 % 2 == 0) {
                                byte b1 = bytes[i6];
                                byte byteValue;
                                try {
                                    Object[] os1 = {(int) b1};
                                    Object o1 = MethodCache.get(-427550175);
                                    if (o1 == null) {
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        int i8 = 37
                                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        char c = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                                        int i9 = 374 - (android.os.Process.myPid() >> 22);
                                        byte b2 = (byte) 0;
                                        byte b3 = (byte) b2;
                                        o1 = MethodCache.load(i8, c, i9, 1929471188, false,
                                                methodName(b2, b3, (byte) b3), new Class[]{int.class});
                                    }
                                    byteValue = (Byte) ((Method) o1).invoke(null, os1);
                                } catch (Throwable e1) {
                                    Throwable cause = e1.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e1;
                                }
                                bs[i6] = byteValue;
                                continue;
                            }
                            byte b1 = bytes[i6];
                            byte byteValue;
                            try {
                                Object[] os1 = {(int) b1};
                                Object o1 = MethodCache.get(-427550175);
                                if (o1 == null) {
                                    int i8 = 36 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    char c = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                                    int i9 = 374 - KeyEvent.getDeadChar(0, 0);
                                    byte b2 = (byte) 0;
                                    byte b3 = (byte) b2;
                                    o1 = MethodCache.load(i8, c, i9, 1929471188, false,
                                            methodName(b2, b3, (byte) b3), new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            bs[i6] = byteValue;
                            i6++;
                        }
                        bytes = bs;
                    }
                    // The length is read from the source data: a byte at the index computed by the
                    // helper from start and indexKey, or a short at start offset by indexKey, each
                    // adjusted by baseKey.
                    if (bytes != null) {
                        byte[] fieldBytes = encodedBytes;
                        int i6 = indexKey;
                        int intValue1;
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = i6;
                            os1[0] = start;
                            Object o1 = MethodCache.get(-729663040);
                            if (o1 == null) {
                                int i7 = 21 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                char c = (char) (48 - AndroidCharacter.getMirror('0'));
                                int i8 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1991;
                                byte b1 = (byte) (nameBytes[2] + 1);
                                byte b2 = (byte) (b1 - 3);
                                o1 = MethodCache.load(i7, c, i8, 1090996021, false,
                                        methodName(b1, b2, (byte) b2), new Class[]{int.class, int.class});
                            }
                            intValue1 = (Integer) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        // Casting the long XOR result back to byte or short keeps only its low 8
                        // or 16 bits, so only those bits of the 64-bit mask affect each unit.
                        intValue = (byte) ((byte) (int) (fieldBytes[intValue1] ^ 0xd630b6129f60ae77L)
                                + (int) (baseKey ^ 0xd630b6129f60ae77L));
                    } else {
                        intValue = (short) ((short) (int) (encodedShorts[start
                                + (int) (indexKey ^ 0xd630b6129f60ae77L)] ^ 0xd630b6129f60ae77L)
                                + (int) (baseKey ^ 0xd630b6129f60ae77L));
                        int i6 = decodeStep + 3;
                        decodeState = i6 % 128;
                        int i7 = i6 % 2;
                    }
                }
                // A length of zero or less skips all character production and leaves an empty
                // string in out[0].
                if (intValue > 0) {
                    // Start of the backward walk: start + length - 2 + the indexKey offset, plus 1
                    // on the byte path. Example: start 10, length 4, offset 0, byte path gives 10
                    // + 4 - 2 + 0 + 1 = 13.
                    int i6 = start + intValue - 2 + (int) (indexKey ^ 0xd630b6129f60ae77L);
                    int i7;
                    if ((i5 ^ 1) != 1) {
                        int i8 = decodeState + 3;
                        decodeStep = i8 % 128;
                        int i9 = i8 % 2;
                        i7 = 1;
                    } else {
                        i7 = 0;
                    }
                    state.index = i6 + i7;
                    // The append helper receives state, appendSeed, appendKey and builder. Its
                    // return value is used as a StringBuilder, and state.current is appended to it
                    // as the first character.
                    int i8 = appendKey;
                    Object o1;
                    try {
                        Object[] os1 = new Object[4];
                        os1[3] = builder;
                        os1[2] = i8;
                        os1[1] = appendSeed;
                        os1[0] = state;
                        Object o2 = MethodCache.get(-122676799);
                        if (o2 == null) {
                            int i9 = TextUtils.getCapsMode("", 0, 0) + 36;
                            char c = (char) Gravity.getAbsoluteGravity(0, 0);
                            int i10 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 338;
                            byte b1 = (byte) (nameBytes[2] - 1);
                            byte b2 = (byte) (b1 - 1);
                            o2 = MethodCache.load(i9, c, i10, 1832216372, false, methodName(b1, b2, (byte) b2),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        o1 = ((Method) o2).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    ((StringBuilder) o1).append(state.current);
                    state.previous = state.current;
                    // This masked local copy only decides whether the loop takes the byte branch;
                    // the loop itself reads encodedBytes directly.
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] bs = new byte[length];
                        for (int i9 = 0; i9 < length; i9++) {
                            bs[i9] = (byte) (int) (bytes[i9] ^ 0xd630b6129f60ae77L);
                        }
                        bytes = bs;
                    }
                    int i9;
                    if (bytes != null) {
                        int i10 = decodeState + 81;
                        decodeStep = i10 % 128;
                        if (i10 % 2 == 0) {
                            int i11 = 2 / 2;
                        }
                        i9 = 1;
                    } else {
                        i9 = 0;
                    }
                    // Produces characters 2 through length, reading the source backward from
                    // state.index. Each character is the previous one plus the masked unit shifted
                    // by addKey and XORed with xorKey. Example with made-up values: previous 65,
                    // unit 3, addKey 2, xorKey 1 gives (3 + 2) ^ 1 = 4, so the next char is 69.
                    state.position = 1;
                    while (state.position < intValue) {
                        if (i9 != 0) {
                            byte b1 = (byte) (int) (encodedBytes[state.index--] ^ 0xd630b6129f60ae77L);
                            state.current = (char) (state.previous + ((byte) (b1 + addKey) ^ xorKey));
                        } else {
                            short s1 = (short) (int) (encodedShorts[state.index--] ^ 0xd630b6129f60ae77L);
                            state.current = (char) (state.previous + ((short) (s1 + addKey) ^ xorKey));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.position++;
                    }
                }
                // The result reaches the caller only through out[0]; every caller interns it
                // before using it as a field name or message.
                out[0] = builder.toString();
                return;
            }
            // Reflective invoke wraps failures, so the cause is thrown when present and callers
            // see the helper's own exception.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the key fields and encodedBytes that decode reads; it is called from the static
     * initializer before CREATOR is built.
     */
    static void initKeys() {
        indexKey = 1117465643;
        baseKey = -1094977523;
        appendKey = 483520960;
        encodedBytes = new byte[]{};
    }

    /**
     * Returning 0 tells the framework that the parcel holds no file descriptors or other special
     * objects.
     */
    @Override
    public int describeContents() {
        int i = 2 % 2;
        int i1 = flowState + 87;
        int i2 = flowStep = i1 % 128;
        int i3 = i1 % 2;
        int i4 = i2 + 15;
        flowState = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 0;
    }

    // Builds a reflective method name from nameBytes.
    private static String methodName(int i, byte b, byte b1) {
        // Produces b1 * 2 + 1 bytes. The first is 71 - i, and each next byte adds the following
        // nameBytes entry, starting at index b * 2 + 4. Example: i = 1, b = 0, b1 = 1 gives three
        // bytes: 70, then 70 + nameBytes[4], then that sum plus nameBytes[5].
        byte[] bs = nameBytes;
        int i1 = b1 * 2 + 1;
        int i2 = 71 - i;
        int i3 = b * 2 + 4;
        byte[] bs1 = new byte[i1];
        int i4;
        if (bs == null) {
            int i5 = i3;
            i3++;
            i2 += i5;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            int i5 = i4 + 1;
            bs1[i4] = (byte) i2;
            if (i5 == i1) {
                // new String(bytes, 0) is the hibyte constructor: each byte becomes a char whose
                // high byte is 0, so its value is b & 0xff.
                return new String(bs1, 0);
            }
            byte b2 = bs[i3];
            i3++;
            i2 = b2 + i2;
            i4 = i5;
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable pass without a throws clause at the caller.
     * The RuntimeException return type lets callers write throw rethrow(x) to satisfy flow
     * analysis, and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
