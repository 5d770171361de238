/*
 * Converts a SanitizedCreditorName to and from an Android Parcel as an identity key followed by
 * five strings. writeToParcel hands the wrapped object to write, and CREATOR rebuilds one through
 * read; each call starts its own IdentityCollection. Both read and write copy the private fields
 * by reflection through InjectionUtil. The field names come from decodeString at run time, which
 * depends on encodedInts being filled by the static initializer first. Most methods also update
 * the static counter and stateFlag, so every instance in the process shares them.
 */
package com.velberen.credittracker.api.model.fullcreditreport;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.CipherBlock;
import support.MethodCache;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SanitizedCreditorName$$Parcelable implements Parcelable, ParcelWrapper<SanitizedCreditorName> {
    /**
     * Filled by initEncodedInts from the static initializer and only read afterwards: decodeString
     * maps each entry through a loaded method to build its round keys.
     */
    private static int[] encodedInts;
    private static final int seed = 99;
    /**
     * Source table for unscrambleBytes, which reads it as a run of differences starting at an
     * offset.
     */
    private static final byte[] scrambledBytes = {
    };
    private static int callCounter = 0;
    private static int callCounterNext = 1;
    // Obfuscation state, updated on most calls.
    private static int counter = 0;
    private static int stateFlag = 1;
    /**
     * The wrapped instance: getParcel returns it and writeToParcel serializes it.
     */
    private SanitizedCreditorName creditorName;
    /**
     * Android calls this to rebuild wrappers from a parcel; each createFromParcel uses a new
     * IdentityCollection, so shared references are only kept within one parcel.
     */
    public static final Creator<SanitizedCreditorName$$Parcelable> CREATOR = new Creator() {

        // These two fields hide the outer class's counter and stateFlag, so updates made inside
        // the Creator never touch the outer values.
        private static int stateFlag = 1;
        private static int counter = 0;
        @Override
        public SanitizedCreditorName$$Parcelable createFromParcel(android.os.Parcel parcel) {
            int i2 = counter + 87;
            stateFlag = i2 % 128;
            if (i2 % 2 == 0) {
                createFromParcelInternal(parcel);
                throw null;
            }

            // Reads the object with read and wraps it in a new parcelable.
            SanitizedCreditorName$$Parcelable parcelable = createFromParcelInternal(parcel);

            counter = (stateFlag + 83) % 128;
            return parcelable;
        }

        public SanitizedCreditorName$$Parcelable createFromParcelInternal(android.os.Parcel parcel) {
            SanitizedCreditorName$$Parcelable parcelable = new SanitizedCreditorName$$Parcelable(read(parcel, new IdentityCollection()));
            stateFlag = (counter + 13) % 128;
            return parcelable;
        }

        @Override
        public SanitizedCreditorName$$Parcelable[] newArray(int i) {
            int i2 = counter + 31;
            stateFlag = i2 % 128;
            if (i2 % 2 == 0) {
                newArrayInternal(i);
                throw null;
            }
            return newArrayInternal(i);
        }

        public SanitizedCreditorName$$Parcelable[] newArrayInternal(int i) {
            int i3 = stateFlag;
            // (x & 75) + (x | 75) always equals x + 75; for stateFlag 1 it gives 1 + 75 = 76, so
            // counter becomes 76.
            int i4 = (i3 & 75) + (i3 | 75);
            counter = i4 % 128;
            // The elements start as null; the caller fills the array.
            SanitizedCreditorName$$Parcelable[] parcelables = new SanitizedCreditorName$$Parcelable[i];
            if (i4 % 2 != 0) {
                int i6 = 24 / 0;
            }
            return parcelables;
        }
    };

    static {
        // Must run before any decodeString call, because decodeString reads encodedInts.
        initEncodedInts();
        stateFlag = (counter + 65) % 128;
    }


    /**
     * Writes the identity key and then the five fields, in the same order that read consumes them;
     * identityCollection spans one writeToParcel call.
     */
    public static void write(SanitizedCreditorName sanitizedCreditorName, Parcel parcel, int i, IdentityCollection identityCollection) {
        int i2 = stateFlag + 89;
        counter = i2 % 128;
        // An object not yet written in this parcel yields -1, which the branch below relies on.
        int identity = identityCollection.getKey(sanitizedCreditorName);
        if (i2 % 2 != 0) {
            int i4 = 74 / 0;
        }
        // Already written: only its key goes out, so read can return the instance it built earlier
        // instead of a copy.
        if (identity != -1) {
            int i4 = stateFlag + 123;
            counter = i4 % 128;
            parcel.writeInt(identity);
            if (i4 % 2 != 0) {
                int i5 = 77 / 0;
            }
            return;
        }
        // put assigns the new key, which is written before the fields so that read can reserve
        // that key before reading them.
        parcel.writeInt(identityCollection.put(sanitizedCreditorName));
        int[] key = {
        };
        Object[] result = new Object[1];
        // Each field name is decoded at run time; the first argument sets how many decoded
        // characters are kept.
        decodeString(MotionEvent.axisFromString("") + 17, key, result);
        // getField reads the named private field by reflection; the five writes must stay in the
        // same order as the five setField calls in read.
        parcel.writeString((String) InjectionUtil.getField(Object.class, SanitizedCreditorName.class, sanitizedCreditorName, ((String) result[0]).intern()));
        int[] key2 = {
        };
        Object[] result2 = new Object[1];
        decodeString(Color.argb(0, 0, 0, 0) + 13, key2, result2);
        parcel.writeString((String) InjectionUtil.getField(Object.class, SanitizedCreditorName.class, sanitizedCreditorName, ((String) result2[0]).intern()));
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int[] key3 = {
        };
        Object[] result3 = new Object[1];
        decodeString(15 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), key3, result3);
        parcel.writeString((String) InjectionUtil.getField(Object.class, SanitizedCreditorName.class, sanitizedCreditorName, ((String) result3[0]).intern()));
        float length = PointF.length(0.0f, 0.0f);
        int[] key4 = {
        };
        Object[] result4 = new Object[1];
        decodeString(9 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1), key4, result4);
        parcel.writeString((String) InjectionUtil.getField(Object.class, SanitizedCreditorName.class, sanitizedCreditorName, ((String) result4[0]).intern()));
        int[] key5 = {
        };
        Object[] result5 = new Object[1];
        decodeString(11 - KeyEvent.keyCodeFromString(""), key5, result5);
        parcel.writeString((String) InjectionUtil.getField(Object.class, SanitizedCreditorName.class, sanitizedCreditorName, ((String) result5[0]).intern()));
        stateFlag = (counter + 1) % 128;
    }

    // Decodes an obfuscated string of the given length into encData[0].
    private static void decodeString(int stringLength, int[] encKey, Object[] encData) {
        int tmpInt;
        CipherBlock keyMaster = new CipherBlock();
        char[] res = new char[4];
        char[] tmpRes = new char[encKey.length * 2];

        // Each entry of encodedInts is passed through a method resolved by MethodCache, and the
        // results form this working copy.
        int[] actualKey = encodedInts;

        if (actualKey != null) {
            int tmpArtificialIndexLocal = actualKey.length;
            int[] tmpArtificialPartKey = new int[tmpArtificialIndexLocal];
            for (int tmpArtificialIndex = 0; tmpArtificialIndex < tmpArtificialIndexLocal; tmpArtificialIndex++) {
                int intValue;
                try {
                    Object[] args = {actualKey[tmpArtificialIndex]};
                    // The cached Method is looked up by id first and only loaded on a miss; it is
                    // then invoked as a static method with one int.
                    Object method = MethodCache.lookup(-1091570964);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int i4 = 15 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        int i5 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 597;
                        char c = (char) (54782 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        byte b = (byte) 0;
                        method = MethodCache.load(i4, i5, c, 1512481468, false,
                                unscrambleBytes((byte) 6, b, b), new Class[]{int.class});
                    }
                    intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw rethrow(cause != null ? cause : e);
                }
                tmpArtificialPartKey[tmpArtificialIndex] = intValue;
            }
            actualKey = tmpArtificialPartKey;

        }


        // actualKey only sets the length; revKey's contents come from the second transformation
        // pass below.
        int keyLen = actualKey.length;
        int[] revKey = new int[keyLen];
        // Repeats the same per-entry mapping on encodedInts, and System.arraycopy takes its first
        // keyLen results into revKey.
        int[] tmpArtificialArrayRecur = encodedInts;
        if (tmpArtificialArrayRecur != null) {
            callCounterNext = (callCounter + 109) % 128;
            int tmpArtificialIndexLocalNext = tmpArtificialArrayRecur.length;
            int[] tmpArtificialArrayNext = new int[tmpArtificialIndexLocalNext];
            for (int tmpArtificialIndexRecur = 0; tmpArtificialIndexRecur < tmpArtificialIndexLocalNext; tmpArtificialIndexRecur++) {
                int intValue;
                try {
                    Object[] args = {tmpArtificialArrayRecur[tmpArtificialIndexRecur]};
                    Object method = MethodCache.lookup(-1091570964);
                    if (method == null) {
                        int i5 = (android.os.Process.myTid() >> 22) + 15;
                        int i6 = -16776619 - Color.rgb(0, 0, 0);
                        char c = (char) (ExpandableListView.getPackedPositionType(0L) + 54782);
                        byte b = (byte) 0;
                        method = MethodCache.load(i5, i6, c, 1512481468, false,
                                unscrambleBytes((byte) 6, b, b), new Class[]{int.class});
                    }
                    intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw rethrow(cause != null ? cause : e);
                }
                tmpArtificialArrayNext[tmpArtificialIndexRecur] = intValue;
            }
            callCounterNext = (callCounter + 93) % 128;
            tmpArtificialArrayRecur = tmpArtificialArrayNext;
        }

        System.arraycopy(tmpArtificialArrayRecur, 0, revKey, 0, keyLen);
        keyMaster.index = 0;
        // Each pass reads encKey[index] and encKey[index + 1]; the method invoked at the end of
        // the pass receives keyMaster and is what advances keyMaster.index.
        while (keyMaster.index < encKey.length) {
            int keyParts = keyMaster.index;
            // Each int is split into its high and low 16-bit chars; 0x00410042 gives 0x0041 and
            // 0x0042, and the two lines below join them back into 0x00410042.
            res[0] = (char) (encKey[keyParts] >> 16);
            res[1] = (char) encKey[keyParts];
            res[2] = (char) (encKey[keyParts + 1] >> 16);
            res[3] = (char) encKey[keyParts + 1];

            keyMaster.keyB = (res[0] << 16) + res[1];
            keyMaster.keyC = (res[2] << 16) + res[3];

            // revKey is passed to mixKey once before and once after each block.
            CipherBlock.mixKey(revKey);

            // Sixteen rounds: keyB is XORed with a round key and run through roundFunction and a
            // loaded method, and the halves then swap so the result becomes the new keyC.
            for (int i = 0; i < 16; ++i) {
                keyMaster.keyB ^= revKey[i];
                int temp = CipherBlock.roundFunction(keyMaster.keyB);
                int intValue;
                try {
                    Object[] args = {keyMaster, temp, keyMaster, keyMaster};
                    Object method = MethodCache.lookup(-359089511);
                    if (method == null) {
                        int i4 = (ViewConfiguration.getScrollBarSize() >> 8) + 29;
                        int i5 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1754;
                        char c = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        byte b = (byte) (seed & 5);
                        byte b1 = (byte) (b - 1);
                        method = MethodCache.load(i4, i5, c, 240249545, false,
                                unscrambleBytes(b, b1, b1),
                                new Class[]{Object.class, int.class, Object.class, Object.class});
                    }
                    intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw rethrow(cause != null ? cause : e);
                }
                keyMaster.keyB = keyMaster.keyC;
                keyMaster.keyC = intValue;
            }


            // Cancels the swap from the last round, then XORs in the two spare round keys,
            // revKey[16] and revKey[17].
            tmpInt = keyMaster.keyB;
            keyMaster.keyB = keyMaster.keyC;
            keyMaster.keyC = tmpInt;


            keyMaster.keyC = keyMaster.keyC ^ revKey[16];
            keyMaster.keyB ^= revKey[17];

            int localAllowCopyPaste = keyMaster.keyB;
            int localPwd = keyMaster.keyC;
            // Unsigned shifts split the block into four chars for output.
            res[0] = (char) (keyMaster.keyB >>> 16);
            res[1] = (char) keyMaster.keyB;
            res[2] = (char) (keyMaster.keyC >>> 16);
            res[3] = (char) keyMaster.keyC;

            CipherBlock.mixKey(revKey);


            // Four chars go in at twice the block index, so each input int yields two chars and
            // tmpRes is sized encKey.length * 2.
            tmpRes[keyMaster.index * 2] = res[0];
            tmpRes[keyMaster.index * 2 + 1] = res[1];
            tmpRes[keyMaster.index * 2 + 2] = res[2];
            tmpRes[keyMaster.index * 2 + 3] = res[3];
            try {
                Object[] args = {keyMaster, keyMaster};
                Object method = MethodCache.lookup(-2047896294);
                if (method == null) {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int i4 = 25 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                    int i5 = 913 - TextUtils.lastIndexOf("", '0', 0);
                    char c = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 51742);
                    byte b = (byte) 0;
                    method = MethodCache.load(i4, i5, c, 1629930826, false,
                            unscrambleBytes(b, b, b), new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
        }

        // Only the first stringLength characters become the result.
        encData[0] = new String(tmpRes, 0, stringLength);
    }

    /**
     * Called only from the static initializer; replaces encodedInts with a new array.
     */
    static void initEncodedInts() {
        encodedInts = new int[]{
        };
    }

    // Rebuilds a short string from the scrambled byte table.
    private static String unscrambleBytes(byte propCount, byte propName, byte fromArrayName) {
        // The output has propName * 3 + 1 bytes; the first is 116 - propCount, and each later byte
        // subtracts the next table entry, starting at index fromArrayName * 4 + 4.
        int tmpIndex = fromArrayName * 4 + 4;
        int byteIndex = propName * 3;
        byte[] buff = scrambledBytes;
        int dataLength = 116 - propCount;
        byte[] tmpByte = new byte[byteIndex + 1];

        if (buff == null) {
            dataLength = tmpIndex - dataLength;
            tmpIndex++;
        }


        int i = 0;
        while (true) {
            tmpByte[i] = (byte) dataLength;
            if (i == byteIndex) {
                // The String(byte[], int) constructor builds each char from the byte's low 8 bits
                // with hibyte 0 above them.
                return new String(tmpByte, 0);
            }
            i++;
            dataLength = -buff[tmpIndex] + dataLength;
            tmpIndex++;
        }
    }

    /**
     * Stores the reference as given; the object is neither copied nor checked for null.
     */
    public SanitizedCreditorName$$Parcelable(SanitizedCreditorName sanitizedCreditorName) {
        this.creditorName = sanitizedCreditorName;
    }

    @Override
    public int describeContents() {
        int i = stateFlag;
        counter = (i + 123) % 128;
        int i3 = i + 59;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A new IdentityCollection per call means deduplication covers only this one write.
        write(this.creditorName, parcel, i, new IdentityCollection());
        stateFlag = (counter + 75) % 128;
    }

    @Override
    public SanitizedCreditorName getParcel() {
        counter = (stateFlag + 19) % 128;
        SanitizedCreditorName parcel = getParcelInternal();
        counter = (stateFlag + 45) % 128;
        return parcel;
    }

    public SanitizedCreditorName getParcelInternal() {
        int i1 = counter + 75;
        stateFlag = i1 % 128;
        SanitizedCreditorName name = this.creditorName;
        if (i1 % 2 == 0) {
            int i4 = 88 / 0;
        }
        int i2 = stateFlag + 121;
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return name;
    }

    /**
     * Reads one key and then five strings, in the same order that write produced them, returning a
     * shared instance for keys seen before in this parcel.
     */
    public static SanitizedCreditorName read(Parcel parcel, IdentityCollection identityCollection) {
        int readInt = parcel.readInt();
        if (identityCollection.containsKey(readInt)) {
            counter = (stateFlag + 17) % 128;
            // A finished object with this key is returned as is, so two references written to the
            // same object read back as one instance.
            if (!identityCollection.isReserved(readInt)) {
                SanitizedCreditorName existing = (SanitizedCreditorName) identityCollection.get(readInt);
                int i3 = stateFlag + 57;
                counter = i3 % 128;
                if (i3 % 2 != 0) {
                    throw null;
                }
                return existing;
            }
            // A reserved key means its object is still being read, so this reference points back
            // into an object under construction and reading stops with ParcelerRuntimeException.
            int[] key6 = {
            };
            Object[] result6 = new Object[1];
            decodeString(ImageFormat.getBitsPerPixel(0) + 170, key6, result6);
            throw new ParcelerRuntimeException(((String) result6[0]).intern());
        }
        // The slot is reserved and filled before any field is read so that a reference back to
        // this object is detected.
        int i = identityCollection.reserve();
        SanitizedCreditorName sanitizedCreditorName = new SanitizedCreditorName();
        identityCollection.put(i, sanitizedCreditorName);
        int[] key = {
        };
        Object[] result = new Object[1];
        decodeString(16 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), key, result);
        // setField writes the private field by reflection from the next string in the parcel.
        InjectionUtil.setField(SanitizedCreditorName.class, sanitizedCreditorName, ((String) result[0]).intern(), parcel.readString());
        int[] key2 = {
        };
        Object[] result2 = new Object[1];
        decodeString(View.resolveSizeAndState(0, 0, 0) + 13, key2, result2);
        InjectionUtil.setField(SanitizedCreditorName.class, sanitizedCreditorName, ((String) result2[0]).intern(), parcel.readString());
        int[] key3 = {
        };
        Object[] result3 = new Object[1];
        decodeString(14 - ExpandableListView.getPackedPositionGroup(0L), key3, result3);
        InjectionUtil.setField(SanitizedCreditorName.class, sanitizedCreditorName, ((String) result3[0]).intern(), parcel.readString());
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int[] key4 = {
        };
        Object[] result4 = new Object[1];
        decodeString((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 9, key4, result4);
        InjectionUtil.setField(SanitizedCreditorName.class, sanitizedCreditorName, ((String) result4[0]).intern(), parcel.readString());
        int[] key5 = {
        };
        Object[] result5 = new Object[1];
        decodeString(TextUtils.indexOf("", "") + 11, key5, result5);
        InjectionUtil.setField(SanitizedCreditorName.class, sanitizedCreditorName, ((String) result5[0]).intern(), parcel.readString());
        // Also stored under the key from the parcel, so later occurrences of that key resolve to
        // this instance.
        identityCollection.put(readInt, sanitizedCreditorName);
        return sanitizedCreditorName;
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
