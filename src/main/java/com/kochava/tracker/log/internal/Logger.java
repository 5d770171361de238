/*
 * Formats diagnostic, error and warning messages for tracker code and passes them to a supplied
 * ClassLoggerApi, and lazily builds one shared LoggerApi from the core logger. Invalid-parameter
 * messages carry the tag and key, and when a reason is given they append a separator string
 * rebuilt at run time by decodeChars. decodeChars reads charTable and key, which the static
 * initializer sets through initTables before any method runs, and it calls helpers looked up
 * through MethodCache, some loaded with arguments built by decodeString. The unknown-exception
 * helpers log a fixed state message and then the throwable as a separate entry.
 */
package com.kochava.tracker.log.internal;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.kochava.core.log.internal.ClassLoggerApi;
import com.kochava.core.log.internal.LoggerApi;

import java.lang.reflect.Method;

import o.IntBox;
import runtime.MethodCache;

public final class Logger
{
    /**
     * Shared logger; null until the first getInstance call builds it.
     */
    private static LoggerApi instance = null;
    /**
     * Guards the build so that concurrent first calls create only one logger.
     */
    private static final Object lock = new Object();

    public static void debugDiagnostic(
            final ClassLoggerApi logger,
            final String message)
    {
        logger.debug("Kochava Diagnostic - " + message);
    }

    public static void errorInvalidParameter(
            final ClassLoggerApi logger,
            final String tag,
            final String key,
            final String reason)
    {
        // For example, tag "Event" and key "name" give "Event failure, parameter 'name' is
        // invalid"; a null reason leaves this as the whole message.
        String text = tag + " failure, parameter '" + key + "' is invalid";
        if (reason != null)
        {
            Object[] decoded = new Object[1];
            // The arguments pick the seed, length and start offset within charTable, which holds a
            // single entry, so offset plus length must stay within one or indexing throws.
            decodeChars((char) (3663 - TextUtils.lastIndexOf("", '0', 0, 0)),
                    1 - TextUtils.indexOf("", ""),
                    TextUtils.indexOf("", "", 0),
                    decoded);
            // decodeChars fills decoded[0] before this line; if it throws, nothing is logged.
            text += ((String) decoded[0]).intern() + reason;
        }
        logger.error(text);
    }

    public static void errorInvalidState(
            final ClassLoggerApi logger,
            final String tag,
            final String reason)
    {
        final String text = tag + " failure, " + reason;
        logger.error(text);
    }

    public static void errorUnknownException(
            final ClassLoggerApi logger,
            final String tag,
            final Throwable reason)
    {
        final String message = "unknown exception occurred";
        // This produces two log entries: the fixed state message first, then the throwable on its
        // own.
        errorInvalidState(logger, tag, message);

        logger.error(reason);
    }

    public static LoggerApi getInstance()
    {
        // The check outside the lock skips locking once the logger exists; the second check inside
        // the lock stops a racing thread from building another logger.
        if (instance == null)
        {
            synchronized (lock)
            {
                if (instance == null) { instance = com.kochava.core.log.internal.Logger.build(); }
            }
        }
        return instance;
    }

    public static void infoDiagnostic(
            final ClassLoggerApi logger,
            final String message)
    {
        logger.info("Kochava Diagnostic - " + message);
    }

    public static void warnInvalidParameter(
            final ClassLoggerApi logger,
            final String tag,
            final String key,
            final String reason)
    {
        String text = tag + " failure, parameter '" + key + "' is invalid";
        if (reason != null)
        {
            Object[] decoded = new Object[1];
            // Same decoding as in errorInvalidParameter, with the seed and range computed from
            // different calls.
            decodeChars((char) (3664 - TextUtils.getTrimmedLength("")),
                    1 - View.MeasureSpec.getMode(0),
                    View.MeasureSpec.makeMeasureSpec(0, 0),
                    decoded);
            text += ((String) decoded[0]).intern() + reason;
        }
        logger.warn(text);
    }

    public static void warnInvalidState(
            final ClassLoggerApi logger,
            final String tag,
            final String reason)
    {
        final String text = tag + " failure, " + reason;
        logger.warn(text);
    }

    public static void warnTruncatedParameter(
            final int maxLength,
            final ClassLoggerApi logger,
            final String tag,
            final String key)
    {
        // For example, maxLength 256, tag "Event" and key "name" give "Event parameter 'name'
        // exceeds maximum length of 256 and will be truncated"; this method only logs and changes
        // no value.
        final String text = tag + " parameter '" + key + "' exceeds maximum length of " + maxLength + " and will be truncated";
        logger.warn(text);
    }

    public static void warnUnknownException(
            final ClassLoggerApi logger,
            final String tag,
            final Throwable reason)
    {
        final String message = "unknown exception occurred";
        warnInvalidState(logger, tag, message);

        // The throwable is logged as its own entry after the state message.
        logger.warn(reason);
    }

    /**
     * Byte table read by decodeString; with no entries, only one-byte results avoid indexing into
     * it.
     */
    private static final byte[] decodeTable = {};
    private static char[] charTable;
    /**
     * Mixed into each character's value by the second helper in decodeChars.
     */
    private static long key;

    static
    {
        // Runs before any static method, so charTable and key are set before decodeChars first
        // reads them.
        initTables();
    }

    // Rebuilds an encoded string from charTable; each step runs through reflectively loaded helpers.
    private static void decodeChars(char seed, int length, int offset, Object[] result)
    {
        try
        {
            IntBox index = new IntBox();
            // One long per output character, filled in the first loop and narrowed to char in the
            // second.
            long[] values = new long[length];
            index.value = 0;
            while (index.value < length)
            {
                int position = index.value;
                char encoded = charTable[offset + position];

                // Cached lookup by number; on a miss the helper is loaded and used for this call.
                Object method = MethodCache.find(660603269);
                if (method == null)
                {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    method = MethodCache.load(
                            (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 29,
                            771 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            (char) (View.MeasureSpec.getSize(0) + 38418),
                            -1012313643,
                            false,
                            decodeString((byte) 0, (short) 0, (short) 0),
                            new Class[]{int.class});
                }
                // The first helper maps the encoded char to a long.
                long transformed = (Long) ((Method) method).invoke(null, new Object[]{(int) encoded});

                method = MethodCache.find(-2045371220);
                if (method == null)
                {
                    method = MethodCache.load(
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 32,
                            191 - ExpandableListView.getPackedPositionChild(0L),
                            (char) (65160 - (ViewConfiguration.getTapTimeout() >> 16)),
                            1658801404,
                            false,
                            "",
                            new Class[]{long.class, long.class, long.class, int.class});
                }
                // The second helper combines that long with the position, key and seed.
                values[position] = (Long) ((Method) method).invoke(null,
                        new Object[]{transformed, (long) position, key, (int) seed});

                // The third helper gets the IntBox twice; the loop ends only if it advances
                // index.value, since nothing else here changes it.
                method = MethodCache.find(-1967682321);
                if (method == null)
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    method = MethodCache.load(
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 16,
                            (android.os.Process.myTid() >> 22) + 2183,
                            (char) (32849 - Drawable.resolveOpacity(0, 0)),
                            1853807807,
                            false,
                            decodeString((byte) 0, (short) 1, (short) 0),
                            new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, new Object[]{index, index});
            }

            char[] chars = new char[length];
            index.value = 0;
            while (index.value < length)
            {
                // Narrowing keeps the low 16 bits of each long.
                chars[index.value] = (char) (int) values[index.value];

                Object method = MethodCache.find(-1967682321);
                if (method == null)
                {
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    method = MethodCache.load(
                            KeyEvent.getDeadChar(0, 0) + 17,
                            TextUtils.getOffsetBefore("", 0) + 2183,
                            (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 32849),
                            1853807807,
                            false,
                            decodeString((byte) 0, (short) 1, (short) 0),
                            new Class[]{Object.class, Object.class});
                }
                ((Method) method).invoke(null, new Object[]{index, index});
            }
            // The method is void, so the result comes back through result[0].
            result[0] = new String(chars);
        }
        catch (Throwable thrown)
        {
            // Reflective failures surface their underlying cause.
            Throwable cause = thrown.getCause();
            throw rethrow(cause != null ? cause : thrown);
        }
    }

    /**
     * The generic cast lets any Throwable, checked or not, escape without a throws clause, and the
     * RuntimeException return type lets callers write throw rethrow(...); it never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T
    {
        throw (T) ex;
    }

    static void initTables()
    {
        // With one entry, decodeChars calls can only cover offset 0 with length 1.
        charTable = new char[]{'\u3d02'};
        key = 9054695716126349596L;
    }

    private static String decodeString(byte lengthSeed, short valueSeed, short indexSeed)
    {
        byte[] table = decodeTable;
        // The starting byte, table index and length all come from the three seeds.
        int current = 117 - valueSeed * 52;
        int index = 3 - indexSeed * 4;
        // lengthSeed 0 gives length 1; lengthSeed 1 would give -2, and the array allocation below
        // would throw NegativeArraySizeException.
        int length = 1 - lengthSeed * 3;
        byte[] bytes = new byte[length];
        int count;
        if (table == null)
        {
            current += index;
            count = 0;
        }
        else
        {
            count = 0;
        }
        while (true)
        {
            index++;
            bytes[count] = (byte) current;
            // For length 1 this returns right after the first byte, before the table read below;
            // the constructor with high byte 0 turns each byte into a char whose upper 8 bits are
            // zero.
            if (++count == length)
            {
                return new String(bytes, 0);
            }
            // Each later byte is a running sum of table entries, read at the index that the loop
            // advances first.
            current = table[index] + current;
        }
    }

}
