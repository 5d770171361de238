/*
 * Builds a shared thread-name prefix once in the constructor from the caller's name plus a suffix
 * that decodeChars assembles from a char array through reflectively resolved helper methods, then
 * an optional rotate and reverse pass. newThread appends a per-factory counter to that prefix and
 * makes each thread non-daemon with priority 5, in the thread group captured at construction.
 * decodeString builds the method names for the reflective lookups, and rethrow lets their checked
 * exceptions escape without a throws clause.
 */
package com.newrelic.agent.android.util;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import o.CharCursor;
import o.MediaBrowserCompat;

public class NamedThreadFactory implements ThreadFactory {
    /**
     * Captured from the constructing thread, so every thread joins that thread's group, not the
     * group of whoever calls newThread.
     */
    final ThreadGroup group;
    /**
     * Starts at 1, so the first thread is named prefix plus "1"; getAndIncrement keeps concurrent
     * newThread calls from sharing a number.
     */
    final AtomicInteger threadNumber = new AtomicInteger(1);
    final String namePrefix;

    public NamedThreadFactory(String name) {
        StringBuilder builder = new StringBuilder("").append(name);
        // getPackedPositionType(0L) returns 0 because the top bit of 0 is clear, so rotation is 1
        // and offset below is 210; normalizeMetaState(0) is 0, so length is 1.
        int rotation = 1 - ExpandableListView.getPackedPositionType(0L);
        char[] encoded = {'\0'};
        int length = 1 - KeyEvent.normalizeMetaState(0);
        int offset = 210 - ExpandableListView.getPackedPositionType(0L);
        Object[] decoded = new Object[1];
        // reverse is false here, so only the offset, the per-char lookup and the rotation apply;
        // rotating a single char by 1 leaves it in place.
        decodeChars(rotation, encoded, length, false, offset, decoded);
        // decodeChars must have stored a String in decoded[0], otherwise this cast throws
        // ClassCastException.
        this.namePrefix = builder.append(((String) decoded[0]).intern()).toString();
        this.group = Thread.currentThread().getThreadGroup();
    }

    @Override
    public Thread newThread(Runnable r) {
        int i = 2 % 2;
        // A stack size of 0 requests no particular size, so the VM default is used.
        Thread t = new Thread(this.group, r, this.namePrefix + this.threadNumber.getAndIncrement(), 0L);
        // A new Thread inherits the daemon flag of the creating thread, so this keeps threads
        // non-daemon even when the factory is called from a daemon thread.
        if (t.isDaemon()) {
            int next = threadCounterBase + 31;
            threadCounter = next % 128;
            int i2 = next % 2;
            t.setDaemon(false);
        }
        // Priority is inherited too; 5 is Thread.NORM_PRIORITY, and setPriority caps it at the
        // group's maximum, so it can end lower.
        if (t.getPriority() != 5) {
            t.setPriority(5);
            int next = threadCounterBase + 67;
            threadCounter = next % 128;
            int i3 = next % 2;
        }
        return t;
    }

    private static final byte[] encodedBytes = {};
    private static final int seedBase = 41;
    /**
     * Only read in this class, so it stays 0 and the parity tests derived from it are fixed: steps
     * of 69, 103 and 111 are all odd.
     */
    private static int spinCount = 0;
    private static int spinIndex = 1;
    private static int threadCounterBase = 0;
    private static int threadCounter = 1;
    private static int lookupKey = 1474948586;

    // Decodes the given characters through reflectively resolved helpers and stores the result in decoded[0].
    private static void decodeChars(int rotation, char[] chars, int length, boolean reverse, int offset, Object[] decoded) {
        try {
            int i = 2 % 2;
            CharCursor cursor = new CharCursor();
            char[] newChars = new char[length];
            cursor.mark = 0;
            int step = spinCount + 113;
            spinIndex = step % 128;
            int parity = step % 2;
            // Nothing else in this loop changes cursor.mark, so it ends only because the second
            // reflective call advances it.
            while (cursor.mark < length) {
                int loopStep = spinCount + 69;
                spinIndex = loopStep % 128;
                int loopParity = loopStep % 2;
                cursor.currentChar = chars[cursor.mark];
                // The offset is added before the lookup; from the constructor, '\0' plus 210 gives
                // 210.
                newChars[cursor.mark] = (char) (offset + cursor.currentChar);
                int position = cursor.mark;
                char current = newChars[position];
                int key = lookupKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) current;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(492690937);
                    // When the single-int lookup returns null, the seven-argument form is called
                    // with a name from decodeString and parameter types int, int matching args.
                    if (method == null) {
                        int first = 68 - TextUtils.indexOf("", "");
                        // Thread priorities run from -20 to 19, so adding 20 gives 0 to 39, and
                        // shifting right by 6 yields 0, making second 1150.
                        int second = 1150 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        char third = (char) (41096 - (android.os.Process.myPid() >> 22));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -107704919, false,
                                decodeString(zero, minusOne, (byte) (minusOne + 1)), new Class[]{int.class, int.class});
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps what the target throws in InvocationTargetException;
                    // rethrowing the cause surfaces the original, which the outer catch then
                    // passes through rethrow.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Replaces the offset char with the looked-up one; a null result would already
                // have failed when unboxed to char.
                newChars[position] = charValue;
                try {
                    // The same cursor is passed as both Object arguments, so the target sees one
                    // shared state object.
                    Object[] args = {cursor, cursor};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                    if (method == null) {
                        int first = TextUtils.indexOf("", '0', 0) + 34;
                        int second = 2112 - AndroidCharacter.getMirror('0');
                        char third = (char) (20751 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -108810886, false,
                                decodeString(zero, minusOne, (byte) -minusOne), new Class[]{Object.class, Object.class});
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
            // Rotates left by shift, e.g. "abcde" with shift 2: chars4[0..1] go to newChars[3..4],
            // then chars4[2..4] to newChars[0..2], giving "cdeab".
            if (rotation > 0) {
                cursor.shift = rotation;
                char[] chars4 = new char[length];
                System.arraycopy(newChars, 0, chars4, 0, length);
                char[] temp = chars4;
                // temp is the same array as chars4; both copies read from this snapshot, so
                // overwriting newChars cannot corrupt the source.
                System.arraycopy(chars4, 0, newChars, length - cursor.shift, cursor.shift);
                System.arraycopy(temp, cursor.shift, newChars, 0, length - cursor.shift);
            }
            if (reverse) {
                int reverseStep = spinCount + 47;
                spinIndex = reverseStep % 128;
                int i4 = reverseStep % 2;
                char[] reversed = new char[length];
                cursor.mark = 0;
                while (cursor.mark < length) {
                    int loopStep = spinCount + 103;
                    spinIndex = loopStep % 128;
                    // With spinCount at 0, loopStep is 103 and odd, so the mirror branch below is
                    // the one taken.
                    if (loopStep % 2 == 0) {
                        reversed[cursor.mark] = newChars[(length >>> cursor.mark) - 1];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                            if (method == null) {
                                int first = View.MeasureSpec.getMode(0) + 33;
                                int second = (android.os.Process.myTid() >> 22) + 2064;
                                char third = (char) (20751 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -108810886, false,
                                        decodeString(zero, minusOne, (byte) -minusOne), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } else {
                        // Mirrors positions: for length 4, mark 0 reads index 3 and mark 3 reads
                        // index 0.
                        reversed[cursor.mark] = newChars[length - cursor.mark - 1];
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                            if (method == null) {
                                int first = 33 - TextUtils.indexOf("", "", 0, 0);
                                int second = KeyEvent.getDeadChar(0, 0) + 2064;
                                char third = (char) (20751 - (ViewConfiguration.getTouchSlop() >> 8));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -108810886, false,
                                        decodeString(zero, minusOne, (byte) -minusOne), new Class[]{Object.class, Object.class});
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
                }
                newChars = reversed;
            }
            String result = new String(newChars);
            int finalStep = spinCount + 111;
            spinIndex = finalStep % 128;
            // finalStep is 111 with spinCount at 0, so the branch is skipped and the string is
            // stored.
            if (finalStep % 2 == 0) {
                throw null;
            }
            decoded[0] = result;
        } catch (Throwable th) {
            // Rethrows any failure, checked or not, without wrapping it.
            throw rethrow(th);
        }
    }

    private static String decodeString(byte count, short offset, byte hashCode) {
        // Every call site passes count 0, so length is 1.
        int length = count * 3 + 1;
        byte[] bytes = encodedBytes;
        int i = offset + 4;
        int value = hashCode * 2 + 112;
        byte[] data = new byte[length];
        int index;
        // encodedBytes is non-null, so the else branch runs and value stays hashCode*2+112.
        if (bytes == null) {
            index = 0;
            value = i + value;
        } else {
            index = 0;
        }
        while (true) {
            i++;
            int next = index + 1;
            // Only the low 8 bits of the running sum are kept.
            data[index] = (byte) value;
            if (next == length) {
                // new String(byte[], hibyte) makes each char (hibyte << 8) | (b & 0xff); with
                // hibyte 0 each char equals its unsigned byte.
                return new String(data, 0);
            }
            // Reached only when length exceeds 1; since i starts at offset+4 and is incremented
            // first, the first byte read is at offset+5, and each later char adds the next byte to
            // the running value.
            byte b = bytes[i];
            index = next;
            value = b + value;
        }
    }

    /**
     * T is erased, so the cast is unchecked and the original Throwable is thrown as is; the
     * RuntimeException return type lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
