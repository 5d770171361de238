/*
 * Converts a CreditReport to an Android Parcel and back, following the Parceler wrapper contract.
 * write first emits an identity number from the IdentityCollection. It then emits 26 values in a
 * fixed order, each read from the report through InjectionUtil.getField under a field name that
 * decodeBytes or decodeChars computes at run time; boxed values are preceded by 1 when present and
 * -1 when null, while strings and the nested TradelineSummary carry no marker. read consumes the
 * same sequence in the same order and stores each value with InjectionUtil.setField, so a change
 * to the order or types in one method must be mirrored in the other. CREATOR and writeToParcel are
 * the Android entry points and each starts a fresh IdentityCollection, while the static keys set
 * by initStatics and the counters serviceState, serviceStateNext, counterA and counterB are shared
 * by every call on every thread.
 */
package com.velberen.credittracker.api.model.creditsummary;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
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

import o.ICustomTabsCallback_Parcel;
import o.MediaBrowserCompat;
import support.CharPermuter;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Implements Parcelable so Android can marshal the object, and Parceler's ParcelWrapper so
 * getParcel can hand the wrapped CreditReport back to code that unwraps it.
 */
public class CreditReport$$Parcelable implements Parcelable, ParcelWrapper {
    /**
     * keyInt, keyLong, byteTable, stateInt, shortTable and secondKey are the inputs that
     * decodeBytes and decodeChars combine to produce field names. initStatics assigns all of them
     * except shortTable, and the static block calls it before CREATOR exists, so no name is
     * computed with unset keys.
     */
    private static int keyInt;
    private static long keyLong;
    private static byte[] byteTable;
    private static int stateInt;
    private static short[] shortTable;
    private static int secondKey;
    /**
     * Byte table read by buildKeyString. It is final and initialised inline, so it is already set
     * when the static block runs initStatics and builds CREATOR.
     */
    private static final byte[] decodeTable = {};
    private static final int baseValue;
    /**
     * counterA and counterB are advanced inside the loops of decodeChars and decodeBytes, always
     * reduced modulo 128. Both are static and unsynchronised, so concurrent decoding interleaves
     * their updates.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Static counters read and rewritten by almost every method here, including the static read
     * and write. Each update stores a sum modulo 128, and because the fields are shared and
     * unsynchronised, the values a call sees depend on every earlier call in the process.
     */
    private static int serviceState;
    private static int serviceStateNext;
    /**
     * Android looks up this public static final field by name to rebuild instances from a Parcel;
     * without it, unparcelling this class fails.
     */
    public static final Parcelable.Creator<CreditReport$$Parcelable> CREATOR;
    /**
     * The wrapped report. The constructor is its only writer; writeToParcel serialises it and
     * getParcelInner returns it.
     */
    private CreditReport creditReport$$0;

    static {
        baseValue = 175;
        counterA = 0;
        counterB = 1;
        serviceState = 0;
        serviceStateNext = 1;
        // Must run before CREATOR is assigned and before any call to write or read, because
        // decodeBytes and decodeChars read the keys it sets.
        initStatics();
        // Anonymous Creator that routes Android's unparcel requests through the typed helpers
        // createWrapper and newWrapperArray below.
        CREATOR = new Parcelable.Creator() {
            // The Creator keeps its own pair of counters, separate from serviceState and
            // serviceStateNext, and each of its methods rewrites them modulo 128.
            private static int creatorState = 1;
            private static int creatorStateNext;

            @Override
            public Object createFromParcel(Parcel parcel) {
                int zero = 2 % 2;
                int state = creatorState;
                int next = (state & 0x63) - ~(state | 0x63) - 1;
                creatorStateNext = next % 128;
                int parity = next % 2;
                // Delegates to createWrapper, which reads the full CreditReport before the wrapper
                // is returned.
                CreditReport$$Parcelable parcelable = createWrapper(parcel);
                int current = creatorStateNext;
                int masked = current & 0x79;
                int after = ((current | 0x79) & ~masked) - ~(masked << 1) - 1;
                creatorState = after % 128;
                if (after % 2 == 0) {
                    int trap = 21 / 0;
                }
                return parcelable;
            }

            @Override
            public Object[] newArray(int size) {
                int zero = 2 % 2;
                int state = creatorState;
                int next = ((state ^ 0x5f | state & 0x5f) << 1) - (~state & 0x5f | state & ~0x5f);
                creatorStateNext = next % 128;
                int parity = next % 2;
                CreditReport$$Parcelable[] parcelables = newWrapperArray(size);
                int current = creatorStateNext;
                int after = (current ^ 0x17) + ((current & 0x17) << 1);
                creatorState = after % 128;
                if (after % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return parcelables;
            }

            // Reads one complete CreditReport with a new IdentityCollection, so identity numbers
            // from one unparcel never resolve against objects from another, and wraps it.
            public CreditReport$$Parcelable createWrapper(Parcel parcel) {
                int zero = 2 % 2;
                // read must see the Parcel positioned at the identity int that write emitted
                // first; a Parcel whose position is elsewhere will be misread field by field.
                CreditReport$$Parcelable parcelable = new CreditReport$$Parcelable(CreditReport$$Parcelable.read(parcel,
                        new IdentityCollection()));
                int state = creatorStateNext;
                int masked = state & 0x25;
                int next = ((state | 0x25) & ~masked) - ~-(-(masked << 1)) - 1;
                creatorState = next % 128;
                if (next % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return parcelable;
            }

            // Allocates the typed array requested by newArray; every element starts as null, and a
            // negative size makes the allocation throw NegativeArraySizeException.
            public CreditReport$$Parcelable[] newWrapperArray(int size) {
                int zero = 2 % 2;
                // Example: with creatorState 0, next is 109, so creatorStateNext becomes 109 % 128
                // = 109 before the array is allocated.
                int next = creatorState + 109;
                int state = next % 128;
                creatorStateNext = state;
                int parity = next % 2;
                CreditReport$$Parcelable[] parcelables = new CreditReport$$Parcelable[size];
                int after = (state & 0x37) + (state | 0x37);
                creatorState = after % 128;
                if (after % 2 == 0) {
                    int trap = 97 / 0;
                }
                return parcelables;
            }
        };
        // Runs once, after CREATOR is built, advancing serviceStateNext from serviceState's
        // initial 0 to 121.
        int next = serviceState + 121;
        serviceStateNext = next % 128;
        int parity = next % 2;
    }

    @Override
    public Object getParcel() {
        int zero = 2 % 2;
        int next = serviceState + 53;
        serviceStateNext = next % 128;
        if (next % 2 == 0) {
            getParcelInner();
            throw null;
        }
        CreditReport report = getParcelInner();
        int after = serviceStateNext + 107;
        serviceState = after % 128;
        if (after % 2 != 0) {
            int trap = 35 / 0;
        }
        return report;
    }

    /**
     * Stores the report as given; writeToParcel later serialises whatever object this field holds.
     */
    public CreditReport$$Parcelable(CreditReport report) {
        creditReport$$0 = report;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int zero = 2 % 2;
        // A fresh IdentityCollection per top-level write means identity numbering restarts at each
        // parcel, while objects reached more than once inside this single write share one number.
        write(creditReport$$0, parcel, flags, new IdentityCollection());
        int next = serviceState + 71;
        serviceStateNext = next % 128;
        int parity = next % 2;
    }

    /**
     * Writes one report into the parcel. The sequence below, value by value and marker by marker,
     * is the exact format read expects, so adding, removing or reordering a field must be done
     * identically in both methods.
     */
    public static void write(CreditReport report, Parcel parcel, int flags, IdentityCollection collection) {
        int zero = 2 % 2;
        // If this report was already written through the same collection, only its identity number
        // is written; read then finds that number in its collection and returns the object it
        // already built instead of reading fields.
        int identity = collection.getKey(report);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // First occurrence: the new identity from put is written before the fields, so a nested
        // object that refers back to this report can be written as a bare identity.
        parcel.writeInt(collection.put(report));
        // The five arguments to decodeBytes are built from library calls whose results for these
        // constant inputs are fixed. Here AudioTrack.getMaxVolume() is positive, so pos1 is
        // 662032097 - 1 = 662032096; View.getDefaultSize(0, 0) is 0, so off1 is -87;
        // ExpandableListView.getPackedPositionChild(0L) is -1 for a group position, so seed1 is
        // -996533127.
        float maxVolume = AudioTrack.getMaxVolume();
        int pos1 = 662032097 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        short off1 = (short) (View.getDefaultSize(0, 0) - 87);
        int seed1 = ExpandableListView.getPackedPositionChild(0L) - 996533126;
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Object[] name1;
        // The mask is -124 because the sign of convertQuartSecToDecDegrees(0) is 0, and the length
        // key is -101 because getFadingEdgeLength() shifted right by 16 is 0. read computes the
        // same five numbers through different calls, so both sides resolve the same field name for
        // the first value.
        decodeBytes(pos1, off1, seed1,
                (byte) (-124 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)),
                (ViewConfiguration.getFadingEdgeLength() >> 16) - 101, name1 = new Object[1]);
        // First value: a string written with no presence marker, since Parcel.writeString records
        // null itself and readString gives it back.
        parcel.writeString((String) InjectionUtil.getField(Object.class, CreditReport.class, report,
                ((String) name1[0]).intern()));
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // decodeChars takes a shift and a char array instead of the five numeric arguments; the
        // shift here is 1 minus the sign of elapsed real time.
        int shift2 = 1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        char[] chars2 = {};
        Object[] name2 = new Object[1];
        decodeChars(shift2, chars2, name2);
        // Presence marker for a nullable boxed value: -1 when the field holds null, 1 when a value
        // follows. read tests the marker with < 0, so these exact values keep the streams aligned.
        if (InjectionUtil.getField(Object.class, CreditReport.class, report, ((String) name2[0]).intern()) == null) {
            parcel.writeInt(-1);
        } else {
            // A separately computed name is used to fetch the value that is written after the
            // marker.
            parcel.writeInt(1);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int shift3 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1;
            char[] chars3 = {};
            Object[] name3 = new Object[1];
            decodeChars(shift3, chars3, name3);
            // The field is read as a Double and unboxed; writeDouble puts 8 bytes that read takes
            // back with readDouble.
            parcel.writeDouble(((Double) InjectionUtil.getField(Object.class, CreditReport.class, report,
                    ((String) name3[0]).intern())).doubleValue());
        }
        // Second nullable value, an Integer. Its name comes from decodeBytes with position
        // 662032102 when uptime is positive, which matches the position read computes through
        // TextUtils.lastIndexOf on an empty string.
        long uptimeMillis = SystemClock.uptimeMillis();
        int pos4 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 662032102;
        short off4 = (short) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 9);
        int seed4 = TextUtils.getCapsMode("", 0, 0) - 996533138;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        byte mask4 = (byte) (-65 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
        int len4 = Color.blue(0) - 88;
        Object[] name4 = new Object[1];
        decodeBytes(pos4, off4, seed4, mask4, len4, name4);
        // Null check for the Integer field; in both outcomes a single -1 marks the value as
        // absent.
        if (InjectionUtil.getField(Object.class, CreditReport.class, report, ((String) name4[0]).intern()) == null) {
            int next = serviceState + 41;
            serviceStateNext = next % 128;
            if (next % 2 == 0) {
                parcel.writeInt(-1);
                throw null;
            }
            parcel.writeInt(-1);
        } else {
            // Marker 1, then the Integer field unboxed and written with writeInt.
            parcel.writeInt(1);
            int pos5 = (ViewConfiguration.getTapTimeout() >> 16) + 662032103;
            short off5 = (short) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 9);
            int seed5 = -996533138 - View.resolveSizeAndState(0, 0, 0);
            byte mask5 = (byte) (TextUtils.getOffsetBefore("", 0) - 66);
            int len5 = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 88;
            Object[] name5 = new Object[1];
            decodeBytes(pos5, off5, seed5, mask5, len5, name5);
            // The field value is cast to Integer before unboxing, so a field of another type
            // throws ClassCastException here.
            parcel.writeInt(((Integer) InjectionUtil.getField(Object.class, CreditReport.class, report,
                    ((String) name5[0]).intern())).intValue());
        }
        // Fourth value, a nullable Boolean; getPackedPositionType(0L) is 0, so the shift passed to
        // decodeChars is 0.
        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
        char[] chars6 = {};
        Object[] name6 = new Object[1];
        decodeChars(packedPositionType, chars6, name6);
        if (InjectionUtil.getField(Object.class, CreditReport.class, report, ((String) name6[0]).intern()) == null) {
            int next = serviceState + 23;
            serviceStateNext = next % 128;
            int parity = next % 2;
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            int shift7 = ViewConfiguration.getFadingEdgeLength() >> 16;
            char[] chars7 = {};
            Object[] name7 = new Object[1];
            decodeChars(shift7, chars7, name7);
            // A Boolean is stored as an int, 1 for true and 0 for false; read treats only 1 as
            // true.
            parcel.writeInt(((Boolean) InjectionUtil.getField(Object.class, CreditReport.class, report,
                    ((String) name7[0]).intern())).booleanValue() ? 1 : 0);
        }
        // Fifth value, another nullable Integer, fetched by a name from decodeChars.
        int shift8 = ViewConfiguration.getKeyRepeatDelay() >> 16;
        char[] chars8 = {};
        Object[] name8 = new Object[1];
        decodeChars(shift8, chars8, name8);
        if (InjectionUtil.getField(Object.class, CreditReport.class, report, ((String) name8[0]).intern()) == null) {
            int next = serviceStateNext + 47;
            serviceState = next % 128;
            if (next % 2 != 0) {
                parcel.writeInt(-1);
                int trap = 46 / 0;
            } else {
                parcel.writeInt(-1);
            }
        } else {
            parcel.writeInt(1);
            int size = View.MeasureSpec.getSize(0);
            char[] chars9 = {};
            Object[] name9 = new Object[1];
            decodeChars(size, chars9, name9);
            parcel.writeInt(((Integer) InjectionUtil.getField(Object.class, CreditReport.class, report,
                    ((String) name9[0]).intern())).intValue());
        }
        // Sixth value, a string with no marker. getMaximumDrawingCacheSize() shifted right by 24
        // gives the shift.
        int shift10 = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
        char[] chars10 = {};
        Object[] name10 = new Object[1];
        decodeChars(shift10, chars10, name10);
        parcel.writeString((String) InjectionUtil.getField(Object.class, CreditReport.class, report,
                ((String) name10[0]).intern()));
        // Seventh value, a string. Its position is 662032123 because MotionEvent.axisFromString on
        // an unknown name returns -1.
        int pos11 = MotionEvent.axisFromString("") + 662032124;
        short off11 = (short) (Color.argb(0, 0, 0, 0) - 119);
        int seed11 = -996533135 - KeyEvent.getDeadChar(0, 0);
        byte mask11 = (byte) (-80 - TextUtils.indexOf("", '0'));
        int len11 = -93 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] name11 = new Object[1];
        decodeBytes(pos11, off11, seed11, mask11, len11, name11);
        parcel.writeString((String) InjectionUtil.getField(Object.class, CreditReport.class, report,
                ((String) name11[0]).intern()));
        // Eighth value, a nullable Integer with its marker.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        char[] chars12 = {};
        Object[] name12 = new Object[1];
        decodeChars(makeMeasureSpec, chars12, name12);
        if (InjectionUtil.getField(Object.class, CreditReport.class, report, ((String) name12[0]).intern()) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            int shift13 = TextUtils.indexOf("", '0') + 1;
            char[] chars13 = {};
            Object[] name13 = new Object[1];
            decodeChars(shift13, chars13, name13);
            parcel.writeInt(((Integer) InjectionUtil.getField(Object.class, CreditReport.class, report,
                    ((String) name13[0]).intern())).intValue());
        }
        // Ninth value, a string. TextUtils.getOffsetAfter("", 0) is 0, so the position is
        // 662032138.
        int pos14 = 662032138 - TextUtils.getOffsetAfter("", 0);
        short off14 = (short) ((ViewConfiguration.getJumpTapTimeout() >> 16) - 41);
        int seed14 = -996533087 - AndroidCharacter.getMirror('0');
        byte mask14 = (byte) (-30 - Gravity.getAbsoluteGravity(0, 0));
        int len14 = AndroidCharacter.getMirror('0') - 141;
        Object[] name14 = new Object[1];
        decodeBytes(pos14, off14, seed14, mask14, len14, name14);
        parcel.writeString((String) InjectionUtil.getField(Object.class, CreditReport.class, report,
                ((String) name14[0]).intern()));
        // Tenth value, a nullable Float. PointF.length(0, 0) is 0, so its sign adds nothing and
        // the position is 662032153.
        float length = PointF.length(0.0F, 0.0F);
        int pos15 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 662032153;
        short off15 = (short) (Drawable.resolveOpacity(0, 0) + 71);
        int seed15 = (ViewConfiguration.getWindowTouchSlop() >> 8) - 996533123;
        byte mask15 = (byte) (View.getDefaultSize(0, 0) + 77);
        int len15 = -82 - ExpandableListView.getPackedPositionChild(0L);
        Object[] name15 = new Object[1];
        decodeBytes(pos15, off15, seed15, mask15, len15, name15);
        if (InjectionUtil.getField(Object.class, CreditReport.class, report, ((String) name15[0]).intern()) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            int pos16 = 662032152 - TextUtils.indexOf("", '0', 0);
            short off16 = (short) (70 - ImageFormat.getBitsPerPixel(0));
            int seed16 = -996533123 - TextUtils.getCapsMode("", 0, 0);
            byte mask16 = (byte) (76 - (byte) KeyEvent.getModifierMetaStateMask());
            double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int len16 = (convertQuartSecToDecDegrees1 > 0.0 ? 1 : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1) - 81;
            Object[] name16 = new Object[1];
            decodeBytes(pos16, off16, seed16, mask16, len16, name16);
            // Written with writeFloat after the 1 marker; read mirrors it with readFloat.
            parcel.writeFloat(((Float) InjectionUtil.getField(Object.class, CreditReport.class, report,
                    ((String) name16[0]).intern())).floatValue());
        }
        // Eleventh value, a string with no marker.
        int pos17 = 662032180 - (ViewConfiguration.getLongPressTimeout() >> 16);
        short off17 = (short) (-54 - TextUtils.indexOf("", ""));
        int seed17 = -996533125 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        byte mask17 = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) - 56);
        int len17 = TextUtils.indexOf("", "") - 94;
        Object[] name17 = new Object[1];
        decodeBytes(pos17, off17, seed17, mask17, len17, name17);
        parcel.writeString((String) InjectionUtil.getField(Object.class, CreditReport.class, report,
                ((String) name17[0]).intern()));
        // Twelfth value, a nullable Integer.
        double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int shift18 = convertQuartSecToDecDegrees1 > 0.0 ? 1 : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1;
        char[] chars18 = {};
        Object[] name18 = new Object[1];
        decodeChars(shift18, chars18, name18);
        if (InjectionUtil.getField(Object.class, CreditReport.class, report, ((String) name18[0]).intern()) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            int makeMeasureSpec1 = View.MeasureSpec.makeMeasureSpec(0, 0);
            char[] chars19 = {};
            Object[] name19 = new Object[1];
            decodeChars(makeMeasureSpec1, chars19, name19);
            parcel.writeInt(((Integer) InjectionUtil.getField(Object.class, CreditReport.class, report,
                    ((String) name19[0]).intern())).intValue());
        }
        // Thirteenth value, a nullable Boolean stored as 1 or 0 after its marker.
        int pos20 = 662032194 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        short off20 = (short) (-5 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        int seed20 = TextUtils.getTrimmedLength("") - 996533131;
        byte mask20 = (byte) (-41 - TextUtils.getTrimmedLength(""));
        int len20 = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 96;
        Object[] name20 = new Object[1];
        decodeBytes(pos20, off20, seed20, mask20, len20, name20);
        if (InjectionUtil.getField(Object.class, CreditReport.class, report, ((String) name20[0]).intern()) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            int pos21 = TextUtils.getTrimmedLength("") + 662032194;
            short off21 = (short) (-5 - ExpandableListView.getPackedPositionGroup(0L));
            int seed21 = -996533131 - View.combineMeasuredStates(0, 0);
            byte mask21 = (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 41);
            float maxVolume1 = AudioTrack.getMaxVolume();
            int len21 = (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) - 97;
            Object[] name21 = new Object[1];
            decodeBytes(pos21, off21, seed21, mask21, len21, name21);
            parcel.writeInt(((Boolean) InjectionUtil.getField(Object.class, CreditReport.class, report,
                    ((String) name21[0]).intern())).booleanValue() ? 1 : 0);
        }
        // Color.argb(0, 0, 0, 0) is 0, so the name for the nested summary is computed with shift
        // 0.
        int argb = Color.argb(0, 0, 0, 0);
        char[] chars22 = {};
        Object[] name22 = new Object[1];
        decodeChars(argb, chars22, name22);
        // The nested TradelineSummary is written inline with no marker of its own; its writer
        // receives the same collection, so shared objects in the summary are written as identities
        // rather than copied.
        TradelineSummary$$Parcelable.write((TradelineSummary) InjectionUtil.getField(Object.class, CreditReport.class,
                report, ((String) name22[0]).intern()), parcel, flags, collection);
        // Fifteenth value, a nullable Double; the shift is 1 minus the sign of elapsed real time.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int shift23 = 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        char[] chars23 = {};
        Object[] name23 = new Object[1];
        decodeChars(shift23, chars23, name23);
        if (InjectionUtil.getField(Object.class, CreditReport.class, report, ((String) name23[0]).intern()) == null) {
            int next = serviceState + 107;
            serviceStateNext = next % 128;
            if (next % 2 == 0) {
                parcel.writeInt(-1);
                ((Object) null).hashCode();
                throw null;
            }
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            float length1 = PointF.length(0.0F, 0.0F);
            int shift24 = length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1;
            char[] chars24 = {};
            Object[] name24 = new Object[1];
            decodeChars(shift24, chars24, name24);
            parcel.writeDouble(((Double) InjectionUtil.getField(Object.class, CreditReport.class, report,
                    ((String) name24[0]).intern())).doubleValue());
        }
        // Sixteenth value, a nullable Integer whose name comes from decodeBytes.
        long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
        int pos25 = 662032207 - (elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1);
        short off25 = (short) ((byte) KeyEvent.getModifierMetaStateMask() + 86);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int seed25 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 996533138;
        byte mask25 = (byte) (-72 - (android.os.Process.myTid() >> 22));
        int len25 = -88 - Color.blue(0);
        Object[] name25 = new Object[1];
        decodeBytes(pos25, off25, seed25, mask25, len25, name25);
        if (InjectionUtil.getField(Object.class, CreditReport.class, report, ((String) name25[0]).intern()) == null) {
            int next = serviceStateNext + 83;
            serviceState = next % 128;
            int parity = next % 2;
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int pos26 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 662032205;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            short off26 = (short) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 84);
            int seed26 = -996533138 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            byte mask26 = (byte) (-72 - View.MeasureSpec.makeMeasureSpec(0, 0));
            int len26 = (android.os.Process.myPid() >> 22) - 88;
            Object[] name26 = new Object[1];
            decodeBytes(pos26, off26, seed26, mask26, len26, name26);
            parcel.writeInt(((Integer) InjectionUtil.getField(Object.class, CreditReport.class, report,
                    ((String) name26[0]).intern())).intValue());
        }
        // Seventeenth value, a nullable Double. The sign is taken against -1, so any thread time
        // of 0 or more adds 1 to the position.
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int pos27 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 662032225;
        short off27 = (short) (TextUtils.getTrimmedLength("") - 97);
        int seed27 = TextUtils.getOffsetAfter("", 0) - 996533119;
        byte mask27 = (byte) (118 - TextUtils.lastIndexOf("", '0'));
        int len27 = -97 - KeyEvent.getDeadChar(0, 0);
        Object[] name27 = new Object[1];
        decodeBytes(pos27, off27, seed27, mask27, len27, name27);
        if (InjectionUtil.getField(Object.class, CreditReport.class, report, ((String) name27[0]).intern()) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            int pos28 = TextUtils.indexOf("", '0', 0, 0) + 662032227;
            short off28 = (short) (-97 - KeyEvent.getDeadChar(0, 0));
            int seed28 = -996533071 - AndroidCharacter.getMirror('0');
            byte mask28 = (byte) (119 - KeyEvent.getDeadChar(0, 0));
            int len28 = -97 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] name28 = new Object[1];
            decodeBytes(pos28, off28, seed28, mask28, len28, name28);
            parcel.writeDouble(((Double) InjectionUtil.getField(Object.class, CreditReport.class, report,
                    ((String) name28[0]).intern())).doubleValue());
        }
        // Eighteenth value, a nullable Integer. Process.getGidForName("") returns -1 for an
        // unknown name, so the position is 662032237.
        int pos29 = android.os.Process.getGidForName("") + 662032238;
        float length1 = PointF.length(0.0F, 0.0F);
        short off29 = (short) (126 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1));
        int seed29 = TextUtils.indexOf("", "") - 996533135;
        byte mask29 = (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 104);
        int len29 = -87 - TextUtils.indexOf("", '0');
        Object[] name29 = new Object[1];
        decodeBytes(pos29, off29, seed29, mask29, len29, name29);
        if (InjectionUtil.getField(Object.class, CreditReport.class, report, ((String) name29[0]).intern()) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            int pos30 = (ViewConfiguration.getPressedStateDuration() >> 16) + 662032237;
            short off30 = (short) (Gravity.getAbsoluteGravity(0, 0) + 126);
            long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
            int seed30 = -996533135 - (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1);
            long elapsedRealtime1 = SystemClock.elapsedRealtime();
            byte mask30 = (byte) (105 - (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1));
            int len30 = -86 - KeyEvent.normalizeMetaState(0);
            Object[] name30 = new Object[1];
            decodeBytes(pos30, off30, seed30, mask30, len30, name30);
            parcel.writeInt(((Integer) InjectionUtil.getField(Object.class, CreditReport.class, report,
                    ((String) name30[0]).intern())).intValue());
        }
        // Nineteenth value, a nullable Integer. TypedValue.complexToFraction(0, 0, 0) is 0, so the
        // shift is 0.
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int shift31 = complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1;
        char[] chars31 = {};
        Object[] name31 = new Object[1];
        decodeChars(shift31, chars31, name31);
        if (InjectionUtil.getField(Object.class, CreditReport.class, report, ((String) name31[0]).intern()) == null) {
            int next = serviceState + 37;
            serviceStateNext = next % 128;
            if (next % 2 == 0) {
                parcel.writeInt(-1);
                int trap = 44 / 0;
            } else {
                parcel.writeInt(-1);
            }
        } else {
            parcel.writeInt(1);
            int red = Color.red(0);
            char[] chars32 = {};
            Object[] name32 = new Object[1];
            decodeChars(red, chars32, name32);
            parcel.writeInt(((Integer) InjectionUtil.getField(Object.class, CreditReport.class, report,
                    ((String) name32[0]).intern())).intValue());
        }
        // Twentieth value, a nullable Integer whose name comes from decodeBytes.
        int pos33 = 662032259 - TextUtils.getOffsetBefore("", 0);
        short off33 = (short) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 66);
        int seed33 = TextUtils.getCapsMode("", 0, 0) - 996533135;
        byte mask33 = (byte) (View.getDefaultSize(0, 0) - 115);
        int len33 = -86 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] name33 = new Object[1];
        decodeBytes(pos33, off33, seed33, mask33, len33, name33);
        if (InjectionUtil.getField(Object.class, CreditReport.class, report, ((String) name33[0]).intern()) == null) {
            int next = serviceState + 81;
            serviceStateNext = next % 128;
            if (next % 2 == 0) {
                parcel.writeInt(-1);
                int trap = 45 / 0;
            } else {
                parcel.writeInt(-1);
            }
        } else {
            parcel.writeInt(1);
            int pos34 = 662032259 - View.combineMeasuredStates(0, 0);
            short off34 = (short) (65 - TextUtils.indexOf("", '0'));
            float maxVolume1 = AudioTrack.getMaxVolume();
            int seed34 = -996533134 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1);
            byte mask34 = (byte) (-115 - (ViewConfiguration.getTouchSlop() >> 8));
            int len34 = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 86;
            Object[] name34 = new Object[1];
            decodeBytes(pos34, off34, seed34, mask34, len34, name34);
            parcel.writeInt(((Integer) InjectionUtil.getField(Object.class, CreditReport.class, report,
                    ((String) name34[0]).intern())).intValue());
        }
        // Twenty-first value, a string. TextUtils.lastIndexOf on an empty string is -1, so the
        // shift is -1 - (-1) = 0.
        int shift35 = -1 - TextUtils.lastIndexOf("", '0', 0);
        char[] chars35 = {};
        Object[] name35 = new Object[1];
        decodeChars(shift35, chars35, name35);
        parcel.writeString((String) InjectionUtil.getField(Object.class, CreditReport.class, report,
                ((String) name35[0]).intern()));
        // Twenty-second value, a nullable Integer.
        int shift36 = ViewConfiguration.getLongPressTimeout() >> 16;
        char[] chars36 = {};
        Object[] name36 = new Object[1];
        decodeChars(shift36, chars36, name36);
        if (InjectionUtil.getField(Object.class, CreditReport.class, report, ((String) name36[0]).intern()) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            int shift37 = ViewConfiguration.getTapTimeout() >> 16;
            char[] chars37 = {};
            Object[] name37 = new Object[1];
            decodeChars(shift37, chars37, name37);
            parcel.writeInt(((Integer) InjectionUtil.getField(Object.class, CreditReport.class, report,
                    ((String) name37[0]).intern())).intValue());
        }
        // Twenty-third value, a string, with shift 1 minus the sign of the process CPU time.
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int shift38 = 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        char[] chars38 = {};
        Object[] name38 = new Object[1];
        decodeChars(shift38, chars38, name38);
        parcel.writeString((String) InjectionUtil.getField(Object.class, CreditReport.class, report,
                ((String) name38[0]).intern()));
        // Twenty-fourth value, a nullable Double.
        int pos39 = 662032281 - View.combineMeasuredStates(0, 0);
        long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
        short off39 = (short) ((currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1) - 64);
        int seed39 = -996533119 - TextUtils.getTrimmedLength("");
        byte mask39 = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) - 42);
        int len39 = -84 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] name39 = new Object[1];
        decodeBytes(pos39, off39, seed39, mask39, len39, name39);
        if (InjectionUtil.getField(Object.class, CreditReport.class, report, ((String) name39[0]).intern()) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            int pos40 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 662032281;
            short off40 = (short) (-63 - View.getDefaultSize(0, 0));
            double convertQuartSecToDecDegrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int seed40 = -996533119
                    - (convertQuartSecToDecDegrees2 > 0.0 ? 1 : convertQuartSecToDecDegrees2 == 0.0 ? 0 : -1);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            byte mask40 = (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 43);
            int len40 = -84 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            Object[] name40 = new Object[1];
            decodeBytes(pos40, off40, seed40, mask40, len40, name40);
            parcel.writeDouble(((Double) InjectionUtil.getField(Object.class, CreditReport.class, report,
                    ((String) name40[0]).intern())).doubleValue());
        }
        // Twenty-fifth value, a nullable Integer. A thread priority from -20 to 19 plus 20,
        // shifted right by 6, gives 0, so the position is 662032305.
        int pos41 = 662032305 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        short off41 = (short) (TextUtils.indexOf("", '0', 0, 0) + 81);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int seed41 = -996533124 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        byte mask41 = (byte) (KeyEvent.keyCodeFromString("") + 86);
        int len41 = -92 - (KeyEvent.getMaxKeyCode() >> 16);
        Object[] name41 = new Object[1];
        decodeBytes(pos41, off41, seed41, mask41, len41, name41);
        if (InjectionUtil.getField(Object.class, CreditReport.class, report, ((String) name41[0]).intern()) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            int pos42 = Color.red(0) + 662032305;
            short off42 = (short) (80 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
            int seed42 = (ViewConfiguration.getTouchSlop() >> 8) - 996533125;
            byte mask42 = (byte) (KeyEvent.normalizeMetaState(0) + 86);
            int len42 = -92 - (ViewConfiguration.getEdgeSlop() >> 16);
            Object[] name42 = new Object[1];
            decodeBytes(pos42, off42, seed42, mask42, len42, name42);
            parcel.writeInt(((Integer) InjectionUtil.getField(Object.class, CreditReport.class, report,
                    ((String) name42[0]).intern())).intValue());
        }
        // Last value, a nullable Integer; the null branch returns directly because nothing is
        // written after it.
        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
        int shift43 = (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1) - 1;
        char[] chars43 = {};
        Object[] name43 = new Object[1];
        decodeChars(shift43, chars43, name43);
        if (InjectionUtil.getField(Object.class, CreditReport.class, report, ((String) name43[0]).intern()) == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        int shift44 = TextUtils.indexOf("", '0') + 1;
        char[] chars44 = {};
        Object[] name44 = new Object[1];
        decodeChars(shift44, chars44, name44);
        parcel.writeInt(((Integer) InjectionUtil.getField(Object.class, CreditReport.class, report,
                ((String) name44[0]).intern())).intValue());
    }

    // Decodes an obfuscated string from a permuted char array into result[0].
    private static void decodeChars(int shift, char[] chars, Object[] result) {
        // Builds a name from a char array. The array is first permuted with a key derived from
        // keyLong and shift. The first four permuted chars are then kept as a rolling key, and
        // every later char is replaced by the result of a reflected method before the string is
        // cut from index 4 on.
        try {
            int zero = 2 % 2;
            CharPermuter permuter = new CharPermuter();
            // permute receives keyLong mixed with a constant and the caller's shift; the loop
            // below rewrites the returned array in place.
            char[] permuted = CharPermuter.permute(keyLong ^ 0xfd7ea5f3076c89feL, chars, shift);
            // Starting at 4 leaves the first four slots untouched; they serve only as key material
            // and are dropped when the result string is built.
            permuter.index = 4;
            int next = counterA + 123;
            counterB = next % 128;
            int parity = next % 2;
            // One pass per char from index 4 to the end of the array; with four or fewer chars the
            // loop body never runs and the result is an empty string.
            while (permuter.index < permuted.length) {
                int step = counterB + 37;
                counterA = step % 128;
                int stepParity = step % 2;
                permuter.prevIndex = permuter.index - 4;
                int target = permuter.index;
                // Each char is XORed with one of the first four chars, chosen by index % 4.
                // Example: at index 6 it is combined with slot 2, and prevIndex becomes 2.
                long mixed = permuted[permuter.index] ^ permuted[permuter.index % 4];
                long previous = permuter.prevIndex;
                long key = keyLong;
                Throwable e;
                failed: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = previous;
                        args[0] = mixed;
                        // The helper method is looked up by an integer key; when that lookup
                        // returns null, the longer overload is called with the parameter types
                        // (long, long, long) to obtain it, and the result is used as a
                        // java.lang.reflect.Method.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314);
                        if (method == null) {
                            int offsetArg = TextUtils.getCapsMode("", 0, 0) + 25;
                            int lengthArg = 1834 - Color.blue(0);
                            char marker = (char) (Gravity.getAbsoluteGravity(0, 0) + 38002);
                            byte zeroByte = (byte) 0;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(offsetArg, lengthArg, marker, 1668763518, false,
                                    buildKeyString(zeroByte, (byte) zeroByte, (byte) decodeTable[2]),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        // Invoked statically with the mixed value, the previous index and keyLong;
                        // the returned Character replaces the char at the current index.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break failed;
                    }
                    permuted[target] = charValue;
                    try {
                        // A second reflected method receives the permuter twice; continue then
                        // starts the next loop pass, and control only reaches the code after the
                        // labelled block when an invocation throws.
                        Object[] args = {permuter, permuter};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216);
                        if (method == null) {
                            int offsetArg = 79 - AndroidCharacter.getMirror('0');
                            int lengthArg = (ViewConfiguration.getTouchSlop() >> 8) + 436;
                            char marker = (char) (31773 - ImageFormat.getBitsPerPixel(0));
                            byte zeroByte = (byte) 0;
                            byte zeroByte2 = (byte) zeroByte;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(offsetArg, lengthArg, marker, -2022676224, false,
                                    buildKeyString(zeroByte, zeroByte2, (byte) (zeroByte2 | 0xa)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // Skips the exception handling that follows and goes on to the next index.
                        continue;
                    } catch (Throwable thrown) {
                        e = thrown;
                    }
                }
                // Method.invoke wraps failures in InvocationTargetException, so the underlying
                // cause is rethrown when there is one, and the wrapper itself otherwise.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Chars 0 to 3 are excluded: a permuted array of length 9 yields a five-char name.
            result[0] = new String(permuted, 4, permuted.length - 4);
        } catch (Throwable undeclared$) {
            // Every Throwable, checked or not, leaves through rethrow$ unchanged, so callers see
            // the original exception type without it appearing in a throws clause.
            throw rethrow$(undeclared$);
        }
    }

    // Decodes an obfuscated string from the byte or short table into result[0].
    private static void decodeBytes(int position, short offset, int seed, byte mask, int lengthKey, Object[] result) {
        // Builds a name one char at a time into a StringBuilder. A length comes from a reflected
        // call on lengthKey and keyInt, or from the tables when that call returns -1. Each char
        // after the first is the previous char plus a table entry adjusted by offset and mask,
        // read while walking the table backwards.
        try {
            int zero = 2 % 2;
            ICustomTabsCallback_Parcel decoder = new ICustomTabsCallback_Parcel();
            StringBuilder builder = new StringBuilder();
            // keyInt is captured once and passed to the length call; later steps read the static
            // field again.
            int key = keyInt;
            Throwable e;
            failed: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = lengthKey;
                    // Looks up the method that turns lengthKey and keyInt into a length, resolving
                    // it with parameter types (int, int) when the first lookup returns null.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                    if (method == null) {
                        int offsetArg = Drawable.resolveOpacity(0, 0) + 41;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int lengthArg = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1219;
                        char marker = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                        byte zeroByte = (byte) 0;
                        byte zeroByte2 = (byte) zeroByte;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(offsetArg, lengthArg, marker, 1993533228, false,
                                buildKeyString(zeroByte, zeroByte2, (byte) zeroByte2), new Class[]{int.class, int.class});
                    }
                    // The reflected result is unboxed; a length of 0 or less skips char building
                    // and yields an empty string.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    e = thrown;
                    break failed;
                }
                int fromTable;
                // -1 switches to the table path, and fromTable = 1 also shifts the starting index
                // computed further down by one.
                if (length == -1) {
                    int next = counterA + 63;
                    counterB = next % 128;
                    int parity = next % 2;
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    byte[] bytes = byteTable;
                    // When byteTable is present, each byte is passed through a reflected
                    // int-to-byte method into a new array; byteTable itself is left unchanged.
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        // counterA is rewritten from counterB on each pass, the same
                        // shared-counter step used in the other decoding loops.
                        for (int j = 0; j < count; j++) {
                            int step = counterB + 7;
                            counterA = step % 128;
                            int stepParity = step % 2;
                            byte value = bytes[j];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(821933093);
                                if (method == null) {
                                    int offsetArg = (ViewConfiguration.getTapTimeout() >> 16) + 34;
                                    int lengthArg = View.getDefaultSize(0, 0) + 1983;
                                    char marker = (char) (8567 - Drawable.resolveOpacity(0, 0));
                                    byte zeroByte = (byte) 0;
                                    byte zeroByte2 = (byte) zeroByte;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(offsetArg, lengthArg, marker, -734731147, false,
                                            buildKeyString(zeroByte, zeroByte2, (byte) (zeroByte2 + 1)), new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                e = thrown;
                                break failed;
                            }
                            decoded[j] = byteValue;
                        }
                        bytes = decoded;
                    }
                    // A table-derived length: the reflected call maps position and secondKey to an
                    // index into byteTable, and the stored byte, XORed and truncated to a byte, is
                    // added to keyInt's masked low bits.
                    if (bytes != null) {
                        byte[] table = byteTable;
                        int keyPart = secondKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = keyPart;
                            args[0] = position;
                            // Same lookup key as the length call above, so the same (int, int)
                            // method is used with position and secondKey as arguments.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                            if (method == null) {
                                int offsetArg = 41 - TextUtils.indexOf("", "");
                                int lengthArg = 1266 - AndroidCharacter.getMirror('0');
                                char marker = (char) Color.argb(0, 0, 0, 0);
                                byte zeroByte = (byte) 0;
                                byte zeroByte2 = (byte) zeroByte;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(offsetArg, lengthArg, marker, 1993533228, false,
                                        buildKeyString(zeroByte, zeroByte2, (byte) zeroByte2), new Class[]{int.class, int.class});
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            e = thrown;
                            break failed;
                        }
                        // Casting the XORed long to int and then to byte keeps only the low 8
                        // bits, so the result is confined to -128..127 before keyInt's part is
                        // added and the sum is truncated to a byte again.
                        length = (byte) ((byte) (int) (table[tableIndex] ^ 0x386a4e3d0bf406c7L)
                                + (int) (keyInt ^ 0x386a4e3d0bf406c7L));
                    } else {
                        // Without byteTable, shortTable is indexed at position plus masked
                        // secondKey, and the sum is truncated to 16 bits instead of 8.
                        length = (short) ((short) (int) (shortTable[position
                                + (int) (secondKey ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (keyInt ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // Example: a length of 5 yields five chars, the first from the reflected call
                // below and four from the loop.
                if (length > 0) {
                    // Start index into the table, walked downwards by the loop; with fromTable
                    // set, it is one higher than the same inputs would give on the direct path.
                    decoder.ArtificialStackFrames = position + length - 2
                            + (int) (secondKey ^ 0x386a4e3d0bf406c7L) + fromTable;
                    int stateValue = stateInt;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = stateValue;
                        args[1] = seed;
                        args[0] = decoder;
                        // A reflected call with the decoder, seed, stateInt and the builder sets
                        // up the decoder's first char and returns the builder that the char is
                        // appended to.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int offsetArg = 22 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                            int lengthArg = 2043 - (android.os.Process.myPid() >> 22);
                            char marker = (char) (12290 - TextUtils.getCapsMode("", 0, 0));
                            byte zeroByte = (byte) 0;
                            byte zeroByte2 = (byte) zeroByte;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(offsetArg, lengthArg, marker, -1074284560, false,
                                    buildKeyString(zeroByte, zeroByte2, (byte) (zeroByte2 + 3)),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        // The returned object is cast to StringBuilder and must be the builder
                        // that result[0] is later taken from, or the first char is lost.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break failed;
                    }
                    ((StringBuilder) appended).append(decoder.ICustomTabsCallbackStub);
                    // The decoder's a field holds the previous char, because each new char is
                    // produced as a difference from it.
                    decoder.a = decoder.ICustomTabsCallbackStub;
                    // Only whether byteTable is null matters past this point; the XORed copy made
                    // here is used for that test alone, and the loop reads byteTable directly.
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        for (int j = 0; j < count; j++) {
                            decoded[j] = (byte) (int) (bytes[j] ^ 0x386a4e3d0bf406c7L);
                        }
                        bytes = decoded;
                    }
                    // useBytes picks the table that supplies the char deltas: byteTable when
                    // present, otherwise shortTable.
                    int useBytes = bytes != null ? 1 : 0;
                    decoder.ICustomTabsCallback = 1;
                    // Starts at 1 because the first char has already been appended, so length
                    // chars are produced in total.
                    while (decoder.ICustomTabsCallback < length) {
                        int step = counterB + 1;
                        counterA = step % 128;
                        int stepParity = step % 2;
                        if (useBytes != 0) {
                            // Post-decrement reads the current entry and then moves the index
                            // down, so the table is consumed from high index to low.
                            byte value = (byte) (int) (byteTable[decoder.ArtificialStackFrames--]
                                    ^ 0x386a4e3d0bf406c7L);
                            // Example: if the previous char is 65 and the byte plus offset, XORed
                            // with mask, is 2, the next char is 67.
                            decoder.ICustomTabsCallbackStub = (char) (decoder.a + ((byte) (value + offset) ^ mask));
                        } else {
                            short value = (short) (int) (shortTable[decoder.ArtificialStackFrames--]
                                    ^ 0x386a4e3d0bf406c7L);
                            decoder.ICustomTabsCallbackStub = (char) (decoder.a + ((short) (value + offset) ^ mask));
                        }
                        // Each char is appended and then becomes the base for the next, so an
                        // error in one entry shifts every later char.
                        builder.append(decoder.ICustomTabsCallbackStub);
                        decoder.a = decoder.ICustomTabsCallbackStub;
                        decoder.ICustomTabsCallback++;
                    }
                }
                // Also reached with an empty builder when the length is 0 or below.
                result[0] = builder.toString();
                return;
            }
            // Unwraps the reflection failure the same way as decodeChars, rethrowing the cause
            // when there is one.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared$) {
            // Routes every failure through rethrow$ so it escapes unchanged without a throws
            // clause.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns the wrapped report exactly as the constructor stored it, null included; getParcel
     * relies on this.
     */
    public CreditReport getParcelInner() {
        int zero = 2 % 2;
        int state = serviceStateNext;
        int next = state + 5;
        serviceState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        CreditReport report = creditReport$$0;
        state += 45;
        serviceState = state % 128;
        int parity = state % 2;
        return report;
    }

    /**
     * Reads one report in the exact order write produced. The identity int comes first: a known,
     * finished identity returns the existing object, while a new one gets a fresh report whose 26
     * fields are then read and stored by name.
     */
    public static CreditReport read(Parcel parcel, IdentityCollection collection) {
        int zero = 2 % 2;
        int next = serviceStateNext + 11;
        serviceState = next % 128;
        if (next % 2 != 0) {
            collection.containsKey(parcel.readInt());
            ((Object) null).hashCode();
            throw null;
        }
        // Must be the first int read, matching the identity or new number write puts before any
        // field.
        int identity = parcel.readInt();
        // A known identity means the object was already produced through this collection, so no
        // field data follows it in the stream.
        if (collection.containsKey(identity)) {
            // A finished object is shared rather than rebuilt, which keeps references equal after
            // unparcelling.
            if (!collection.isReserved(identity)) {
                int step = serviceState + 25;
                serviceStateNext = step % 128;
                int parity = step % 2;
                return (CreditReport) collection.get(identity);
            }
            // A reserved but unfinished identity makes read throw ParcelerRuntimeException, whose
            // message comes from decodeChars.
            int shift = ViewConfiguration.getLongPressTimeout() >> 16;
            char[] chars = {};
            Object[] name = new Object[1];
            decodeChars(shift, chars, name);
            String message = ((String) name[0]).intern();
            throw new ParcelerRuntimeException(message);
        }
        // Reserves a slot and registers the empty report before any field is read, so nested
        // objects read later under the same collection find it.
        int reservation = collection.reserve();
        CreditReport report = new CreditReport();
        collection.put(reservation, report);
        int pos1 = KeyEvent.normalizeMetaState(0) + 662032096;
        short off1 = (short) (-87 - Color.blue(0));
        int seed1 = Color.blue(0) - 996533127;
        byte mask1 = (byte) (-124 - View.combineMeasuredStates(0, 0));
        int len1 = -101 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] name1;
        Object[] nameRef1 = name1 = new Object[1];
        decodeBytes(pos1, off1, seed1, mask1, len1, name1);
        // First field, a string read with readString, which restores null as written; the name
        // comes from the same five numbers write computes for its first value.
        InjectionUtil.setField(CreditReport.class, report, ((String) nameRef1[0]).intern(), parcel.readString());
        // Nullable Double: a negative marker gives null and consumes nothing more, otherwise the
        // next 8 bytes are read; the value is taken before its field name is computed, which keeps
        // the parcel order intact.
        Double double1 = parcel.readInt() < 0 ? null : Double.valueOf(parcel.readDouble());
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int shift2 = -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        char[] chars2 = {};
        Object[] name2 = new Object[1];
        decodeChars(shift2, chars2, name2);
        InjectionUtil.setField(CreditReport.class, report, ((String) name2[0]).intern(), double1);
        // Nullable Integer, read the same way: a marker, then the value only when the marker is
        // not negative.
        Integer integer = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        int pos3 = 662032102 - TextUtils.lastIndexOf("", '0', 0, 0);
        short off3 = (short) (9 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        int seed3 = View.MeasureSpec.getSize(0) - 996533138;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        byte mask3 = (byte) (-65 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        int len3 = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 88;
        Object[] name3 = new Object[1];
        decodeBytes(pos3, off3, seed3, mask3, len3, name3);
        InjectionUtil.setField(CreditReport.class, report, ((String) name3[0]).intern(), integer);
        Boolean flag1;
        // Nullable Boolean: a negative marker gives null, otherwise the next int is read and only
        // 1 counts as true.
        if (parcel.readInt() < 0) {
            int step = serviceStateNext + 99;
            serviceState = step % 128;
            if (step % 2 != 0) {
                int trap = 70 / 0;
            }
            flag1 = null;
        } else {
            boolean set;
            // Any stored int other than 1, including 0, becomes false.
            if (parcel.readInt() == 1) {
                int step = serviceState + 15;
                serviceStateNext = step % 128;
                int parity = step % 2;
                set = true;
            } else {
                set = false;
            }
            flag1 = set;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        int shift4 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1;
        char[] chars4 = {};
        Object[] name4 = new Object[1];
        decodeChars(shift4, chars4, name4);
        InjectionUtil.setField(CreditReport.class, report, ((String) name4[0]).intern(), flag1);
        // Fifth value, a nullable Integer, mirroring write's fifth entry.
        Integer integer1 = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
        int shift5 = (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1) - 1;
        char[] chars5 = {};
        Object[] name5 = new Object[1];
        decodeChars(shift5, chars5, name5);
        InjectionUtil.setField(CreditReport.class, report, ((String) name5[0]).intern(), integer1);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int shift6 = 1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        char[] chars6 = {};
        Object[] name6 = new Object[1];
        decodeChars(shift6, chars6, name6);
        // Sixth and seventh values are strings read back to back, as write emits them.
        InjectionUtil.setField(CreditReport.class, report, ((String) name6[0]).intern(), parcel.readString());
        int pos7 = Color.blue(0) + 662032123;
        short off7 = (short) (View.MeasureSpec.getSize(0) - 119);
        int seed7 = KeyEvent.keyCodeFromString("") - 996533135;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        byte mask7 = (byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 80);
        int len7 = TextUtils.indexOf("", '0') - 92;
        Object[] name7 = new Object[1];
        decodeBytes(pos7, off7, seed7, mask7, len7, name7);
        InjectionUtil.setField(CreditReport.class, report, ((String) name7[0]).intern(), parcel.readString());
        Integer integer2 = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        int shift8 = ViewConfiguration.getPressedStateDuration() >> 16;
        char[] chars8 = {};
        Object[] name8 = new Object[1];
        decodeChars(shift8, chars8, name8);
        InjectionUtil.setField(CreditReport.class, report, ((String) name8[0]).intern(), integer2);
        int pos9 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 662032138;
        short off9 = (short) (-41 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        long uptimeMillis1 = SystemClock.uptimeMillis();
        int seed9 = -996533134 - (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1);
        byte mask9 = (byte) (View.resolveSizeAndState(0, 0, 0) - 30);
        int len9 = -93 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] name9 = new Object[1];
        decodeBytes(pos9, off9, seed9, mask9, len9, name9);
        InjectionUtil.setField(CreditReport.class, report, ((String) name9[0]).intern(), parcel.readString());
        Float floatValue;
        // Nullable Float, read with readFloat to match writeFloat in write.
        if (parcel.readInt() < 0) {
            int step = serviceStateNext + 37;
            serviceState = step % 128;
            int parity = step % 2;
            floatValue = null;
        } else {
            floatValue = parcel.readFloat();
        }
        int pos10 = 662032153 - View.MeasureSpec.getSize(0);
        short off10 = (short) (71 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        int seed10 = -996533123 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        byte mask10 = (byte) (76 - (byte) KeyEvent.getModifierMetaStateMask());
        int len10 = ImageFormat.getBitsPerPixel(0) - 80;
        Object[] name10 = new Object[1];
        decodeBytes(pos10, off10, seed10, mask10, len10, name10);
        InjectionUtil.setField(CreditReport.class, report, ((String) name10[0]).intern(), floatValue);
        int pos11 = ExpandableListView.getPackedPositionGroup(0L) + 662032180;
        short off11 = (short) (View.resolveSizeAndState(0, 0, 0) - 54);
        int seed11 = AndroidCharacter.getMirror('0') - 996533173;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        byte mask11 = (byte) (-56 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
        int len11 = -94 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] name11 = new Object[1];
        decodeBytes(pos11, off11, seed11, mask11, len11, name11);
        InjectionUtil.setField(CreditReport.class, report, ((String) name11[0]).intern(), parcel.readString());
        Integer integer3;
        if (parcel.readInt() < 0) {
            int step = serviceStateNext + 51;
            serviceState = step % 128;
            int parity = step % 2;
            integer3 = null;
        } else {
            integer3 = parcel.readInt();
        }
        int shift12 = ViewConfiguration.getScrollDefaultDelay() >> 16;
        char[] chars12 = {};
        Object[] name12 = new Object[1];
        decodeChars(shift12, chars12, name12);
        InjectionUtil.setField(CreditReport.class, report, ((String) name12[0]).intern(), integer3);
        Boolean flag2;
        // Thirteenth value, a nullable Boolean with the same 1-means-true rule.
        if (parcel.readInt() < 0) {
            flag2 = null;
        } else {
            boolean set;
            if (parcel.readInt() == 1) {
                int step = serviceStateNext + 19;
                serviceState = step % 128;
                int parity = step % 2;
                set = true;
            } else {
                set = false;
            }
            flag2 = set;
        }
        int pos13 = Gravity.getAbsoluteGravity(0, 0) + 662032194;
        short off13 = (short) (-5 - Color.blue(0));
        int seed13 = View.MeasureSpec.makeMeasureSpec(0, 0) - 996533131;
        byte mask13 = (byte) (-42 - TextUtils.indexOf("", '0'));
        int len13 = -96 - KeyEvent.normalizeMetaState(0);
        Object[] name13 = new Object[1];
        decodeBytes(pos13, off13, seed13, mask13, len13, name13);
        InjectionUtil.setField(CreditReport.class, report, ((String) name13[0]).intern(), flag2);
        // The nested summary is read with the same collection, so identities written inside it
        // resolve against objects already read in this call, this report included.
        TradelineSummary summary = TradelineSummary$$Parcelable.read(parcel, collection);
        int shift14 = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
        char[] chars14 = {};
        Object[] name14 = new Object[1];
        decodeChars(shift14, chars14, name14);
        InjectionUtil.setField(CreditReport.class, report, ((String) name14[0]).intern(), summary);
        // Values after the summary follow write's order: Double, Integer, Double, then three
        // Integers.
        Double double2 = parcel.readInt() < 0 ? null : Double.valueOf(parcel.readDouble());
        int resolveSize = View.resolveSize(0, 0);
        char[] chars15 = {};
        Object[] name15 = new Object[1];
        decodeChars(resolveSize, chars15, name15);
        InjectionUtil.setField(CreditReport.class, report, ((String) name15[0]).intern(), double2);
        Integer integer4 = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        int pos16 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 662032206;
        short off16 = (short) (85 - View.MeasureSpec.getMode(0));
        int seed16 = View.getDefaultSize(0, 0) - 996533138;
        byte mask16 = (byte) ((ViewConfiguration.getScrollBarSize() >> 8) - 72);
        int len16 = Color.alpha(0) - 88;
        Object[] name16 = new Object[1];
        decodeBytes(pos16, off16, seed16, mask16, len16, name16);
        InjectionUtil.setField(CreditReport.class, report, ((String) name16[0]).intern(), integer4);
        Double double3;
        // Nullable Double read into double3 before its name is computed.
        if (parcel.readInt() < 0) {
            int step = serviceStateNext + 89;
            serviceState = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            double3 = null;
        } else {
            double3 = parcel.readDouble();
            int step = serviceStateNext + 67;
            serviceState = step % 128;
            if (step % 2 != 0) {
                int remainder = 4 % 3;
            }
        }
        int pos17 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 662032226;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        short off17 = (short) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 97);
        float length = PointF.length(0.0F, 0.0F);
        int seed17 = -996533119 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        byte mask17 = (byte) (119 - Color.alpha(0));
        int len17 = -97 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] name17 = new Object[1];
        decodeBytes(pos17, off17, seed17, mask17, len17, name17);
        InjectionUtil.setField(CreditReport.class, report, ((String) name17[0]).intern(), double3);
        Integer integer5;
        // Nullable Integer; a negative marker leaves integer5 null.
        if (parcel.readInt() < 0) {
            int step = serviceState + 55;
            serviceStateNext = step % 128;
            if (step % 2 == 0) {
                int trap = 94 / 0;
            }
            integer5 = null;
        } else {
            integer5 = parcel.readInt();
        }
        int pos18 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 662032237;
        short off18 = (short) ((ViewConfiguration.getScrollBarSize() >> 8) + 126);
        int seed18 = TextUtils.getTrimmedLength("") - 996533135;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        byte mask18 = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 103);
        int len18 = KeyEvent.normalizeMetaState(0) - 86;
        Object[] name18 = new Object[1];
        decodeBytes(pos18, off18, seed18, mask18, len18, name18);
        InjectionUtil.setField(CreditReport.class, report, ((String) name18[0]).intern(), integer5);
        Integer integer6 = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        int indexOf = TextUtils.indexOf("", "");
        char[] chars19 = {};
        Object[] name19 = new Object[1];
        decodeChars(indexOf, chars19, name19);
        InjectionUtil.setField(CreditReport.class, report, ((String) name19[0]).intern(), integer6);
        Integer integer7 = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        float complexToFloat = TypedValue.complexToFloat(0);
        int pos20 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 662032259;
        short off20 = (short) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 66);
        int seed20 = -996533135 - Drawable.resolveOpacity(0, 0);
        byte mask20 = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) - 115);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int len20 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 87;
        Object[] name20 = new Object[1];
        decodeBytes(pos20, off20, seed20, mask20, len20, name20);
        InjectionUtil.setField(CreditReport.class, report, ((String) name20[0]).intern(), integer7);
        float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int shift21 = complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1;
        char[] chars21 = {};
        Object[] name21 = new Object[1];
        decodeChars(shift21, chars21, name21);
        // String, then nullable Integer, then string, matching write's twenty-first to
        // twenty-third values.
        InjectionUtil.setField(CreditReport.class, report, ((String) name21[0]).intern(), parcel.readString());
        Integer integer8 = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        long uptimeMillis2 = SystemClock.uptimeMillis();
        int shift22 = (uptimeMillis2 < 0L ? -1 : uptimeMillis2 == 0L ? 0 : 1) - 1;
        char[] chars22 = {};
        Object[] name22 = new Object[1];
        decodeChars(shift22, chars22, name22);
        InjectionUtil.setField(CreditReport.class, report, ((String) name22[0]).intern(), integer8);
        int shift23 = ImageFormat.getBitsPerPixel(0) + 1;
        char[] chars23 = {};
        Object[] name23 = new Object[1];
        decodeChars(shift23, chars23, name23);
        InjectionUtil.setField(CreditReport.class, report, ((String) name23[0]).intern(), parcel.readString());
        // Twenty-fourth value, a nullable Double.
        Double double4 = parcel.readInt() < 0 ? null : Double.valueOf(parcel.readDouble());
        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
        int pos24 = (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1) + 662032281;
        short off24 = (short) (-15 - AndroidCharacter.getMirror('0'));
        int seed24 = -996533119 - (android.os.Process.myTid() >> 22);
        byte mask24 = (byte) (TextUtils.indexOf("", '0', 0) - 41);
        int len24 = ExpandableListView.getPackedPositionGroup(0L) - 84;
        Object[] name24;
        Object[] nameRef24 = name24 = new Object[1];
        decodeBytes(pos24, off24, seed24, mask24, len24, name24);
        InjectionUtil.setField(CreditReport.class, report, ((String) nameRef24[0]).intern(), double4);
        Integer integer9 = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        float maxVolume = AudioTrack.getMaxVolume();
        int pos25 = 662032306 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        short off25 = (short) (80 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
        long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
        int seed25 = (zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1) - 996533126;
        byte mask25 = (byte) (KeyEvent.getDeadChar(0, 0) + 86);
        int len25 = MotionEvent.axisFromString("") - 91;
        Object[] name25;
        Object[] nameRef25 = name25 = new Object[1];
        decodeBytes(pos25, off25, seed25, mask25, len25, name25);
        InjectionUtil.setField(CreditReport.class, report, ((String) nameRef25[0]).intern(), integer9);
        // Last value, a nullable Integer; after it the parcel is positioned just past this report.
        Integer integer10 = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        int defaultSize = View.getDefaultSize(0, 0);
        char[] chars26 = {};
        Object[] name26 = new Object[1];
        decodeChars(defaultSize, chars26, name26);
        InjectionUtil.setField(CreditReport.class, report, ((String) name26[0]).intern(), integer10);
        // Stores the finished report under the identity read at the start, so later references to
        // that number resolve to it.
        collection.put(identity, report);
        return report;
    }

    /**
     * Sets the static keys that decodeBytes and decodeChars read; the static block calls it before
     * CREATOR is built, so it precedes any name computation.
     */
    static void initStatics() {
        keyLong = 8971937110007176010L;
        secondKey = -746702873;
        keyInt = 200541866;
        stateInt = 814867764;
        byteTable = new byte[]{};
    }

    @Override
    public int describeContents() {
        int zero = 2 % 2;
        int next = serviceState + 41;
        serviceStateNext = next % 128;
        return next % 2 == 0 ? 1 : 0;
    }

    /**
     * Builds a short key string from decodeTable: the first byte is base plus 108, and each
     * further byte subtracts the next table entry from the running value. Every call here passes
     * count 0, so the result has exactly one byte; for base 0 that byte is 108.
     */
    private static String buildKeyString(short start, byte count, byte base) {
        int value = base + 108;
        byte[] table = decodeTable;
        // last is count * 4, so the output holds count * 4 + 1 bytes; with count 1 it holds five.
        int last = count * 4;
        int running = start * 4 + 4;
        byte[] bytes = new byte[last + 1];
        done: {
            int cursor;
            int delta;
            int index;
            if (table == null) {
                cursor = running;
                delta = last;
                index = 0;
            } else {
                int current = 0;
                // The first byte is always the starting value, written before any table entry is
                // read.
                bytes[current] = (byte) value;
                index = current + 1;
                // With count 0 the method stops here and no table entry is read.
                if (current == last) {
                    break done;
                }
                delta = table[running];
                cursor = running;
                running = value;
            }
            while (true) {
                cursor++;
                int current = index;
                // Each subsequent byte is the running value minus the current table entry.
                // Example: a running value of 110 and an entry of 3 give 107.
                running += -delta;
                bytes[current] = (byte) running;
                index = current + 1;
                if (current == last) {
                    break;
                }
                delta = table[cursor];
            }
        }
        // This String constructor takes a high byte, here 0, so each char equals its byte read as
        // unsigned, from 0 to 255.
        return new String(bytes, 0);
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, be thrown without a
     * throws clause. The RuntimeException return type lets callers write throw rethrow$(...), so
     * the compiler sees the path end even though the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
