/*
 * Turns an Alternative into a flat sequence of Parcel values and rebuilds it, so the object can be
 * passed between Android components. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and hand it to the static write or read, which pass it on to
 * AuthenticationMethod$$Parcelable for each list element, so an object reached twice is written
 * once and later referred to by its integer key. The fields of Alternative are reached
 * reflectively through InjectionUtil, and their names are produced at run time by decodeString
 * from the static tables, which the static initializer fills before CREATOR is assigned. Almost
 * every method also advances the shared static counters stateA and stateB.
 */
package com.velberen.credittracker.api.model.login;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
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

import o.MediaBrowserCompat;
import o.IntBox;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Alternative$$Parcelable implements Parcelable, ParcelWrapper<com.velberen.credittracker.api.model.login.Alternative> {

    /**
     * The wrapped model object; it is stored by reference, returned unchanged by getParcel and
     * serialized by writeToParcel.
     */
    private com.velberen.credittracker.api.model.login.Alternative alternative$$0;

    /**
     * Character table that decodeString reads from the given offset onward; it is assigned in
     * initTables, which the static block runs before any read or write can happen.
     */
    private static char[] encodedChars;

    /**
     * Table of byte deltas that buildString adds up, one per output byte after the first.
     */
    private static final byte[] encodedBytes = {};

    /**
     * Constant passed as the third argument to the per-character transform in decodeString; it is
     * set in initTables.
     */
    private static long key;

    /**
     * Assigned once in the static block and used only as xorMask & 5 to derive the byte arguments
     * for buildString.
     */
    private static final int xorMask;

    /**
     * sequenceA and sequenceB are read and written only inside decodeString, each update being the
     * other value plus a constant, reduced modulo 128.
     */
    private static int sequenceA;

    private static int sequenceB;

    /**
     * stateA and stateB are shared by all instances and by the static methods; each update adds a
     * positive constant to one of them and reduces modulo 128, so starting from 0 and 1 they stay
     * within 0..127 (for example stateB 1 plus 41 gives stateA 42).
     */
    private static int stateA;

    private static int stateB;

    /**
     * Android finds this static field by name to rebuild wrappers from a Parcel; it is assigned at
     * the end of the static initializer.
     */
    public static final Parcelable.Creator<Alternative$$Parcelable> CREATOR;

    /**
     * Keeps the given reference as-is; a null Alternative is accepted here, but write will hand it
     * to the IdentityCollection.
     */
    public Alternative$$Parcelable(com.velberen.credittracker.api.model.login.Alternative alternative) {
        this.alternative$$0 = alternative;
    }

    /**
     * Satisfies ParcelWrapper by returning the same object unwrapAlternative returns, with no copy
     * made.
     */
    @Override
    public com.velberen.credittracker.api.model.login.Alternative getParcel() {
        int i = 2 % 2;
        int i2 = Alternative$$Parcelable.stateB + 41;
        Alternative$$Parcelable.stateA = i2 % 128;
        int i3 = i2 % 2;
        com.velberen.credittracker.api.model.login.Alternative unwrapAlternative = unwrapAlternative();
        int i4 = Alternative$$Parcelable.stateA + 91;
        Alternative$$Parcelable.stateB = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return unwrapAlternative;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int i2 = 2 % 2;
        // A new IdentityCollection per top-level write makes the keys start over for each parcel,
        // matching the fresh collection that createWrapper gives to read.
        write(this.alternative$$0, parcel, i, new IdentityCollection());
        int i3 = Alternative$$Parcelable.stateB + 65;
        Alternative$$Parcelable.stateA = i3 % 128;
        int i4 = i3 % 2;
    }

    public com.velberen.credittracker.api.model.login.Alternative unwrapAlternative() {
        int i = 2 % 2;
        int i1 = Alternative$$Parcelable.stateA + 31;
        int i2 = i1 % 128;
        Alternative$$Parcelable.stateB = i2;
        int i3 = i1 % 2;
        // The field is read once and returned as it stands; the counter updates around it do not
        // affect the result.
        com.velberen.credittracker.api.model.login.Alternative alternative = this.alternative$$0;
        if (i3 == 0) {
            int i4 = 63 / 0;
        }
        i2 += 51;
        Alternative$$Parcelable.stateA = i2 % 128;
        if (i2 % 2 != 0) {
            int i4 = 36 / 0;
        }
        return alternative;
    }

    public static void write(com.velberen.credittracker.api.model.login.Alternative alternative, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int i1 = 2 % 2;
        // getKey gives -1 for an object not yet written; any other value means this same instance
        // was already serialized in this pass.
        int i2 = identityCollection.getKey(alternative);
        if (i2 != -1) {
            int i3 = stateA + 5;
            stateB = i3 % 128;
            int i4 = i3 % 2;
            // Only the existing key is written, and read resolves it to the instance already
            // built, which keeps shared or cyclic references from being written twice.
            parcel.writeInt(i2);
            return;
        }
        // The new key is written before any field, so nested objects that point back to this
        // Alternative can refer to it by that key.
        parcel.writeInt(identityCollection.put(alternative));
        new InjectionUtil.GenericType<>();
        // The three decodeString arguments (seed char, length and offset into encodedChars) are
        // built as fixed constants adjusted by platform calls made on empty or zero inputs.
        char c = (char) (13635 - MotionEvent.axisFromString(""));
        int i3 = 21 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int i4 = 168 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] decoded = new Object[1];
        decodeString(c, i3, i4, decoded);
        // A null list is encoded as a size of -1; read turns any negative size back into a null
        // list.
        if (InjectionUtil.getField(Object.class, Alternative.class, alternative, ((String) decoded[0]).intern()) == null) {
            parcel.writeInt(-1);
        } else {
            new InjectionUtil.GenericType<>();
            char c1 = (char) (13636 - Gravity.getAbsoluteGravity(0, 0));
            int i5 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 21;
            int i6 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 169;
            Object[] decoded1 = new Object[1];
            decodeString(c1, i5, i6, decoded1);
            // The element count goes first so that read can size its ArrayList and loop exactly
            // that many times.
            parcel.writeInt(((List) InjectionUtil.getField(Object.class, Alternative.class, alternative,
                    ((String) decoded1[0]).intern())).size());
            new InjectionUtil.GenericType<>();
            char c2 = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 13636);
            int i7 = 21 - View.combineMeasuredStates(0, 0);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int i8 = 170 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            Object[] decoded2 = new Object[1];
            decodeString(c2, i7, i8, decoded2);
            // Elements are written in list order, each through
            // AuthenticationMethod$$Parcelable.write with the same identityCollection, so an
            // authentication method that appears twice is stored only once.
            Iterator iterator = ((List) InjectionUtil.getField(Object.class, Alternative.class, alternative,
                    ((String) decoded2[0]).intern())).iterator();
            while (iterator.hasNext()) {
                int i9 = stateB + 47;
                stateA = i9 % 128;
                int i10 = i9 % 2;
                AuthenticationMethod$$Parcelable.write((AuthenticationMethod) iterator.next(), parcel, flags, identityCollection);
                int i11 = stateB + 29;
                stateA = i11 % 128;
                int i12 = i11 % 2;
            }
        }
        // The string field is written last whatever the list held; read takes it after the list,
        // and the two orders must stay identical.
        char c1 = (char) Color.alpha(0);
        int i5 = 14 - MotionEvent.axisFromString("");
        float maxVolume = AudioTrack.getMaxVolume();
        int i6 = 191 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] decoded1 = new Object[1];
        decodeString(c1, i5, i6, decoded1);
        parcel.writeString((String) InjectionUtil.getField(Object.class, Alternative.class, alternative,
                ((String) decoded1[0]).intern()));
        int i7 = stateA + 115;
        stateB = i7 % 128;
        int i8 = i7 % 2;
    }

    public static com.velberen.credittracker.api.model.login.Alternative read(Parcel parcel, IdentityCollection identityCollection) {
        int i = 2 % 2;
        int i2 = stateB + 67;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        // The first int is always the identity key that write put down, either new or a
        // back-reference.
        int readInt = parcel.readInt();
        if (!identityCollection.containsKey(readInt)) {
            // A slot is reserved and the new object registered under it before any nested value is
            // read, so the collection already knows the object while its children are decoded.
            int reservation = identityCollection.reserve();
            com.velberen.credittracker.api.model.login.Alternative alternative = new com.velberen.credittracker.api.model.login.Alternative();
            identityCollection.put(reservation, alternative);
            int readInt2 = parcel.readInt();
            ArrayList arrayList = null;
            // A negative count leaves arrayList null, mirroring the -1 that write emits for a null
            // list.
            if (readInt2 < 0) {
                int i4 = stateB + 23;
                stateA = i4 % 128;
                int i5 = i4 % 2;
                if (i5 != 0) {
                    int i6 = 73 / 0;
                }
            } else {
                // The count read from the parcel gives the initial capacity, and exactly that many
                // AuthenticationMethod values are read in order.
                arrayList = new ArrayList(readInt2);
                int i6 = 0;
                while (i6 < readInt2) {
                    int i7 = stateB + 21;
                    stateA = i7 % 128;
                    int i8 = i7 % 2;
                    arrayList.add(AuthenticationMethod$$Parcelable.read(parcel, identityCollection));
                    i6++;
                    int i9 = stateA + 79;
                    stateB = i9 % 128;
                    if (i9 % 2 == 0) {
                        int i10 = 4 % 4;
                    }
                }
            }
            char c = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 13636);
            int length = 21 - (ViewConfiguration.getTapTimeout() >> 16);
            int offset = 169 - View.MeasureSpec.getMode(0);
            Object[] decoded = new Object[1];
            decodeString(c, length, offset, decoded);
            // The list, or null, is stored reflectively into the decoded field name of the new
            // Alternative.
            InjectionUtil.setField(Alternative.class, alternative, ((String) decoded[0]).intern(), arrayList);
            char c1 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
            int length1 = (android.os.Process.myTid() >> 22) + 15;
            int offset1 = 190 - TextUtils.indexOf("", "", 0, 0);
            Object[] decoded1 = new Object[1];
            decodeString(c1, length1, offset1, decoded1);
            // The string is read after all list elements, the same position write used.
            InjectionUtil.setField(Alternative.class, alternative, ((String) decoded1[0]).intern(), parcel.readString());
            // Registering under the key from the parcel lets later back-references with this key
            // return this same instance.
            identityCollection.put(readInt, alternative);
            return alternative;
        } else {
            int i4 = stateB + 45;
            stateA = i4 % 128;
            int i5 = i4 % 2;
            // A key that is known but still only reserved refers to an object whose reading has
            // not finished; the method then throws ParcelerRuntimeException with a decoded
            // message, and otherwise returns the finished object.
            if (!identityCollection.isReserved(readInt)) {
                return (com.velberen.credittracker.api.model.login.Alternative) identityCollection.get(readInt);
            }
            char c = (char) KeyEvent.normalizeMetaState(0);
            int length = 169 - ExpandableListView.getPackedPositionType(0L);
            int offset = ViewConfiguration.getScrollBarFadeDuration() >> 16;
            Object[] decoded = new Object[1];
            decodeString(c, length, offset, decoded);
            String message = ((String) decoded[0]).intern();
            throw new ParcelerRuntimeException(message);
        }
    }

    // Decodes an obfuscated string from the character table into out[0].
    private static void decodeString(char seed, int length, int offset, Object[] out) {
        // The result is built in two passes: the first fills codes[i] for each index from
        // encodedChars[offset + i], using two methods looked up reflectively (one turns the char
        // into a long, the other mixes that long with the index, key and seed), and the second
        // casts each code to a char and builds the String. For example, length 21 with offset 169
        // reads encodedChars[169] through encodedChars[189].
        try {
            int i2 = 2 % 2;
            IntBox counter = new IntBox();
            long[] codes = new long[length];
            // The loop index lives in counter, and the only code that changes it between
            // iterations is the reflectively invoked method that receives counter twice.
            counter.value = 0;
            while (true) {
                Throwable e;
                l2: {
                    if (counter.value >= length) {
                        char[] chars = new char[length];
                        counter.value = 0;
                        while (counter.value < length) {
                            chars[counter.value] = (char) (int) codes[counter.value];
                            try {
                                Object[] args = {counter, counter};
                                // When the one-argument lookup yields null, the same id is
                                // resolved through the longer overload, which also takes the
                                // parameter types of the wanted method.
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                                if (method == null) {
                                    int i3 = (ViewConfiguration.getPressedStateDuration() >> 16) + 17;
                                    int i4 = 2183 - View.resolveSizeAndState(0, 0, 0);
                                    char c1 = (char) (32849 - TextUtils.indexOf("", "", 0));
                                    // With xorMask = 235, 235 & 5 is 1, so b is 1 and b1 is 0.
                                    byte b = (byte) (xorMask & 5);
                                    byte b1 = (byte) (b - 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(i3, i4, c1, 1853807807, false,
                                            buildString(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            int i3 = sequenceA + 15;
                            sequenceB = i3 % 128;
                            int i4 = i3 % 2;
                        }
                        // The caller gets the text through out[0], which every call site then
                        // casts to String and interns.
                        out[0] = new String(chars);
                        return;
                    }
                    int i3 = sequenceA + 83;
                    sequenceB = i3 % 128;
                    if (i3 % 2 == 0) {
                        int i4 = counter.value;
                        char c1 = encodedChars[offset >> i4];
                        long longValue;
                        try {
                            Object[] args = {(int) c1};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                            if (method == null) {
                                int i5 = Gravity.getAbsoluteGravity(0, 0) + 30;
                                int i6 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 771;
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                char c2 = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                                        + 38418);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c2, -1012313643, false,
                                        buildString(b, b1, (byte) b1), new Class[]{int.class});
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            // Method.invoke wraps exceptions thrown by the target, so the cause is
                            // rethrown when present and the original failure surfaces instead of
                            // the wrapper.
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        long l = i4;
                        long l1 = key;
                        long longValue1;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) seed;
                            args[2] = l1;
                            args[1] = l;
                            args[0] = longValue;
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                            if (method == null) {
                                int i5 = 32 - View.resolveSizeAndState(0, 0, 0);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = MediaBrowserCompat.CoroutineDebuggingKt(i5,
                                        193 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                        (char) (65160 - (KeyEvent.getMaxKeyCode() >> 16)), 1658801404, false, "",
                                        new Class[]{long.class, long.class, long.class, int.class});
                            }
                            longValue1 = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                        codes[i4] = longValue1;
                        try {
                            Object[] args = {counter, counter};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int i5 = 18 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                                int i6 = 2183 - TextUtils.getTrimmedLength("");
                                char c2 = (char) (32849 - ExpandableListView.getPackedPositionType(0L));
                                byte b = (byte) (xorMask & 5);
                                byte b1 = (byte) (b - 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c2, 1853807807, false,
                                        buildString(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                    }
                    int i4 = counter.value;
                    // Each output position i takes its source char at offset + i, so a call reads
                    // length consecutive table entries.
                    char c1 = encodedChars[offset + i4];
                    long longValue;
                    try {
                        Object[] args = {(int) c1};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                        if (method == null) {
                            int i5 = Color.alpha(0) + 30;
                            int i6 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 771;
                            char c2 = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 38418);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c2, -1012313643, false,
                                    buildString(b, b1, (byte) b1), new Class[]{int.class});
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break l2;
                    }
                    long l = i4;
                    long l1 = key;
                    long longValue1;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) seed;
                        args[2] = l1;
                        args[1] = l;
                        args[0] = longValue;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                        if (method == null) {
                            int i5 = TextUtils.lastIndexOf("", '0', 0) + 33;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i5,
                                    192 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    (char) (65160 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)), 1658801404, false, "",
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        longValue1 = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break l2;
                    }
                    // The transformed value for index i is kept in codes until the second pass
                    // narrows it to a char.
                    codes[i4] = longValue1;
                    try {
                        Object[] args = {counter, counter};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                        if (method == null) {
                            int i5 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 17;
                            int i6 = -16775033 - Color.rgb(0, 0, 0);
                            char c2 = (char) (TextUtils.indexOf("", "", 0) + 32849);
                            byte b = (byte) (xorMask & 5);
                            byte b1 = (byte) (b - 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c2, 1853807807, false,
                                    buildString(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                }
                // Every failure that leaves the l2 block comes here; the cause is preferred over
                // the wrapper, as in the other catch blocks.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked throwables from the reflective calls leave this method,
            // which declares none.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public int describeContents() {
        int i = 2 % 2;
        int i2 = stateA + 21;
        stateB = i2 % 128;
        // The result follows the parity of stateA + 21; for stateA = 0 the sum 21 is odd, so 0 is
        // returned.
        return i2 % 2 != 0 ? 0 : 1;
    }

    // Builds a reflection lookup name from the byte table.
    private static String buildString(byte b, int papackage, short club) {
        // The output length is 1 - 2 * club, so club = 0 gives a single byte and the method
        // returns without reading encodedBytes.
        int i1 = club * 2;
        int i2 = 4 - papackage * 2;
        // The first output byte is 117 - 52 * b; each later byte adds the next delta from
        // encodedBytes, starting at index 4 - 2 * papackage.
        int i3 = 117 - b * 52;
        byte[] bArr = encodedBytes;
        byte[] bArr2 = new byte[1 - i1];
        int i4 = 0 - i1;
        int i5 = -1;
        if (bArr == null) {
            int i6 = i2;
            i2++;
            i3 = i6 + i4;
        }
        while (true) {
            i5++;
            bArr2[i5] = (byte) i3;
            if (i5 == i4) {
                // new String(byte[], int) is the legacy constructor that uses its int as the high
                // byte of every char, so each char here equals its unsigned low byte.
                return new String(bArr2, 0);
            }
            byte b1 = bArr[i2];
            i2++;
            i3 += b1;
        }
    }

    /**
     * It assigns the two tables decodeString relies on, and it must run before any call to write
     * or read.
     */
    static void initTables() {
        encodedChars = new char[]{};
        key = -7484039483623238230L;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // Because T is erased, this cast never checks the type, so any Throwable is rethrown
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) th;
    }

    static {
        // The counters and tables are set before CREATOR is assigned, so no read through CREATOR
        // can see them unset.
        xorMask = 235;
        sequenceA = 0;
        sequenceB = 1;
        stateA = 0;
        stateB = 1;
        initTables();
        CREATOR = new Parcelable.Creator() {
            // counterA and counterB are this creator's own step counters, separate from stateA and
            // stateB.
            private static int counterA;
            private static int counterB = 1;

            @Override
            public Object createFromParcel(Parcel parcel) {
                int i = 2 % 2;
                int i1 = counterA;
                // The bit expression equals counterA + 45; for example counterA 0 gives 45, and 45
                // % 128 is stored in counterB.
                int i2 = -2 - ~((i1 ^ 0x2e) + ((i1 & 0x2e) << 1));
                counterB = i2 % 128;
                int i3 = i2 % 2;
                Alternative$$Parcelable parcelable = createWrapper(parcel);
                if (i3 == 0) {
                    int i4 = 0 / 0;
                }
                int i4 = counterB;
                int i5 = i4 & 0x39;
                int i6 = i4 | 0x39;
                // Because (a & 57) + (a | 57) equals a + 57, this sets counterA to (counterB + 57)
                // % 128; for example 45 becomes 102.
                int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
                counterA = i7 % 128;
                if (i7 % 2 != 0) {
                    int i8 = 15 / 0;
                }
                return parcelable;
            }

            @Override
            public Object[] newArray(int size) {
                int i1 = 2 % 2;
                int i2 = counterB;
                int i3 = i2 ^ 0x39;
                int i4 = (i2 & 0x39) << 1;
                // Here too the sum equals counterB + 57, since a ^ 57 plus twice a & 57 is a + 57.
                int i5 = (i3 & i4) + (i4 | i3);
                counterA = i5 % 128;
                if (i5 % 2 != 0) {
                    newWrapperArray(size);
                    ((Object) null).hashCode();
                    throw null;
                }
                return newWrapperArray(size);
            }

            public Alternative$$Parcelable createWrapper(Parcel parcel) {
                int i = 2 % 2;
                // A fresh IdentityCollection for each top-level read matches the fresh one that
                // writeToParcel creates.
                Alternative$$Parcelable parcelable = new Alternative$$Parcelable(Alternative$$Parcelable.read(parcel,
                        new IdentityCollection()));
                int i1 = counterA + 79;
                counterB = i1 % 128;
                int i2 = i1 % 2;
                return parcelable;
            }

            public Alternative$$Parcelable[] newWrapperArray(int size) {
                int i1 = 2 % 2;
                int i2 = counterB;
                // This equals counterB + 57, as in createFromParcel.
                int i3 = ((i2 | 0x39) << 1) - (i2 ^ 0x39);
                int i4 = i3 % 128;
                counterA = i4;
                if (i3 % 2 != 0) {
                    Alternative$$Parcelable[] parcelables = new Alternative$$Parcelable[size];
                    throw null;
                }
                // All slots start out null, and a negative size makes array creation throw
                // NegativeArraySizeException.
                Alternative$$Parcelable[] parcelables = new Alternative$$Parcelable[size];
                int i5 = i4 & 0x35;
                int i6 = i4 ^ 0x35 | i5;
                // The expression sums a & 53 and a | 53, which is counterA + 53; for example 102
                // gives 155, and 155 % 128 is 27.
                int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
                counterB = i7 % 128;
                if (i7 % 2 == 0) {
                    throw null;
                }
                return parcelables;
            }
        };
        // The static initializer ends by moving stateB to stateA + 61, which is 61 on first load.
        int i = stateA + 61;
        stateB = i % 128;
        int i1 = i % 2;
    }
}
