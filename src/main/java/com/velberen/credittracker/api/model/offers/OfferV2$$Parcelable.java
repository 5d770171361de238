/*
 * Converts an OfferV2 to and from an Android Parcel, covering its own fields, its nested
 * OfferDetails, Accessibility and LinkDetails, its Placement enum and its component list. Most
 * fields are reached through Parceler's InjectionUtil using names computed at runtime by
 * decodeBytesToString or decodeIntsToString, while componentType and experienceType are accessed
 * directly. write and read must visit the fields in the same order with the same encodings. Both
 * use an IdentityCollection, so an instance met twice in one pass is written once and afterwards
 * referred to by its key. The decoders depend on static key tables that initKeys fills during
 * class initialization, and many methods advance static counters that all callers share without
 * locking.
 */
package com.velberen.credittracker.api.model.offers;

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

import com.velberen.credittracker.api.model.page.Accessibility;
import com.velberen.credittracker.api.model.page.Accessibility$$Parcelable;
import com.velberen.credittracker.api.model.page.Component;
import com.velberen.credittracker.api.model.page.ItemListParcelConverter;
import com.velberen.credittracker.api.model.page.LinkDetails;
import com.velberen.credittracker.api.model.page.LinkDetails$$Parcelable;
import com.velberen.credittracker.api.model.page.Placement;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;

import decoder.BlockCipherState;
import decoder.MethodCache;
import decoder.StringDecodeState;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.converter.CollectionParcelConverter;

/**
 * Wraps one OfferV2 so it can cross a Parcel. As a ParcelWrapper it returns the wrapped offer from
 * getParcel. As a Parcelable, writeToParcel hands off to the static write, and CREATOR hands off
 * to the static read.
 */
public class OfferV2$$Parcelable
    implements Parcelable, ParcelWrapper
{

    /**
     * Passed, together with the seed, to the helper that produces the first character of a
     * byte-table name. initKeys sets it once.
     */
    private static int mask;
    /**
     * Passed to the helper that looks up a name's length. When that length has to come from a
     * table instead, it is added, after adjustment, to the table entry. initKeys sets it.
     */
    private static int keyMix;
    /**
     * Byte key table that decodeBytesToString reads from a high index downward. When it is null,
     * shortKeys is used in its place. The decoder builds converted copies in local variables, so
     * this field changes only in initKeys.
     */
    private static byte[] byteKeys;
    /**
     * Counter kept in 0..127 and paired with stateA. Each decoding step adds a constant to one of
     * the two and stores the remainder mod 128 in the other.
     */
    private static int stateB;
    /**
     * Offset added, after adjustment, to the start index when a name's length or characters are
     * read from a table. It is also passed to the helper that returns a byte-table index.
     */
    private static int keySeedA;
    /**
     * Table that decipherName walks, subtracting each entry from a running value.
     */
    private static final byte cipherData[] = new byte[0];
    /**
     * One of a pair of counters in 0..127, together with rollingCursor. write, read, getOffer,
     * getParcel, describeContents, writeToParcel and the static initializer each move one of them
     * on.
     */
    private static int rollingSlot;
    /**
     * Short key table used in place of byteKeys when byteKeys is null. It is indexed from start
     * plus the adjusted keySeedA, and the 16-bit entries allow lengths and character steps wider
     * than a byte.
     */
    private static short shortKeys[];
    private static final int cipherSize = 0x91;
    /**
     * Partner of stateB, with the same range of 0..127 and the same mod-128 stepping.
     */
    private static int stateA;
    /**
     * Partner of rollingSlot. Each step reads one counter, adds a constant and writes the
     * remainder mod 128 into the other.
     */
    private static int rollingCursor;
    /**
     * The static factory Android requires. It rebuilds wrappers from a Parcel through read,
     * starting a new identity map for each top-level object.
     */
    public static final Parcelable.Creator<OfferV2$$Parcelable> CREATOR;
    /**
     * Int key table. decodeIntsToString passes each entry through a reflectively resolved helper
     * to produce the round keys for its block cipher.
     */
    private static int intKeys[];
    /**
     * The wrapped offer. Only the constructor assigns it; getOffer returns it and writeToParcel
     * passes it to write.
     */
    private OfferV2 offer$$0;

    /**
     * Stores the given offer as the wrapped value, without copying it.
     */
    public OfferV2$$Parcelable(OfferV2 offerV2)
    {
        offer$$0 = offerV2;
    }

    // Every field name is decoded at runtime right before its reflective access.
    public static void write(OfferV2 offerV2, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int zero = 2 % 2;
        // Asks whether this same offer was already written earlier in the current pass. The code
        // treats -1 as "not seen yet".
        int key = identityMap.getKey(offerV2);
        // A repeated instance is written as its key alone. read finds that key in its own map and
        // returns the instance it already built, without reading a body.
        if(key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            // The newly assigned key goes out before the body, so read can register the offer
            // under a slot before it reads nested objects that share the identity map.
            parcel.writeInt(identityMap.put(offerV2));
            // Each field from here on follows one pattern. A few constants, each shifted by a
            // platform call on fixed input, go to a decode helper, which leaves the field name in
            // a one-slot array. That name is then interned and passed to InjectionUtil.getField on
            // OfferV2.
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int length1 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 10;
            int encoded1[] = new int[0];
            Object fieldName1[] = new Object[1];
            decodeIntsToString(length1, encoded1, fieldName1);
            // Booleans travel as ints, 1 for true and 0 for false. read turns only an exact 1 back
            // into true.
            parcel.writeInt(((Boolean)InjectionUtil.getField(Object.class, OfferV2.class, offerV2, ((String)fieldName1[0]).intern())).booleanValue() ? 1 : 0);
            int start2 = -1231910587 - TextUtils.getCapsMode("", 0, 0);
            short addend2 = (short)(ViewConfiguration.getMinimumFlingVelocity() >> 16);
            int seed2 = (ViewConfiguration.getScrollBarSize() >> 8) - 1160506194;
            byte xorMask2 = (byte)(-75 - Color.alpha(0));
            int lengthKey2 = -45 - Color.green(0);
            Object fieldName2[] = new Object[1];
            // The byte-table decoder takes five parameters: a start index, a per-character addend,
            // a seed for the first character, an XOR mask and a key used to look up the name
            // length.
            decodeBytesToString(start2, addend2, seed2, xorMask2, lengthKey2, fieldName2);
            // Parcel.writeString accepts null, so a missing string field needs no separate marker
            // here.
            parcel.writeString((String)InjectionUtil.getField(Object.class, OfferV2.class, offerV2, ((String)fieldName2[0]).intern()));
            int start3 = -1231910567 - Color.red(0);
            float maxVolume = AudioTrack.getMaxVolume();
            short addend3 = (short)(1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int seed3 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 1160506183;
            byte xorMask3 = (byte)((ViewConfiguration.getEdgeSlop() >> 16) + 71);
            int lengthKey3 = -49 - (android.os.Process.myPid() >> 22);
            Object fieldName3[] = new Object[1];
            decodeBytesToString(start3, addend3, seed3, xorMask3, lengthKey3, fieldName3);
            // The string array gets a length prefix: -1 for null, otherwise its size followed by
            // each element. For {"a","b"} the parcel holds 2, "a", "b". read restores null from
            // any negative count and an empty array from a count of 0.
            if(InjectionUtil.getField(Object.class, OfferV2.class, offerV2, ((String)fieldName3[0]).intern()) == null)
            {
                parcel.writeInt(-1);
                // Moves the shared counters on for the null branch. Starting from rollingSlot 0,
                // this stores 23 in rollingCursor.
                int nullStep = rollingSlot + 23;
                rollingCursor = nullStep % 128;
                int nullParity = nullStep % 2;
            } else
            {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int start4 = -1231910566 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                short addend4 = (short)(convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                int seed4 = TextUtils.lastIndexOf("", '0', 0) - 1160506182;
                byte xorMask4 = (byte)(71 - Color.alpha(0));
                int lengthKey4 = -49 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                Object fieldName4[] = new Object[1];
                decodeBytesToString(start4, addend4, seed4, xorMask4, lengthKey4, fieldName4);
                // The size comes from the array fetched under the name decoded just above. The
                // elements below come from a second getField call, under the name decoded next.
                parcel.writeInt(((String[])InjectionUtil.getField(Object.class, OfferV2.class, offerV2, ((String)fieldName4[0]).intern())).length);
                int start5 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 1231910567;
                short addend5 = (short)(android.os.Process.myPid() >> 22);
                int seed5 = TextUtils.indexOf("", "", 0) - 1160506183;
                float maxVolume1 = AudioTrack.getMaxVolume();
                byte xorMask5 = (byte)((maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) + 70);
                int lengthKey5 = -49 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                Object fieldName5[] = new Object[1];
                decodeBytesToString(start5, addend5, seed5, xorMask5, lengthKey5, fieldName5);
                String values[] = (String[])InjectionUtil.getField(Object.class, OfferV2.class, offerV2, ((String)fieldName5[0]).intern());
                // Elements go out in index order through writeString, so a null element is written
                // as a null string and read back as null.
                for(String value : values)
                {
                    parcel.writeString(value);
                }

            }
            int length6 = android.os.Process.getGidForName("") + 6;
            int encoded6[] = new int[0];
            Object fieldName6[] = new Object[1];
            decodeIntsToString(length6, encoded6, fieldName6);
            // Nine string fields follow in a fixed order, then the nested details. read expects
            // exactly this sequence, so adding, removing or moving a write here needs the same
            // change at the matching place in read.
            parcel.writeString((String)InjectionUtil.getField(Object.class, OfferV2.class, offerV2, ((String)fieldName6[0]).intern()));
            int start7 = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 1231910551;
            short addend7 = (short)Color.alpha(0);
            int seed7 = -1160506180 - (ViewConfiguration.getTapTimeout() >> 16);
            byte xorMask7 = (byte)((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 106);
            int lengthKey7 = Color.blue(0) - 44;
            Object fieldName7[] = new Object[1];
            decodeBytesToString(start7, addend7, seed7, xorMask7, lengthKey7, fieldName7);
            parcel.writeString((String)InjectionUtil.getField(Object.class, OfferV2.class, offerV2, ((String)fieldName7[0]).intern()));
            int start8 = AndroidCharacter.getMirror('0') - 1231910578;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            short addend8 = (short)(1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            int seed8 = MotionEvent.axisFromString("") - 1160506179;
            byte xorMask8 = (byte)(-93 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
            int lengthKey8 = View.resolveSizeAndState(0, 0, 0) - 57;
            Object fieldName8[] = new Object[1];
            decodeBytesToString(start8, addend8, seed8, xorMask8, lengthKey8, fieldName8);
            parcel.writeString((String)InjectionUtil.getField(Object.class, OfferV2.class, offerV2, ((String)fieldName8[0]).intern()));
            float scrollFriction1 = ViewConfiguration.getScrollFriction();
            int length9 = (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) + 20;
            int encoded9[] = new int[0];
            Object fieldName9[] = new Object[1];
            decodeIntsToString(length9, encoded9, fieldName9);
            parcel.writeString((String)InjectionUtil.getField(Object.class, OfferV2.class, offerV2, ((String)fieldName9[0]).intern()));
            int start10 = View.MeasureSpec.makeMeasureSpec(0, 0) - 1231910522;
            short addend10 = (short)(ViewConfiguration.getPressedStateDuration() >> 16);
            int seed10 = -1160506197 - TextUtils.lastIndexOf("", '0');
            byte xorMask10 = (byte)((android.os.Process.getThreadPriority(0) + 20 >> 6) - 27);
            float maxVolume1 = AudioTrack.getMaxVolume();
            int lengthKey10 = (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) - 51;
            Object fieldName10[] = new Object[1];
            decodeBytesToString(start10, addend10, seed10, xorMask10, lengthKey10, fieldName10);
            parcel.writeString((String)InjectionUtil.getField(Object.class, OfferV2.class, offerV2, ((String)fieldName10[0]).intern()));
            int start11 = -1231910507 - Gravity.getAbsoluteGravity(0, 0);
            short addend11 = (short)Color.red(0);
            int seed11 = -1160506193 - View.MeasureSpec.getSize(0);
            byte xorMask11 = (byte)(TextUtils.indexOf("", '0', 0, 0) + 22);
            int lengthKey11 = -55 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object fieldName11[] = new Object[1];
            decodeBytesToString(start11, addend11, seed11, xorMask11, lengthKey11, fieldName11);
            parcel.writeString((String)InjectionUtil.getField(Object.class, OfferV2.class, offerV2, ((String)fieldName11[0]).intern()));
            int length12 = (ViewConfiguration.getScrollBarSize() >> 8) + 29;
            int encoded12[] = new int[0];
            Object fieldName12[] = new Object[1];
            decodeIntsToString(length12, encoded12, fieldName12);
            parcel.writeString((String)InjectionUtil.getField(Object.class, OfferV2.class, offerV2, ((String)fieldName12[0]).intern()));
            int length13 = 8 - TextUtils.getOffsetAfter("", 0);
            int encoded13[] = new int[0];
            Object fieldName13[] = new Object[1];
            decodeIntsToString(length13, encoded13, fieldName13);
            parcel.writeString((String)InjectionUtil.getField(Object.class, OfferV2.class, offerV2, ((String)fieldName13[0]).intern()));
            int length14 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 21;
            int encoded14[] = new int[0];
            Object fieldName14[] = new Object[1];
            decodeIntsToString(length14, encoded14, fieldName14);
            parcel.writeString((String)InjectionUtil.getField(Object.class, OfferV2.class, offerV2, ((String)fieldName14[0]).intern()));
            int length15 = 7 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            int encoded15[] = new int[0];
            Object fieldName15[] = new Object[1];
            decodeIntsToString(length15, encoded15, fieldName15);
            // The nested details use their own generated writer and share flags and identityMap.
            // Any object already written anywhere in this pass is therefore emitted as a key
            // rather than written again.
            OfferDetails$$Parcelable.write((OfferDetails)InjectionUtil.getField(Object.class, OfferV2.class, offerV2, ((String)fieldName15[0]).intern()), parcel, flags, identityMap);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int start16 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1231910498;
            short addend16 = (short)(ViewConfiguration.getScrollBarFadeDuration() >> 16);
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int seed16 = -1160506180 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            byte xorMask16 = (byte)((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 41);
            int lengthKey16 = -38 - (byte)KeyEvent.getModifierMetaStateMask();
            Object fieldName16[] = new Object[1];
            decodeBytesToString(start16, addend16, seed16, xorMask16, lengthKey16, fieldName16);
            // Seven more string fields follow, matching the seven readString calls that read makes
            // right after OfferDetails.
            parcel.writeString((String)InjectionUtil.getField(Object.class, OfferV2.class, offerV2, ((String)fieldName16[0]).intern()));
            int start17 = (ViewConfiguration.getTouchSlop() >> 8) - 1231910469;
            short addend17 = (short)(-16777216 - Color.rgb(0, 0, 0));
            int seed17 = (ViewConfiguration.getWindowTouchSlop() >> 8) - 1160506186;
            byte xorMask17 = (byte)(18 - KeyEvent.getDeadChar(0, 0));
            float scrollFriction2 = ViewConfiguration.getScrollFriction();
            int lengthKey17 = -54 - (scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1);
            Object fieldName17[] = new Object[1];
            decodeBytesToString(start17, addend17, seed17, xorMask17, lengthKey17, fieldName17);
            parcel.writeString((String)InjectionUtil.getField(Object.class, OfferV2.class, offerV2, ((String)fieldName17[0]).intern()));
            int length18 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 29;
            int encoded18[] = new int[0];
            Object fieldName18[] = new Object[1];
            decodeIntsToString(length18, encoded18, fieldName18);
            parcel.writeString((String)InjectionUtil.getField(Object.class, OfferV2.class, offerV2, ((String)fieldName18[0]).intern()));
            int length19 = 14 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            int encoded19[] = new int[0];
            Object fieldName19[] = new Object[1];
            decodeIntsToString(length19, encoded19, fieldName19);
            parcel.writeString((String)InjectionUtil.getField(Object.class, OfferV2.class, offerV2, ((String)fieldName19[0]).intern()));
            int start20 = (ViewConfiguration.getScrollBarSize() >> 8) - 1231910459;
            short addend20 = (short)(ViewConfiguration.getScrollDefaultDelay() >> 16);
            int seed20 = TextUtils.indexOf("", '0') - 1160506185;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            byte xorMask20 = (byte)((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 20);
            int lengthKey20 = TextUtils.indexOf("", "") - 55;
            Object fieldName20[] = new Object[1];
            decodeBytesToString(start20, addend20, seed20, xorMask20, lengthKey20, fieldName20);
            parcel.writeString((String)InjectionUtil.getField(Object.class, OfferV2.class, offerV2, ((String)fieldName20[0]).intern()));
            float scrollFriction3 = ViewConfiguration.getScrollFriction();
            int start21 = -1231910448 - (scrollFriction3 > 0.0F ? 1 : scrollFriction3 == 0.0F ? 0 : -1);
            short addend21 = (short)View.getDefaultSize(0, 0);
            int seed21 = -1160506199 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            byte xorMask21 = (byte)(-98 - (ViewConfiguration.getEdgeSlop() >> 16));
            int lengthKey21 = Drawable.resolveOpacity(0, 0) - 43;
            Object fieldName21[] = new Object[1];
            decodeBytesToString(start21, addend21, seed21, xorMask21, lengthKey21, fieldName21);
            parcel.writeString((String)InjectionUtil.getField(Object.class, OfferV2.class, offerV2, ((String)fieldName21[0]).intern()));
            int start22 = -1231910428 - TextUtils.indexOf("", '0');
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            short addend22 = (short)(1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
            int seed22 = -1160506180 - View.MeasureSpec.getSize(0);
            byte xorMask22 = (byte)(31 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
            float maxVolume2 = AudioTrack.getMaxVolume();
            int lengthKey22 = -30 - (maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1);
            Object fieldName22[] = new Object[1];
            decodeBytesToString(start22, addend22, seed22, xorMask22, lengthKey22, fieldName22);
            parcel.writeString((String)InjectionUtil.getField(Object.class, OfferV2.class, offerV2, ((String)fieldName22[0]).intern()));
            int start23 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 1231910393;
            short addend23 = (short)TextUtils.getOffsetAfter("", 0);
            int seed23 = KeyEvent.normalizeMetaState(0) - 1160506197;
            byte xorMask23 = (byte)((ViewConfiguration.getMaximumFlingVelocity() >> 16) - 16);
            int lengthKey23 = View.MeasureSpec.getMode(0) - 55;
            Object fieldName23[] = new Object[1];
            decodeBytesToString(start23, addend23, seed23, xorMask23, lengthKey23, fieldName23);
            // The second boolean, again written as 1 or 0. It comes after those seven strings and
            // before six more, the same place where read expects its second flag.
            parcel.writeInt(((Boolean)InjectionUtil.getField(Object.class, OfferV2.class, offerV2, ((String)fieldName23[0]).intern())).booleanValue() ? 1 : 0);
            int length24 = TextUtils.lastIndexOf("", '0', 0, 0) + 22;
            int encoded24[] = new int[0];
            Object fieldName24[] = new Object[1];
            decodeIntsToString(length24, encoded24, fieldName24);
            // These six strings finish the fields looked up on OfferV2. After them come
            // componentType and then the fields resolved through Component.
            parcel.writeString((String)InjectionUtil.getField(Object.class, OfferV2.class, offerV2, ((String)fieldName24[0]).intern()));
            int start25 = View.MeasureSpec.getMode(0) - 1231910383;
            float scrollFriction4 = ViewConfiguration.getScrollFriction();
            short addend25 = (short)(1 - (scrollFriction4 > 0.0F ? 1 : scrollFriction4 == 0.0F ? 0 : -1));
            int seed25 = KeyEvent.keyCodeFromString("") - 1160506182;
            byte xorMask25 = (byte)((ViewConfiguration.getKeyRepeatDelay() >> 16) - 116);
            int lengthKey25 = KeyEvent.normalizeMetaState(0) - 53;
            Object fieldName25[] = new Object[1];
            decodeBytesToString(start25, addend25, seed25, xorMask25, lengthKey25, fieldName25);
            parcel.writeString((String)InjectionUtil.getField(Object.class, OfferV2.class, offerV2, ((String)fieldName25[0]).intern()));
            int start26 = (android.os.Process.myPid() >> 22) - 1231910371;
            short addend26 = (short)View.MeasureSpec.getMode(0);
            int seed26 = -1160506199 - TextUtils.indexOf("", "", 0);
            float scrollFriction5 = ViewConfiguration.getScrollFriction();
            byte xorMask26 = (byte)((scrollFriction5 > 0.0F ? 1 : scrollFriction5 == 0.0F ? 0 : -1) - 10);
            int lengthKey26 = KeyEvent.normalizeMetaState(0) - 50;
            Object fieldName26[] = new Object[1];
            decodeBytesToString(start26, addend26, seed26, xorMask26, lengthKey26, fieldName26);
            parcel.writeString((String)InjectionUtil.getField(Object.class, OfferV2.class, offerV2, ((String)fieldName26[0]).intern()));
            int start27 = View.resolveSizeAndState(0, 0, 0) - 1231910356;
            short addend27 = (short)(-1 - TextUtils.lastIndexOf("", '0', 0, 0));
            int seed27 = -1160506183 - View.MeasureSpec.getMode(0);
            byte xorMask27 = (byte)(Color.argb(0, 0, 0, 0) + 73);
            int lengthKey27 = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 58;
            Object fieldName27[] = new Object[1];
            decodeBytesToString(start27, addend27, seed27, xorMask27, lengthKey27, fieldName27);
            parcel.writeString((String)InjectionUtil.getField(Object.class, OfferV2.class, offerV2, ((String)fieldName27[0]).intern()));
            int start28 = Color.argb(0, 0, 0, 0) - 1231910349;
            short addend28 = (short)View.MeasureSpec.makeMeasureSpec(0, 0);
            int seed28 = View.resolveSizeAndState(0, 0, 0) - 1160506201;
            byte xorMask28 = (byte)(-38 - ExpandableListView.getPackedPositionChild(0L));
            int lengthKey28 = TextUtils.indexOf("", "") - 52;
            Object fieldName28[] = new Object[1];
            decodeBytesToString(start28, addend28, seed28, xorMask28, lengthKey28, fieldName28);
            parcel.writeString((String)InjectionUtil.getField(Object.class, OfferV2.class, offerV2, ((String)fieldName28[0]).intern()));
            float maxVolume3 = AudioTrack.getMaxVolume();
            int start29 = (maxVolume3 > 0.0F ? 1 : maxVolume3 == 0.0F ? 0 : -1) - 1231910337;
            short addend29 = (short)ExpandableListView.getPackedPositionGroup(0L);
            long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
            int seed29 = -1160506199 - (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1);
            byte xorMask29 = (byte)(-103 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
            int lengthKey29 = (KeyEvent.getMaxKeyCode() >> 16) - 58;
            Object fieldName29[] = new Object[1];
            decodeBytesToString(start29, addend29, seed29, xorMask29, lengthKey29, fieldName29);
            parcel.writeString((String)InjectionUtil.getField(Object.class, OfferV2.class, offerV2, ((String)fieldName29[0]).intern()));
            // componentType is read directly instead of by reflection. It is written between the
            // OfferV2 fields and the Component fields, and read assigns it at the same point.
            parcel.writeString(offerV2.componentType);
            int start30 = TextUtils.getOffsetAfter("", 0) - 1231910329;
            long globalActionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
            short addend30 = (short)((globalActionKeyTimeout2 < 0L ? -1 : globalActionKeyTimeout2 == 0L ? 0 : 1) - 1);
            int seed30 = -1160506199 - (ViewConfiguration.getScrollBarSize() >> 8);
            byte xorMask30 = (byte)(72 - TextUtils.indexOf("", '0', 0));
            int lengthKey30 = -55 - ExpandableListView.getPackedPositionGroup(0L);
            Object fieldName30[] = new Object[1];
            decodeBytesToString(start30, addend30, seed30, xorMask30, lengthKey30, fieldName30);
            // From here on, names are resolved against Component instead of OfferV2, so these are
            // fields that Component declares. The offer is passed as the instance that holds them.
            parcel.writeString((String)InjectionUtil.getField(Object.class, Component.class, offerV2, ((String)fieldName30[0]).intern()));
            int length31 = android.os.Process.getGidForName("") + 14;
            int encoded31[] = new int[0];
            Object fieldName31[] = new Object[1];
            decodeIntsToString(length31, encoded31, fieldName31);
            // Accessibility and then LinkDetails go through their own generated writers with the
            // shared identity map. read calls the matching readers in the same order.
            Accessibility$$Parcelable.write((Accessibility)InjectionUtil.getField(Object.class, Component.class, offerV2, ((String)fieldName31[0]).intern()), parcel, flags, identityMap);
            int start32 = -1231910319 - ExpandableListView.getPackedPositionType(0L);
            short addend32 = (short)Gravity.getAbsoluteGravity(0, 0);
            int seed32 = -1160506190 - TextUtils.getOffsetAfter("", 0);
            byte xorMask32 = (byte)(-111 - Color.blue(0));
            int lengthKey32 = Color.blue(0) - 55;
            Object fieldName32[] = new Object[1];
            decodeBytesToString(start32, addend32, seed32, xorMask32, lengthKey32, fieldName32);
            LinkDetails$$Parcelable.write((LinkDetails)InjectionUtil.getField(Object.class, Component.class, offerV2, ((String)fieldName32[0]).intern()), parcel, flags, identityMap);
            // experienceType is also accessed directly and sits between the link details and the
            // placement.
            parcel.writeString(offerV2.experienceType);
            int start33 = (android.os.Process.myPid() >> 22) - 1231910309;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            short addend33 = (short)((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
            int seed33 = KeyEvent.keyCodeFromString("") - 1160506186;
            byte xorMask33 = (byte)(24 - Color.red(0));
            float minVolume = AudioTrack.getMinVolume();
            int lengthKey33 = -57 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            Object fieldName33[] = new Object[1];
            decodeBytesToString(start33, addend33, seed33, xorMask33, lengthKey33, fieldName33);
            // The Placement enum is written by its constant name, or as a null string when the
            // field is null. read maps the name back with Enum.valueOf.
            Placement placement = (Placement)InjectionUtil.getField(Object.class, Component.class, offerV2, ((String)fieldName33[0]).intern());
            String placementName;
            if(placement == null)
            {
                placementName = null;
            } else
            {
                placementName = placement.name();
                // Counter step on the non-null branch. It moves rollingSlot on from rollingCursor,
                // the reverse of the step on the null-array branch.
                int placementStep = rollingCursor + 41;
                rollingSlot = placementStep % 128;
                int placementParity = placementStep % 2;
            }
            parcel.writeString(placementName);
            // ItemListParcelConverter writes the component list. Its fromParcel is the last call
            // in read, so this has to stay the final item written, to match.
            CollectionParcelConverter<Component, ArrayList<Component>> converter = new ItemListParcelConverter();
            new InjectionUtil.GenericType<>();
            int length34 = TextUtils.getOffsetAfter("", 0) + 15;
            int encoded34[] = new int[0];
            Object fieldName34[] = new Object[1];
            decodeIntsToString(length34, encoded34, fieldName34);
            converter.toParcel((Collection)InjectionUtil.getField(Object.class, Component.class, offerV2, ((String)fieldName34[0]).intern()), parcel);
        }
    }

    // Decodes a name from the byte or short key tables into out[0].
    private static void decodeBytesToString(int start, short addend, int seed, byte xorMask, int lengthKey, Object out[])
    {
        try {
            int zero = 2 % 2;
            // Holds position, count, current and secondChar. The state moves between this loop and
            // the reflectively invoked helper that produces the first character.
            StringDecodeState state = new StringDecodeState();
            // The name is built up here. The first-character helper receives this builder and
            // returns the builder that state.current is then appended to.
            StringBuilder builder = new StringBuilder();
            // keyMix is copied once for the length lookup. The table branch further down reads the
            // static field again instead of this copy.
            int currentKeyMix = keyMix;
            Throwable failure;
            // A failure inside this labeled block is saved in failure and leaves the block with
            // break. One exit path after the block then unwraps and rethrows it.
            decode: {
                int length;
                try {
                    Object args[] = new Object[2];
                    args[1] = currentKeyMix;
                    args[0] = lengthKey;
                    // Helpers are fetched from MethodCache by an int id. Only when the cache has
                    // none are they resolved from the numeric arguments and a decipherName result.
                    // They are then invoked as static methods through reflection.
                    Object method = MethodCache.getCachedMethod(-1843677316);
                    if (method == null) {
                        int nameLength = MotionEvent.axisFromString("") + 42;
                        int nameOffset = 1218 - KeyEvent.keyCodeFromString("");
                        char nameKey = (char) TextUtils.indexOf("", "", 0, 0);
                        byte lengthByte = (byte) 0;
                        byte startByte = (byte) (lengthByte - 1);
                        method = MethodCache.resolveMethod(nameLength, nameOffset, nameKey, 1993533228, false,
                                decipherName(lengthByte, startByte, (byte) (startByte + 1)), new Class[]{int.class, int.class});
                    }
                    // Here the helper with id -1843677316 turns lengthKey and keyMix into the name
                    // length. A result of -1 sends the code to the key tables for the length
                    // instead.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    // Method.invoke wraps anything the target throws in an
                    // InvocationTargetException. The exit after the block throws getCause() when
                    // there is one, so callers see the helper's own exception.
                    failure = thrown;
                    break decode;
                }
                int lengthMissing;
                // lengthMissing is 1 or 0. Besides choosing the table route, it moves the starting
                // position up by one further down.
                if (length == -1) {
                    lengthMissing = 1;
                } else {
                    lengthMissing = 0;
                }
                if (lengthMissing != 0) {
                    // stateA and stateB are updated on this route too. Each update adds a constant
                    // and keeps only the remainder mod 128.
                    int step = stateA + 47;
                    stateB = step % 128;
                    int parity = step % 2;
                    // When a byte table exists, a converted copy is built entry by entry through
                    // the helper with id 821933093. Two copies of the same resolution code
                    // alternate according to the parity of the counter.
                    byte keys[] = byteKeys;
                    if (keys != null) {
                        int keyCount = keys.length;
                        byte unwrapped[] = new byte[keyCount];
                        for (int index = 0; index < keyCount; index++) {
                            int loopStep = stateB + 37;
                            stateA = loopStep % 128;
                            if (loopStep % 2 != 0) {
                                byte key = keys[index];
                                byte value;
                                try {
                                    Object args[] = {(int) key};
                                    Object method = MethodCache.getCachedMethod(821933093);
                                    if (method == null) {
                                        int nameLength = (ViewConfiguration.getTouchSlop() >> 8) + 34;
                                        int nameOffset = 1982 - TextUtils.indexOf("", '0', 0);
                                        char nameKey = (char) (TextUtils.getCapsMode("", 0, 0) + 8567);
                                        byte lengthByte = (byte) 0;
                                        byte startByte = (byte) (lengthByte - 1);
                                        method = MethodCache.resolveMethod(nameLength, nameOffset, nameKey, -734731147, false,
                                                decipherName(lengthByte, startByte, (byte) -startByte), new Class[]{int.class});
                                    }
                                    value = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                unwrapped[index] = value;
                            } else {
                                byte key = keys[index];
                                byte value;
                                try {
                                    Object args[] = {(int) key};
                                    Object method = MethodCache.getCachedMethod(821933093);
                                    if (method == null) {
                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        int nameLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                                                + 34;
                                        int nameOffset = View.combineMeasuredStates(0, 0) + 1983;
                                        char nameKey = (char) (View.resolveSize(0, 0) + 8567);
                                        byte lengthByte = (byte) 0;
                                        byte startByte = (byte) (lengthByte - 1);
                                        method = MethodCache.resolveMethod(nameLength, nameOffset, nameKey, -734731147, false,
                                                decipherName(lengthByte, startByte, (byte) -startByte), new Class[]{int.class});
                                    }
                                    value = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    // This copy throws the unwrapped cause straight away instead
                                    // of breaking out of the block. The outer catch still routes
                                    // both paths through rethrow, so callers see the same result.
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                                unwrapped[index] = value;
                            }
                        }
                        // Only the local reference switches to the converted copy. byteKeys itself
                        // keeps its contents.
                        keys = unwrapped;
                    }
                    // With a byte table, the length comes from the entry at an index the helper
                    // computes from start and keySeedA. Without one, it comes from shortKeys at
                    // start plus the adjusted keySeedA.
                    if (keys != null) {
                        byte table[] = byteKeys;
                        int currentSeed = keySeedA;
                        int tableIndex;
                        try {
                            Object args[] = new Object[2];
                            args[1] = currentSeed;
                            args[0] = start;
                            Object method = MethodCache.getCachedMethod(-1843677316);
                            if (method == null) {
                                int nameLength = 41 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                int nameOffset = TextUtils.indexOf("", '0', 0, 0) + 1219;
                                char nameKey = (char) Drawable.resolveOpacity(0, 0);
                                byte lengthByte = (byte) 0;
                                byte startByte = (byte) (lengthByte - 1);
                                method = MethodCache.resolveMethod(nameLength, nameOffset, nameKey, 1993533228, false,
                                        decipherName(lengthByte, startByte, (byte) (startByte + 1)), new Class[]{int.class, int.class});
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        // (int)(x ^ long) keeps only the low 32 bits of the XOR, and a byte cast
                        // keeps only 8, so only the low bits of the long constant take effect. The
                        // outer byte cast limits the length to -128..127.
                        length = (byte) ((byte) (int) (table[tableIndex] ^ 0x386a4e3d0bf406c7L)
                                + (int) (keyMix ^ 0x386a4e3d0bf406c7L));
                    } else {
                        // This branch keeps 16 bits, so the length can range from -32768 to 32767.
                        length = (short) ((short) (int) (shortKeys[start
                                + (int) (keySeedA ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (keyMix ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A length of zero or less skips all table reads. The builder then stays empty and
                // that empty result goes to out[0].
                if (length > 0) {
                    // The position starts near the top of this name's slice of the table. The loop
                    // below moves it downward, one entry per character.
                    state.position = start + length - 2 + (int) (keySeedA ^ 0x386a4e3d0bf406c7L)
                            + lengthMissing;
                    int currentMask = mask;
                    Object appended;
                    try {
                        Object args[] = new Object[4];
                        args[3] = builder;
                        args[2] = currentMask;
                        args[1] = seed;
                        args[0] = state;
                        // The helper with id 1530849184 receives state, seed, mask and builder. It
                        // leaves the first character in state.current and returns the builder that
                        // character is appended to.
                        Object method = MethodCache.getCachedMethod(1530849184);
                        if (method == null) {
                            int nameLength = 21 - KeyEvent.normalizeMetaState(0);
                            int nameOffset = 2043 - ExpandableListView.getPackedPositionGroup(0L);
                            char nameKey = (char) (12290 - View.MeasureSpec.getMode(0));
                            byte lengthByte = (byte) 0;
                            byte startByte = (byte) (lengthByte - 1);
                            method = MethodCache.resolveMethod(nameLength, nameOffset, nameKey, -1074284560, false,
                                    decipherName(lengthByte, startByte, (byte) (startByte + 4)),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // secondChar holds the previous character, and each following character is
                    // built as an offset from it.
                    state.secondChar = state.current;
                    // Another converted copy of the byte table is made here. The character loop
                    // below reads byteKeys directly, so this copy only decides, by being non-null,
                    // which table is used.
                    byte keys[] = byteKeys;
                    if (keys != null) {
                        int step = stateA + 117;
                        stateB = step % 128;
                        int parity = step % 2;
                        int keyCount = keys.length;
                        byte unwrapped[] = new byte[keyCount];
                        int index = 0;
                        while (index < keyCount) {
                            int loopStep = stateB + 87;
                            stateA = loopStep % 128;
                            if (loopStep % 2 != 0) {
                                unwrapped[index] = (byte) (int) (keys[index] | 0x386a4e3d0bf406c7L);
                                index--;
                                continue;
                            }
                            unwrapped[index] = (byte) (int) (keys[index] ^ 0x386a4e3d0bf406c7L);
                            index++;
                        }
                        int endStep = stateA + 89;
                        stateB = endStep % 128;
                        int endParity = endStep % 2;
                        keys = unwrapped;
                    }
                    // 1 selects byteKeys and 0 selects shortKeys for every character in this name.
                    int hasByteKeys = keys != null ? 1 : 0;
                    // count starts at 1 because the first character is already in the builder, so
                    // the loop adds length - 1 more. For a length of 3 it runs with count 1 and 2,
                    // giving three characters in total.
                    state.count = 1;
                    while (state.count < length) {
                        if (hasByteKeys != 0) {
                            // Each pass reads the entry at position and then moves one slot down,
                            // so the slice is used from its highest index to its lowest.
                            byte key = (byte) (int) (byteKeys[state.position--]
                                    ^ 0x386a4e3d0bf406c7L);
                            // Each character equals the previous one plus ((key + addend) XOR
                            // xorMask), cut to a char. With a previous value of 100, key 5, addend
                            // 0 and mask 3, (5 + 0) ^ 3 is 6, giving 106.
                            state.current = (char) (state.secondChar + ((byte) (key + addend) ^ xorMask));
                        } else {
                            short key = (short) (int) (shortKeys[state.position--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.current = (char) (state.secondChar + ((short) (key + addend) ^ xorMask));
                        }
                        builder.append(state.current);
                        state.secondChar = state.current;
                        state.count++;
                    }
                }
                // The result goes out through out[0] instead of a return value. Callers cast it to
                // String and intern it before using it as a field name.
                out[0] = builder.toString();
                return;
            }
            // Reached only through break decode. It throws the cause the helper raised if there is
            // one, and otherwise the saved throwable itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves through rethrow, so write and read can call
            // this method without declaring or catching anything.
            throw rethrow(thrown);
        }
    }

    // Decodes a block-encrypted name of the given length into out[0].
    private static void decodeIntsToString(int length, int encoded[], Object out[])
    {
        try {
            int zero = 2 % 2;
            // Carries counter, left and keyC, which both this method and the round and advance
            // helpers read and write.
            BlockCipherState state = new BlockCipherState();
            // Scratch space holding one 64-bit block as four 16-bit chars.
            char block[] = new char[4];
            // Each int supplies two chars, so n ints can hold up to 2n chars. The final String
            // takes the first length of them, and String's constructor throws
            // StringIndexOutOfBoundsException if length is larger than that.
            char decoded[] = new char[encoded.length * 2];
            int keys[] = intKeys;
            Throwable failure;
            decode: {
                // Each intKeys entry passes through the helper with id -1091570964. As in the byte
                // decoder, two copies of the resolution code alternate according to the parity of
                // the counter.
                if (keys != null) {
                    int step = stateB + 5;
                    stateA = step % 128;
                    int parity = step % 2;
                    int keyCount = keys.length;
                    int unwrapped[] = new int[keyCount];
                    int index = 0;
                    while (index < keyCount) {
                        int loopStep = stateB + 73;
                        stateA = loopStep % 128;
                        if (loopStep % 2 != 0) {
                            int key = keys[index];
                            int value;
                            try {
                                Object args[] = {key};
                                Object method = MethodCache.getCachedMethod(-1091570964);
                                if (method == null) {
                                    int nameLength = 15 - View.MeasureSpec.getMode(0);
                                    int nameOffset = ExpandableListView.getPackedPositionType(0L) + 597;
                                    char nameKey = (char) (54782 - (ViewConfiguration.getEdgeSlop() >> 16));
                                    byte lengthByte = (byte) 0;
                                    byte startByte = (byte) (lengthByte - 1);
                                    method = MethodCache.resolveMethod(nameLength, nameOffset, nameKey, 1512481468, false,
                                            decipherName(lengthByte, startByte, (byte) (startByte + 3)), new Class[]{int.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            unwrapped[index] = value;
                            index %= 1;
                            continue;
                        }
                        int key = keys[index];
                        int value;
                        try {
                            Object args[] = {key};
                            Object method = MethodCache.getCachedMethod(-1091570964);
                            if (method == null) {
                                int nameLength = ImageFormat.getBitsPerPixel(0) + 16;
                                int nameOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 597;
                                char nameKey = (char) (TextUtils.getOffsetBefore("", 0) + 54782);
                                byte lengthByte = (byte) 0;
                                byte startByte = (byte) (lengthByte - 1);
                                method = MethodCache.resolveMethod(nameLength, nameOffset, nameKey, 1512481468, false,
                                        decipherName(lengthByte, startByte, (byte) (startByte + 3)), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        unwrapped[index] = value;
                        index++;
                    }
                    keys = unwrapped;
                }
                // The round-key array is sized from the converted copy. It is then filled from a
                // separate conversion of intKeys, copying keyLength entries.
                int keyLength = keys.length;
                int roundKeys[] = new int[keyLength];
                int sourceKeys[] = intKeys;
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int converted[] = new int[sourceCount];
                    for (int index = 0; index < sourceCount; index++) {
                        int key = sourceKeys[index];
                        int value;
                        try {
                            Object args[] = {key};
                            Object method = MethodCache.getCachedMethod(-1091570964);
                            if (method == null) {
                                int nameLength = 14 - TextUtils.indexOf("", '0', 0);
                                int nameOffset = TextUtils.getCapsMode("", 0, 0) + 597;
                                char nameKey = (char) (54782 - Color.red(0));
                                byte lengthByte = (byte) 0;
                                byte startByte = (byte) (lengthByte - 1);
                                method = MethodCache.resolveMethod(nameLength, nameOffset, nameKey, 1512481468, false,
                                        decipherName(lengthByte, startByte, (byte) (startByte + 3)), new Class[]{int.class});
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        converted[index] = value;
                    }
                    sourceKeys = converted;
                }
                // The rounds read roundKeys up to index 17, so fewer than 18 keys ends in
                // ArrayIndexOutOfBoundsException partway through a block.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyLength);
                // Blocks are processed from index 0. Each block reads two ints, encoded[counter]
                // and encoded[counter + 1].
                state.counter = 0;
                rounds: while (true) {
                    if (state.counter < encoded.length) {
                        // Each int splits into its high 16 bits and, through the char cast, its
                        // low 16. For example, 0x00410042 gives the chars 0x0041 and 0x0042.
                        block[0] = (char) (encoded[state.counter] >> 16);
                        block[1] = (char) encoded[state.counter];
                        block[2] = (char) (encoded[state.counter + 1] >> 16);
                        block[3] = (char) encoded[state.counter + 1];
                        // The four chars are joined back into two ints, the left half and the
                        // right half of the block.
                        state.left = (block[0] << 16) + block[1];
                        state.keyC = (block[2] << 16) + block[3];
                        // expandKeys runs on roundKeys before the rounds and again after the block
                        // is read out, on the same array, so its effect applies twice per block.
                        BlockCipherState.expandKeys(roundKeys);
                        // Sixteen rounds of a Feistel structure. The left half is XORed with that
                        // round's key and mixed by roundFunction. The helper with id -359089511
                        // then combines the result with the state into the new right half, while
                        // the old right half becomes the left.
                        for (int round = 0; round < 16; round++) {
                            int step = stateA + 47;
                            stateB = step % 128;
                            int parity = step % 2;
                            state.left ^= roundKeys[round];
                            int mixed = BlockCipherState.roundFunction(state.left);
                            int value;
                            try {
                                Object args[] = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = MethodCache.getCachedMethod(-359089511);
                                if (method == null) {
                                    int nameLength = (byte) KeyEvent.getModifierMetaStateMask() + 30;
                                    int nameOffset = (ViewConfiguration.getTouchSlop() >> 8) + 1754;
                                    char nameKey = (char) TextUtils.getTrimmedLength("");
                                    byte lengthByte = (byte) 0;
                                    byte startByte = (byte) (lengthByte - 1);
                                    method = MethodCache.resolveMethod(nameLength, nameOffset, nameKey, 240249545, false,
                                            decipherName(lengthByte, startByte, (byte) (startByte & 7)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break rounds;
                            }
                            state.left = state.keyC;
                            state.keyC = value;
                        }
                        // Undoes the half swap made in the last round, then XORs the halves with
                        // keys 16 and 17.
                        int swap = state.left;
                        state.left = state.keyC;
                        state.keyC = swap;
                        state.keyC ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int finalLeft = state.left;
                        int finalRight = state.keyC;
                        // >>> shifts without sign extension. Since the char casts keep only 16
                        // bits, >> would give the same chars here.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.keyC >>> 16);
                        block[3] = (char) state.keyC;
                        BlockCipherState.expandKeys(roundKeys);
                        // The four output chars go into decoded starting at twice the block's
                        // counter.
                        decoded[state.counter * 2] = block[0];
                        decoded[state.counter * 2 + 1] = block[1];
                        decoded[state.counter * 2 + 2] = block[2];
                        decoded[state.counter * 2 + 3] = block[3];
                        try {
                            Object args[] = {state, state};
                            // The helper with id -2047896294 receives the state twice. Nothing in
                            // this method changes counter between blocks, so the loop ends only
                            // once the state reaches encoded.length.
                            Object method = MethodCache.getCachedMethod(-2047896294);
                            if (method == null) {
                                int nameLength = 23 - TextUtils.indexOf("", '0', 0, 0);
                                int nameOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 914;
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                char nameKey = (char) (51742 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                                byte lengthByte = (byte) 0;
                                byte startByte = (byte) (lengthByte - 1);
                                method = MethodCache.resolveMethod(nameLength, nameOffset, nameKey, 1629930826, false,
                                        decipherName(lengthByte, startByte, (byte) (startByte & 8)), new Class[]{Object.class, Object.class});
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
                    // Any chars past length are dropped from the returned name.
                    out[0] = new String(decoded, 0, length);
                    return;
                }
            }
            // Same unwrapping exit as in decodeBytesToString. It is reached by break decode during
            // key conversion or by break rounds during a round.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the int and byte key tables and the keySeedA, keyMix and mask values that both decoders
     * read. Java runs the static initializer, which calls this, before any static method of the
     * class can execute.
     */
    static void initKeys()
    {
        intKeys = new int[0];
        keySeedA = 1117352060;
        keyMix = 200541829;
        mask = 1323298173;
        byteKeys = new byte[0];
    }

    /**
     * Rebuilds an OfferV2 in exactly the order write produced. When the leading key refers to an
     * instance already built in this pass, it returns that instance instead.
     */
    public static OfferV2 read(Parcel parcel, IdentityCollection identityMap)
    {
        int zero = 2 % 2;
        int step = rollingSlot + 51;
        rollingCursor = step % 128;
        int parity = step % 2;
        // This leading int is the identity key that write emitted, either a back-reference or the
        // key of a new object.
        int key = parcel.readInt();
        if(identityMap.containsKey(key))
        {
            // A key that is present but reported as reserved is not returned. Instead the read
            // stops with a ParcelerRuntimeException whose message comes from the int decoder.
            if(!identityMap.isReserved(key))
            {
                return (OfferV2)identityMap.get(key);
            }
            int messageLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 169;
            int encodedMessage[] = new int[0];
            Object messageHolder[] = new Object[1];
            decodeIntsToString(messageLength, encodedMessage, messageHolder);
            String message = ((String)messageHolder[0]).intern();
            throw new ParcelerRuntimeException(message);
        }
        // A slot is reserved and the empty offer stored in it before any field is read, so the map
        // already holds this offer while the nested readers run with it.
        int reserved = identityMap.reserve();
        OfferV2 offerV2 = new OfferV2();
        identityMap.put(reserved, offerV2);
        boolean flag;
        // Only an int of exactly 1 restores true. A 0, or any other value, gives false.
        if(parcel.readInt() == 1)
        {
            int branchStep = rollingCursor + 77;
            rollingSlot = branchStep % 128;
            int branchParity = branchStep % 2;
            flag = true;
        } else
        {
            int branchStep = rollingSlot + 69;
            rollingCursor = branchStep % 128;
            if(branchStep % 2 == 0)
            {
                int remainder = 2 % 5;
            }
            flag = false;
        }
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int length1 = 9 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        int encoded1[] = new int[0];
        Object fieldName1[] = new Object[1];
        decodeIntsToString(length1, encoded1, fieldName1);
        // The flag was read before its name is decoded. Decoding never touches the parcel, so the
        // parcel position stays correct between the read and the set.
        InjectionUtil.setField(OfferV2.class, offerV2, ((String)fieldName1[0]).intern(), flag);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int start2 = -1231910586 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        short addend2 = (short)(ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int seed2 = TextUtils.indexOf("", "") - 1160506194;
        byte xorMask2 = (byte)(-75 - (ViewConfiguration.getEdgeSlop() >> 16));
        int lengthKey2 = View.MeasureSpec.getMode(0) - 45;
        Object fieldName2[] = new Object[1];
        decodeBytesToString(start2, addend2, seed2, xorMask2, lengthKey2, fieldName2);
        // readString returns the next string in the parcel, or null where write put a null.
        InjectionUtil.setField(OfferV2.class, offerV2, ((String)fieldName2[0]).intern(), parcel.readString());
        // Count prefix from write. A negative value means a null array, 0 an empty array, and n a
        // run of n strings read in order.
        int count = parcel.readInt();
        String values[];
        if(count < 0)
        {
            values = null;
        } else
        {
            values = new String[count];
            for(int index = 0; index < count; index++)
            {
                values[index] = parcel.readString();
            }
        }
        int start3 = -1231910567 - (ViewConfiguration.getScrollBarSize() >> 8);
        short addend3 = (short)View.MeasureSpec.makeMeasureSpec(0, 0);
        int seed3 = -1160506183 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        byte xorMask3 = (byte)(71 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        int lengthKey3 = -49 - View.combineMeasuredStates(0, 0);
        Object fieldName3[] = new Object[1];
        decodeBytesToString(start3, addend3, seed3, xorMask3, lengthKey3, fieldName3);
        // The array is assigned as a whole, under one decoded name, after all of its elements have
        // been read.
        InjectionUtil.setField(OfferV2.class, offerV2, ((String)fieldName3[0]).intern(), values);
        int length4 = 5 - TextUtils.indexOf("", "", 0);
        int encoded4[] = new int[0];
        Object fieldName4[] = new Object[1];
        decodeIntsToString(length4, encoded4, fieldName4);
        // Nine string fields follow in write's order, and each readString must stay paired with
        // the matching writeString there.
        InjectionUtil.setField(OfferV2.class, offerV2, ((String)fieldName4[0]).intern(), parcel.readString());
        int start5 = -1231910551 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        short addend5 = (short)View.MeasureSpec.getMode(0);
        int seed5 = -1160506180 - (ViewConfiguration.getTouchSlop() >> 8);
        byte xorMask5 = (byte)(ExpandableListView.getPackedPositionChild(0L) + 107);
        int lengthKey5 = -44 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object fieldName5[] = new Object[1];
        decodeBytesToString(start5, addend5, seed5, xorMask5, lengthKey5, fieldName5);
        InjectionUtil.setField(OfferV2.class, offerV2, ((String)fieldName5[0]).intern(), parcel.readString());
        int start6 = -1231910530 - (ViewConfiguration.getScrollBarSize() >> 8);
        short addend6 = (short)(ImageFormat.getBitsPerPixel(0) + 1);
        int seed6 = -1160506180 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
        byte xorMask6 = (byte)(-94 - (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1));
        long uptimeMillis = SystemClock.uptimeMillis();
        int lengthKey6 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 58;
        Object fieldName6[] = new Object[1];
        decodeBytesToString(start6, addend6, seed6, xorMask6, lengthKey6, fieldName6);
        InjectionUtil.setField(OfferV2.class, offerV2, ((String)fieldName6[0]).intern(), parcel.readString());
        int length7 = 21 - View.MeasureSpec.getSize(0);
        int encoded7[] = new int[0];
        Object fieldName7[] = new Object[1];
        decodeIntsToString(length7, encoded7, fieldName7);
        InjectionUtil.setField(OfferV2.class, offerV2, ((String)fieldName7[0]).intern(), parcel.readString());
        int start8 = View.resolveSize(0, 0) - 1231910522;
        short addend8 = (short)ExpandableListView.getPackedPositionGroup(0L);
        int seed8 = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 1160506196;
        byte xorMask8 = (byte)(-28 - TextUtils.indexOf("", '0', 0, 0));
        int lengthKey8 = ExpandableListView.getPackedPositionGroup(0L) - 50;
        Object fieldName8[] = new Object[1];
        decodeBytesToString(start8, addend8, seed8, xorMask8, lengthKey8, fieldName8);
        InjectionUtil.setField(OfferV2.class, offerV2, ((String)fieldName8[0]).intern(), parcel.readString());
        int start9 = -1231910507 - TextUtils.indexOf("", "");
        short addend9 = (short)Color.blue(0);
        int seed9 = View.MeasureSpec.getSize(0) - 1160506193;
        byte xorMask9 = (byte)(21 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int lengthKey9 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 56;
        Object fieldName9[] = new Object[1];
        decodeBytesToString(start9, addend9, seed9, xorMask9, lengthKey9, fieldName9);
        InjectionUtil.setField(OfferV2.class, offerV2, ((String)fieldName9[0]).intern(), parcel.readString());
        int length10 = Color.alpha(0) + 29;
        int encoded10[] = new int[0];
        Object fieldName10[] = new Object[1];
        decodeIntsToString(length10, encoded10, fieldName10);
        InjectionUtil.setField(OfferV2.class, offerV2, ((String)fieldName10[0]).intern(), parcel.readString());
        int length11 = TextUtils.lastIndexOf("", '0', 0) + 9;
        int encoded11[] = new int[0];
        Object fieldName11[] = new Object[1];
        decodeIntsToString(length11, encoded11, fieldName11);
        InjectionUtil.setField(OfferV2.class, offerV2, ((String)fieldName11[0]).intern(), parcel.readString());
        int length12 = 21 - TextUtils.indexOf("", "");
        int encoded12[] = new int[0];
        Object fieldName12[] = new Object[1];
        decodeIntsToString(length12, encoded12, fieldName12);
        InjectionUtil.setField(OfferV2.class, offerV2, ((String)fieldName12[0]).intern(), parcel.readString());
        // The nested details are read before their field name is decoded, keeping the parcel order
        // intact. The read shares identityMap, so back-references inside resolve against objects
        // from this same pass.
        OfferDetails offerDetails = OfferDetails$$Parcelable.read(parcel, identityMap);
        int length13 = 7 - TextUtils.indexOf("", "", 0);
        int encoded13[] = new int[0];
        Object fieldName13[] = new Object[1];
        decodeIntsToString(length13, encoded13, fieldName13);
        InjectionUtil.setField(OfferV2.class, offerV2, ((String)fieldName13[0]).intern(), offerDetails);
        int start14 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 1231910497;
        short addend14 = (short)(ViewConfiguration.getScrollDefaultDelay() >> 16);
        int seed14 = -1160506181 - TextUtils.lastIndexOf("", '0');
        byte xorMask14 = (byte)(-40 - Color.green(0));
        int lengthKey14 = -37 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object fieldName14[] = new Object[1];
        decodeBytesToString(start14, addend14, seed14, xorMask14, lengthKey14, fieldName14);
        // Seven strings follow, matching the seven written right after the details.
        InjectionUtil.setField(OfferV2.class, offerV2, ((String)fieldName14[0]).intern(), parcel.readString());
        int start15 = -1231910469 - View.getDefaultSize(0, 0);
        short addend15 = (short)(ViewConfiguration.getEdgeSlop() >> 16);
        int seed15 = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 1160506186;
        byte xorMask15 = (byte)((android.os.Process.myTid() >> 22) + 18);
        int lengthKey15 = -55 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object fieldName15[] = new Object[1];
        decodeBytesToString(start15, addend15, seed15, xorMask15, lengthKey15, fieldName15);
        InjectionUtil.setField(OfferV2.class, offerV2, ((String)fieldName15[0]).intern(), parcel.readString());
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int length16 = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 29;
        int encoded16[] = new int[0];
        Object fieldName16[] = new Object[1];
        decodeIntsToString(length16, encoded16, fieldName16);
        InjectionUtil.setField(OfferV2.class, offerV2, ((String)fieldName16[0]).intern(), parcel.readString());
        int length17 = TextUtils.indexOf("", "", 0, 0) + 14;
        int encoded17[] = new int[0];
        Object fieldName17[] = new Object[1];
        decodeIntsToString(length17, encoded17, fieldName17);
        InjectionUtil.setField(OfferV2.class, offerV2, ((String)fieldName17[0]).intern(), parcel.readString());
        int start18 = -1231910459 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        short addend18 = (short)Color.green(0);
        int seed18 = -1160506186 - TextUtils.getTrimmedLength("");
        byte xorMask18 = (byte)(TextUtils.lastIndexOf("", '0', 0, 0) + 22);
        int lengthKey18 = TextUtils.indexOf("", '0') - 54;
        Object fieldName18[] = new Object[1];
        decodeBytesToString(start18, addend18, seed18, xorMask18, lengthKey18, fieldName18);
        InjectionUtil.setField(OfferV2.class, offerV2, ((String)fieldName18[0]).intern(), parcel.readString());
        int start19 = -1231910449 - Color.red(0);
        short addend19 = (short)(Color.rgb(0, 0, 0) + 16777216);
        int seed19 = -1160506200 - (byte)KeyEvent.getModifierMetaStateMask();
        byte xorMask19 = (byte)(-98 - TextUtils.getOffsetBefore("", 0));
        int lengthKey19 = -43 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object fieldName19[] = new Object[1];
        decodeBytesToString(start19, addend19, seed19, xorMask19, lengthKey19, fieldName19);
        InjectionUtil.setField(OfferV2.class, offerV2, ((String)fieldName19[0]).intern(), parcel.readString());
        int start20 = -1231910428 - TextUtils.lastIndexOf("", '0');
        short addend20 = (short)(KeyEvent.getMaxKeyCode() >> 16);
        int seed20 = TextUtils.getTrimmedLength("") - 1160506180;
        byte xorMask20 = (byte)(31 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        int lengthKey20 = Drawable.resolveOpacity(0, 0) - 31;
        Object fieldName20[] = new Object[1];
        decodeBytesToString(start20, addend20, seed20, xorMask20, lengthKey20, fieldName20);
        InjectionUtil.setField(OfferV2.class, offerV2, ((String)fieldName20[0]).intern(), parcel.readString());
        // The second flag is read as a value first and stored after its name is decoded, using the
        // same rule that only 1 means true.
        boolean flag1 = parcel.readInt() == 1;
        int start21 = (KeyEvent.getMaxKeyCode() >> 16) - 1231910393;
        float complexToFloat = TypedValue.complexToFloat(0);
        short addend21 = (short)(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        int seed21 = View.MeasureSpec.makeMeasureSpec(0, 0) - 1160506197;
        byte xorMask21 = (byte)(Color.rgb(0, 0, 0) + 16777200);
        int lengthKey21 = -55 - View.getDefaultSize(0, 0);
        Object fieldName21[] = new Object[1];
        decodeBytesToString(start21, addend21, seed21, xorMask21, lengthKey21, fieldName21);
        InjectionUtil.setField(OfferV2.class, offerV2, ((String)fieldName21[0]).intern(), flag1);
        int length22 = TextUtils.indexOf("", "", 0, 0) + 21;
        int encoded22[] = new int[0];
        Object fieldName22[] = new Object[1];
        decodeIntsToString(length22, encoded22, fieldName22);
        // Six strings follow, ending the fields set on OfferV2.
        InjectionUtil.setField(OfferV2.class, offerV2, ((String)fieldName22[0]).intern(), parcel.readString());
        float minVolume = AudioTrack.getMinVolume();
        int start23 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 1231910383;
        short addend23 = (short)ExpandableListView.getPackedPositionGroup(0L);
        int seed23 = -1160506182 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        byte xorMask23 = (byte)(-116 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        int lengthKey23 = -53 - TextUtils.getOffsetAfter("", 0);
        Object fieldName23[] = new Object[1];
        decodeBytesToString(start23, addend23, seed23, xorMask23, lengthKey23, fieldName23);
        InjectionUtil.setField(OfferV2.class, offerV2, ((String)fieldName23[0]).intern(), parcel.readString());
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int start24 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1231910372;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        short addend24 = (short)(1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
        int seed24 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 1160506199;
        byte xorMask24 = (byte)(Color.blue(0) - 9);
        int lengthKey24 = -50 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object fieldName24[] = new Object[1];
        decodeBytesToString(start24, addend24, seed24, xorMask24, lengthKey24, fieldName24);
        InjectionUtil.setField(OfferV2.class, offerV2, ((String)fieldName24[0]).intern(), parcel.readString());
        int start25 = -1231910356 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        short addend25 = (short)(KeyEvent.getMaxKeyCode() >> 16);
        int seed25 = -1160506183 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        byte xorMask25 = (byte)(TextUtils.lastIndexOf("", '0') + 74);
        int lengthKey25 = -59 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object fieldName25[] = new Object[1];
        decodeBytesToString(start25, addend25, seed25, xorMask25, lengthKey25, fieldName25);
        InjectionUtil.setField(OfferV2.class, offerV2, ((String)fieldName25[0]).intern(), parcel.readString());
        int start26 = -1231910349 - Drawable.resolveOpacity(0, 0);
        short addend26 = (short)View.MeasureSpec.makeMeasureSpec(0, 0);
        int seed26 = Drawable.resolveOpacity(0, 0) - 1160506201;
        long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
        byte xorMask26 = (byte)(-36 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1));
        int lengthKey26 = -53 - TextUtils.indexOf("", '0');
        Object fieldName26[] = new Object[1];
        decodeBytesToString(start26, addend26, seed26, xorMask26, lengthKey26, fieldName26);
        InjectionUtil.setField(OfferV2.class, offerV2, ((String)fieldName26[0]).intern(), parcel.readString());
        int start27 = Gravity.getAbsoluteGravity(0, 0) - 1231910336;
        long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
        short addend27 = (short)(1 - (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1));
        int seed27 = TextUtils.lastIndexOf("", '0', 0, 0) - 1160506199;
        byte xorMask27 = (byte)(TextUtils.indexOf("", '0', 0) - 102);
        int lengthKey27 = -59 - ExpandableListView.getPackedPositionChild(0L);
        Object fieldName27[] = new Object[1];
        decodeBytesToString(start27, addend27, seed27, xorMask27, lengthKey27, fieldName27);
        InjectionUtil.setField(OfferV2.class, offerV2, ((String)fieldName27[0]).intern(), parcel.readString());
        // Direct field assignment, at the same point in the sequence where write emits
        // componentType.
        offerV2.componentType = parcel.readString();
        int start28 = -1231910329 - Color.argb(0, 0, 0, 0);
        short addend28 = (short)(ViewConfiguration.getWindowTouchSlop() >> 8);
        int seed28 = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 1160506199;
        byte xorMask28 = (byte)(72 - android.os.Process.getGidForName(""));
        double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int lengthKey28 = (convertQuartSecToDecDegrees1 > 0.0 ? 1 : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1) - 55;
        Object fieldName28[] = new Object[1];
        decodeBytesToString(start28, addend28, seed28, xorMask28, lengthKey28, fieldName28);
        // From here on, names are set through Component, matching the Component lookups in write.
        InjectionUtil.setField(Component.class, offerV2, ((String)fieldName28[0]).intern(), parcel.readString());
        // Accessibility and then LinkDetails are read in write's order, each before its field name
        // is decoded.
        Accessibility accessibility = Accessibility$$Parcelable.read(parcel, identityMap);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int length29 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 12;
        int encoded29[] = new int[0];
        Object fieldName29[] = new Object[1];
        decodeIntsToString(length29, encoded29, fieldName29);
        InjectionUtil.setField(Component.class, offerV2, ((String)fieldName29[0]).intern(), accessibility);
        LinkDetails linkDetails = LinkDetails$$Parcelable.read(parcel, identityMap);
        int start30 = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 1231910319;
        short addend30 = (short)KeyEvent.getDeadChar(0, 0);
        long packedPositionForChild2 = ExpandableListView.getPackedPositionForChild(0, 0);
        int seed30 = -1160506191 - (packedPositionForChild2 < 0L ? -1 : packedPositionForChild2 == 0L ? 0 : 1);
        long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
        byte xorMask30 = (byte)(-110 - (currentThreadTimeMillis2 < -1L ? -1 : currentThreadTimeMillis2 == -1L ? 0 : 1));
        float maxVolume = AudioTrack.getMaxVolume();
        int lengthKey30 = -54 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object fieldName30[] = new Object[1];
        decodeBytesToString(start30, addend30, seed30, xorMask30, lengthKey30, fieldName30);
        InjectionUtil.setField(Component.class, offerV2, ((String)fieldName30[0]).intern(), linkDetails);
        // experienceType sits between the link details and the placement, as it does in write.
        offerV2.experienceType = parcel.readString();
        String placementName = parcel.readString();
        // A null name gives a null placement. Otherwise Enum.valueOf returns the matching
        // constant, and it throws IllegalArgumentException for a name Placement does not declare.
        Enum placement = placementName == null ? null : Enum.valueOf(Placement.class, placementName);
        int start31 = -1231910309 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        short addend31 = (short)Color.green(0);
        int seed31 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 1160506186;
        byte xorMask31 = (byte)(ImageFormat.getBitsPerPixel(0) + 25);
        int lengthKey31 = -57 - KeyEvent.getDeadChar(0, 0);
        Object fieldName31[];
        // Both variables refer to the same one-slot array, so reading through the alias sees the
        // name the decoder stored.
        Object fieldNameAlias31[] = fieldName31 = new Object[1];
        decodeBytesToString(start31, addend31, seed31, xorMask31, lengthKey31, fieldName31);
        InjectionUtil.setField(Component.class, offerV2, ((String)fieldNameAlias31[0]).intern(), placement);
        int length32 = 15 - Color.argb(0, 0, 0, 0);
        int encoded32[] = new int[0];
        Object fieldName32[] = new Object[1];
        decodeIntsToString(length32, encoded32, fieldName32);
        // The component list is read last, matching the final toParcel call in write.
        InjectionUtil.setField(Component.class, offerV2, ((String)fieldName32[0]).intern(),
                new ItemListParcelConverter().fromParcel(parcel));
        // The offer is also recorded under the key taken from the parcel. Later occurrences of
        // that key in the same pass then return this instance.
        identityMap.put(key, offerV2);
        return offerV2;
    }

    /**
     * Returns the wrapped offer and moves the rolling counters on.
     */
    public OfferV2 getOffer()
    {
        int zero = 2 % 2;
        int cursor = rollingCursor;
        int step = cursor + 65;
        rollingSlot = step % 128;
        int parity = step % 2;
        // Reads the field the constructor set, without making a copy.
        OfferV2 offer = offer$$0;
        int nextStep = cursor + 9;
        rollingSlot = nextStep % 128;
        if(nextStep % 2 != 0)
        {
            ((Object)null).hashCode();
            throw null;
        }
        return offer;
    }

    /**
     * ParcelWrapper's accessor. It returns the same object getOffer returns.
     */
    @Override
    public Object getParcel()
    {
        int zero = 2 % 2;
        int step = rollingCursor + 105;
        rollingSlot = step % 128;
        if(step % 2 != 0)
        {
            getOffer();
            throw null;
        }
        return getOffer();
    }

    @Override
    public int describeContents()
    {
        int zero = 2 % 2;
        int step = rollingCursor + 13;
        rollingSlot = step % 128;
        int parity = step % 2;
        // 0 tells Android that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        int zero = 2 % 2;
        // A new IdentityCollection for each call limits identity sharing to this one write.
        // createOffer likewise starts a new map for each read, so keys only need to match within
        // one parcel.
        write(offer$$0, parcel, flags, new IdentityCollection());
        int step = rollingCursor + 111;
        rollingSlot = step % 128;
        int parity = step % 2;
    }

    /**
     * Builds a short string from a seed and cipherData. The first byte is seed + 108, and each
     * following byte subtracts the next table entry from the running value.
     */
    private static String decipherName(int length, byte start, byte seed)
    {
        byte table[] = cipherData;
        // length * 4 + 1 bytes are produced. Every caller in this class passes length 0, which
        // gives a one-byte string and reads no table entry.
        int last = length * 4;
        int index = start + 4;
        int value = seed + 108;
        byte result[] = new byte[last + 1];
        int position;
        // With a null table, the first value is shifted down by the start index. With a table, it
        // is kept as is.
        if(table == null)
        {
            position = 0;
            value = -index + value;
        } else
        {
            position = 0;
        }
        while(true)
        {
            result[position] = (byte)value;
            if(position == last)
            {
                return new String(result, 0);
            }
            position++;
            index++;
            // The index starts at start + 5 for the first table read and then rises by one per
            // byte, so it must stay within cipherData.
            value = -table[index] + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased, so the throwable leaves unchanged. A checked
        // exception such as IOException can propagate from methods that declare none. The
        // RuntimeException return type lets callers write throw rethrow(x).
        throw (T)thrown;
    }

	static {
		// The four counters get their starting values of 0 and 1 before initKeys and before
		// CREATOR exists.
		stateA = 0;
		stateB = 1;
		rollingSlot = 0;
		rollingCursor = 1;
		// The keys are in place before CREATOR is assigned, so any unmarshalling through CREATOR
		// finds them set.
		initKeys();
		// The anonymous Creator keeps its own counters, frameA and frameB, separate from those of
		// the outer class.
		CREATOR = new Parcelable.Creator() {

			// frameA starts at 0 and frameB at 1. The Creator's methods combine them with bit
			// operations and store remainders mod 128.
			private static int frameA;
			private static int frameB = 1;

			@Override
			public Object createFromParcel(Parcel parcel) {
				int zero = 2 % 2;
				int frame = frameA;
				// (frame & 0x18) + (frame | 0x18) equals frame + 0x18, so frameA 0 gives 24 - 1 =
				// 23 in frameB.
				int step = (frame & 0x18) + (frame | 0x18) - 1;
				frameB = step % 128;
				int parity = step % 2;
				// Hands off to createOffer, which performs the actual read.
				OfferV2$$Parcelable offer = createOffer(parcel);
				int nextFrame = frameA;
				int masked = nextFrame & 0x77;
				// (frame & 0x77) + ((frame ^ 0x77) | (frame & 0x77)) equals frame + 0x77, because
				// the OR term reduces to frame | 0x77.
				int nextStep = masked + (nextFrame ^ 0x77 | masked);
				frameB = nextStep % 128;
				int nextParity = nextStep % 2;
				return offer;
			}

			@Override
			public Object[] newArray(int size) {
				int zero = 2 % 2;
				int step = frameA + 71;
				frameB = step % 128;
				int parity = step % 2;
				// newOfferArray allocates the typed array of the requested size.
				OfferV2$$Parcelable[] parcelables = newOfferArray(size);
				int frame = frameB;
				// 2 * (frame | 0x21) - (frame ^ 0x21) equals frame + 0x21, so frameB 1 gives 34.
				int nextStep = ((frame ^ 0x21 | frame & 0x21) << 1) - (~frame & 0x21 | frame & ~0x21);
				frameA = nextStep % 128;
				if (nextStep % 2 != 0) {
					((Object) null).hashCode();
					throw null;
				}
				return parcelables;
			}

			public OfferV2$$Parcelable createOffer(Parcel in) {
				int zero = 2 % 2;
				// Each top-level read starts with a new IdentityCollection, so keys resolve only
				// against objects from this same read.
				OfferV2$$Parcelable parcelable = new OfferV2$$Parcelable(OfferV2$$Parcelable.read(in,
						new IdentityCollection()));
				int frame = frameB;
				int flipped = frame & ~0x63 | ~frame & 0x63;
				int doubled = -(-((frame & 0x63) << 1));
				// (flipped & doubled) + (doubled | flipped) equals flipped + doubled, which here
				// is (frame ^ 0x63) + 2 * (frame & 0x63), that is frame + 0x63.
				int step = (flipped & doubled) + (doubled | flipped);
				frameA = step % 128;
				int parity = step % 2;
				return parcelable;
			}

			public OfferV2$$Parcelable[] newOfferArray(int size) {
				int zero = 2 % 2;
				int frame = frameB;
				int masked = frame & 0x5b;
				// -(-x) is x and ~x is -x - 1, so this works out to masked + (frame | 0x5b), which
				// is frame + 0x5b.
				int step = masked - ~-(-(frame ^ 0x5b | masked)) - 1;
				int slot = step % 128;
				frameA = slot;
				int parity = step % 2;
				// The new array is filled with nulls. A negative size throws
				// NegativeArraySizeException.
				OfferV2$$Parcelable[] parcelables = new OfferV2$$Parcelable[size];
				if (parity != 0) {
					int trap = 26 / 0;
				}
				int low = slot & 1;
				int combined = slot ^ 1 | low;
				// (slot & 1) + (slot | 1) equals slot + 1, so slot 4 gives 5.
				int nextStep = (low & combined) + (combined | low);
				frameB = nextStep % 128;
				if (nextStep % 2 == 0) {
					int trap = 10 / 0;
				}
				return parcelables;
			}
		};
		// The last counter step of class setup: rollingCursor 1 plus 41 gives 42, which is stored
		// in rollingSlot.
		int step = rollingCursor + 41;
		rollingSlot = step % 128;
		int parity = step % 2;
	}
}
