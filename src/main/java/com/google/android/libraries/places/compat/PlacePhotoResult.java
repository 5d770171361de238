/*
 * Carries a Status and a Bitmap as a Result that can also travel in a Parcel. writeToParcel writes
 * the status and then the bitmap, and the Parcel constructor reads them back in that order, so the
 * two must change together. toString lists both fields through the zzkg helper. It names the
 * status entry with a label from decodeString, which passes each char through cached reflective
 * routines and XORs the result with a mask built from longKey. Instances share the static counters
 * flowCounter and flowState, each kept below 128.
 */
package com.google.android.libraries.places.compat;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.compat.internal.zzkf;
import com.google.android.libraries.places.compat.internal.zzkg;

import java.lang.reflect.Method;

import decoder.LongDecodeCursor;
import decoder.ReflectionCache;

@Deprecated
public class PlacePhotoResult implements Result, Parcelable {
    /**
     * Set only by initDecodeKey and read by decodeString, so it must be assigned before any
     * decoding runs.
     */
    private static long longKey;
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_KEY;
    private static int decodeCounter;
    private static int decodeState;
    private static int flowCounter;
    private static int flowState;
    /**
     * Rebuilds instances through the Parcel constructor; newArray returns an array of nulls of the
     * requested size.
     */
    public static final Parcelable.Creator<PlacePhotoResult> CREATOR;
    private final Bitmap bitmap;
    private final Status status;

    static {
        NAME_KEY = 137;
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        // Called in the static initializer before CREATOR is created, so longKey is ready before
        // any instance or toString exists.
        initDecodeKey();
        CREATOR = new Parcelable.Creator<PlacePhotoResult>() {
            @Override // android.os.Parcelable.Creator
            public PlacePhotoResult createFromParcel(Parcel in) {
                return new PlacePhotoResult(in);
            }

            @Override // android.os.Parcelable.Creator
            public PlacePhotoResult[] newArray(int size) {
                return new PlacePhotoResult[size];
            }
        };
        int step = flowState + 121;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int crash = 84 / 0;
        }
    }

    /**
     * Reads the status and then the bitmap, the same order writeToParcel uses, with class loaders
     * taken from the framework classes.
     */
    protected PlacePhotoResult(Parcel in) {
        this.status = (Status) in.readParcelable(Status.class.getClassLoader());
        this.bitmap = (Bitmap) in.readParcelable(Bitmap.class.getClassLoader());
    }

    @Override
    public String toString() {
        int ignored = 2 % 2;
        int step = flowState + 39;
        flowCounter = step % 128;
        int parity = step % 2;
        zzkf builder = zzkg.zza(this);
        // For packed position 0, a group position, getPackedPositionChild returns -1, so key is
        // 36847.
        int key = ExpandableListView.getPackedPositionChild(0L) + 36848;
        char[] encoded = {};
        Object[] result = new Object[1];
        decodeString(key, encoded, result);
        // The decoded label is interned and paired with the status, and the bitmap follows under
        // the literal name bitmap.
        builder.zza(((String) result[0]).intern(), this.status);
        builder.zza("bitmap", this.bitmap);
        String text = builder.toString();
        int nextStep = flowState + 65;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return text;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        int ignored = 2 % 2;
        int step = flowCounter + 51;
        flowState = step % 128;
        if (step % 2 == 0) {
            out.writeParcelable(this.status, flags);
            out.writeParcelable(this.bitmap, flags);
            int crash = 99 / 0;
        } else {
            out.writeParcelable(this.status, flags);
            out.writeParcelable(this.bitmap, flags);
        }
    }

    // Decodes each char into a long through a reflectively resolved routine, then narrows back to chars.
    private static void decodeString(int key, char[] encoded, Object[] result) {
        // Decodes in two passes. The first turns each char into a long through one routine and
        // XORs it with a mask. The second narrows each long back to a char. A second routine,
        // called with the cursor, advances cursor.index in both passes.
        try {
            int ignored = 2 % 2;
            LongDecodeCursor cursor = new LongDecodeCursor();
            // The cursor carries the key into the routines, because they are handed the cursor and
            // not the key itself.
            cursor.key = key;
            int length = encoded.length;
            long[] values = new long[length];
            cursor.index = 0;
            Throwable error;
            while (true) {
                if (cursor.index < encoded.length) {
                    int step = decodeState + 99;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    int position = cursor.index;
                    char current = encoded[cursor.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = cursor;
                        args[1] = cursor;
                        args[0] = (int) current;
                        Object method = ReflectionCache.lookup(-685635174);
                        if (method == null) {
                            int nameLength = 37 - (ViewConfiguration.getTapTimeout() >> 16);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ReflectionCache.resolve(nameLength,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 282,
                                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0)), 871061962, false, "",
                                    new Class[]{int.class, Object.class, Object.class});
                        }
                        // The routine takes the char and the cursor twice and must return a Long;
                        // it is resolved by signature only on a cache miss.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    // The value is stored at the index read before the call, so a routine that
                    // moves the cursor cannot shift where the result lands.
                    values[position] = longValue ^ (longKey ^ 0x63ac783c8156cb00L);
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionCache.lookup(742444722);
                        if (method == null) {
                            int nameLength = TextUtils.getOffsetBefore("", 0) + 21;
                            int nameOffset = 660 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            char nameKey = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 23601);
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            method = ReflectionCache.resolve(nameLength, nameOffset, nameKey, -930504990, false,
                                    decodeName(zero, same, (byte) same), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    int nextStep = decodeState + 7;
                    decodeCounter = nextStep % 128;
                    int nextParity = nextStep % 2;
                    continue;
                }
                char[] decoded = new char[length];
                // The second pass starts again from the first position, so the same advancing
                // routine can walk the array once more.
                cursor.index = 0;
                int step = decodeCounter + 59;
                decodeState = step % 128;
                int parity = step % 2;
                while (true) {
                    if (cursor.index >= encoded.length) {
                        result[0] = new String(decoded);
                        return;
                    }
                    // Narrowing through int keeps only the low 16 bits of each decoded long.
                    decoded[cursor.index] = (char) (int) values[cursor.index];
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionCache.lookup(742444722);
                        if (method == null) {
                            int nameLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 21;
                            int nameOffset = TextUtils.indexOf("", '0', 0, 0) + 661;
                            char nameKey = (char) (23601 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            method = ReflectionCache.resolve(nameLength, nameOffset, nameKey, -930504990, false,
                                    decodeName(zero, same, (byte) same), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                }
                break;
            }
            // Failures arrive wrapped by reflection, so the underlying cause is thrown when
            // present and the throwable itself otherwise.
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
     * Assigns the fixed value used in decodeString's XOR mask. Calling it again resets longKey to
     * the same value.
     */
    static void initDecodeKey() {
        longKey = 5737256706450559436L;
    }

    @Override // com.google.android.gms.common.api.Result
    public Status getStatus() {
        int ignored = 2 % 2;
        int step = flowCounter + 93;
        int state = flowState = step % 128;
        int parity = step % 2;
        Status result = this.status;
        int nextStep = state + 27;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    /**
     * Returns the bitmap as stored, which may be null if it was constructed or parcelled that way.
     */
    public Bitmap getBitmap() {
        int ignored = 2 % 2;
        int step = flowState + 17;
        int counter = flowCounter = step % 128;
        int parity = step % 2;
        Bitmap result = this.bitmap;
        int nextStep = counter + 45;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        int ignored = 2 % 2;
        int step = flowState + 65;
        int counter = flowCounter = step % 128;
        int parity = step % 2;
        int nextStep = counter + 85;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 0;
    }

    /**
     * Stores both arguments as given, with no null checks, so getStatus and getBitmap may return
     * null.
     */
    public PlacePhotoResult(Status status, Bitmap bitmap) {
        this.status = status;
        this.bitmap = bitmap;
    }

    /**
     * Builds a string of 1 - 3*lengthSeed bytes. The first byte is 100 - 2*valueSeed, and each
     * later byte adds source bytes starting at index indexSeed*3 + 4. The calls shown pass zeros,
     * so it returns one byte and never reads source.
     */
    private static String decodeName(int valueSeed, byte lengthSeed, byte indexSeed) {
        int value = 100 - valueSeed * 2;
        int sourceIndex = indexSeed * 3 + 4;
        byte[] source = NAME_BYTES;
        int tripled = lengthSeed * 3;
        byte[] out = new byte[1 - tripled];
        int last = 0 - tripled;
        int position = -1;
        if (source == null) {
            sourceIndex++;
            value = last + value;
        }
        while (true) {
            position++;
            out[position] = (byte) value;
            if (position == last) {
                // This String constructor uses 0 as the high byte, so each byte becomes a char in
                // 0..255.
                return new String(out, 0);
            }
            byte next = source[sourceIndex];
            sourceIndex++;
            value += next;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable escapes unchanged and no
        // RuntimeException is returned; the return type exists only so callers can write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
