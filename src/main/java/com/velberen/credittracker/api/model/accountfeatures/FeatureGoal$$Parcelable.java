/*
 * Wraps a FeatureGoal so it can travel through an Android Parcel using the Parceler runtime.
 * writeToParcel hands the wrapped object to the static write with a fresh IdentityCollection, and
 * CREATOR rebuilds a wrapper through the static read. The parcel layout is an identity int,
 * followed on the object's first occurrence by two int fields. Both methods access those fields
 * reflectively through InjectionUtil, using names produced at run time by decodeString. Most
 * methods also step the static counters stateA/stateB or counterA/counterB as they run.
 */
package com.velberen.credittracker.api.model.accountfeatures;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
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
 * Implements both Parcelable, for the platform, and ParcelWrapper, so Parceler can unwrap the
 * instance through getParcel.
 */
public class FeatureGoal$$Parcelable implements Parcelable, ParcelWrapper {
    /**
     * Offset XORed with the fixed long constant and added to the start index when decodeString
     * computes its read cursor.
     */
    private static int lookupKey;
    private static int marker;
    /**
     * Read by buildName when it walks past the first element; the calls shown never reach that
     * point.
     */
    private static final byte[] encodedBytes = {};
    private static int counterA;
    private static int counterB;
    /**
     * Table read by decodeString in place of byteTable whenever byteTable is null.
     */
    private static short[] shortTable;
    /**
     * Passed with lengthSeed to the reflective length lookup, and mixed into the length taken from
     * the tables.
     */
    private static int xorKey;
    private static final int encodedLength;
    private static int stateA;
    /**
     * Set by initConstants; while it is non-null, decodeString reads bytes from it rather than
     * from shortTable.
     */
    private static byte[] byteTable;
    private static int stateB;
    /**
     * The wrapped model; writeToParcel serializes it, and getGoal and getParcel return it.
     */
    private FeatureGoal featureGoal;
    /**
     * Android finds this public static field to recreate instances from a Parcel and to allocate
     * typed arrays.
     */
    public static final Parcelable.Creator<FeatureGoal$$Parcelable> CREATOR;

    static {
        encodedLength = 228;
        counterA = 0;
        counterB = 1;
        stateA = 0;
        stateB = 1;
        // Runs inside the static initializer, so the keys and tables are set before any write or
        // read can call decodeString.
        initConstants();
        CREATOR = new Parcelable.Creator() {
            private static int creatorMarker = 1;
            private static int creatorState;

            @Override
            public Object createFromParcel(Parcel parcel) {
                int i = 2 % 2;
                int i1 = creatorState;
                int i2 = i1 & 55;
                int i3 = ((i1 | 55) & ~i2) + (i2 << 1);
                creatorMarker = i3 % 128;
                if (i3 % 2 == 0) {
                    createFromParcelInner(parcel);
                    throw null;
                }
                FeatureGoal$$Parcelable parcelable = createFromParcelInner(parcel);
                int i4 = creatorState;
                int i5 = -2 - ~((i4 ^ 120) + ((i4 & 120) << 1));
                creatorMarker = i5 % 128;
                int i6 = i5 % 2;
                return parcelable;
            }

            // Allocates an array of the requested length with every slot null; a negative length
            // makes the allocation throw NegativeArraySizeException.
            public FeatureGoal$$Parcelable[] newArrayInner(int i) {
                int i1 = 2 % 2;
                int i2 = creatorState;
                int i3 = i2 & 63;
                int i4 = i2 ^ 63 | i3;
                int i5 = (i3 & i4) + (i4 | i3);
                int i6 = i5 % 128;
                creatorMarker = i6;
                if (i5 % 2 == 0) {
                    FeatureGoal$$Parcelable[] parcelables = new FeatureGoal$$Parcelable[i];
                    throw null;
                }
                FeatureGoal$$Parcelable[] parcelables = new FeatureGoal$$Parcelable[i];
                i6 += 65;
                creatorState = i6 % 128;
                int i7 = i6 % 2;
                return parcelables;
            }

            public FeatureGoal$$Parcelable createFromParcelInner(Parcel parcel) {
                int i = 2 % 2;
                // Each top-level read gets its own IdentityCollection, so identity numbers resolve
                // only among objects in this one parcel.
                FeatureGoal$$Parcelable featureGoal$$Parcelable = new FeatureGoal$$Parcelable(FeatureGoal$$Parcelable.read(parcel, new IdentityCollection()));
                int i1 = creatorState;
                int i2 = (i1 & 24) + (i1 | 24) - 1;
                creatorMarker = i2 % 128;
                if (i2 % 2 == 0) {
                    int i3 = 96 / 0;
                }
                return featureGoal$$Parcelable;
            }

            @Override
            public Object[] newArray(int i) {
                int i1 = 2 % 2;
                int i2 = -2 - ~(creatorMarker + 8);
                creatorState = i2 % 128;
                if (i2 % 2 != 0) {
                    newArrayInner(i);
                    ((Object) null).hashCode();
                    throw null;
                }
                FeatureGoal$$Parcelable[] parcelables = newArrayInner(i);
                int i3 = creatorState;
                int i4 = (i3 & ~101 | ~i3 & 101) + ((i3 & 101) << 1);
                creatorMarker = i4 % 128;
                if (i4 % 2 == 0) {
                    int i5 = 92 / 0;
                }
                return parcelables;
            }
        };
        // Final counter step of class initialization; % 128 keeps stateB small for the parity
        // tests elsewhere.
        int i = stateA + 55;
        stateB = i % 128;
        int i1 = i % 2;
    }

    @Override
    public Object getParcel() {
        int i = 2 % 2;
        int i1 = stateA + 113;
        stateB = i1 % 128;
        int i2 = i1 % 2;
        FeatureGoal featureGoal = getGoal();
        int i3 = stateB + 35;
        stateA = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return featureGoal;
    }

    public FeatureGoal$$Parcelable(FeatureGoal featureGoal) {
        this.featureGoal = featureGoal;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int i = 2 % 2;
        // A fresh IdentityCollection per top-level write restarts identity numbering; flags are
        // passed on, but write does not use them.
        write(this.featureGoal, parcel, flags, new IdentityCollection());
        int i2 = stateB + 95;
        stateA = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Writes an identity key, then, only on that object's first occurrence in the collection, its
     * two int fields. A repeated object writes just its key, and read resolves that key to the
     * instance it already built.
     */
    public static void write(FeatureGoal goal, Parcel parcel, int flags, IdentityCollection collection) {
        int i1 = 2 % 2;
        int i2 = stateB + 23;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        // The code treats a result of -1 as not yet recorded; any other value is the key assigned
        // when the object was first written.
        int identity = collection.getKey(goal);
        if (identity != -1) {
            int i5 = stateB + 69;
            stateA = i5 % 128;
            if (i5 % 2 != 0) {
                parcel.writeInt(identity);
                throw null;
            }
            // Only the reference is written here, so no field data follows for a repeated object.
            parcel.writeInt(identity);
            return;
        }
        // Records the object and writes the key that put returns, before the fields, so read gets
        // the identity first.
        parcel.writeInt(collection.put(goal));
        // Each of the five arguments is a fixed constant offset by a platform call with a fixed
        // input, such as searching an empty string; decodeString turns them into the name of the
        // first field.
        byte b = (byte) (TextUtils.lastIndexOf("", '0', 0) + 63);
        int i5 = TextUtils.getTrimmedLength("") - 133457276;
        short s = (short) (-86 - View.combineMeasuredStates(0, 0));
        int i6 = 48175063 - View.MeasureSpec.makeMeasureSpec(0, 0);
        float minVolume = AudioTrack.getMinVolume();
        int i7 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1267319108;
        Object[] decoded = new Object[1];
        decodeString(b, i5, s, i6, i7, decoded);
        // Reads that field reflectively from the FeatureGoal and unboxes the Integer; a null value
        // would fail on unboxing.
        parcel.writeInt(((Integer) InjectionUtil.getField(Object.class, FeatureGoal.class, goal, ((String) decoded[0]).intern())).intValue());
        // The same construction with other constants yields the second field's name.
        byte b1 = (byte) (-28 - View.resolveSize(0, 0));
        int i8 = Color.alpha(0) - 133457268;
        short s1 = (short) (-83 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int i9 = 48175071 + (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        int i10 = 1267319118 - View.getDefaultSize(0, 0);
        Object[] decoded1 = new Object[1];
        decodeString(b1, i8, s1, i9, i10, decoded1);
        // The second field is written after the first, and read sets them in this same order;
        // changing either side's order would swap the values.
        parcel.writeInt(((Integer) InjectionUtil.getField(Object.class, FeatureGoal.class, goal, ((String) decoded1[0]).intern())).intValue());
    }

    public FeatureGoal getGoal() {
        int i = 2 % 2;
        // stateB is read once into i1, so both counter updates below start from the same snapshot.
        int i1 = stateB;
        int i2 = i1 + 97;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        FeatureGoal goal = featureGoal;
        int i4 = i1 + 105;
        stateA = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 52 / 0;
        }
        return goal;
    }

    /**
     * Reverses write: reads an identity, returns the instance already built for it, or reads two
     * ints into a new FeatureGoal. The first branch on the identity is a parity test on the
     * updated counter; both arms read it the same way.
     */
    public static FeatureGoal read(Parcel parcel, IdentityCollection collection) {
        int i = 2 % 2;
        int i1 = stateA + 67;
        stateB = i1 % 128;
        int identity;
        lookup: {
            if (i1 % 2 == 0) {
                identity = parcel.readInt();
                boolean contained = collection.containsKey(identity);
                int i2 = 38 / 0;
                if (!contained) {
                    break lookup;
                }
            } else {
                identity = parcel.readInt();
                if (!collection.containsKey(identity)) {
                    break lookup;
                }
            }
            // An identity that is present and no longer reserved has finished reading, so the
            // shared instance is returned and every reference in the parcel points to one object.
            if (!collection.isReserved(identity)) {
                int i2 = stateB + 1;
                stateA = i2 % 128;
                if (i2 % 2 != 0) {
                    FeatureGoal goal = (FeatureGoal) collection.get(identity);
                    ((Object) null).hashCode();
                    throw null;
                }
                return (FeatureGoal) collection.get(identity);
            }
            // Reaching here means the identity is present but still reserved: the parcel refers
            // back to an object whose fields are still being read, and this is reported with a
            // ParcelerRuntimeException whose message comes from decodeString.
            float complexToFloat = TypedValue.complexToFloat(0);
            byte b = (byte) (115 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int i2 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 133457445;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            short s = (short) (79 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
            int i3 = 48175025 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int i4 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1267319268;
            Object[] decoded = new Object[1];
            decodeString(b, i2, s, i3, i4, decoded);
            String message = ((String) decoded[0]).intern();
            throw new ParcelerRuntimeException(message);
        }
        // The slot is reserved and the empty instance stored before any field is read, so a nested
        // reference to it during the read reaches the check above.
        int reservation = collection.reserve();
        FeatureGoal goal = new FeatureGoal();
        collection.put(reservation, goal);
        byte b = (byte) (61 - android.os.Process.getGidForName(""));
        int i3 = TextUtils.indexOf("", '0', 0, 0) - 133457275;
        long uptimeMillis = SystemClock.uptimeMillis();
        short s = (short) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 87);
        int i4 = KeyEvent.getDeadChar(0, 0) + 48175063;
        int i5 = 1267319107 - TextUtils.indexOf("", '0', 0, 0);
        Object[] decoded = new Object[1];
        decodeString(b, i3, s, i4, i5, decoded);
        // Sets the first field from the next int in the parcel, matching the first int that write
        // puts after the key.
        InjectionUtil.setField(FeatureGoal.class, goal, ((String) decoded[0]).intern(), parcel.readInt());
        byte b1 = (byte) (AndroidCharacter.getMirror('0') - 76);
        int i6 = TextUtils.indexOf("", "", 0) - 133457268;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        short s1 = (short) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 84);
        int i7 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 48175072;
        int i8 = 1267319166 - AndroidCharacter.getMirror('0');
        Object[] decoded1 = new Object[1];
        decodeString(b1, i6, s1, i7, i8, decoded1);
        // Consumes the second int for the second field; the parcel must hold exactly these two
        // ints after the key.
        InjectionUtil.setField(FeatureGoal.class, goal, ((String) decoded1[0]).intern(), parcel.readInt());
        // Records the finished instance under the identity read from the parcel, so later
        // occurrences of that key return it.
        collection.put(identity, goal);
        return goal;
    }

    @Override
    public int describeContents() {
        int i = 2 % 2;
        int i1 = stateB + 37;
        int i2 = i1 % 128;
        stateA = i2;
        int i3 = i1 % 2 != 0 ? 1 : 0;
        i2 += 21;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return i3;
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decodeString(byte mask, int start, short shift, int key, int lengthSeed, Object[] result) {
        try {
            int i = 2 % 2;
            // Holds the decoding cursor (ArtificialStackFrames), the loop counter
            // (ICustomTabsCallback) and the previous and current characters (a and
            // ICustomTabsCallbackStub).
            ICustomTabsCallback_Parcel iCustomTabsCallback_Parcel = new ICustomTabsCallback_Parcel();
            StringBuilder builder = new StringBuilder();
            int i2 = xorKey;
            int intValue;
            try {
                Object[] args = new Object[2];
                args[1] = i2;
                args[0] = lengthSeed;
                // Looks up a cached reflective Method by numeric id; on a null result it builds
                // the Method from the arguments below, with a name from buildName.
                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                if (method == null) {
                    int i5 = ExpandableListView.getPackedPositionType(0L) + 41;
                    int i6 = 1218 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    char c = (char) Color.blue(0);
                    byte b1 = (byte) 0;
                    byte b2 = (byte) b1;
                    method = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c, 1993533228, false, buildName(b1, b2, (byte) b2),
                            new Class[]{int.class, int.class});
                }
                // Invokes the static method with lengthSeed and xorKey; its int result is the
                // output length, or -1 to take the length from the tables.
                intValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Reflective calls wrap what they throw, so the cause is rethrown when present and
                // the wrapper itself otherwise.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int i5;
            // i5 becomes 1 only when the length has to come from the tables; it is also added to
            // the start cursor below.
            if (intValue == -1) {
                i5 = 1;
            } else {
                i5 = 0;
            }
            Throwable e;
            decode: {
                if (i5 != 0) {
                    int i6 = counterB + 47;
                    counterA = i6 % 128;
                    int i7 = i6 % 2;
                    byte[] bArr = byteTable;
                    if (bArr != null) {
                        int length = bArr.length;
                        byte[] bArr1 = new byte[length];
                        // Copies byteTable, passing each byte through another reflective method;
                        // the copy only decides the branch below.
                        for (int i8 = 0; i8 < length; i8++) {
                            byte b1 = bArr[i8];
                            byte byteValue;
                            try {
                                Object[] args = {(int) b1};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(821933093);
                                if (method == null) {
                                    int i9 = 33 - TextUtils.indexOf("", '0', 0);
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int i10 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1982;
                                    char c = (char) (AndroidCharacter.getMirror('0') + 8519);
                                    byte b2 = (byte) 0;
                                    byte b3 = (byte) b2;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(i9, i10, c, -734731147, false,
                                            buildName(b2, b3, (byte) (b3 + 1)), new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break decode;
                            }
                            bArr1[i8] = byteValue;
                        }
                        bArr = bArr1;
                    }
                    // Branches on whether the copy exists; with a non-null byteTable the length is
                    // read from byteTable, otherwise from shortTable.
                    if (bArr != null) {
                        byte[] bArr1 = byteTable;
                        int lookup = lookupKey;
                        int intValue1;
                        try {
                            Object[] args = new Object[2];
                            args[1] = lookup;
                            args[0] = start;
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                            if (method == null) {
                                int i8 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 41;
                                int i9 = 1217 - ImageFormat.getBitsPerPixel(0);
                                float minVolume = AudioTrack.getMinVolume();
                                char c = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(i8, i9, c, 1993533228, false,
                                        buildName(b1, b2, (byte) b2), new Class[]{int.class, int.class});
                            }
                            intValue1 = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break decode;
                        }
                        // The index comes from a reflective call on start and lookupKey; the
                        // stored byte, XORed with the fixed long, plus xorKey XORed with it, is
                        // cast to a byte as the length.
                        intValue = (byte) ((byte) (int) (bArr1[intValue1] ^ 0x386a4e3d0bf406c7L)
                                + (int) (xorKey ^ 0x386a4e3d0bf406c7L));
                    } else {
                        // Same rule over shortTable, with the index computed inline as start plus
                        // the XORed lookupKey.
                        intValue = (short) ((short) (int) (shortTable[start
                                + (int) (lookupKey ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (xorKey ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A length of zero or less skips all decoding and leaves result[0] as the empty
                // string.
                if (intValue > 0) {
                    // The cursor starts at the end of the encoded run and only counts down in the
                    // loop below, so characters are read from the table backwards.
                    iCustomTabsCallback_Parcel.ArtificialStackFrames = start + intValue - 2
                            + (int) (lookupKey ^ 0x386a4e3d0bf406c7L) + i5;
                    int i6 = marker;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = i6;
                        args[1] = key;
                        args[0] = iCustomTabsCallback_Parcel;
                        // The reflective call takes the helper, key, marker and builder; its
                        // result is cast to StringBuilder to receive the first character.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184);
                        if (method == null) {
                            int i7 = 21 - TextUtils.getOffsetAfter("", 0);
                            int i8 = 2043 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            char c = (char) (12291 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                            byte b1 = (byte) 0;
                            byte b2 = (byte) b1;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(i7, i8, c, -1074284560, false,
                                    buildName(b1, b2, (byte) (b2 + 3)),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break decode;
                    }
                    ((StringBuilder) appended).append(iCustomTabsCallback_Parcel.ICustomTabsCallbackStub);
                    // The first character becomes the base that each later character is computed
                    // from.
                    iCustomTabsCallback_Parcel.a = iCustomTabsCallback_Parcel.ICustomTabsCallbackStub;
                    byte[] bArr = byteTable;
                    if (bArr != null) {
                        int i7 = counterA + 69;
                        counterB = i7 % 128;
                        int length;
                        byte[] bArr1;
                        if (i7 % 2 == 0) {
                            length = bArr.length;
                            bArr1 = new byte[length];
                        } else {
                            length = bArr.length;
                            bArr1 = new byte[length];
                        }
                        int i8 = 0;
                        // Produces a copy of byteTable XORed with the fixed long; only its
                        // nullness is used afterwards, to pick the table for the loop.
                        while (i8 < length) {
                            int i9 = counterA + 79;
                            counterB = i9 % 128;
                            if (i9 % 2 == 0) {
                                bArr1[i8] = (byte) (int) (bArr[i8] % 4065147637755807431L);
                                continue;
                            }
                            bArr1[i8] = (byte) (int) (bArr[i8] ^ 0x386a4e3d0bf406c7L);
                            i8++;
                        }
                        bArr = bArr1;
                    }
                    int i7 = bArr != null ? 1 : 0;
                    iCustomTabsCallback_Parcel.ICustomTabsCallback = 1;
                    // Starts at 1 because the first character is already appended; for a length of
                    // 5 it runs four times, for counter values 1 to 4.
                    while (iCustomTabsCallback_Parcel.ICustomTabsCallback < intValue) {
                        if (i7 != 0) {
                            byte b1 = (byte) (int) (byteTable[iCustomTabsCallback_Parcel.ArtificialStackFrames--]
                                    ^ 0x386a4e3d0bf406c7L);
                            // Each character is the previous character plus the shifted table
                            // value XORed with mask, so every character depends on the one before
                            // it.
                            iCustomTabsCallback_Parcel.ICustomTabsCallbackStub = (char) (iCustomTabsCallback_Parcel.a + ((byte) (b1 + shift) ^ mask));
                        } else {
                            short s1 = (short) (int) (shortTable[iCustomTabsCallback_Parcel.ArtificialStackFrames--]
                                    ^ 0x386a4e3d0bf406c7L);
                            iCustomTabsCallback_Parcel.ICustomTabsCallbackStub = (char) (iCustomTabsCallback_Parcel.a + ((short) (s1 + shift) ^ mask));
                        }
                        builder.append(iCustomTabsCallback_Parcel.ICustomTabsCallbackStub);
                        iCustomTabsCallback_Parcel.a = iCustomTabsCallback_Parcel.ICustomTabsCallbackStub;
                        iCustomTabsCallback_Parcel.ICustomTabsCallback++;
                    }
                }
                // The caller reads the result from result[0] and interns it.
                result[0] = builder.toString();
                return;
            }
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // Re-throws any Throwable, checked ones included, without declaring it.
            throw rethrow(thrown);
        }
    }

    /**
     * Called once from the static initializer; byteTable becomes an empty but non-null array, so
     * decodeString's null checks on it pass.
     */
    static void initConstants() {
        lookupKey = 201351395;
        xorKey = -1081985022;
        marker = -153817513;
        byteTable = new byte[]{};
    }

    // Builds a lookup name from the encoded byte table.
    private static String buildName(byte b, int size, byte skipBy) {
        // The start index into encodedBytes falls by three for each unit of size, so size 0 starts
        // at index 4.
        int i1 = 4 - size * 3;
        int i2 = b * 4;
        byte[] bArr = encodedBytes;
        int i3 = skipBy + 108;
        // The output has b * 4 + 1 bytes; with the b = 0 passed by every call here it has one
        // slot.
        byte[] chars = new byte[i2 + 1];
        int i4;
        if (bArr == null) {
            i1++;
            i3 = -i3 + i2;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            // With b = 0 the loop stores skipBy + 108, for example 108 for skipBy 0, and returns
            // at once without reading encodedBytes.
            chars[i4] = (byte) i3;
            if (i4 == i2) {
                // This constructor fills each char's high byte from the second argument, 0 here,
                // so each char holds one byte's value.
                return new String(chars, 0);
            }
            i4++;
            byte b2 = bArr[i1];
            i1++;
            i3 = -b2 + i3;
        }
    }

    /**
     * T is inferred as an unchecked type at the call site, so a checked Throwable passes through
     * without a throws clause, and callers can write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
