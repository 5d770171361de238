/*
 * Holds byte codes for three platforms and a names table that the static initializer fills once
 * when the class loads. The initializer sets the seed fields, derives its key arguments from
 * Android framework calls, and has buildLookupString write the first name into a one-slot result
 * array; the other two names are empty strings. buildLookupString resolves helper methods through
 * MethodCache, invokes them by reflection, and builds its output one char at a time from
 * encodedBytes or encodedShorts. name(idx) reads from names and, like the initializer and
 * buildLookupString, also steps shared counters kept modulo 128.
 */
package com.newrelic.mobile.fbs;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import runtime.DecodeState;
import runtime.MethodCache;

/**
 * Platform defines standard values for the platform parameter.
 */
public final class Platform
{
    /**
     * Platform values 0 to 2 line up with the three slots of names, so name(Android) reads
     * names[0].
     */
    public static final byte Android = 0;
    /**
     * Seed fields are assigned only in initSeeds, which the static initializer calls before
     * anything reads them.
     */
    private static int stackSeed;
    private static byte[] encodedBytes;
    private static int byteSeed;
    private static int indexSeed;
    private static short[] encodedShorts;
    public static final byte iOS = 1;
    public static final byte tvOS = 2;
    private static final byte[] encodedTemplate = {};
    private static final int templateKey = 111;
    /**
     * The cursor and state counters are stepped by fixed amounts and reduced modulo 128, so they
     * stay within 0 to 127.
     */
    private static int cursorA = 0;
    private static int cursorB = 1;
    private static int stateA = 0;
    private static int stateB = 1;

    /**
     * Filled once in the static initializer; read through name with a platform value as the index.
     */
    public static final String[] names;
    static {
        // Must run first because buildLookupString reads byteSeed, indexSeed, stackSeed and
        // encodedBytes.
        initSeeds();
        byte keyByte = (byte) Drawable.resolveOpacity(0, 0);
        int keyShort = Drawable.resolveOpacity(0, 0) + 1754872290;
        short keyOffset = (short) View.MeasureSpec.makeMeasureSpec(0, 0);
        int keyInit = 1074992029 + TextUtils.lastIndexOf("", '0', 0);
        // The length argument depends on the current thread id, shifted right by 22 bits.
        int length = (android.os.Process.myTid() >> 22) - 81;
        String[] platformNames = new String[3];
        // One-element out-parameter: buildLookupString stores its String in result[0].
        Object[] result = new Object[1];
        buildLookupString(keyByte, keyShort, keyOffset, keyInit, length, result);
        // intern() makes names[0] the pooled instance, so an identity comparison with an equal
        // literal holds.
        platformNames[0] = ((String) result[0]).intern();
        platformNames[1] = "";
        platformNames[2] = "";
        names = platformNames;
        int step = stateB + 75;
        stateA = step % 128;
        int parity = step % 2;
    }

    private Platform()
    {
    }

    /**
     * An idx outside 0 to 2 throws ArrayIndexOutOfBoundsException. stateB is written twice from
     * the same snapshot of stateA, so only (stateA + 65) % 128 remains; with stateA at 0, stateB
     * ends at 65.
     */
    public static String name(int idx) {
        int padding = 2 % 2;
        int current = stateA;
        int step = current + 119;
        stateB = step % 128;
        int parity = step % 2;
        String name = names[idx];
        int next = current + 65;
        stateB = next % 128;
        int nextParity = next % 2;
        return name;
    }

    // Decodes an obfuscated string and stores it in target[0].
    private static void buildLookupString(byte keyByte, int keyShort, short keyOffset, int keyInit, int length,
                                          Object[] target) {
        // Each failure inside the labeled block records the Throwable and breaks out. After the
        // block the cause is rethrown in preference to the wrapper, since Method.invoke wraps a
        // target's exception in InvocationTargetException.
        try {
            int padding = 2 % 2;
            // indexHolder carries the read position, the current and previous char and the loop
            // counter, and is also handed to a reflectively called helper.
            DecodeState indexHolder = new DecodeState();
            StringBuilder sb = new StringBuilder();
            int lengthKey = byteSeed;
            Throwable failure;
            decode: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = length;
                    // A cached lookup comes first; on a miss MethodCache.resolve finds a method
                    // taking two ints, named by decodeName.
                    Object method = MethodCache.lookup(-1843677316);
                    if (method == null) {
                        int nameLength = KeyEvent.keyCodeFromString("") + 41;
                        int nameOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1218;
                        char nameKey = (char) Color.green(0);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MethodCache.resolve(nameLength, nameOffset, nameKey, 1993533228, false,
                                decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
                    }
                    // count is the helper's int result for (length, byteSeed); the value -1
                    // selects the table path below.
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int fromTable;
                // fromTable is 1 only when count is -1, and then count is recomputed from
                // encodedBytes or encodedShorts.
                if (count == -1) {
                    int step = cursorA + 95;
                    cursorB = step % 128;
                    int parity = step % 2;
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    int step = cursorA;
                    int next = step + 67;
                    cursorB = next % 128;
                    int parity = next % 2;
                    byte[] tempBytes = encodedBytes;
                    if (tempBytes != null) {
                        step += 49;
                        cursorB = step % 128;
                        int length2;
                        byte[] array;
                        int i;
                        // The loop starts at 1 when step is even, leaving array[0] at 0, and at 0
                        // when it is odd; with cursorA at 0, step is 49, so it starts at 0.
                        if (step % 2 == 0) {
                            length2 = tempBytes.length;
                            array = new byte[length2];
                            i = 1;
                        } else {
                            length2 = tempBytes.length;
                            array = new byte[length2];
                            i = 0;
                        }
                        for (; i < length2; i++) {
                            byte encoded = tempBytes[i];
                            byte decoded;
                            try {
                                // Each byte is passed through a resolved one-int helper and its
                                // result is cast to Byte.
                                Object[] args = {(int) encoded};
                                Object method = MethodCache.lookup(821933093);
                                if (method == null) {
                                    int nameLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 34;
                                    int nameOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 1983;
                                    char nameKey = (char) (8567 - ExpandableListView.getPackedPositionGroup(0L));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MethodCache.resolve(nameLength, nameOffset, nameKey, -734731147, false,
                                            decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{int.class});
                                }
                                decoded = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            array[i] = decoded;
                        }
                        tempBytes = array;
                    }
                    // With a byte table, count is read from it at the index a helper returns for
                    // (keyShort, indexSeed); otherwise it comes from encodedShorts. Each XOR with
                    // the long constant keeps only the low bits the following casts leave.
                    if (tempBytes != null) {
                        byte[] table = encodedBytes;
                        int indexKey = indexSeed;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexKey;
                            args[0] = keyShort;
                            Object method = MethodCache.lookup(-1843677316);
                            if (method == null) {
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                int nameLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 41;
                                int nameOffset = Drawable.resolveOpacity(0, 0) + 1218;
                                char nameKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodCache.resolve(nameLength, nameOffset, nameKey, 1993533228, false,
                                        decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class, int.class});
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // The outer byte cast wraps the sum into -128 to 127, so a large sum can
                        // make count zero or negative and skip the build.
                        count = (byte) ((byte) (int) (table[tableIndex] ^ 0x386a4e3d0bf406c7L)
                                + (int) (byteSeed ^ 0x386a4e3d0bf406c7L));
                    } else {
                        count = (short) ((short) (int) (encodedShorts[keyShort + (int) (indexSeed ^ 0x386a4e3d0bf406c7L)]
                                ^ 0x386a4e3d0bf406c7L) + (int) (byteSeed ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A count of zero or less leaves sb empty, so target[0] becomes an empty string.
                if (count > 0) {
                    int start = keyShort + count - 2 + (int) (indexSeed ^ 0x386a4e3d0bf406c7L);
                    int extra;
                    if (fromTable != 0) {
                        extra = 1;
                    } else {
                        int step = cursorA + 29;
                        cursorB = step % 128;
                        int parity = step % 2;
                        extra = 0;
                    }
                    // On the table path the start index is one higher.
                    indexHolder.index = start + extra;
                    int charKey = stackSeed;
                    Object firstResult;
                    try {
                        Object[] args = new Object[4];
                        args[3] = sb;
                        args[2] = charKey;
                        args[1] = keyInit;
                        args[0] = indexHolder;
                        Object method = MethodCache.lookup(1530849184);
                        if (method == null) {
                            int nameLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 21;
                            int nameOffset = 2043 - TextUtils.getOffsetAfter("", 0);
                            char nameKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 12291);
                            byte zero = (byte) 0;
                            method = MethodCache.resolve(nameLength, nameOffset, nameKey, -1074284560, false,
                                    decodeName(zero, (byte) zero, (byte) encodedTemplate[0]),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        // The helper receives indexHolder, keyInit, stackSeed and sb; its return
                        // is used as the builder, and the char it leaves in indexHolder.current
                        // becomes the first character.
                        firstResult = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    // Seed initial character
                    ((StringBuilder) firstResult).append(indexHolder.current);
                    indexHolder.previous = indexHolder.current;

                    // This XORed copy only decides which source the loop reads; the loop reads
                    // encodedBytes again and applies the XOR itself.
                    byte[] currArray = encodedBytes;
                    if (currArray != null) {
                        int size = currArray.length;
                        byte[] tempArray = new byte[size];
                        for (int j = 0; j < size; j++) {
                            tempArray[j] = (byte) (int) (currArray[j] ^ 0x386a4e3d0bf406c7L);
                        }
                        currArray = tempArray;
                    }
                    int isByteArray = currArray != null ? 1 : 0;

                    indexHolder.counter = 1;
                    // Reads backwards, decrementing index after each read, and adds each masked,
                    // offset, keyByte-XORed element to the previous char. The counter starts at 1
                    // because the helper supplied the first char, so a count of 3 yields that char
                    // plus two from the loop.
                    while (indexHolder.counter < count) {
                        if (isByteArray != 1) {
                            short encoded = (short) (int) (encodedShorts[indexHolder.index--] ^ 0x386a4e3d0bf406c7L);
                            // The char cast wraps the sum modulo 65536.
                            indexHolder.current = (char) (indexHolder.previous + ((short) (encoded + keyOffset) ^ keyByte));
                        } else {
                            byte encoded = (byte) (int) (encodedBytes[indexHolder.index--] ^ 0x386a4e3d0bf406c7L);
                            indexHolder.current = (char) (indexHolder.previous + ((byte) (encoded + keyOffset) ^ keyByte));
                        }
                        sb.append(indexHolder.current);
                        indexHolder.previous = indexHolder.current;
                        indexHolder.counter++;
                    }
                }
                target[0] = sb.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables escape without a throws clause; its return type
            // allows the call to sit after throw.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Calling again resets every seed to the same values and encodedBytes to a new empty array.
     */
    static void initSeeds() {
        indexSeed = -1668103975;
        byteSeed = 200541855;
        stackSeed = -1273435550;
        encodedBytes = new byte[]{};
    }

    /**
     * Builds tableSize + 1 bytes: the first is increment + 108, and each later byte is the
     * previous minus encodedTemplate[index], with index starting at size * 4 + 4. Every call here
     * passes offset 0, so tableSize is 0 and the result is one char, returned before
     * encodedTemplate is read.
     */
    private static String decodeName(byte size, byte offset, byte increment) {
        int tableSize = offset * 3;
        int current = increment + 108;
        int index = size * 4 + 4;
        byte[] decodedBytes = encodedTemplate;
        byte[] value = new byte[tableSize + 1];
        int i;
        if (decodedBytes == null) {
            // With no template, the start value is negated and shifted by tableSize, and the index
            // skips one entry.
            current = -current + tableSize;
            index++;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            value[i] = (byte) current;
            if (i == tableSize) {
                // String(byte[], int) sets each char's high byte to 0 and its low byte to the
                // byte's unsigned value.
                return new String(value, 0);
            }
            byte step = decodedBytes[index];
            i++;
            current = -step + current;
            index++;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
