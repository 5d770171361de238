/*
 * Turns a CreditScoreFactorList into a Parcel and rebuilds it for Android's Parcelable contract,
 * following the Parceler library's wrapper pattern. writeToParcel and CREATOR both start a fresh
 * IdentityCollection and hand off to the static write and read methods. Those two methods must
 * stay in step: write emits an identity key, a string, a list (as -1 or a count followed by that
 * many strings) and a nested Factor, and read consumes the same items in the same order. Field
 * names for the reflective InjectionUtil get and set calls are built at run time by decodeString
 * from the static tables that initStatics fills.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import android.graphics.Color;
import android.graphics.ImageFormat;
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
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;

import guard.DecoderState;
import guard.ReflectionCache;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Implements both Parcelable, so Android can marshal it, and ParcelWrapper, so Parceler code can
 * get the wrapped model back through getParcel.
 */
public class CreditScoreFactorList$$Parcelable implements Parcelable, ParcelWrapper {
    private static short[] ss;
    private static int sRemaining;
    private static int sCursor;
    private static int cursor;
    private static byte[] s;
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    private static int decodeCursor;
    private static int decodeRemaining;
    private static int byteStringsCursor;
    private static int byteStringsRemaining;
    /**
     * Android looks up this static CREATOR field by name when it unparcels the type, so it must
     * stay public, static and final.
     */
    public static final Parcelable.Creator<CreditScoreFactorList$$Parcelable> CREATOR;
    /**
     * The one wrapped model; it is set only by the constructor and read by getParcel,
     * getCreditScoreFactorList and writeToParcel.
     */
    private CreditScoreFactorList creditScoreFactorList$$0;

    static {
        // These assignments run before initStatics and before CREATOR is built, so any
        // decodeString call made afterwards sees the seeds in place.
        nameSeed = 91;
        decodeCursor = 0;
        decodeRemaining = 1;
        byteStringsCursor = 0;
        byteStringsRemaining = 1;
        // Fills the static cursors and the byte table that decodeString reads; it must run before
        // the first write or read builds a field name.
        initStatics();
        // The anonymous creator holds no reference to parcel data; each call works only on its
        // argument.
        CREATOR = new Parcelable.Creator() {
            private static int creatorCounter = 1;
            private static int creatorIndex;

            @Override
            public Object createFromParcel(Parcel parcel) {
                int i = 2 % 2;
                int i1 = creatorIndex;
                int i2 = i1 & 0x65;
                int i3 = (i1 ^ 0x65 | i2) << 1;
                int i4 = -((i1 | 0x65) & ~i2);
                int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
                creatorCounter = i5 % 128;
                int i6 = i5 % 2;
                // All real work is delegated to readFromParcel, which starts a new identity map
                // for this top-level object.
                CreditScoreFactorList$$Parcelable creditScoreFactorList$$Parcelable = readFromParcel(parcel);
                int i7 = creatorCounter;
                int i8 = (i7 ^ 0x3e) + ((i7 & 0x3e) << 1) - 1;
                creatorIndex = i8 % 128;
                if (i8 % 2 != 0) {
                    int i9 = 12 / 0;
                }
                return creditScoreFactorList$$Parcelable;
            }

            @Override
            public Object[] newArray(int i) {
                int i1 = 2 % 2;
                int i2 = creatorCounter + 103;
                creatorIndex = i2 % 128;
                int i3 = i2 % 2;
                // Android calls this to size typed arrays of the wrapper, for example when it
                // reads a Parcelable array.
                CreditScoreFactorList$$Parcelable[] parcelables = newTypedArray(i);
                if (i3 != 0) {
                    int i4 = 16 / 0;
                }
                return parcelables;
            }

            public CreditScoreFactorList$$Parcelable readFromParcel(Parcel parcel) {
                int i = 2 % 2;
                // A new IdentityCollection per top-level read means identity keys are resolved
                // only within this one parcel read, never across separate reads.
                CreditScoreFactorList$$Parcelable creditScoreFactorList$$Parcelable = new CreditScoreFactorList$$Parcelable(CreditScoreFactorList$$Parcelable.read(parcel, new IdentityCollection()));
                int i1 = creatorCounter;
                int i2 = (i1 ^ 0x5f) + ((i1 & 0x5f) << 1);
                creatorIndex = i2 % 128;
                if (i2 % 2 != 0) {
                    throw null;
                }
                return creditScoreFactorList$$Parcelable;
            }

            public CreditScoreFactorList$$Parcelable[] newTypedArray(int size) {
                int i1 = 2 % 2;
                int i2 = creatorCounter;
                int i3 = i2 & ~0xf | ~i2 & 0xf;
                int i4 = (i2 & 0xf) << 1;
                int i5 = (i3 & i4) + (i4 | i3);
                int i6 = i5 % 128;
                creatorIndex = i6;
                int i7 = i5 % 2;
                // The array holds size null slots; Android fills them afterwards.
                CreditScoreFactorList$$Parcelable[] parcelables = new CreditScoreFactorList$$Parcelable[size];
                if (i7 != 0) {
                    int i8 = 82 / 0;
                }
                int i8 = (i6 ^ 1) + ((i6 & 1) << 1);
                creatorCounter = i8 % 128;
                int i9 = i8 % 2;
                return parcelables;
            }
        };
        int i = byteStringsCursor + 59;
        byteStringsRemaining = i % 128;
        int i1 = i % 2;
    }

    @Override
    public Object getParcel() {
        int i = 2 % 2;
        int i1 = byteStringsRemaining + 71;
        byteStringsCursor = i1 % 128;
        int i2 = i1 % 2;
        // Returns the wrapped model unchanged, which is how ParcelWrapper callers unwrap it.
        CreditScoreFactorList parcel = getCreditScoreFactorList();
        int i3 = byteStringsCursor + 125;
        byteStringsRemaining = i3 % 128;
        int i4 = i3 % 2;
        return parcel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int i1 = 2 % 2;
        // Every top-level write starts an empty IdentityCollection, and the flags are passed
        // through unchanged so the nested Factor write gets them too.
        write(this.creditScoreFactorList$$0, parcel, i, new IdentityCollection());
        int i2 = byteStringsCursor + 21;
        byteStringsRemaining = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Stores the reference as given, with no copy; later changes to the model show up in what
     * writeToParcel writes.
     */
    public CreditScoreFactorList$$Parcelable(CreditScoreFactorList creditScoreFactorList$$0) {
        this.creditScoreFactorList$$0 = creditScoreFactorList$$0;
    }

    /**
     * Writes a model as an identity key and then, on first sight only, its fields; the
     * IdentityCollection is shared with the nested Factor write so that shared references inside
     * one parcel are written once.
     */
    public static void write(CreditScoreFactorList creditScoreFactorList$$1, Parcel parcel, int i, IdentityCollection identityCollection) {
        int i1 = 2 % 2;
        int i2 = byteStringsRemaining + 39;
        byteStringsCursor = i2 % 128;
        int i3;
        if (i2 % 2 != 0) {
            // getKey returns -1 for an object not yet seen; any other value means it was already
            // written, so only its key goes out and read will return the earlier instance.
            i3 = identityCollection.getKey(creditScoreFactorList$$1);
            int i4 = 78 / 0;
            if (i3 != -1) {
                parcel.writeInt(i3);
                return;
            }
        } else {
            // Same identity check as the other branch: a known object costs one int in the parcel
            // and nothing more.
            i3 = identityCollection.getKey(creditScoreFactorList$$1);
            if (i3 != -1) {
                parcel.writeInt(i3);
                return;
            }
        }
        // put registers the object and returns its new key, which read uses to tell a first
        // occurrence from a back-reference.
        parcel.writeInt(identityCollection.put(creditScoreFactorList$$1));
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        byte b = (byte) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        int i4 = 1543469461 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        short s = (short) (ViewConfiguration.getFadingEdgeLength() >> 16);
        int i5 = -782818153 + (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int i6 = TextUtils.indexOf("", "") + 1376100061;
        Object[] os = new Object[1];
        // decodeString leaves a field name in os[0]; intern() is applied before InjectionUtil uses
        // it.
        decodeString(b, i4, s, i5, i6, os);
        // The first field written is a String, read by reflection rather than through a getter;
        // read takes it back with readString at the same position.
        parcel.writeString((String) InjectionUtil.getField(Object.class, CreditScoreFactorList.class, creditScoreFactorList$$1,
                ((String) os[0]).intern()));
        new InjectionUtil.GenericType<>();
        byte b1 = (byte) ExpandableListView.getPackedPositionGroup(0L);
        int i7 = 1543469470 - TextUtils.getOffsetBefore("", 0);
        short s1 = (short) View.resolveSize(0, 0);
        float complexToFloat = TypedValue.complexToFloat(0);
        int i8 = -782818149 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        int i9 = 1376100065 - ExpandableListView.getPackedPositionType(0L);
        Object[] os2 = new Object[1];
        decodeString(b1, i7, s1, i8, i9, os2);
        // A null list is encoded as the single int -1 with no elements, so read can rebuild null
        // rather than an empty list.
        if (InjectionUtil.getField(Object.class, CreditScoreFactorList.class, creditScoreFactorList$$1, ((String) os2[0]).intern()) == null) {
            int i10 = byteStringsRemaining + 73;
            byteStringsCursor = i10 % 128;
            if (i10 % 2 != 0) {
                // The -1 marker is what read checks for with readInt1 < 0.
                parcel.writeInt(-1);
                int i11 = 69 / 0;
            } else {
                // Same -1 marker for a null list as the other branch.
                parcel.writeInt(-1);
            }
        } else {
            new InjectionUtil.GenericType<>();
            byte b2 = (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            int i10 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1543469470;
            short s2 = (short) (ViewConfiguration.getTouchSlop() >> 8);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int i11 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 782818149;
            int i12 = 1376100065 - TextUtils.indexOf("", "", 0, 0);
            Object[] os3 = new Object[1];
            decodeString(b2, i10, s2, i11, i12, os3);
            // The element count goes first so that read knows how many readString calls follow; an
            // empty list writes 0 and no strings.
            parcel.writeInt(((List) InjectionUtil.getField(Object.class, CreditScoreFactorList.class, creditScoreFactorList$$1,
                    ((String) os3[0]).intern())).size());
            new InjectionUtil.GenericType<>();
            byte b3 = (byte) (ViewConfiguration.getJumpTapTimeout() >> 16);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int i13 = 1543469470 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            short s3 = (short) TextUtils.indexOf("", "", 0);
            int i14 = ImageFormat.getBitsPerPixel(0) - 782818148;
            float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int i15 = 1376100065 - (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1);
            Object[] os4 = new Object[1];
            decodeString(b3, i13, s3, i14, i15, os4);
            // Each element is written in list order with writeString; null elements are passed
            // through as they are.
            for (String writeString : (List<String>) (List) InjectionUtil.getField(Object.class, CreditScoreFactorList.class, creditScoreFactorList$$1,
                    ((String) os4[0]).intern())) {
                parcel.writeString(writeString);
            }
        }
        byte b2 = (byte) TextUtils.indexOf("", "", 0);
        int i10 = (ViewConfiguration.getEdgeSlop() >> 16) + 1543469483;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        short s2 = (short) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
        int i11 = -782818149 - KeyEvent.normalizeMetaState(0);
        int i12 = AndroidCharacter.getMirror('0') + 1376100009;
        Object[] os3 = new Object[1];
        decodeString(b2, i10, s2, i11, i12, os3);
        // The Factor field is written last, and with the same IdentityCollection, so a Factor met
        // twice within one parcel is written in full only once.
        Factor$$Parcelable.write((Factor) InjectionUtil.getField(Object.class, CreditScoreFactorList.class, creditScoreFactorList$$1,
                ((String) os3[0]).intern()), parcel, i, identityCollection);
    }

    /**
     * Plain accessor for the wrapped model; it returns the same reference that getParcel does.
     */
    public CreditScoreFactorList getCreditScoreFactorList() {
        int i = 2 % 2;
        int i1 = byteStringsCursor + 23;
        int i2 = i1 % 128;
        byteStringsRemaining = i2;
        if (i1 % 2 == 0) {
            throw null;
        }
        CreditScoreFactorList creditScoreFactorList$$1 = this.creditScoreFactorList$$0;
        i2 += 61;
        byteStringsCursor = i2 % 128;
        int i3 = i2 % 2;
        return creditScoreFactorList$$1;
    }

    /**
     * Rebuilds a model in the order write produced it: identity key, string, list count and
     * elements, then Factor.
     */
    public static CreditScoreFactorList read(Parcel parcel, IdentityCollection identityCollection) {
        int i = 2 % 2;
        int readInt = parcel.readInt();
        // A key already in the collection means this object was read earlier in the same parcel.
        if (identityCollection.containsKey(readInt)) {
            int i1 = byteStringsRemaining + 21;
            byteStringsCursor = i1 % 128;
            int i2 = i1 % 2;
            if (!identityCollection.isReserved(readInt)) {
                int i3 = byteStringsRemaining + 9;
                byteStringsCursor = i3 % 128;
                int i4 = i3 % 2;
                // A back-reference: the instance built earlier is returned as is, so object
                // identity inside the parcel is kept.
                return (CreditScoreFactorList) identityCollection.get(readInt);
            }
            byte b = (byte) (TextUtils.indexOf("", '0', 0, 0) + 1);
            int i3 = ImageFormat.getBitsPerPixel(0) + 1543469294;
            short s = (short) (Color.rgb(0, 0, 0) + 16777216);
            int i4 = TextUtils.lastIndexOf("", '0', 0, 0) - 782818185;
            int i5 = 1376100220 - Color.argb(0, 0, 0, 0);
            Object[] os = new Object[1];
            decodeString(b, i3, s, i4, i5, os);
            String message = ((String) os[0]).intern();
            // A key that is only reserved, with no finished object yet, is rejected with
            // ParcelerRuntimeException, whose message also comes from decodeString.
            throw new ParcelerRuntimeException(message);
        }
        // The new instance is put under a freshly reserved key before any field is read; the
        // parcel's own key is mapped only at the end, after the Factor has been read.
        int i1 = identityCollection.reserve();
        CreditScoreFactorList creditScoreFactorList$$2 = new CreditScoreFactorList();
        identityCollection.put(i1, creditScoreFactorList$$2);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        byte b = (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        int i2 = android.os.Process.getGidForName("") + 1543469462;
        float complexToFloat = TypedValue.complexToFloat(0);
        short s = (short) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int i3 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 782818152;
        int i4 = 1376100061 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] os = new Object[1];
        decodeString(b, i2, s, i3, i4, os);
        // Reads the string field at the same position where write wrote it.
        InjectionUtil.setField(CreditScoreFactorList.class, creditScoreFactorList$$2, ((String) os[0]).intern(), parcel.readString());
        int readInt1 = parcel.readInt();
        AbstractCollection stringList;
        // A negative count is the -1 marker for a null list, so the field is set to null rather
        // than to an empty list.
        if (readInt1 < 0) {
            int i5 = byteStringsRemaining + 19;
            byteStringsCursor = i5 % 128;
            if (i5 % 2 != 0) {
                int i6 = 72 / 0;
            }
            stringList = null;
        } else {
            // The list is presized to the count, and exactly that many readString calls follow;
            // for example a count of 3 consumes the next three strings.
            stringList = new ArrayList<>(readInt1);
            for (int i5 = 0; i5 < readInt1; i5++) {
                stringList.add(parcel.readString());
            }
        }
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        byte b1 = (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
        int i5 = View.resolveSize(0, 0) + 1543469470;
        short s1 = (short) (ViewConfiguration.getEdgeSlop() >> 16);
        int i6 = TextUtils.getTrimmedLength("") - 782818149;
        int i7 = 1376100065 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] os2 = new Object[1];
        decodeString(b1, i5, s1, i6, i7, os2);
        InjectionUtil.setField(CreditScoreFactorList.class, creditScoreFactorList$$2, ((String) os2[0]).intern(), stringList);
        // The nested Factor is read with the same IdentityCollection, so Factor back-references
        // resolve to instances already built in this parcel.
        Factor factor = Factor$$Parcelable.read(parcel, identityCollection);
        byte b2 = (byte) (ViewConfiguration.getLongPressTimeout() >> 16);
        int i8 = View.getDefaultSize(0, 0) + 1543469483;
        short s2 = (short) Color.red(0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int i9 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 782818150;
        int i10 = Gravity.getAbsoluteGravity(0, 0) + 1376100057;
        Object[] os4 = new Object[1];
        decodeString(b2, i8, s2, i9, i10, os4);
        InjectionUtil.setField(CreditScoreFactorList.class, creditScoreFactorList$$2, ((String) os4[0]).intern(), factor);
        // From here on, later back-references to the parcel's key resolve to this finished
        // instance.
        identityCollection.put(readInt, creditScoreFactorList$$2);
        int i11 = byteStringsRemaining + 81;
        byteStringsCursor = i11 % 128;
        if (i11 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return creditScoreFactorList$$2;
    }

    // Decodes an obfuscated string and stores it in os[0].
    private static void decodeString(byte b, int i, short s, int i1, int i2, Object[] os) {
        // The outer try routes any throwable, checked ones included, through rethrow, so the
        // method needs no throws clause.
        try {
            int i3 = 2 % 2;
            DecoderState state = new DecoderState();
            StringBuilder builder = new StringBuilder();
            // Reads the shared static cursor once, at the start, as an argument for the first
            // reflective call.
            int i4 = cursor;
            Throwable e;
            failure: {
                int intValue;
                try {
                    Object[] os1 = new Object[2];
                    os1[1] = i4;
                    os1[0] = i2;
                    // ReflectionCache.lookup returns a cached Method for the key, or null; on null
                    // the Method is resolved once through ReflectionCache.resolve with the given
                    // seeds and a one-letter name from decodeName.
                    Object o1 = ReflectionCache.lookup(-1843677316);
                    if (o1 == null) {
                        int i5 = 41 - (ViewConfiguration.getEdgeSlop() >> 16);
                        int i6 = Color.green(0) + 1218;
                        float minVolume = AudioTrack.getMinVolume();
                        char c = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        byte b1 = (byte) 0;
                        byte b2 = (byte) b1;
                        o1 = ReflectionCache.resolve(i5, i6, c, 1993533228, false,
                                decodeName(b1, b2, (byte) (b2 + 3)), new Class[]{int.class, int.class});
                    }
                    // The invoked static method takes two ints and returns the character count
                    // that drives the rest of decoding.
                    intValue = (Integer) ((Method) o1).invoke(null, os1);
                } catch (Throwable e1) {
                    e = e1;
                    break failure;
                }
                int i5;
                // Only a -1 result can switch on the table path, and then only when the counter
                // test below sets i5.
                if (intValue == -1) {
                    int i6 = decodeCursor + 11;
                    decodeRemaining = i6 % 128;
                    if (i6 % 2 != 0) {
                        i5 = 1;
                    } else {
                        i5 = 0;
                    }
                } else {
                    i5 = 0;
                }
                if (i5 != 0) {
                    byte[] table = CreditScoreFactorList$$Parcelable.s;
                    if (table != null) {
                        int i6 = decodeCursor + 61;
                        decodeRemaining = i6 % 128;
                        int i7 = i6 % 2;
                        int length = table.length;
                        byte[] bs = new byte[length];
                        // Each byte of the static table is passed through another reflectively
                        // resolved method, building a converted copy of the same length.
                        for (int i8 = 0; i8 < length; i8++) {
                            byte b1 = table[i8];
                            byte byteValue;
                            try {
                                Object[] os1 = {(int) b1};
                                Object o1 = ReflectionCache.lookup(821933093);
                                if (o1 == null) {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    int i9 = (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) + 33;
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int i10 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1982;
                                    char c = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 8568);
                                    byte b2 = (byte) 0;
                                    byte b3 = (byte) b2;
                                    o1 = ReflectionCache.resolve(i9, i10, c, -734731147, false,
                                            decodeName(b2, b3, (byte) (b3 + 2)), new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break failure;
                            }
                            bs[i8] = byteValue;
                        }
                        table = bs;
                    }
                    if (table != null) {
                        byte[] table1 = CreditScoreFactorList$$Parcelable.s;
                        int i6 = sRemaining;
                        int intValue1;
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = i6;
                            os1[0] = i;
                            Object o1 = ReflectionCache.lookup(-1843677316);
                            if (o1 == null) {
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int i7 = (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 41;
                                int i8 = ExpandableListView.getPackedPositionType(0L) + 1218;
                                char c = (char) Color.red(0);
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                o1 = ReflectionCache.resolve(i7, i8, c, 1993533228, false,
                                        decodeName(b1, b2, (byte) (b2 + 3)), new Class[]{int.class, int.class});
                            }
                            intValue1 = (Integer) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            // Reflection wraps failures in InvocationTargetException, so the
                            // underlying cause is rethrown when one exists.
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        // On the table path the character count is replaced by a byte from the
                        // static table, at the index returned by the reflective call, adjusted by
                        // the cursor.
                        intValue = (byte) ((byte) (int) (table1[intValue1] ^ 0x386a4e3d0bf406c7L)
                                + (int) (cursor ^ 0x386a4e3d0bf406c7L));
                    } else {
                        intValue = (short) ((short) (int) (ss[i
                                + (int) (sRemaining ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (cursor ^ 0x386a4e3d0bf406c7L));
                        int i6 = decodeCursor + 83;
                        decodeRemaining = i6 % 128;
                        int i7 = i6 % 2;
                    }
                }
                // A count of zero or less skips every character step, and an empty string is
                // returned.
                if (intValue > 0) {
                    int i6 = decodeRemaining;
                    int i7 = i6 + 103;
                    decodeCursor = i7 % 128;
                    int i8 = i7 % 2;
                    int i9 = i + intValue - 2 + (int) (sRemaining ^ 0x386a4e3d0bf406c7L);
                    int i10;
                    if (i5 != 0) {
                        i6 += 65;
                        decodeCursor = i6 % 128;
                        int i11 = i6 % 2;
                        i10 = 1;
                    } else {
                        i10 = 0;
                    }
                    // state.index is where the table walk starts: i plus the count minus 2,
                    // adjusted by sRemaining, plus 1 when the table path was taken.
                    state.index = i9 + i10;
                    int i11 = sCursor;
                    Object o1;
                    try {
                        Object[] os1 = new Object[4];
                        os1[3] = builder;
                        os1[2] = i11;
                        os1[1] = i1;
                        os1[0] = state;
                        Object o2 = ReflectionCache.lookup(1530849184);
                        if (o2 == null) {
                            int i12 = android.os.Process.getGidForName("") + 22;
                            int i13 = 2043 - (ViewConfiguration.getScrollBarSize() >> 8);
                            char c = (char) (12290 - (android.os.Process.myPid() >> 22));
                            byte b1 = (byte) 0;
                            byte b2 = (byte) b1;
                            o2 = ReflectionCache.resolve(i12, i13, c, -1074284560, false,
                                    decodeName(b1, b2, (byte) b2),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        // The third reflective method receives the shared DecoderState, i1,
                        // sCursor and the builder, and returns a StringBuilder to which the first
                        // character is then appended.
                        o1 = ((Method) o2).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break failure;
                    }
                    ((StringBuilder) o1).append(state.current);
                    state.previous = state.current;
                    byte[] table = CreditScoreFactorList$$Parcelable.s;
                    if (table != null) {
                        int i12 = decodeRemaining + 7;
                        int i13 = i12 % 128;
                        decodeCursor = i13;
                        int length;
                        byte[] bs;
                        if (i12 % 2 != 0) {
                            length = table.length;
                            bs = new byte[length];
                        } else {
                            length = table.length;
                            bs = new byte[length];
                        }
                        i13 += 97;
                        decodeRemaining = i13 % 128;
                        if (i13 % 2 == 0) {
                            int i14 = 4 % 3;
                        }
                        for (int i14 = 0; i14 < length; i14++) {
                            // The working copy keeps only the low 8 bits of each table byte XORed
                            // with the long constant.
                            bs[i14] = (byte) (int) (table[i14] ^ 0x386a4e3d0bf406c7L);
                        }
                        table = bs;
                    }
                    int i12 = table != null ? 1 : 0;
                    state.count = 1;
                    // Each further character is the previous one plus the table value, shifted by
                    // s and XORed with b; state.index is read and then decremented, so the table
                    // is walked backwards until count characters exist.
                    while (state.count < intValue) {
                        if (i12 != 0) {
                            byte b1 = (byte) (int) (CreditScoreFactorList$$Parcelable.s[state.index--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.current = (char) (state.previous + ((byte) (b1 + s) ^ b));
                        } else {
                            short s1 = (short) (int) (ss[state.index--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.current = (char) (state.previous + ((short) (s1 + s) ^ b));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                // The caller reads the result from os[0]; the single-slot array stands in for a
                // return value.
                os[0] = builder.toString();
                return;
            }
            // The same unwrapping of reflective exceptions as on the inner paths, before the outer
            // rethrow.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw statement is never reached; it only satisfies
            // the compiler's flow check.
            throw rethrow(thrown);
        }
    }

    static void initStatics() {
        // Sets the static cursors used by decodeString and installs an empty byte table; it is
        // called from the static initializer.
        sRemaining = -1342930476;
        cursor = -1509005334;
        sCursor = 626842892;
        s = new byte[]{};
    }

    @Override
    public int describeContents() {
        int i = 2 % 2;
        int i1 = byteStringsCursor + 61;
        byteStringsRemaining = i1 % 128;
        int i2 = i1 % 2;
        // Returning 0 tells Android that the parcel carries no file descriptors.
        return 0;
    }

    // Builds a method name for reflective lookup from the given seeds.
    private static String decodeName(int i, short s, byte b) {
        // i1 is the start position in nameBytes, i2 the output length and i3 the running byte
        // value.
        int i1 = 4 - s * 2;
        int i2 = 1 - i * 4;
        int i3 = 111 - b;
        byte[] bs = nameBytes;
        // The output length is 1 - 4 * i; every call here passes i = 0, so the name is one
        // character long.
        byte[] bs1 = new byte[i2];
        int i4;
        if (bs == null) {
            i3 = i1++ + -i3;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            int i5 = i4 + 1;
            bs1[i4] = (byte) i3;
            if (i5 == i2) {
                // The String(byte[], int) constructor sets the high byte of each character from
                // its second argument, here 0.
                return new String(bs1, 0);
            }
            // Each byte after the first lowers the running value by the next nameBytes entry; with
            // a length of 1 this line is never reached.
            byte b1 = bs[i1];
            i1++;
            i3 += -b1;
            i4 = i5;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable T is unchecked, so any throwable leaves the method as is,
        // checked ones included, while the declared return type lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
