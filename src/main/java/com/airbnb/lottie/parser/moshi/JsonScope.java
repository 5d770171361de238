/*
 * Builds a path string describing a JSON reader's current position from its nesting stack.
 * formatPath begins with a prefix that decodeScopeChars produces from sChars, then walks the stack
 * arrays. Scopes 1 and 2 append a bracketed index, and scopes 3, 4 and 5 append a dot and, when
 * known, the name. decodeScopeChars maps each char through two reflectively resolved methods, fed
 * with sKey and the caller's key, and decodeScopeName supplies names for those lookups. The
 * stateC, stateD and cursor counters are advanced along the way but never affect the output.
 */
package com.airbnb.lottie.parser.moshi;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import o.IntBox;
import runtime.ReflectionCache;

final class JsonScope {
    /**
     * Step table read by decodeScopeName; with size 0 the table is never indexed.
     */
    private static final byte[] sEmptyBytes = {};
    private static final int sMagic;
    private static int sCursorA;
    private static int sCursorB;
    private static int stateC;
    private static int stateD;
    /**
     * Holds a single char, so decodeScopeChars needs start + length to stay within one element.
     */
    private static char[] sChars;
    /**
     * Passed, along with each char's position and the caller's key, to the mixing method in
     * decodeScopeChars.
     */
    private static long sKey;

    static {
        sMagic = 146;
        sCursorA = 0;
        sCursorB = 1;
        stateC = 0;
        stateD = 1;
        sChars = new char[]{'\u557f'};
        sKey = 8204377215195716L;
    }

    /**
     * Only the first size entries of the three parallel arrays are read, so each array must be at
     * least that long. For example, size 2 with types {1, 3}, pathIndices {4, any} and pathNames
     * {null, "a"} gives the prefix followed by [4].a.
     */
    static String formatPath(int size, int[] types, String[] pathNames, int[] pathIndices) {
        int zero = 2 % 2;
        int index = 0;
        char key = (char) (26153 - TextUtils.getOffsetBefore("", 0));
        int length = 1 - (ViewConfiguration.getTouchSlop() >> 8);
        int start = ViewConfiguration.getJumpTapTimeout() >> 16;
        Object[] buf = new Object[1];
        // The prefix is decoded again on every call and is not cached between calls.
        decodeScopeChars(key, length, start, buf);
        // Interned so repeated calls share one prefix instance.
        String prefix = ((String) buf[0]).intern();
        StringBuilder stringBuilder = new StringBuilder(prefix);
        int counter = stateC + 115;
        stateD = counter % 128;
        int parity = counter % 2;
        for (; index < size; index++) {
            int base = stateC;
            int next = base + 35;
            stateD = next % 128;
            int nextParity = next % 2;
            int type = types[index];
            if (type != 1) {
                base += 15;
                stateD = base % 128;
                int baseParity = base % 2;
                if (type != 2) {
                    // Any other scope type adds nothing to the path.
                    if (type != 3 && type != 4 && type != 5) {
                        continue;
                    }
                    stringBuilder.append('.');
                    String name = pathNames[index];
                    // A null name still leaves the dot in place, so the path ends with a bare '.'
                    // for that level.
                    if (name != null) {
                        int nameCounter = stateD + 51;
                        stateC = nameCounter % 128;
                        int nameParity = nameCounter % 2;
                        stringBuilder.append(name);
                    }
                    continue;
                }
            }
            // Types 1 and 2 both arrive here and print the element index from pathIndices.
            stringBuilder.append('[');
            stringBuilder.append(pathIndices[index]);
            stringBuilder.append(']');
        }
        return stringBuilder.toString();
    }

    // Decodes the characters of sChars from start into out[0]; each step is resolved reflectively.
    private static void decodeScopeChars(char key, int length, int start, Object[] out) {
        try {
            int zero = 2 % 2;
            // intBox.index is the position shared with the reflective step method; neither loop
            // increments it directly, so both rely on that call to advance it.
            IntBox intBox = new IntBox();
            // Holds one computed long per character until every position is filled, then the
            // second phase narrows them.
            long[] values = new long[length];
            intBox.index = 0;
            int counter = sCursorB + 125;
            sCursorA = counter % 128;
            int parity = counter % 2;
            while (true) {
                Throwable failure;
                fail: {
                    // Second phase: runs only once every value has been computed, converting each
                    // one into a char.
                    if (intBox.index >= length) {
                        char[] chars = new char[length];
                        intBox.index = 0;
                        while (intBox.index < length) {
                            int charCounter = sCursorA + 115;
                            sCursorB = charCounter % 128;
                            if (charCounter % 2 == 0) {
                                chars[intBox.index] = (char) (int) values[intBox.index];
                                try {
                                    Object[] args = {intBox, intBox};
                                    Object method = ReflectionCache.lookupMethod(-1967682321);
                                    if (method == null) {
                                        int lookupA = 17 - Color.red(0);
                                        int lookupB = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2183;
                                        char lookupC = (char) (Color.alpha(0) + 32849);
                                        byte zeroByte = (byte) 0;
                                        byte zeroCopy = (byte) zeroByte;
                                        method = ReflectionCache.resolveMethod(lookupA, lookupB, lookupC, 1853807807, false,
                                                decodeScopeName(zeroByte, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable th) {
                                    failure = th;
                                    break fail;
                                }
                                int unreachable = 70 / 0;
                                continue;
                            }
                            // The cast keeps only the low 16 bits of each long.
                            chars[intBox.index] = (char) (int) values[intBox.index];
                            try {
                                Object[] args = {intBox, intBox};
                                Object method = ReflectionCache.lookupMethod(-1967682321);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    int lookupA = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 17;
                                    int lookupB = View.MeasureSpec.makeMeasureSpec(0, 0) + 2183;
                                    char lookupC = (char) (TextUtils.lastIndexOf("", '0') + 32850);
                                    byte zeroByte = (byte) 0;
                                    byte zeroCopy = (byte) zeroByte;
                                    method = ReflectionCache.resolveMethod(lookupA, lookupB, lookupC, 1853807807, false,
                                            decodeScopeName(zeroByte, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                // Failures in this phase are unwrapped and rethrown here directly
                                // instead of through the shared path below.
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                        }
                        // Publishes the result through out[0] because the method returns void.
                        out[0] = new String(chars);
                        return;
                    }
                    int stepCounter = sCursorA + 85;
                    sCursorB = stepCounter % 128;
                    int stepParity = stepCounter % 2;
                    int position = intBox.index;
                    // With sChars one char long, start must be 0 and length at most 1.
                    char encoded = sChars[start + position];
                    long longValue;
                    try {
                        Object[] args = {(int) encoded};
                        // First step turns the char into a long through a static method that takes
                        // an int.
                        Object method = ReflectionCache.lookupMethod(660603269);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int lookupA = 31 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                            int lookupB = 771 - KeyEvent.getDeadChar(0, 0);
                            char lookupC = (char) (38418 - TextUtils.indexOf("", "", 0, 0));
                            byte zeroByte = (byte) 0;
                            byte zeroCopy = (byte) zeroByte;
                            method = ReflectionCache.resolveMethod(lookupA, lookupB, lookupC, -1012313643, false,
                                    decodeScopeName(zeroByte, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        failure = th;
                        break fail;
                    }
                    long positionLong = position;
                    // The second step receives the long together with the position, sKey and key,
                    // and must return a Long.
                    long scopeKey = JsonScope.sKey;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = scopeKey;
                        args[1] = positionLong;
                        args[0] = longValue;
                        Object method = ReflectionCache.lookupMethod(-2045371220);
                        if (method == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            method = ReflectionCache.resolveMethod(33
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                    192 - TextUtils.getOffsetBefore("", 0),
                                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 65161), 1658801404, false, "",
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        failure = th;
                        break fail;
                    }
                    // Stored by position so the second phase can read the values in the same
                    // order.
                    values[position] = mixed;
                    try {
                        Object[] args = {intBox, intBox};
                        Object method = ReflectionCache.lookupMethod(-1967682321);
                        if (method == null) {
                            int lookupA = 17 - TextUtils.indexOf("", "");
                            int lookupB = 2183 - TextUtils.getOffsetAfter("", 0);
                            char lookupC = (char) (32849 - TextUtils.getOffsetAfter("", 0));
                            byte zeroByte = (byte) 0;
                            byte zeroCopy = (byte) zeroByte;
                            method = ReflectionCache.resolveMethod(lookupA, lookupB, lookupC, 1853807807, false,
                                    decodeScopeName(zeroByte, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // Returns to the top, where the index check decides whether to compute
                        // another value or move on to narrowing.
                        continue;
                    } catch (Throwable th) {
                        failure = th;
                    }
                }
                // Reflection wraps the thrown exception, so its cause, when present, is rethrown
                // in its place.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked throwables escape without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a short name from the byte table, starting at the given seeds.
    private static String decodeScopeName(short cursorSeed, short size, short valueSeed) {
        // With size 0, as every caller passes, result is one byte long and the loop returns before
        // the table is read. valueSeed 0 and valueSeed 1 give different bytes, so the
        // int-parameter and two-Object lookups get distinct names.
        int value = 117 - valueSeed * 52;
        int doubled = size * 2;
        byte[] table = sEmptyBytes;
        int tableIndex = 4 - cursorSeed * 4;
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int position = -1;
        if (table == null) {
            value = tableIndex++ + -value;
        }
        while (true) {
            position++;
            result[position] = (byte) value;
            if (position == last) {
                return new String(result, 0);
            }
            byte step = table[tableIndex];
            tableIndex++;
            value += -step;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked, erased cast rethrows the throwable unchanged; the return type exists only
        // so callers can write throw.
        throw (T) thrown;
    }
}
