/*
 * Wraps a SupplementalSummaryAccount so Android can move it through a Parcel, following the
 * Parceler wrapper pattern. writeToParcel passes the held account to the static write, and the
 * CREATOR's createFromParcel calls the static read and wraps what it returns. Both use an
 * IdentityCollection, so an account already met in the same parcel is stored once and later
 * appears only as its integer key. write and read move the same four string fields in the same
 * order; each field is reached through InjectionUtil reflection by a name that decodeString builds
 * from a numeric seed. Static counters, shared by all instances and the CREATOR, are stepped on
 * many calls and only choose between branches.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SupplementalSummaryAccount$$Parcelable implements Parcelable, ParcelWrapper {
    /**
     * Assigned by initXorKey in the static block; decodeString XORs it with a fixed constant and
     * applies the result to every value it builds.
     */
    private static long xorKey;
    /**
     * Delta table that decodeBase64 walks to build each byte of its output.
     */
    private static final byte[] encodedStringBytes = {};
    private static final int cipherSeed;
    /**
     * Every update to this and the three counters below is a sum taken modulo 128, so they stay in
     * 0..127. Only their parity is tested, and it picks branches, never a value that is returned
     * or written.
     */
    private static int sequenceA;
    private static int sequenceB;
    private static int stateIndex;
    private static int stateCounter;
    /**
     * Android's Parcelable contract requires this static field in order to rebuild wrappers from a
     * Parcel.
     */
    public static final Parcelable.Creator<SupplementalSummaryAccount$$Parcelable> CREATOR;
    /**
     * The wrapped account, set only by the constructor and handed out by getAccount and getParcel.
     */
    private SupplementalSummaryAccount supplementalSummaryAccount$$0;

    static {
        cipherSeed = 88;
        sequenceA = 0;
        sequenceB = 1;
        stateIndex = 0;
        stateCounter = 1;
        // Must run before any decodeString call, because every decoded value depends on xorKey.
        initXorKey();
        CREATOR = new Parcelable.Creator() {
            private static int creatorIndex;
            private static int creatorCounter = 1;

            @Override
            public Object createFromParcel(Parcel parcel) {
                int zero = 2 % 2;
                int counter = creatorCounter;
                // (a & b) - ~(a | b) - 1 equals a + b, so next is counter + 0x77. With
                // creatorCounter at its initial 1, next is 120, which is even, so the final return
                // line runs.
                int next = (counter & 0x77) - ~(counter | 0x77) - 1;
                creatorIndex = next % 128;
                if (next % 2 != 0) {
                    createTypedFromParcel(parcel);
                    ((Object) null).hashCode();
                    throw null;
                }
                // createTypedFromParcel starts a new IdentityCollection, so back-references
                // resolve only within this one top-level read.
                return createTypedFromParcel(parcel);
            }

            @Override
            public Object[] newArray(int size) {
                int zero = 2 % 2;
                int counter = creatorCounter;
                int doubled = (counter ^ 0x1f | counter & 0x1f) << 1;
                int negated = -(~counter & 0x1f | counter & ~0x1f);
                // 2*(c | 31) - (c ^ 31) equals c + 31; with the initial counter of 1, next is 32,
                // which is even, so the typed array is returned.
                int next = ((doubled | negated) << 1) - (negated ^ doubled);
                creatorIndex = next % 128;
                if (next % 2 != 0) {
                    newTypedArray(size);
                    ((Object) null).hashCode();
                    throw null;
                }
                return newTypedArray(size);
            }

            public SupplementalSummaryAccount$$Parcelable createTypedFromParcel(Parcel parcel) {
                int zero = 2 % 2;
                // read restores the account, including any back-reference, and the result is
                // wrapped without copying.
                SupplementalSummaryAccount$$Parcelable parcelable = new SupplementalSummaryAccount$$Parcelable(SupplementalSummaryAccount$$Parcelable.read(parcel,
                        new IdentityCollection()));
                int index = creatorIndex;
                // Equals index + 3, since 2*(a | b) - (a ^ b) is a + b.
                int next = ((index | 3) << 1) - (index ^ 3);
                creatorCounter = next % 128;
                int parity = next % 2;
                return parcelable;
            }

            public SupplementalSummaryAccount$$Parcelable[] newTypedArray(int size) {
                int zero = 2 % 2;
                int counter = creatorCounter;
                // Reduces to counter + 3; for example, a counter of 1 gives 4.
                int next = (counter & 3) - ~-(-(counter | 3)) - 1;
                int index = next % 128;
                creatorIndex = index;
                int parity = next % 2;
                // Every slot starts as null; Android fills the array afterwards.
                SupplementalSummaryAccount$$Parcelable[] parcelables = new SupplementalSummaryAccount$$Parcelable[size];
                int masked = index & 0xb;
                int doubled = (index ^ 0xb | masked) << 1;
                int negated = -((index | 0xb) & ~masked);
                // Reduces to index + 11, which becomes the next creatorCounter modulo 128.
                int after = (doubled ^ negated) + ((negated & doubled) << 1);
                creatorCounter = after % 128;
                int afterParity = after % 2;
                return parcelables;
            }
        };
        // stateIndex is still 0 here, so next is 7, which is odd; stateCounter becomes 7 and class
        // initialization completes.
        int next = stateIndex + 7;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    @Override
    public Object getParcel() {
        int zero = 2 % 2;
        int next = stateIndex + 79;
        stateCounter = next % 128;
        int parity = next % 2;
        // ParcelWrapper's accessor returns the same account that getAccount returns.
        SupplementalSummaryAccount account = getAccount();
        int after = stateCounter + 45;
        stateIndex = after % 128;
        int afterParity = after % 2;
        return account;
    }

    public SupplementalSummaryAccount$$Parcelable(SupplementalSummaryAccount account) {
        supplementalSummaryAccount$$0 = account;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int zero = 2 % 2;
        // A fresh IdentityCollection for each top-level write keeps keys local to this parcel;
        // write never reads flags.
        write(supplementalSummaryAccount$$0, parcel, flags, new IdentityCollection());
        int next = stateIndex + 45;
        stateCounter = next % 128;
        int parity = next % 2;
    }

    public static void write(SupplementalSummaryAccount account, Parcel parcel, int flags, IdentityCollection collection) {
        int zero = 2 % 2;
        int next = stateIndex + 119;
        stateCounter = next % 128;
        int parity = next % 2;
        // getKey gives -1 for an account not yet written into this collection.
        int key = collection.getKey(account);
        if (key != -1) {
            int step = stateIndex + 95;
            stateCounter = step % 128;
            if (step % 2 == 0) {
                parcel.writeInt(key);
                throw null;
            }
            // Already written earlier in this parcel: only its key is stored, and read maps the
            // key back to the same instance.
            parcel.writeInt(key);
            return;
        }
        // put registers the account and returns its new key. The key goes first so that read can
        // register the instance before it reads the fields.
        parcel.writeInt(collection.put(account));
        // Each of the four seeds must give the same name as its counterpart in read, and the four
        // writeString calls must stay in the same order as read's four setField calls, or the
        // strings land in the wrong fields.
        int firstSeed = View.getDefaultSize(0, 0) + 45641;
        char[] firstEncoded = {};
        Object[] firstDecoded = new Object[1];
        decodeString(firstSeed, firstEncoded, firstDecoded);
        // getField fetches the named field with declared type Object, and the value is cast to
        // String; writeString also accepts a null value.
        parcel.writeString((String) InjectionUtil.getField(Object.class, SupplementalSummaryAccount.class, account,
                ((String) firstDecoded[0]).intern()));
        int secondSeed = 65496 - android.os.Process.getGidForName("");
        char[] secondEncoded = {};
        Object[] secondDecoded = new Object[1];
        decodeString(secondSeed, secondEncoded, secondDecoded);
        parcel.writeString((String) InjectionUtil.getField(Object.class, SupplementalSummaryAccount.class, account,
                ((String) secondDecoded[0]).intern()));
        int thirdSeed = 4177 - View.getDefaultSize(0, 0);
        char[] thirdEncoded = {};
        Object[] thirdDecoded = new Object[1];
        decodeString(thirdSeed, thirdEncoded, thirdDecoded);
        parcel.writeString((String) InjectionUtil.getField(Object.class, SupplementalSummaryAccount.class, account,
                ((String) thirdDecoded[0]).intern()));
        int fourthSeed = 48017 - TextUtils.getCapsMode("", 0, 0);
        char[] fourthEncoded = {};
        Object[] fourthDecoded = new Object[1];
        decodeString(fourthSeed, fourthEncoded, fourthDecoded);
        parcel.writeString((String) InjectionUtil.getField(Object.class, SupplementalSummaryAccount.class, account,
                ((String) fourthDecoded[0]).intern()));
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeString(int seed, char[] source, Object[] out) {
        try {
            int zero = 2 % 2;
            // The parcelizer carries the seed and the cursor a, which both reflective calls
            // receive.
            RemoteActionCompatParcelizer parcelizer = new RemoteActionCompatParcelizer();
            parcelizer.ArtificialStackFrames = seed;
            int length = source.length;
            long[] values = new long[length];
            parcelizer.a = 0;
            int step = sequenceB + 121;
            sequenceA = step % 128;
            if (step % 2 != 0) {
                int unusedQuotient = 5 / 2;
            }
            // Nothing in this loop increments a; the second reflective call must advance it, or
            // the loop would not end.
            while (parcelizer.a < source.length) {
                int index = parcelizer.a;
                char current = source[parcelizer.a];
                Throwable error;
                failed: {
                    long mixed;
                    try {
                        Object[] args = new Object[3];
                        args[2] = parcelizer;
                        args[1] = parcelizer;
                        args[0] = (int) current;
                        // The method is first looked up by numeric id; on null it is built from a
                        // table range, key and parameter types, which supplies the fallback
                        // lookup.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(View.MeasureSpec.getMode(0) + 37,
                                    283 - Color.blue(0), (char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                                    871061962, false, "", new Class[]{int.class, Object.class, Object.class});
                        }
                        // The first method turns the current char and the parcelizer state into a
                        // boxed Long.
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable invokeError) {
                        error = invokeError;
                        break failed;
                    }
                    // Mixes in the XOR key before storing the value at the position that was read.
                    values[index] = mixed ^ (SupplementalSummaryAccount$$Parcelable.xorKey ^ 0x63ac783c8156cb00L);
                    try {
                        Object[] args = {parcelizer, parcelizer};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                        if (method == null) {
                            int tableStart = TextUtils.getOffsetBefore("", 0) + 21;
                            int tableLength = (KeyEvent.getMaxKeyCode() >> 16) + 660;
                            float maxVolume = AudioTrack.getMaxVolume();
                            char tableKey = (char) (23602 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                            byte zeroByte = (byte) 0;
                            byte zeroByteCopy = (byte) zeroByte;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(tableStart, tableLength, tableKey, -930504990, false,
                                    decodeBase64(zeroByte, zeroByteCopy, (byte) zeroByteCopy), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable invokeError) {
                        error = invokeError;
                        break failed;
                    }
                    int loopStep = sequenceA + 3;
                    sequenceB = loopStep % 128;
                    int loopParity = loopStep % 2;
                    continue;
                }
                // Method.invoke wraps exceptions thrown by the target, so the cause is unwrapped
                // and rethrown to show the original failure.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The second pass narrows each long to its low 16 bits as one char, again advancing
            // the cursor through the reflective call.
            char[] result = new char[length];
            parcelizer.a = 0;
            while (parcelizer.a < source.length) {
                result[parcelizer.a] = (char) (int) values[parcelizer.a];
                try {
                    Object[] args = {parcelizer, parcelizer};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        int tableStart = TextUtils.indexOf("", "", 0, 0) + 21;
                        int tableLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 660;
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        char tableKey = (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 23601);
                        byte zeroByte = (byte) 0;
                        byte zeroByteCopy = (byte) zeroByte;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(tableStart, tableLength, tableKey, -930504990, false,
                                decodeBase64(zeroByte, zeroByteCopy, (byte) zeroByteCopy), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable invokeError) {
                    Throwable cause = invokeError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeError;
                }
            }
            out[0] = new String(result);
        } catch (Throwable throwable) {
            // sneakyThrow lets a checked Throwable leave without a throws clause.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Plain accessor for the wrapped account; the counter updates beside it do not affect the
     * result.
     */
    public SupplementalSummaryAccount getAccount() {
        int zero = 2 % 2;
        int next = stateIndex + 77;
        int counter = stateCounter = next % 128;
        int parity = next % 2;
        SupplementalSummaryAccount account = supplementalSummaryAccount$$0;
        int after = counter + 121;
        stateIndex = after % 128;
        int afterParity = after % 2;
        return account;
    }

    public static SupplementalSummaryAccount read(Parcel parcel, IdentityCollection collection) {
        int zero = 2 % 2;
        int next = stateCounter + 21;
        stateIndex = next % 128;
        int parity = next % 2;
        // First int of each record: either the key of an account already read or a new identity
        // followed by four strings.
        int identity = parcel.readInt();
        // A known identity means the account was already met in this parcel.
        if (collection.containsKey(identity)) {
            int step = stateCounter + 41;
            stateIndex = step % 128;
            if (step % 2 != 0) {
                collection.isReserved(identity);
                throw null;
            }
            // A reserved but unfilled identity belongs to an account still being read further up
            // the stack. Returning it would expose a partly built object, so a
            // ParcelerRuntimeException is thrown instead.
            if (!collection.isReserved(identity)) {
                int hit = stateCounter + 33;
                stateIndex = hit % 128;
                int hitParity = hit % 2;
                return (SupplementalSummaryAccount) collection.get(identity);
            }
            int seed = TextUtils.lastIndexOf("", '0') + 35150;
            char[] encoded = {};
            Object[] decoded = new Object[1];
            decodeString(seed, encoded, decoded);
            String message = ((String) decoded[0]).intern();
            throw new ParcelerRuntimeException(message);
        }
        // Reserves a slot and stores the empty instance under it before any fields are read, so
        // nested reads see it as in progress.
        int reservation = collection.reserve();
        SupplementalSummaryAccount account = new SupplementalSummaryAccount();
        collection.put(reservation, account);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int firstSeed = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 45642;
        char[] firstEncoded = {};
        Object[] firstDecoded = new Object[1];
        decodeString(firstSeed, firstEncoded, firstDecoded);
        // The four readString calls must consume the strings in exactly the order write produced
        // them.
        InjectionUtil.setField(SupplementalSummaryAccount.class, account, ((String) firstDecoded[0]).intern(), parcel.readString());
        float length = PointF.length(0.0F, 0.0F);
        int secondSeed = 65497 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        char[] secondEncoded = {};
        Object[] secondDecoded = new Object[1];
        decodeString(secondSeed, secondEncoded, secondDecoded);
        InjectionUtil.setField(SupplementalSummaryAccount.class, account, ((String) secondDecoded[0]).intern(), parcel.readString());
        int thirdSeed = 4177 - TextUtils.getOffsetAfter("", 0);
        char[] thirdEncoded = {};
        Object[] thirdDecoded = new Object[1];
        decodeString(thirdSeed, thirdEncoded, thirdDecoded);
        InjectionUtil.setField(SupplementalSummaryAccount.class, account, ((String) thirdDecoded[0]).intern(), parcel.readString());
        int fourthSeed = KeyEvent.getDeadChar(0, 0) + 48017;
        char[] fourthEncoded = {};
        Object[] fourthDecoded = new Object[1];
        decodeString(fourthSeed, fourthEncoded, fourthDecoded);
        InjectionUtil.setField(SupplementalSummaryAccount.class, account, ((String) fourthDecoded[0]).intern(), parcel.readString());
        // Stores the finished account under the identity from the parcel, so later back-references
        // in the same read resolve to this instance.
        collection.put(identity, account);
        return account;
    }

    static void initXorKey() {
        xorKey = 7238966092347634225L;
    }

    @Override
    public int describeContents() {
        int zero = 2 % 2;
        int index = stateIndex;
        int next = index + 63;
        stateCounter = next % 128;
        int parity = next % 2;
        int after = index + 71;
        stateCounter = after % 128;
        if (after % 2 == 0) {
            int crash = 82 / 0;
        }
        return 0;
    }

    /**
     * Builds last + 1 bytes: the first is start * 2 + 100, and each later byte is the previous one
     * minus a delta read from the table at cursor. The String(byte[], int) constructor then sets
     * the high byte of every char to the given value.
     */
    private static String decodeBase64(byte offset, byte start, byte lengthFactor) {
        int value = 4 - offset * 4;
        byte[] source = encodedStringBytes;
        int initial = start * 2 + 100;
        int last = lengthFactor * 4;
        byte[] buffer = new byte[last + 1];
        done: {
            int cursor;
            int delta;
            int index;
            if (source == null) {
                cursor = value;
                delta = last;
                index = 0;
            } else {
                int current = 0;
                cursor = value;
                value = initial;
                buffer[current] = (byte) value;
                index = current + 1;
                if (current == last) {
                    break done;
                }
                delta = source[cursor];
            }
            while (true) {
                value += -delta;
                cursor++;
                int current = index;
                buffer[current] = (byte) value;
                index = current + 1;
                if (current == last) {
                    break;
                }
                delta = source[cursor];
            }
        }
        return new String(buffer, 0);
    }

    /**
     * Generic erasure turns the cast into a no-op, so any Throwable, checked or not, is rethrown
     * unchanged.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
