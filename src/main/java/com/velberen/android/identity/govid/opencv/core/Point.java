package com.velberen.android.identity.govid.opencv.core;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import o.ICustomTabsService;
import o.MediaBrowserCompat;

public class Point
{
    private static final byte[] keyBytes = {};
    private static final int keySeed = 61;

    private static char[] charTable = {};
    private static int sequenceCounter = 1;
    private static char sentinel = '\ucfc8';
    private static int sequenceIndex = 0;

    /**
     * x coordinate
     */
    public double x;

    /**
     * y coordinate
     */
    public double y;

    /**
     * Constructs a Point with given co-ordinates
     *
     * @param x x co-ordinate
     * @param y y co-ordinate
     */
    public Point(double x, double y)
    {
        this.x = x;
        this.y = y;
    }


    private static Object addPoints(Object[] args) {
        Point first = (Point) args[0];
        Point second = (Point) args[1];
        int parity = 2 % 2;
        Point point = new Point(first.x + second.x, first.y + second.y);
        int counter = stateA + 61;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return point;
    }

    public static Object addPointsIndirect(Object[] args, int first, int second, int third){
        return addPoints(args);
    }

    private static int stateA = 0;
    private static int stateB = 1;

    private static <T extends Throwable> RuntimeException rethrow(final Throwable tr) throws T {
        throw (T) tr;
    }

    /**
     * Decodes the given character data and stores the resulting string in store[0].
     */
    private static void decode(int count, byte offset, char[] chars, Object[] store) {
        try {
            int parity = 2 % 2;
            ICustomTabsService context = new ICustomTabsService();
            char[] table = charTable;
            if (table != null) {
                int length = table.length;
                char[] chars1 = new char[length];
                int counter = sequenceIndex + 63;
                sequenceCounter = counter % 128;
                int check = counter % 2;
                for (int index = 0; index < length; index++) {
                    char raw = table[index];
                    char mapped;
                    try {
                        Object[] methodArgs = {(int) raw};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                        if (method == null) {
                            int nameLength = 40 - TextUtils.lastIndexOf("", '0', 0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int nameOffset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1217;
                            char methodKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            byte start = (byte) -1;
                            byte next = (byte) (start + 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, methodKey, 1453215924, false,
                                    decodeString(start, next, (byte) next), new Class[]{int.class});
                        }
                        mapped = (Character) ((Method) method).invoke(null, methodArgs);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    chars1[index] = mapped;
                }
                int counter1 = sequenceCounter + 45;
                sequenceIndex = counter1 % 128;
                int check1 = counter1 % 2;
                table = chars1;
            }

            char s1 = sentinel;
            Throwable th2;
            decoding: {
                char key;
                try {
                    Object[] methodArgs = {(int) s1};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int nameLength = 42 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        int nameOffset = Gravity.getAbsoluteGravity(0, 0) + 1218;
                        char methodKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
                        byte start = (byte) -1;
                        byte next = (byte) (start + 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, methodKey, 1453215924, false,
                                decodeString(start, next, (byte) next), new Class[]{int.class});
                    }
                    key = (Character) ((Method) method).invoke(null, methodArgs);
                } catch (Throwable th) {
                    th2 = th;
                    break decoding;
                }
                char[] decodeCharString = new char[count];
                int len;
                if (count % 2 != 0) {
                    int counter = sequenceIndex + 13;
                    sequenceCounter = counter % 128;
                    int check = counter % 2;
                    len = count - 1;
                    decodeCharString[len] = (char) (chars[len] - offset);
                } else {
                    len = count;
                }
                if (len > 1) {
                    context.ICustomTabsCallbackStub = 0;
                    while (context.ICustomTabsCallbackStub < len) {
                        context.CoroutineDebuggingKt = chars[context.ICustomTabsCallbackStub];
                        context.ICustomTabsCallback = chars[context.ICustomTabsCallbackStub + 1];
                        if (context.CoroutineDebuggingKt == context.ICustomTabsCallback) {
                            int counter = sequenceCounter + 11;
                            sequenceIndex = counter % 128;
                            int check = counter % 2;
                            decodeCharString[context.ICustomTabsCallbackStub] = (char) (context.CoroutineDebuggingKt - offset);
                            decodeCharString[context.ICustomTabsCallbackStub + 1] = (char) (context.ICustomTabsCallback - offset);
                        } else {
                            int firstResult;
                            try {
                                Object[] ao = new Object[13];
                                ao[12] = context;
                                ao[11] = (int) key;
                                ao[10] = context;
                                ao[9] = context;
                                ao[8] = (int) key;
                                ao[7] = context;
                                ao[6] = context;
                                ao[5] = (int) key;
                                ao[4] = context;
                                ao[3] = context;
                                ao[2] = (int) key;
                                ao[1] = context;
                                ao[0] = context;
                                Object m2 = MediaBrowserCompat.CoroutineDebuggingKt(655524774);
                                if (m2 == null) {
                                    int nameLength = 23 - View.MeasureSpec.getSize(0);
                                    int nameOffset = View.MeasureSpec.getSize(0) + 1926;
                                    char methodKey = (char) (4345 - TextUtils.getOffsetBefore("", 0));
                                    byte start = (byte) -1;
                                    byte next = (byte) (start + 1);
                                    m2 = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, methodKey, -1009003530, false,
                                            decodeString(start, next, (byte) (next + 3)),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                firstResult = (Integer) ((Method) m2).invoke(null, ao);
                            } catch (Throwable th) {
                                th2 = th;
                                break decoding;
                            }
                            if (firstResult == context.ICustomTabsService) {
                                int secondResult;
                                try {
                                    Object[] ao2 = new Object[11];
                                    ao2[10] = context;
                                    ao2[9] = (int) key;
                                    ao2[8] = context;
                                    ao2[7] = (int) key;
                                    ao2[6] = (int) key;
                                    ao2[5] = context;
                                    ao2[4] = context;
                                    ao2[3] = (int) key;
                                    ao2[2] = (int) key;
                                    ao2[1] = context;
                                    ao2[0] = context;
                                    Object m3 = MediaBrowserCompat.CoroutineDebuggingKt(41266691);
                                    if (m3 == null) {
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        int nameLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 67;
                                        int nameOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 1150;
                                        char methodKey = (char) (41096 - View.resolveSize(0, 0));
                                        byte start = (byte) -1;
                                        m3 = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, methodKey, -423821741, false,
                                                decodeString(start, (byte) (start + 1), (byte) keyBytes.length),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    secondResult = (Integer) ((Method) m3).invoke(null, ao2);
                                } catch (Throwable th3) {
                                    Throwable cause2 = th3.getCause();
                                    if (cause2 != null) {
                                        throw cause2;
                                    }
                                    throw th3;
                                }
                                int secondIndex = context.ArtificialStackFrames * key + context.ICustomTabsService;
                                decodeCharString[context.ICustomTabsCallbackStub] = table[secondResult];
                                decodeCharString[context.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            } else if (context.a == context.ArtificialStackFrames) {
                                context.ICustomTabsCallbackStubProxy = (context.ICustomTabsCallbackStubProxy + key
                                        - 1) % key;
                                context.ICustomTabsService = (context.ICustomTabsService + key - 1) % key;
                                int firstIndex = context.a * key + context.ICustomTabsCallbackStubProxy;
                                int secondIndex = context.ArtificialStackFrames * key + context.ICustomTabsService;
                                decodeCharString[context.ICustomTabsCallbackStub] = table[firstIndex];
                                decodeCharString[context.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            } else {
                                int firstIndex = context.a * key + context.ICustomTabsService;
                                int secondIndex = context.ArtificialStackFrames * key
                                        + context.ICustomTabsCallbackStubProxy;
                                decodeCharString[context.ICustomTabsCallbackStub] = table[firstIndex];
                                decodeCharString[context.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            }
                        }
                        context.ICustomTabsCallbackStub += 2;
                    }
                }
                for (int index = 0; index < count; index++) {
                    int counter = sequenceCounter + 55;
                    sequenceIndex = counter % 128;
                    int check = counter % 2;
                    decodeCharString[index] ^= 0x359a;
                }
                store[0] = new String(decodeCharString);
                return;
            }
            Throwable cause = th2.getCause();
            if (cause != null) {
                throw cause;
            }
            throw th2;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final Point add(Point p) {
        return (Point) addPointsIndirect(new Object[]{this, p}, 864350853, -864350853, System.identityHashCode(this));
    }

    public final double cross(final Point p) {
        int parity = 2 % 2;
        int counter = stateB + 31;
        stateA = counter % 128;
        return counter % 2 != 0
                ? this.x * p.y % (this.y / p.x)
                : this.x * p.y - this.y * p.x;
    }

    public final boolean containsPoint(Rect r) {
        int parity = 2 % 2;
        int counter = stateB + 45;
        stateA = counter % 128;
        int check = counter % 2;
        boolean result = r.contains(this);
        int counter1 = stateB + 83;
        stateA = counter1 % 128;
        if (counter1 % 2 != 0) {
            throw null;
        }
        return result;
    }

    public final Point copy() {
        int parity = 2 % 2;
        Point point = new Point(this.x, this.y);
        int counter = stateB + 33;
        stateA = counter % 128;
        int check = counter % 2;
        return point;
    }

    public final Point scale(final Double factor) {
        int parity = 2 % 2;
        double px = this.x;
        double factorValue = factor.doubleValue();
        double py = this.y;
        Point point = new Point(factorValue * px, factor.doubleValue() * py);
        int counter = stateA + 51;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            int crash = 15 / 0;
        }
        return point;
    }

    public final Point subtract(final Point p) {
        int parity = 2 % 2;
        Point point = new Point(this.x - p.x, this.y - p.y);
        int counter = stateA + 25;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return point;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        int parity = 2 % 2;
        int counter = stateA + 87;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            copy();
            ((Object) null).hashCode();
            throw null;
        }
        return copy();
    }

    @Override
    public boolean equals(Object store) {
        int parity = 2 % 2;
        if (this == store) {
            int counter = stateB + 119;
            stateA = counter % 128;
            return counter % 2 == 0;
        }
        if (!(store instanceof Point)) {
            return false;
        }
        Point point = (Point) store;
        if (this.x == point.x) {
            int counter = stateA + 109;
            int next = counter % 128;
            stateB = next;
            int check = counter % 2;
            if (this.y == point.y) {
                next += 87;
                stateA = next % 128;
                int check1 = next % 2;
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int parity = 2 % 2;
        int counter = stateA + 91;
        stateB = counter % 128;
        int hash;
        if (counter % 2 == 0) {
            long xBits = Double.doubleToLongBits(this.x);
            long yBits = Double.doubleToLongBits(this.y);
            hash = ((int) (xBits * (xBits >> 86)) >>> 54) + 30
                    << (int) ((yBits << 75) % yBits);
        } else {
            long xBits = Double.doubleToLongBits(this.x);
            long yBits = Double.doubleToLongBits(this.y);
            hash = (int) (yBits >>> 32 ^ yBits)
                    + ((int) (xBits ^ xBits >>> 32) + 31) * 31;
        }
        return hash;
    }

    @Override
    public String toString() {
        int parity = 2 % 2;
        int prefixLength = 1 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        byte prefixOffset = (byte) (TextUtils.indexOf("", '0') + 71);
        char[] prefixChars = {'\u3627'};
        Object[] prefixOut = new Object[1];
        decode(prefixLength, prefixOffset, prefixChars, prefixOut);
        String str = ((String) prefixOut[0]).intern();
        StringBuilder sb = new StringBuilder(str).append(this.x);
        int separatorLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 2;
        byte separatorOffset = (byte) (6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
        char[] separatorChars = {'\u0001', '\0'};
        Object[] separatorOut = new Object[1];
        decode(separatorLength, separatorOffset, separatorChars, separatorOut);
        StringBuilder sb1 = sb.append(((String) separatorOut[0]).intern()).append(this.y);
        int suffixLength = 1 - View.resolveSize(0, 0);
        byte suffixOffset = (byte) (View.MeasureSpec.getMode(0) + 92);
        char[] suffixChars = {'\u3643'};
        Object[] suffixOut = new Object[1];
        decode(suffixLength, suffixOffset, suffixChars, suffixOut);
        String result = sb1.append(((String) suffixOut[0]).intern()).toString();
        int counter = stateB + 51;
        stateA = counter % 128;
        int check = counter % 2;
        return result;
    }

    public Point() {
        this(0.0,0.0);
    }

    private static String decodeString (short start, int count, int offset) {
        int key = start + 4;
        int mix = offset * 2 + 113;
        int last = count * 2;
        byte[] copy = keyBytes;
        byte[] decoded = new byte[last + 1];
        int read;
        if (copy == null) {
            mix = key + mix;
            read = 0;
        } else {
            read = 0;
        }
        while (true) {
            decoded[read] = (byte) mix;
            int next = read + 1;
            if (read == last) {
                return new String(decoded, 0);
            }
            key++;
            mix += copy[key];
            read = next;
        }
    }
}
