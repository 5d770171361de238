/*
 * Turns a ScoreFactor into Android Parcel data and builds it back. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection and hand off to the static write
 * and read, which walk the same five values in the same order. No field name appears as a literal:
 * decryptText builds each name at run time from the static tables and offsets that init2 sets, and
 * InjectionUtil then gets or sets that private field by reflection. Many methods also advance the
 * shared counters stateA and stateB, and some branch on their parity, so the result of a call can
 * depend on which calls ran before it.
 */
package com.velberen.credittracker.api.model.creditsummary;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import runtime.DecodeState;
import runtime.ReflectionCache;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one ScoreFactor so Android can pass it through a Parcel; getParcel returns the same
 * instance that the constructor received.
 */
public class ScoreFactor$$Parcelable implements Parcelable, ParcelWrapper {

    /**
     * The wrapped model; createParcelable fills it with the object that read rebuilds.
     */
    private com.velberen.credittracker.api.model.creditsummary.ScoreFactor scoreFactor;

    @SuppressWarnings("unused")
    public ScoreFactor$$Parcelable(com.velberen.credittracker.api.model.creditsummary.ScoreFactor scoreFactor) {
        this.scoreFactor = scoreFactor;
    }

    @Override
    public Object getParcel() {
        // Each step adds a constant to a counter, keeps it below 128 with % 128, and takes the
        // throwing branch on an even sum. Right after class initialization stateA is 0 and stateB
        // is 115. Then 0 + 93 = 93 is odd. getScoreFactor sets stateA to 68, and 68 + 77 = 145 is
        // odd, so the value is returned.
        int i = 2 % 2;
        int i1 = stateA + 93;
        stateB = i1 % 128;
        if (i1 % 2 == 0) {
            getScoreFactor();
            throw null;
        }
        com.velberen.credittracker.api.model.creditsummary.ScoreFactor parcelValue = getScoreFactor();
        int i2 = stateA + 77;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return parcelValue;
    }

    /**
     * Android calls createFromParcel to rebuild a wrapper and newArray to size arrays of them.
     * Both advance their own counters, innerStateA and innerStateB, which are separate from the
     * outer stateA and stateB.
     */
    public static final android.os.Parcelable.Creator<ScoreFactor$$Parcelable> CREATOR = new android.os.Parcelable.Creator() {
        private static int innerStateB = 1;
        private static int innerStateA;

        @Override
        public Object createFromParcel(Parcel source) {
            int i = 2 % 2;
            int i1 = innerStateB;
            int i2 = i1 & 0x27;
            int i3 = i1 ^ 0x27 | i2;
            // The bit expression equals innerStateB + 0x27. From the initial innerStateB of 1 it
            // gives 40. No branch tests its parity here.
            int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
            innerStateA = i4 % 128;
            int i5 = i4 % 2;
            ScoreFactor$$Parcelable parcelable = createParcelable(source);
            int i6 = innerStateA;
            int i7 = i6 & 0x75;
            // Reduces to innerStateA + 0x75. With innerStateA at 40 it is 157, which is odd, so
            // the wrapper is returned and innerStateB becomes 29.
            int i8 = ((i6 | 0x75) & ~i7) - ~-(-(i7 << 1)) - 1;
            innerStateB = i8 % 128;
            if (i8 % 2 == 0) {
                throw null;
            }
            return parcelable;
        }

        @Override
        public Object[] newArray(int size) {
            int i1 = 2 % 2;
            int i2 = innerStateB;
            // i3 is innerStateB + 0x50 and i4 is i3 - 1, so an odd innerStateB + 79 throws. With
            // innerStateB at 29, 29 + 79 = 108 is even and the normal path runs.
            int i3 = ((i2 | 0x50) << 1) - (i2 ^ 0x50);
            int i4 = ~i3 + (i3 << 1);
            innerStateA = i4 % 128;
            if (i4 % 2 != 0) {
                newParcelableArray(size);
                ((Object) null).hashCode();
                throw null;
            }
            ScoreFactor$$Parcelable[] parcelables = newParcelableArray(size);
            int i5 = innerStateA;
            int i6 = i5 | 0x43;
            int i7 = i6 << 1;
            int i8 = -(~(i5 & 0x43) & i6);
            // Reduces to innerStateA + 0x43. An even result divides by zero, which throws
            // ArithmeticException before the array is returned.
            int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
            innerStateB = i9 % 128;
            if (i9 % 2 == 0) {
                int i10 = 85 / 0;
            }
            return parcelables;
        }

        // Each top-level read gets its own IdentityCollection, so identity numbers in this parcel
        // are matched only against objects created during this read.
        public ScoreFactor$$Parcelable createParcelable(Parcel source) {
            int i = 2 % 2;
            ScoreFactor$$Parcelable parcelable = new ScoreFactor$$Parcelable(ScoreFactor$$Parcelable.read(source, new IdentityCollection()));
            int i1 = innerStateA;
            // i4 equals innerStateA + 0x4d. With innerStateA at 40 it is 117, which is odd, so no
            // exception is thrown.
            int i2 = (i1 ^ 0x4d | i1 & 0x4d) << 1;
            int i3 = -(~i1 & 0x4d | i1 & ~0x4d);
            int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
            innerStateB = i4 % 128;
            if (i4 % 2 == 0) {
                throw null;
            }
            return parcelable;
        }

        public ScoreFactor$$Parcelable[] newParcelableArray(int size) {
            int i1 = 2 % 2;
            int i2 = innerStateA;
            // i3 is innerStateA + 11. An even value allocates the array and then throws. The later
            // i7 is innerStateA + 0x1f and only sets innerStateB.
            int i3 = (i2 & 0xc) + (i2 | 0xc) - 1;
            innerStateB = i3 % 128;
            if (i3 % 2 == 0) {
                ScoreFactor$$Parcelable[] parcelables = new ScoreFactor$$Parcelable[size];
                ((Object) null).hashCode();
                throw null;
            }
            ScoreFactor$$Parcelable[] parcelables = new ScoreFactor$$Parcelable[size];
            int i4 = i2 & 0x1f;
            int i5 = (i2 | 0x1f) & ~i4;
            int i6 = -(-(i4 << 1));
            int i7 = (i5 & i6) + (i5 | i6);
            innerStateB = i7 % 128;
            int i8 = i7 % 2;
            return parcelables;
        }
    };

    @Override
    public int describeContents() {
        // Always returns 0, meaning the parcel carries no special objects such as file
        // descriptors. The counter steps do not affect the result.
        int i = 2 % 2;
        int i1 = stateA + 19;
        int i2 = stateB = i1 % 128;
        int i3 = i1 % 2;
        int i4 = i2 + 77;
        stateA = i4 % 128;
        int i5 = i4 % 2;
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int i1 = 2 % 2;
        // A new IdentityCollection per call means a ScoreFactor reached twice within one write is
        // sent once and then referred to by its identity number.
        ScoreFactor$$Parcelable.write(scoreFactor, parcel, flags, new IdentityCollection());
        int i2 = stateB + 21;
        stateA = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Writes an identity number first. If identityMap already holds this instance, only that
     * number is written; otherwise the number from put is followed by the fields. The order is
     * string, nullable Integer, string, SupportData, string, and it must match read exactly,
     * because Parcel values carry no names.
     */
    public static void write(com.velberen.credittracker.api.model.creditsummary.ScoreFactor scoreFactor, Parcel parcel, int flags, IdentityCollection identityMap) {
        int i1 = 2 % 2;
        int i2 = stateA + 25;
        stateB = i2 % 128;
        // An even counter sum takes this branch, which looks up the key and then throws
        // NullPointerException through throw null.
        if (i2 % 2 == 0) {
            identityMap.getKey(scoreFactor);
            throw null;
        }
        int identity = identityMap.getKey(scoreFactor);
        if (identity != -1) {
            int i4 = stateA + 111;
            stateB = i4 % 128;
            int i5 = i4 % 2;
            parcel.writeInt(identity);
            int i6 = stateB + 21;
            stateA = i6 % 128;
            int i7 = i6 % 2;
            return;
        }
        // The identity is written before any field, so read can register the new object under it
        // before it reads nested values.
        parcel.writeInt(identityMap.put(scoreFactor));
        // Each field name is built here. The five key arguments combine fixed constants with
        // results of platform calls, decryptText stores the name in out[0], and intern() gives the
        // canonical String passed to InjectionUtil.getField.
        byte byteKey0 = (byte) KeyEvent.getDeadChar(0, 0);
        int code1 = -1533921901 + (ViewConfiguration.getFadingEdgeLength() >> 16);
        short shortKey0 = (short) (ViewConfiguration.getTouchSlop() >> 8);
        int code2 = android.os.Process.getGidForName("") - 1180001634;
        int code3 = -423360189 + TextUtils.indexOf("", "", 0);
        Object[] out;
        Object[] result0 = out = new Object[1];
        decryptText(byteKey0, code1, shortKey0, code2, code3, out);
        parcel.writeString((String) InjectionUtil.getField(Object.class, ScoreFactor.class, scoreFactor, ((String) result0[0]).intern()));
        byte byteKey1 = (byte) TextUtils.getTrimmedLength("");
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int code4 = -1533921890 - (convertQuartSecToDecDegrees > 0.0 ? 1 : (convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
        short shortKey1 = (short) KeyEvent.getDeadChar(0, 0);
        int code5 = -1180001635 - Color.red(0);
        int code6 = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 423360186;
        Object[] out1;
        Object[] result1 = out1 = new Object[1];
        decryptText(byteKey1, code4, shortKey1, code5, code6, out1);
        // A null Integer field is written as the marker -1 alone. Otherwise the marker 1 is
        // followed by the unboxed value, and read tells the two apart by checking whether the
        // marker is negative.
        if (InjectionUtil.getField(Object.class, ScoreFactor.class, scoreFactor, ((String) result1[0]).intern()) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            byte byteKey2 = (byte) KeyEvent.getDeadChar(0, 0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int code7 = (elapsedCpuTime < 0 ? -1 : (elapsedCpuTime == 0 ? 0 : 1)) - 1533921891;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            short shortKey2 = (short) ((elapsedRealtimeNanos < 0 ? -1 : (elapsedRealtimeNanos == 0 ? 0 : 1)) - 1);
            int code8 = (ViewConfiguration.getScrollBarSize() >> 8) - 1180001635;
            int code9 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 423360186;
            Object[] out2;
            Object[] result2 = out2 = new Object[1];
            decryptText(byteKey2, code7, shortKey2, code8, code9, out2);
            parcel.writeInt(((Integer) InjectionUtil.getField(Object.class, ScoreFactor.class, scoreFactor, ((String) result2[0]).intern())).intValue());
        }
        byte byteKey3 = (byte) (-1 - TextUtils.indexOf("", '0'));
        int code10 = -1533921876 - Color.green(0);
        short shortKey3 = (short) (ViewConfiguration.getPressedStateDuration() >> 16);
        int code11 = -1180001637 - TextUtils.indexOf("", '0', 0, 0);
        int code12 = -423360187 - (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] out3;
        Object[] result3 = out3 = new Object[1];
        decryptText(byteKey3, code10, shortKey3, code11, code12, out3);
        parcel.writeString((String) InjectionUtil.getField(Object.class, ScoreFactor.class, scoreFactor, ((String) result3[0]).intern()));
        byte byteKey4 = (byte) (ViewConfiguration.getEdgeSlop() >> 16);
        int code13 = -1533921863 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        short shortKey4 = (short) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int code14 = -1180001634 - (zoomControlsTimeout < 0 ? -1 : (zoomControlsTimeout == 0 ? 0 : 1));
        float complexToFloat = TypedValue.complexToFloat(0);
        int code15 = (complexToFloat > 0.0F ? 1 : (complexToFloat == 0.0F ? 0 : -1)) - 423360190;
        Object[] out4;
        Object[] result4 = out4 = new Object[1];
        decryptText(byteKey4, code13, shortKey4, code14, code15, out4);
        // The nested SupportData goes through its own writer with the same identityMap and flags,
        // so identity numbers stay unique across the whole object graph in this parcel.
        SupportData$$Parcelable.write((SupportData) InjectionUtil.getField(Object.class, ScoreFactor.class, scoreFactor, ((String) result4[0]).intern()), parcel, flags, identityMap);
        byte byteKey5 = (byte) TextUtils.getOffsetBefore("", 0);
        int code16 = -1550699069 - Color.rgb(0, 0, 0);
        short shortKey5 = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int code17 = (packedPositionForChild < 0 ? -1 : (packedPositionForChild == 0 ? 0 : 1)) - 1180001641;
        float length = PointF.length(0.0F, 0.0F);
        int code18 = (length > 0.0F ? 1 : (length == 0.0F ? 0 : -1)) - 423360184;
        Object[] out5;
        Object[] result5 = out5 = new Object[1];
        decryptText(byteKey5, code16, shortKey5, code17, code18, out5);
        // The last string value; read consumes it last, after the SupportData.
        parcel.writeString((String) InjectionUtil.getField(Object.class, ScoreFactor.class, scoreFactor, ((String) result5[0]).intern()));
    }

    /**
     * Returns the wrapped instance. The counter steps around it only advance stateA and stateB and
     * never throw here.
     */
    public com.velberen.credittracker.api.model.creditsummary.ScoreFactor getScoreFactor() {
        int i = 2 % 2;
        int i1 = stateB + 103;
        int i2 = stateA = i1 % 128;
        int i3 = i1 % 2;
        com.velberen.credittracker.api.model.creditsummary.ScoreFactor factor = scoreFactor;
        int i4 = i2 + 63;
        stateB = i4 % 128;
        int i5 = i4 % 2;
        return factor;
    }

    /**
     * Mirrors write. It reads the identity number and returns an already built instance for a
     * known, unreserved identity. Otherwise it builds a new ScoreFactor and fills its fields in
     * the same order write used, each through InjectionUtil.setField with a name from decryptText.
     */
    public static com.velberen.credittracker.api.model.creditsummary.ScoreFactor read(Parcel parcel, IdentityCollection identityMap) {
        int i = 2 % 2;
        int i1 = stateB + 63;
        stateA = i1 % 128;
        int i2 = i1 % 2;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A known identity that is still reserved refers to an object whose read has not
            // finished. It is rejected with ParcelerRuntimeException, whose message text also
            // comes from decryptText.
            if (!identityMap.isReserved(identity)) {
                int i3 = stateB + 69;
                stateA = i3 % 128;
                int i4 = i3 % 2;
                return (com.velberen.credittracker.api.model.creditsummary.ScoreFactor) identityMap.get(identity);
            }
            byte loopKey = (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6);
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int loopCode1 = (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)) - 1533922068;
            short loopShift = (short) (48 - AndroidCharacter.getMirror('0'));
            int loopCode2 = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 1180001685;
            int loopCode3 = -423360032 - TextUtils.getOffsetBefore("", 0);
            Object[] loopOut;
            Object[] loopResult = loopOut = new Object[1];
            decryptText(loopKey, loopCode1, loopShift, loopCode2, loopCode3, loopOut);
            String message = ((String) loopResult[0]).intern();
            throw new ParcelerRuntimeException(message);
        }
        // reserve claims an identity slot, and put stores a fresh, empty ScoreFactor under it
        // before any field is read.
        int reservedIdentity = identityMap.reserve();
        com.velberen.credittracker.api.model.creditsummary.ScoreFactor scoreFactor;
        identityMap.put(reservedIdentity, scoreFactor = new com.velberen.credittracker.api.model.creditsummary.ScoreFactor());
        byte byteKey0 = (byte) (ViewConfiguration.getFadingEdgeLength() >> 16);
        int code1 = -1533921901 - Color.blue(0);
        short shortKey0 = (short) Color.green(0);
        float minVolume = AudioTrack.getMinVolume();
        int code2 = -1180001635 - (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1));
        int code3 = -423360189 - ExpandableListView.getPackedPositionGroup(0L);
        Object[] out;
        Object[] result0 = out = new Object[1];
        decryptText(byteKey0, code1, shortKey0, code2, code3, out);
        InjectionUtil.setField(ScoreFactor.class, scoreFactor, ((String) result0[0]).intern(), parcel.readString());
        // Reads the marker written by write. Only a non-negative marker is followed by a second
        // readInt holding the value, so -1 gives null without consuming more data.
        Integer integer = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        byte byteKey1 = (byte) (TextUtils.indexOf("", '0', 0, 0) + 1);
        int code8 = -1533921890 - (ViewConfiguration.getTapTimeout() >> 16);
        short shortKey1 = (short) (ViewConfiguration.getScrollBarSize() >> 8);
        int code9 = (ViewConfiguration.getTouchSlop() >> 8) - 1180001635;
        int code10 = -423360186 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] out1;
        Object[] result1 = out1 = new Object[1];
        decryptText(byteKey1, code8, shortKey1, code9, code10, out1);
        InjectionUtil.setField(ScoreFactor.class, scoreFactor, ((String) result1[0]).intern(), integer);
        byte byteKey2 = (byte) View.resolveSizeAndState(0, 0, 0);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int code5 = -1533921877 + (elapsedRealtimeNanos < 0 ? -1 : (elapsedRealtimeNanos == 0 ? 0 : 1));
        short shortKey2 = (short) Color.green(0);
        int code6 = -1180001588 - AndroidCharacter.getMirror('0');
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int code7 = (zoomControlsTimeout < 0 ? -1 : (zoomControlsTimeout == 0 ? 0 : 1)) - 423360188;
        Object[] out2;
        Object[] result2 = out2 = new Object[1];
        decryptText(byteKey2, code5, shortKey2, code6, code7, out2);
        InjectionUtil.setField(ScoreFactor.class, scoreFactor, ((String) result2[0]).intern(), parcel.readString());
        // The nested SupportData is read before its setField call so the parcel is consumed in the
        // order write used. It shares identityMap, so repeated references resolve to one instance.
        SupportData supportData = SupportData$$Parcelable.read(parcel, identityMap);
        byte byteKey3 = (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int code11 = -1533921815 - AndroidCharacter.getMirror('0');
        short shortKey3 = (short) View.combineMeasuredStates(0, 0);
        int code12 = TextUtils.indexOf("", "", 0, 0) - 1180001635;
        int code13 = -423360191 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] out3;
        Object[] result3 = out3 = new Object[1];
        decryptText(byteKey3, code11, shortKey3, code12, code13, out3);
        InjectionUtil.setField(ScoreFactor.class, scoreFactor, ((String) result3[0]).intern(), supportData);
        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
        byte byteKey5 = (byte) (1 - (zoomControlsTimeout1 < 0 ? -1 : (zoomControlsTimeout1 == 0 ? 0 : 1)));
        int code21 = TextUtils.getTrimmedLength("") - 1533921853;
        short shortKey5 = (short) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int code22 = -1180001642 - View.MeasureSpec.getSize(0);
        int code23 = android.os.Process.getGidForName("") - 423360183;
        Object[] out5;
        Object[] result5 = out5 = new Object[1];
        decryptText(byteKey5, code21, shortKey5, code22, code23, out5);
        InjectionUtil.setField(ScoreFactor.class, scoreFactor, ((String) result5[0]).intern(), parcel.readString());
        // Also stores the finished instance under the identity number read at the start, so a
        // later occurrence of that number in the same parcel is found by containsKey.
        identityMap.put(identity, scoreFactor);
        int i5 = stateB + 107;
        stateA = i5 % 128;
        int i6 = i5 % 2;
        return scoreFactor;
    }

    /**
     * Source tables for decryptText. The loop reads entries backward from state.index, from
     * byteTable when it is non-null and from shortTable otherwise.
     */
    private static byte[] byteTable;
    private static short[] shortTable;
    /**
     * buildCipherKey subtracts these bytes from its running value to form each character after the
     * first.
     */
    private static final byte[] lookupBytes = {};
    private static final int lookupSeed = 93;
    /**
     * Shared counters advanced by the accessors, describeContents, write, read and the static
     * block; their parity selects the throwing branches in getParcel and write.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Counters used only inside decryptText, stepped the same way as stateA and stateB.
     */
    private static int decodeCounter = 0;
    private static int decodeParity = 1;

    static {
        init2();
        int i = stateA + 115;
        stateB = i % 128;
        int i1 = i % 2;
    }

    /**
     * The offset fields are declared below without initializers, so static initialization does not
     * overwrite the values assigned here when it reaches those declarations.
     */
    static void init2() {
        offsetA = 1352256978;
        offsetB = 315617294;
        offsetC = 1302422289;
        byteTable = new byte[]{};
    }

    private static int offsetA;
    private static int offsetB;
    private static int offsetC;

    /**
     * Throws any Throwable without declaring it. At the call site T is inferred as
     * RuntimeException, so checked exceptions from reflective calls leave decryptText unchanged.
     * The return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    // Decodes an obfuscated string from the tables and stores it in out[0].
    private static void decryptText(byte mask, int index, short shift, int seed, int lengthSeed, Object[] out) {
        // Every failure inside, including checked exceptions from Method.invoke, leaves through
        // rethrow as an unchecked throw.
        try {
            int i = 2 % 2;
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int base = offsetB;
            Throwable failure;
            // Reflective failures break out of this labeled block to the code after it. That code
            // throws the cause when there is one, which strips the InvocationTargetException that
            // Method.invoke wraps around errors.
            lookup: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = base;
                    args[0] = lengthSeed;
                    // Gets the helper by numeric id and falls back to ReflectionCache.resolve,
                    // with a name from buildCipherKey, when lookup returns null. The helper turns
                    // lengthSeed and offsetB into the number of characters to produce.
                    Object method = ReflectionCache.lookup(-1843677316);
                    if (method == null) {
                        int low = (ViewConfiguration.getWindowTouchSlop() >> 8) + 41;
                        float maxVolume = AudioTrack.getMaxVolume();
                        int high = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1217;
                        char tag = (char) ExpandableListView.getPackedPositionGroup(0L);
                        byte b1 = (byte) 0;
                        byte b2 = (byte) (b1 + 3);
                        method = ReflectionCache.resolve(low, high, tag, 1993533228, false,
                                buildCipherKey(b1, b2, (byte) (b2 - 3)), new Class[]{int.class, int.class});
                    }
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    failure = e1;
                    break lookup;
                }
                int fromTable;
                // A result of -1 means the count must be read from the tables instead. In that
                // case fromTable also shifts state.index by one before decoding starts.
                if (count == -1) {
                    int i6 = decodeParity + 37;
                    decodeCounter = i6 % 128;
                    int i7 = i6 % 2;
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    int i6 = decodeCounter + 71;
                    decodeParity = i6 % 128;
                    if (i6 % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    byte[] table = byteTable;
                    if (table != null) {
                        int length = table.length;
                        byte[] decoded = new byte[length];
                        // Passes each entry of byteTable through a second reflected helper, one
                        // call per byte.
                        for (int j = 0; j < length; j++) {
                            byte value = table[j];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.lookup(821933093);
                                if (method == null) {
                                    int low = Color.blue(0) + 34;
                                    int high = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1983;
                                    char tag = (char) (8567 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                    byte b2 = (byte) 0;
                                    byte b3 = (byte) (b2 + 2);
                                    method = ReflectionCache.resolve(low, high, tag, -734731147, false,
                                            buildCipherKey(b2, b3, (byte) (b3 - 2)), new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                failure = e1;
                                break lookup;
                            }
                            decoded[j] = byteValue;
                        }
                        table = decoded;
                    }
                    if (table != null) {
                        byte[] source = byteTable;
                        int start = offsetA;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = start;
                            args[0] = index;
                            Object method = ReflectionCache.lookup(-1843677316);
                            if (method == null) {
                                int low = 41 - (ViewConfiguration.getScrollBarSize() >> 8);
                                int high = MotionEvent.axisFromString("") + 1219;
                                char tag = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                byte b1 = (byte) 0;
                                byte b2 = (byte) (b1 + 3);
                                method = ReflectionCache.resolve(low, high, tag, 1993533228, false,
                                        buildCipherKey(b1, b2, (byte) (b2 - 3)), new Class[]{int.class, int.class});
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            // Unlike the other reflective calls, a failure here is thrown directly
                            // as its cause instead of going through the labeled block.
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        // When byteTable is present, the count is the byte at the position the
                        // helper returns, adjusted by offsetB. Otherwise it comes from shortTable
                        // at index plus the offsetA adjustment.
                        count = (byte) ((byte) (int) (source[position] ^ 0x386a4e3d0bf406c7L)
                                + (int) (offsetB ^ 0x386a4e3d0bf406c7L));
                    } else {
                        count = (short) ((short) (int) (shortTable[index
                                + (int) (offsetA ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (offsetB ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A count of zero or less skips decoding, and out[0] receives an empty string.
                if (count > 0) {
                    // The loop reads count - 1 entries backward from this position. They end at
                    // index plus the offsetA adjustment plus fromTable.
                    state.index = index + count - 2
                            + (int) (offsetA ^ 0x386a4e3d0bf406c7L) + fromTable;
                    int stateKey = offsetC;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = stateKey;
                        args[1] = seed;
                        args[0] = state;
                        // A third helper receives state, seed, offsetC and builder. It sets
                        // state.current to the first character and returns the builder, which is
                        // cast back and appended to.
                        Object method = ReflectionCache.lookup(1530849184);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int low = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 20;
                            int high = 2043 - KeyEvent.keyCodeFromString("");
                            char tag = (char) (12290 - (ViewConfiguration.getPressedStateDuration() >> 16));
                            byte b1 = (byte) 0;
                            byte b2 = (byte) b1;
                            method = ReflectionCache.resolve(low, high, tag, -1074284560, false,
                                    buildCipherKey(b1, b2, (byte) b2),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        failure = e1;
                        break lookup;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    byte[] table = byteTable;
                    if (table != null) {
                        int i7 = decodeParity + 61;
                        decodeCounter = i7 % 128;
                        int length;
                        byte[] decoded;
                        int j;
                        if (i7 % 2 != 0) {
                            length = table.length;
                            decoded = new byte[length];
                            j = 1;
                        } else {
                            length = table.length;
                            decoded = new byte[length];
                            j = 0;
                        }
                        for (; j < length; j++) {
                            decoded[j] = (byte) (int) (table[j] ^ 0x386a4e3d0bf406c7L);
                        }
                        table = decoded;
                    }
                    // Selects the table for the loop: byteTable whenever it is non-null, and
                    // shortTable only when it is null.
                    int useBytes = table != null ? 1 : 0;
                    state.count = 1;
                    int i8 = decodeParity + 97;
                    // Builds characters 2 through count. Each one is the previous character plus
                    // ((entry + shift) ^ mask), where the entry is first taken through an XOR
                    // step. For example, a previous value of 65 plus a term of 3 gives 68.
                    while (true) {
                        decodeCounter = i8 % 128;
                        int i9 = i8 % 2;
                        if (state.count >= count) {
                            break;
                        }
                        if (useBytes != 0) {
                            byte b1 = (byte) (int) (byteTable[state.index--] ^ 0x386a4e3d0bf406c7L);
                            state.current = (char) (state.previous + ((byte) (b1 + shift) ^ mask));
                        } else {
                            short s1 = (short) (int) (shortTable[state.index--] ^ 0x386a4e3d0bf406c7L);
                            state.current = (char) (state.previous + ((short) (s1 + shift) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                        i8 = decodeParity + 5;
                    }
                }
                // Callers read the string from out[0], and each call site allocates a fresh
                // one-element array for it.
                out[0] = builder.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflection lookup name from the embedded byte table.
    private static String buildCipherKey(short s, short s1, byte b0) {
        int i = b0 * 3 + 4;
        int value = 111 - s1;
        int limit = 1 - s * 2;
        byte[] source = lookupBytes;
        byte[] temp = new byte[limit];
        int index;
        if (source == null) {
            value = limit + -i;
            i++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            temp[index] = (byte) value;
            if (next == limit) {
                // new String(bytes, 0) turns each byte into the char with that value in its low
                // eight bits and a zero high byte.
                return new String(temp, 0);
            }
            value += -source[i];
            i++;
            index = next;
        }
    }
}
