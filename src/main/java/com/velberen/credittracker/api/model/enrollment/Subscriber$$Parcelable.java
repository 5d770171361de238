/*
 * Serializes and restores a Subscriber through an Android Parcel, reading and writing its string
 * fields by reflection under field names produced at run time by two character decoders. write and
 * read keep objects in an IdentityCollection, so a Subscriber already seen in one pass travels as
 * just its key and comes back as the same instance. CREATOR and writeToParcel are the Parcelable
 * entry points, and each starts a fresh IdentityCollection. decodeChars runs a 16-round two-half
 * cipher over character pairs, while decodeChunk shifts, transforms, rotates and reverses
 * characters; both call helpers fetched through MethodCache and invoked reflectively, using static
 * keys set by initKeys.
 */
package com.velberen.credittracker.api.model.enrollment;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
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

import cipher.BlockCursor;
import cipher.CharCursor;
import cipher.MethodCache;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one Subscriber; under the ParcelWrapper contract, callers unwrap it through getParcel
 * after CREATOR has rebuilt it.
 */
public class Subscriber$$Parcelable implements Parcelable, ParcelWrapper<Subscriber> {

    // Keys of the block cipher behind decodeChars
    private static char blockKey0;
    /**
     * Set only by initKeys; decodeChars reads blockKey0 and blockKey1 in the first half-round and
     * blockKey2 and blockKey3 in the second.
     */
    private static char blockKey1;
    private static char blockKey2;
    private static char blockKey3;
    // Key of the per-character transform behind decodeChunk
    private static int charKey;
    // Source bytes for the names of the methods resolved at run time
    private static final byte[] NAME_DATA = {};

    static {
        // Runs before the CREATOR initializer because static initializers execute in textual
        // order, and the key fields have no initializers of their own that could later overwrite
        // what initKeys assigns.
        initKeys();
    }

    /**
     * Android calls this to rebuild instances; each createFromParcel uses a new
     * IdentityCollection, so shared identities span only the one Subscriber graph being read.
     */
    public static final Parcelable.Creator<Subscriber$$Parcelable> CREATOR = new Parcelable.Creator<Subscriber$$Parcelable>() {
        @Override
        public Subscriber$$Parcelable createFromParcel(final Parcel parcel) {
            return new Subscriber$$Parcelable(Subscriber$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Subscriber$$Parcelable[] newArray(final int size) {
            // Returns an array of nulls of the requested size, as the Parcelable.Creator contract
            // expects.
            return new Subscriber$$Parcelable[size];
        }
    };
    private Subscriber subscriber;

    /**
     * Stores the reference as given, with no null check.
     */
    public Subscriber$$Parcelable(final Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    /**
     * Writes a key and then, for a first-seen subscriber, the field strings in a fixed order that
     * read must consume the same way, because a Parcel carries no field names or tags.
     */
    public static void write(final Subscriber subscriber, final Parcel parcel, final int flags, final IdentityCollection identityCollection) {
        final int identity = identityCollection.getKey(subscriber);
        // A key other than -1 means this instance was already written in this pass, so only its
        // key goes out and read resolves it to the earlier object.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put registers the instance and returns its new key, which is written ahead of the fields
        // so that read meets the key first.
        parcel.writeInt(identityCollection.put(subscriber));
        // Each decode call fills the one-slot array as an out-parameter, and element 0 is the
        // field name that InjectionUtil.getField uses to fetch that private Subscriber field as a
        // String.
        Object[] name = new Object[1];
        decodeChars(8 - Color.red(0), new char[]{}, name);
        parcel.writeString((String) InjectionUtil.getField(Object.class, Subscriber.class, subscriber, ((String) name[0]).intern()));
        // The decode arguments are built from Android platform calls, and each one supplies a
        // length, rotation or offset to the decoder, so changing any expression changes the name
        // produced and therefore which field is written.
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        name = new Object[1];
        decodeChunk(new char[]{}, Color.blue(0) + 9, true, 4 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), TextUtils.getTrimmedLength("") + 274, name);
        parcel.writeString((String) InjectionUtil.getField(Object.class, Subscriber.class, subscriber, ((String) name[0]).intern()));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        name = new Object[1];
        decodeChunk(new char[]{}, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3, true, elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1, 277 - TextUtils.indexOf("", '0'), name);
        parcel.writeString((String) InjectionUtil.getField(Object.class, Subscriber.class, subscriber, ((String) name[0]).intern()));
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        name = new Object[1];
        decodeChunk(new char[]{}, Color.argb(0, 0, 0, 0) + 10, false, 7 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 271, name);
        parcel.writeString((String) InjectionUtil.getField(Object.class, Subscriber.class, subscriber, ((String) name[0]).intern()));
        float complexToFloat = TypedValue.complexToFloat(0);
        name = new Object[1];
        decodeChunk(new char[]{}, TextUtils.indexOf("", '0', 0, 0) + 12, false, (ViewConfiguration.getFadingEdgeLength() >> 16) + 10, 268 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), name);
        parcel.writeString((String) InjectionUtil.getField(Object.class, Subscriber.class, subscriber, ((String) name[0]).intern()));
        name = new Object[1];
        decodeChunk(new char[]{}, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 12, false, 3 - (ViewConfiguration.getScrollBarSize() >> 8), Color.alpha(0) + 269, name);
        parcel.writeString((String) InjectionUtil.getField(Object.class, Subscriber.class, subscriber, ((String) name[0]).intern()));
        name = new Object[1];
        decodeChars(3 - TextUtils.getOffsetAfter("", 0), new char[]{}, name);
        parcel.writeString((String) InjectionUtil.getField(Object.class, Subscriber.class, subscriber, ((String) name[0]).intern()));
        name = new Object[1];
        decodeChars(-16777207 - Color.rgb(0, 0, 0), new char[]{}, name);
        parcel.writeString((String) InjectionUtil.getField(Object.class, Subscriber.class, subscriber, ((String) name[0]).intern()));
        name = new Object[1];
        decodeChars(12 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), new char[]{}, name);
        parcel.writeString((String) InjectionUtil.getField(Object.class, Subscriber.class, subscriber, ((String) name[0]).intern()));
        name = new Object[1];
        decodeChars(11 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), new char[]{}, name);
        parcel.writeString((String) InjectionUtil.getField(Object.class, Subscriber.class, subscriber, ((String) name[0]).intern()));
        packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        complexToFloat = TypedValue.complexToFloat(0);
        name = new Object[1];
        decodeChunk(new char[]{}, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 12, true, (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 7, 266 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), name);
        parcel.writeString((String) InjectionUtil.getField(Object.class, Subscriber.class, subscriber, ((String) name[0]).intern()));
        name = new Object[1];
        decodeChars((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10, new char[]{}, name);
        parcel.writeString((String) InjectionUtil.getField(Object.class, Subscriber.class, subscriber, ((String) name[0]).intern()));
        name = new Object[1];
        decodeChunk(new char[]{}, 12 - (ViewConfiguration.getPressedStateDuration() >> 16), true, 11 - View.MeasureSpec.getSize(0), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 266, name);
        parcel.writeString((String) InjectionUtil.getField(Object.class, Subscriber.class, subscriber, ((String) name[0]).intern()));
        name = new Object[1];
        decodeChars(ImageFormat.getBitsPerPixel(0) + 10, new char[]{}, name);
        // Fourteen strings are written in all, one per writeString call, and read must call
        // readString the same number of times in the same order.
        parcel.writeString((String) InjectionUtil.getField(Object.class, Subscriber.class, subscriber, ((String) name[0]).intern()));
    }

    /**
     * Reads the key first, and a key already in the collection resolves to the earlier instance
     * instead of a new object.
     */
    public static Subscriber read(final Parcel parcel, final IdentityCollection identityCollection) {
        final int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // When the collection reports the key as reserved, the read stops with a
            // ParcelerRuntimeException instead of returning an object, and the message text comes
            // from decodeChars.
            if (identityCollection.isReserved(identity)) {
                Object[] message = new Object[1];
                decodeChars(168 - TextUtils.lastIndexOf("", '0', 0), new char[]{}, message);
                throw new ParcelerRuntimeException(((String) message[0]).intern());
            }
            return (Subscriber) identityCollection.get(identity);
        }
        // The new instance is registered under a reserved key before its fields are filled, so the
        // collection already holds it while the remaining strings are read.
        final int reservation = identityCollection.reserve();
        final Subscriber subscriber = new Subscriber();
        identityCollection.put(reservation, subscriber);
        Object[] name = new Object[1];
        decodeChars((ViewConfiguration.getFadingEdgeLength() >> 16) + 8, new char[]{}, name);
        // Each setField stores the next readString into the Subscriber field named by the decoded
        // string, and a null written by writeString comes back as null.
        InjectionUtil.setField(Subscriber.class, subscriber, ((String) name[0]).intern(), parcel.readString());
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        name = new Object[1];
        decodeChunk(new char[]{}, 10 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), true, 3 - Color.green(0), TextUtils.getOffsetBefore("", 0) + 274, name);
        InjectionUtil.setField(Subscriber.class, subscriber, ((String) name[0]).intern(), parcel.readString());
        name = new Object[1];
        decodeChunk(new char[]{}, 4 - View.MeasureSpec.getMode(0), true, 1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 278, name);
        InjectionUtil.setField(Subscriber.class, subscriber, ((String) name[0]).intern(), parcel.readString());
        name = new Object[1];
        decodeChunk(new char[]{}, 58 - AndroidCharacter.getMirror('0'), false, 7 - TextUtils.getCapsMode("", 0, 0), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 271, name);
        InjectionUtil.setField(Subscriber.class, subscriber, ((String) name[0]).intern(), parcel.readString());
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        float complexToFloat = TypedValue.complexToFloat(0);
        name = new Object[1];
        decodeChunk(new char[]{}, TextUtils.lastIndexOf("", '0', 0, 0) + 12, false, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 10, 268 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), name);
        InjectionUtil.setField(Subscriber.class, subscriber, ((String) name[0]).intern(), parcel.readString());
        name = new Object[1];
        decodeChunk(new char[]{}, View.resolveSizeAndState(0, 0, 0) + 12, false, 3 - Drawable.resolveOpacity(0, 0), TextUtils.getCapsMode("", 0, 0) + 269, name);
        InjectionUtil.setField(Subscriber.class, subscriber, ((String) name[0]).intern(), parcel.readString());
        name = new Object[1];
        decodeChars(ImageFormat.getBitsPerPixel(0) + 4, new char[]{}, name);
        InjectionUtil.setField(Subscriber.class, subscriber, ((String) name[0]).intern(), parcel.readString());
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        name = new Object[1];
        decodeChars(9 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), new char[]{}, name);
        InjectionUtil.setField(Subscriber.class, subscriber, ((String) name[0]).intern(), parcel.readString());
        name = new Object[1];
        decodeChars(12 - (android.os.Process.getThreadPriority(0) + 20 >> 6), new char[]{}, name);
        InjectionUtil.setField(Subscriber.class, subscriber, ((String) name[0]).intern(), parcel.readString());
        float maxVolume = AudioTrack.getMaxVolume();
        name = new Object[1];
        decodeChars((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10, new char[]{}, name);
        InjectionUtil.setField(Subscriber.class, subscriber, ((String) name[0]).intern(), parcel.readString());
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        name = new Object[1];
        decodeChunk(new char[]{}, 12 - TextUtils.getCapsMode("", 0, 0), true, 8 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), 266 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), name);
        InjectionUtil.setField(Subscriber.class, subscriber, ((String) name[0]).intern(), parcel.readString());
        name = new Object[1];
        decodeChars((ViewConfiguration.getKeyRepeatDelay() >> 16) + 10, new char[]{}, name);
        InjectionUtil.setField(Subscriber.class, subscriber, ((String) name[0]).intern(), parcel.readString());
        packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        name = new Object[1];
        decodeChunk(new char[]{}, 12 - View.MeasureSpec.getSize(0), true, (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 11, 266 - Color.argb(0, 0, 0, 0), name);
        InjectionUtil.setField(Subscriber.class, subscriber, ((String) name[0]).intern(), parcel.readString());
        name = new Object[1];
        decodeChars(9 - TextUtils.getOffsetBefore("", 0), new char[]{}, name);
        InjectionUtil.setField(Subscriber.class, subscriber, ((String) name[0]).intern(), parcel.readString());
        // Registers the finished instance under the key read from the parcel, so a later
        // occurrence of that key in the same pass returns this object.
        identityCollection.put(identity, subscriber);
        return subscriber;
    }

    /**
     * Returns the wrapped instance, which is either the one passed to the constructor or the one
     * CREATOR read.
     */
    @Override
    public Subscriber getParcel() {
        return subscriber;
    }

    /**
     * Zero means no flags such as CONTENTS_FILE_DESCRIPTOR apply, since only an int key and
     * strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each top-level write gets a new IdentityCollection, so keys are numbered afresh for every
     * parcel; write never reads flags.
     */
    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        write(subscriber, parcel, flags, new IdentityCollection());
    }

    // Decodes a string kept as enciphered character pairs; out[0] gets its first length characters
    private static void decodeChars(int length, char[] encoded, Object[] out) {
        // Any failure, including an exception raised by a reflective helper, reaches the outer
        // catch and is rethrown unchanged through rethrow.
        try {
            BlockCursor cursor = new BlockCursor();
            char[] decoded = new char[encoded.length];
            cursor.index = 0;
            char[] block = new char[2];
            // Consumes encoded two characters at a time, so encoded must have even length, because
            // an odd length fails on the read at index + 1.
            while (cursor.index < encoded.length) {
                block[0] = encoded[cursor.index];
                block[1] = encoded[cursor.index + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds in int
                // arithmetic, never narrowed to char, so round 1 uses 17721 and round 2 uses
                // -22782.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    // Because + binds tighter than ^, this is (left + sum) ^ ((left << 4) + k),
                    // where k is the low 16 bits that the char cast keeps from blockKey0 XOR the
                    // long constant.
                    int mixed = left + sum ^ (left << 4) + (char) (int) (blockKey0 ^ 0x234a556318e91bf6L);
                    int shifted = left >>> 5;
                    char key = blockKey1;
                    char newRight;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        // The four-int combining helper is fetched by id, and when get returns
                        // null, MethodCache.load is called with the buildName result as the method
                        // name and four int parameter types.
                        Object method = MethodCache.get(-20413153);
                        if (method == null) {
                            int start = TextUtils.lastIndexOf("", '0') + 36;
                            float pointLength = PointF.length(0.0F, 0.0F);
                            int count = 695 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                            char seed = (char) (10528 - (ViewConfiguration.getLongPressTimeout() >> 16));
                            byte lengthSeed = (byte) 0;
                            byte indexSeed = (byte) (lengthSeed - 1);
                            method = MethodCache.load(start, count, seed, 436327759, false,
                                    buildName(lengthSeed, indexSeed, (byte) (indexSeed & 0x10)),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        // The helper's Character result becomes the new right half, and a return
                        // of any other type fails this cast.
                        newRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps an exception thrown by the helper in
                        // InvocationTargetException, so rethrowing the cause surfaces the helper's
                        // own exception, while a throwable with no cause is rethrown as is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The right half must be replaced before the second half-round, because
                    // mixedRight below is computed from newRight.
                    block[1] = newRight;
                    char oldLeft = block[0];
                    // Mirrors the first half-round with blockKey2 and blockKey3, feeding the new
                    // right half into the update of the left half.
                    int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (blockKey2 ^ 0x234a556318e91bf6L);
                    int shiftedRight = newRight >>> 5;
                    char secondKey = blockKey3;
                    char newLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) secondKey;
                        args[2] = shiftedRight;
                        args[1] = mixedRight;
                        args[0] = (int) oldLeft;
                        Object method = MethodCache.get(-20413153);
                        if (method == null) {
                            int start = 35 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            int count = 695 - View.resolveSize(0, 0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            char seed = (char) (10529 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                            byte lengthSeed = (byte) 0;
                            byte indexSeed = (byte) (lengthSeed - 1);
                            method = MethodCache.load(start, count, seed, 436327759, false,
                                    buildName(lengthSeed, indexSeed, (byte) (indexSeed & 0x10)),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[0] = newLeft;
                    // The decrement comes after both halves, so the two half-rounds of each round
                    // share one sum value.
                    sum -= 40503;
                }
                // The processed pair is stored at the positions it was read from, so decoded keeps
                // the length of encoded.
                decoded[cursor.index] = block[0];
                decoded[cursor.index + 1] = block[1];
                // Moves the cursor on to the next pair
                try {
                    Object[] args = {cursor, cursor};
                    // The loop never changes cursor.index itself, so it ends only because this
                    // helper advances the index.
                    Object method = MethodCache.get(180711233);
                    if (method == null) {
                        int start = 25 - (android.os.Process.myTid() >> 22);
                        int count = 1808 - TextUtils.lastIndexOf("", '0');
                        char seed = (char) View.MeasureSpec.getMode(0);
                        byte lengthSeed = (byte) 0;
                        byte indexSeed = (byte) (lengthSeed - 1);
                        method = MethodCache.load(start, count, seed, -301187311, false,
                                buildName(lengthSeed, indexSeed, (byte) (indexSeed & 0xf)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first length characters become the result, and a length above
            // encoded.length makes the String constructor throw.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a string kept as shifted characters; the result may then be rotated and reversed
    private static void decodeChunk(char[] encoded, int length, boolean reverse, int rotation, int offset, Object[] out) {
        try {
            CharCursor cursor = new CharCursor();
            // decoded is sized by length rather than by encoded.length, so encoded must hold at
            // least length characters.
            char[] decoded = new char[length];
            cursor.index = 0;
            while (cursor.index < length) {
                cursor.current = encoded[cursor.index];
                // Each character is first shifted by offset in int arithmetic and narrowed to
                // char, which wraps modulo 65536, and is then replaced by the helper's result for
                // that character and charKey.
                decoded[cursor.index] = (char) (offset + cursor.current);
                int position = cursor.index;
                char value = decoded[position];
                int key = charKey;
                char transformed;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) value;
                    // Fetches the two-int helper by id with a fallback to MethodCache.load, the
                    // same pattern decodeChars uses.
                    Object method = MethodCache.get(492690937);
                    if (method == null) {
                        int start = 68 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        float maxVolume = AudioTrack.getMaxVolume();
                        int count = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1149;
                        char seed = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 41096);
                        byte lengthSeed = (byte) 0;
                        byte indexSeed = (byte) (lengthSeed - 1);
                        method = MethodCache.load(start, count, seed, -107704919, false,
                                buildName(lengthSeed, indexSeed, (byte) (indexSeed + 3)),
                                new Class[]{int.class, int.class});
                    }
                    transformed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                decoded[position] = transformed;
                // Moves the cursor on to the next character
                try {
                    Object[] args = {cursor, cursor};
                    // As in decodeChars, the loop terminates only because this helper advances
                    // cursor.index.
                    Object method = MethodCache.get(491453738);
                    if (method == null) {
                        int start = 33 - Color.blue(0);
                        int count = KeyEvent.getDeadChar(0, 0) + 2064;
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        char seed = (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 20751);
                        byte lengthSeed = (byte) 0;
                        byte indexSeed = (byte) (lengthSeed - 1);
                        method = MethodCache.load(start, count, seed, -108810886, false,
                                buildName(lengthSeed, indexSeed, (byte) (indexSeed + 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Rotates left by rotation places, so for length 5 and rotation 2 the text abcde
            // becomes cdeab; a rotation above length makes arraycopy throw, and zero or a negative
            // value leaves the order alone.
            if (rotation > 0) {
                cursor.rotation = rotation;
                // The copy is needed because both arraycopy calls write into decoded while they
                // read the original order.
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - cursor.rotation, cursor.rotation);
                System.arraycopy(copy, cursor.rotation, decoded, 0, length - cursor.rotation);
            }
            // Reversal runs after rotation, so in the same example with reverse set, cdeab ends up
            // as baedc.
            if (reverse) {
                char[] reversed = new char[length];
                cursor.index = 0;
                while (cursor.index < length) {
                    reversed[cursor.index] = decoded[length - cursor.index - 1];
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = MethodCache.get(491453738);
                        if (method == null) {
                            int start = TextUtils.lastIndexOf("", '0') + 34;
                            int count = 2063 - ImageFormat.getBitsPerPixel(0);
                            char seed = (char) (20751 - TextUtils.indexOf("", "", 0, 0));
                            byte lengthSeed = (byte) 0;
                            byte indexSeed = (byte) (lengthSeed - 1);
                            method = MethodCache.load(start, count, seed, -108810886, false,
                                    buildName(lengthSeed, indexSeed, (byte) (indexSeed + 1)),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // reversed replaces decoded wholesale, so the String built below reflects both
                // steps.
                decoded = reversed;
            }
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Assigns the four block keys and the character key that decodeChars and decodeChunk read, so
     * it must run before either decoder is called, which the static block ensures.
     */
    static void initKeys() {
        blockKey2 = '\uc7c2';
        blockKey3 = '\u217c';
        blockKey0 = '\u9608';
        blockKey1 = '\u7c12';
        charKey = 1474948583;
    }

    // Builds the name of a method to resolve from NAME_DATA
    private static String buildName(short lengthSeed, short indexSeed, short valueSeed) {
        // The result has 1 - 4 * lengthSeed bytes, and every call here passes a lengthSeed of 0,
        // so the name is a single byte derived from valueSeed and the loop returns before it reads
        // data.
        int index = indexSeed + 4;
        int length = 1 - lengthSeed * 4;
        byte[] data = NAME_DATA;
        int value = 114 - valueSeed;
        byte[] bytes = new byte[length];
        int position;
        // With no data array the starting value is negated and offset by length; otherwise it
        // stays at 114 - valueSeed.
        if (data == null) {
            value = -value + length;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // Each later byte subtracts the next data entry from the running value, and new
            // String(bytes, 0) is the deprecated hibyte constructor, so each char is the byte's
            // low 8 bits with a zero high byte.
            bytes[position] = (byte) value;
            if (++position == length) {
                return new String(bytes, 0);
            }
            index++;
            value = -data[index] + value;
        }
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, this cast is unchecked and lets any Throwable, checked or not,
        // escape without a throws clause; the RuntimeException return type lets callers write
        // throw rethrow(...) so the compiler treats the catch block as ending there.
        throw (T) thrown;
    }
}
