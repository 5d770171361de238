/*
 * Wraps a CreditRecordItem so it can travel through an Android Parcel. writeToParcel and write
 * emit an identity key followed by four strings taken from the item's fields, and read consumes
 * the same sequence in the same order to rebuild an item. An IdentityCollection makes a repeated
 * reference to one item cost only its key and come back as one shared instance. The field names
 * given to InjectionUtil are produced at run time by decode, which resolves helper methods through
 * MethodCache and invokes them reflectively. The static counters flowSeed and flowState are
 * advanced by almost every method here, so their values depend on call order.
 */
package com.velberen.credittracker.fcr.data;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import runtime.DecodeState;
import runtime.MethodCache;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Implements both Parcelable, for the platform, and ParcelWrapper, whose getParcel hands back the
 * wrapped item.
 */
public class CreditRecordItem$$Parcelable implements Parcelable, ParcelWrapper<CreditRecordItem> {
    /**
     * Read by decode when it copies and transforms bytes; initKeys replaces it with a new array.
     */
    private static byte[] encodedBytes;
    private static short[] encodedShorts;
    /**
     * Passed as the second argument to the length helper in decode and mixed into its key
     * arithmetic.
     */
    private static int count;
    /**
     * Forwarded by decode as the third argument of the helper that yields the first character.
     */
    private static int decodeStep;
    /**
     * Paired with decode's second argument in the reflective call, and added to the start position
     * after xor-ing.
     */
    private static int keyOffset;
    /**
     * The only source table buildName reads when it has to produce more than one byte.
     */
    private static final byte[] nameBytes = {};
    private static final int nameKey;
    /**
     * These two counters are advanced by decode alone, separately from flowSeed and flowState.
     */
    private static int decodeFlowState;
    private static int decodeFlowSeed;
    /**
     * Shared by getParcel, write, read, writeToParcel, describeContents and the static
     * initializer, each adding its own constant modulo 128.
     */
    private static int flowSeed;
    private static int flowState;
    public static final Parcelable.Creator<CreditRecordItem$$Parcelable> CREATOR;
    /**
     * The item that writeToParcel serializes and getParcel returns.
     */
    private CreditRecordItem creditRecordItem$$0;

    // Sets the keys used by decode.
    static void initKeys() {
        keyOffset = -20683475;
        count = -443158819;
        decodeStep = 616088996;
        encodedBytes = new byte[]{};
    }

    /**
     * Keeps the given reference as it is, so later changes to that item show up when it is
     * written.
     */
    public CreditRecordItem$$Parcelable(CreditRecordItem creditRecordItem$$0) {
        this.creditRecordItem$$0 = creditRecordItem$$0;
    }

    @Override
    public CreditRecordItem getParcel() {
        int i = 2 % 2;
        int i1 = flowState;
        // flowSeed becomes (flowState + 113) % 128; with flowState 1 that is 114, and then i4 =
        // 104 is even, so the item is returned.
        int i2 = i1 + 113;
        flowSeed = i2 % 128;
        int i3 = i2 % 2;
        CreditRecordItem item = creditRecordItem$$0;
        int i4 = i1 + 103;
        flowSeed = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return item;
    }

    static {
        // These counters are set before initKeys and CREATOR, so every method that reads them sees
        // defined values from the start.
        nameKey = 22;
        decodeFlowState = 0;
        decodeFlowSeed = 1;
        flowSeed = 0;
        flowState = 1;
        // Must run before any decode call, because decode reads count, keyOffset, decodeStep and
        // encodedBytes.
        initKeys();
        // Both public Creator methods pack their argument into an Object array and route it
        // through valueOf, which picks the real worker from its two key arguments.
        CREATOR = new Parcelable.Creator() {
            private static int creatorSeed;
            private static int creatorState = 1;

            // Dispatches to createFromArgs or newArrayFromArgs depending on the key arguments.
            public static Object valueOf(Object[] os, int i, int i1, int i2) {
                // The bitwise terms cancel bit by bit, so the whole expression equals i + i1 and
                // i2 never affects the choice. With 1572177775 and -1572177775 the sum is 0, which
                // is not 1, so createFromArgs runs. With -693776465 and 693776466 the sum is 1, so
                // newArrayFromArgs runs.
                int i3 = ~i2;
                int i4 = ~i;
                int i5 = ~i1;
                int i6 = i4 | i5;
                int i7 = i3 | i5;
                return i * 193 + i1 * 193 + (~(i4 | i1) | i3) * -192 + (~i7 | ~i6) * -384
                        + (~(i | i1 | i2) | (~(i7 | i) | ~(i6 | i2))) * 192 != 1 ? createFromArgs(os)
                        : newArrayFromArgs(os);
            }

            @Override
            public Object createFromParcel(Parcel parcel) {
                int i = 2 % 2;
                int i1 = creatorSeed + 125;
                creatorState = i1 % 128;
                int i2 = i1 % 2;
                Object[] os = {parcel};
                // The time value is passed only as valueOf's third key, which the dispatch result
                // ignores.
                long currentTimeMillis = System.currentTimeMillis();
                if (i2 == 0) {
                    CreditRecordItem$$Parcelable parcel2 = (CreditRecordItem$$Parcelable) valueOf(os,
                            1572177775, -1572177775, (int) currentTimeMillis);
                    ((Object) null).hashCode();
                    throw null;
                }
                // The key pair sums to 0, so the returned object comes from createFromArgs reading
                // the parcel.
                return (CreditRecordItem$$Parcelable) valueOf(os, 1572177775, -1572177775,
                        (int) currentTimeMillis);
            }

            @Override
            public Object[] newArray(int i) {
                int i1 = 2 % 2;
                int i2 = creatorState + 103;
                creatorSeed = i2 % 128;
                if (i2 % 2 != 0) {
                    CreditRecordItem$$Parcelable[] parcel = (CreditRecordItem$$Parcelable[]) valueOf(new Object[]{Integer.valueOf(i)},
                            -693776465, 693776466, i);
                    ((Object) null).hashCode();
                    throw null;
                }
                // The key pair sums to 1, so this returns newArrayFromArgs' array of the requested
                // size.
                return (CreditRecordItem$$Parcelable[]) valueOf(new Object[]{Integer.valueOf(i)},
                        -693776465, 693776466, i);
            }

            private static Object createFromArgs(Object[] os) {
                Parcel parcel = (Parcel) os[0];
                int i = 2 % 2;
                // A new IdentityCollection is created for each top-level read, so identity keys
                // resolve only against items met inside this one parcel.
                CreditRecordItem$$Parcelable parcelable = new CreditRecordItem$$Parcelable(CreditRecordItem$$Parcelable.read(parcel,
                        new IdentityCollection()));
                int i1 = creatorSeed;
                int i2 = i1 & 0x41;
                // The xor, and and shift terms add up to creatorSeed + 65; with creatorSeed 0 that
                // gives 65, so creatorState becomes 65 and the odd result lets the wrapper be
                // returned.
                int i3 = ((i1 | 0x41) & ~i2) - ~-(-(i2 << 1)) - 1;
                creatorState = i3 % 128;
                if (i3 % 2 == 0) {
                    int i4 = 87 / 0;
                }
                return parcelable;
            }

            private static Object newArrayFromArgs(Object[] os) {
                int intValue = ((Number) os[0]).intValue();
                int i = 2 % 2;
                int state = creatorState;
                // i1 and i2 are creatorState ^ 0x65 and twice creatorState & 0x65, so i3 works out
                // to creatorState + 101; with creatorState 1, creatorSeed becomes 102.
                int i1 = state & ~0x65 | ~state & 0x65;
                int i2 = (state & 0x65) << 1;
                int i3 = (i1 & i2) + (i2 | i1);
                int i4 = i3 % 128;
                creatorSeed = i4;
                int i5 = i3 % 2;
                // Java fills the new array with nulls, and a negative size raises
                // NegativeArraySizeException here.
                CreditRecordItem$$Parcelable[] parcelables = new CreditRecordItem$$Parcelable[intValue];
                int i6 = i4 & 0x23;
                int i7 = -(-(i4 | 0x23));
                // This reduces to i4 + 35; continuing the example, 102 + 35 = 137, so creatorState
                // becomes 9 and the odd value lets the array be returned.
                int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
                creatorState = i8 % 128;
                if (i8 % 2 == 0) {
                    throw null;
                }
                return parcelables;
            }

            // Uses the same key pair as newArray, so valueOf routes it to newArrayFromArgs as
            // well.
            private static CreditRecordItem$$Parcelable[] newArrayOf(int i) {
                return (CreditRecordItem$$Parcelable[]) valueOf(new Object[]{Integer.valueOf(i)},
                        -693776465, 693776466, i);
            }

            private static CreditRecordItem$$Parcelable createOf(Parcel parcel) {
                // Uses the same key pair as createFromParcel, so the dispatch again reaches
                // createFromArgs.
                return (CreditRecordItem$$Parcelable) valueOf(new Object[]{parcel}, 1572177775, -1572177775,
                        (int) System.currentTimeMillis());
            }
        };
        // With flowSeed 0, class initialization leaves flowState at 25.
        int i = flowSeed + 25;
        flowState = i % 128;
        int i1 = i % 2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int i1 = 2 % 2;
        // Writing starts from an empty IdentityCollection, so nothing is treated as already
        // written; the flags are passed on unchanged.
        write(creditRecordItem$$0, parcel, i, new IdentityCollection());
        int i2 = flowSeed + 59;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 7 / 0;
        }
    }

    public static void write(CreditRecordItem creditRecordItem, Parcel parcel, int i, IdentityCollection identityCollection) {
        int i1 = 2 % 2;
        int i2 = flowSeed + 103;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            identityCollection.getKey(creditRecordItem);
            ((Object) null).hashCode();
            throw null;
        }
        // getKey returns -1 for an item not yet recorded; any other value means it was written
        // earlier in this parcel.
        int identityHashCode = identityCollection.getKey(creditRecordItem);
        if (identityHashCode != -1) {
            // Only the existing key is written here, and read maps that key back to the instance
            // it already built.
            parcel.writeInt(identityHashCode);
            return;
        }
        // put registers the item and returns its new key; this int comes before the four strings,
        // and read uses it to tell a first occurrence from a repeat.
        parcel.writeInt(identityCollection.put(creditRecordItem));
        // Each of the four blocks builds its own five arguments for decode, and the decoded text,
        // interned, names the field whose String value is written.
        byte b = (byte) (ViewConfiguration.getEdgeSlop() >> 16);
        int i4 = 181378238 - TextUtils.indexOf("", "", 0, 0);
        short s = (short) (KeyEvent.normalizeMetaState(0) - 111);
        int i5 = MotionEvent.axisFromString("") - 793559806;
        int i6 = 295573486 + (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] objArr = new Object[1];
        decode(b, i4, s, i5, i6, objArr);
        // getField reads the named private field reflectively, so renaming a field in
        // CreditRecordItem without changing the decoded name breaks this step.
        parcel.writeString((String) InjectionUtil.getField(String.class, CreditRecordItem.class, creditRecordItem,
                ((String) objArr[0]).intern()));
        byte b1 = (byte) KeyEvent.normalizeMetaState(0);
        long uptimeMillis = SystemClock.uptimeMillis();
        int i7 = 181378246 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        short s1 = (short) (51 - TextUtils.indexOf("", '0', 0));
        int i8 = View.MeasureSpec.getSize(0) - 793559793;
        int i9 = 295573487 - TextUtils.indexOf("", '0', 0);
        Object[] objArr2 = new Object[1];
        decode(b1, i7, s1, i8, i9, objArr2);
        parcel.writeString((String) InjectionUtil.getField(String.class, CreditRecordItem.class, creditRecordItem,
                ((String) objArr2[0]).intern()));
        byte b2 = (byte) View.MeasureSpec.getMode(0);
        int i10 = (ViewConfiguration.getTouchSlop() >> 8) + 181378254;
        float maxVolume = AudioTrack.getMaxVolume();
        short s2 = (short) (-64 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        int i11 = TextUtils.lastIndexOf("", '0', 0, 0) - 793559807;
        int i12 = Drawable.resolveOpacity(0, 0) + 295573492;
        Object[] objArr3 = new Object[1];
        decode(b2, i10, s2, i11, i12, objArr3);
        // The four strings are written in a fixed order, and read must call setField in exactly
        // the same order or values land in the wrong fields.
        parcel.writeString((String) InjectionUtil.getField(String.class, CreditRecordItem.class, creditRecordItem,
                ((String) objArr3[0]).intern()));
        byte b3 = (byte) View.combineMeasuredStates(0, 0);
        int i13 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 181378267;
        short s3 = (short) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 37);
        int i14 = -793559807 - (KeyEvent.getMaxKeyCode() >> 16);
        int i15 = 295573487 - Color.red(0);
        Object[] objArr4 = new Object[1];
        decode(b3, i13, s3, i14, i15, objArr4);
        parcel.writeString((String) InjectionUtil.getField(String.class, CreditRecordItem.class, creditRecordItem,
                ((String) objArr4[0]).intern()));
        int i16 = flowState + 87;
        flowSeed = i16 % 128;
        int i17 = i16 % 2;
    }

    /**
     * Reads the key written by write; a known key returns the shared instance, and an unknown one
     * starts a new item.
     */
    public static CreditRecordItem read(Parcel parcel, IdentityCollection identityCollection) {
        int i = 2 % 2;
        int i1 = flowState + 79;
        flowSeed = i1 % 128;
        int i2 = i1 % 2;
        int readInt = parcel.readInt();
        if (identityCollection.containsKey(readInt)) {
            int i3 = flowState + 97;
            flowSeed = i3 % 128;
            int i4 = i3 % 2;
            // A key that is present and not reserved maps to an item that is already complete, so
            // it is returned without reading any strings.
            if (!identityCollection.isReserved(readInt)) {
                int i5 = flowState + 65;
                flowSeed = i5 % 128;
                if (i5 % 2 != 0) {
                    CreditRecordItem creditRecordItem = (CreditRecordItem) identityCollection.get(readInt);
                    throw null;
                }
                return (CreditRecordItem) identityCollection.get(readInt);
            }
            float complexToFloat = TypedValue.complexToFloat(0);
            byte b = (byte) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            int i5 = 181378070 - (ViewConfiguration.getTouchSlop() >> 8);
            short s = (short) (41 - View.combineMeasuredStates(0, 0));
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int i6 = -793559842 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            int i7 = (byte) KeyEvent.getModifierMetaStateMask() + 295573648;
            Object[] objArr = new Object[1];
            decode(b, i5, s, i6, i7, objArr);
            // A key that is present but still reserved ends the read with
            // ParcelerRuntimeException, whose message is produced by decode.
            throw new ParcelerRuntimeException(((String) objArr[0]).intern());
        }
        // The new item is registered under a reservation before its fields are read.
        int reservation = identityCollection.reserve();
        CreditRecordItem creditRecordItem2 = new CreditRecordItem();
        identityCollection.put(reservation, creditRecordItem2);
        byte b = (byte) (ViewConfiguration.getEdgeSlop() >> 16);
        int i4 = AndroidCharacter.getMirror('0') + 181378190;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        short s = (short) (-110 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        int i5 = -793559807 - View.MeasureSpec.getMode(0);
        int i6 = 295573485 - TextUtils.indexOf("", '0', 0);
        Object[] objArr2 = new Object[1];
        decode(b, i4, s, i5, i6, objArr2);
        // Each decoded name is interned and passed to setField together with the next string in
        // the parcel, matching the order used by write.
        InjectionUtil.setField(CreditRecordItem.class, creditRecordItem2, ((String) objArr2[0]).intern(), parcel.readString());
        byte b1 = (byte) KeyEvent.normalizeMetaState(0);
        int i7 = 181378245 + (ViewConfiguration.getScrollDefaultDelay() >> 16);
        short s1 = (short) (TextUtils.indexOf("", '0') + 53);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int i8 = -793559793 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int i9 = 295573489 + (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        Object[] objArr3 = new Object[1];
        decode(b1, i7, s1, i8, i9, objArr3);
        InjectionUtil.setField(CreditRecordItem.class, creditRecordItem2, ((String) objArr3[0]).intern(), parcel.readString());
        byte b2 = (byte) (KeyEvent.getMaxKeyCode() >> 16);
        int i10 = 181378254 + (ViewConfiguration.getTapTimeout() >> 16);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        short s2 = (short) (-64 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i11 = -793559809 + (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        int i12 = 295573491 - android.os.Process.getGidForName("");
        Object[] objArr4 = new Object[1];
        decode(b2, i10, s2, i11, i12, objArr4);
        InjectionUtil.setField(CreditRecordItem.class, creditRecordItem2, ((String) objArr4[0]).intern(), parcel.readString());
        byte b3 = (byte) Color.alpha(0);
        int i13 = 181378267 + (ViewConfiguration.getDoubleTapTimeout() >> 16);
        short s3 = (short) (View.MeasureSpec.getMode(0) + 37);
        long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
        int i14 = -793559806 + (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1);
        int i15 = 295573487 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] objArr5 = new Object[1];
        decode(b3, i13, s3, i14, i15, objArr5);
        InjectionUtil.setField(CreditRecordItem.class, creditRecordItem2, ((String) objArr5[0]).intern(), parcel.readString());
        // The item is also stored under the writer's key, so any later occurrence of that key in
        // the same parcel returns this instance.
        identityCollection.put(readInt, creditRecordItem2);
        return creditRecordItem2;
    }

    // Decodes an encoded string into os[0].
    private static void decode(byte b, int i, short s, int i1, int i2, Object[] os) {
        // Each reflective helper is cached by its numeric id in MethodCache; on a miss it is
        // resolved from arguments that include a name built by buildName.
        try {
            int i3 = 2 % 2;
            DecodeState state = new DecodeState();
            StringBuilder sb = new StringBuilder();
            int i4 = count;
            Throwable e;
            // Any throwable from a reflective invoke leaves this block through break, so a failure
            // is unwrapped once at the end.
            decoding: {
                int intValue;
                try {
                    Object[] os1 = new Object[2];
                    os1[1] = i4;
                    os1[0] = i2;
                    Object o1 = MethodCache.lookup(-1843677316);
                    if (o1 == null) {
                        int i5 = 41 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int i6 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1217;
                        char c = (char) TextUtils.indexOf("", "", 0, 0);
                        byte b1 = (byte) 0;
                        byte b2 = (byte) b1;
                        o1 = MethodCache.resolve(i5, i6, c, 1993533228, false,
                                buildName(b1, b2, (byte) b2), new Class[]{int.class, int.class});
                    }
                    // The helper's int result is the character count, and -1 selects the path that
                    // derives it from the key tables.
                    intValue = (Integer) ((Method) o1).invoke(null, os1);
                } catch (Throwable e1) {
                    e = e1;
                    break decoding;
                }
                int i5;
                // i5 is 1 only for the -1 result, and it is also added to the start position
                // further down.
                if (intValue == -1) {
                    i5 = 1;
                } else {
                    i5 = 0;
                }
                if (i5 != 0) {
                    int i6 = decodeFlowSeed + 89;
                    decodeFlowState = i6 % 128;
                    byte[] bs;
                    copying: {
                        if (i6 % 2 != 0) {
                            bs = encodedBytes;
                            int i7 = 79 / 0;
                            if (bs == null) {
                                break copying;
                            }
                        } else {
                            bs = encodedBytes;
                            if (bs == null) {
                                break copying;
                            }
                        }
                        int length = bs.length;
                        byte[] bs1 = new byte[length];
                        // Each byte of encodedBytes goes through a reflectively resolved
                        // single-int helper, and the transformed copy replaces bs for the next
                        // step.
                        for (int i7 = 0; i7 < length; i7++) {
                            int i8 = decodeFlowState + 33;
                            decodeFlowSeed = i8 % 128;
                            int i9 = i8 % 2;
                            byte b1 = bs[i7];
                            byte byteValue;
                            try {
                                Object[] os1 = {(int) b1};
                                Object o1 = MethodCache.lookup(821933093);
                                if (o1 == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int i10 = 33
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                                    int i11 = Gravity.getAbsoluteGravity(0, 0) + 1983;
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    char c = (char) (8568 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                                    byte b2 = (byte) 1;
                                    byte b3 = (byte) (b2 - 1);
                                    o1 = MethodCache.resolve(i10, i11, c, -734731147, false,
                                            buildName(b2, b3, (byte) b3), new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break decoding;
                            }
                            bs1[i7] = byteValue;
                        }
                        int i7 = decodeFlowSeed + 71;
                        decodeFlowState = i7 % 128;
                        if (i7 % 2 != 0) {
                            int i8 = 5 / 4;
                        }
                        bs = bs1;
                    }
                    if (bs != null) {
                        int i7 = decodeFlowSeed + 39;
                        decodeFlowState = i7 % 128;
                        int i8;
                        if (i7 % 2 != 0) {
                            byte[] bs1 = encodedBytes;
                            int offset = keyOffset;
                            int intValue1;
                            try {
                                Object[] os1 = new Object[2];
                                os1[1] = offset;
                                os1[0] = i;
                                Object o1 = MethodCache.lookup(-1843677316);
                                if (o1 == null) {
                                    int i9 = TextUtils.getCapsMode("", 0, 0) + 41;
                                    int i10 = 1217 - ImageFormat.getBitsPerPixel(0);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    char c = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) b1;
                                    o1 = MethodCache.resolve(i9, i10, c, 1993533228, false,
                                            buildName(b1, b2, (byte) b2), new Class[]{int.class, int.class});
                                }
                                intValue1 = (Integer) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            i8 = (byte) (int) (bs1[intValue1] / 4065147637755807431L)
                                    >>> (int) (count - 4065147637755807431L);
                        } else {
                            byte[] bs1 = encodedBytes;
                            int offset = keyOffset;
                            int intValue1;
                            try {
                                Object[] os1 = new Object[2];
                                os1[1] = offset;
                                os1[0] = i;
                                Object o1 = MethodCache.lookup(-1843677316);
                                if (o1 == null) {
                                    int i9 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 41;
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int i10 = 1218
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                                    char c = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) b1;
                                    o1 = MethodCache.resolve(i9, i10, c, 1993533228, false,
                                            buildName(b1, b2, (byte) b2), new Class[]{int.class, int.class});
                                }
                                intValue1 = (Integer) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break decoding;
                            }
                            i8 = (byte) (int) (bs1[intValue1] ^ 0x386a4e3d0bf406c7L)
                                    + (int) (count ^ 0x386a4e3d0bf406c7L);
                        }
                        intValue = (byte) i8;
                    } else {
                        // Taken when the byte copy is null: the count comes from encodedShorts at
                        // index i shifted by the decoded keyOffset.
                        intValue = (short) ((short) (int) (encodedShorts[i
                                + (int) (keyOffset ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (count ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A non-positive count skips the loop, so os[0] receives whatever sb holds, which
                // is then empty.
                if (intValue > 0) {
                    // Sets the first table index, which the loop then reads downward.
                    state.position = i + intValue - 2
                            + (int) (keyOffset ^ 0x386a4e3d0bf406c7L) + i5;
                    int i6 = decodeStep;
                    Object o1;
                    try {
                        Object[] os1 = new Object[4];
                        os1[3] = sb;
                        os1[2] = i6;
                        os1[1] = i1;
                        os1[0] = state;
                        Object o2 = MethodCache.lookup(1530849184);
                        if (o2 == null) {
                            int i7 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 21;
                            int i8 = AndroidCharacter.getMirror('0') + 1995;
                            char c = (char) (12290 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                            byte b1 = (byte) 3;
                            byte b2 = (byte) (b1 - 3);
                            o2 = MethodCache.resolve(i7, i8, c, -1074284560, false,
                                    buildName(b1, b2, (byte) b2),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        // The helper receives state and sb, and returns the builder that the first
                        // character is appended to.
                        o1 = ((Method) o2).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break decoding;
                    }
                    ((StringBuilder) o1).append(state.currentChar);
                    // secondChar keeps the previous character, because each later character is
                    // worked out relative to it.
                    state.secondChar = state.currentChar;
                    byte[] bs = encodedBytes;
                    if (bs != null) {
                        int i7 = decodeFlowSeed + 65;
                        decodeFlowState = i7 % 128;
                        int length;
                        byte[] bs1;
                        int i8;
                        if (i7 % 2 != 0) {
                            length = bs.length;
                            bs1 = new byte[length];
                            i8 = 1;
                        } else {
                            length = bs.length;
                            bs1 = new byte[length];
                            i8 = 0;
                        }
                        while (i8 < length) {
                            int i9 = decodeFlowState + 71;
                            decodeFlowSeed = i9 % 128;
                            if (i9 % 2 == 0) {
                                bs1[i8] = (byte) (int) (bs[i8] | 0x386a4e3d0bf406c7L);
                                continue;
                            }
                            bs1[i8] = (byte) (int) (bs[i8] ^ 0x386a4e3d0bf406c7L);
                            i8++;
                        }
                        bs = bs1;
                    }
                    // A non-null byte copy selects encodedBytes as the table; otherwise
                    // encodedShorts is used.
                    int i7 = bs != null ? 1 : 0;
                    state.count = 1;
                    // state.count starts at 1 because the helper already produced one character,
                    // so a count of 3 appends two more through this loop.
                    while (state.count < intValue) {
                        int i8 = decodeFlowState + 123;
                        decodeFlowSeed = i8 % 128;
                        int i9 = i8 % 2;
                        if (i7 != 0) {
                            byte b1 = (byte) (int) (encodedBytes[state.position--]
                                    ^ 0x386a4e3d0bf406c7L);
                            // Each character is the previous one plus the key-adjusted table value
                            // xor b, and the char cast makes the sum wrap at 16 bits.
                            state.currentChar = (char) (state.secondChar + ((byte) (b1 + s) ^ b));
                        } else {
                            short s1 = (short) (int) (encodedShorts[state.position--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.currentChar = (char) (state.secondChar + ((short) (s1 + s) ^ b));
                        }
                        sb.append(state.currentChar);
                        state.secondChar = state.currentChar;
                        state.count++;
                    }
                }
                os[0] = sb.toString();
                return;
            }
            // Reflective calls wrap a thrown exception, so its cause, when present, is rethrown in
            // its place.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables escape although decode declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int describeContents() {
        int i = 2 % 2;
        // With flowSeed 0, flowState becomes 103 and flowSeed then becomes (103 + 81) % 128 = 56;
        // the return value stays 0 in every case.
        int i1 = flowSeed + 103;
        int i2 = flowState = i1 % 128;
        int i3 = i1 % 2;
        int i4 = i2 + 81;
        flowSeed = i4 % 128;
        int i5 = i4 % 2;
        return 0;
    }

    // Builds a method name from nameBytes for the reflective lookups in decode.
    private static String buildName(short s, byte b, byte b1) {
        // The output has b * 2 + 1 bytes; the first is s + 108, and each later byte subtracts the
        // next nameBytes entry, starting at index b1 * 2 + 4.
        int i = b * 2 + 1;
        int i1 = s + 108;
        byte[] bs = nameBytes;
        int i2 = b1 * 2 + 4;
        byte[] bs1 = new byte[i];
        int i3;
        if (bs == null) {
            i1 = -i1 + i2;
            i2++;
            i3 = 0;
        } else {
            i3 = 0;
        }
        while (true) {
            int i4 = i3 + 1;
            bs1[i3] = (byte) i1;
            // Every call in decode passes b as 0, so the loop returns after one byte and never
            // reads nameBytes.
            if (i4 == i) {
                // The String(byte[], int) constructor with hibyte 0 turns each byte into the char
                // (b & 0xff).
                return new String(bs1, 0);
            }
            i1 = -bs[i2] + i1;
            i2++;
            i3 = i4;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable T is erased and not checked at run time, and callers write
        // throw sneakyThrow(...) so the compiler still sees the path end.
        throw (T) thrown;
    }
}
