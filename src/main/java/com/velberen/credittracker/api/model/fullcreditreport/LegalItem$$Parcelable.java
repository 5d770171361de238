/*
 * Converts a LegalItem to and from an Android Parcel. The item travels as an identity key and, on
 * its first occurrence, thirteen strings, so an item met again within one IdentityCollection is
 * written only as its key. write and read handle the fields in the same order, reaching the item's
 * private fields through InjectionUtil by names that decodeStringA or decodeStringB produce at run
 * time. Both decoders call static helper methods fetched through MethodRegistry, using a table,
 * seeds and keys that the static initializer sets before any call. CREATOR rebuilds a wrapper by
 * calling read with a fresh IdentityCollection, and getParcel returns the wrapped item. Static
 * counters are stepped modulo 128 on many calls, and their parity selects branches.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import decoder.DecodeCursor;
import decoder.MethodRegistry;
import decoder.PairCipherState;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one LegalItem so Android can pass it through a Parcel; write and read are public static,
 * so a caller holding its own IdentityCollection can use them directly.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class LegalItem$$Parcelable
        implements Parcelable, ParcelWrapper {

    // The wrapped item; only the constructor assigns it, and getParcel_2 returns it unchanged.
    private LegalItem legalItem$$0;

    // Stores the item as given; nothing is serialized until writeToParcel runs.
    public LegalItem$$Parcelable(LegalItem legalItem$$2) {
        this.legalItem$$0 = legalItem$$2;
    }

    @Override
    public int describeContents() {
        // Returns 0, the Parcelable value for contents without file descriptors; the steps before
        // only move parcelSeqB, e.g. from parcelSeqA 72 to (72 + 119) % 128 = 63 and then (72 +
        // 35) % 128 = 107.
        int i = 2 % 2;
        int i1 = parcelSeqA;
        int i2 = i1 + 119;
        parcelSeqB = i2 % 128;
        int i3 = i2 % 2;
        int i4 = i1 + 35;
        parcelSeqB = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 63 / 0;
        }
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int i = 2 % 2;
        // A fresh IdentityCollection per top-level write means identity keys are shared only
        // within this one parcel call.
        write(legalItem$$0, parcel, flags, new IdentityCollection());
        int i2 = parcelSeqA + 121;
        parcelSeqB = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 42 / 0;
        }
    }

    // Writes the identity key first; an item already present in identityMap is written as that key
    // alone, otherwise the new key from put is followed by the item's string fields.
    public static void write(LegalItem legalItem$$2, Parcel parcel, int flags, IdentityCollection identityMap) {
        int i = 2 % 2;
        // getKey yields -1 for an item not yet written in this collection, which is how a first
        // occurrence is told apart from a repeat.
        int identity = identityMap.getKey(legalItem$$2);
        if (identity != -1) {
            int i2 = parcelSeqA + 59;
            parcelSeqB = i2 % 128;
            if (i2 % 2 == 0) {
                parcel.writeInt(identity);
                ((Object) null).hashCode();
                throw null;
            }
            parcel.writeInt(identity);
            return;
        }
        // put registers the item and returns its new key; writing that key lets read bind the same
        // item to it on the other side.
        parcel.writeInt(identityMap.put(legalItem$$2));
        // Each field follows one pattern: a length, plus a byte offset for decodeStringB, is
        // derived from an Android call and a constant; the decoder puts the field name into a
        // one-element array; intern gives the canonical String; and InjectionUtil.getField reads
        // that LegalItem field reflectively as a String.
        int i3 = Gravity.getAbsoluteGravity(0, 0) + 13;
        byte b = (byte) (63 - android.os.Process.getGidForName(""));
        Object[] objArr = new Object[1];
        decodeStringB(i3, b, new char[]{}, objArr);
        parcel.writeString((String) InjectionUtil.getField(Object.class, LegalItem.class, legalItem$$2,
                ((String) objArr[0]).intern()));
        // The order of these thirteen writes must match the thirteen setField calls in read, since
        // a Parcel stores values by position rather than by name.
        int i4 = (ViewConfiguration.getTapTimeout() >> 16) + 30;
        Object[] objArr1 = new Object[1];
        decodeStringA(i4, new char[]{}, objArr1);
        parcel.writeString((String) InjectionUtil.getField(Object.class, LegalItem.class, legalItem$$2,
                ((String) objArr1[0]).intern()));
        int i5 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 14;
        Object[] objArr2 = new Object[1];
        decodeStringA(i5, new char[]{}, objArr2);
        parcel.writeString((String) InjectionUtil.getField(Object.class, LegalItem.class, legalItem$$2,
                ((String) objArr2[0]).intern()));
        int i6 = (ViewConfiguration.getTouchSlop() >> 8) + 25;
        Object[] objArr3 = new Object[1];
        decodeStringA(i6, new char[]{}, objArr3);
        parcel.writeString((String) InjectionUtil.getField(Object.class, LegalItem.class, legalItem$$2,
                ((String) objArr3[0]).intern()));
        int i7 = ExpandableListView.getPackedPositionChild(0L) + 28;
        Object[] objArr4 = new Object[1];
        decodeStringA(i7, new char[]{}, objArr4);
        parcel.writeString((String) InjectionUtil.getField(Object.class, LegalItem.class, legalItem$$2,
                ((String) objArr4[0]).intern()));
        int i8 = 19 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] objArr5 = new Object[1];
        decodeStringA(i8, new char[]{}, objArr5);
        parcel.writeString((String) InjectionUtil.getField(Object.class, LegalItem.class, legalItem$$2,
                ((String) objArr5[0]).intern()));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The nested conditional turns the long into its sign, -1, 0 or 1, before adding the
        // constant; the same idiom recurs below for longs and floats.
        int i9 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 20;
        Object[] objArr6 = new Object[1];
        decodeStringA(i9, new char[]{}, objArr6);
        parcel.writeString((String) InjectionUtil.getField(Object.class, LegalItem.class, legalItem$$2,
                ((String) objArr6[0]).intern()));
        int i10 = TextUtils.indexOf("", '0', 0) + 29;
        Object[] objArr7 = new Object[1];
        decodeStringA(i10, new char[]{}, objArr7);
        parcel.writeString((String) InjectionUtil.getField(Object.class, LegalItem.class, legalItem$$2,
                ((String) objArr7[0]).intern()));
        int i11 = 15 - View.resolveSize(0, 0);
        Object[] objArr8 = new Object[1];
        decodeStringA(i11, new char[]{}, objArr8);
        parcel.writeString((String) InjectionUtil.getField(Object.class, LegalItem.class, legalItem$$2,
                ((String) objArr8[0]).intern()));
        int i12 = TextUtils.indexOf("", "") + 17;
        byte b1 = (byte) (TextUtils.getCapsMode("", 0, 0) + 71);
        Object[] objArr9 = new Object[1];
        decodeStringB(i12, b1, new char[]{}, objArr9);
        parcel.writeString((String) InjectionUtil.getField(Object.class, LegalItem.class, legalItem$$2,
                ((String) objArr9[0]).intern()));
        int i13 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 16;
        Object[] objArr10 = new Object[1];
        decodeStringA(i13, new char[]{}, objArr10);
        parcel.writeString((String) InjectionUtil.getField(Object.class, LegalItem.class, legalItem$$2,
                ((String) objArr10[0]).intern()));
        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
        int i14 = 24 - (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1);
        byte b2 = (byte) (TextUtils.getOffsetBefore("", 0) + 86);
        Object[] objArr11 = new Object[1];
        decodeStringB(i14, b2, new char[]{}, objArr11);
        parcel.writeString((String) InjectionUtil.getField(Object.class, LegalItem.class, legalItem$$2,
                ((String) objArr11[0]).intern()));
        int i15 = TextUtils.indexOf("", '0', 0) + 32;
        Object[] objArr12 = new Object[1];
        decodeStringA(i15, new char[]{}, objArr12);
        parcel.writeString((String) InjectionUtil.getField(Object.class, LegalItem.class, legalItem$$2,
                ((String) objArr12[0]).intern()));
        // Steps parcelSeqA from parcelSeqB once every field has been written.
        int i16 = parcelSeqB + 49;
        parcelSeqA = i16 % 128;
        if (i16 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public Object getParcel() {
        int i = 2 % 2;
        int i1 = parcelSeqB + 59;
        parcelSeqA = i1 % 128;
        int i2 = i1 % 2;
        LegalItem legalItem = getParcel_2();
        int i3 = parcelSeqB + 49;
        parcelSeqA = i3 % 128;
        int i4 = i3 % 2;
        return legalItem;
    }

    // Returns the reference held in legalItem$$0 after stepping parcelSeqA.
    public LegalItem getParcel_2() {
        int i = 2 % 2;
        int i2 = parcelSeqB + 29;
        parcelSeqA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return this.legalItem$$0;
    }

    // Reads the identity key written by write, then either rebuilds a new LegalItem or returns the
    // one already read for that key in this collection.
    public static LegalItem read(Parcel parcel, IdentityCollection identityMap) {
        int i = 2 % 2;
        int i2 = parcelSeqA + 111;
        parcelSeqB = i2 % 128;
        int i3 = i2 % 2;
        int readInt = parcel.readInt();
        // A key not yet in the map marks a first occurrence, so the parcel holds the thirteen
        // strings next.
        if (!identityMap.containsKey(readInt)) {
            // The reservation is made and bound to the new instance before any field is read, so
            // the map holds the item while its fields are still being filled in.
            int reservation = identityMap.reserve();
            LegalItem legalItem = new LegalItem();
            identityMap.put(reservation, legalItem);
            // Each setField stores the next parcel string into the LegalItem field whose name the
            // decoder returns; if the names came in a different order from write, values would
            // land in the wrong fields.
            int i4 = 13 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            byte b = (byte) (64 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
            Object[] objArr = new Object[1];
            decodeStringB(i4, b, new char[]{}, objArr);
            InjectionUtil.setField(LegalItem.class, legalItem, ((String) objArr[0]).intern(), parcel.readString());
            int i5 = 30 - KeyEvent.getDeadChar(0, 0);
            Object[] objArr1 = new Object[1];
            decodeStringA(i5, new char[]{}, objArr1);
            InjectionUtil.setField(LegalItem.class, legalItem, ((String) objArr1[0]).intern(), parcel.readString());
            int i6 = android.os.Process.getGidForName("") + 15;
            Object[] objArr2 = new Object[1];
            decodeStringA(i6, new char[]{}, objArr2);
            InjectionUtil.setField(LegalItem.class, legalItem, ((String) objArr2[0]).intern(), parcel.readString());
            int i7 = 25 - (ViewConfiguration.getPressedStateDuration() >> 16);
            Object[] objArr3 = new Object[1];
            decodeStringA(i7, new char[]{}, objArr3);
            InjectionUtil.setField(LegalItem.class, legalItem, ((String) objArr3[0]).intern(), parcel.readString());
            float maxVolume = AudioTrack.getMaxVolume();
            // The sign of the maximum volume, -1, 0 or 1, is added to 26 to give this length.
            int i8 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 26;
            Object[] objArr4 = new Object[1];
            decodeStringA(i8, new char[]{}, objArr4);
            InjectionUtil.setField(LegalItem.class, legalItem, ((String) objArr4[0]).intern(), parcel.readString());
            int i9 = View.MeasureSpec.makeMeasureSpec(0, 0) + 19;
            Object[] objArr5 = new Object[1];
            decodeStringA(i9, new char[]{}, objArr5);
            InjectionUtil.setField(LegalItem.class, legalItem, ((String) objArr5[0]).intern(), parcel.readString());
            // Color.alpha(0) shifts the zero color right by 24 bits and gives 0, so this length is
            // 20.
            int i10 = Color.alpha(0) + 20;
            Object[] objArr6 = new Object[1];
            decodeStringA(i10, new char[]{}, objArr6);
            InjectionUtil.setField(LegalItem.class, legalItem, ((String) objArr6[0]).intern(), parcel.readString());
            int i11 = 28 - ExpandableListView.getPackedPositionType(0L);
            Object[] objArr7 = new Object[1];
            decodeStringA(i11, new char[]{}, objArr7);
            InjectionUtil.setField(LegalItem.class, legalItem, ((String) objArr7[0]).intern(), parcel.readString());
            int i12 = (android.os.Process.myTid() >> 22) + 15;
            Object[] objArr8 = new Object[1];
            decodeStringA(i12, new char[]{}, objArr8);
            InjectionUtil.setField(LegalItem.class, legalItem, ((String) objArr8[0]).intern(), parcel.readString());
            float maxVolume1 = AudioTrack.getMaxVolume();
            int i13 = 18 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1);
            byte b1 = (byte) (Color.argb(0, 0, 0, 0) + 71);
            Object[] objArr9 = new Object[1];
            decodeStringB(i13, b1, new char[]{}, objArr9);
            InjectionUtil.setField(LegalItem.class, legalItem, ((String) objArr9[0]).intern(), parcel.readString());
            // Color.green(0) is 0, so this length is 16.
            int i14 = 16 - Color.green(0);
            Object[] objArr10 = new Object[1];
            decodeStringA(i14, new char[]{}, objArr10);
            InjectionUtil.setField(LegalItem.class, legalItem, ((String) objArr10[0]).intern(), parcel.readString());
            float complexToFloat = TypedValue.complexToFloat(0);
            int i15 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 24;
            byte b2 = (byte) ((android.os.Process.myTid() >> 22) + 86);
            Object[] objArr11 = new Object[1];
            decodeStringB(i15, b2, new char[]{}, objArr11);
            InjectionUtil.setField(LegalItem.class, legalItem, ((String) objArr11[0]).intern(), parcel.readString());
            int i16 = 31 - View.combineMeasuredStates(0, 0);
            Object[] objArr12 = new Object[1];
            decodeStringA(i16, new char[]{}, objArr12);
            InjectionUtil.setField(LegalItem.class, legalItem, ((String) objArr12[0]).intern(), parcel.readString());
            // Binds the key read from the parcel to the finished item, so later references to that
            // key in this parcel resolve to it.
            identityMap.put(readInt, legalItem);
            int i17 = parcelSeqB + 47;
            parcelSeqA = i17 % 128;
            int i18 = i17 % 2;
            return legalItem;
        }
        int i4 = parcelSeqA + 75;
        parcelSeqB = i4 % 128;
        int i5 = i4 % 2;
        // A known key that is not reserved maps to a finished item, which is returned without
        // reading more data from the parcel.
        if (!identityMap.isReserved(readInt)) {
            return (LegalItem) identityMap.get(readInt);
        }
        // For a key that is still only reserved, a message is decoded the same way as the field
        // names and thrown as ParcelerRuntimeException.
        int i6 = 169 - View.MeasureSpec.makeMeasureSpec(0, 0);
        float minVolume = AudioTrack.getMinVolume();
        byte b = (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 12);
        Object[] objArr = new Object[1];
        decodeStringB(i6, b, new char[]{}, objArr);
        String message = ((String) objArr[0]).intern();
        throw new ParcelerRuntimeException(message);
    }

    // Deciphers pairs of chars over 16 rounds and stores the first count chars in out[0].
    private static void decodeStringA(int count, char[] encoded, Object[] out) {
        // Any failure, including causes unwrapped from the reflective calls, ends in the outer
        // catch and is rethrown unchecked through sneakyThrow.
        try {
            int i1 = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            // decoded has the same length as encoded, so count must not exceed that length for the
            // final String constructor.
            char[] decoded = new char[encoded.length];
            cursor.value = 0;
            char[] pair = new char[2];
            // Chars are handled two at a time, so encoded must have an even length; the reflective
            // call after each pair is the only step that changes cursor.value, so the loop ends
            // only if that call advances it.
            while (cursor.value < encoded.length) {
                int i2 = callSequenceA + 47;
                callSequenceB = i2 % 128;
                int i3 = i2 % 2;
                pair[0] = encoded[cursor.value];
                pair[1] = encoded[cursor.value + 1];
                // sum starts at 58224 and drops by 40503 each round, reaching 58224 - 16 * 40503 =
                // -589824 after 16 rounds; it is set afresh for every pair.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable e;
                    l2: {
                        if (round < 16) {
                            char c = pair[1];
                            char c1 = pair[0];
                            // By Java precedence this is (c1 + sum) XOR ((c1 << 4) + k), where k
                            // is the low 16 bits of seedA XOR the long constant, since the int and
                            // char casts drop everything else.
                            int i6 = c1 + sum ^ (c1 << 4) + (char) (int) (seedA ^ 0x234a556318e91bf6L);
                            // The helper receives the current second char, the mixed term, c1
                            // shifted right by 5, and seedC; its char result becomes the new
                            // second char.
                            int i7 = c1 >>> 5;
                            char c2 = seedC;
                            char charValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) c2;
                                args[2] = i7;
                                args[1] = i6;
                                args[0] = (int) c;
                                // lookup by id is tried first; only when it returns null is the
                                // method loaded, with a name built by decodeSlice and a signature
                                // of four ints.
                                Object method = MethodRegistry.lookup(-20413153);
                                if (method == null) {
                                    int i8 = ExpandableListView.getPackedPositionChild(0L) + 36;
                                    int i9 = 695 - TextUtils.getOffsetBefore("", 0);
                                    char c3 = (char) (TextUtils.indexOf("", '0') + 10529);
                                    byte b = (byte) (keyBase - 5);
                                    byte b1 = (byte) 0;
                                    method = MethodRegistry.load(i8, i9, c3, 436327759, false,
                                            decodeSlice(b, b1, (byte) b1),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                // invoke with a null receiver calls a static method; an exception
                                // thrown inside it arrives wrapped, and the catch passes it to the
                                // unwrapping code after the label.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            pair[1] = charValue;
                            char c3 = pair[0];
                            // The second half-round uses the new second char with seedB and seedD
                            // to produce the new first char, so the two halves must run in this
                            // order.
                            int i8 = charValue + sum
                                    ^ (charValue << 4) + (char) (int) (seedB ^ 0x234a556318e91bf6L);
                            int i9 = charValue >>> 5;
                            char c4 = seedD;
                            char charValue1;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) c4;
                                args[2] = i9;
                                args[1] = i8;
                                args[0] = (int) c3;
                                Object method = MethodRegistry.lookup(-20413153);
                                if (method == null) {
                                    int i10 = (ViewConfiguration.getTapTimeout() >> 16) + 35;
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int i11 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 694;
                                    char c5 = (char) (10527 - ExpandableListView.getPackedPositionChild(0L));
                                    byte b = (byte) (keyBase - 5);
                                    byte b1 = (byte) 0;
                                    method = MethodRegistry.load(i10, i11, c5, 436327759, false,
                                            decodeSlice(b, b1, (byte) b1),
                                            new Class[]{int.class, int.class, int.class, int.class});
                                }
                                charValue1 = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            pair[0] = charValue1;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After the 16 rounds the pair is stored at the cursor position, and the
                        // helper is then called with the cursor in both argument slots.
                        decoded[cursor.value] = pair[0];
                        decoded[cursor.value + 1] = pair[1];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MethodRegistry.lookup(180711233);
                            if (method == null) {
                                int i6 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 25;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int i7 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1808;
                                char c = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                                byte b = (byte) 0;
                                method = MethodRegistry.load(i6, i7, c, -301187311, false,
                                        decodeSlice((byte) 22, b, (byte) b), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            break;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                    }
                    // Exceptions from any of the three reflective calls arrive here; a wrapped
                    // cause is thrown in place of its wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first count chars form the result, which goes back through out[0] because
            // the method returns void.
            String str = new String(decoded, 0, count);
            int i2 = callSequenceA + 85;
            callSequenceB = i2 % 128;
            int i3 = i2 % 2;
            out[0] = str;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Deciphers a digraph substitution over the alphabet table, then XORs each char.
    private static void decodeStringB(int count, byte offset, char[] encoded, Object[] out) {
        try {
            int i1 = 2 % 2;
            PairCipherState state = new PairCipherState();
            // The table starts as the static alphabet set by initTables; each entry is run through
            // the helper into a new array, so alphabet itself is never modified.
            char[] table = LegalItem$$Parcelable.alphabet;
            Throwable e;
            l1: {
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    int i2 = callSequenceA + 123;
                    callSequenceB = i2 % 128;
                    int i3 = i2 % 2;
                    for (int i4 = 0; i4 < tableLength; i4++) {
                        char c = table[i4];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = MethodRegistry.lookup(-1302920988);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int i5 = 42 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                int i6 = 1218 - TextUtils.indexOf("", "", 0, 0);
                                char c1 = (char) (-16777216 - Color.rgb(0, 0, 0));
                                byte b1 = (byte) (keyBase & 0x2a);
                                byte b2 = (byte) 0;
                                method = MethodRegistry.load(i5, i6, c1, 1453215924, false,
                                        decodeSlice(b1, b2, (byte) b2), new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        mapped[i4] = charValue;
                    }
                    table = mapped;
                }
                // The key comes from tailChar through the same helper as the table entries, and it
                // then serves as the row width in every table index computed below.
                char c = tailChar;
                char key;
                try {
                    Object[] args = {(int) c};
                    Object method = MethodRegistry.lookup(-1302920988);
                    if (method == null) {
                        int i2 = View.MeasureSpec.makeMeasureSpec(0, 0) + 41;
                        int i3 = 1218 - (ViewConfiguration.getTouchSlop() >> 8);
                        char c1 = (char) (TextUtils.lastIndexOf("", '0') + 1);
                        byte b1 = (byte) (keyBase & 0x2a);
                        byte b2 = (byte) 0;
                        method = MethodRegistry.load(i2, i3, c1, 1453215924, false,
                                decodeSlice(b1, b2, (byte) b2), new Class[]{int.class});
                    }
                    key = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                char[] result = new char[count];
                int pairLength;
                // An odd count leaves one char without a partner, so the last char is decoded
                // alone by subtracting offset; for example, count 13 gives pairLength 12 and
                // result[12] = encoded[12] - offset.
                if (count % 2 != 0) {
                    pairLength = count - 1;
                    result[pairLength] = (char) (encoded[pairLength] - offset);
                } else {
                    pairLength = count;
                }
                // With pairLength 0, as for count 1, there are no pairs and only the XOR pass
                // below runs.
                if (pairLength > 1) {
                    state.index = 0;
                    while (state.index < pairLength) {
                        int i3 = callSequenceA + 41;
                        callSequenceB = i3 % 128;
                        l2: {
                            if (i3 % 2 == 0) {
                                state.first = encoded[state.index];
                                state.second = encoded[state.index % 1];
                                if (state.first == state.second) {
                                    result[state.index] = (char) (state.first - offset);
                                    result[state.index + 1] = (char) (state.second - offset);
                                    break l2;
                                }
                            } else {
                                // A pair is the char at state.index and the one after it; two
                                // equal chars skip the table entirely and each just has offset
                                // subtracted.
                                state.first = encoded[state.index];
                                state.second = encoded[state.index + 1];
                                if (state.first == state.second) {
                                    result[state.index] = (char) (state.first - offset);
                                    result[state.index + 1] = (char) (state.second - offset);
                                    break l2;
                                }
                            }
                            int intValue;
                            try {
                                // The helper receives state eight times and key four times; its
                                // int result is compared with state.row to choose one of the three
                                // ways the pair is mapped.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) key;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) key;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) key;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) key;
                                args[1] = state;
                                args[0] = state;
                                Object method = MethodRegistry.lookup(655524774);
                                if (method == null) {
                                    int i4 = 23 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                    int i5 = Color.red(0) + 1926;
                                    char c1 = (char) (Color.rgb(0, 0, 0) + 16781561);
                                    byte b1 = (byte) 2;
                                    byte b2 = (byte) (b1 - 2);
                                    method = MethodRegistry.load(i4, i5, c1, -1009003530, false,
                                            decodeSlice(b1, b2, (byte) b2),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            // When the result equals state.row, a second helper supplies the first
                            // output index, and the second index is state.rows * key + state.row.
                            if (intValue == state.row) {
                                int intValue1;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) key;
                                    args[8] = state;
                                    args[7] = (int) key;
                                    args[6] = (int) key;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) key;
                                    args[2] = (int) key;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = MethodRegistry.lookup(41266691);
                                    if (method == null) {
                                        float zeroLength = PointF.length(0.0F, 0.0F);
                                        int i4 = 68 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1);
                                        int i5 = 1150 - TextUtils.getTrimmedLength("");
                                        char c1 = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 41096);
                                        byte b1 = (byte) 0;
                                        byte b2 = (byte) b1;
                                        method = MethodRegistry.load(i4, i5, c1, -423821741, false,
                                                decodeSlice(b1, b2, (byte) b2),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    intValue1 = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l1;
                                }
                                // state.row, state.col, state.length and state.rows are read here
                                // but not assigned in this method, apart from the wrap steps
                                // below.
                                int i4 = state.rows * key + state.row;
                                result[state.index] = table[intValue1];
                                result[state.index + 1] = table[i4];
                            } else if (state.length == state.rows) {
                                // Adding key - 1 and taking the remainder steps back one place
                                // with wraparound: with key 5, col 0 becomes (0 + 4) % 5 = 4, and
                                // col 3 becomes 2.
                                state.col = (state.col + key - 1) % key;
                                state.row = (state.row + key - 1) % key;
                                // Every table index is a row number times key plus a column, so
                                // the table is read as rows of key chars each.
                                int i4 = state.length * key + state.col;
                                int i5 = state.rows * key + state.row;
                                result[state.index] = table[i4];
                                result[state.index + 1] = table[i5];
                                int i6 = callSequenceA + 111;
                                callSequenceB = i6 % 128;
                                int i7 = i6 % 2;
                            } else {
                                // In the remaining case the two indexes pair state.length and
                                // state.rows with state.row and state.col crossed over.
                                int i4 = state.length * key + state.row;
                                int i5 = state.rows * key + state.col;
                                result[state.index] = table[i4];
                                result[state.index + 1] = table[i5];
                                int i6 = callSequenceA + 119;
                                callSequenceB = i6 % 128;
                                int i7 = i6 % 2;
                            }
                        }
                        // Moves to the next pair; state.index stays even and below pairLength, so
                        // index + 1 stays inside the paired part.
                        state.index += 2;
                    }
                }
                for (int i3 = 0; i3 < count; i3++) {
                    int i4 = callSequenceB + 39;
                    callSequenceA = i4 % 128;
                    int i5 = i4 % 2;
                    // Every char, including an odd trailing one, is XORed with 0x359a as the final
                    // step, so each earlier step produces its value in that XORed form.
                    result[i3] ^= 0x359a;
                }
                // The result goes back through out[0], the same way as in decodeStringA.
                out[0] = new String(result);
                return;
            }
            // Reached only through break l1, from the table mapping or from the second lookup
            // helper; a wrapped cause is thrown in place of its wrapper.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Sets the table and the five char seeds the decoders read; the static initializer calls it,
    // so all six are set before any decoder runs.
    static void initTables() {
        alphabet = new char[]{};
        tailChar = (char) 53196;
        seedB = (char) 34590;
        seedD = (char) 51100;
        seedA = (char) 25560;
        seedC = (char) 27268;
    }

    // Source of the first decodeSlice argument: keyBase - 5 is 23 and keyBase & 0x2a is 8.
    private static final int keyBase;
    // Run through the helper to give the key that decodeStringB uses as its row width.
    private static char tailChar;
    // seedA and seedB are XORed with a long constant inside decodeStringA's mixing terms, while
    // seedC and seedD are passed to the helper directly.
    private static char seedA;
    private static char seedB;
    // callSequenceA and callSequenceB step each other modulo 128 inside the decoders; each update
    // adds a constant below 128 to a value in 0 to 127, so both stay in that range.
    private static int callSequenceA;
    private static char seedC;
    private static char[] alphabet;
    // parcelSeqA and parcelSeqB play the same role for the parceling methods and stay in 0 to 127
    // for the same reason.
    private static int parcelSeqA;
    private static int parcelSeqB;
    private static int callSequenceB;
    private static char seedD;
    // Bytes that decodeSlice walks through, one per output byte after the first.
    private static final byte[] encodedBytes = {};

    static {
        // Runs before CREATOR and before the later static block, so every counter, key and seed is
        // set before any method can read it.
        keyBase = 28;
        callSequenceA = 0;
        callSequenceB = 1;
        parcelSeqA = 0;
        parcelSeqB = 1;
        initTables();
    }

    // Android finds this public static CREATOR by name when unparcelling; it delegates to read and
    // to a typed array factory.
    public static final Parcelable.Creator<LegalItem$$Parcelable> CREATOR = new Parcelable.Creator() {
        // index and counter are this creator's own step counters, separate from those of the outer
        // class.
        private static int index;
        private static int counter;
        static {
            index = 0;
            counter = 1;
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            int i = 2 % 2;
            int i2 = index;
            // (a ^ b) + ((a & b) << 1) equals a + b, so this is index + 17; from the starting
            // index 0 it gives counter 17.
            int i3 = (i2 ^ 0x11) + ((i2 & 0x11) << 1);
            counter = i3 % 128;
            if (i3 % 2 == 0) {
                createFromParcel_2(parcel);
                throw null;
            }
            // Each call goes through createFromParcel_2, which uses a new IdentityCollection, so
            // identity keys never carry over between top-level parcels.
            LegalItem$$Parcelable legalItem$$Parcelable = createFromParcel_2(parcel);
            int i4 = index;
            // Again a + b, here index + 13; once createFromParcel_2 has set index to 100, counter
            // becomes 113.
            int i5 = (i4 ^ 0xd) + ((i4 & 0xd) << 1);
            counter = i5 % 128;
            if (i5 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return legalItem$$Parcelable;
        }

        @Override
        public Object[] newArray(int size) {
            int i = 2 % 2;
            int i2 = counter;
            // (a & b) - ~(a | b) - 1 equals (a & b) + (a | b), which is a + b, so index becomes
            // counter + 91 modulo 128.
            int i3 = (i2 & 0x5b) - ~(i2 | 0x5b) - 1;
            index = i3 % 128;
            int i4 = i3 % 2;
            LegalItem$$Parcelable[] parcelables = newArray_2(size);
            if (i4 != 0) {
                int i5 = 41 / 0;
            }
            return parcelables;
        }

        public LegalItem$$Parcelable createFromParcel_2(Parcel in) {
            int i = 2 % 2;
            // read consumes the identity key and, on a first occurrence, the thirteen strings
            // before the wrapper is built around its result.
            LegalItem$$Parcelable legalItem$$Parcelable2 = new LegalItem$$Parcelable(LegalItem$$Parcelable.read(in,
                    new IdentityCollection()));
            int i2 = counter;
            // This is counter + 83; with counter 17 from createFromParcel, index becomes 100.
            int i3 = (i2 ^ 0x53) + ((i2 & 0x53) << 1);
            index = i3 % 128;
            if (i3 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return legalItem$$Parcelable2;
        }

        public LegalItem$$Parcelable[] newArray_2(int size) {
            int i = 2 % 2;
            int i2 = index;
            int i3 = i2 & 0x3f;
            // These steps reduce to index + 63: i4 is twice (index | 63), i5 is minus (index ^
            // 63), and twice the OR minus the XOR of two numbers is their sum; from index 0,
            // counter becomes 63.
            int i4 = (i2 ^ 0x3f | i3) << 1;
            int i5 = -((i2 | 0x3f) & ~i3);
            int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
            counter = i6 % 128;
            int i7 = i6 % 2;
            // Every slot starts null, as in any new object array.
            LegalItem$$Parcelable[] parcelables = new LegalItem$$Parcelable[size];
            if (i7 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return parcelables;
        }
    };

    static {
        // Runs after CREATOR is built and leaves parcelSeqA at 1 + 71 = 72, the value that
        // describeContents and writeToParcel first read.
        int i = parcelSeqB + 71;
        parcelSeqA = i % 128;
        int i1 = i % 2;
    }

    // Builds a method name for reflective lookup from encodedBytes.
    private static String decodeSlice(int i, short s, int i1) {
        // The output has 1 - 3 * i1 bytes, so callers passing 0 for i1 get a single byte, and more
        // bytes would need a negative i1.
        int i2 = i1 * 3;
        // i3 is pre-incremented in the loop, so with s = 0 any further bytes are read from
        // encodedBytes starting at index 4.
        int i3 = 3 - s * 3;
        // The first output byte is 121 - i; each later byte is the previous one minus the next
        // encodedBytes entry.
        int i4 = 121 - i;
        byte[] bArr = encodedBytes;
        byte[] bArr2 = new byte[1 - i2];
        int i5 = 0 - i2;
        int i6;
        // encodedBytes is final and assigned an array, so it is never null here and the else path
        // is taken.
        if (bArr == null) {
            i6 = 0;
            i4 = i3 + -i5;
        } else {
            i6 = 0;
        }
        while (true) {
            i3++;
            bArr2[i6] = (byte) i4;
            if (i6 == i5) {
                // new String(bytes, hibyte) is the deprecated constructor that builds each char
                // from hibyte 0 and one byte, so each char holds that byte's value in 0 to 255.
                return new String(bArr2, 0);
            }
            i6++;
            i4 += -bArr[i3];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure leaves the cast to T unchecked, so the throwable is thrown unchanged while
        // callers see a RuntimeException return type and write throw sneakyThrow(t) to satisfy the
        // compiler.
        throw (T) thrown;
    }
}
