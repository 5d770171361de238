/*
 * Forwards a deep-link URI to whatever Intent LinkUtil builds for it, then finishes, and holds
 * eleven URI constants whose text is produced at class load by two private string decoders. The
 * static initializer first runs initializeKeys to set the shared key fields, then calls
 * decodeBytesToString or decodeIntsToString for each URI, reads the result from a one-element
 * Object array and parses it with Uri.parse. Both decoders fetch helper methods from MethodCache,
 * resolve them on a miss with a name from decryptString, and call them by reflection. Any failure
 * is unwrapped from its cause and rethrown unchecked through rethrow. The counters mediaIndex,
 * mediaIndexNext, sequenceHead and sequenceTail are static and shared by every method, and each
 * update keeps them modulo 128.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.credittracker.shared.util.LinkUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import decoder.BlockCipherState;
import decoder.CharDecodeState;
import decoder.MethodCache;

/**
 * Forwards an incoming deep link to the intent built by {@link LinkUtil} and closes itself.
 */
public class DeepLinkActivityRequiresFCR extends Hilt_DeepLinkActivityRequiresFCR{

    /**
     * Set once in the static initializer from decoded text, in declaration order; an exception
     * during a decode aborts class initialization, so none of these fields becomes usable.
     */
    public static final Uri deepLinkUriOne;
    public static final Uri deepLinkUriTwo;
    public static final Uri deepLinkUriThree;
    public static final Uri deepLinkUriFour;
    public static final Uri deepLinkUriFive;
    public static final Uri deepLinkUriSix;
    public static final Uri deepLinkUriSeven;
    public static final Uri deepLinkUriEight;
    public static final Uri deepLinkUriNine;
    public static final Uri deepLinkUriTen;
    public static final Uri deepLinkUriEleven;

    /**
     * Source bytes that decryptString adds to its running value; decodeIntsToString also passes
     * its element 2 directly as a key byte.
     */
    private static final byte[] stringKeyBytes = {};
    /**
     * Declared final, so it can only be assigned in the static initializer, where it gets 239.
     */
    private static final int keyLength;
    /**
     * Int table that decodeIntsToString passes through a reflective per-element transform to form
     * its round keys; initializeKeys sets it.
     */
    private static int[] encodedInts;
    /**
     * Passed with the offset to the reflective length lookup in decodeBytesToString, and XORed
     * with the shared 64-bit mask when added to a length read from a table.
     */
    private static int xorKeyA;
    /**
     * XORed with the mask to shift the start position and the short-table index in
     * decodeBytesToString, and passed raw to the index lookup on the byte path.
     */
    private static int keyB;
    /**
     * Passed unchanged to the reflective call that produces the first character in
     * decodeBytesToString.
     */
    private static int tailKey;
    /**
     * Byte table that decodeBytesToString reads backwards, XORing each element with the mask
     * truncated to 8 bits.
     */
    private static byte[] encodedBytes;
    /**
     * Short table that decodeBytesToString reads when encodedBytes is null, with the mask
     * truncated to 16 bits per element.
     */
    private static short[] encodedShorts;
    /**
     * The decoders write this as (sequenceTail + constant) % 128 and use it as the base for
     * sequenceTail updates. With starting values below 128 and small positive addends, both stay
     * in 0..127.
     */
    private static int sequenceHead = 0;
    private static int sequenceTail = 1;
    /**
     * A counter pair used the same way by the activity methods: restoreState, isAllowed,
     * isUpdateRequired and the end of the static initializer each step it and reduce it modulo
     * 128.
     */
    private static int mediaIndex = 0;
    private static int mediaIndexNext = 1;

/**
 * The body is empty, so any of the declared checked exceptions can only come from the implicit
 * superclass constructor call.
 */
public DeepLinkActivityRequiresFCR() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
}

    /**
     * On restore, takes the URI from the launching intent, starts the Intent that
     * LinkUtil.buildIntent returns for it, and finishes. Without a URI it finishes at once, so the
     * activity never stays on screen.
     */
    @Override
    public final void restoreState(Bundle savedInstanceState) {
        int cc = 2 % 2;
        // The parity of mediaIndexNext + 35 picks the branch. With the initial mediaIndexNext of 1
        // the sum is 36, which is even, so the else branch runs and mediaIndex becomes 36.
        int i = mediaIndexNext + 35;
        mediaIndex = i % 128;
        Uri deepLinkUri;
        if (i % 2 != 0) {
            // The odd branch passes 1 rather than 0 as the exit animation. Otherwise both branches
            // do the same work: call super before reading the intent, then finish on a null URI.
            overridePendingTransition(0, 1);
            super.restoreState(savedInstanceState);
            deepLinkUri = getIntent().getData();
            // A launch without data has nothing to forward, so finish() ends the activity and
            // return keeps buildIntent from receiving null.
            if (deepLinkUri == null) {
                finish();
                return;
            }
        } else {
            overridePendingTransition(0, 0);
            super.restoreState(savedInstanceState);
            deepLinkUri = getIntent().getData();
            if (deepLinkUri == null) {
                finish();
                return;
            }
        }

        // buildIntent chooses the destination from the URI; this activity only starts it.
        Intent intent = LinkUtil.buildIntent(this, deepLinkUri);
        startActivity(intent);
        // Passing 0, 0 after startActivity suppresses the transition animation between this
        // activity and the one just started.
        overridePendingTransition(0, 0);
        // Stores (mediaIndex + 15) % 128 for the next call; for example, mediaIndex 36 gives 51.
        int i2 = mediaIndex + 15;
        mediaIndexNext = i2 % 128;
        int i3 = i2 % 2;
        // finish() comes after startActivity, so the forwarded screen takes this activity's place.
        finish();
    }

    /**
     * Always returns true. Its only other effect is storing (mediaIndex + 43) % 128 into
     * mediaIndexNext, because the store of mediaIndex + 99 just before it is overwritten. For
     * example, mediaIndex 36 gives 79.
     */
    @Override
    public final boolean isAllowed() {
        int cc = 2 % 2;
        int i = mediaIndex;
        int i2 = i + 99;
        mediaIndexNext = i2 % 128;
        int i3 = i2 % 2;
        int i4 = i + 43;
        mediaIndexNext = i4 % 128;
        int i5 = i4 % 2;
        return true;
    }

    /**
     * Returns true when mediaIndex + 121 is even and stores that sum modulo 128 in mediaIndexNext.
     * It then stores (that value + 3) % 128 in mediaIndex and throws when the result is odd.
     * Example: mediaIndex 36 gives 157, which is odd, so z is false; mediaIndexNext becomes 29,
     * and 32 is even, so false is returned.
     */
    @Override
    public final boolean isUpdateRequired() {
        int cc = 2 % 2;
        int i = mediaIndex + 121;
        int i2 = i % 128;
        mediaIndexNext = i2;
        boolean z = !(i % 2 != 0);
        int i3 = i2 + 3;
        mediaIndex = i3 % 128;
        if (i3 % 2 != 0) {
            // throw null raises a NullPointerException, so callers get an exception instead of a
            // result on this path.
            throw null;
        }
        return z;
    }

    // Decodes the encoded int blocks into a string of the given length and stores it in outArray[0].
    private static void decodeIntsToString(int length, int[] skip, Object[] outArray) {
        // The whole body sits in a try whose catch hands any Throwable to rethrow, so checked
        // exceptions from reflection leave the method without a throws clause.
        try {
            int cc = 2 % 2;
            // dataHolder carries the two 32-bit halves (left and keyC) and the block index across
            // the rounds and the reflective calls. data is a four-char scratch buffer, and
            // intChars receives two chars per int in skip.
            BlockCipherState dataHolder = new BlockCipherState();
            char[] data = new char[4];
            char[] intChars = new char[skip.length * 2];

            // First pass: when encodedInts is present, each element goes through the reflective
            // int-to-int method to build a transformed copy.
            int[] source = encodedInts;
            Throwable failure;
            decode: {
                if (source != null) {
                    int encodedLength = source.length;
                    int[] temp = new int[encodedLength];
                    for (int i = 0; i < encodedLength; i++) {
                        int value = source[i];
                        int intValue;
                        try {
                            Object[] args = {value};
                            // The method is fetched from MethodCache by a fixed key. Only on a
                            // miss are the resolve arguments computed from platform calls and
                            // constants, and the result is then invoked as a static method with
                            // one int.
                            Object method = MethodCache.lookup(-1091570964);
                            if (method == null) {
                                int i4 = Color.blue(0) + 15;
                                float maxVolume = AudioTrack.getMaxVolume();
                                // The nested ternary gives the sign of the value, -1, 0 or 1,
                                // which is added to the constant.
                                int i5 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 596;
                                char c = (char) (Color.green(0) + 54782);
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 2);
                                method = MethodCache.resolve(i4, i5, c, 1512481468, false,
                                        decryptString(b, b1, (byte) (b1 - 2)), new Class[]{int.class});
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            // A failure breaks out of the decode block to the shared
                            // unwrap-and-rethrow code at its end instead of continuing with a
                            // half-filled array.
                            failure = th;
                            break decode;
                        }
                        temp[i] = intValue;
                    }
                    source = temp;
                }
                // The size of the first transformed array fixes how many ints are copied into
                // finalSource.
                int intCount = source.length;
                int[] finalSource = new int[intCount];
                // The second pass repeats the same transform on encodedInts, and it is this result
                // that is copied into finalSource.
                int[] currentSource = encodedInts;

                if (currentSource != null) {
                    int currentLength = currentSource.length;
                    int[] intTemp = new int[currentLength];
                    for (int i3 = 0; i3 < currentLength; i3++) {
                        int i2 = sequenceTail + 73;
                        sequenceHead = i2 % 128;
                        int i4 = i2 % 2;
                        int value = currentSource[i3];
                        int intValue;
                        try {
                            Object[] args = {value};
                            Object method2 = MethodCache.lookup(-1091570964);
                            if (method2 == null) {
                                float length2 = PointF.length(0.0F, 0.0F);
                                int i6 = 15 - (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1);
                                int i7 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 597;
                                char c = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54783);
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 2);
                                method2 = MethodCache.resolve(i6, i7, c, 1512481468, false,
                                        decryptString(b, b1, (byte) (b1 - 2)), new Class[]{int.class});
                            }
                            intValue = (Integer) ((Method) method2).invoke(null, args);
                        } catch (Throwable th2) {
                            failure = th2;
                            break decode;
                        }
                        intTemp[i3] = intValue;
                    }
                    currentSource = intTemp;
                }
                // finalSource holds the round keys, and the block loop reads indices 0 to 17 from
                // it, so it needs at least 18 entries.
                System.arraycopy(currentSource, 0, finalSource, 0, intCount);

                // Each block takes skip[index] and skip[index + 1], splits them into four 16-bit
                // chars and rejoins them into the two halves. No statement here changes index, so
                // the loop relies on the reflective call after each block to move it forward.
                dataHolder.index = 0;
                while (true) {
                    if (dataHolder.index < skip.length) {
                        int i2 = sequenceTail + 35;
                        sequenceHead = i2 % 128;
                        int i3 = i2 % 2;
                        data[0] = (char) (skip[dataHolder.index] >> 16);
                        data[1] = (char) skip[dataHolder.index];
                        data[2] = (char) (skip[dataHolder.index + 1] >> 16);
                        data[3] = (char) skip[dataHolder.index + 1];
                        // Shifting and adding rebuilds each 32-bit int from its two 16-bit parts;
                        // for example, 0x00010002 splits into chars 1 and 2, and (1 << 16) + 2
                        // gives the same value back.
                        dataHolder.left = (data[0] << 16) + data[1];
                        dataHolder.keyC = (data[2] << 16) + data[3];
                        // prepareKeys is called with finalSource before the rounds of each block
                        // and again after them.
                        BlockCipherState.prepareKeys(finalSource);
                        // Sixteen rounds, each of which XORs the left half with round key i4,
                        // mixes it, and passes the result with dataHolder to the reflective round
                        // function. Then keyC moves into left and the returned value into keyC.
                        for (int i4 = 0; i4 < 16; i4++) {
                            int i5 = sequenceTail + 7;
                            sequenceHead = i5 % 128;
                            int i6 = i5 % 2;
                            dataHolder.left ^= finalSource[i4];
                            int sboxResult = BlockCipherState.mix(dataHolder.left);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = dataHolder;
                                args[2] = dataHolder;
                                args[1] = sboxResult;
                                args[0] = dataHolder;
                                Object method4 = MethodCache.lookup(-359089511);
                                if (method4 == null) {
                                    int i8 = 29 - TextUtils.indexOf("", "", 0, 0);
                                    int i9 = 1754 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                    float minVolume = AudioTrack.getMinVolume();
                                    char c = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                    byte b = (byte) 0;
                                    method4 = MethodCache.resolve(i8, i9, c, 240249545, false,
                                            decryptString(b, (byte) stringKeyBytes[2], b),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                intValue = (Integer) ((Method) method4).invoke(null, args);
                            } catch (Throwable th3) {
                                Throwable cause3 = th3.getCause();
                                if (cause3 != null) {
                                    throw cause3;
                                }
                                throw th3;
                            }
                            dataHolder.left = dataHolder.keyC;
                            dataHolder.keyC = intValue;
                        }
                        // After the last round the halves are swapped back, then keyC is XORed
                        // with key 16 and left with key 17, which completes the block.
                        int temp5 = dataHolder.left;
                        dataHolder.left = dataHolder.keyC;
                        dataHolder.keyC = temp5;
                        dataHolder.keyC ^= finalSource[16];
                        dataHolder.left ^= finalSource[17];
                        int prepTemp1 = dataHolder.left;
                        int prepTemp2 = dataHolder.keyC;
                        // Each half is split into its high and low 16 bits, giving four chars per
                        // block.
                        data[0] = (char) (dataHolder.left >>> 16);
                        data[1] = (char) dataHolder.left;
                        data[2] = (char) (dataHolder.keyC >>> 16);
                        data[3] = (char) dataHolder.keyC;
                        BlockCipherState.prepareKeys(finalSource);
                        // Writes land at index * 2 through index * 2 + 3, and intChars holds
                        // skip.length * 2 chars. So they stay in bounds when index steps by two
                        // over an even-length skip.
                        intChars[dataHolder.index * 2] = data[0];
                        intChars[dataHolder.index * 2 + 1] = data[1];
                        intChars[dataHolder.index * 2 + 2] = data[2];
                        intChars[dataHolder.index * 2 + 3] = data[3];
                        try {
                            Object[] args = {dataHolder, dataHolder};
                            Object method5 = MethodCache.lookup(-2047896294);
                            if (method5 == null) {
                                int i6 = View.combineMeasuredStates(0, 0) + 24;
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int i7 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 914;
                                char c = (char) (51741 - android.os.Process.getGidForName(""));
                                byte b = (byte) 0;
                                method5 = MethodCache.resolve(i6, i7, c, 1629930826, false,
                                        decryptString(b, (byte) (b | 8), b), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method5).invoke(null, args);
                            // continue starts the next block. A thrown error sets failure and
                            // breaks out of the while loop, which lands on the unwrap code after
                            // the decode block.
                            continue;
                        } catch (Throwable th4) {
                            failure = th4;
                            break;
                        }
                    }
                    // Reached once index is no longer below skip.length. Only the first length
                    // chars of intChars form the result, so length must not exceed skip.length *
                    // 2.
                    String resultStr = new String(intChars, 0, length);
                    int j4 = sequenceTail + 103;
                    sequenceHead = j4 % 128;
                    int j5 = j4 % 2;
                    outArray[0] = resultStr;
                    return;
                }
            }
            // Reflection wraps a thrown exception in InvocationTargetException, so the cause is
            // rethrown when present and the failure itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow itself throws; the throw keyword only lets the catch end without a return
            // value.
            throw rethrow(undeclared);
        }
    }

    // Decodes the encoded byte or short data into a string and stores it in outArray[0].
    private static void decodeBytesToString(int seedBase, byte seedAdjusted, int offset, short seedOffset, int i, Object[] outArray) {
        // As in decodeIntsToString, the body is wrapped so that any Throwable leaves unchecked
        // through rethrow.
        try {
            int cc = 2 % 2;
            // seedClass holds the read position, the loop index and the previous and current
            // characters, and seedBuilder collects the output.
            CharDecodeState seedClass = new CharDecodeState();
            StringBuilder seedBuilder = new StringBuilder();
            int keyA = xorKeyA;
            Throwable failure;
            decode: {
                int count;
                // The first reflective call takes offset and xorKeyA and returns count. A result
                // of -1 switches to the table path, and any other value is used directly as the
                // character count.
                try {
                    Object[] args = new Object[2];
                    args[1] = keyA;
                    args[0] = offset;
                    Object m3 = MethodCache.lookup(-1843677316);
                    if (m3 == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int i5 = 41 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        float length = PointF.length(0.0F, 0.0F);
                        int i6 = 1218 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                        char c = (char) ExpandableListView.getPackedPositionGroup(0L);
                        byte b1 = (byte) 0;
                        byte b2 = (byte) b1;
                        m3 = MethodCache.resolve(i5, i6, c, 1993533228, false,
                                decryptString(b1, b2, (byte) b2), new Class[]{int.class, int.class});
                    }
                    count = (Integer) ((Method) m3).invoke(null, args);
                } catch (Throwable th) {
                    failure = th;
                    break decode;
                }
                int useBytes;
                if (count == -1) {
                    useBytes = 1;
                } else {
                    useBytes = 0;
                }
                // Table path: when encodedBytes is present, each byte goes through a reflective
                // transform and the count is read from encodedBytes at an index returned by a
                // second reflective call. Otherwise the count comes from encodedShorts.
                if (useBytes != 0) {
                    byte[] seedBuffer = encodedBytes;
                    if (seedBuffer != null) {
                        int bufferLength = seedBuffer.length;
                        byte[] tempArray = new byte[bufferLength];
                        for (int j = 0; j < bufferLength; j++) {
                            int p = sequenceHead + 95;
                            sequenceTail = p % 128;
                            int q = p % 2;
                            byte value = seedBuffer[j];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object m4 = MethodCache.lookup(821933093);
                                if (m4 == null) {
                                    int i9 = 34 - TextUtils.getCapsMode("", 0, 0);
                                    int i10 = Color.blue(0) + 1983;
                                    float length1 = PointF.length(0.0F, 0.0F);
                                    char c = (char) (8567 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1));
                                    byte b2 = (byte) 0;
                                    byte b3 = (byte) (b2 + 1);
                                    m4 = MethodCache.resolve(i9, i10, c, -734731147, false,
                                            decryptString(b2, b3, (byte) (b3 - 1)), new Class[]{int.class});
                                }
                                // A failure here is unwrapped and thrown at once, without going
                                // through the decode block's break.
                                byteValue = (Byte) ((Method) m4).invoke(null, args);
                            } catch (Throwable m5) {
                                Throwable e = m5.getCause();
                                if (e != null) {
                                    throw e;
                                }
                                throw m5;
                            }
                            tempArray[j] = byteValue;
                        }
                        seedBuffer = tempArray;
                    }
                    if (seedBuffer != null) {
                        byte[] keyBytes = encodedBytes;
                        int keyValue = keyB;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = keyValue;
                            args[0] = i;
                            Object m6 = MethodCache.lookup(-1843677316);
                            if (m6 == null) {
                                int i7 = KeyEvent.normalizeMetaState(0) + 41;
                                int i8 = View.combineMeasuredStates(0, 0) + 1218;
                                float maxVolume = AudioTrack.getMaxVolume();
                                char c = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                m6 = MethodCache.resolve(i7, i8, c, 1993533228, false,
                                        decryptString(b1, b2, (byte) b2), new Class[]{int.class, int.class});
                            }
                            index = (Integer) ((Method) m6).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                        // The stored length element and xorKeyA are each XORed with the 64-bit
                        // mask. The inner cast keeps only the low 8 bits of the element, and the
                        // sum is narrowed to a byte, so the count lies between -128 and 127.
                        count = (byte) ((byte) (int) (keyBytes[index] ^ 0x386a4e3d0bf406c7L)
                                + (int) (xorKeyA ^ 0x386a4e3d0bf406c7L));
                    } else {
                        // Same scheme with 16-bit elements: the index into encodedShorts is i
                        // shifted by the masked keyB, and the sum is narrowed to a short.
                        count = (short) ((short) (int) (encodedShorts[i
                                + (int) (keyB ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (xorKeyA ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A count of zero or less skips decoding and yields an empty string.
                if (count > 0) {
                    // The start position is i + count - 2 plus the masked keyB, and one further on
                    // the byte path. For example, count 5 on the byte path starts at i + 4 plus
                    // the masked keyB.
                    int z = i + count - 2 + (int) (keyB ^ 0x386a4e3d0bf406c7L);
                    int extra;
                    if (useBytes != 0) {
                        int p = sequenceTail + 65;
                        sequenceHead = p % 128;
                        int q = p % 2;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    seedClass.position = z + extra;
                    int tail = tailKey;
                    Object appended;
                    try {
                        // The reflective call receives seedClass, seedBase, tailKey and the
                        // builder. Afterwards seedClass.current is appended as the first character
                        // and becomes previous.
                        Object[] args = new Object[4];
                        args[3] = seedBuilder;
                        args[2] = tail;
                        args[1] = seedBase;
                        args[0] = seedClass;
                        Object m7 = MethodCache.lookup(1530849184);
                        if (m7 == null) {
                            int i9 = MotionEvent.axisFromString("") + 22;
                            int i10 = 2043 - (ViewConfiguration.getEdgeSlop() >> 16);
                            char c = (char) (12290 - (android.os.Process.myTid() >> 22));
                            byte b1 = (byte) 0;
                            byte b2 = (byte) (b1 + 3);
                            m7 = MethodCache.resolve(i9, i10, c, -1074284560, false,
                                    decryptString(b1, b2, (byte) (b2 - 3)),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) m7).invoke(null, args);
                    } catch (Throwable th) {
                        failure = th;
                        break decode;
                    }
                    ((StringBuilder) appended).append(seedClass.current);
                    seedClass.previous = seedClass.current;
                    byte[] seedBuffer = encodedBytes;
                    if (seedBuffer != null) {
                        int bufferLength = seedBuffer.length;
                        byte[] tempArray = new byte[bufferLength];
                        for (int j = 0; j < bufferLength; j++) {
                            tempArray[j] = (byte) (int) (seedBuffer[j] ^ 0x386a4e3d0bf406c7L);
                        }
                        seedBuffer = tempArray;
                    }
                    // hasBytes records whether encodedBytes is non-null; it picks which table the
                    // loop below reads.
                    int hasBytes = seedBuffer != null ? 1 : 0;
                    seedClass.index = 1;
                    // Characters 1 to count - 1 are delta-coded: each is the previous character
                    // plus ((element + seedOffset) ^ seedAdjusted). For example, previous 97 and a
                    // term of 1 give 98.
                    while (seedClass.index < count) {
                        if (hasBytes != 0) {
                            // The post-decrement reads at the current position and then moves one
                            // element toward the start of the table.
                            byte b1 = (byte) (int) (encodedBytes[seedClass.position--] ^ 0x386a4e3d0bf406c7L);
                            seedClass.current = (char) (seedClass.previous + ((byte) (b1 + seedOffset) ^ seedAdjusted));
                        } else {
                            short s1 = (short) (int) (encodedShorts[seedClass.position--] ^ 0x386a4e3d0bf406c7L);
                            seedClass.current = (char) (seedClass.previous + ((short) (s1 + seedOffset) ^ seedAdjusted));
                        }
                        seedBuilder.append(seedClass.current);
                        seedClass.previous = seedClass.current;
                        seedClass.index++;
                    }
                }
                // The method returns void, so the text goes out through outArray, and callers read
                // element 0.
                outArray[0] = seedBuilder.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets the tables and keys that both decoders read at their start, so it must run before any
     * decode.
     */
    static void initializeKeys() {
        encodedInts = (int[]) new int[0];
        keyB = 1602973140;
        xorKeyA = 200541842;
        tailKey = -1364063939;
        encodedBytes = (byte[]) new byte[0];
    }

    /**
     * Builds a string of 1 - keyLength2 * 3 bytes. The first byte is keyLength1 + 108, and each
     * later one adds the next element of stringKeyBytes, starting at index 4 - temp2 * 3, to the
     * running value. Every call here passes 0 for keyLength2, so the result has one character and
     * stringKeyBytes is not read.
     */
    private static String decryptString(short keyLength2, byte keyLength1, byte temp2) {
        int keyFinalLoop = keyLength1 + 108;
        int j = 3 - temp2 * 3;
        byte[] cipher = stringKeyBytes;
        int temp1 = 1 - keyLength2 * 3;
        byte[] stringBytes = new byte[temp1];
        int keyLenIdx;
        // When the table is null, the first value becomes the length plus the start offset instead
        // of keyLength1 + 108.
        if (cipher == null) {
            keyFinalLoop = temp1 + j;
            keyLenIdx = 0;
        } else {
            keyLenIdx = 0;
        }
        while (true) {
            j++;
            int keyLenPlusIdx = keyLenIdx + 1;
            stringBytes[keyLenIdx] = (byte) keyFinalLoop;
            if (keyLenPlusIdx == temp1) {
                // The two-argument String constructor uses 0 as each char's high byte, so each
                // byte becomes a char with its unsigned value.
                return new String(stringBytes, 0);
            }
            keyFinalLoop += cipher[j];
            keyLenIdx = keyLenPlusIdx;
        }
    }

    /**
     * Throws cause as it is: the cast to the type variable is unchecked, so no checked-exception
     * rule applies. The RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
        throw (T) cause;
    }

    static {
        // keyLength is set first, then initializeKeys runs before the eleven decode calls below,
        // which read the fields it sets.
        keyLength = 239;
        initializeKeys();
        // The results of this run of platform calls are not kept.
        ViewConfiguration.getTouchSlop();
        SystemClock.uptimeMillis();
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        TextUtils.getCapsMode("", 0, 0);
        ViewConfiguration.getKeyRepeatTimeout();
        ViewConfiguration.getScrollBarFadeDuration();
        Color.red(0);
        ViewConfiguration.getWindowTouchSlop();
        TextUtils.indexOf("", "", 0, 0);
        KeyEvent.getMaxKeyCode();
        ViewConfiguration.getTouchSlop();
        View.MeasureSpec.getSize(0);
        ViewConfiguration.getKeyRepeatDelay();
        View.resolveSize(0, 0);
        long uptimeMillis1 = SystemClock.uptimeMillis();
        // Each decode's arguments combine a constant with a platform value reduced to its sign or
        // shifted down. The ternary maps the value to -1, 0 or 1.
        int i = 1522135146 - (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        byte b = (byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 39);
        int i1 = -51 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        short s = (short) (83 - android.os.Process.getGidForName(""));
        int i2 = -1417636572 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        // A one-element array receives the decoded text, which is interned and parsed into the
        // matching constant, so the order of the decodes decides which constant gets which text.
        Object[] result1 = new Object[1];
        decodeBytesToString(i, b, i1, s, i2, result1);
        deepLinkUriOne = Uri.parse(((String) result1[0]).intern());
        int i3 = View.resolveSize(0, 0) + 1522135145;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        byte b1 = (byte) (-61 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int i4 = -59 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
        short s1 = (short) (-35 - (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1));
        int i5 = View.resolveSize(0, 0) - 1417636539;
        Object[] result2 = new Object[1];
        decodeBytesToString(i3, b1, i4, s1, i5, result2);
        deepLinkUriTwo = Uri.parse(((String) result2[0]).intern());
        // Int-path decodes pass a kept length and a block array, and the length bounds how many
        // decoded chars form the URI text.
        int i6 = TextUtils.indexOf("", "") + 24;
        int[] data3 = {};
        Object[] result3 = new Object[1];
        decodeIntsToString(i6, data3, result3);
        deepLinkUriThree = Uri.parse(((String) result3[0]).intern());
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int i7 = 29 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        int[] data4 = {};
        Object[] result4 = new Object[1];
        decodeIntsToString(i7, data4, result4);
        deepLinkUriFour = Uri.parse(((String) result4[0]).intern());
        int i8 = 37 - TextUtils.getCapsMode("", 0, 0);
        int[] data5 = {};
        Object[] result5 = new Object[1];
        decodeIntsToString(i8, data5, result5);
        deepLinkUriFive = Uri.parse(((String) result5[0]).intern());
        int i9 = 1522135145 - TextUtils.getOffsetBefore("", 0);
        byte b2 = (byte) (34 - View.resolveSizeAndState(0, 0, 0));
        int i10 = Color.green(0) - 47;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        short s2 = (short) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 88);
        long uptimeMillis2 = SystemClock.uptimeMillis();
        int i11 = (uptimeMillis2 < 0L ? -1 : uptimeMillis2 == 0L ? 0 : 1) - 1417636516;
        Object[] result6 = new Object[1];
        decodeBytesToString(i9, b2, i10, s2, i11, result6);
        deepLinkUriSix = Uri.parse(((String) result6[0]).intern());
        float minVolume = AudioTrack.getMinVolume();
        int i12 = 21 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int[] data7 = {};
        Object[] result7 = new Object[1];
        decodeIntsToString(i12, data7, result7);
        deepLinkUriSeven = Uri.parse(((String) result7[0]).intern());
        int i13 = 26 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        int[] data8 = {};
        Object[] result8 = new Object[1];
        decodeIntsToString(i13, data8, result8);
        deepLinkUriEight = Uri.parse(((String) result8[0]).intern());
        float maxVolume = AudioTrack.getMaxVolume();
        int i14 = 1522135146 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
        byte b3 = (byte) (-97 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1));
        int i15 = -65 - android.os.Process.getGidForName("");
        float maxVolume1 = AudioTrack.getMaxVolume();
        short s3 = (short) (-21 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1));
        int i16 = -1417636479 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] result9 = new Object[1];
        decodeBytesToString(i14, b3, i15, s3, i16, result9);
        deepLinkUriNine = Uri.parse(((String) result9[0]).intern());
        int i17 = 19 - ExpandableListView.getPackedPositionChild(0L);
        int[] data10 = {};
        Object[] result10 = new Object[1];
        decodeIntsToString(i17, data10, result10);
        deepLinkUriTen = Uri.parse(((String) result10[0]).intern());
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int i18 = 24 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        int[] data11 = {};
        Object[] result11 = new Object[1];
        decodeIntsToString(i18, data11, result11);
        deepLinkUriEleven = Uri.parse(((String) result11[0]).intern());
        // Finally steps the shared counter: mediaIndexNext becomes (mediaIndex + 123) % 128, which
        // is 123 while mediaIndex is still 0.
        int i19 = mediaIndex + 123;
        mediaIndexNext = i19 % 128;
        int i20 = i19 % 2;
    }
    }
