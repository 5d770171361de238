/*
 * Wraps a CreditViewResponse so Android can move it through a Parcel, and rebuilds it on the other
 * side through CREATOR. write puts each private field of the model into the parcel in a fixed
 * order. The fields are reached by name through Parceler's InjectionUtil, and each name is
 * produced at runtime by decodeTable or decodeChars. read consumes the values in exactly that
 * order and sets them back the same way, so the two methods must be changed together. One
 * IdentityCollection per top-level parcel operation maps objects to integer keys, so an object met
 * again is written as its key alone. Static counters are updated throughout and initKeys fills the
 * decoder state when the class loads.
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

import com.velberen.credittracker.api.model.fico.FicoScore;
import com.velberen.credittracker.api.model.fico.FicoScore$$Parcelable;
import com.velberen.credittracker.api.model.fullcreditreport.FullCreditReport;
import com.velberen.credittracker.api.model.fullcreditreport.FullCreditReport$$Parcelable;
import com.velberen.credittracker.api.model.login.ThirdPartyId;
import com.velberen.credittracker.api.model.login.ThirdPartyId$$Parcelable;
import com.velberen.credittracker.api.model.scorechange.ScoreChange;
import com.velberen.credittracker.api.model.scorechange.ScoreChange$$Parcelable;

import java.lang.reflect.Method;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import decoding.CharDecodeState;
import decoding.MethodCache;
import decoding.TableDecodeState;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Implements Android's Parcelable, so the framework can write the wrapper and later recreate it
 * through CREATOR. Also implements Parceler's ParcelWrapper, whose getParcel hands back the
 * wrapped model.
 */
public class CreditViewResponse$$Parcelable implements Parcelable, ParcelWrapper {
    /**
     * Byte table used by decodeTable. When it is non-null, decodeTable takes its byte path;
     * otherwise it indexes dataShorts.
     */
    private static byte[] dataBytes;
    /**
     * Passed with the last decodeTable argument to the first cached method. It is also mixed into
     * the length that decodeTable computes from a table entry.
     */
    private static int lengthKey;
    /**
     * XORed with a fixed constant in decodeChars. The result is applied to every long value
     * returned by the per-character method.
     */
    private static long charKey;
    /**
     * Handed as the third argument to the method that produces the first character of a
     * decodeTable result.
     */
    private static int tableSeed;
    /**
     * Short table that decodeTable reads only when dataBytes is null.
     */
    private static short[] dataShorts;
    /**
     * XORed with a fixed constant and added into the table index and the starting cursor position
     * in decodeTable. It is also passed raw to the cached index method.
     */
    private static int tableOffset;
    /**
     * Running-difference table read by buildName; each byte after the first is subtracted from the
     * previous output byte.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * decodeCounter and decodeParity are written only inside decodeChars and decodeTable, and each
     * is stored reduced modulo 128.
     */
    private static int decodeCounter;
    private static int decodeParity;
    /**
     * flowCounter and flowParity are updated by the instance methods, write, read and the static
     * initializer, and each is stored modulo 128.
     */
    private static int flowCounter;
    private static int flowParity;
    /**
     * Android looks this static field up by name to recreate wrappers from a Parcel and to
     * allocate wrapper arrays.
     */
    public static final Parcelable.Creator<CreditViewResponse$$Parcelable> CREATOR;
    /**
     * The wrapped model. It is set once by the constructor, serialized by writeToParcel, and
     * returned by getParcel and getCreditViewResponse.
     */
    private CreditViewResponse creditViewResponse;

    static {
        nameSeed = 98;
        decodeCounter = 0;
        decodeParity = 1;
        flowCounter = 0;
        flowParity = 1;
        // The key fields must be filled before any read or write runs decodeTable or decodeChars.
        // Running initKeys here inside static initialization ensures that happens before CREATOR
        // can be used.
        initKeys();
        // An anonymous Parcelable.Creator. Its two interface methods delegate to createWrapper and
        // newWrapperArray and update the creator's own two counters around each call.
        CREATOR = new Parcelable.Creator() {
            // Creator-local counters, updated modulo 128 by each creator method.
            private static int creatorParity;
            private static int creatorCounter = 1;

            @Override
            public Object createFromParcel(Parcel parcel) {
                int i = 2 % 2;
                // Reads the counter before delegating, so the value computed below depends only on
                // creatorCounter at entry.
                int before = creatorCounter;
                int i1 = before & 0x27;
                int i2 = -(-(before | 0x27));
                // (x & y) + (x | y) equals x + y, so i3 is creatorCounter + 0x27. For example, a
                // counter of 1 gives 40, and creatorParity becomes 40.
                int i3 = (i1 & i2) + (i2 | i1);
                creatorParity = i3 % 128;
                int i4 = i3 % 2;
                // All the parcel reading happens in createWrapper. This method only adds the
                // counter updates around it.
                CreditViewResponse$$Parcelable parcelable = createWrapper(parcel);
                int after = creatorCounter;
                int i5 = after & 0x4d;
                int i6 = (after ^ 0x4d | i5) << 1;
                int i7 = -((after | 0x4d) & ~i5);
                // The steps reduce to after + 0x4d. i6 is twice (after | 0x4d) and i7 is minus
                // (after ^ 0x4d). 2·(x|y) − (x^y) equals x + y. With after = 1 this gives 78.
                int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
                creatorParity = i8 % 128;
                if (i8 % 2 != 0) {
                    throw null;
                }
                return parcelable;
            }

            @Override
            public Object[] newArray(int i) {
                int i1 = 2 % 2;
                // 23 is added to creatorCounter and the result is stored modulo 128 in
                // creatorParity.
                int i2 = creatorCounter + 23;
                creatorParity = i2 % 128;
                if (i2 % 2 != 0) {
                    newWrapperArray(i);
                    ((Object) null).hashCode();
                    throw null;
                }
                // The array returned to the framework. All of its slots start as null.
                CreditViewResponse$$Parcelable[] parcelables = newWrapperArray(i);
                int i3 = creatorParity;
                // (x ^ y) + ((x & y) << 1) equals x + y, so i4 is creatorParity + 0x55. The
                // result, modulo 128, becomes the new creatorCounter.
                int i4 = (i3 ^ 0x55) + ((i3 & 0x55) << 1);
                creatorCounter = i4 % 128;
                if (i4 % 2 == 0) {
                    throw null;
                }
                return parcelables;
            }

            // Builds one wrapper from the parcel's current read position. read returns the model,
            // and the constructor wraps it.
            public CreditViewResponse$$Parcelable createWrapper(Parcel parcel) {
                int i = 2 % 2;
                // A fresh IdentityCollection is used for each top-level read. Keys therefore match
                // only those written by the matching writeToParcel, which also starts from a new
                // collection.
                CreditViewResponse$$Parcelable parcelable = new CreditViewResponse$$Parcelable(CreditViewResponse$$Parcelable.read(parcel,
                        new IdentityCollection()));
                int counter = creatorCounter;
                // Same sum identity as above: i1 is creatorCounter + 0x11.
                int i1 = (counter & 0x11) + (counter | 0x11);
                creatorParity = i1 % 128;
                if (i1 % 2 != 0) {
                    int i2 = 56 / 0;
                }
                return parcelable;
            }

            // Allocates the array for newArray.
            public CreditViewResponse$$Parcelable[] newWrapperArray(int i) {
                int i1 = 2 % 2;
                int counter = creatorCounter;
                // Equals counter + 0x0a − 1, that is counter + 9, because (x ^ y) + ((x & y) << 1)
                // is x + y.
                int i2 = (counter ^ 0xa) + ((counter & 0xa) << 1) - 1;
                creatorParity = i2 % 128;
                int i3 = i2 % 2;
                // Java rejects a negative length here with NegativeArraySizeException before any
                // counter is updated again.
                CreditViewResponse$$Parcelable[] parcelables = new CreditViewResponse$$Parcelable[i];
                int i4 = (counter ^ 0x76) + ((counter & 0x76) << 1);
                // ~x + 2x equals x − 1, so i5 is counter + 0x76 − 1, which is counter + 117.
                int i5 = ~i4 + (i4 << 1);
                creatorParity = i5 % 128;
                int i6 = i5 % 2;
                return parcelables;
            }
        };
        // Final flow-counter step of class initialization: flowCounter + 39 is stored modulo 128
        // in flowParity.
        int i = flowCounter + 39;
        flowParity = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    @Override
    public Object getParcel() {
        int i = 2 % 2;
        int i1 = flowParity + 35;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        // Delegates to the getter, which adds its own counter updates.
        CreditViewResponse value = getCreditViewResponse();
        int i3 = flowCounter + 43;
        flowParity = i3 % 128;
        int i4 = i3 % 2;
        return value;
    }

    /**
     * Keeps the reference it is given. The model is serialized only later, when writeToParcel is
     * called.
     */
    public CreditViewResponse$$Parcelable(CreditViewResponse creditViewresponse) {
        creditViewResponse = creditViewresponse;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int i1 = 2 % 2;
        // A new IdentityCollection makes this parcel self-contained: keys written here are
        // resolved only by a read that also starts from a new collection.
        write(creditViewResponse, parcel, i, new IdentityCollection());
        int i2 = flowParity + 55;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Writes one CreditViewResponse field by field. The order must match read exactly: string
     * list, score-history list, ScoreChange, score-history list, string, boolean, VantageScore,
     * ExperianSummary, string, VantageScore, alert list, FicoScore, boolean, score-history list,
     * CreditReport, boolean, FullCreditReport, two InterpolatedContent values and a ThirdPartyId
     * list. Inserting, dropping or moving a write without the same change in read shifts every
     * later value.
     */
    public static void write(CreditViewResponse response, Parcel parcel, int i, IdentityCollection collection) {
        int i1 = 2 % 2;
        // getKey returns -1 for an object not yet recorded in this collection. Any other value is
        // the key it was given earlier.
        int i2 = collection.getKey(response);
        if (i2 != -1) {
            // Repeat occurrence: only the key is written and no fields follow. read sees a known,
            // unreserved key and returns the stored instance instead of reading fields.
            parcel.writeInt(i2);
            return;
        }
        // First occurrence: put records the object and returns its new key. That key is written
        // ahead of the fields so read can register the rebuilt instance under it.
        parcel.writeInt(collection.put(response));
        new InjectionUtil.GenericType<>();
        // These arguments combine constants with platform calls. Together they select which field
        // name decodeTable places in os[0]. Each field access below builds its own argument set
        // the same way.
        int i3 = MotionEvent.axisFromString("") + 403910379;
        short s = (short) (-1 - TextUtils.indexOf("", '0', 0));
        int i4 = (ViewConfiguration.getEdgeSlop() >> 16) - 293412002;
        byte b = (byte) TextUtils.indexOf("", "", 0);
        int i5 = (ViewConfiguration.getJumpTapTimeout() >> 16) - 28;
        Object[] os;
        Object[] os1 = os = new Object[1];
        decodeTable(i3, s, i4, b, i5, os);
        // A list field is written as -1 when null, or as its size followed by that many elements.
        // For example, a list of three strings produces 3 and then three writeString calls. An
        // empty list writes 0 and no elements, which read turns back into an empty list rather
        // than null.
        if (InjectionUtil.getField(Object.class, CreditViewResponse.class, response, ((String) os1[0]).intern()) == null) {
            // -1 is the null marker. read treats any negative count as null.
            parcel.writeInt(-1);
        } else {
            new InjectionUtil.GenericType<>();
            int i6 = 403910378 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            short s1 = (short) TextUtils.getTrimmedLength("");
            float maxVolume = AudioTrack.getMaxVolume();
            int i7 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 293412003;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            byte b1 = (byte) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
            int i8 = -28 - (android.os.Process.myTid() >> 22);
            Object[] os2 = new Object[1];
            decodeTable(i6, s1, i7, b1, i8, os2);
            // The field is fetched again by name for the size, and a third time for iteration. The
            // size written here must equal the number of elements the loop writes, or read falls
            // out of step.
            parcel.writeInt(((List) InjectionUtil.getField(Object.class, CreditViewResponse.class, response,
                    ((String) os2[0]).intern())).size());
            new InjectionUtil.GenericType<>();
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int i9 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 403910377;
            short s2 = (short) View.combineMeasuredStates(0, 0);
            int i10 = -293412002 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            byte b2 = (byte) View.resolveSizeAndState(0, 0, 0);
            int i11 = -28 - View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] os3 = new Object[1];
            decodeTable(i9, s2, i10, b2, i11, os3);
            // Each element goes through writeString. A null element is passed straight to
            // Parcel.writeString.
            for (String s3 : (List<String>) (List) InjectionUtil.getField(Object.class, CreditViewResponse.class,
                    response, ((String) os3[0]).intern())) {
                parcel.writeString(s3);
            }
        }
        new InjectionUtil.GenericType<>();
        int i6 = KeyEvent.keyCodeFromString("") + 403910389;
        short s1 = (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int i7 = -293411999 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        byte b1 = (byte) TextUtils.getTrimmedLength("");
        int i8 = -28 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] os2 = new Object[1];
        decodeTable(i6, s1, i7, b1, i8, os2);
        // Second list field, holding ScoreHistory values. It uses the same null-marker and
        // size-prefix layout as the first.
        if (InjectionUtil.getField(Object.class, CreditViewResponse.class, response, ((String) os2[0]).intern()) == null) {
            parcel.writeInt(-1);
        } else {
            new InjectionUtil.GenericType<>();
            int i9 = 403910389 - TextUtils.getCapsMode("", 0, 0);
            short s2 = (short) (KeyEvent.getMaxKeyCode() >> 16);
            int i10 = MotionEvent.axisFromString("") - 293411998;
            byte b2 = (byte) Color.green(0);
            int i11 = -28 - TextUtils.getCapsMode("", 0, 0);
            Object[] os3 = new Object[1];
            decodeTable(i9, s2, i10, b2, i11, os3);
            // Element count for the ScoreHistory list. read allocates an ArrayList with this
            // capacity and reads that many entries.
            parcel.writeInt(((List) InjectionUtil.getField(Object.class, CreditViewResponse.class, response,
                    ((String) os3[0]).intern())).size());
            new InjectionUtil.GenericType<>();
            int i12 = 403910389 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            float length = PointF.length(0.0F, 0.0F);
            short s3 = (short) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            int i13 = KeyEvent.normalizeMetaState(0) - 293411999;
            byte b3 = (byte) (android.os.Process.myPid() >> 22);
            int i14 = (ViewConfiguration.getFadingEdgeLength() >> 16) - 28;
            Object[] os4 = new Object[1];
            decodeTable(i12, s3, i13, b3, i14, os4);
            // Elements are written through ScoreHistory$$Parcelable.write with the shared
            // collection, so keys stay unique across the whole parcel.
            Iterator iterator = ((List) InjectionUtil.getField(Object.class, CreditViewResponse.class, response,
                    ((String) os4[0]).intern())).iterator();
            while (iterator.hasNext()) {
                int i15 = flowCounter + 7;
                flowParity = i15 % 128;
                int i16 = i15 % 2;
                // The cast to ScoreHistory throws ClassCastException if the list holds anything
                // else.
                ScoreHistory$$Parcelable.write((ScoreHistory) iterator.next(), parcel, i, collection);
                int i17 = flowCounter + 41;
                flowParity = i17 % 128;
                int i18 = i17 % 2;
            }
        }
        float minVolume = AudioTrack.getMinVolume();
        int i9 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 403910417;
        short s2 = (short) (android.os.Process.myPid() >> 22);
        int i10 = -293411996 - TextUtils.indexOf("", "", 0);
        byte b2 = (byte) View.MeasureSpec.getMode(0);
        int i11 = -28 - TextUtils.indexOf("", "", 0);
        Object[] os3 = new Object[1];
        decodeTable(i9, s2, i10, b2, i11, os3);
        // A single nested object. Its null handling and layout belong to
        // ScoreChange$$Parcelable.write. This class does not write a marker for it.
        ScoreChange$$Parcelable.write((ScoreChange) InjectionUtil.getField(Object.class, CreditViewResponse.class,
                response, ((String) os3[0]).intern()), parcel, i, collection);
        new InjectionUtil.GenericType<>();
        int i12 = 47623 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        char[] cs = {};
        Object[] os4 = new Object[1];
        // This field's name comes from decodeChars rather than decodeTable. Only the int argument
        // differs between the decodeChars call sites.
        decodeChars(i12, cs, os4);
        // Another ScoreHistory list, written with the same -1 / size / elements layout as the
        // earlier ones.
        if (InjectionUtil.getField(Object.class, CreditViewResponse.class, response, ((String) os4[0]).intern()) == null) {
            int i13 = flowCounter + 107;
            flowParity = i13 % 128;
            if (i13 % 2 == 0) {
                parcel.writeInt(-1);
                throw null;
            }
            // Null marker for this list; read sees a negative count and stores null.
            parcel.writeInt(-1);
        } else {
            new InjectionUtil.GenericType<>();
            float complexToFloat = TypedValue.complexToFloat(0);
            int i13 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 47623;
            char[] cs1 = {};
            Object[] os5 = new Object[1];
            decodeChars(i13, cs1, os5);
            // Count for the second ScoreHistory list. read fills collection3 from it.
            parcel.writeInt(((List) InjectionUtil.getField(Object.class, CreditViewResponse.class, response,
                    ((String) os5[0]).intern())).size());
            new InjectionUtil.GenericType<>();
            int i14 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 47623;
            char[] cs2 = {};
            Object[] os6 = new Object[1];
            decodeChars(i14, cs2, os6);
            // Each element goes to the same nested writer as the first ScoreHistory list.
            for (ScoreHistory history : (List<ScoreHistory>) (List) InjectionUtil.getField(Object.class, CreditViewResponse.class,
                    response, ((String) os6[0]).intern())) {
                ScoreHistory$$Parcelable.write(history, parcel, i, collection);
            }
        }
        int i13 = (ViewConfiguration.getTouchSlop() >> 8) + 403910428;
        short s3 = (short) Drawable.resolveOpacity(0, 0);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int i14 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 293412002;
        long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
        byte b3 = (byte) ((packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) + 1);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int i15 = -27 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        Object[] os5 = new Object[1];
        decodeTable(i13, s3, i14, b3, i15, os5);
        // Plain string field, written with writeString. A null value is handed straight to
        // writeString; read passes whatever readString returns to setField.
        parcel.writeString((String) InjectionUtil.getField(Object.class, CreditViewResponse.class, response,
                ((String) os5[0]).intern()));
        int i16 = ExpandableListView.getPackedPositionGroup(0L) + 5077;
        char[] cs1 = {};
        Object[] os6 = new Object[1];
        decodeChars(i16, cs1, os6);
        // Boolean fields go out as one int, 1 for true and 0 for false. The field must hold a
        // non-null Boolean because it is unboxed here.
        parcel.writeInt(((Boolean) InjectionUtil.getField(Object.class, CreditViewResponse.class, response,
                ((String) os6[0]).intern())).booleanValue() ? 1 : 0);
        int i17 = View.resolveSizeAndState(0, 0, 0) + 21107;
        char[] cs2 = {};
        Object[] os7 = new Object[1];
        decodeChars(i17, cs2, os7);
        // First VantageScore field. The second one, written further down, uses a different name.
        VantageScore$$Parcelable.write((VantageScore) InjectionUtil.getField(Object.class, CreditViewResponse.class,
                response, ((String) os7[0]).intern()), parcel, i, collection);
        int i18 = 403910441 - TextUtils.getOffsetBefore("", 0);
        short s4 = (short) TextUtils.indexOf("", "");
        int i19 = -293412010 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        byte b4 = (byte) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int i20 = Color.red(0) - 28;
        Object[] os8 = new Object[1];
        decodeTable(i18, s4, i19, b4, i20, os8);
        // ExperianSummary nested object, passed with the shared collection.
        ExperianSummary$$Parcelable.write((ExperianSummary) InjectionUtil.getField(Object.class, CreditViewResponse.class,
                response, ((String) os8[0]).intern()), parcel, i, collection);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int i21 = 403910457 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        short s5 = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
        int i22 = TextUtils.lastIndexOf("", '0') - 293412009;
        byte b5 = (byte) TextUtils.getTrimmedLength("");
        int i23 = -28 - TextUtils.indexOf("", "", 0, 0);
        Object[] os9 = new Object[1];
        decodeTable(i21, s5, i22, b5, i23, os9);
        // Second plain string field. read must also read it just after the ExperianSummary.
        parcel.writeString((String) InjectionUtil.getField(Object.class, CreditViewResponse.class, response,
                ((String) os9[0]).intern()));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int i24 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 403910476;
        short s6 = (short) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int i25 = -293412012 - TextUtils.lastIndexOf("", '0', 0, 0);
        byte b6 = (byte) (android.os.Process.myPid() >> 22);
        int i26 = TextUtils.getOffsetAfter("", 0) - 28;
        Object[] os10 = new Object[1];
        decodeTable(i24, s6, i25, b6, i26, os10);
        // Second VantageScore field. It must stay after the string above, because read calls
        // readString before this VantageScore read.
        VantageScore$$Parcelable.write((VantageScore) InjectionUtil.getField(Object.class, CreditViewResponse.class,
                response, ((String) os10[0]).intern()), parcel, i, collection);
        new InjectionUtil.GenericType<>();
        long uptimeMillis = SystemClock.uptimeMillis();
        int i27 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 32296;
        char[] cs3 = {};
        Object[] os11 = new Object[1];
        decodeChars(i27, cs3, os11);
        // The test is inverted compared with the other lists, but the output is the same: -1 when
        // null, otherwise a size and the elements.
        if (InjectionUtil.getField(Object.class, CreditViewResponse.class, response, ((String) os11[0]).intern()) != null) {
            new InjectionUtil.GenericType<>();
            int i28 = TextUtils.indexOf("", "", 0, 0) + 32297;
            char[] cs4 = {};
            Object[] os12 = new Object[1];
            decodeChars(i28, cs4, os12);
            parcel.writeInt(((List) InjectionUtil.getField(Object.class, CreditViewResponse.class, response,
                    ((String) os12[0]).intern())).size());
            new InjectionUtil.GenericType<>();
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int i29 = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 32297;
            char[] cs5 = {};
            Object[] os13 = new Object[1];
            decodeChars(i29, cs5, os13);
            Iterator iterator = ((List) InjectionUtil.getField(Object.class, CreditViewResponse.class, response,
                    ((String) os13[0]).intern())).iterator();
            while (iterator.hasNext()) {
                int i30 = flowParity + 49;
                flowCounter = i30 % 128;
                if (i30 % 2 != 0) {
                    Alert$$Parcelable.write((Alert) iterator.next(), parcel, i, collection);
                    throw null;
                }
                // Each Alert is written by the nested writer with the shared collection.
                Alert$$Parcelable.write((Alert) iterator.next(), parcel, i, collection);
            }
        } else {
            // Null marker for the alert list.
            parcel.writeInt(-1);
        }
        int i28 = (ViewConfiguration.getScrollBarSize() >> 8) + 30809;
        char[] cs4 = {};
        Object[] os12 = new Object[1];
        decodeChars(i28, cs4, os12);
        // FicoScore nested object. read expects it right after the alert list.
        FicoScore$$Parcelable.write((FicoScore) InjectionUtil.getField(Object.class, CreditViewResponse.class, response,
                ((String) os12[0]).intern()), parcel, i, collection);
        int i29 = Color.alpha(0) + 19373;
        char[] cs5 = {};
        Object[] os13 = new Object[1];
        decodeChars(i29, cs5, os13);
        // Second boolean, encoded as 1 or 0 like the first and unboxed the same way.
        parcel.writeInt(((Boolean) InjectionUtil.getField(Object.class, CreditViewResponse.class, response,
                ((String) os13[0]).intern())).booleanValue() ? 1 : 0);
        new InjectionUtil.GenericType<>();
        int i30 = TextUtils.indexOf("", '0') + 403910495;
        short s7 = (short) (KeyEvent.getMaxKeyCode() >> 16);
        int i31 = View.MeasureSpec.getMode(0) - 293412012;
        long packedPositionForChild2 = ExpandableListView.getPackedPositionForChild(0, 0);
        byte b7 = (byte) ((packedPositionForChild2 < 0L ? -1 : packedPositionForChild2 == 0L ? 0 : 1) + 1);
        int i32 = View.getDefaultSize(0, 0) - 28;
        Object[] os14 = new Object[1];
        decodeTable(i30, s7, i31, b7, i32, os14);
        // Third ScoreHistory list, with the same -1 / size / elements layout.
        if (InjectionUtil.getField(Object.class, CreditViewResponse.class, response, ((String) os14[0]).intern()) == null) {
            parcel.writeInt(-1);
        } else {
            new InjectionUtil.GenericType<>();
            float scrollFriction1 = ViewConfiguration.getScrollFriction();
            int i33 = (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) + 403910493;
            short s8 = (short) KeyEvent.getDeadChar(0, 0);
            int i34 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 293412012;
            byte b8 = (byte) Color.blue(0);
            int i35 = -28 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] os15 = new Object[1];
            decodeTable(i33, s8, i34, b8, i35, os15);
            parcel.writeInt(((List) InjectionUtil.getField(Object.class, CreditViewResponse.class, response,
                    ((String) os15[0]).intern())).size());
            new InjectionUtil.GenericType<>();
            int i36 = TextUtils.indexOf("", "") + 403910494;
            short s9 = (short) (KeyEvent.getMaxKeyCode() >> 16);
            int i37 = KeyEvent.keyCodeFromString("") - 293412012;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            byte b9 = (byte) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
            int i38 = -28 - View.MeasureSpec.getMode(0);
            Object[] os16 = new Object[1];
            decodeTable(i36, s9, i37, b9, i38, os16);
            for (ScoreHistory history : (List<ScoreHistory>) (List) InjectionUtil.getField(Object.class, CreditViewResponse.class,
                    response, ((String) os16[0]).intern())) {
                ScoreHistory$$Parcelable.write(history, parcel, i, collection);
            }
        }
        int i33 = View.resolveSizeAndState(0, 0, 0) + 403910521;
        short s8 = (short) (ViewConfiguration.getLongPressTimeout() >> 16);
        int i34 = Color.argb(0, 0, 0, 0) - 293412012;
        byte b8 = (byte) TextUtils.indexOf("", "", 0, 0);
        int i35 = (ViewConfiguration.getScrollBarSize() >> 8) - 28;
        Object[] os15 = new Object[1];
        decodeTable(i33, s8, i34, b8, i35, os15);
        // CreditReport nested object, written after the third ScoreHistory list.
        CreditReport$$Parcelable.write((CreditReport) InjectionUtil.getField(Object.class, CreditViewResponse.class,
                response, ((String) os15[0]).intern()), parcel, i, collection);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int i36 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 403910532;
        short s9 = (short) Color.blue(0);
        int i37 = AndroidCharacter.getMirror('0') - 293412044;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        byte b9 = (byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
        int i38 = TextUtils.getOffsetAfter("", 0) - 28;
        Object[] os16 = new Object[1];
        decodeTable(i36, s9, i37, b9, i38, os16);
        // Third boolean field. read sets it from readInt() == 1.
        parcel.writeInt(((Boolean) InjectionUtil.getField(Object.class, CreditViewResponse.class, response,
                ((String) os16[0]).intern())).booleanValue() ? 1 : 0);
        int i39 = TextUtils.getOffsetAfter("", 0) + 403910538;
        short s10 = (short) Drawable.resolveOpacity(0, 0);
        int i40 = ExpandableListView.getPackedPositionType(0L) - 293412009;
        byte b10 = (byte) TextUtils.getTrimmedLength("");
        int i41 = -28 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] os17 = new Object[1];
        decodeTable(i39, s10, i40, b10, i41, os17);
        // FullCreditReport nested object.
        FullCreditReport$$Parcelable.write((FullCreditReport) InjectionUtil.getField(Object.class, CreditViewResponse.class,
                response, ((String) os17[0]).intern()), parcel, i, collection);
        int i42 = ExpandableListView.getPackedPositionGroup(0L) + 403910554;
        short s11 = (short) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int i43 = -293411996 - Color.blue(0);
        byte b11 = (byte) (MotionEvent.axisFromString("") + 1);
        float length = PointF.length(0.0F, 0.0F);
        int i44 = -28 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        Object[] os18 = new Object[1];
        decodeTable(i42, s11, i43, b11, i44, os18);
        // First of two InterpolatedContent fields. They are distinguished only by the names
        // decodeTable produces.
        InterpolatedContent$$Parcelable.write((InterpolatedContent) InjectionUtil.getField(Object.class, CreditViewResponse.class,
                response, ((String) os18[0]).intern()), parcel, i, collection);
        int i45 = 403910567 - TextUtils.getTrimmedLength("");
        short s12 = (short) Drawable.resolveOpacity(0, 0);
        int i46 = -293411996 - (ViewConfiguration.getEdgeSlop() >> 16);
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        byte b12 = (byte) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        int i47 = -28 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] os19;
        Object[] os20 = os19 = new Object[1];
        decodeTable(i45, s12, i46, b12, i47, os19);
        // Second InterpolatedContent field.
        InterpolatedContent$$Parcelable.write((InterpolatedContent) InjectionUtil.getField(Object.class, CreditViewResponse.class,
                response, ((String) os20[0]).intern()), parcel, i, collection);
        new InjectionUtil.GenericType<>();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int i48 = 17930 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        char[] cs6 = {};
        Object[] os21 = new Object[1];
        decodeChars(i48, cs6, os21);
        // Last field, a ThirdPartyId list. Returning straight after the -1 is fine here because
        // nothing else follows it.
        if (InjectionUtil.getField(Object.class, CreditViewResponse.class, response, ((String) os21[0]).intern()) == null) {
            int i49 = flowCounter + 19;
            flowParity = i49 % 128;
            int i50 = i49 % 2;
            parcel.writeInt(-1);
            return;
        }
        new InjectionUtil.GenericType<>();
        int i49 = (ViewConfiguration.getEdgeSlop() >> 16) + 17929;
        char[] cs7 = {};
        Object[] os22 = new Object[1];
        decodeChars(i49, cs7, os22);
        // Count for the ThirdPartyId list.
        parcel.writeInt(((List) InjectionUtil.getField(Object.class, CreditViewResponse.class, response,
                ((String) os22[0]).intern())).size());
        new InjectionUtil.GenericType<>();
        int i50 = 17929 - (ViewConfiguration.getTouchSlop() >> 8);
        char[] cs8 = {};
        Object[] os23 = new Object[1];
        decodeChars(i50, cs8, os23);
        // Final elements of the parcel. Each ThirdPartyId goes through its nested writer with the
        // shared collection.
        for (ThirdPartyId id : (List<ThirdPartyId>) (List) InjectionUtil.getField(Object.class, CreditViewResponse.class,
                response, ((String) os23[0]).intern())) {
            ThirdPartyId$$Parcelable.write(id, parcel, i, collection);
            int i51 = flowParity + 51;
            flowCounter = i51 % 128;
            int i52 = i51 % 2;
        }
    }

    /**
     * Builds a string from the chars in cs and places it in os[0]. Each char is turned into a long
     * by a reflectively invoked method that also receives a shared CharDecodeState. The long is
     * adjusted with charKey, and the low 16 bits of each adjusted value become the output
     * characters. The int argument seeds the state before any char is processed.
     */
    private static void decodeChars(int i, char[] cs, Object[] os) {
        try {
            int i1 = 2 % 2;
            // One state object is passed, twice, into every invoked method. Its index field is the
            // loop cursor for both passes.
            CharDecodeState state = new CharDecodeState();
            state.seed = i;
            int length = cs.length;
            // Holds the intermediate value for each input position until the second pass turns it
            // into chars.
            long[] ls = new long[length];
            state.index = 0;
            // Nothing in this method increments state.index inside the loop. The loop relies on
            // the second cached method, invoked below, to move it forward.
            while (state.index < cs.length) {
                int i2 = decodeParity + 33;
                decodeCounter = i2 % 128;
                int i3 = i2 % 2;
                int index = state.index;
                char c = cs[state.index];
                Throwable e;
                l2: {
                    long longValue;
                    try {
                        Object[] os1 = new Object[3];
                        os1[2] = state;
                        os1[1] = state;
                        // The char goes in as an int code, followed by the state object in both
                        // remaining slots.
                        os1[0] = (int) c;
                        // MethodCache.cached returns a Method for this id, or null. On null,
                        // MethodCache.load obtains one with the given parameter types.
                        Object o1 = MethodCache.cached(-685635174);
                        if (o1 == null) {
                            o1 = MethodCache.load(KeyEvent.normalizeMetaState(0) + 37,
                                    Color.red(0) + 283, (char) (TextUtils.indexOf("", '0', 0, 0) + 1), 871061962, false,
                                    "", new Class[]{int.class, Object.class, Object.class});
                        }
                        // invoke with a null receiver calls a static method. Its Long result is
                        // unboxed, so a null result would throw.
                        longValue = (Long) ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break l2;
                    }
                    // The key is charKey XORed with a constant. ls[index] is written at the index
                    // captured before the advancing call, so an index change during the call does
                    // not move the slot.
                    ls[index] = longValue ^ (charKey ^ 0x63ac783c8156cb00L);
                    try {
                        Object[] os1 = {state, state};
                        // This call takes only the state, twice. Its job here is to advance
                        // state.index, since the loop ends only through it.
                        Object o1 = MethodCache.cached(742444722);
                        if (o1 == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int i4 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 21;
                            float complexToFloat1 = TypedValue.complexToFloat(0);
                            int i5 = 660 - (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            char keyChar = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 23600);
                            byte b = (byte) -1;
                            o1 = MethodCache.load(i4, i5, keyChar, -930504990, false,
                                    buildName(b, (byte) (b & 0xb), (byte) 0), new Class[]{Object.class, Object.class});
                        }
                        ((Method) o1).invoke(null, os1);
                        // continue skips the shared error handling below, which is reached only
                        // when an invoke fails.
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                }
                // Reflection wraps exceptions from the invoked method in
                // InvocationTargetException. The original cause is rethrown when present so
                // callers see the real failure.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Second pass: each long is narrowed to a char. The same advancing call moves
            // state.index across the array again, after the index is reset to 0.
            char[] cs1 = new char[length];
            state.index = 0;
            while (state.index < cs.length) {
                // Casting to int and then to char keeps only the low 16 bits of the long.
                cs1[state.index] = (char) (int) ls[state.index];
                try {
                    Object[] os1 = {state, state};
                    Object o1 = MethodCache.cached(742444722);
                    if (o1 == null) {
                        int i2 = 21 - View.resolveSizeAndState(0, 0, 0);
                        int i3 = 660 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        char c = (char) (23600 - TextUtils.indexOf("", '0'));
                        byte b = (byte) -1;
                        o1 = MethodCache.load(i2, i3, c, -930504990, false,
                                buildName(b, (byte) (b & 0xb), (byte) 0), new Class[]{Object.class, Object.class});
                    }
                    ((Method) o1).invoke(null, os1);
                } catch (Throwable e) {
                    // Same unwrapping as in the first pass: the invoked method's own exception is
                    // rethrown rather than the reflection wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The finished chars become the name string that callers intern and pass to
            // InjectionUtil.
            String s = new String(cs1);
            int i2 = decodeCounter + 125;
            decodeParity = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            // The result is delivered through the single-slot array because the method returns
            // void.
            os[0] = s;
        } catch (Throwable error) {
            // Any Throwable, checked or not, leaves through rethrow without being wrapped.
            throw rethrow(error);
        }
    }

    /**
     * Plain accessor for the wrapped model, apart from the counter update.
     */
    public CreditViewResponse getCreditViewResponse() {
        int i = 2 % 2;
        int i1 = flowCounter;
        int i2 = i1 + 39;
        flowParity = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // The model reference is returned as stored; nothing is copied.
        CreditViewResponse response = creditViewResponse;
        i1 += 85;
        flowParity = i1 % 128;
        int i3 = i1 % 2;
        return response;
    }

    /**
     * Rebuilds a CreditViewResponse from the parcel in the same field order write uses. Each value
     * is read first and then stored by name with InjectionUtil.setField. Lists arrive as a count
     * followed by elements, with a negative count meaning null. Booleans arrive as an int compared
     * with 1. Nested objects are read by their own $$Parcelable readers, which share this
     * IdentityCollection.
     */
    public static CreditViewResponse read(Parcel parcel, IdentityCollection collection) {
        int i = 2 % 2;
        // The first int is the key written by write: a known key for a repeat, or the new key for
        // a fresh object.
        int readInt = parcel.readInt();
        if (collection.containsKey(readInt)) {
            if (!collection.isReserved(readInt)) {
                // A repeat reference. The instance already built under this key is returned and
                // nothing more is read for it, mirroring write's key-only output.
                return (CreditViewResponse) collection.get(readInt);
            }
            // The key is known but still reserved. The message for the ParcelerRuntimeException is
            // produced by decodeChars.
            int i1 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 59141;
            char[] cs = {};
            Object[] os = new Object[1];
            decodeChars(i1, cs, os);
            String s = ((String) os[0]).intern();
            throw new ParcelerRuntimeException(s);
        }
        // Reserve a slot, then register the new empty instance before any nested value is read.
        // That way a nested entry that refers back to this key can resolve to this instance.
        int i1 = collection.reserve();
        CreditViewResponse response = new CreditViewResponse();
        collection.put(i1, response);
        // String list count: negative means null, and zero gives an empty ArrayList. For example,
        // 2 followed by two strings yields a two-element list.
        int readInt1 = parcel.readInt();
        AbstractCollection collection1;
        if (readInt1 < 0) {
            collection1 = null;
        } else {
            // The count from the parcel is used as the initial capacity. A large count allocates
            // that capacity before any element is read.
            collection1 = new ArrayList<>(readInt1);
            int i2 = flowCounter + 73;
            flowParity = i2 % 128;
            int i3 = i2 % 2;
            for (int i4 = 0; i4 < readInt1; i4++) {
                collection1.add(parcel.readString());
            }
        }
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int i2 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 403910377;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        short s = (short) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        int i3 = -293412003 - TextUtils.indexOf("", '0', 0, 0);
        byte b = (byte) View.combineMeasuredStates(0, 0);
        int i4 = -28 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] os = new Object[1];
        decodeTable(i2, s, i3, b, i4, os);
        // setField writes the list into the private field whose name decodeTable produced for this
        // position.
        InjectionUtil.setField(CreditViewResponse.class, response, ((String) os[0]).intern(), collection1);
        int readInt2 = parcel.readInt();
        AbstractCollection collection2;
        if (readInt2 < 0) {
            int i5 = flowCounter + 49;
            flowParity = i5 % 128;
            int i6 = i5 % 2;
            collection2 = null;
        } else {
            collection2 = new ArrayList<>(readInt2);
            for (int i5 = 0; i5 < readInt2; i5++) {
                int i6 = flowParity + 61;
                flowCounter = i6 % 128;
                int i7 = i6 % 2;
                // Each entry goes through ScoreHistory$$Parcelable.read with the same collection,
                // so keys written by nested writers resolve here.
                collection2.add(ScoreHistory$$Parcelable.read(parcel, collection));
            }
        }
        int i5 = 403910389 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        float length = PointF.length(0.0F, 0.0F);
        short s1 = (short) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        int i6 = -293411999 - Color.blue(0);
        byte b1 = (byte) TextUtils.getCapsMode("", 0, 0);
        int i7 = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 28;
        Object[] os1 = new Object[1];
        decodeTable(i5, s1, i6, b1, i7, os1);
        InjectionUtil.setField(CreditViewResponse.class, response, ((String) os1[0]).intern(), collection2);
        // The nested ScoreChange is read before its field name is produced. The read order follows
        // the parcel, not the name derivation.
        ScoreChange change = ScoreChange$$Parcelable.read(parcel, collection);
        int i8 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 403910417;
        short s2 = (short) View.resolveSizeAndState(0, 0, 0);
        float complexToFloat = TypedValue.complexToFloat(0);
        int i9 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 293411996;
        byte b2 = (byte) TextUtils.getOffsetBefore("", 0);
        int i10 = TextUtils.lastIndexOf("", '0', 0) - 27;
        Object[] os2 = new Object[1];
        decodeTable(i8, s2, i9, b2, i10, os2);
        // Stores the ScoreChange in its field.
        InjectionUtil.setField(CreditViewResponse.class, response, ((String) os2[0]).intern(), change);
        int readInt3 = parcel.readInt();
        AbstractCollection collection3;
        if (readInt3 < 0) {
            int i11 = flowCounter + 51;
            flowParity = i11 % 128;
            int i12 = i11 % 2;
            collection3 = null;
        } else {
            collection3 = new ArrayList<>(readInt3);
            for (int i11 = 0; i11 < readInt3; i11++) {
                int i12 = flowCounter + 69;
                flowParity = i12 % 128;
                int i13 = i12 % 2;
                collection3.add(ScoreHistory$$Parcelable.read(parcel, collection));
            }
        }
        int i11 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 47623;
        char[] cs = {};
        Object[] os3 = new Object[1];
        decodeChars(i11, cs, os3);
        // Stores the second ScoreHistory list, under the name decodeChars produced.
        InjectionUtil.setField(CreditViewResponse.class, response, ((String) os3[0]).intern(), collection3);
        int i12 = 403910428 - Color.red(0);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        short s3 = (short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
        int i13 = -293412004 - (byte) KeyEvent.getModifierMetaStateMask();
        byte b3 = (byte) (ViewConfiguration.getEdgeSlop() >> 16);
        int i14 = -28 - (android.os.Process.myTid() >> 22);
        Object[] os4;
        Object[] os5 = os4 = new Object[1];
        decodeTable(i12, s3, i13, b3, i14, os4);
        // The first plain string is read directly inside the setField call, after the name has
        // been produced.
        InjectionUtil.setField(CreditViewResponse.class, response, ((String) os5[0]).intern(), parcel.readString());
        // Only the value 1 means true; 0 or any other int reads as false.
        boolean z = parcel.readInt() == 1;
        int i15 = 5077 - TextUtils.indexOf("", "");
        char[] cs1 = {};
        Object[] os6 = new Object[1];
        decodeChars(i15, cs1, os6);
        // The primitive boolean is boxed to Boolean for setField.
        InjectionUtil.setField(CreditViewResponse.class, response, ((String) os6[0]).intern(), z);
        // First VantageScore. It must be read before the ExperianSummary, as write orders them.
        VantageScore score = VantageScore$$Parcelable.read(parcel, collection);
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int i16 = 21107 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        char[] cs2 = {};
        Object[] os7 = new Object[1];
        decodeChars(i16, cs2, os7);
        InjectionUtil.setField(CreditViewResponse.class, response, ((String) os7[0]).intern(), score);
        // ExperianSummary comes next, matching its position in write.
        ExperianSummary summary = ExperianSummary$$Parcelable.read(parcel, collection);
        float maxVolume = AudioTrack.getMaxVolume();
        int i17 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 403910440;
        short s4 = (short) (Color.rgb(0, 0, 0) + 16777216);
        int i18 = (ViewConfiguration.getTapTimeout() >> 16) - 293412010;
        byte b4 = (byte) (ViewConfiguration.getTouchSlop() >> 8);
        int i19 = -28 - (android.os.Process.myTid() >> 22);
        Object[] os8 = new Object[1];
        decodeTable(i17, s4, i18, b4, i19, os8);
        InjectionUtil.setField(CreditViewResponse.class, response, ((String) os8[0]).intern(), summary);
        double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int i20 = (convertQuartSecToDecDegrees1 > 0.0 ? 1 : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1) + 403910456;
        short s5 = (short) (AndroidCharacter.getMirror('0') - 48);
        int i21 = KeyEvent.keyCodeFromString("") - 293412010;
        byte b5 = (byte) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int i22 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 28;
        Object[] os9 = new Object[1];
        decodeTable(i20, s5, i21, b5, i22, os9);
        // Second plain string, read between the ExperianSummary and the second VantageScore.
        InjectionUtil.setField(CreditViewResponse.class, response, ((String) os9[0]).intern(), parcel.readString());
        // Second VantageScore, stored under the name decodeTable produces for it.
        VantageScore score1 = VantageScore$$Parcelable.read(parcel, collection);
        int i23 = 403910475 - android.os.Process.getGidForName("");
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        short s6 = (short) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
        int i24 = -293412011 - (android.os.Process.myTid() >> 22);
        byte b6 = (byte) TextUtils.getOffsetAfter("", 0);
        int i25 = -29 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] os10 = new Object[1];
        decodeTable(i23, s6, i24, b6, i25, os10);
        InjectionUtil.setField(CreditViewResponse.class, response, ((String) os10[0]).intern(), score1);
        // Alert list, using the same negative-count-means-null rule.
        int readInt4 = parcel.readInt();
        AbstractCollection collection4;
        if (readInt4 < 0) {
            collection4 = null;
        } else {
            collection4 = new ArrayList<>(readInt4);
            for (int i26 = 0; i26 < readInt4; i26++) {
                collection4.add(Alert$$Parcelable.read(parcel, collection));
            }
        }
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int i26 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 32297;
        char[] cs3 = {};
        Object[] os11 = new Object[1];
        decodeChars(i26, cs3, os11);
        // Stores the alert list, or null when the count was negative.
        InjectionUtil.setField(CreditViewResponse.class, response, ((String) os11[0]).intern(), collection4);
        // FicoScore follows the alert list.
        FicoScore score2 = FicoScore$$Parcelable.read(parcel, collection);
        float maxVolume1 = AudioTrack.getMaxVolume();
        int i27 = (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) + 30808;
        char[] cs4 = {};
        Object[] os12 = new Object[1];
        decodeChars(i27, cs4, os12);
        InjectionUtil.setField(CreditViewResponse.class, response, ((String) os12[0]).intern(), score2);
        boolean z1;
        // Second boolean, true only when the int is 1.
        if (parcel.readInt() == 1) {
            z1 = true;
        } else {
            int i28 = flowParity + 55;
            flowCounter = i28 % 128;
            int i29 = i28 % 2;
            z1 = false;
        }
        long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
        int i28 = (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1) + 19372;
        char[] cs5 = {};
        Object[] os13 = new Object[1];
        decodeChars(i28, cs5, os13);
        // Stores the second boolean.
        InjectionUtil.setField(CreditViewResponse.class, response, ((String) os13[0]).intern(), z1);
        // Third ScoreHistory list.
        int readInt5 = parcel.readInt();
        AbstractCollection collection5;
        if (readInt5 < 0) {
            collection5 = null;
        } else {
            collection5 = new ArrayList<>(readInt5);
            for (int i29 = 0; i29 < readInt5; i29++) {
                int i30 = flowCounter + 43;
                flowParity = i30 % 128;
                int i31 = i30 % 2;
                collection5.add(ScoreHistory$$Parcelable.read(parcel, collection));
            }
        }
        int i29 = View.MeasureSpec.makeMeasureSpec(0, 0) + 403910494;
        short s7 = (short) (ViewConfiguration.getScrollBarSize() >> 8);
        float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int i30 = -293412012 - (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1);
        byte b7 = (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
        double convertQuartSecToDecDegrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int i31 = -28 - (convertQuartSecToDecDegrees2 > 0.0 ? 1 : convertQuartSecToDecDegrees2 == 0.0 ? 0 : -1);
        Object[] os14 = new Object[1];
        decodeTable(i29, s7, i30, b7, i31, os14);
        InjectionUtil.setField(CreditViewResponse.class, response, ((String) os14[0]).intern(), collection5);
        // CreditReport follows the third ScoreHistory list.
        CreditReport report = CreditReport$$Parcelable.read(parcel, collection);
        int i32 = 403910521 - TextUtils.getTrimmedLength("");
        short s8 = (short) Gravity.getAbsoluteGravity(0, 0);
        int i33 = -293412012 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
        byte b8 = (byte) (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1);
        int i34 = Color.red(0) - 28;
        Object[] os15 = new Object[1];
        decodeTable(i32, s8, i33, b8, i34, os15);
        InjectionUtil.setField(CreditViewResponse.class, response, ((String) os15[0]).intern(), report);
        // Third boolean, again true only when the int is 1.
        boolean z2 = parcel.readInt() == 1;
        int i35 = TextUtils.getCapsMode("", 0, 0) + 403910533;
        short s9 = (short) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int i36 = -293411996 - KeyEvent.normalizeMetaState(0);
        byte b9 = (byte) ExpandableListView.getPackedPositionGroup(0L);
        int i37 = 20 - AndroidCharacter.getMirror('0');
        Object[] os16 = new Object[1];
        decodeTable(i35, s9, i36, b9, i37, os16);
        InjectionUtil.setField(CreditViewResponse.class, response, ((String) os16[0]).intern(), z2);
        // FullCreditReport follows the third boolean.
        FullCreditReport report1 = FullCreditReport$$Parcelable.read(parcel, collection);
        int i38 = 403910538 - TextUtils.indexOf("", "", 0, 0);
        short s10 = (short) (-1 - android.os.Process.getGidForName(""));
        int i39 = -293412009 - Color.argb(0, 0, 0, 0);
        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
        byte b10 = (byte) (1 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1));
        int i40 = MotionEvent.axisFromString("") - 27;
        Object[] os17 = new Object[1];
        decodeTable(i38, s10, i39, b10, i40, os17);
        InjectionUtil.setField(CreditViewResponse.class, response, ((String) os17[0]).intern(), report1);
        // First InterpolatedContent. Swapping it with the next read would put each value into the
        // other field.
        InterpolatedContent content = InterpolatedContent$$Parcelable.read(parcel, collection);
        int i41 = 403910553 - ImageFormat.getBitsPerPixel(0);
        short s11 = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int i42 = -293411996 - Drawable.resolveOpacity(0, 0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        byte b11 = (byte) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
        long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
        int i43 = (elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1) - 29;
        Object[] os18 = new Object[1];
        decodeTable(i41, s11, i42, b11, i43, os18);
        InjectionUtil.setField(CreditViewResponse.class, response, ((String) os18[0]).intern(), content);
        // Second InterpolatedContent.
        InterpolatedContent content1 = InterpolatedContent$$Parcelable.read(parcel, collection);
        int i44 = TextUtils.getCapsMode("", 0, 0) + 403910567;
        short s12 = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int i45 = -293411996 - TextUtils.indexOf("", "", 0);
        byte b12 = (byte) TextUtils.getOffsetBefore("", 0);
        int i46 = (ViewConfiguration.getTapTimeout() >> 16) - 28;
        Object[] os19 = new Object[1];
        decodeTable(i44, s12, i45, b12, i46, os19);
        InjectionUtil.setField(CreditViewResponse.class, response, ((String) os19[0]).intern(), content1);
        // ThirdPartyId list, the last value in the parcel.
        int readInt6 = parcel.readInt();
        AbstractCollection collection6;
        if (readInt6 < 0) {
            collection6 = null;
        } else {
            collection6 = new ArrayList<>(readInt6);
            for (int i47 = 0; i47 < readInt6; i47++) {
                collection6.add(ThirdPartyId$$Parcelable.read(parcel, collection));
            }
        }
        int i47 = 17929 - TextUtils.getCapsMode("", 0, 0);
        char[] cs6 = {};
        Object[] os20 = new Object[1];
        decodeChars(i47, cs6, os20);
        InjectionUtil.setField(CreditViewResponse.class, response, ((String) os20[0]).intern(), collection6);
        // Registers the finished instance under the key read at the start, so later references in
        // the same parcel to that key return it.
        collection.put(readInt, response);
        return response;
    }

    /**
     * Builds a string in a StringBuilder and places it in os[0]. A cached method first maps the
     * last argument and lengthKey to an int. A result of -1 switches to computing the length from
     * a table entry selected by the first argument. Otherwise the returned int itself is used as
     * the length. A second cached method produces the first character, and the rest come from a
     * loop over dataBytes or dataShorts. Each loop character is the previous character plus a
     * table value adjusted by the short and byte arguments. The third int argument is handed to
     * the first-character method.
     */
    private static void decodeTable(int i, short s, int i1, byte b, int i2, Object[] os) {
        try {
            int i3 = 2 % 2;
            // The cursor carries the table position, the current and previous characters, and the
            // count of characters produced. The invoked method and the loop both read and write
            // it.
            TableDecodeState cursor = new TableDecodeState();
            StringBuilder builder = new StringBuilder();
            int i4 = lengthKey;
            Throwable e;
            l1: {
                int intValue;
                try {
                    Object[] os1 = new Object[2];
                    os1[1] = i4;
                    os1[0] = i2;
                    // Same lookup pattern as decodeChars: a cached Method by id, loaded on a miss,
                    // then invoked statically.
                    Object o1 = MethodCache.cached(-1843677316);
                    if (o1 == null) {
                        int i5 = Gravity.getAbsoluteGravity(0, 0) + 41;
                        int i6 = ImageFormat.getBitsPerPixel(0) + 1219;
                        char c = (char) TextUtils.indexOf("", "");
                        byte b1 = (byte) -1;
                        byte b2 = (byte) (b1 + 4);
                        o1 = MethodCache.load(i5, i6, c, 1993533228, false,
                                buildName(b1, b2, (byte) (b2 - 3)), new Class[]{int.class, int.class});
                    }
                    intValue = (Integer) ((Method) o1).invoke(null, os1);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                int i5;
                // The flag i5 records which case applied. It also adds 1 to the starting cursor
                // position below when set.
                if (intValue == -1) {
                    int i6 = decodeParity + 85;
                    decodeCounter = i6 % 128;
                    int i7 = i6 % 2;
                    i5 = 1;
                } else {
                    int i6 = decodeParity + 65;
                    decodeCounter = i6 % 128;
                    int i7 = i6 % 2;
                    i5 = 0;
                }
                if (i5 != 0) {
                    // When dataBytes is non-null, each byte is passed through another cached
                    // method into a new array. The length table entry is then taken from dataBytes
                    // itself.
                    byte[] bs = dataBytes;
                    if (bs != null) {
                        int length = bs.length;
                        byte[] bs1 = new byte[length];
                        for (int i6 = 0; i6 < length; i6++) {
                            byte b1 = bs[i6];
                            byte byteValue;
                            try {
                                Object[] os1 = {(int) b1};
                                Object o1 = MethodCache.cached(821933093);
                                if (o1 == null) {
                                    int i7 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 34;
                                    int i8 = 1983 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    char c = (char) (8566 - TextUtils.lastIndexOf("", '0', 0, 0));
                                    byte b2 = (byte) -1;
                                    byte b3 = (byte) (b2 + 3);
                                    o1 = MethodCache.load(i7, i8, c, -734731147, false,
                                            buildName(b2, b3, (byte) (b3 - 2)), new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            bs1[i6] = byteValue;
                        }
                        // The converted copy is used only for the null test below. The entry
                        // itself is read from dataBytes.
                        bs = bs1;
                    }
                    if (bs != null) {
                        byte[] bs1 = dataBytes;
                        // The copy into offset is handed to the index method as its second
                        // argument.
                        int offset = CreditViewResponse$$Parcelable.tableOffset;
                        int intValue1;
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = offset;
                            os1[0] = i;
                            Object o1 = MethodCache.cached(-1843677316);
                            if (o1 == null) {
                                int i6 = 40 - TextUtils.lastIndexOf("", '0', 0, 0);
                                int i7 = -16775998 - Color.rgb(0, 0, 0);
                                char c = (char) View.combineMeasuredStates(0, 0);
                                byte b1 = (byte) -1;
                                byte b2 = (byte) (b1 + 4);
                                o1 = MethodCache.load(i6, i7, c, 1993533228, false,
                                        buildName(b1, b2, (byte) (b2 - 3)), new Class[]{int.class, int.class});
                            }
                            // The returned int is used directly as an index into dataBytes. A
                            // value outside the array throws ArrayIndexOutOfBoundsException.
                            intValue1 = (Integer) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        // The table byte and lengthKey are each adjusted with the same constant
                        // and added. The sum, narrowed to a byte, is the string length, so its
                        // range is −128 to 127.
                        intValue = (byte) ((byte) (int) (bs1[intValue1] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                    } else {
                        // Short-table path: the index is the first argument plus the adjusted
                        // tableOffset. The length is a short computed the same way as in the byte
                        // case.
                        intValue = (short) ((short) (int) (dataShorts[i
                                + (int) (CreditViewResponse$$Parcelable.tableOffset ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A length of zero or less skips the character generation, and the builder stays
                // as created.
                if (intValue > 0) {
                    // Start position: the first argument plus the length minus 2 plus the adjusted
                    // tableOffset. One more is added below when the -1 case was taken.
                    int i6 = i + intValue - 2 + (int) (CreditViewResponse$$Parcelable.tableOffset ^ 0x386a4e3d0bf406c7L);
                    int i7;
                    if (i5 != 0) {
                        int i8 = decodeCounter + 105;
                        decodeParity = i8 % 128;
                        int i9 = i8 % 2;
                        i7 = 1;
                    } else {
                        i7 = 0;
                    }
                    cursor.position = i6 + i7;
                    int i8 = tableSeed;
                    Object o1;
                    try {
                        Object[] os1 = new Object[4];
                        os1[3] = builder;
                        os1[2] = i8;
                        os1[1] = i1;
                        os1[0] = cursor;
                        // The first-character method receives the cursor, the third int argument,
                        // tableSeed and the builder. It returns a StringBuilder and leaves a
                        // character in cursor.current.
                        Object o2 = MethodCache.cached(1530849184);
                        if (o2 == null) {
                            int i9 = 21 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            int i10 = 2042 - TextUtils.indexOf("", '0', 0, 0);
                            char c = (char) (12290 - TextUtils.getTrimmedLength(""));
                            byte b1 = (byte) -1;
                            byte b2 = (byte) (b1 + 1);
                            o2 = MethodCache.load(i9, i10, c, -1074284560, false,
                                    buildName(b1, b2, (byte) b2),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        o1 = ((Method) o2).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    ((StringBuilder) o1).append(cursor.current);
                    // Seeds the running value: each later character is formed from the one before
                    // it.
                    cursor.previous = cursor.current;
                    // This copy is used only for the non-null test that chooses between the byte
                    // and short tables. The loop reads dataBytes directly.
                    byte[] bs = dataBytes;
                    if (bs != null) {
                        int length = bs.length;
                        byte[] bs1 = new byte[length];
                        for (int i9 = 0; i9 < length; i9++) {
                            bs1[i9] = (byte) (int) (bs[i9] ^ 0x386a4e3d0bf406c7L);
                        }
                        bs = bs1;
                    }
                    int i9 = bs != null ? 1 : 0;
                    // Count starts at 1 because one character is already in place. For a length of
                    // 5, the loop runs four times.
                    cursor.count = 1;
                    int i10 = decodeCounter + 69;
                    decodeParity = i10 % 128;
                    int i11 = i10 % 2;
                    // Ends when the count reaches the computed length.
                    while (cursor.count < intValue) {
                        if (i9 != 0) {
                            int i12 = decodeParity + 51;
                            decodeCounter = i12 % 128;
                            char previous;
                            int i13;
                            if (i12 % 2 != 0) {
                                byte b1 = (byte) (int) (dataBytes[cursor.position = cursor.position]
                                        + 4065147637755807431L);
                                previous = cursor.previous;
                                i13 = b1 << s;
                            } else {
                                // Byte path: the entry at the current position is read, and the
                                // position then moves down by one. The string is therefore taken
                                // from the table backwards.
                                byte b1 = (byte) (int) (dataBytes[cursor.position--]
                                        ^ 0x386a4e3d0bf406c7L);
                                previous = cursor.previous;
                                i13 = b1 + s;
                            }
                            // Adds the adjusted entry, XORed with the byte argument, to the
                            // previous character. The table holds differences between characters,
                            // not the characters themselves.
                            cursor.current = (char) (previous + ((byte) i13 ^ b));
                        } else {
                            // Short path: same backward walk and difference rule, applied to
                            // dataShorts.
                            short s1 = (short) (int) (dataShorts[cursor.position--]
                                    ^ 0x386a4e3d0bf406c7L);
                            cursor.current = (char) (cursor.previous + ((short) (s1 + s) ^ b));
                        }
                        // Appends the new character and makes it the base for the next step.
                        builder.append(cursor.current);
                        cursor.previous = cursor.current;
                        cursor.count++;
                    }
                }
                // Single-slot output, as in decodeChars.
                os[0] = builder.toString();
                return;
            }
            // Any failure of a reflective call jumps here. The cause is unwrapped from
            // InvocationTargetException when present.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable error) {
            // Checked and unchecked throwables leave the same way, unwrapped.
            throw rethrow(error);
        }
    }

    /**
     * Fills the decoder keys and the byte table. decodeTable and decodeChars read these fields, so
     * they must be set before any field name is produced. The static initializer calls this before
     * CREATOR is assigned.
     */
    static void initKeys() {
        charKey = -3665791391266125070L;
        tableOffset = -333916207;
        lengthKey = 200541916;
        tableSeed = 445193160;
        dataBytes = new byte[]{};
    }

    @Override
    public int describeContents() {
        int i = 2 % 2;
        int i1 = flowParity;
        int i2 = i1 + 75;
        flowCounter = i2 % 128;
        int i3 = i2 % 2 != 0 ? 1 : 0;
        i1 += 67;
        flowCounter = i1 % 128;
        int i4 = i1 % 2;
        return i3;
    }

    // Builds a reflective method name from nameBytes.
    private static String buildName(int i, int i1, byte b) {
        // The output length is four times b plus one. For example, b = 0 gives a one-byte result,
        // and nameBytes is never read.
        int i2 = b * 4 + 1;
        int i3 = i + 4;
        byte[] bs = nameBytes;
        // The first output byte is 111 minus the second argument. Each later byte subtracts the
        // next nameBytes entry, starting from index i + 5.
        int i4 = 111 - i1;
        byte[] bs1 = new byte[i2];
        int i5;
        if (bs == null) {
            i4 = i3 + -i4;
            i5 = 0;
        } else {
            i5 = 0;
        }
        while (true) {
            int i6 = i5 + 1;
            bs1[i5] = (byte) i4;
            if (i6 == i2) {
                // String(byte[], int hibyte) turns each byte into a char with a zero high byte, so
                // no charset is involved.
                return new String(bs1, 0);
            }
            i3++;
            i4 += -bs[i3];
            i5 = i6;
        }
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the method throw a checked Throwable without declaring it.
        // It never returns, which is why callers write throw rethrow(...).
        throw (T) thrown;
    }
}
