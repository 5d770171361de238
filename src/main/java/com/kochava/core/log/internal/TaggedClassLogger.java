/*
 * Binds one LoggerApi to a fixed tag and category, so callers can log at a chosen level without
 * passing either of them again. Each public method turns its level name into a number from 2 to 6.
 * It then either forwards the payload unchanged or builds a standard sentence in one of the
 * private helpers, and every path ends in logger.log. Only the invalid-parameter path also builds
 * a separator at run time: decodeString rebuilds its characters one by one through Methods found
 * via MethodCache, and decodeName supplies the member names from the NAME_DATA table. Instances
 * are immutable; the only non-final shared value is the static stringKey that decoding reads.
 */
package com.kochava.core.log.internal;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Method;

import decoding.MethodCache;
import decoding.StringPermuter;

/**
 * Instances are made only through create, because the constructor is private.
 */
final class TaggedClassLogger
        implements ClassLoggerApi
{
    /**
     * Table that decodeName reads as one start position followed by a run of byte deltas; nothing
     * here writes to it.
     */
    private static final byte[] NAME_DATA = {};
    /**
     * It is not final, but nothing here assigns it. decodeString XORs it with a constant to get
     * the key for StringPermuter.prepare, and also passes it unchanged as the third argument of
     * each per-character call.
     */
    private static long stringKey = -4715506289408654140L;

    /**
     * Receives every entry this class produces, along with tag and category, which are passed
     * unchanged on every call.
     */
    @NonNull private final LoggerApi logger;
    @NonNull private final String tag;
    @NonNull private final String category;

    /**
     * Returns the interface type, so callers depend only on ClassLoggerApi.
     */
    @NonNull
    static ClassLoggerApi create(@NonNull final LoggerApi logger,
                                 @NonNull final String tag,
                                 @NonNull final String category)
    {
        return new TaggedClassLogger(logger, tag, category);
    }

    private TaggedClassLogger(@NonNull final LoggerApi logger,
                              @NonNull final String tag,
                              @NonNull final String category)
    {
        this.logger = logger;
        this.tag = tag;
        this.category = category;
    }

    @Override
    public final void trace(@Nullable final Object formattedMessage)
    {
        // The numbers 2 to 6 equal android.util.Log's VERBOSE, DEBUG, INFO, WARN and ERROR, and
        // every method family below uses the same mapping. The payload is an Object passed through
        // as is, so null and Throwable values reach the logger untouched.
        logger.log(2, tag, category, formattedMessage);
    }

    @Override
    public final void debug(@Nullable final Object formattedMessage)
    {
        logger.log(3, tag, category, formattedMessage);
    }

    @Override
    public final void info(@Nullable final Object formattedMessage)
    {
        logger.log(4, tag, category, formattedMessage);
    }

    @Override
    public final void warn(@Nullable final Object formattedMessage)
    {
        logger.log(5, tag, category, formattedMessage);
    }

    @Override
    public final void error(@Nullable final Object formattedMessage)
    {
        logger.log(6, tag, category, formattedMessage);
    }

    @Override
    public final void traceDiagnostic(@NonNull final String message)
    {
        // The diagnostic variants reuse the same level numbers and differ only in the fixed prefix
        // that logDiagnostic adds.
        logDiagnostic(2, message);
    }

    @Override
    public final void debugDiagnostic(@NonNull final String message)
    {
        logDiagnostic(3, message);
    }

    @Override
    public final void infoDiagnostic(@NonNull final String message)
    {
        logDiagnostic(4, message);
    }

    @Override
    public final void warnDiagnostic(@NonNull final String message)
    {
        logDiagnostic(5, message);
    }

    @Override
    public final void errorDiagnostic(@NonNull final String message)
    {
        logDiagnostic(6, message);
    }

    @Override
    public final void traceInvalidParameter(@NonNull final String source,
                                            @NonNull final String parameterName,
                                            @Nullable final String details)
    {
        // details may be null; logInvalidParameter then leaves out both the separator and the
        // detail text.
        logInvalidParameter(2, source, parameterName, details);
    }

    @Override
    public final void debugInvalidParameter(@NonNull final String source,
                                            @NonNull final String parameterName,
                                            @Nullable final String details)
    {
        logInvalidParameter(3, source, parameterName, details);
    }

    @Override
    public final void infoInvalidParameter(@NonNull final String source,
                                           @NonNull final String parameterName,
                                           @Nullable final String details)
    {
        logInvalidParameter(4, source, parameterName, details);
    }

    @Override
    public final void warnInvalidParameter(final @NonNull String source,
                                           final @NonNull String parameterName,
                                           final @Nullable String details)
    {
        logInvalidParameter(5, source, parameterName, details);
    }

    @Override
    public final void errorInvalidParameter(final @NonNull String source,
                                            final @NonNull String parameterName,
                                            final @Nullable String details)
    {
        logInvalidParameter(6, source, parameterName, details);
    }

    @Override
    public final void traceInvalidState(final @NonNull String source, final @NonNull String details)
    {
        logInvalidState(2, source, details);
    }

    @Override
    public final void debugInvalidState(final @NonNull String source, final @NonNull String details)
    {
        logInvalidState(3, source, details);
    }

    @Override
    public final void infoInvalidState(final @NonNull String source, final @NonNull String details)
    {
        logInvalidState(4, source, details);
    }

    @Override
    public final void warnInvalidState(final @NonNull String source, final @NonNull String details)
    {
        logInvalidState(5, source, details);
    }

    @Override
    public final void errorInvalidState(final @NonNull String source, final @NonNull String details)
    {
        logInvalidState(6, source, details);
    }

    @Override
    public final void traceTruncatedParameter(final@NonNull String source,
                                              final@NonNull String parameterName,
                                              final int maximumLength)
    {
        // maximumLength is only formatted into the message, so zero or negative values are printed
        // as given, without any check.
        logTruncatedParameter(2, source, parameterName, maximumLength);
    }

    @Override
    public final void debugTruncatedParameter(final@NonNull String source,
                                              final@NonNull String parameterName,
                                              final int maximumLength)
    {
        logTruncatedParameter(3, source, parameterName, maximumLength);
    }

    @Override
    public final void infoTruncatedParameter(final@NonNull String source,
                                             final@NonNull String parameterName,
                                             final int maximumLength)
    {
        logTruncatedParameter(4, source, parameterName, maximumLength);
    }

    @Override
    public final void warnTruncatedParameter(final @NonNull String source,
                                             final @NonNull String parameterName,
                                             final int maximumLength)
    {
        logTruncatedParameter(5, source, parameterName, maximumLength);
    }

    @Override
    public final void errorTruncatedParameter(final@NonNull String source,
                                              final@NonNull String parameterName,
                                              final int maximumLength)
    {
        logTruncatedParameter(6, source, parameterName, maximumLength);
    }

    @Override
    public final void traceUnknownException(final @NonNull String source, final @NonNull Throwable e)
    {
        // Each exception variant writes two log entries at the same level: a summary line and then
        // the throwable.
        logUnknownException(2, source, e);
    }

    @Override
    public final void debugUnknownException(final @NonNull String source, final @NonNull Throwable e)
    {
        logUnknownException(3, source, e);
    }

    @Override
    public final void infoUnknownException(final @NonNull String source, final @NonNull Throwable e)
    {
        logUnknownException(4, source, e);
    }

    @Override
    public final void warnUnknownException(final @NonNull String source, final @NonNull Throwable e)
    {
        logUnknownException(5, source, e);
    }

    @Override
    public final void errorUnknownException(final @NonNull String source, final @NonNull Throwable e)
    {
        logUnknownException(6, source, e);
    }

    private void logDiagnostic(final int level, final @NonNull String formattedMessage)
    {
        // Plain string concatenation, so a null message would be printed as the text "null" after
        // the prefix.
        logger.log(level, tag, category, "Kochava Diagnostic - " + formattedMessage);
    }

    private void logInvalidParameter(final int level, final @NonNull String source, final @NonNull String parameterName, @Nullable final String details)
    {
        // For example, source "setId" and parameterName "id" give "setId failure, parameter 'id'
        // is invalid".
        String message = source + " failure, parameter \'" + parameterName + "\' is invalid";
        if (details != null) {
            Object[] decoded = new Object[1];
            // The time since boot is positive once the clock has run, so Long.signum returns 1 and
            // the seed is normally 0. decodeString returns void, so its result comes back in the
            // one-element array.
            decodeString(Long.signum(SystemClock.elapsedRealtime()) - 1, new char[]{}, decoded);
            // intern returns the canonical instance of the separator; the non-null details text is
            // appended after it.
            message += ((String) decoded[0]).intern() + details;
        }
        logger.log(level, tag, category, message);
    }

    private void logTruncatedParameter(final int level, final @NonNull String source, final @NonNull String parameterName, final int maximumLength)
    {
        // For example, source "setX", parameter "name" and maximumLength 256 give "setX parameter
        // 'name' exceeds maximum length of 256 and will be truncated". This only reports the
        // problem; nothing is shortened here.
        logger.log(level, tag, category, source + " parameter \'" + parameterName + "\' exceeds maximum length of " + maximumLength + " and will be truncated");
    }

    private void logInvalidState(final int level, final @NonNull String source, final @NonNull String details)
    {
        logger.log(level, tag, category, source + " failure, " + details);
    }

    private void logUnknownException(final int level, final @NonNull String source, final @NonNull Throwable e)
    {
        // The readable summary is logged first; the throwable itself is then logged as a separate
        // entry, as its own Object payload.
        logInvalidState(level, source, "unknown exception occurred");
        logger.log(level, tag, category, e);
    }

    // Decodes an obfuscated string constant and stores the result in out[0].
    private static void decodeString(final int seed, final char[] encoded, final Object[] out)
    {
        // Any failure, checked or not, leaves through sneakyThrow, so the method needs no throws
        // clause.
        try {
            StringPermuter permuter = new StringPermuter();
            // The first four characters act as a header: decoding starts at index 4, and the final
            // string drops them.
            char[] chars = StringPermuter.prepare(stringKey ^ 0xfd7ea5f3076c89feL, encoded, seed);
            permuter.cursor = 4;
            while (permuter.cursor < chars.length) {
                // The offset is the position inside the payload; for example, cursor 7 gives
                // offset 3.
                permuter.offset = permuter.cursor - 4;
                // The position is saved before the reflective calls, because the advance call
                // receives the permuter and may change its cursor.
                int position = permuter.cursor;
                // Each character is XORed with one of the four header characters, picked by cursor
                // % 4; for example, cursor 6 pairs with chars[2].
                long mixed = chars[permuter.cursor] ^ chars[permuter.cursor % 4];
                long offset = permuter.offset;
                long key = stringKey;
                try {
                    Object[] charArgs = new Object[3];
                    charArgs[2] = key;
                    charArgs[1] = offset;
                    charArgs[0] = mixed;
                    // The Method is cached under a numeric id. On a miss it is resolved from
                    // computed range values and a name built by decodeName, and the lookup is
                    // repeated on each pass until the cache returns it.
                    Object charMethod = MethodCache.lookup(-2017583314);
                    if (charMethod == null) {
                        int nameStart = TextUtils.getOffsetBefore("", 0) + 25;
                        int nameLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 1834;
                        char nameKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 38002);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        // The signature is three longs. The call is static, hence the null
                        // receiver, and its boxed Character result replaces the character at the
                        // saved position.
                        charMethod = MethodCache.resolve(nameStart, nameLength, nameKey, 1668763518, false,
                                decodeName(first, second, (byte) second), new Class[]{long.class, long.class, long.class});
                    }
                    char decodedChar = (Character) ((Method) charMethod).invoke(null, charArgs);
                    chars[position] = decodedChar;

                    // Nothing in the loop body except these reflective calls changes
                    // permuter.cursor, so the loop moves forward only if the advance call moves
                    // the cursor.
                    Object[] advanceArgs = {permuter, permuter};
                    Object advanceMethod = MethodCache.lookup(1673083216);
                    if (advanceMethod == null) {
                        int nameStart = (ViewConfiguration.getScrollBarSize() >> 8) + 31;
                        int nameLength = Color.green(0) + 436;
                        char nameKey = (char) (31774 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        advanceMethod = MethodCache.resolve(nameStart, nameLength, nameKey, -2022676224, false,
                                decodeName(first, second, (byte) (second - 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                } catch (Throwable e) {
                    // Reflection wraps any exception thrown by the invoked method, so its cause is
                    // rethrown to surface the real failure. An exception without a cause is
                    // rethrown as is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the characters after the four-character header become the string.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; writing throw in front of it tells Java that
            // this path ends here.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective member name from NAME_DATA.
    private static String decodeName(final short start, final int shift, final int length)
    {
        // The read position starts at length * 3 + 4, and the result holds 1 - 3 * start bytes.
        // For example, start -1 gives four bytes, with lastIndex 3.
        int dataIndex = length * 3 + 4;
        int scaledStart = start * 3;
        byte[] data = NAME_DATA;
        // The first byte is 120 - 2 * shift, and each later byte is the previous value plus the
        // next table delta, cut to a byte.
        int value = 120 - shift * 2;
        byte[] result = new byte[1 - scaledStart];
        int lastIndex = 0 - scaledStart;
        int position;
        // In the null branch the read position moves up by one, and its old value is added to the
        // starting value.
        if (data == null) {
            int previousIndex = dataIndex;
            dataIndex++;
            value += previousIndex;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == lastIndex) {
                // The String(byte[], int) constructor uses the int as the high byte of each char;
                // with 0, each byte maps to a char from 0 to 255.
                return new String(result, 0);
            }
            position++;
            byte next = data[dataIndex];
            dataIndex++;
            value = next + value;
        }
    }

    /**
     * The cast to T is unchecked and erased at run time, so even a checked throwable is rethrown
     * without wrapping. The RuntimeException return type lets callers write throw
     * sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}
