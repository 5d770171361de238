/*
 * Moves a Foreclosure through an Android Parcel by reading and writing its fields reflectively
 * with InjectionUtil, keyed by field names that decodeStringInto builds at runtime. write() emits
 * an identity key from Parceler's IdentityCollection and, for an instance not yet seen, four
 * strings. read() consumes the same layout, reserving an identity slot before it fills the fields,
 * so the four writeString calls and the four setField calls must stay in the same order. CREATOR
 * rebuilds a wrapper from a parcel through read(). Several static int counters are shared by every
 * call and are rewritten modulo 128 as the methods run. The decoder reads keys that initKeys sets
 * in the static initializer.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.ICustomTabsCallback_Parcel;
import o.MediaBrowserCompat;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper that makes {@link Foreclosure} Parcelable.
 */
public class Foreclosure$$Parcelable implements Parcelable, ParcelWrapper {

    /**
     * The wrapped instance. The constructor stores the reference without copying it, writeToParcel
     * serializes it, and getParcel and unwrapParcel return it as is.
     */
    private Foreclosure foreclosure;
    /**
     * Byte table read by decodeStringInto. initKeys makes it non-null, so the decoder's null
     * checks take the byte branches rather than the encodedShorts ones.
     */
    private static byte[] encodedBytes;
    /**
     * Fallback table that decodeStringInto indexes only when encodedBytes is null.
     */
    private static short[] encodedShorts;
    /**
     * Increments for decodeString. Reading starts just past index s2 + 4, and each byte read is
     * added to the running value.
     */
    private static final byte[] encodedChars = {};
    private static final int keyLength = 40;
    /**
     * keyA, keyB and lastTag are set by initKeys. keyA and keyB are XORed with a long constant and
     * narrowed to give offsets, and lastTag is passed unchanged to a reflective call in the
     * decoder.
     */
    private static int keyA;
    private static int keyB;
    private static int lastTag;
    /**
     * counterA and counterB are stepped only inside decodeStringInto. stateA and stateB are
     * stepped by the instance methods, write and read. All of them stay in 0..127 because each
     * update ends with % 128.
     */
    private static int counterA;
    private static int counterB;
    private static int stateA;
    private static int stateB;
    /**
     * Android finds this field by the name CREATOR when it unparcels a Foreclosure$$Parcelable.
     */
    public static final Parcelable.Creator<Foreclosure$$Parcelable> CREATOR;

    static {
        // The counters get their starting values before initKeys runs. initKeys must run before
        // any decodeStringInto call, because the decoder reads keyA, keyB, lastTag and
        // encodedBytes.
        stateA = 0;
        stateB = 1;
        counterA = 0;
        counterB = 1;
        initKeys();
        CREATOR = new Parcelable.Creator() {

            // Counters private to the creator, separate from the outer stateA and stateB. They are
            // rewritten on each createFromParcel and newArray call.
            private static int creatorIndex = 1;
            private static int creatorSeed = 0;

            @Override
            public Object createFromParcel(Parcel parcel) {
                int i = 2 % 2;
                // With the starting creatorIndex of 1, this gives 18. creatorSeed becomes 18, and
                // 18 is even, so control goes on to the normal call below.
                int i1 = creatorIndex + 17;
                creatorSeed = i1 % 128;
                if (i1 % 2 != 0) {
                    createFromParcelInner(parcel);
                    throw null;
                }
                // read() gets a fresh IdentityCollection, so back-references resolve only within
                // this single top-level read.
                Foreclosure$$Parcelable parcelable = createFromParcelInner(parcel);
                int seed = creatorSeed;
                // The four bit operations add 0x55 to seed, since 2*(a|b) - (a^b) equals a + b.
                // For a seed of 18, 18|85 is 87 and 18^85 is 71, giving 2*87 - 71 = 103, so
                // creatorIndex becomes 103.
                int i2 = seed | 0x55;
                int i3 = i2 << 1;
                int i4 = -(~(seed & 0x55) & i2);
                int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
                creatorIndex = i5 % 128;
                int i6 = i5 % 2;
                return parcelable;
            }

            @Override
            public Object[] newArray(int i) {
                int i1 = 2 % 2;
                int seed = creatorSeed;
                // (seed & 0x35) + (seed | 0x35) equals seed + 0x35. With creatorSeed still 0 this
                // gives 53, which is odd, so the array is built at the line after the check.
                int i2 = seed & 0x35;
                int i3 = seed ^ 0x35 | i2;
                int i4 = (i2 & i3) + (i3 | i2);
                creatorIndex = i4 % 128;
                if (i4 % 2 == 0) {
                    newArrayInner(i);
                    throw null;
                }
                Foreclosure$$Parcelable[] parcelables = newArrayInner(i);
                int i5 = creatorIndex;
                // (i5 & 0x25) + (i5 | 0x25) is i5 + 0x25. For i5 of 53 this gives 90, which
                // becomes creatorSeed.
                int i6 = (i5 & 0x25) + (i5 | 0x25);
                creatorSeed = i6 % 128;
                int i7 = i6 % 2;
                return parcelables;
            }

            public Foreclosure$$Parcelable createFromParcelInner(Parcel parcel) {
                int i = 2 % 2;
                // Reads the Foreclosure, sharing references only inside this parcel's identity
                // collection, and wraps it in a new wrapper.
                Foreclosure$$Parcelable parcelable = new Foreclosure$$Parcelable(Foreclosure$$Parcelable.read(parcel,
                        new IdentityCollection()));
                // creatorIndex becomes (creatorSeed + 57) % 128. For a seed of 18 that is 75,
                // which is odd, so the wrapper is returned.
                int i1 = creatorSeed + 57;
                creatorIndex = i1 % 128;
                if (i1 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return parcelable;
            }

            public Foreclosure$$Parcelable[] newArrayInner(int i) {
                int i1 = 2 % 2;
                int seed = creatorSeed;
                // The expression reduces to seed + 0x48 - 1, so a seed of 0 gives 71.
                int i2 = ((seed | 0x48) << 1) - (seed ^ 0x48) - 1;
                int i3 = i2 % 128;
                creatorIndex = i3;
                int i4 = i2 % 2;
                // Array of the requested length with every slot null. Android fills it.
                Foreclosure$$Parcelable[] parcelables = new Foreclosure$$Parcelable[i];
                int i5 = i3 & 0x31;
                // i5 - ~x - 1 equals i5 + x, so the result is i3 + 0x31. For an i3 of 71 that is
                // 120.
                int i6 = i5 - ~(i3 ^ 0x31 | i5) - 1;
                creatorSeed = i6 % 128;
                if (i6 % 2 != 0) {
                    throw null;
                }
                return parcelables;
            }
        };
        // stateA is 0 here, so i is 119 and stateB becomes 119, which is odd.
        int i = stateA + 119;
        stateB = i % 128;
        if (i % 2 == 0) {
            int i1 = 89 / 0;
        }
    }

    @Override
    public int describeContents() {
        int i = 2 % 2;
        // stateB becomes (stateA + 109) % 128, and then stateA becomes (stateB + 17) % 128.
        int i1 = stateA + 109;
        int i2 = stateB = i1 % 128;
        int i3 = i1 % 2;
        int i4 = i2 + 17;
        stateA = i4 % 128;
        int i5 = i4 % 2;
        // Zero tells Android the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int i1 = 2 % 2;
        // Each top-level write starts its own identity collection, so the same instance wrapped
        // twice is written in full both times. The flags argument is passed through to write.
        write(this.foreclosure, parcel, i, new IdentityCollection());
        int i2 = stateA + 25;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    public static void write(Foreclosure foreclosure, Parcel parcel, int i, IdentityCollection identityCollection) {
        int i1 = 2 % 2;
        // stateA becomes (stateB + 101) % 128. Its parity chooses which of the two lookup branches
        // below runs.
        int i2 = stateB + 101;
        stateA = i2 % 128;
        // An instance that was already written is stored by its identity only
        existing: {
            int i3;
            if (i2 % 2 != 0) {
                // getKey returns -1 for an instance not yet in the collection. Any other value is
                // a key assigned earlier in this same write.
                i3 = identityCollection.getKey(foreclosure);
                int i4 = 3 / 0;
                if (i3 == -1) {
                    break existing;
                }
            } else {
                i3 = identityCollection.getKey(foreclosure);
                if (i3 == -1) {
                    break existing;
                }
            }
            // Only the key is written. On the reading side, read() sees that key with containsKey
            // and returns the instance it already built.
            parcel.writeInt(i3);
            int i4 = stateA + 91;
            stateB = i4 % 128;
            if (i4 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        // put assigns a new key, and the key is written ahead of the fields. read() takes this
        // first int to decide whether a full record follows.
        parcel.writeInt(identityCollection.put(foreclosure));
        // The five arguments come from platform calls plus fixed offsets. decodeStringInto turns
        // them into the name of the field read below.
        byte b = (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        int i3 = android.os.Process.getGidForName("") + 1651499900;
        short s = (short) (121 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        int i4 = 1555729298 + (byte) KeyEvent.getModifierMetaStateMask();
        int i5 = 1778714463 - MotionEvent.axisFromString("");
        Object[] name = new Object[1];
        decodeStringInto(b, i3, s, i4, i5, name);
        // getField reads the named field reflectively. The value is cast to String and written,
        // null included, as the first of four strings that read() takes back in the same order.
        parcel.writeString((String) InjectionUtil.getField(Object.class, Foreclosure.class, foreclosure,
                ((String) name[0]).intern()));
        long uptimeMillis = SystemClock.uptimeMillis();
        byte b1 = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
        int i6 = Color.rgb(0, 0, 0) + 1668277130;
        short s1 = (short) ((ViewConfiguration.getLongPressTimeout() >> 16) - 100);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int i7 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1555729288;
        int i8 = 1778714465 - TextUtils.lastIndexOf("", '0');
        Object[] name1 = new Object[1];
        // Second field, picked by a second decoded name, written in the same way.
        decodeStringInto(b1, i6, s1, i7, i8, name1);
        parcel.writeString((String) InjectionUtil.getField(Object.class, Foreclosure.class, foreclosure,
                ((String) name1[0]).intern()));
        byte b2 = (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        float maxVolume = AudioTrack.getMaxVolume();
        int i9 = 1651499932 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        short s2 = (short) (53 - TextUtils.indexOf("", '0', 0));
        float length = PointF.length(0.0F, 0.0F);
        int i10 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1555729289;
        int i11 = 1778714477 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        Object[] name2 = new Object[1];
        // Third field. Its position must match the third setField in read().
        decodeStringInto(b2, i9, s2, i10, i11, name2);
        parcel.writeString((String) InjectionUtil.getField(Object.class, Foreclosure.class, foreclosure,
                ((String) name2[0]).intern()));
        byte b3 = (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int i12 = KeyEvent.keyCodeFromString("") + 1651499959;
        short s3 = (short) (68 - TextUtils.getCapsMode("", 0, 0));
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int i13 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1555729296;
        float maxVolume1 = AudioTrack.getMaxVolume();
        int i14 = (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) + 1778714474;
        Object[] name3 = new Object[1];
        // Fourth and last field. No end marker follows, so read() stops after exactly four
        // strings.
        decodeStringInto(b3, i12, s3, i13, i14, name3);
        parcel.writeString((String) InjectionUtil.getField(Object.class, Foreclosure.class, foreclosure,
                ((String) name3[0]).intern()));
    }

    @Override
    public Object getParcel() {
        int i = 2 % 2;
        // stateB becomes (stateA + 21) % 128 before the wrapped value is fetched.
        int i1 = stateA + 21;
        stateB = i1 % 128;
        int i2 = i1 % 2;
        // ParcelWrapper requires the wrapped value as Object, and unwrapParcel supplies it.
        Foreclosure unwrapParcel = unwrapParcel();
        if (i2 == 0) {
            int i3 = 67 / 0;
        }
        return unwrapParcel;
    }

    public Foreclosure unwrapParcel() {
        int i = 2 % 2;
        int i1 = stateB;
        // stateA is rewritten twice from the same stateB snapshot. The second value, (stateB + 51)
        // % 128, is the one that remains.
        int i2 = i1 + 111;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        Foreclosure result = this.foreclosure;
        int i4 = i1 + 51;
        stateA = i4 % 128;
        int i5 = i4 % 2;
        return result;
    }

    public Foreclosure$$Parcelable(Foreclosure foreclosure) {
        // May hold null. write() hands whatever is stored here to the identity collection
        // unchanged.
        this.foreclosure = foreclosure;
    }

    public static Foreclosure read(Parcel parcel, IdentityCollection identityCollection) {
        int i = 2 % 2;
        int i1 = stateA + 41;
        stateB = i1 % 128;
        int i2 = i1 % 2;
        // The first int is the identity key that write() emitted, either for a full record or for
        // a back-reference.
        int readInt = parcel.readInt();
        if (identityCollection.containsKey(readInt)) {
            // An unreserved key belongs to an instance that is already complete, so the same
            // object is returned and shared references survive the round trip.
            if (!identityCollection.isReserved(readInt)) {
                int i3 = stateA + 37;
                stateB = i3 % 128;
                int i4 = i3 % 2;
                Foreclosure foreclosure = (Foreclosure) identityCollection.get(readInt);
                int i5 = stateA + 103;
                stateB = i5 % 128;
                int i6 = i5 % 2;
                return foreclosure;
            }
            // A key that is still reserved belongs to an instance whose fields are still being
            // read higher up in this same read. It cannot be handed out, so the read fails with a
            // ParcelerRuntimeException whose message is decoded here.
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            byte b = (byte) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int i3 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1651499730;
            short s = (short) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) - 62);
            int i4 = 1555729253 - TextUtils.indexOf("", '0', 0);
            int i5 = View.resolveSize(0, 0) + 1778714617;
            Object[] message = new Object[1];
            decodeStringInto(b, i3, s, i4, i5, message);
            String str = ((String) message[0]).intern();
            throw new ParcelerRuntimeException(str);
        }
        // The slot is reserved and the empty instance registered before any field is read. A
        // nested read of the same key then hits the reserved check above instead of building a
        // second copy.
        int reservation = identityCollection.reserve();
        Foreclosure foreclosure = new Foreclosure();
        identityCollection.put(reservation, foreclosure);
        byte b = (byte) (AndroidCharacter.getMirror('0') - 48);
        int i4 = 1651499899 - KeyEvent.normalizeMetaState(0);
        short s = (short) ((ViewConfiguration.getLongPressTimeout() >> 16) + 121);
        int i5 = Color.green(0) + 1555729297;
        int i6 = 1778714464 - View.MeasureSpec.getSize(0);
        Object[] name = new Object[1];
        decodeStringInto(b, i4, s, i5, i6, name);
        // setField assigns the first string from the parcel to the field named by the first
        // decoded name, mirroring the first getField in write().
        InjectionUtil.setField(Foreclosure.class, foreclosure, ((String) name[0]).intern(), parcel.readString());
        byte b1 = (byte) (KeyEvent.getMaxKeyCode() >> 16);
        int i7 = TextUtils.lastIndexOf("", '0') + 1651499915;
        short s1 = (short) (-101 - TextUtils.indexOf("", '0', 0, 0));
        int i8 = 1555729288 - TextUtils.lastIndexOf("", '0');
        int i9 = 1778714466 - Gravity.getAbsoluteGravity(0, 0);
        Object[] name1 = new Object[1];
        decodeStringInto(b1, i7, s1, i8, i9, name1);
        // Second string into the second decoded field name.
        InjectionUtil.setField(Foreclosure.class, foreclosure, ((String) name1[0]).intern(), parcel.readString());
        byte b2 = (byte) ExpandableListView.getPackedPositionGroup(0L);
        int i10 = Color.red(0) + 1651499931;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        short s2 = (short) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 53);
        int i11 = TextUtils.lastIndexOf("", '0') + 1555729290;
        int i12 = TextUtils.getTrimmedLength("") + 1778714477;
        Object[] name2 = new Object[1];
        decodeStringInto(b2, i10, s2, i11, i12, name2);
        // Third string. A mismatch with write()'s order would silently swap field values.
        InjectionUtil.setField(Foreclosure.class, foreclosure, ((String) name2[0]).intern(), parcel.readString());
        byte b3 = (byte) Color.argb(0, 0, 0, 0);
        int i13 = 1651499959 - (ViewConfiguration.getPressedStateDuration() >> 16);
        short s3 = (short) (67 - ExpandableListView.getPackedPositionChild(0L));
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int i14 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1555729298;
        int i15 = 1778714475 - (KeyEvent.getMaxKeyCode() >> 16);
        Object[] name3 = new Object[1];
        decodeStringInto(b3, i13, s3, i14, i15, name3);
        // Fourth string. After this the whole record has been consumed from the parcel.
        InjectionUtil.setField(Foreclosure.class, foreclosure, ((String) name3[0]).intern(), parcel.readString());
        // The finished instance is also stored under the key read from the parcel, so later
        // back-references to that key in the same read return it.
        identityCollection.put(readInt, foreclosure);
        return foreclosure;
    }

    // Decodes a protected string and stores it in out[0]
    private static void decodeStringInto(byte b, int i, short s, int i1, int i2, Object[] out) {
        try {
            int i3 = 2 % 2;
            // Mutable state shared by the reflective helper calls and the character loop below. It
            // carries a cursor, the current character, the previous character and a loop counter.
            ICustomTabsCallback_Parcel state = new ICustomTabsCallback_Parcel();
            StringBuilder builder = new StringBuilder();
            // keyB is passed with i2 to a reflective helper that returns a character count. A
            // result of -1 marks the count as not found.
            int seed = keyB;
            Throwable error;
            decode: {
                int count;
                int found;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = i2;
                    // The helper Method is first fetched by a numeric id. When that returns null,
                    // the longer overload, given a name produced by decodeString and the parameter
                    // types, supplies it.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                    if (method == null) {
                        int i6 = 41 - View.resolveSize(0, 0);
                        int i7 = 1218 - View.MeasureSpec.getMode(0);
                        char c = (char) KeyEvent.keyCodeFromString("");
                        byte b1 = (byte) 0;
                        byte b2 = (byte) b1;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i6, i7, c, 1993533228, false,
                                decodeString(b1, b2, (byte) (b2 - 1)), new Class[]{int.class, int.class});
                    }
                    count = (Integer) ((Method) method).invoke(null, args);
                    found = count == -1 ? 0 : 1;
                } catch (Throwable e1) {
                    error = e1;
                    break decode;
                }
                // missing is 1 only when the helper returned -1. In that case the count is worked
                // out from the key tables instead.
                int missing = found ^ 1;
                if (missing != 0) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int i7 = counterA + 89;
                        counterB = i7 % 128;
                        int i8 = i7 % 2;
                        int length = bytes.length;
                        byte[] decoded = new byte[length];
                        int i9 = 0;
                        // Each byte of encodedBytes is passed through another reflective helper
                        // and stored in a new array, so the shared table itself is never modified.
                        while (i9 < length) {
                            byte b1 = bytes[i9];
                            byte byteValue;
                            try {
                                Object[] args = {(int) b1};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(821933093);
                                if (method == null) {
                                    int i10 = TextUtils.indexOf("", '0', 0, 0) + 35;
                                    int i11 = 1982 - ExpandableListView.getPackedPositionChild(0L);
                                    char c = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8567);
                                    byte b2 = (byte) 1;
                                    byte b3 = (byte) (b2 - 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(i10, i11, c, -734731147, false,
                                            decodeString(b2, b3, (byte) (b3 - 1)), new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decode;
                            }
                            decoded[i9] = byteValue;
                            i9++;
                            int i10 = counterB + 75;
                            counterA = i10 % 128;
                            int i11 = i10 % 2;
                        }
                        bytes = decoded;
                    }
                    // With a byte table the count comes from the entry at an index the helper
                    // returns, adjusted by keyB. Without one it comes from encodedShorts at i plus
                    // an offset taken from keyA. The narrowing casts keep only the low bits of
                    // each XOR.
                    if (bytes != null) {
                        byte[] keys = encodedBytes;
                        int keyOffset = keyA;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = keyOffset;
                            args[0] = i;
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                            if (method == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int i8 = 42 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                int i9 = 1217 - android.os.Process.getGidForName("");
                                char c = (char) Color.red(0);
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(i8, i9, c, 1993533228, false,
                                        decodeString(b1, b2, (byte) (b2 - 1)), new Class[]{int.class, int.class});
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        count = (byte) ((byte) (int) (keys[index] ^ 0x386a4e3d0bf406c7L)
                                + (int) (keyB ^ 0x386a4e3d0bf406c7L));
                    } else {
                        count = (short) ((short) (int) (encodedShorts[i
                                + (int) (keyA ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (keyB ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A count of zero or less skips decoding, and out[0] receives an empty string.
                if (count > 0) {
                    // Start position of a cursor that moves downward through the table, since each
                    // read below post-decrements ArtificialStackFrames. missing adds one when the
                    // count came from the tables.
                    state.ArtificialStackFrames = i + count - 2 + (int) (keyA ^ 0x386a4e3d0bf406c7L)
                            + missing;
                    int tag = lastTag;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = tag;
                        args[1] = i1;
                        args[0] = state;
                        // The reflective call gets the state, i1, lastTag and the builder. Its
                        // result is treated as a StringBuilder, and the character then held in
                        // state.ICustomTabsCallbackStub is appended to it.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184);
                        if (method == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int i7 = 20 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                            int i8 = KeyEvent.keyCodeFromString("") + 2043;
                            char c = (char) (View.combineMeasuredStates(0, 0) + 12290);
                            byte b1 = (byte) 3;
                            byte b2 = (byte) (b1 - 3);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i7, i8, c, -1074284560, false,
                                    decodeString(b1, b2, (byte) (b2 - 1)),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break decode;
                    }
                    ((StringBuilder) result).append(state.ICustomTabsCallbackStub);
                    // state.a holds the previous character. Every later character is that value
                    // plus an offset, so the characters depend on one another in sequence.
                    state.a = state.ICustomTabsCallbackStub;
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] decoded = new byte[length];
                        // Builds an XORed copy of encodedBytes. The shared array is never changed,
                        // so later calls start from the same table.
                        copy: while (true) {
                            for (int i7 = 0; i7 < length; i7++) {
                                int i8 = counterA + 7;
                                counterB = i8 % 128;
                                if (i8 % 2 == 0) {
                                    decoded[i7] = (byte) (int) (bytes[i7] ^ 0x386a4e3d0bf406c7L);
                                    continue copy;
                                }
                                decoded[i7] = (byte) (int) (bytes[i7] ^ 0x386a4e3d0bf406c7L);
                            }
                            bytes = decoded;
                            break;
                        }
                    }
                    int useBytes;
                    if (bytes != null) {
                        int i8 = counterA + 103;
                        counterB = i8 % 128;
                        int i9 = i8 % 2;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    // The counter starts at 1 because one character has already been appended, so
                    // in total count characters end up in the builder.
                    state.ICustomTabsCallback = 1;
                    while (state.ICustomTabsCallback < count) {
                        if ((useBytes ^ 1) != 1) {
                            // Each new character is the previous one plus the table entry shifted
                            // by s and XORed with b. The byte path is taken when useBytes is 1.
                            byte b1 = (byte) (int) (encodedBytes[state.ArtificialStackFrames--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.ICustomTabsCallbackStub = (char) (state.a + ((byte) (b1 + s) ^ b));
                        } else {
                            short s1 = (short) (int) (encodedShorts[state.ArtificialStackFrames--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.ICustomTabsCallbackStub = (char) (state.a + ((short) (s1 + s) ^ b));
                        }
                        builder.append(state.ICustomTabsCallbackStub);
                        state.a = state.ICustomTabsCallbackStub;
                        state.ICustomTabsCallback++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // A Method.invoke failure arrives wrapped, so its cause is rethrown when present and
            // the underlying exception reaches the caller.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Any Throwable, checked ones included, leaves this method without a throws clause.
            throw rethrowUnchecked(undeclared);
        }
    }

    private static String decodeString(short s, short s1, short s2) {
        // The cursor starts at s2 + 4, and each step increments it before reading, so the first
        // increment comes from s2 + 5.
        int index = s2 + 4;
        int doubled = s1 * 2;
        byte[] source = encodedChars;
        int value = s + 108;
        // The length is 1 - 2*s1, so s1 must be 0 or negative. A positive s1 would make the size
        // negative and throw.
        byte[] chars = new byte[1 - doubled];
        int last = 0 - doubled;
        int position;
        if (source == null) {
            position = 0;
            value = last + value;
        } else {
            position = 0;
        }
        while (true) {
            // The loop writes the current value, then stops once position reaches last, which is
            // the final index.
            chars[position] = (byte) value;
            index++;
            if (position == last) {
                // The String(byte[], int hibyte) constructor maps each byte to the char (hibyte <<
                // 8) | (byte & 0xff). With hibyte 0 every char falls in 0..255.
                return new String(chars, 0);
            }
            byte b = source[index];
            position++;
            value += b;
        }
    }

    static void initKeys() {
        // These values are read directly by decodeStringInto, so they must be assigned before the
        // first decode. The static initializer does this ahead of building CREATOR.
        keyA = -1771824150;
        keyB = -1643184521;
        lastTag = -1464765924;
        encodedBytes = new byte[]{};
    }

    // Lets a checked Throwable pass through without being declared
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does nothing and the original Throwable is thrown
        // unchanged. The RuntimeException return type only lets callers write throw
        // rethrowUnchecked(...).
        throw (T) thrown;
    }
}
