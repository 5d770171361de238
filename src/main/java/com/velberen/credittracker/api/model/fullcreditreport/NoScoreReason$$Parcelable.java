/*
 * Moves one NoScoreReason through an Android Parcel in the org.parceler wrapper style.
 * writeToParcel calls write, which records an identity number in an IdentityCollection and then
 * writes two string fields read by reflection. CREATOR.createFromParcel calls createParcelable,
 * which calls read; read rebuilds the object and sets the same two fields in the same order. Field
 * names and one error message are not literals: decode builds each at run time from an int array,
 * cipherKey and helper methods looked up through MethodCache. The static counters are shared by
 * all instances and are reduced modulo 128 whenever they are set.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import protection.CipherState;
import protection.MethodCache;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable lets the framework write and recreate this wrapper, and ParcelWrapper lets Parceler
 * callers get the wrapped model back through getParcel.
 */
public class NoScoreReason$$Parcelable implements Parcelable, ParcelWrapper
{
    /**
     * Key words read by decode. initIds sets this array during static initialisation. When it is
     * non-null, decode passes each entry through a cached single-int method before using it.
     */
    private static int[] cipherKey;
    /**
     * Byte table walked by decodeName, where each later output byte is the running value minus the
     * next table byte.
     */
    private static final byte[] nameBytes = {};
    private static final int nameOffset;
    /**
     * decodeState and decodeCounter are changed only inside decode, while branchState and
     * branchCounter are changed by the wrapper's other methods.
     */
    private static int decodeState;
    private static int decodeCounter;
    private static int branchState;
    private static int branchCounter;
    /**
     * The framework uses this creator to rebuild wrappers and arrays of wrappers from a Parcel.
     */
    public static final Parcelable.Creator<NoScoreReason$$Parcelable> CREATOR;
    /**
     * The wrapped model. Only the constructor sets it, and unwrapReason and getParcel return it.
     */
    private NoScoreReason noScoreReason$$0;

    static {
        nameOffset = 222;
        decodeState = 0;
        decodeCounter = 1;
        branchState = 0;
        branchCounter = 1;
        // decode reads cipherKey, so initIds runs here, before the class can serve any read or
        // write.
        initIds();
        CREATOR = new Parcelable.Creator() {
            // Each creator instance keeps its own pair of counters, separate from the static ones
            // of the outer class.
            private int creatorState = 1;
            private int creatorCounter;

            @Override
            public Object createFromParcel(Parcel parcel) {
                int i = 2 % 2;
                int i1 = creatorState + 37;
                creatorCounter = i1 % 128;
                int i2 = i1 % 2;
                NoScoreReason$$Parcelable parcelable = createParcelable(parcel);
                int i3 = creatorState;
                // i4 is i3 XOR 0x75 and i5 is (i3 AND 0x75) shifted left once, and (a AND b) + (a
                // OR b) equals a + b, so i6 is i3 + 117. For example, creatorState 1 gives 116 and
                // 2, which sum to 118.
                int i4 = i3 & ~0x75 | ~i3 & 0x75;
                int i5 = -(-((i3 & 0x75) << 1));
                int i6 = (i4 & i5) + (i5 | i4);
                creatorCounter = i6 % 128;
                int i7 = i6 % 2;
                return parcelable;
            }

            @Override
            public Object[] newArray(int size) {
                int i1 = 2 % 2;
                int i2 = creatorCounter;
                // (x XOR 0x16) + ((x AND 0x16) << 1) equals x + 22, so after the minus one i3 is
                // creatorCounter + 21. A counter of 0 gives 21.
                int i3 = (i2 ^ 0x16) + ((i2 & 0x16) << 1) - 1;
                creatorState = i3 % 128;
                int i4 = i3 % 2;
                NoScoreReason$$Parcelable[] parcelables = newParcelableArray(size);
                int i5 = creatorState;
                int i6 = (i5 | 0x4f) << 1;
                int i7 = -(i5 ^ 0x4f);
                int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
                creatorCounter = i8 % 128;
                if (i8 % 2 != 0) {
                    int i9 = 88 / 0;
                }
                return parcelables;
            }

            public NoScoreReason$$Parcelable createParcelable(Parcel parcel) {
                int i = 2 % 2;
                // A fresh IdentityCollection per top-level parcel keeps identity numbers scoped to
                // this one read, matching the fresh collection writeToParcel uses.
                NoScoreReason$$Parcelable parcelable = new NoScoreReason$$Parcelable(NoScoreReason$$Parcelable.read(parcel,
                        new IdentityCollection()));
                int i1 = creatorState;
                int i2 = i1 | 0x7d;
                int i3 = i2 << 1;
                int i4 = -(~(i1 & 0x7d) & i2);
                int i5 = (i3 & i4) + (i4 | i3);
                creatorCounter = i5 % 128;
                int i6 = i5 % 2;
                return parcelable;
            }

            // Allocates an array of the requested size with every slot null. A negative size
            // raises NegativeArraySizeException.
            public NoScoreReason$$Parcelable[] newParcelableArray(int size) {
                int i1 = 2 % 2;
                int i2 = creatorCounter;
                int i3 = i2 & 0x7b;
                int i4 = i2 ^ 0x7b | i3;
                // i3 is x AND 0x7b and i4 works out to x OR 0x7b, and their sum is x + 123. A
                // counter of 0 therefore gives 123.
                int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
                int i6 = i5 % 128;
                creatorState = i6;
                int i7 = i5 % 2;
                NoScoreReason$$Parcelable[] parcelables = new NoScoreReason$$Parcelable[size];
                int i8 = i6 & 0x63;
                int i9 = -(-(i6 ^ 0x63 | i8));
                int i10 = (i8 ^ i9) + ((i9 & i8) << 1);
                creatorCounter = i10 % 128;
                if (i10 % 2 != 0) {
                    int i11 = 40 / 0;
                }
                return parcelables;
            }
        };
        // Runs after CREATOR is assigned. With the starting branchCounter of 1, i is 88 and
        // branchState becomes 88.
        int i = branchCounter + 87;
        branchState = i % 128;
        int i1 = i % 2;
    }

    @Override // org.parceler.ParcelWrapper
    public Object getParcel() {
        int i = 2 % 2;
        int i1 = branchState + 123;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        NoScoreReason reason = unwrapReason();
        int i3 = branchCounter + 67;
        branchState = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 20 / 0;
        }
        return reason;
    }

    /**
     * Stores the model that writeToParcel will later serialise.
     */
    public NoScoreReason$$Parcelable(NoScoreReason reason) {
        noScoreReason$$0 = reason;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        int i = 2 % 2;
        write(noScoreReason$$0, out, flags, new IdentityCollection());
        int i2 = branchCounter + 119;
        branchState = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Writes one model. The model is written in full the first time it is seen, and only as a
     * back-reference number after that. The two strings must stay in the same order as the two
     * readString calls in read.
     */
    public static void write(NoScoreReason reason, Parcel parcel, int flags, IdentityCollection identityMap) {
        int i = 2 % 2;
        int i1 = branchCounter + 39;
        branchState = i1 % 128;
        if (i1 % 2 != 0) {
            identityMap.getKey(reason);
            ((Object) null).hashCode();
            throw null;
        }
        // A key of -1 means the model has not been written in this scope yet. Any other key is
        // written alone, so the reader can resolve it to the object it already built.
        int id = identityMap.getKey(reason);
        if (id != -1) {
            parcel.writeInt(id);
            int i2 = branchCounter + 25;
            branchState = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return;
        }
        // put registers the model and returns its new number. That number is written first, so the
        // reader can register the object under the same number.
        parcel.writeInt(identityMap.put(reason));
        // getWindowTouchSlop() >> 8 is 0 for any slop below 256, giving 6 as the length of the
        // decoded field name.
        int i3 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 6;
        int[] encoded = {};
        Object[] decoded = new Object[1];
        decode(i3, encoded, decoded);
        parcel.writeString((String) InjectionUtil.getField(Object.class, NoScoreReason.class, reason,
                ((String) decoded[0]).intern()));
        // getLongPressTimeout() >> 16 is 0 for timeouts below 65536, giving a second field name of
        // length 11. The 6-then-11 order matches read.
        int i4 = 11 - (ViewConfiguration.getLongPressTimeout() >> 16);
        int[] encodedNext = {};
        Object[] decodedNext = new Object[1];
        decode(i4, encodedNext, decodedNext);
        parcel.writeString((String) InjectionUtil.getField(Object.class, NoScoreReason.class, reason,
                ((String) decodedNext[0]).intern()));
        int i5 = branchState + 83;
        branchCounter = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns the wrapped instance itself, not a copy.
     */
    public NoScoreReason unwrapReason() {
        int i = 2 % 2;
        int counter = NoScoreReason$$Parcelable.branchCounter;
        int i1 = counter + 23;
        branchState = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        NoScoreReason reason = noScoreReason$$0;
        counter += 109;
        branchState = counter % 128;
        int i2 = counter % 2;
        return reason;
    }

    /**
     * Reads the identity number first. If the number is known and complete, the existing object is
     * returned, so shared references stay shared. If the number is still reserved, the object is
     * mid-construction and an exception is thrown. Otherwise a new object is built.
     */
    public static NoScoreReason read(Parcel parcel, IdentityCollection identityMap) {
        int i = 2 % 2;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (!identityMap.isReserved(identity)) {
                int i1 = branchState + 81;
                branchCounter = i1 % 128;
                if (i1 % 2 == 0) {
                    NoScoreReason reason = (NoScoreReason) identityMap.get(identity);
                    throw null;
                }
                return (NoScoreReason) identityMap.get(identity);
            }
            // A number that is still reserved means the stream refers back to an object whose
            // fields are still being read. The message length is 169 whenever
            // getPressedStateDuration() >> 16 is 0.
            int i1 = 169 - (ViewConfiguration.getPressedStateDuration() >> 16);
            int[] encoded = {};
            Object[] decoded = new Object[1];
            decode(i1, encoded, decoded);
            String message = ((String) decoded[0]).intern();
            throw new ParcelerRuntimeException(message);
        }
        // The fresh object takes a reserved slot before its fields are read, so a nested reference
        // to this number during the reads hits the reserved branch above.
        int reservation = identityMap.reserve();
        NoScoreReason reason = new NoScoreReason();
        identityMap.put(reservation, reason);
        // makeMeasureSpec(0, 0) is 0, so the names have lengths 6 and 11, the same lengths and
        // order write uses.
        int i2 = View.MeasureSpec.makeMeasureSpec(0, 0) + 6;
        int[] encoded = {};
        Object[] decoded = new Object[1];
        decode(i2, encoded, decoded);
        InjectionUtil.setField(NoScoreReason.class, reason, ((String) decoded[0]).intern(), parcel.readString());
        int i3 = View.MeasureSpec.makeMeasureSpec(0, 0) + 11;
        int[] encodedNext = {};
        Object[] decodedNext = new Object[1];
        decode(i3, encodedNext, decodedNext);
        InjectionUtil.setField(NoScoreReason.class, reason, ((String) decodedNext[0]).intern(), parcel.readString());
        // Registers the finished object under the number from the parcel, so later back-references
        // with that number resolve to it.
        identityMap.put(identity, reason);
        int i4 = branchState + 15;
        branchCounter = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return reason;
    }

    // Deciphers the encoded ids block by block and stores the resulting string in obj[0].
    private static void decode(int seed, int[] ids, Object[] obj) {
        // Every Throwable, including checked ones from reflection, leaves through rethrow without
        // being wrapped.
        try {
            int i = 2 % 2;
            CipherState cipher = new CipherState();
            // value holds one block as four 16-bit chars, and result holds two chars for each
            // input int.
            char[] value = new char[4];
            char[] result = new char[ids.length * 2];
            int[] key = cipherKey;
            if (key != null) {
                int length = key.length;
                int[] decodedKey = new int[length];
                for (int i2 = 0; i2 < length; i2++) {
                    int entry = key[i2];
                    int intValue;
                    try {
                        Object[] args = {entry};
                        // On a cache miss, the resolve arguments come from platform calls with
                        // fixed results. PointF.length(0,0) is 0, so i4 is 15. getBitsPerPixel(0)
                        // is -1, so i5 is 597. The char is 54782, the same triple the later
                        // branches compute.
                        Object method = MethodCache.getCached(-1091570964);
                        if (method == null) {
                            float distance = PointF.length(0.0F, 0.0F);
                            int i4 = (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 15;
                            int i5 = ImageFormat.getBitsPerPixel(0) + 598;
                            char c = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 54782);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodCache.resolve(i4, i5, c, 1512481468, false,
                                    decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        // Method.invoke wraps exceptions from the target, so the cause is rethrown
                        // when present.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    decodedKey[i2] = intValue;
                }
                key = decodedKey;
            }
            // key, after conversion, only supplies the length. The values placed in roundKey come
            // from keyCopy, which is converted again from cipherKey below.
            int length = key.length;
            int[] roundKey = new int[length];
            int[] keyCopy = cipherKey;
            Throwable failure;
            copyKey: {
                if (keyCopy != null) {
                    int i2 = decodeCounter + 69;
                    decodeState = i2 % 128;
                    int[] decodedCopy;
                    int keyLength;
                    if (i2 % 2 != 0) {
                        keyLength = keyCopy.length;
                        decodedCopy = new int[keyLength];
                    } else {
                        keyLength = keyCopy.length;
                        decodedCopy = new int[keyLength];
                    }
                    int i3 = 0;
                    // i3 advances only in the else branch below.
                    while (i3 < keyLength) {
                        int i4 = decodeState + 3;
                        decodeCounter = i4 % 128;
                        if (i4 % 2 == 0) {
                            int entry = keyCopy[i3];
                            int intValue;
                            try {
                                Object[] args = {entry};
                                Object method = MethodCache.getCached(-1091570964);
                                if (method == null) {
                                    int i6 = TextUtils.getOffsetBefore("", 0) + 15;
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    int i7 = (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) + 596;
                                    char c = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 54782);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodCache.resolve(i6, i7, c, 1512481468, false,
                                            decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                // A failed call is kept in failure, and the labelled break skips
                                // straight to the rethrow after the block.
                                failure = error;
                                break copyKey;
                            }
                            decodedCopy[i3] = intValue;
                        } else {
                            int entry = keyCopy[i3];
                            int intValue;
                            try {
                                Object[] args = {entry};
                                Object method = MethodCache.getCached(-1091570964);
                                if (method == null) {
                                    int i6 = 15 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                    int i7 = 597 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    char c = (char) (TextUtils.indexOf("", '0', 0, 0) + 54783);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodCache.resolve(i6, i7, c, 1512481468, false,
                                            decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break copyKey;
                            }
                            decodedCopy[i3] = intValue;
                            i3++;
                        }
                    }
                    keyCopy = decodedCopy;
                }
                // roundKey receives the first length converted words. keyCopy must hold at least
                // that many.
                System.arraycopy(keyCopy, 0, roundKey, 0, length);
                cipher.index = 0;
                // ids is read in pairs: each pass reads ids[index] and ids[index + 1] and writes
                // four chars at index * 2 through index * 2 + 3.
                rounds: while (true) {
                    if (cipher.index < ids.length) {
                        int i2 = decodeState + 87;
                        decodeCounter = i2 % 128;
                        int i3 = i2 % 2;
                        // Each int is split into high and low 16-bit chars and recombined. Chars
                        // are unsigned, so left equals the original ids[index]. For example,
                        // 0x00010002 becomes chars 1 and 2 and rebuilds to 0x10002.
                        value[0] = (char) (ids[cipher.index] >> 16);
                        value[1] = (char) ids[cipher.index];
                        value[2] = (char) (ids[cipher.index + 1] >> 16);
                        value[3] = (char) ids[cipher.index + 1];
                        cipher.left = (value[0] << 16) + value[1];
                        cipher.right = (value[2] << 16) + value[3];
                        // roundKey is transformed in place once before the rounds and once after
                        // them.
                        CipherState.transformKey(roundKey);
                        int i4 = 0;
                        while (i4 < 16) {
                            int i5 = decodeCounter + 23;
                            decodeState = i5 % 128;
                            if (i5 % 2 != 0) {
                                // Each round XORs left with the round key word, mixes it, and
                                // passes the mixed value to a cached four-argument method. The
                                // halves then shift: left takes the old right, and right takes the
                                // method's result.
                                cipher.left ^= roundKey[i4];
                                int i6 = CipherState.mix(cipher.left);
                                int intValue;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = cipher;
                                    args[2] = cipher;
                                    args[1] = i6;
                                    args[0] = cipher;
                                    Object method = MethodCache.getCached(-359089511);
                                    if (method == null) {
                                        // getDeadChar(0, 0) is 0, so these arguments are 29 and
                                        // 1754, and the char is 0 for any maximum fling velocity
                                        // below 65536. The other branch computes the same triple.
                                        int i7 = 29 - KeyEvent.getDeadChar(0, 0);
                                        int i8 = 1754 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                        char c = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        method = MethodCache.resolve(i7, i8, c, 240249545, false,
                                                decodeName(zero, zeroCopy, (byte) (zeroCopy + 5)),
                                                new Class[]{Object.class, int.class, Object.class, Object.class});
                                    }
                                    intValue = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable error) {
                                    failure = error;
                                    break rounds;
                                }
                                cipher.left = cipher.right;
                                cipher.right = intValue;
                                i4 += 37;
                                continue;
                            }
                            cipher.left ^= roundKey[i4];
                            int i6 = CipherState.mix(cipher.left);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = cipher;
                                args[2] = cipher;
                                args[1] = i6;
                                args[0] = cipher;
                                Object method = MethodCache.getCached(-359089511);
                                if (method == null) {
                                    int i7 = 29 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                    int i8 = TextUtils.getOffsetBefore("", 0) + 1754;
                                    float distance = PointF.length(0.0F, 0.0F);
                                    char c = (char) (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodCache.resolve(i7, i8, c, 240249545, false,
                                            decodeName(zero, zeroCopy, (byte) (zeroCopy + 5)),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break rounds;
                            }
                            cipher.left = cipher.right;
                            cipher.right = intValue;
                            i4++;
                        }
                        // Swapping back undoes the last round's exchange. The halves are then
                        // XORed with roundKey[16] and roundKey[17], so roundKey needs at least 18
                        // words.
                        int tmpVar = cipher.left;
                        cipher.left = cipher.right;
                        cipher.right = tmpVar;
                        cipher.right ^= roundKey[16];
                        cipher.left ^= roundKey[17];
                        int tmpLongCatA = cipher.left;
                        int tmpLongCatB = cipher.right;
                        // The unsigned shift and the char cast split each half back into two
                        // 16-bit chars without sign extension.
                        value[0] = (char) (cipher.left >>> 16);
                        value[1] = (char) cipher.left;
                        value[2] = (char) (cipher.right >>> 16);
                        value[3] = (char) cipher.right;
                        CipherState.transformKey(roundKey);
                        result[cipher.index * 2] = value[0];
                        result[cipher.index * 2 + 1] = value[1];
                        result[cipher.index * 2 + 2] = value[2];
                        result[cipher.index * 2 + 3] = value[3];
                        try {
                            // A third cached method receives the state twice. On success the loop
                            // continues with the next pair, and on failure control goes to the
                            // rethrow below.
                            Object[] args = {cipher, cipher};
                            Object method = MethodCache.getCached(-2047896294);
                            if (method == null) {
                                // makeMeasureSpec(0, 0) is 0 and indexOf on an empty string is -1,
                                // giving 24 and 914. combineMeasuredStates(0, 0) is 0, leaving the
                                // char at 51742.
                                int i7 = 24 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                int i8 = 913 - TextUtils.indexOf("", '0', 0);
                                char c = (char) (51742 - View.combineMeasuredStates(0, 0));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodCache.resolve(i7, i8, c, 1629930826, false,
                                        decodeName(zero, zeroCopy, (byte) (zeroCopy | 6)),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable error) {
                            failure = error;
                            break;
                        }
                    }
                    // Only the first seed chars are kept. seed must not exceed ids.length * 2, or
                    // the String constructor throws StringIndexOutOfBoundsException.
                    obj[0] = new String(result, 0, seed);
                    return;
                }
            }
            // The stored failure is unwrapped in the same way as the reflective failures above.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The only place that assigns cipherKey, called once from the static initialiser.
     */
    static void initIds() {
        cipherKey = new int[]{};
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        int i = 2 % 2;
        int i1 = branchState + 19;
        int i2 = branchCounter = i1 % 128;
        // With starting values of 0 and 1, branchCounter becomes 19 and branchState becomes 52.
        int i3 = i1 % 2;
        int i4 = i2 + 33;
        branchState = i4 % 128;
        int i5 = i4 % 2;
        return 0;
    }

    // Builds a method name from the encoded name bytes.
    private static String decodeName(byte offset, short lengthSeed, short valueSeed) {
        // Every shown caller passes 0 for both offset and lengthSeed. That makes length 1, so the
        // loop stores a single byte and returns before reading nameBytes, and index starts at 3.
        int length = 1 - lengthSeed * 3;
        int index = 3 - offset * 3;
        byte[] data = nameBytes;
        // Callers pass 0, 5 or 6 here, which picks a different name for each cached method.
        int value = valueSeed + 110;
        byte[] chars = new byte[length];
        int position;
        if (data == null) {
            value += -length;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            chars[position] = (byte) value;
            if (next == length) {
                // The deprecated String(byte[], int) constructor puts 0 in each char's high byte,
                // so every byte becomes one char from 0 to 255.
                return new String(chars, 0);
            }
            index++;
            value += -data[index];
            position = next;
        }
    }

    /**
     * The unchecked cast lets a checked Throwable escape without a throws clause. It never returns
     * normally, and the RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
