/*
 * Builds one string at class load and keeps it interned in decodedName. The static block first
 * fills encodedChars. throwVerifyErrorIntrinsic then maps every table char through a method that
 * MethodCache looks up by key, or resolves on a miss. It copies a slice and rewrites each slice
 * char through one of two further resolved methods, chained on the previous output char. Finally
 * it rotates the chars, optionally reverses them and shifts them. decodeText makes the short
 * string passed to MethodCache.resolve, and the static int counters shared by the static block and
 * the builder pick branches by the parity of sums stored modulo 128.
 */
package com.velberen.credittracker.alert.ui.viewmodel;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import runtime.IndexCursor;
import runtime.MethodCache;

public final class EmailInformationalBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * Byte table read by decodeText from index offset + 5 onward; every call here passes a second
     * argument of 0, and with that decodeText returns before reading any entry.
     */
    private static final byte[] lookupBytes = {};
    /**
     * Only used as constantMask & 5, which is 11 & 5 = 1, giving keyFirst 1 and keySecond 0 in the
     * third resolver branch.
     */
    private static final int constantMask = 11;
    /**
     * stateSlot and stateSlotAlt are written as (other + constant) % 128, so they stay within
     * 0..127; the parity of the sum before the modulo chooses between branches.
     */
    private static int stateSlot = 0;
    private static int stateSlotAlt = 1;
    /**
     * stateIndex and stateFlag form a second counter pair, touched only in the static block.
     */
    private static int stateIndex = 0;
    private static int stateFlag = 1;
    /**
     * Source table for the builder; initEncodedChars must assign it before
     * throwVerifyErrorIntrinsic runs, which the order of the static block ensures.
     */
    private static char[] encodedChars;
    /**
     * Holds the interned result and is set once, when the class initializes.
     */
    public static String decodedName;

    static {
        // Runs first because the builder reads encodedChars as soon as it starts.
        EmailInformationalBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey.
                initEncodedChars();
        byte[] byteArray = {};
        int[] intArray = {};
        // One-slot holder: the builder returns nothing and writes its String into allocated[0].
        Object[] allocated = new Object[1];
        throwVerifyErrorIntrinsic(byteArray, false, intArray, allocated);
        // Interning lets equal strings elsewhere share this instance, so reference comparisons
        // against it match.
        decodedName = ((String) allocated[0]).intern();
        // stateFlag starts at 1, so next is 100 and stateIndex becomes 100.
        int next = stateFlag + 99;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Builds a string from a slice of the encoded char table: the chars are mapped through
     * reflectively resolved helpers, then optionally rotated, reversed and shifted.
     * The result is stored in objectArray[0].
     */
    private static void throwVerifyErrorIntrinsic(byte[] byteArray, boolean flag, int[] intArray, Object[] objectArray) {
        try {
            int currentStateVal = 2 % 2;
            // Shared position for the loops below; its index is changed both directly and by the
            // resolved advance call.
            IndexCursor cursor = new IndexCursor();
            // Layout of intArray: [0] is where the slice starts in the mapped table, [1] its
            // length, [2] the amount subtracted from each char at the end, [3] how many chars are
            // rotated.
            int offset = intArray[0];
            int length = intArray[1];
            int shift = intArray[2];
            int rotation = intArray[3];
            char[] source = encodedChars;
            if (source != null) {
                int elementCount = source.length;
                char[] charArray = new char[elementCount];
                // Each table char goes through the resolved one-int method, and the Character it
                // returns is stored in a fresh array, so encodedChars itself keeps its values.
                for (int itPosition = 0; itPosition < elementCount; itPosition++) {
                    char encoded = source[itPosition];
                    char decoded;
                    try {
                        Object[] callArgs = {(int) encoded};
                        // A cached method is used when present; MethodCache.resolve is called only
                        // on a miss.
                        Object method = MethodCache.lookup(1596916003);
                        if (method == null) {
                            // These platform calls give fixed values: View.getDefaultSize(0, 0) is
                            // 0, TextUtils.lastIndexOf("", '0') is -1 and Color.green(0) is 0, so
                            // resolve receives 40, 118 and char 31112.
                            method = MethodCache.resolve(40 - View.getDefaultSize(0, 0),
                                    TextUtils.lastIndexOf("", '0') + 119, (char) (31112 - Color.green(0)),
                                    -1142533773, false, "", new Class[]{int.class});
                        }
                        decoded = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable caught) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // error, while errors raised by invoke itself, with no cause, pass through
                        // as they are.
                        Throwable cause = caught.getCause();
                        if (cause == null) {
                            throw caught;
                        } else {
                            throw cause;
                        }
                    }
                    charArray[itPosition] = decoded;
                }
                source = charArray;
            }
            char[] data = new char[length];
            // The slice needs offset + length to fit in the table, otherwise System.arraycopy
            // throws IndexOutOfBoundsException, which reaches the caller through sneakyThrow.
            System.arraycopy(source, offset, data, 0, length);
            // byteArray needs at least length entries, one per slice position; a 1 selects the
            // method under key -1572799673, and any other value the one under 953205604.
            if (byteArray != null) {
                char[] newData = new char[length];
                cursor.index = 0;
                // currentMatcher carries the previous output char, starting at 0, so each output
                // char depends on the one before it.
                char currentMatcher = 0;
                while (true) {
                    if (cursor.index >= length) {
                        data = newData;
                        break;
                    }
                    if (byteArray[cursor.index] == 1) {
                        // Both parity branches call the method cached under the same key with the
                        // same arguments; they differ in how resolve's arguments are computed on a
                        // cache miss.
                        int incrementedStateSlot = stateSlotAlt + 123;
                        stateSlot = incrementedStateSlot % 128;
                        if (incrementedStateSlot % 2 != 0) {
                            int position = cursor.index;
                            char value = data[cursor.index];
                            char decoded;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) currentMatcher;
                                callArgs[0] = (int) value;
                                Object method = MethodCache.lookup(-1572799673);
                                if (method == null) {
                                    int first = android.os.Process.getGidForName("") + 37;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int second = (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)) + 531;
                                    float pointLength = PointF.length(0.0f, 0.0f);
                                    char third = (char) (pointLength > 0.0f ? 1 : (pointLength == 0.0f ? 0 : -1));
                                    byte keyFirst = (byte) 0;
                                    byte keySecond = keyFirst;
                                    method = MethodCache.resolve(first, second, third, 1183427351, false,
                                            decodeText(keyFirst, keySecond, (byte) (keySecond - 1)),
                                            new Class[]{int.class, int.class});
                                }
                                decoded = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable caught) {
                                Throwable cause = caught.getCause();
                                if (cause == null) {
                                    throw caught;
                                } else {
                                    throw cause;
                                }
                            }
                            newData[position] = decoded;
                            int trap = 55 / 0;
                        } else {
                            int position = cursor.index;
                            char value = data[cursor.index];
                            char decoded;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) currentMatcher;
                                callArgs[0] = (int) value;
                                Object method = MethodCache.lookup(-1572799673);
                                if (method == null) {
                                    // ExpandableListView.getPackedPositionGroup(0L) and
                                    // View.resolveSizeAndState(0, 0, 0) both give 0 here, so
                                    // second is 532 and third is char 0.
                                    int first = (ViewConfiguration.getTouchSlop() >> 8) + 36;
                                    int second = ExpandableListView.getPackedPositionGroup(0L) + 532;
                                    char third = (char) View.resolveSizeAndState(0, 0, 0);
                                    // Both bytes are 0, so decodeText(0, 0, -1) builds a one-byte
                                    // string without reading lookupBytes.
                                    byte keyFirst = (byte) 0;
                                    byte keySecond = keyFirst;
                                    method = MethodCache.resolve(first, second, third, 1183427351, false,
                                            decodeText(keyFirst, keySecond, (byte) (keySecond - 1)),
                                            new Class[]{int.class, int.class});
                                }
                                decoded = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable caught) {
                                Throwable cause = caught.getCause();
                                if (cause == null) {
                                    throw caught;
                                } else {
                                    throw cause;
                                }
                            }
                            newData[position] = decoded;
                        }
                    } else {
                        int position = cursor.index;
                        char value = data[cursor.index];
                        char decoded;
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = (int) currentMatcher;
                            callArgs[0] = (int) value;
                            Object method = MethodCache.lookup(953205604);
                            if (method == null) {
                                int first = (ViewConfiguration.getWindowTouchSlop() >> 8) + 24;
                                // AudioTrack.getMinVolume() is 0.0 and getMaxVolume() is 1.0, so
                                // second is 345 and third is char 3705.
                                float minVolume = AudioTrack.getMinVolume();
                                int second = (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 345;
                                float maxVolume = AudioTrack.getMaxVolume();
                                char third = (char) ((maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) + 3704);
                                // keySecond is again 0, so decodeText still returns a single byte;
                                // a keyFirst of 1 only lowers its starting value by one.
                                byte keyFirst = (byte) (constantMask & 5);
                                byte keySecond = (byte) (keyFirst - 1);
                                method = MethodCache.resolve(first, second, third, -602303692, false,
                                        decodeText(keyFirst, keySecond, (byte) (keySecond - 1)),
                                        new Class[]{int.class, int.class});
                            }
                            decoded = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable caught) {
                            Throwable cause = caught.getCause();
                            if (cause == null) {
                                throw caught;
                            } else {
                                throw cause;
                            }
                        }
                        newData[position] = decoded;
                    }
                    // Feeding back the char just written is what chains each position to the
                    // previous one.
                    currentMatcher = newData[cursor.index];
                    try {
                        // Nothing else in this loop changes cursor.index, so the loop ends only if
                        // this resolved call advances it; the cursor is passed as both arguments.
                        Object[] cursorArgs = {cursor, cursor};
                        Object method = MethodCache.lookup(-898039892);
                        if (method == null) {
                            long packedPositionGroup = ExpandableListView.getPackedPositionForGroup(0);
                            method = MethodCache.resolve(
                                    30 - (packedPositionGroup < 0L ? -1 : (packedPositionGroup == 0L ? 0 : 1)),
                                    253 - Color.red(0), (char) (ViewConfiguration.getEdgeSlop() >> 16), 783396860,
                                    false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, cursorArgs);
                    } catch (Throwable caught) {
                        Throwable cause = caught.getCause();
                        if (cause == null) {
                            throw caught;
                        } else {
                            throw cause;
                        }
                    }
                }
            }
            // A rotation of 0 or less skips this step.
            if (rotation > 0) {
                int next = stateSlotAlt + 33;
                stateSlot = next % 128;
                if (next % 2 != 0) {
                    char[] split1Array = new char[length];
                    System.arraycopy(data, 0, split1Array, 0, length);
                    System.arraycopy(split1Array, 1, data, length - rotation, rotation);
                    System.arraycopy(split1Array, rotation, data, 0, length + rotation);
                } else {
                    char[] split2Array = new char[length];
                    System.arraycopy(data, 0, split2Array, 0, length);
                    // Moves the first rotation chars to the end: with "abcde" and rotation 2,
                    // remaining is 3, so "ab" lands at positions 3 to 4 and "cde" at 0 to 2,
                    // giving "cdeab".
                    int remaining = length - rotation;
                    System.arraycopy(split2Array, 0, data, remaining, rotation);
                    System.arraycopy(split2Array, rotation, data, 0, remaining);
                }
                // Counter update only; it has no effect on data.
                int after = stateSlot + 101;
                stateSlotAlt = after % 128;
                if (after % 2 == 0) {
                    int unused = 2 % 4;
                }
            }
            // When flag is set, the chars are copied in reverse into a new array, so "abc" becomes
            // "cba"; the counter updates inside the loop do not change the result.
            if (flag) {
                int next = stateSlotAlt + 73;
                stateSlot = next % 128;
                int parity = next % 2;
                char[] reverseArray = new char[length];
                cursor.index = 0;
                while (cursor.index < length) {
                    reverseArray[cursor.index] = data[length - cursor.index - 1];
                    cursor.index++;
                    int step = stateSlotAlt + 101;
                    stateSlot = step % 128;
                    if (step % 2 != 0) {
                        int unused = 4 / 4;
                    }
                }
                data = reverseArray;
            }
            // Subtracts intArray[2], the same value as shift, from every char, so a shift of 3
            // turns 'd' into 'a'; a shift of 0 or less leaves the chars unchanged.
            if (shift > 0) {
                cursor.index = 0;
                while (cursor.index < length) {
                    data[cursor.index] = (char) (data[cursor.index] - intArray[2]);
                    cursor.index++;
                }
            }
            // The out array is the method's only way to hand back its result.
            objectArray[0] = new String(data);
        } catch (Throwable thrown) {
            // The original throwable is rethrown as it is, neither wrapped nor declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Assigns a new array on each call; the static block calls it before the builder.
     */
    static void initEncodedChars() {
        encodedChars = new char[]{};
    }

    /**
     * Builds a string of 1 - 2*second bytes: the first byte is 106 - first, and each later byte
     * adds lookupBytes[offset + 5 + i] to the running value. With second 0 the array has one byte,
     * and the loop returns on its first pass. The String(byte[], int) constructor with a high byte
     * of 0 turns each byte into one char.
     */
    private static String decodeText(short first, short second, int offset) {
        int position = offset + 4;
        byte[] originalBytes = lookupBytes;
        short count = second;
        byte[] resultBytes = new byte[1 - (count * 2)];
        int last = 0 - (count * 2);
        int index = 0;
        int value = 106 - first;
        if (originalBytes == null) {
            value += last;
        }
        while (true) {
            int current = index;
            position++;
            resultBytes[current] = (byte) value;
            int nextIndex = current + 1;
            // The loop stops when index reaches last, which is -2*second, so the result array is
            // exactly filled.
            if (current == last) {
                return new String(resultBytes, 0);
            }
            value += originalBytes[position];
            index = nextIndex;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and the throwable needs no throws clause; the
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // sees the path end.
        throw (T) thrown;
    }
}
