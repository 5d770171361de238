/*
 * Builds one string when the class loads and publishes it in decodedString. The static initializer
 * fills charBuffer and keyLong through initTables, derives a length, a key and a start offset from
 * platform calls, and hands them to decryptString. That method converts each char to a long,
 * combines it with its index, keyLong and the key, and moves the loop on, each step through a
 * static method taken from MethodCache or resolved on a miss and then called by reflection.
 * decodeString supplies one resolve argument, and rethrow$ lets any checked Throwable escape
 * unchecked.
 */
package com.velberen.credittracker.ftux.viewmodel;

import android.graphics.Color;
import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import runtime.IndexHolder;
import runtime.MethodCache;

public final class FTUXPromptViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    private static final int seedValue;
    private static final byte[] encodedBytes = {};
    private static long keyLong;
    private static char[] charBuffer;
    private static int counter;
    private static int stateA;
    private static int stateB;
    private static int tempState;
    /**
     * Set once by the static initializer and interned, so equal strings elsewhere share this
     * instance.
     */
    public static String decodedString;

    static {
        seedValue = 198;
        stateA = 0;
        stateB = 1;
        counter = 0;
        tempState = 1;

        // Must run before decryptString, which reads charBuffer and keyLong.
        initTables();
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // The sign of the packed position, which is -1, 0 or 1, is added to 64, so the string
        // length is 63, 64 or 65.
        int size = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 64;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // One minus the sign of the scroll friction, so the key is 0, 1 or 2; a positive friction
        // gives 0.
        char desiredId = (char) (1 - (scrollFriction > 0.0F ? 1
                : scrollFriction == 0.0F ? 0 : -1));
        int startPos1 = TextUtils.getOffsetBefore("", 0);
        Object[] result = new Object[1];
        decryptString(size, desiredId, startPos1, result);
        decodedString = ((String) result[0]).intern();
        int next = tempState + 41;
        // Advances counter: tempState 1 plus 41 is 42, and 42 modulo 128 stays 42.
        counter = next % 128;
        int parity = next % 2;
    }

    /**
     * Turns the chars of charBuffer starting at offset into a string through
     * reflectively resolved helpers and stores it in outResult[0].
     */
    private static void decryptString(int size, char key, int offset,
                                      Object[] outResult) {
        // Any Throwable from the body, checked or not, reaches the outer catch and leaves through
        // rethrow$.
        try {
            int unused = 2 % 2;
            IndexHolder decryptor = new IndexHolder();
            long[] dataLong = new long[size];
            decryptor.index = 0;
            // Nothing in this loop body changes decryptor.index except the third reflective call,
            // so the loop ends only if that call moves the index up to size.
            while (decryptor.index < size) {
                int index2 = decryptor.index;
                char chr = charBuffer[offset + index2];
                Throwable error;
                // Each failing call saves its Throwable and breaks out of this block to the shared
                // rethrow below, skipping the store for that index.
                step: {
                    long charValue;
                    try {
                        Object[] args = {(int) chr};
                        Object method = MethodCache.getCachedMethod(1596767048);
                        // A null from the cache means the method is not yet resolved, so it is
                        // looked up from arguments built from platform calls.
                        if (method == null) {
                            int first = 40 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            char second = (char) (59335 - KeyEvent.keyCodeFromString(""));
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = MethodCache.resolveMethod(first, second,
                                    (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)
                                    + 52, -894843459, false, "", new Class[]{int.class});
                        }
                        // The method is static, so the receiver is null, and its result must be a
                        // boxed Long or the cast fails.
                        charValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break step;
                    }
                    long indexLong = index2;
                    long keyValue = keyLong;
                    long decoded;
                    try {
                        // Arguments are filled in reverse but land in the order char value, index,
                        // keyLong, key, matching the declared parameter types.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = indexLong;
                        args[0] = charValue;
                        Object method = MethodCache.getCachedMethod(-547069756);
                        if (method == null) {
                            int first = 34 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            char second = (char) (TextUtils.indexOf("", "", 0) + 10886);
                            long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int third = (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1) + 1665;
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = MethodCache.resolveMethod(first, second, third, 1256267313, false,
                                    decodeString(zero, zeroCopy, (byte) zeroCopy),
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        decoded = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break step;
                    }
                    // Written before the index moves, so each slot holds the result for its own
                    // position.
                    dataLong[index2] = decoded;
                    try {
                        Object[] args = {decryptor, decryptor};
                        Object method = MethodCache.getCachedMethod(-884541510);
                        if (method == null) {
                            int first = (ViewConfiguration.getJumpTapTimeout() >> 16) + 26;
                            float length = PointF.length(0.0F, 0.0F);
                            method = MethodCache.resolveMethod(first,
                                    (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                    2174 - (byte) KeyEvent.getModifierMetaStateMask(), 1589872975, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break step;
                    }
                    int next = stateB + 79;
                    // stateA becomes stateB plus 79 modulo 128; with stateB 1 that is 80.
                    stateA = next % 128;
                    int parity = next % 2;
                    continue;
                }
                // Reflection wraps failures of the called method, so the wrapped cause is thrown
                // when present, otherwise the caught error itself.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }

            char[] chars = new char[size];
            decryptor.index = 0;
            while (decryptor.index < size) {
                // Each long keeps only its low 16 bits as a char.
                chars[decryptor.index] = (char) (int) dataLong[decryptor.index];
                try {
                    Object[] args = {decryptor, decryptor};
                    Object method = MethodCache.getCachedMethod(-884541510);
                    if (method == null) {
                        int first = 26 - Color.green(0);
                        char second = (char) (KeyEvent.getMaxKeyCode() >> 16);
                        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = MethodCache.resolveMethod(first, second,
                                (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 2174,
                                1589872975, false, "", new Class[]{Object.class, Object.class});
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

            // Built only after every slot is filled, so a failure midway leaves outResult
            // untouched.
            String result = new String(chars);
            int next = stateB + 75;
            stateA = next % 128;
            int parity = next % 2;
            outResult[0] = result;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private static void initTables() {
        charBuffer = new char[]{};
        keyLong = -650271020189221754L;
    }

    /**
     * Builds a string byte by byte, stepping through encodedBytes from the given seeds.
     */
    private static String decodeString(int indexSeed, int valueSeed, byte lengthSeed) {
        int value = valueSeed * 4 + 99;
        int position = 3 - indexSeed * 2;
        byte[] buffer = encodedBytes;
        // Output length is 1 minus twice lengthSeed, e.g. lengthSeed -2 gives 5 bytes.
        int length = 1 - lengthSeed * 2;
        byte[] result = new byte[length];
        int index;
        if (buffer == null) {
            index = 0;
            value = position + length;
        } else {
            index = 0;
        }
        // Each byte after the first adds the next byte of encodedBytes to the running value, so
        // encodedBytes must reach position plus length minus 1.
        while (true) {
            result[index] = (byte) value;
            if (++index == length) {
                // The hibyte constructor with 0 turns each byte into one char whose high byte is
                // zero.
                return new String(result, 0);
            }
            position++;
            value += buffer[position];
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(
            Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable leave without a throws clause at the
        // call site; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
