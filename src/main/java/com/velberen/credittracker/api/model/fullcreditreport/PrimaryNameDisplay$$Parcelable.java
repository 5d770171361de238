package com.velberen.credittracker.api.model.fullcreditreport;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import o.DecodeCursor;
import o.MediaBrowserCompat;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps a PrimaryNameDisplay so Android can pass it through a Parcel, using Parceler's identity
 * tracking. writeToParcel and CREATOR's createFromParcel hand off to the static write and read
 * methods, which share an IdentityCollection, so an instance already seen in the same pass travels
 * as just its integer key. write puts that key and then three strings; read takes them back in the
 * same order and sets them by reflection through InjectionUtil. The field names for both come from
 * decodeString, which depends on cipherKey set in the static initializer. Static counters shared
 * by all instances are updated on many calls.
 */
public class PrimaryNameDisplay$$Parcelable implements Parcelable, ParcelWrapper {
    /**
     * Android's entry point for rebuilding wrappers: createFromParcel reads one wrapped model, and
     * newArray allocates an array of the requested size.
     */
    public static final Creator<PrimaryNameDisplay$$Parcelable> CREATOR = new Creator<PrimaryNameDisplay$$Parcelable>() {
        private static int creatorPrimaryCounter;
        private static int creatorSecondaryCounter = 1;

        @Override
        public PrimaryNameDisplay$$Parcelable createFromParcel(Parcel parcel) {
            creatorPrimaryCounter = (creatorSecondaryCounter + 31) % 128;
            int i = creatorPrimaryCounter % 2;
            // The counter updates around this call never alter the object returned.
            PrimaryNameDisplay$$Parcelable createFromParcelInner = createFromParcelInner(parcel);
            creatorSecondaryCounter = (creatorPrimaryCounter + 123) % 128;
            int i2 = creatorSecondaryCounter % 2;
            return createFromParcelInner;
        }

        @Override
        public PrimaryNameDisplay$$Parcelable[] newArray(int size) {
            creatorPrimaryCounter = (creatorSecondaryCounter + 27) % 128;
            int i2 = creatorPrimaryCounter % 2;
            PrimaryNameDisplay$$Parcelable[] newArrayInner = newArrayInner(size);
            int i3 = creatorSecondaryCounter + 49;
            creatorPrimaryCounter = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 86 / 0;
            }
            return newArrayInner;
        }

        public PrimaryNameDisplay$$Parcelable createFromParcelInner(Parcel parcel) {
            // A fresh IdentityCollection per top-level read means back-references resolve only
            // within this one parcel.
            PrimaryNameDisplay$$Parcelable parcelable = new PrimaryNameDisplay$$Parcelable(PrimaryNameDisplay$$Parcelable.read(parcel, new IdentityCollection()));
            int i = creatorSecondaryCounter + 7;
            creatorPrimaryCounter = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return parcelable;
        }

        public PrimaryNameDisplay$$Parcelable[] newArrayInner(int size) {
            creatorSecondaryCounter = (creatorPrimaryCounter + 117) % 128;
            int i2 = creatorSecondaryCounter % 2;
            PrimaryNameDisplay$$Parcelable[] parcelables = new PrimaryNameDisplay$$Parcelable[size];
            creatorPrimaryCounter = (creatorSecondaryCounter + 51) % 128;
            int i3 = creatorPrimaryCounter % 2;
            return parcelables;
        }
    };
    // Counters driving the opaque branch checks.
    private static int primaryCounter;
    private static int secondaryCounter = 1;
    private static int decodePrimaryCounter;
    private static int decodeSecondaryCounter = 1;
    private static final byte[] nameTable = new byte[0];
    private static final int tableSeed = 164;
    /**
     * Set once by initCipherKey; XORed into the key given to DecodeCursor.prepare and passed as-is
     * to each per-character call in decodeString.
     */
    private static long cipherKey;
    /**
     * The wrapped model, returned by getParcel and getParcelValue and written by writeToParcel.
     */
    private PrimaryNameDisplay primaryNameDisplay;

    static {
        primaryCounter = 0;
        secondaryCounter = 1;
        // Must run before any decodeString call, because decoding reads cipherKey.
        initCipherKey();
        int i = secondaryCounter + 49;
        primaryCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 58 / 0;
        }
    }

    /**
     * Satisfies ParcelWrapper by returning the same object as getParcelValue.
     */
    @Override
    public Object getParcel() {
        secondaryCounter = (primaryCounter + 27) % 128;
        int i = secondaryCounter % 2;
        PrimaryNameDisplay parcelValue = getParcelValue();
        int i2 = primaryCounter + 123;
        secondaryCounter = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return parcelValue;
    }

    /**
     * Keeps the reference only; the model is neither copied nor read until writeToParcel.
     */
    public PrimaryNameDisplay$$Parcelable(PrimaryNameDisplay primaryNameDisplay) {
        this.primaryNameDisplay = primaryNameDisplay;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per call keeps identity keys local to one top-level write.
        write(this.primaryNameDisplay, parcel, flags, new IdentityCollection());
        int i2 = primaryCounter + 39;
        secondaryCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 18 / 0;
        }
    }

    /**
     * Writes either a back-reference or a full record; getKey returning -1 marks an object not yet
     * written in this pass.
     */
    public static void write(PrimaryNameDisplay primaryNameDisplay, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int i2 = secondaryCounter + 123;
        primaryCounter = i2 % 128;
        int identity;
        if (i2 % 2 != 0) {
            identity = identityCollection.getKey(primaryNameDisplay);
            int i3 = 71 / 0;
        } else {
            identity = identityCollection.getKey(primaryNameDisplay);
        }
        // Example: if this instance was written earlier in the same pass under key 2, only the int
        // 2 goes out and the strings are skipped; read later finds key 2 already present and
        // returns the stored object.
        if (identity != -1) {
            parcel.writeInt(identity);
            int i4 = secondaryCounter + 89;
            primaryCounter = i4 % 128;
            int i5 = i4 % 2;
            return;
        }
        // put registers the object and yields the key written ahead of its fields.
        parcel.writeInt(identityCollection.put(primaryNameDisplay));
        // The three strings go out in a fixed order that read must mirror exactly; swapping any
        // pair would land one value in another's field.
        int trimmedLength = TextUtils.getTrimmedLength("");
        char[] encoded = {};
        Object[] decoded = new Object[1];
        decodeString(trimmedLength, encoded, decoded);
        // InjectionUtil reads the private field by name, so the model needs no getter for this.
        parcel.writeString((String) InjectionUtil.getField(Object.class, PrimaryNameDisplay.class, primaryNameDisplay,
                ((String) decoded[0]).intern()));
        float minVolume = AudioTrack.getMinVolume();
        // Reduces the float to -1, 0 or 1, which then serves as the decode variant.
        int volumeSign = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
        char[] encoded1 = {};
        Object[] decoded1 = new Object[1];
        decodeString(volumeSign, encoded1, decoded1);
        parcel.writeString((String) InjectionUtil.getField(Object.class, PrimaryNameDisplay.class, primaryNameDisplay,
                ((String) decoded1[0]).intern()));
        int resolveOpacity = Drawable.resolveOpacity(0, 0);
        char[] encoded2 = {};
        Object[] decoded2 = new Object[1];
        decodeString(resolveOpacity, encoded2, decoded2);
        parcel.writeString((String) InjectionUtil.getField(Object.class, PrimaryNameDisplay.class, primaryNameDisplay,
                ((String) decoded2[0]).intern()));
    }

    // Decodes an obfuscated field name and stores it in result[0].
    private static void decodeString(int variant, char[] encoded, Object[] result) {
        // Prepares a char array, treats its first four chars as a header, and replaces each later
        // char using a reflectively fetched method; the result is the chars after the header.
        try {
            DecodeCursor cursor = new DecodeCursor();
            char[] chars = DecodeCursor.prepare(cipherKey ^ 0xfd7ea5f3076c89feL, encoded, variant);
            cursor.position = 4;
            // Each char from position 4 on is XORed with a header char chosen by position % 4;
            // e.g. position 6 uses chars[2].
            while (cursor.position < chars.length) {
                int i2 = decodeSecondaryCounter + 85;
                decodePrimaryCounter = i2 % 128;
                int i3 = i2 % 2;
                cursor.offset = cursor.position - 4;
                int index = cursor.position;
                long value = chars[cursor.position] ^ chars[cursor.position % 4];
                long offset = cursor.offset;
                long key = cipherKey;
                char charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = value;
                    // The method is fetched by numeric id and built from the arguments below only
                    // when that lookup returns null.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314);
                    if (method == null) {
                        int i5 = TextUtils.getOffsetBefore("", 0) + 25;
                        int i6 = TextUtils.indexOf("", '0') + 1835;
                        char c = (char) (38002 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        byte b = (byte) 1;
                        byte b1 = (byte) (b - 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c, 1668763518, false,
                                decodeName(b, b1, (byte) b1), new Class[]{long.class, long.class, long.class});
                    }
                    // Called statically with (value, offset, key) as longs; the boxed result is
                    // unboxed to a char.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    // Surfaces the cause of a reflective failure rather than its wrapper.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Writes go only to positions 4 and up, so the header chars used for XOR stay
                // unchanged.
                chars[index] = charValue;
                try {
                    // The loop has no increment of its own, so this call must advance
                    // cursor.position or the loop would not end.
                    Object[] args = {cursor, cursor};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216);
                    if (method == null) {
                        int i5 = 31 - KeyEvent.normalizeMetaState(0);
                        int i6 = 436 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        char c = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 31774);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(i5, i6, c, -2022676224, false,
                                decodeName(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Skips the four header chars; the string has chars.length - 4 characters.
            String decoded = new String(chars, 4, chars.length - 4);
            int i2 = decodeSecondaryCounter + 121;
            decodePrimaryCounter = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 29 / 0;
                result[0] = decoded;
                return;
            }
            result[0] = decoded;
        } catch (Throwable thrown) {
            // rethrow passes the original throwable on unchanged, checked or not.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the wrapped model as it is.
     */
    public PrimaryNameDisplay getParcelValue() {
        int i = secondaryCounter + 55;
        primaryCounter = i % 128;
        int i2 = i % 2;
        PrimaryNameDisplay value = this.primaryNameDisplay;
        int i3 = primaryCounter + 33;
        secondaryCounter = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return value;
    }

    /**
     * Mirrors write: the leading int is a new key, a back-reference to a finished object, or a key
     * still reserved.
     */
    public static PrimaryNameDisplay read(Parcel parcel, IdentityCollection identityCollection) {
        int readInt = parcel.readInt();
        if (!identityCollection.containsKey(readInt)) {
            // The new empty object is registered under a reservation before its fields are filled
            // in.
            int reservation = identityCollection.reserve();
            PrimaryNameDisplay primaryNameDisplay = new PrimaryNameDisplay();
            identityCollection.put(reservation, primaryNameDisplay);
            int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            char[] encoded = {};
            Object[] decoded = new Object[1];
            decodeString(measureSpec, encoded, decoded);
            // Strings are read in the same order write produced them.
            InjectionUtil.setField(PrimaryNameDisplay.class, primaryNameDisplay, ((String) decoded[0]).intern(), parcel.readString());
            long uptimeMillis = SystemClock.uptimeMillis();
            // For positive uptime this is 1 - 1, giving 0.
            int uptimeSign = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1;
            char[] encoded1 = {};
            Object[] decoded1 = new Object[1];
            decodeString(uptimeSign, encoded1, decoded1);
            InjectionUtil.setField(PrimaryNameDisplay.class, primaryNameDisplay, ((String) decoded1[0]).intern(), parcel.readString());
            int keyCode = KeyEvent.keyCodeFromString("");
            char[] encoded2 = {};
            Object[] decoded2 = new Object[1];
            decodeString(keyCode, encoded2, decoded2);
            InjectionUtil.setField(PrimaryNameDisplay.class, primaryNameDisplay, ((String) decoded2[0]).intern(), parcel.readString());
            // Maps the key read from the parcel to the finished object, so later back-references
            // to it return this instance.
            identityCollection.put(readInt, primaryNameDisplay);
            return primaryNameDisplay;
        } else if (!identityCollection.isReserved(readInt)) {
            int i = primaryCounter + 33;
            secondaryCounter = i % 128;
            int i2 = i % 2;
            PrimaryNameDisplay primaryNameDisplay = (PrimaryNameDisplay) identityCollection.get(readInt);
            int i3 = primaryCounter + 73;
            secondaryCounter = i3 % 128;
            if (i3 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return primaryNameDisplay;
        } else {
            // A reserved key points at an object still being built, which is reported as an error
            // instead of returning a half-filled object.
            int metaState = KeyEvent.normalizeMetaState(0);
            char[] encoded = {};
            Object[] decoded = new Object[1];
            decodeString(metaState, encoded, decoded);
            String message = ((String) decoded[0]).intern();
            throw new ParcelerRuntimeException(message);
        }
    }

    /**
     * Called only from the static initializer; sets the constant used by every decode.
     */
    static void initCipherKey() {
        cipherKey = -2784668839505983968L;
    }

    /**
     * Returns 0, flagging no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        int i = primaryCounter + 27;
        secondaryCounter = i % 128;
        int i2 = i % 2;
        int i3 = secondaryCounter + 105;
        primaryCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return 0;
    }

    // Builds a short name from the byte table for the reflective lookups above.
    private static String decodeName(short seed, int start, short count) {
        // Both callers pass 0 for start and count, so index is 3, scaledCount is 0, out holds one
        // byte, and the loop writes (byte)(seed * 2 + 118) once and returns because pos equals
        // last (0) without reading the table.
        int index = 3 - start * 4;
        int value = seed * 2 + 118;
        byte[] table = nameTable;
        int scaledCount = count * 4;
        byte[] out = new byte[1 - scaledCount];
        int last = 0 - scaledCount;
        int pos;
        if (table == null) {
            value += -index;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            index++;
            if (pos == last) {
                return new String(out, 0);
            }
            pos++;
            value += -table[index];
        }
    }

    /**
     * The unchecked cast to the type parameter lets any Throwable leave without a throws clause;
     * the return type is never used.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
