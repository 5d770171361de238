/*
 * Copies a SupplementalSummary into an Android Parcel and rebuilds it from one, in the Parceler
 * wrapper style. The static write records an identity number so that an object met again becomes a
 * single int. It then emits two lists of SupplementalSummaryAccount and two nullable Integers,
 * each preceded by a null marker. The static read consumes the same ints in the same order and
 * sets the fields back by reflection. Each field name is produced at run time by decodeString,
 * which calls per-character helper methods and XORs their results with a key. The static counters
 * form a rolling parity state that the members update as they run.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one SupplementalSummary so it can pass through Parcel-based APIs; as a ParcelWrapper it
 * hands the model back through getParcel.
 */
public class SupplementalSummary$$Parcelable implements Parcelable, ParcelWrapper {

/**
 * Base key that is combined with a fixed constant and XORed into every value decodeString derives;
 * it is set only in initXorKey, which the static initializer calls.
 */
private static long xorKey;

/**
 * Byte source that decodeBytes steps through when it has to produce more than one byte.
 */
private static final byte[] encodedBytes = {};

private static final int decodeOffset;

// Rolling state for the parity checks inside decodeString
private static int decodeCounter;
private static int decodeState;

// Rolling state for the parity checks in the remaining members
private static int flowCounter;
private static int flowState;

/**
 * Android looks up this static field by name to recreate instances; reading always starts with a
 * fresh IdentityCollection.
 */
public static final Parcelable.Creator<SupplementalSummary$$Parcelable> CREATOR;

/**
 * The wrapped model, returned unchanged by getSummary and getParcel.
 */
private com.velberen.credittracker.api.model.fullcreditreport.SupplementalSummary supplementalSummary$$0;

/**
 * Stores the reference as is, so changes made to the summary before writeToParcel show up in the
 * written data.
 */
public SupplementalSummary$$Parcelable(com.velberen.credittracker.api.model.fullcreditreport.SupplementalSummary summary$$2) {
    this.supplementalSummary$$0 = summary$$2;
}

@Override
public void writeToParcel(Parcel parcel$$0, int flags) {
    int i1 = 2 % 2;
    write(supplementalSummary$$0, parcel$$0, flags, new IdentityCollection());
    int i2 = flowCounter + 71;
    flowState = i2 % 128;
    int i3 = i2 % 2;
}

/**
 * Writes summary$$1 and, through nested calls, its accounts; identityMap$$0 is shared with the
 * SupplementalSummaryAccount writes, so an object met twice anywhere in the graph is written in
 * full once and referenced afterwards by its key.
 */
public static void write(com.velberen.credittracker.api.model.fullcreditreport.SupplementalSummary summary$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    int i1 = 2 % 2;
    // getKey yields -1 for an object not yet recorded; any other value means it was written
    // earlier in this parcel, so only that key is emitted and read returns the cached instance.
    int identity$$0 = identityMap$$0.getKey(summary$$1);
    if (identity$$0 != -1) {
        parcel$$1.writeInt(identity$$0);
        int i3 = flowCounter + 87;
        flowState = i3 % 128;
        int i4 = i3 % 2;
    } else {
        // put records the object and returns its new key; writing that key first lets read see an
        // unknown identity and build a fresh object from the fields that follow.
        parcel$$1.writeInt(identityMap$$0.put(summary$$1));
        new InjectionUtil.GenericType<>();
        // The field name is decoded again for the null check, the size and the iteration, because
        // each lookup runs its own decodeString call into its own output array.
        int i3 = (android.os.Process.myTid() >> 22) + 19841;
        char[] encoded = {};
        Object[] decoded = new Object[1];
        decodeString(i3, encoded, decoded);
        // A null list is written as the single int -1; read sees a negative count and restores
        // null, so an empty list stays distinct from a missing one.
        if (InjectionUtil.getField(Object.class, com.velberen.credittracker.api.model.fullcreditreport.SupplementalSummary.class, summary$$1, ((String) decoded[0]).intern()) == null) {
            int i4 = flowState + 11;
            flowCounter = i4 % 128;
            if (i4 % 2 != 0) {
                parcel$$1.writeInt(-1);
                ((Object) null).hashCode();
                throw null;
            }
            parcel$$1.writeInt(-1);
        } else {
            new InjectionUtil.GenericType<>();
            int i4 = (ViewConfiguration.getTouchSlop() >> 8) + 19841;
            char[] encoded1 = {};
            Object[] decoded1 = new Object[1];
            decodeString(i4, encoded1, decoded1);
            // A present list is written as its size followed by each element, so a list of 3
            // accounts costs one count int plus three nested writes.
            parcel$$1.writeInt(((List) InjectionUtil.getField(Object.class, com.velberen.credittracker.api.model.fullcreditreport.SupplementalSummary.class, summary$$1, ((String) decoded1[0]).intern())).size());
            new InjectionUtil.GenericType<>();
            // TextUtils.lastIndexOf finds nothing in an empty string and returns -1, so this seed
            // is 19842 - 1 = 19841, the same seed read uses for the first list.
            int i5 = TextUtils.lastIndexOf("", '0', 0) + 19842;
            char[] encoded2 = {};
            Object[] decoded2 = new Object[1];
            decodeString(i5, encoded2, decoded2);
            for (com.velberen.credittracker.api.model.fullcreditreport.SupplementalSummaryAccount supplementalSummaryAccount : (List<com.velberen.credittracker.api.model.fullcreditreport.SupplementalSummaryAccount>) (List) InjectionUtil.getField(Object.class, com.velberen.credittracker.api.model.fullcreditreport.SupplementalSummary.class, summary$$1, ((String) decoded2[0]).intern())) {
                // Each account goes through its own wrapper's write with the same flags and
                // identity map.
                com.velberen.credittracker.api.model.fullcreditreport.SupplementalSummaryAccount$$Parcelable.write(supplementalSummaryAccount, parcel$$1, flags, identityMap$$0);
            }
        }
        new InjectionUtil.GenericType<>();
        // The second list is encoded like the first: -1 when null, otherwise size then elements.
        // read expects it right after the first list, so the two blocks must keep this order.
        int i4 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 31139;
        char[] encoded1 = {};
        Object[] decoded1 = new Object[1];
        decodeString(i4, encoded1, decoded1);
        if (InjectionUtil.getField(Object.class, com.velberen.credittracker.api.model.fullcreditreport.SupplementalSummary.class, summary$$1, ((String) decoded1[0]).intern()) == null) {
            parcel$$1.writeInt(-1);
        } else {
            new InjectionUtil.GenericType<>();
            int i5 = (ViewConfiguration.getScrollBarSize() >> 8) + 31139;
            char[] encoded2 = {};
            Object[] decoded2 = new Object[1];
            decodeString(i5, encoded2, decoded2);
            parcel$$1.writeInt(((List) InjectionUtil.getField(Object.class, com.velberen.credittracker.api.model.fullcreditreport.SupplementalSummary.class, summary$$1, ((String) decoded2[0]).intern())).size());
            new InjectionUtil.GenericType<>();
            int i6 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 31139;
            char[] encoded3 = {};
            Object[] decoded3 = new Object[1];
            decodeString(i6, encoded3, decoded3);
            Iterator iterator = ((List) InjectionUtil.getField(Object.class, com.velberen.credittracker.api.model.fullcreditreport.SupplementalSummary.class, summary$$1, ((String) decoded3[0]).intern())).iterator();
            while (iterator.hasNext()) {
                int i7 = flowState + 69;
                flowCounter = i7 % 128;
                int i8 = i7 % 2;
                com.velberen.credittracker.api.model.fullcreditreport.SupplementalSummaryAccount$$Parcelable.write((com.velberen.credittracker.api.model.fullcreditreport.SupplementalSummaryAccount) iterator.next(), parcel$$1, flags, identityMap$$0);
            }
        }
        // The Integer fields use a flag instead of a count: -1 for null, or 1 followed by the int
        // value, so a present value takes two ints.
        int i5 = (ViewConfiguration.getScrollBarSize() >> 8) + 42359;
        char[] encoded2 = {};
        Object[] decoded2 = new Object[1];
        decodeString(i5, encoded2, decoded2);
        if (InjectionUtil.getField(Object.class, com.velberen.credittracker.api.model.fullcreditreport.SupplementalSummary.class, summary$$1, ((String) decoded2[0]).intern()) == null) {
            int i6 = flowCounter + 55;
            flowState = i6 % 128;
            int i7 = i6 % 2;
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            int i6 = 42359 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            char[] encoded3 = {};
            Object[] decoded3 = new Object[1];
            decodeString(i6, encoded3, decoded3);
            // The null check just above keeps intValue from being called on null.
            parcel$$1.writeInt(((Integer) InjectionUtil.getField(Object.class, com.velberen.credittracker.api.model.fullcreditreport.SupplementalSummary.class, summary$$1, ((String) decoded3[0]).intern())).intValue());
        }
        // View.resolveSizeAndState(0, 0, 0) returns 0 here, so this seed is 541.
        int i6 = 541 - View.resolveSizeAndState(0, 0, 0);
        char[] encoded3 = {};
        Object[] decoded3 = new Object[1];
        decodeString(i6, encoded3, decoded3);
        if (InjectionUtil.getField(Object.class, com.velberen.credittracker.api.model.fullcreditreport.SupplementalSummary.class, summary$$1, ((String) decoded3[0]).intern()) == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // The seed is 540 plus the sign of SystemClock.elapsedRealtime(), which gives 541 once
            // the clock is past zero, matching the lookup just above.
            int i7 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 540;
            char[] encoded4 = {};
            Object[] decoded4 = new Object[1];
            decodeString(i7, encoded4, decoded4);
            parcel$$1.writeInt(((Integer) InjectionUtil.getField(Object.class, com.velberen.credittracker.api.model.fullcreditreport.SupplementalSummary.class, summary$$1, ((String) decoded4[0]).intern())).intValue());
        }
    }
}

@Override
public int describeContents() {
    int i = 2 % 2;
    int i1 = flowState + 37;
    int i2 = flowCounter = i1 % 128;
    int i3 = i1 % 2;
    int i4 = i2 + 99;
    flowState = i4 % 128;
    int i5 = i4 % 2;
    return 0;
}

    @Override
    public Object getParcel() {
        int i = 2 % 2;
        int i1 = flowCounter + 45;
        flowState = i1 % 128;
        if (i1 % 2 == 0) {
            getSummary();
            ((Object) null).hashCode();
            throw null;
        }
        return getSummary();
    }

    /**
     * Gives back the same instance that was passed to the constructor or produced by read, not a
     * copy.
     */
    public SupplementalSummary getSummary() {
        int i = 2 % 2;
        int i1 = flowCounter + 29;
        flowState = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return supplementalSummary$$0;
    }

static {
    // The parity counters start at 0 and 1 before their first update, and initXorKey runs here so
    // that xorKey holds its value before any decodeString call.
    decodeOffset = 183;
    decodeCounter = 0;
    decodeState = 1;
    flowCounter = 0;
    flowState = 1;
    initXorKey();
    // createFromParcel and newArray delegate to the typed helpers below; creatorCounter and
    // creatorState belong to this creator alone and are separate from the outer counters.
    CREATOR = new Parcelable.Creator() {
        private static int creatorCounter;
        private static int creatorState = 1;

        @Override
        public Object createFromParcel(Parcel parcel$$1) {
            int i = 2 % 2;
            int i1 = creatorState;
            // The three lines compute creatorState + 0x75, because (a ^ b) + ((a & b) << 1) equals
            // a + b; from the initial creatorState of 1 this is 118, so creatorCounter becomes
            // 118.
            int i2 = i1 & ~0x75 | ~i1 & 0x75;
            int i3 = -(-((i1 & 0x75) << 1));
            int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
            creatorCounter = i4 % 128;
            int i5 = i4 % 2;
            SupplementalSummary$$Parcelable parcelable = createParcelable(parcel$$1);
            int i6 = creatorState;
            // (a & b) + (a | b) also equals a + b, so this is creatorState + 0x47; from 1 that
            // gives 72.
            int i7 = i6 & 0x47;
            int i8 = i6 ^ 0x47 | i7;
            int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
            creatorCounter = i9 % 128;
            int i10 = i9 % 2;
            return parcelable;
        }

        @Override
        public Object[] newArray(int size) {
            int i1 = 2 % 2;
            int i2 = creatorState;
            // Again a + b in bit form: creatorState + 0x6f, which is 112 from the initial state.
            int i3 = (i2 ^ 0x6f) + ((i2 & 0x6f) << 1);
            creatorCounter = i3 % 128;
            int i4 = i3 % 2;
            return newParcelableArray(size);
        }

        public SupplementalSummary$$Parcelable createParcelable(Parcel parcel$$1) {
            int i = 2 % 2;
            // Reads with a fresh IdentityCollection so that identity numbers from this parcel
            // cannot mix with another's, then wraps the model rather than returning it bare.
            SupplementalSummary$$Parcelable parcelable = new SupplementalSummary$$Parcelable(read(parcel$$1, new IdentityCollection()));
            int i1 = creatorState;
            int i2 = (i1 ^ 0x73 | i1 & 0x73) << 1;
            int i3 = -(~i1 & 0x73 | i1 & ~0x73);
            int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
            creatorCounter = i4 % 128;
            if (i4 % 2 != 0) {
                int i5 = 62 / 0;
            }
            return parcelable;
        }

        public SupplementalSummary$$Parcelable[] newParcelableArray(int size) {
            int i1 = 2 % 2;
            int i2 = creatorState;
            // i3 is creatorState + 0x58, and ~i3 + (i3 << 1) equals i3 - 1, so i4 is creatorState
            // + 87: 88 from the initial state.
            int i3 = (i2 ^ 0x58) + ((i2 & 0x58) << 1);
            int i4 = ~i3 + (i3 << 1);
            int i5 = i4 % 128;
            creatorCounter = i5;
            int i6 = i4 % 2;
            // Every slot of the new array starts as null.
            SupplementalSummary$$Parcelable[] parcelables = new SupplementalSummary$$Parcelable[size];
            if (i6 != 0) {
                int i7 = 14 / 0;
            }
            // ((a | b) << 1) - (a ^ b) equals a + b, giving i5 + 0x43.
            int i7 = ((i5 | 0x43) << 1) - (i5 ^ 0x43);
            creatorState = i7 % 128;
            if (i7 % 2 == 0) {
                int i8 = 71 / 0;
            }
            return parcelables;
        }
    };
    int i = flowCounter + 21;
    flowState = i % 128;
    int i1 = i % 2;
}

/**
 * Reads one SupplementalSummary produced by write, consuming ints in exactly the order write
 * emitted them; the identity map must be the one shared across the whole read so that
 * back-references resolve.
 */
public static com.velberen.credittracker.api.model.fullcreditreport.SupplementalSummary read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int i = 2 % 2;
    int identity$$1 = parcel$$2.readInt();
    // A known identity means the object was already read earlier in this parcel, so the cached
    // instance is returned without reading any fields, mirroring write's key-only entry.
    if (identityMap$$1.containsKey(identity$$1)) {
        if (identityMap$$1.isReserved(identity$$1)) {
            // getPackedPositionGroup(0L) is 0, so the message for the ParcelerRuntimeException is
            // decoded from seed 32749.
            int i1 = ExpandableListView.getPackedPositionGroup(0L) + 32749;
            char[] encoded = {};
            Object[] decoded = new Object[1];
            decodeString(i1, encoded, decoded);
            String s = ((String) decoded[0]).intern();
            throw new ParcelerRuntimeException(s);
        }
        com.velberen.credittracker.api.model.fullcreditreport.SupplementalSummary summary = (com.velberen.credittracker.api.model.fullcreditreport.SupplementalSummary) identityMap$$1.get(identity$$1);
        int i1 = flowCounter + 11;
        flowState = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return summary;
    }
    // For a new identity, a slot is reserved and the empty summary is registered before any
    // children are read, so nested reads that refer back find an object in the map.
    int reservation$$0 = identityMap$$1.reserve();
    com.velberen.credittracker.api.model.fullcreditreport.SupplementalSummary summary$$3 = new com.velberen.credittracker.api.model.fullcreditreport.SupplementalSummary();
    identityMap$$1.put(reservation$$0, summary$$3);
    ArrayList list$$1;
    int count$$0 = parcel$$2.readInt();
    // A negative count is write's null marker, so the field becomes null rather than an empty
    // list.
    if (count$$0 < 0) {
        int i2 = flowState + 85;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        list$$1 = null;
    } else {
        // The list is presized to the count, and each element is read by the account wrapper with
        // the same identity map.
        list$$1 = new ArrayList(count$$0);
        int i$$1 = 0;
        while (i$$1 < count$$0) {
            int i3 = flowCounter + 41;
            flowState = i3 % 128;
            if (i3 % 2 == 0) {
                list$$1.add(com.velberen.credittracker.api.model.fullcreditreport.SupplementalSummaryAccount$$Parcelable.read(parcel$$2, identityMap$$1));
                i$$1 += 119;
                continue;
            }
            list$$1.add(com.velberen.credittracker.api.model.fullcreditreport.SupplementalSummaryAccount$$Parcelable.read(parcel$$2, identityMap$$1));
            i$$1++;
        }
    }
    // Color.green(0) is 0, so the seed is 19841, matching the first list in write; setField
    // assigns the value by reflection, so the model needs no setter.
    int i2 = 19841 - Color.green(0);
    char[] encoded = {};
    Object[] decoded = new Object[1];
    decodeString(i2, encoded, decoded);
    InjectionUtil.setField(com.velberen.credittracker.api.model.fullcreditreport.SupplementalSummary.class, summary$$3, ((String) decoded[0]).intern(), list$$1);
    int count$$1 = parcel$$2.readInt();
    ArrayList list$$2;
    if (count$$1 < 0) {
        list$$2 = null;
    } else {
        list$$2 = new ArrayList(count$$1);
        for (int i$$2 = 0; i$$2 < count$$1; i$$2++) {
            list$$2.add(com.velberen.credittracker.api.model.fullcreditreport.SupplementalSummaryAccount$$Parcelable.read(parcel$$2, identityMap$$1));
        }
    }
    // PointF.length(0, 0) is 0, so its sign adds nothing and the seed is 31139, the second list's
    // seed in write.
    float length = PointF.length(0.0F, 0.0F);
    int i3 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 31139;
    char[] encoded1 = {};
    Object[] decoded1 = new Object[1];
    decodeString(i3, encoded1, decoded1);
    InjectionUtil.setField(com.velberen.credittracker.api.model.fullcreditreport.SupplementalSummary.class, summary$$3, ((String) decoded1[0]).intern(), list$$2);
    // The flag int is read first, and a value follows only when the flag is non-negative, so a
    // null field consumes one int and a present one consumes two.
    Integer any$$0 = parcel$$2.readInt() < 0 ? null : parcel$$2.readInt();
    // TextUtils.indexOf on an empty string returns -1, which makes the seed 42358 + 1 = 42359.
    int i4 = 42358 - TextUtils.indexOf("", '0');
    char[] encoded2 = {};
    Object[] decoded2 = new Object[1];
    decodeString(i4, encoded2, decoded2);
    InjectionUtil.setField(com.velberen.credittracker.api.model.fullcreditreport.SupplementalSummary.class, summary$$3, ((String) decoded2[0]).intern(), any$$0);
    Integer any$$1 = null;
    if (parcel$$2.readInt() >= 0) {
        any$$1 = parcel$$2.readInt();
        int i5 = flowState + 33;
        flowCounter = i5 % 128;
        int i6 = i5 % 2;
    }
    int i5 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 541;
    char[] encoded3 = {};
    Object[] decoded3 = new Object[1];
    decodeString(i5, encoded3, decoded3);
    InjectionUtil.setField(com.velberen.credittracker.api.model.fullcreditreport.SupplementalSummary.class, summary$$3, ((String) decoded3[0]).intern(), any$$1);
    // Registers the finished object under the identity number read at the start, so later key-only
    // entries in the parcel resolve to this same instance.
    identityMap$$1.put(identity$$1, summary$$3);
    return summary$$3;
}

static void initXorKey() {
    // Sets the base key. It is called once, from the static initializer.
    xorKey = 2548711774660342598L;
}

    // Resolves an encoded string through the runtime helpers and stores it in out[0]
    private static void decodeString(int seed, char[] encoded, Object[] out) {
        try {
            int i1 = 2 % 2;
            // The parcelizer carries the seed in ArtificialStackFrames and the loop index in a. It
            // is passed to every helper call, which is how those helpers share state from one
            // character to the next.
            RemoteActionCompatParcelizer parcelizer = new RemoteActionCompatParcelizer();
            parcelizer.ArtificialStackFrames = seed;
            int length = encoded.length;
            // The first pass fills values with one long per encoded char; the second pass narrows
            // each long to a char to form the string.
            long[] values = new long[length];
            parcelizer.a = 0;
            Throwable e;
            while (true) {
                // Neither loop increments parcelizer.a itself; the index reaches encoded.length
                // only through the helper that is invoked with the parcelizer after each
                // character.
                if (parcelizer.a >= encoded.length) {
                    char[] chars = new char[length];
                    parcelizer.a = 0;
                    while (true) {
                        if (parcelizer.a >= encoded.length) {
                            String s = new String(chars);
                            int i2 = decodeCounter + 87;
                            decodeState = i2 % 128;
                            if (i2 % 2 == 0) {
                                ((Object) null).hashCode();
                                throw null;
                            }
                            out[0] = s;
                            return;
                        }
                        int i2 = decodeState + 71;
                        decodeCounter = i2 % 128;
                        if (i2 % 2 != 0) {
                            chars[parcelizer.a] = (char) (int) values[parcelizer.a];
                            try {
                                Object[] args = {parcelizer, parcelizer};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int i3 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 20;
                                    int i4 = View.getDefaultSize(0, 0) + 660;
                                    char c = (char) (23601 - Color.argb(0, 0, 0, 0));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(i3, i4, c, -930504990, false,
                                            decodeBytes(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                            int i3 = 88 / 0;
                            continue;
                        }
                        // The (char) (int) casts keep only the low 16 bits of the stored long.
                        chars[parcelizer.a] = (char) (int) values[parcelizer.a];
                        try {
                            Object[] args = {parcelizer, parcelizer};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                            if (method == null) {
                                int i3 = 21 - Color.argb(0, 0, 0, 0);
                                float maxVolume = AudioTrack.getMaxVolume();
                                int i4 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 659;
                                char c = (char) (23601 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(i3, i4, c, -930504990, false,
                                        decodeBytes(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    break;
                }
                int index = parcelizer.a;
                char c = encoded[parcelizer.a];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = parcelizer;
                    args[1] = parcelizer;
                    args[0] = (int) c;
                    // Looks up the per-character helper by id; if the lookup returns null, the
                    // longer overload builds it from computed arguments and parameter types int,
                    // Object, Object. The helper is invoked statically with the char code and the
                    // parcelizer, and its Long result is unboxed.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                    if (method == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = MediaBrowserCompat.CoroutineDebuggingKt(38
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                283 - Color.argb(0, 0, 0, 0), (char) (-1 - MotionEvent.axisFromString("")), 871061962,
                                false, "", new Class[]{int.class, Object.class, Object.class});
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                // The helper's result is XORed with xorKey combined with a fixed constant; all 64
                // bits take part here, before the second pass keeps only the low 16.
                values[index] = longValue ^ (xorKey ^ 0x63ac783c8156cb00L);
                try {
                    Object[] args = {parcelizer, parcelizer};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        int i2 = TextUtils.indexOf("", "") + 21;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int i3 = 661 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        char c1 = (char) (23600 - (byte) KeyEvent.getModifierMetaStateMask());
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i2, i3, c1, -930504990, false,
                                decodeBytes(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e1) {
                    e = e1;
                }
                break;
            }
            // Reaching this point means a helper call threw. Method.invoke wraps such failures in
            // InvocationTargetException, so the cause is rethrown when there is one, to surface
            // the helper's own exception.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave without a throws clause on decodeString.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string of 1 - 2 * lengthSeed bytes. The first byte is valueSeed * 3 + 100, and each
     * later byte adds the next entry of encodedBytes, starting at index indexSeed + 5. With the
     * arguments (0, 0, -1) passed from decodeString, the length is 1 and the loop returns after
     * writing the first byte without reading encodedBytes. The hibyte constructor new
     * String(result, 0) maps each byte to one char.
     */
    private static String decodeBytes(short lengthSeed, int valueSeed, short indexSeed) {
        int i1 = lengthSeed * 2;
        byte[] source = encodedBytes;
        int i2 = indexSeed + 4;
        int i3 = valueSeed * 3 + 100;
        byte[] result = new byte[1 - i1];
        int i4 = 0 - i1;
        int i5;
        if (source == null) {
            i3 = i4 + i3;
            i5 = 0;
        } else {
            i5 = 0;
        }
        while (true) {
            i2++;
            result[i5] = (byte) i3;
            int i6 = i5 + 1;
            if (i5 == i4) {
                return new String(result, 0);
            }
            i3 += source[i2];
            i5 = i6;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
