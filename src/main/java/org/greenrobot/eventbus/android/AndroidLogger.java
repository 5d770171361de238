/*
 * Forwards EventBus log calls to android.util.Log under the tag given at construction, converting
 * each java.util.logging level to a Log priority with levelToPriority. In both log methods,
 * Level.OFF suppresses output. The three-argument form also appends a string that decode rebuilds
 * from the static tables, then the throwable's stack trace. decode gets reflective Method objects
 * from MediaBrowserCompat.CoroutineDebuggingKt, passing a decodeString result when a lookup by key
 * alone returns null. Every call reads and rewrites the static counter fields, which are shared
 * across instances and not synchronized.
 */
package org.greenrobot.eventbus.android;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.logging.Level;

import o.ICustomTabsCallback_Parcel;
import o.MediaBrowserCompat;

import org.greenrobot.eventbus.Logger;

/** Straight-forward android.util.Log based logger. */
public class AndroidLogger implements Logger {

    /**
     * Source of deltas for decodeString: each byte read is added to the previous output byte.
     */
    private static final byte[] encodedBytes = {};
    private static final int encodedLength = 16;
    /**
     * These counter pairs are static and shared by every instance and thread; starting
     * non-negative and updated only through % 128, they stay in 0..127.
     */
    private static int decodeCounter = 0;
    private static int decodeSeed = 1;
    private static int logSeed = 1;
    private static int logCounter = 0;
    private final String tag;
    /**
     * Keys that decode either XORs with the 64-bit constant or passes as the int arguments of its
     * reflective calls.
     */
    private static int offsetKey = -1705099193;
    private static int lengthKey = 200541903;
    private static int appendKey = 121961896;
    /**
     * Byte table that decode reads backwards, one entry per output character after the first.
     */
    private static byte[] cipherBytes = new byte[]{-57};
    private static short[] shortTable;

    public AndroidLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public final void log(Level level, String msg) {
        logCounter = (logSeed + 5) % 128;
        // Level.OFF has the largest intValue, so without this check levelToPriority would map it
        // to priority 6 and the message would be written.
        if (level != Level.OFF) {
            int next = logSeed + 45;
            logCounter = next % 128;
            int parity = next % 2;
            Log.println(levelToPriority(level), tag, msg);
            if (parity != 0) {
                throw null;
            }
        }
    }

    /**
     * Writes msg, then the string decode produces, then the stack trace text of th as one Log
     * entry; Log.getStackTraceString yields an empty string for a null throwable.
     */
    @Override
    public final void log(Level level, String msg, Throwable th) {
        logSeed = (logCounter + 47) % 128;
        if (level != Level.OFF) {
            int priority = levelToPriority(level);
            String logTag = tag;
            StringBuilder message = new StringBuilder().append(msg);
            // The five decode arguments come from framework calls plus fixed offsets; decode uses
            // xorMask and shift to shape each character, startIndex to pick where table reading
            // starts, and the two seeds as reflective call arguments.
            byte xorMask = (byte)(-1 - TextUtils.indexOf("", '0', 0));
            int startIndex = TextUtils.getCapsMode("", 0, 0) + 1851111808;
            short shift = (short) TextUtils.getOffsetBefore("", 0);
            int appendSeed = -212925286 - TextUtils.indexOf("", '0');
            int lengthSeed = -7 - View.getDefaultSize(0, 0);
            Object[] result = new Object[1];
            // decode hands its output back through result[0] rather than a return value.
            decode(xorMask, startIndex, shift, appendSeed, lengthSeed, result);
            Log.println(priority, logTag, message.append(((String) result[0]).intern()).append(Log.getStackTraceString(th)).toString());
        }
        int next = logCounter + 17;
        logSeed = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Maps a level by its intValue: below 500 (finer than FINE) gives 2, below 800 gives 3, below
     * 900 (INFO) gives 4 or 5 depending on the parity of logCounter + 103, below 1000 (WARNING)
     * gives 5, and 1000 or more (SEVERE) gives 6. For example, Level.CONFIG at 700 fails the first
     * test, passes the second and returns 3.
     */
    private static int levelToPriority(Level level) {
        int intValue = level.intValue();
        if (intValue < 800) {
            if (intValue < 500) {
                return 2;
            }
            return 3;
        } else if (intValue < 900) {
            int next = logCounter + 103;
            logSeed = next % 128;
            if (next % 2 == 0) {
                return 5;
            }
            return 4;
        } else if (intValue < 1000) {
            logCounter = (logSeed + 123) % 128;
            int unused2 = logCounter % 2;
            return 5;
        } else {
            logCounter = (logSeed + 83) % 128;
            int unused3 = logCounter % 2;
            return 6;
        }
    }

    /** Rebuilds an encoded string from the cipher tables and stores it in {@code result[0]}. */
    private static void decode(byte xorMask, int startIndex, short shift, int appendSeed, int lengthSeed, Object[] result) {
        // Any throwable from the steps below leaves through rethrow unchanged, so callers of log
        // see it without a checked declaration.
        try {
            ICustomTabsCallback_Parcel state = new ICustomTabsCallback_Parcel();
            StringBuilder builder = new StringBuilder();
            int key = lengthKey;
            int length;
            try {
                // The length comes from a Method that CoroutineDebuggingKt returns for a fixed
                // key, invoked statically with lengthSeed and lengthKey; if the key lookup yields
                // null, an overload is asked instead with computed ints and a decodeString name.
                Object[] args = new Object[2];
                args[1] = key;
                args[0] = lengthSeed;
                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                if (method == null) {
                    int first = View.resolveSizeAndState(0, 0, 0) + 41;
                    int second = (android.os.Process.myTid() >> 22) + 1218;
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    char third = (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1993533228, false, decodeString((byte) 0, (short) 0, (byte) 0), new Class[]{Integer.TYPE, Integer.TYPE});
                }
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause == null) {
                    throw th;
                }
                throw cause;
            }
            int fromTable;
            // A length of -1 switches to reading the length from the tables, and fromTable then
            // also shifts the start position by one.
            if (length == -1) {
                int next = decodeSeed + 43;
                decodeCounter = next % 128;
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                // Each byte goes through another reflective one-int method, and results fill a new
                // local array; cipherBytes itself is left as it was.
                byte[] table = cipherBytes;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        int step = decodeCounter + 67;
                        decodeSeed = step % 128;
                        if (step % 2 == 0) {
                            byte value = table[index];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) value};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(821933093);
                                if (method == null) {
                                    int first = (ViewConfiguration.getJumpTapTimeout() >> 16) + 34;
                                    int second = TextUtils.indexOf("", "") + 1983;
                                    char third = (char) (8567 - Gravity.getAbsoluteGravity(0, 0));
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -734731147, false, decodeString((byte) 0, (short) 0, (byte) 1), new Class[]{Integer.TYPE});
                                }
                                decodedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause == null) {
                                    throw th;
                                }
                                throw cause;
                            }
                            decoded[index] = decodedByte;
                            index >>= 1;
                        } else {
                            byte value = table[index];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) value};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(821933093);
                                if (method == null) {
                                    long cpuTime = android.os.Process.getElapsedCpuTime();
                                    int first = 35 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                                    long uptime = SystemClock.uptimeMillis();
                                    int second = 1984 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                                    char third = (char) (8615 - AndroidCharacter.getMirror('0'));
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -734731147, false, decodeString((byte) 0, (short) 0, (byte) 1), new Class[]{Integer.TYPE});
                                }
                                decodedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause == null) {
                                    throw th;
                                }
                                throw cause;
                            }
                            decoded[index] = decodedByte;
                            index++;
                        }
                    }
                    table = decoded;
                }
                if (table != null) {
                    byte[] cipher = cipherBytes;
                    int indexKey = offsetKey;
                    int tableIndex;
                    try {
                        Object[] args = new Object[2];
                        args[1] = indexKey;
                        args[0] = startIndex;
                        // The table position is obtained like the length, from the same method
                        // key, with startIndex and offsetKey as its arguments.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                        if (method == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            int first = 42 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int second = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 1217;
                            char third = (char) ExpandableListView.getPackedPositionType(0L);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1993533228, false, decodeString((byte) 0, (short) 0, (byte) 0), new Class[]{Integer.TYPE, Integer.TYPE});
                        }
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                    // The length is the table byte at that position XORed with the constant plus
                    // lengthKey XORed with the constant, cast to byte, so it falls between -128
                    // and 127.
                    length = (byte) ((byte) (int) (cipher[tableIndex] ^ 0x386a4e3d0bf406c7L) + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                } else {
                    // Without a byte table the same sum reads shortTable at startIndex shifted by
                    // the XORed offsetKey and keeps a 16-bit result.
                    length = (short) ((short) (int) (shortTable[startIndex + (int) (offsetKey ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L) + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                }
            }
            // A length of zero or less skips building, leaving an empty string in result[0].
            if (length > 0) {
                // Reading starts at the last character's entry and counts down: with length 3 and
                // the other terms summing to zero, the loop reads index 1, then index 0.
                state.ArtificialStackFrames = startIndex + length - 2 + (int) (offsetKey ^ 0x386a4e3d0bf406c7L) + fromTable;
                int builderKey = appendKey;
                Object appended;
                try {
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = builderKey;
                    args[1] = appendSeed;
                    args[0] = state;
                    // The first character is what state.ICustomTabsCallbackStub holds after this
                    // four-argument call on state, appendSeed, appendKey and builder; it is
                    // appended to the returned object cast to StringBuilder.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184);
                    if (method == null) {
                        long elapsed = SystemClock.elapsedRealtime();
                        int first = 22 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1);
                        int second = View.MeasureSpec.getSize(0) + 2043;
                        char third = (char) (12290 - (ViewConfiguration.getPressedStateDuration() >> 16));
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -1074284560, false, decodeString((byte) 0, (short) 0, (byte) 3), new Class[]{Object.class, Integer.TYPE, Integer.TYPE, Object.class});
                    }
                    appended = ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                ((StringBuilder) appended).append(state.ICustomTabsCallbackStub);
                // state.a carries the previous character, so every later one is built relative to
                // it.
                state.a = state.ICustomTabsCallbackStub;
                // This XORed copy is never read again; only whether cipherBytes is non-null
                // matters, setting useBytes, and the loop XORs each entry itself.
                byte[] table = cipherBytes;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        decoded[index] = (byte) (int) (table[index] ^ 0x386a4e3d0bf406c7L);
                    }
                    table = decoded;
                }
                int useBytes;
                if (table != null) {
                    int next = decodeCounter + 123;
                    decodeSeed = next % 128;
                    useBytes = 1;
                } else {
                    useBytes = 0;
                }
                // Adds length - 1 characters, each the previous one plus ((XORed table value +
                // shift) XOR xorMask), wrapping within 16 bits by the char cast. For example, a
                // previous 'A', value 2, shift 0 and xorMask 0 give 'C'.
                for (state.ICustomTabsCallback = 1; state.ICustomTabsCallback < length; state.ICustomTabsCallback++) {
                    if (useBytes != 0) {
                        byte value = (byte) (int) (cipherBytes[state.ArtificialStackFrames--] ^ 0x386a4e3d0bf406c7L);
                        state.ICustomTabsCallbackStub = (char) (state.a + ((byte) (value + shift) ^ xorMask));
                    } else {
                        short value = (short) (int) (shortTable[state.ArtificialStackFrames--] ^ 0x386a4e3d0bf406c7L);
                        state.ICustomTabsCallbackStub = (char) (state.a + ((short) (value + shift) ^ xorMask));
                    }
                    builder.append(state.ICustomTabsCallbackStub);
                    state.a = state.ICustomTabsCallbackStub;
                }
            }
            result[0] = builder.toString();
        } catch (Throwable thrown) {
            // rethrow never returns; its declared return type only lets this be written as a throw
            // statement.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds lengthSeed * 4 + 1 bytes as a running sum starting at valueSeed + 108, adding
     * encodedBytes entries from position 4 - offsetSeed * 2; with lengthSeed 0 it writes one byte
     * and returns before reading source.
     */
    private static String decodeString(byte offsetSeed, short lengthSeed, byte valueSeed) {
        int length = lengthSeed * 4 + 1;
        int value = valueSeed + 108;
        byte[] source = encodedBytes;
        int position = 4 - offsetSeed * 2;
        byte[] out = new byte[length];
        int index;
        // A null source would instead start the sum at position + length and read one position
        // later; encodedBytes is a final non-null array, so the else branch is taken.
        if (source == null) {
            int nextPosition = position;
            nextPosition++;
            index = 0;
            value = position + length;
            position = nextPosition;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            out[index] = (byte) value;
            if (next == length) {
                // This String constructor makes each byte the low eight bits of a char whose high
                // byte is the second argument, here zero.
                return new String(out, 0);
            }
            byte delta = source[position];
            position++;
            index = next;
            value = delta + value;
        }
    }

    /** Throws any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown exactly as given,
        // checked or not.
        throw (T) th;
    }
}
