/*
 * Serializes a CreditReportSummary into an Android Parcel and rebuilds it, following the Parceler
 * wrapper pattern. The constructor wraps an instance, writeToParcel hands it to the static write,
 * and CREATOR.createFromParcel calls the static read and wraps the result. Both directions share
 * an IdentityCollection, so an object that occurs more than once in the graph is written once and
 * every later occurrence becomes a back-reference key. Each field is fetched or stored by name
 * through InjectionUtil, and every name is produced at run time by decodeIntString or
 * decodeCharString from static tables that initArrays fills in the static initializer. Nested
 * AccountsList, BalanceBreakdown and AccountsBalancesTextDisplay values are delegated to their own
 * $$Parcelable classes with the same identity map, and read must consume values in exactly the
 * order write produces them.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import decoding.BlockCipherState;
import decoding.MethodCache;
import decoding.PairCipherState;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Lets one CreditReportSummary travel wherever a Parcelable is required; getParcel unwraps it on
 * the receiving side.
 */
public class CreditReportSummary$$Parcelable implements Parcelable, ParcelWrapper<CreditReportSummary> {

    /**
     * The wrapped summary, set once by the constructor and handed out by getParcel; write reads
     * its fields only when writeToParcel is called.
     */
    private CreditReportSummary creditReportSummary;

    /**
     * Stores the given reference without copying it, so the values written are those the object
     * holds when writeToParcel runs, not when the wrapper was built.
     */
    public CreditReportSummary$$Parcelable(CreditReportSummary creditReportSummary) {
        this.creditReportSummary = creditReportSummary;
    }

    /**
     * Parcelable entry point; the flags are passed through unchanged to write and from there to
     * every nested writer.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int parity = 2 % 2;
        // A fresh IdentityCollection per call means back-reference keys are meaningful only inside
        // this one parcel, which matches the fresh collection CREATOR uses when reading it back.
        write(creditReportSummary, parcel, flags, new IdentityCollection());
        int step = flowCounter + 101;
        flowState = step % 128;
        if (step % 2 != 0) {
            int trap = 12 / 0;
        }
    }

    /**
     * Writes the summary as a flat sequence of ints followed by one string. A list field is
     * written as -1 when null, or as its size followed by each element; a Boolean becomes 1 or 0;
     * an Integer is unboxed, so a null Integer or Boolean field throws NullPointerException here.
     * This order is the whole wire format, so any change must be mirrored step for step in read.
     */
    public static void write(CreditReportSummary creditReportSummary, Parcel parcel, int flags, IdentityCollection identityMap) {
        int parity = 2 % 2;
        int step = flowState + 21;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            identityMap.getKey(creditReportSummary);
            ((Object) null).hashCode();
            throw null;
        }
        // getKey yields -1 when this object has not yet been written to the current parcel; any
        // other value is the key it received earlier.
        int identity = identityMap.getKey(creditReportSummary);
        if (identity != -1) {
            // Already written: only the existing key goes out. Shared references therefore stay
            // shared after reading, and a cycle leading back to this summary ends here instead of
            // recursing forever.
            parcel.writeInt(identity);
            return;
        }
        // First sighting: put assigns a new key, which is written before any field so the reader
        // can register the new object under it before reading nested values that may point back.
        parcel.writeInt(identityMap.put(creditReportSummary));
        new InjectionUtil.GenericType<>();
        int length1 = 29 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int[] encoded1 = {};
        Object[] decoded1 = new Object[1];
        // Each field name is decoded afresh on every call and interned; the decoded text serves
        // only as the name handed to InjectionUtil.
        decodeIntString(length1, encoded1, decoded1);
        // A null list becomes the single int -1, which read turns back into a null field; an empty
        // list writes size 0 and comes back as an empty ArrayList, so the two stay distinct.
        if (InjectionUtil.getField(Object.class, CreditReportSummary.class, creditReportSummary, ((String) decoded1[0]).intern()) == null) {
            int step1 = flowCounter + 101;
            flowState = step1 % 128;
            if (step1 % 2 != 0) {
                parcel.writeInt(-1);
                ((Object) null).hashCode();
                throw null;
            }
            parcel.writeInt(-1);
        } else {
            new InjectionUtil.GenericType<>();
            int length2 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 29;
            int[] encoded2 = {};
            Object[] decoded2 = new Object[1];
            decodeIntString(length2, encoded2, decoded2);
            // The size goes first so read knows how many elements to consume and can presize its
            // ArrayList.
            parcel.writeInt(((List) InjectionUtil.getField(Object.class, CreditReportSummary.class, creditReportSummary,
                    ((String) decoded2[0]).intern())).size());
            new InjectionUtil.GenericType<>();
            int length3 = 29 - View.combineMeasuredStates(0, 0);
            int[] encoded3 = {};
            Object[] decoded3 = new Object[1];
            decodeIntString(length3, encoded3, decoded3);
            // The same field is fetched again for iteration. Each element goes through
            // AccountsList$$Parcelable.write with the shared identity map, so an account already
            // written elsewhere in this parcel costs only its key.
            for (AccountsList accountsList : (List<AccountsList>) (List) InjectionUtil.getField(Object.class, CreditReportSummary.class,
                    creditReportSummary, ((String) decoded3[0]).intern())) {
                AccountsList$$Parcelable.write(accountsList, parcel, flags, identityMap);
            }
        }
        int length4 = (ViewConfiguration.getLongPressTimeout() >> 16) + 24;
        byte key4 = (byte) (106 - (ViewConfiguration.getScrollBarSize() >> 8));
        char[] encoded4 = {};
        Object[] decoded4 = new Object[1];
        decodeCharString(length4, key4, encoded4, decoded4);
        // Boolean fields travel as ints: true is written as 1 and false as 0, and read treats
        // exactly 1 as true.
        parcel.writeInt(((Boolean) InjectionUtil.getField(Object.class, CreditReportSummary.class, creditReportSummary,
                ((String) decoded4[0]).intern())).booleanValue() ? 1 : 0);
        int length5 = Color.rgb(0, 0, 0) + 16777228;
        byte key5 = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 124);
        char[] encoded5 = {};
        Object[] decoded5 = new Object[1];
        decodeCharString(length5, key5, encoded5, decoded5);
        // Integer field written as a plain int; read takes it back with readInt at the same
        // position.
        parcel.writeInt(((Integer) InjectionUtil.getField(Object.class, CreditReportSummary.class, creditReportSummary,
                ((String) decoded5[0]).intern())).intValue());
        int length6 = TextUtils.getOffsetBefore("", 0) + 33;
        byte key6 = (byte) (Color.argb(0, 0, 0, 0) + 107);
        char[] encoded6 = {};
        Object[] decoded6 = new Object[1];
        decodeCharString(length6, key6, encoded6, decoded6);
        // Another Integer field; it must stay between the boolean before it and the second list
        // after it, since read expects that order.
        parcel.writeInt(((Integer) InjectionUtil.getField(Object.class, CreditReportSummary.class, creditReportSummary,
                ((String) decoded6[0]).intern())).intValue());
        new InjectionUtil.GenericType<>();
        int length7 = TextUtils.indexOf("", '0') + 24;
        byte key7 = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 15);
        char[] encoded7 = {};
        Object[] decoded7 = new Object[1];
        decodeCharString(length7, key7, encoded7, decoded7);
        // Second AccountsList field, with the same -1 or size-then-elements layout as the first.
        if (InjectionUtil.getField(Object.class, CreditReportSummary.class, creditReportSummary, ((String) decoded7[0]).intern()) == null) {
            int step2 = flowState + 21;
            flowCounter = step2 % 128;
            int stepParity2 = step2 % 2;
            parcel.writeInt(-1);
        } else {
            new InjectionUtil.GenericType<>();
            int length8 = 22 - (byte) KeyEvent.getModifierMetaStateMask();
            byte key8 = (byte) (15 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
            char[] encoded8 = {};
            Object[] decoded8 = new Object[1];
            decodeCharString(length8, key8, encoded8, decoded8);
            parcel.writeInt(((List) InjectionUtil.getField(Object.class, CreditReportSummary.class, creditReportSummary,
                    ((String) decoded8[0]).intern())).size());
            new InjectionUtil.GenericType<>();
            int length9 = (ViewConfiguration.getPressedStateDuration() >> 16) + 23;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            byte key9 = (byte) (16 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
            char[] encoded9 = {};
            Object[] decoded9 = new Object[1];
            decodeCharString(length9, key9, encoded9, decoded9);
            for (AccountsList accountsList : (List<AccountsList>) (List) InjectionUtil.getField(Object.class, CreditReportSummary.class,
                    creditReportSummary, ((String) decoded9[0]).intern())) {
                // Elements of this list share the identity map with the first list, so an account
                // present in both is written in full once and referenced by key the second time.
                AccountsList$$Parcelable.write(accountsList, parcel, flags, identityMap);
            }
        }
        int length10 = KeyEvent.keyCodeFromString("") + 20;
        int[] encoded10 = {};
        Object[] decoded10 = new Object[1];
        decodeIntString(length10, encoded10, decoded10);
        // Integer field between the second and third lists in the wire order.
        parcel.writeInt(((Integer) InjectionUtil.getField(Object.class, CreditReportSummary.class, creditReportSummary,
                ((String) decoded10[0]).intern())).intValue());
        new InjectionUtil.GenericType<>();
        int length11 = 16 - KeyEvent.getDeadChar(0, 0);
        int[] encoded11 = {};
        Object[] decoded11 = new Object[1];
        decodeIntString(length11, encoded11, decoded11);
        // Third AccountsList field, laid out like the other two.
        if (InjectionUtil.getField(Object.class, CreditReportSummary.class, creditReportSummary, ((String) decoded11[0]).intern()) == null) {
            int step3 = flowCounter + 51;
            flowState = step3 % 128;
            int stepParity3 = step3 % 2;
            parcel.writeInt(-1);
        } else {
            new InjectionUtil.GenericType<>();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int length12 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 15;
            int[] encoded12 = {};
            Object[] decoded12 = new Object[1];
            decodeIntString(length12, encoded12, decoded12);
            parcel.writeInt(((List) InjectionUtil.getField(Object.class, CreditReportSummary.class, creditReportSummary,
                    ((String) decoded12[0]).intern())).size());
            new InjectionUtil.GenericType<>();
            int length13 = 15 - TextUtils.indexOf("", '0', 0);
            int[] encoded13 = {};
            Object[] decoded13 = new Object[1];
            decodeIntString(length13, encoded13, decoded13);
            for (AccountsList accountsList : (List<AccountsList>) (List) InjectionUtil.getField(Object.class, CreditReportSummary.class,
                    creditReportSummary, ((String) decoded13[0]).intern())) {
                AccountsList$$Parcelable.write(accountsList, parcel, flags, identityMap);
            }
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int length14 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 16;
        int[] encoded14 = {};
        Object[] decoded14 = new Object[1];
        decodeIntString(length14, encoded14, decoded14);
        // Integer field that precedes the BalanceBreakdown list.
        parcel.writeInt(((Integer) InjectionUtil.getField(Object.class, CreditReportSummary.class, creditReportSummary,
                ((String) decoded14[0]).intern())).intValue());
        new InjectionUtil.GenericType<>();
        int length15 = View.resolveSizeAndState(0, 0, 0) + 16;
        int[] encoded15 = {};
        Object[] decoded15 = new Object[1];
        decodeIntString(length15, encoded15, decoded15);
        // List of BalanceBreakdown values with the same -1 or size-then-elements layout, each
        // element written through BalanceBreakdown$$Parcelable.
        if (InjectionUtil.getField(Object.class, CreditReportSummary.class, creditReportSummary, ((String) decoded15[0]).intern()) == null) {
            parcel.writeInt(-1);
        } else {
            new InjectionUtil.GenericType<>();
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int length16 = 16 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            int[] encoded16 = {};
            Object[] decoded16 = new Object[1];
            decodeIntString(length16, encoded16, decoded16);
            parcel.writeInt(((List) InjectionUtil.getField(Object.class, CreditReportSummary.class, creditReportSummary,
                    ((String) decoded16[0]).intern())).size());
            new InjectionUtil.GenericType<>();
            int length17 = (ViewConfiguration.getPressedStateDuration() >> 16) + 16;
            int[] encoded17 = {};
            Object[] decoded17 = new Object[1];
            decodeIntString(length17, encoded17, decoded17);
            // The element cast happens per item, so a list holding anything other than
            // BalanceBreakdown fails with ClassCastException partway through, after the size and
            // earlier elements are already in the parcel.
            Iterator iterator = ((List) InjectionUtil.getField(Object.class, CreditReportSummary.class, creditReportSummary,
                    ((String) decoded17[0]).intern())).iterator();
            while (!!iterator.hasNext()) {
                BalanceBreakdown$$Parcelable.write((BalanceBreakdown) iterator.next(), parcel, flags, identityMap);
            }
        }
        float minVolume = AudioTrack.getMinVolume();
        int length18 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 23;
        int[] encoded18 = {};
        Object[] decoded18 = new Object[1];
        decodeIntString(length18, encoded18, decoded18);
        // First of two consecutive Boolean fields; read restores them in this same order.
        parcel.writeInt(((Boolean) InjectionUtil.getField(Object.class, CreditReportSummary.class, creditReportSummary,
                ((String) decoded18[0]).intern())).booleanValue() ? 1 : 0);
        int length19 = TextUtils.getCapsMode("", 0, 0) + 20;
        int[] encoded19 = {};
        Object[] decoded19 = new Object[1];
        decodeIntString(length19, encoded19, decoded19);
        // Second of the two consecutive Boolean fields.
        parcel.writeInt(((Boolean) InjectionUtil.getField(Object.class, CreditReportSummary.class, creditReportSummary,
                ((String) decoded19[0]).intern())).booleanValue() ? 1 : 0);
        int length20 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 27;
        int[] encoded20 = {};
        Object[] decoded20 = new Object[1];
        decodeIntString(length20, encoded20, decoded20);
        // The nested display object is passed with no null check here, so whatever happens for a
        // null value is decided by AccountsBalancesTextDisplay$$Parcelable.write; it shares the
        // identity map, so a repeated instance is written by key.
        AccountsBalancesTextDisplay$$Parcelable.write((AccountsBalancesTextDisplay) InjectionUtil.getField(Object.class, CreditReportSummary.class,
                creditReportSummary, ((String) decoded20[0]).intern()), parcel, flags, identityMap);
        int length21 = TextUtils.indexOf("", '0', 0) + 28;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        byte key21 = (byte) (109 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        char[] encoded21 = {};
        Object[] decoded21 = new Object[1];
        decodeCharString(length21, key21, encoded21, decoded21);
        // Integer field directly after the nested display object.
        parcel.writeInt(((Integer) InjectionUtil.getField(Object.class, CreditReportSummary.class, creditReportSummary,
                ((String) decoded21[0]).intern())).intValue());
        int length22 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 31;
        byte key22 = (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 110);
        char[] encoded22 = {};
        Object[] decoded22 = new Object[1];
        decodeCharString(length22, key22, encoded22, decoded22);
        // Boolean field, 1 for true and 0 for false.
        parcel.writeInt(((Boolean) InjectionUtil.getField(Object.class, CreditReportSummary.class, creditReportSummary,
                ((String) decoded22[0]).intern())).booleanValue() ? 1 : 0);
        int length23 = KeyEvent.normalizeMetaState(0) + 18;
        int[] encoded23 = {};
        Object[] decoded23 = new Object[1];
        decodeIntString(length23, encoded23, decoded23);
        // Integer field between two Boolean fields.
        parcel.writeInt(((Integer) InjectionUtil.getField(Object.class, CreditReportSummary.class, creditReportSummary,
                ((String) decoded23[0]).intern())).intValue());
        int length24 = 27 - MotionEvent.axisFromString("");
        byte key24 = (byte) (TextUtils.indexOf("", '0') + 71);
        char[] encoded24 = {};
        Object[] decoded24 = new Object[1];
        decodeCharString(length24, key24, encoded24, decoded24);
        // Last Boolean field before the closing string.
        parcel.writeInt(((Boolean) InjectionUtil.getField(Object.class, CreditReportSummary.class, creditReportSummary,
                ((String) decoded24[0]).intern())).booleanValue() ? 1 : 0);
        int length25 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 20;
        int[] encoded25 = {};
        Object[] decoded25 = new Object[1];
        decodeIntString(length25, encoded25, decoded25);
        // The only string field, written last with writeString, which accepts null; read takes it
        // back with readString as its final step.
        parcel.writeString((String) InjectionUtil.getField(Object.class, CreditReportSummary.class, creditReportSummary,
                ((String) decoded25[0]).intern()));
    }

    /**
     * Returns 0, declaring that the flattened data holds no file descriptors needing special
     * handling.
     */
    @Override
    public int describeContents() {
        int parity = 2 % 2;
        int step = flowCounter + 67;
        int state = flowState = step % 128;
        int stepParity = step % 2;
        int nextStep = state + 13;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return 0;
    }

    /**
     * Hands back the wrapped summary itself, not a copy, so changes to the result affect the
     * object held here.
     */
    @Override
    public CreditReportSummary getParcel() {
        int parity = 2 % 2;
        int state = flowState;
        int step = state + 29;
        flowCounter = step % 128;
        int stepParity = step % 2;
        CreditReportSummary summary = creditReportSummary;
        int nextStep = state + 95;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return summary;
    }

    /**
     * Required by the Parcelable contract: Android looks up this static field to rebuild instances
     * from a parcel and to allocate typed arrays of them.
     */
    public static final Parcelable.Creator<CreditReportSummary$$Parcelable> CREATOR = new Parcelable.Creator<CreditReportSummary$$Parcelable>() {
        // Counters used only by the inserted control-flow checks.
        private static int creatorFlowCounter = 1;
        private static int creatorFlowState;

        @Override
        public CreditReportSummary$$Parcelable createFromParcel(Parcel parcel) {
            int parity = 2 % 2;
            CreditReportSummary$$Parcelable parcelable = new CreditReportSummary$$Parcelable(read(parcel, new IdentityCollection()));
            int state = creatorFlowState;
            int low = state & 0x63;
            int mixed = (state | 0x63) & ~low;
            int shifted = -(-(low << 1));
            int step = (mixed & shifted) + (mixed | shifted);
            creatorFlowCounter = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return parcelable;
        }

        @Override
        public CreditReportSummary$$Parcelable[] newArray(int size) {
            int parity = 2 % 2;
            int counter = creatorFlowCounter;
            int low = counter & 0x23;
            int mixed = (counter | 0x23) & ~low;
            int shifted = -(-(low << 1));
            int step = (mixed & shifted) + (mixed | shifted);
            int state = step % 128;
            creatorFlowState = state;
            int stepParity = step % 2;
            CreditReportSummary$$Parcelable[] parcelables = new CreditReportSummary$$Parcelable[size];
            int nextStep = (state & 0x4e) + (state | 0x4e) - 1;
            creatorFlowCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return parcelables;
        }
    };

    /**
     * Rebuilds a summary in the order write produced it. The leading int is either a
     * back-reference to an object already read from this parcel or the key of a new one; for a new
     * one an empty CreditReportSummary is created with its no-argument constructor, registered,
     * and then each field is read and stored by name through InjectionUtil.setField, which sets
     * the field directly rather than through any setter.
     */
    public static CreditReportSummary read(Parcel parcel, IdentityCollection identityMap) {
        int parity = 2 % 2;
        int step = flowCounter + 43;
        flowState = step % 128;
        int stepParity = step % 2;
        int identity = parcel.readInt();
        // containsKey is true only when this key was already seen earlier in the same parcel.
        if (identityMap.containsKey(identity)) {
            // A completed entry is returned as-is, so every reference to one key yields the very
            // same instance.
            if (!identityMap.isReserved(identity)) {
                int step1 = flowCounter + 73;
                flowState = step1 % 128;
                int stepParity1 = step1 % 2;
                return (CreditReportSummary) identityMap.get(identity);
            }
            // A key still marked reserved cannot be resolved to an object, so reading stops with
            // ParcelerRuntimeException; its message text is decoded the same way as the field
            // names.
            int length1 = Color.blue(0) + 169;
            int[] encoded1 = {};
            Object[] decoded1 = new Object[1];
            decodeIntString(length1, encoded1, decoded1);
            String message = ((String) decoded1[0]).intern();
            throw new ParcelerRuntimeException(message);
        }
        // The object is created and registered under a reserved key before any nested read, so
        // nested records that point back to this summary find it in the map instead of recursing.
        int reservation = identityMap.reserve();
        CreditReportSummary creditReportSummary = new CreditReportSummary();
        identityMap.put(reservation, creditReportSummary);
        // A negative size, which write emits as -1, restores a null list; otherwise exactly that
        // many AccountsList records are read. For example, size 2 followed by two records gives a
        // two-element list, while size 0 gives an empty list.
        int size1 = parcel.readInt();
        ArrayList<AccountsList> accountsList1;
        if (size1 < 0) {
            accountsList1 = null;
        } else {
            // The backing array is presized to the count read from the parcel, so a very large
            // count allocates that capacity before any element is read.
            accountsList1 = new ArrayList<>(size1);
            for (int i = 0; i < size1; i++) {
                accountsList1.add(AccountsList$$Parcelable.read(parcel, identityMap));
            }
        }
        int length2 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 29;
        int[] encoded2 = {};
        Object[] decoded2 = new Object[1];
        decodeIntString(length2, encoded2, decoded2);
        // Stores into the field whose name decodes the same way as in write; if the two names ever
        // differed, values would land in the wrong fields without any error.
        InjectionUtil.setField(CreditReportSummary.class, creditReportSummary, ((String) decoded2[0]).intern(), accountsList1);
        // Only the exact value 1 means true; any other int, including the 0 that write uses, reads
        // as false.
        boolean flag1 = parcel.readInt() == 1;
        int length3 = 23 - TextUtils.indexOf("", '0', 0, 0);
        byte key3 = (byte) (106 - (android.os.Process.myPid() >> 22));
        char[] encoded3 = {};
        Object[] decoded3 = new Object[1];
        decodeCharString(length3, key3, encoded3, decoded3);
        InjectionUtil.setField(CreditReportSummary.class, creditReportSummary, ((String) decoded3[0]).intern(), flag1);
        int length4 = 11 - TextUtils.lastIndexOf("", '0', 0, 0);
        byte key4 = (byte) (Drawable.resolveOpacity(0, 0) + 124);
        char[] encoded4 = {};
        Object[] decoded4 = new Object[1];
        decodeCharString(length4, key4, encoded4, decoded4);
        // Integer field restored from the next int, at the position write produced it.
        InjectionUtil.setField(CreditReportSummary.class, creditReportSummary, ((String) decoded4[0]).intern(), parcel.readInt());
        int length5 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 33;
        byte key5 = (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 107);
        char[] encoded5 = {};
        Object[] decoded5 = new Object[1];
        decodeCharString(length5, key5, encoded5, decoded5);
        // Second consecutive int, restored in the same order as write emitted the two Integer
        // fields.
        InjectionUtil.setField(CreditReportSummary.class, creditReportSummary, ((String) decoded5[0]).intern(), parcel.readInt());
        // Second AccountsList list, with the same rule: negative means null, otherwise that many
        // records follow.
        int size2 = parcel.readInt();
        ArrayList<AccountsList> accountsList2;
        if (size2 < 0) {
            accountsList2 = null;
        } else {
            accountsList2 = new ArrayList<>(size2);
            int index = 0;
            while (index < size2) {
                int step2 = flowCounter + 73;
                flowState = step2 % 128;
                if (step2 % 2 != 0) {
                    accountsList2.add(AccountsList$$Parcelable.read(parcel, identityMap));
                    index += 14;
                    continue;
                }
                accountsList2.add(AccountsList$$Parcelable.read(parcel, identityMap));
                index++;
            }
        }
        int length6 = TextUtils.indexOf("", "", 0, 0) + 23;
        byte key6 = (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 15);
        char[] encoded6 = {};
        Object[] decoded6 = new Object[1];
        decodeCharString(length6, key6, encoded6, decoded6);
        // The finished second list is stored only after all its records are read, so the parcel is
        // positioned at the next field's int.
        InjectionUtil.setField(CreditReportSummary.class, creditReportSummary, ((String) decoded6[0]).intern(), accountsList2);
        int length7 = ImageFormat.getBitsPerPixel(0) + 21;
        int[] encoded7 = {};
        Object[] decoded7 = new Object[1];
        decodeIntString(length7, encoded7, decoded7);
        // Integer field that sits between the second and third lists.
        InjectionUtil.setField(CreditReportSummary.class, creditReportSummary, ((String) decoded7[0]).intern(), parcel.readInt());
        // Third AccountsList list, decoded with the same null or size rule.
        int size3 = parcel.readInt();
        ArrayList<AccountsList> accountsList3;
        if (size3 < 0) {
            int step3 = flowCounter + 71;
            flowState = step3 % 128;
            int stepParity3 = step3 % 2;
            accountsList3 = null;
        } else {
            accountsList3 = new ArrayList<>(size3);
            for (int i = 0; i < size3; i++) {
                accountsList3.add(AccountsList$$Parcelable.read(parcel, identityMap));
            }
        }
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int length8 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 15;
        int[] encoded8 = {};
        Object[] decoded8 = new Object[1];
        decodeIntString(length8, encoded8, decoded8);
        InjectionUtil.setField(CreditReportSummary.class, creditReportSummary, ((String) decoded8[0]).intern(), accountsList3);
        int length9 = View.MeasureSpec.getSize(0) + 17;
        int[] encoded9 = {};
        Object[] decoded9 = new Object[1];
        decodeIntString(length9, encoded9, decoded9);
        // Integer field that precedes the BalanceBreakdown list.
        InjectionUtil.setField(CreditReportSummary.class, creditReportSummary, ((String) decoded9[0]).intern(), parcel.readInt());
        // BalanceBreakdown list: a negative size restores null, otherwise each record comes from
        // BalanceBreakdown$$Parcelable.read with the shared map.
        int size4 = parcel.readInt();
        ArrayList<BalanceBreakdown> balanceBreakdowns;
        if (size4 < 0) {
            int step4 = flowState + 65;
            flowCounter = step4 % 128;
            int stepParity4 = step4 % 2;
            balanceBreakdowns = null;
        } else {
            balanceBreakdowns = new ArrayList<>(size4);
            for (int i = 0; i < size4; i++) {
                balanceBreakdowns.add(BalanceBreakdown$$Parcelable.read(parcel, identityMap));
            }
        }
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int length10 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 15;
        int[] encoded10 = {};
        Object[] decoded10 = new Object[1];
        decodeIntString(length10, encoded10, decoded10);
        InjectionUtil.setField(CreditReportSummary.class, creditReportSummary, ((String) decoded10[0]).intern(), balanceBreakdowns);
        // Two Boolean fields follow in the same order write emitted them; each is true only for
        // the int 1.
        boolean flag2 = parcel.readInt() == 1;
        int length11 = (ViewConfiguration.getTouchSlop() >> 8) + 23;
        int[] encoded11 = {};
        Object[] decoded11 = new Object[1];
        decodeIntString(length11, encoded11, decoded11);
        InjectionUtil.setField(CreditReportSummary.class, creditReportSummary, ((String) decoded11[0]).intern(), flag2);
        boolean flag3 = parcel.readInt() == 1;
        int length12 = Color.red(0) + 20;
        int[] encoded12 = {};
        Object[] decoded12 = new Object[1];
        decodeIntString(length12, encoded12, decoded12);
        InjectionUtil.setField(CreditReportSummary.class, creditReportSummary, ((String) decoded12[0]).intern(), flag3);
        // The nested display object is read by its own reader, which must consume exactly what its
        // writer produced, or every later field here would be read from the wrong position.
        AccountsBalancesTextDisplay textDisplay = AccountsBalancesTextDisplay$$Parcelable.read(parcel, identityMap);
        int length13 = (KeyEvent.getMaxKeyCode() >> 16) + 27;
        int[] encoded13 = {};
        Object[] decoded13 = new Object[1];
        decodeIntString(length13, encoded13, decoded13);
        InjectionUtil.setField(CreditReportSummary.class, creditReportSummary, ((String) decoded13[0]).intern(), textDisplay);
        int length14 = Gravity.getAbsoluteGravity(0, 0) + 27;
        byte key14 = (byte) (108 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        char[] encoded14 = {};
        Object[] decoded14 = new Object[1];
        decodeCharString(length14, key14, encoded14, decoded14);
        // Integer field directly after the nested display object.
        InjectionUtil.setField(CreditReportSummary.class, creditReportSummary, ((String) decoded14[0]).intern(), parcel.readInt());
        boolean flag4;
        if (parcel.readInt() == 1) {
            int step5 = flowState + 55;
            int counter5 = flowCounter = step5 % 128;
            flag4 = step5 % 2 != 0;
            int step6 = counter5 + 27;
            flowState = step6 % 128;
            int stepParity6 = step6 % 2;
        } else {
            flag4 = false;
        }
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int length15 = 31 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        byte key15 = (byte) (110 - TextUtils.getCapsMode("", 0, 0));
        char[] encoded15 = {};
        Object[] decoded15 = new Object[1];
        decodeCharString(length15, key15, encoded15, decoded15);
        InjectionUtil.setField(CreditReportSummary.class, creditReportSummary, ((String) decoded15[0]).intern(), flag4);
        int length16 = (byte) KeyEvent.getModifierMetaStateMask() + 19;
        int[] encoded16 = {};
        Object[] decoded16 = new Object[1];
        decodeIntString(length16, encoded16, decoded16);
        // Integer field between the last two Boolean fields.
        InjectionUtil.setField(CreditReportSummary.class, creditReportSummary, ((String) decoded16[0]).intern(), parcel.readInt());
        boolean flag5;
        if (parcel.readInt() == 1) {
            int step7 = flowState + 1;
            flowCounter = step7 % 128;
            if (step7 % 2 != 0) {
                flag5 = true;
            } else {
                flag5 = false;
            }
        } else {
            flag5 = false;
        }
        int length17 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 28;
        byte key17 = (byte) (69 - ImageFormat.getBitsPerPixel(0));
        char[] encoded17 = {};
        Object[] decoded17 = new Object[1];
        decodeCharString(length17, key17, encoded17, decoded17);
        InjectionUtil.setField(CreditReportSummary.class, creditReportSummary, ((String) decoded17[0]).intern(), flag5);
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int length18 = 20 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        int[] encoded18 = {};
        Object[] decoded18 = new Object[1];
        decodeIntString(length18, encoded18, decoded18);
        // The final value is the string written last by write; readString gives back null if null
        // was written.
        InjectionUtil.setField(CreditReportSummary.class, creditReportSummary, ((String) decoded18[0]).intern(), parcel.readString());
        // Maps the key read at the start to the finished object, so later back-references to that
        // key in this parcel resolve to it.
        identityMap.put(identity, creditReportSummary);
        return creditReportSummary;
    }

    // Decodes a string stored as packed int pairs with a 16-round block cipher and puts it into out[0].
    private static void decodeIntString(int resultLength, int[] data, Object[] out) {
        // Any failure, including one thrown inside a helper called by reflection, ends in rethrow,
        // so callers receive it without a checked-exception declaration.
        try {
            int parity = 2 % 2;
            // The state object carries the block index and the two 32-bit halves, and is also
            // passed to the reflective helpers that work on it.
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            // Each int of input yields two chars, so the buffer holds twice data.length chars;
            // resultLength later trims the unused tail.
            char[] chars = new char[data.length * 2];
            // The key table is first passed, entry by entry, through an int-to-int helper found by
            // reflection; after that only its length is used, to size roundKeys.
            int[] keys = encodedInts;
            Throwable error;
            failed: {
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] transformed = new int[keyCount];
                    for (int i = 0; i < keyCount; i++) {
                        int key = keys[i];
                        int intValue;
                        try {
                            Object[] args = {key};
                            // MethodCache.get returns the cached Method for this id or null; on
                            // null, MethodCache.load resolves it and the result is invoked
                            // straight away.
                            Object method = MethodCache.get(-1091570964);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int loadLength = 16 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                int loadOffset = 596 - ImageFormat.getBitsPerPixel(0);
                                char loadKey = (char) (54782 - TextUtils.getOffsetBefore("", 0));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodCache.load(loadLength, loadOffset, loadKey, 1512481468, false,
                                        decodeMethodName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
                            }
                            // The helper is static, so invoke receives null as its target; the
                            // boxed Integer result is unboxed into the transformed table.
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            // Leaving the labeled block jumps to the shared error handling below
                            // and skips all decoding.
                            error = caught;
                            break failed;
                        }
                        transformed[i] = intValue;
                    }
                    keys = transformed;
                }
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // The round keys come from the same table through the same helper and are then
                // copied into roundKeys.
                int[] source = encodedInts;
                if (source != null) {
                    int sourceCount = source.length;
                    int[] transformed = new int[sourceCount];
                    int i = 0;
                    while (i < sourceCount) {
                        int step = counterLow + 81;
                        counterHigh = step % 128;
                        if (step % 2 == 0) {
                            int key = source[i];
                            int intValue;
                            try {
                                Object[] args = {key};
                                Object method = MethodCache.get(-1091570964);
                                if (method == null) {
                                    int loadLength = 15 - KeyEvent.normalizeMetaState(0);
                                    int loadOffset = 597 - TextUtils.getOffsetBefore("", 0);
                                    char loadKey = (char) (Color.argb(0, 0, 0, 0) + 54782);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodCache.load(loadLength, loadOffset, loadKey, 1512481468, false,
                                            decodeMethodName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break failed;
                            }
                            transformed[i] = intValue;
                        } else {
                            int key = source[i];
                            int intValue;
                            try {
                                Object[] args = {key};
                                Object method = MethodCache.get(-1091570964);
                                if (method == null) {
                                    int loadLength = 15 - KeyEvent.keyCodeFromString("");
                                    int loadOffset = Color.alpha(0) + 597;
                                    char loadKey = (char) (54782 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodCache.load(loadLength, loadOffset, loadKey, 1512481468, false,
                                            decodeMethodName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break failed;
                            }
                            transformed[i] = intValue;
                            i++;
                        }
                    }
                    source = transformed;
                }
                // Copies keyCount values. roundKeys must hold at least 18 entries, because the
                // rounds use indexes 0 to 15 and the closing step uses 16 and 17.
                System.arraycopy(source, 0, roundKeys, 0, keyCount);
                state.index = 0;
                blocks: while (true) {
                    if (state.index < data.length) {
                        // Each block takes two ints from data, splits them into four 16-bit chars
                        // and rejoins them into the left and right 32-bit halves, so data must
                        // hold an even number of ints from state.index on.
                        block[0] = (char) (data[state.index] >> 16);
                        block[1] = (char) data[state.index];
                        block[2] = (char) (data[state.index + 1] >> 16);
                        block[3] = (char) data[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // BlockCipherState.rotateKeys receives the same roundKeys array before and
                        // after every block, so the keys a block uses depend on the blocks before
                        // it and blocks must be decoded in order from the first.
                        BlockCipherState.rotateKeys(roundKeys);
                        // Sixteen rounds: left is XORed with the round key and passed through
                        // roundFunction, a reflective helper combines that value with the state,
                        // and then the old right becomes the new left while the helper's result
                        // becomes the new right.
                        for (int round = 0; round < 16; round++) {
                            state.left ^= roundKeys[round];
                            int mixed = BlockCipherState.roundFunction(state.left);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = MethodCache.get(-359089511);
                                if (method == null) {
                                    int loadLength = Color.red(0) + 29;
                                    int loadOffset = 1754 - View.combineMeasuredStates(0, 0);
                                    char loadKey = (char) View.getDefaultSize(0, 0);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodCache.load(loadLength, loadOffset, loadKey, 240249545, false,
                                            decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 5)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = intValue;
                        }
                        // After the last round the halves are swapped back, then XORed with
                        // roundKeys[16] and roundKeys[17] before being split into output chars.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int leftCopy = state.left;
                        int rightCopy = state.right;
                        // Unsigned shifts split each half into its high and low 16-bit chars
                        // without sign extension.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        BlockCipherState.rotateKeys(roundKeys);
                        // Four chars per block land at state.index * 2 onward, which lines up only
                        // if state.index grows by 2 per block; the loop itself never changes it
                        // and leaves that to the helper invoked next with the state.
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        try {
                            Object[] args = {state, state};
                            Object method = MethodCache.get(-2047896294);
                            if (method == null) {
                                int loadLength = KeyEvent.keyCodeFromString("") + 24;
                                int loadOffset = KeyEvent.normalizeMetaState(0) + 914;
                                char loadKey = (char) (51741 - TextUtils.lastIndexOf("", '0', 0, 0));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodCache.load(loadLength, loadOffset, loadKey, 1629930826, false,
                                        decodeMethodName(zero, zeroCopy, (byte) (zeroCopy | 6)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            // Moves on to the next block once the helper has updated the state.
                            continue;
                        } catch (Throwable caught) {
                            error = caught;
                            break;
                        }
                    }
                    // Only the first resultLength chars form the string; a resultLength larger
                    // than the decoded buffer throws StringIndexOutOfBoundsException.
                    String decoded = new String(chars, 0, resultLength);
                    int step = counterLow + 11;
                    counterHigh = step % 128;
                    int stepParity = step % 2;
                    // The result is returned through out[0], so callers cast it to String.
                    out[0] = decoded;
                    return;
                }
            }
            // Reflective invoke wraps a helper's own exception in InvocationTargetException, so
            // the cause is rethrown when present to surface the original error.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a string of character pairs with a grid cipher, shifted by the given key, and puts it into out[0].
    private static void decodeCharString(int resultLength, byte key, char[] data, Object[] out) {
        try {
            int parity = 2 % 2;
            PairCipherState state = new PairCipherState();
            // The grid table is mapped char by char through a reflective int-to-char helper before
            // use, producing the square that the pair rules index into.
            char[] grid = encodedChars;
            Throwable error;
            failed: {
                if (grid != null) {
                    int step = counterHigh + 99;
                    int low = counterLow = step % 128;
                    int stepParity = step % 2;
                    int gridLength = grid.length;
                    char[] transformed = new char[gridLength];
                    int step1 = low + 43;
                    counterHigh = step1 % 128;
                    int stepParity1 = step1 % 2;
                    for (int i = 0; i < gridLength; i++) {
                        int step2 = counterLow + 105;
                        counterHigh = step2 % 128;
                        int stepParity2 = step2 % 2;
                        char gridChar = grid[i];
                        char charValue;
                        try {
                            Object[] args = {(int) gridChar};
                            Object method = MethodCache.get(-1302920988);
                            if (method == null) {
                                int loadLength = -16777175 - Color.rgb(0, 0, 0);
                                int loadOffset = KeyEvent.getDeadChar(0, 0) + 1218;
                                char loadKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodCache.load(loadLength, loadOffset, loadKey, 1453215924, false,
                                        decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 3)), new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break failed;
                        }
                        transformed[i] = charValue;
                    }
                    grid = transformed;
                }
                // gridWidth, the row length of the square, comes from xorKey through the same
                // helper; a row and column become a grid position as row * gridWidth + column.
                char keyChar = xorKey;
                char gridWidth;
                try {
                    Object[] args = {(int) keyChar};
                    Object method = MethodCache.get(-1302920988);
                    if (method == null) {
                        int loadLength = 41 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int loadOffset = 1219 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        char loadKey = (char) (TextUtils.lastIndexOf("", '0') + 1);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MethodCache.load(loadLength, loadOffset, loadKey, 1453215924, false,
                                decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 3)), new Class[]{int.class});
                    }
                    gridWidth = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break failed;
                }
                char[] result = new char[resultLength];
                int pairEnd;
                // With an odd resultLength the last char has no partner, so it is only shifted
                // back by key. For example, resultLength 5 gives pairs at 0-1 and 2-3 and decodes
                // index 4 alone.
                if (resultLength % 2 != 0) {
                    pairEnd = resultLength - 1;
                    result[pairEnd] = (char) (data[pairEnd] - key);
                } else {
                    pairEnd = resultLength;
                }
                // Pairs are handled two chars at a time while state.index stays below pairEnd;
                // with fewer than two chars no pair is looked up.
                if (pairEnd > 1) {
                    state.index = 0;
                    while (state.index < pairEnd) {
                        state.first = data[state.index];
                        state.second = data[state.index + 1];
                        // Two identical chars skip the grid and are each only shifted back by key.
                        if (state.first == state.second) {
                            int step = counterLow + 91;
                            counterHigh = step % 128;
                            int stepParity = step % 2;
                            result[state.index] = (char) (state.first - key);
                            result[state.index + 1] = (char) (state.second - key);
                        } else {
                            // The reflective helper receives the state and gridWidth and returns
                            // the value compared with state.secondColumn to choose a rule; the row
                            // and column fields used below are read from state after this call.
                            int computedColumn;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) gridWidth;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) gridWidth;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) gridWidth;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) gridWidth;
                                args[1] = state;
                                args[0] = state;
                                Object method = MethodCache.get(655524774);
                                if (method == null) {
                                    int loadLength = 23 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    int loadOffset = 1926 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    char loadKey = (char) ((android.os.Process.myTid() >> 22) + 4345);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodCache.load(loadLength, loadOffset, loadKey, -1009003530, false,
                                            decodeMethodName(zero, zeroCopy, (byte) (zeroCopy | 9)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                computedColumn = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break failed;
                            }
                            // Same-column case: the first char's position comes from a second
                            // helper, while the second char is read from its own row and column
                            // unchanged.
                            if (computedColumn == state.secondColumn) {
                                int shiftedIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) gridWidth;
                                    args[8] = state;
                                    args[7] = (int) gridWidth;
                                    args[6] = (int) gridWidth;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) gridWidth;
                                    args[2] = (int) gridWidth;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodCache.get(41266691);
                                    if (method == null) {
                                        int loadLength = 116 - AndroidCharacter.getMirror('0');
                                        int loadOffset = 1149 - TextUtils.lastIndexOf("", '0', 0);
                                        char loadKey = (char) (ExpandableListView.getPackedPositionType(0L) + 41096);
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        method = MethodCache.load(loadLength, loadOffset, loadKey, -423821741, false,
                                                decodeMethodName(zero, zeroCopy, (byte) (zeroCopy | 0xb)),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    shiftedIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable caught) {
                                    error = caught;
                                    break failed;
                                }
                                // Position example: with gridWidth 5, row 2 and column 3 give grid
                                // index 2 * 5 + 3 = 13.
                                int secondIndex = state.secondRow * gridWidth + state.secondColumn;
                                result[state.index] = grid[shiftedIndex];
                                result[state.index + 1] = grid[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                // Same-row case: each column moves one step left and wraps at the
                                // edge; adding gridWidth - 1 instead of subtracting 1 keeps the
                                // value non-negative. With gridWidth 5, column 0 becomes 4 and
                                // column 3 becomes 2.
                                state.firstColumn = (state.firstColumn + gridWidth - 1) % gridWidth;
                                state.secondColumn = (state.secondColumn + gridWidth - 1) % gridWidth;
                                int firstIndex = state.firstRow * gridWidth + state.firstColumn;
                                int secondIndex = state.secondRow * gridWidth + state.secondColumn;
                                result[state.index] = grid[firstIndex];
                                result[state.index + 1] = grid[secondIndex];
                            } else {
                                // Otherwise each char keeps its row and takes the other's column.
                                // With gridWidth 5, rows 1 and 2 with columns 0 and 3 give indexes
                                // 1 * 5 + 3 = 8 and 2 * 5 + 0 = 10.
                                int firstIndex = state.firstRow * gridWidth + state.secondColumn;
                                int secondIndex = state.secondRow * gridWidth + state.firstColumn;
                                result[state.index] = grid[firstIndex];
                                result[state.index + 1] = grid[secondIndex];
                            }
                        }
                        // Advances to the next pair; the odd final char, if any, was already
                        // decoded before the loop.
                        state.index += 2;
                    }
                }
                // Every output char, including the unpaired final one, is XORed with the same
                // constant as a last step after the pair rules.
                for (int i = 0; i < resultLength; i++) {
                    int step = counterHigh + 3;
                    counterLow = step % 128;
                    int stepParity = step % 2;
                    result[i] ^= 0x359a;
                }
                // The decoded chars are returned through out[0] as a new String.
                out[0] = new String(result);
                return;
            }
            // Unwraps InvocationTargetException from a failed reflective call so the helper's
            // original error is the one thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the tables both decoders read; the static initializer calls it, so it has run before
     * write or read can decode any name.
     */
    static void initArrays() {
        encodedInts = new int[]{};
        encodedChars = new char[]{};
        xorKey = '\ucfcc';
    }

    // Builds the name of a reflectively loaded method from the encoded byte table.
    private static String decodeMethodName(short start, short count, byte seed) {
        int doubled = count * 2;
        byte[] table = encodedBytes;
        // index starts at 3 - start * 3 and is incremented before each table read, so the first
        // entry consumed is at that start plus one.
        int index = 3 - start * 3;
        int value = seed + 110;
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int position;
        if (table == null) {
            position = 0;
            value = -index + last;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int) constructor puts the given high byte, here 0, above each
                // byte, so every byte maps to one char from 0 to 255.
                return new String(bytes, 0);
            }
            index++;
            position++;
            value = -table[index] + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not,
        // propagates unchanged; the RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }

    /**
     * Grid table for decodeCharString, filled by initArrays and mapped through a helper before
     * each use.
     */
    private static char[] encodedChars;
    /**
     * Key table for decodeIntString, filled by initArrays and transformed by a helper on every
     * call.
     */
    private static int[] encodedInts;
    /**
     * Passed through the char helper in decodeCharString to obtain gridWidth.
     */
    private static char xorKey;
    /**
     * Byte table walked by decodeMethodName; it is final, so it stays the same after class setup.
     */
    private static final byte[] encodedBytes = {};
    private static final int maxByte = 126;
    // Counters used only by the inserted control-flow checks.
    private static int counterLow = 0;
    private static int counterHigh = 1;
    private static int flowState = 0;
    private static int flowCounter = 1;

    static {
        // Runs initArrays during class initialization, which completes before CREATOR or write can
        // be used from outside, so both decoders have their tables.
        initArrays();
        int step = flowState + 27;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }
}
