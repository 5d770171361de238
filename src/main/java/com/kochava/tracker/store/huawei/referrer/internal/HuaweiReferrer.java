/*
 * Immutable record of one attempt to fetch an install referrer: when it was gathered, how many
 * attempts it took, a double measure, a status, and the optional referrer string with its
 * install-begin and click times. Static factories build an empty not-ready value, a failure or
 * success value stamped with the current time, or a value restored from JSON. toJson writes every
 * field so buildWithJson can read it back, while buildForPayload writes the same set minus the
 * gather time. Two JSON keys are not literals but are rebuilt at runtime by decodeField, which
 * reads the static key tables and calls methods resolved by reflection. Every factory and getter
 * also advances the shared static counters.
 */
package com.kochava.tracker.store.huawei.referrer.internal;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.util.internal.TimeUtil;

import java.lang.reflect.Method;

import o.ICustomTabsCallback_Parcel;
import o.MediaBrowserCompat;

/**
 * Every instance field is final and is set once by one of the two private constructors, which are
 * reached only through the static build methods, so a value never changes after it is built.
 */
public final class HuaweiReferrer
        implements HuaweiReferrerApi
{
    /**
     * Table of 16-bit entries that decodeField reads characters and lengths from whenever
     * encodedBytes is null.
     */
    private static short[] shortKeys;
    /**
     * Step table for decodeKey; each entry is subtracted from the running byte to produce the next
     * byte of the name.
     */
    private static final byte[] keyBytes = {};
    private static final int seedValue;

    // Rolling counters driving the obfuscated control flow.
    private static int sequenceA;
    private static int sequenceB;
    private static int sequenceD;
    private static int sequenceC;

    /**
     * Offset and seed ints that decodeField folds into its reads; mixKey and offsetKey are XORed
     * with a 64-bit constant and narrowed back to int, so only the constant's low 32 bits,
     * 0x0BF406C7, affect the result.
     */
    private static int mixKey;
    private static int offsetKey;
    private static int fieldKey;
    /**
     * Byte table that decodeField prefers over shortKeys; its null check picks which table the
     * characters come from.
     */
    private static byte[] encodedBytes;

    /**
     * Wall-clock time the value was built, taken from TimeUtil by buildFailure and buildSuccess; 0
     * for a not-ready value or when restored JSON lacks the key.
     */
    private final long                gatherTimeMillis;
    private final int                 attemptCount;
    /**
     * Stored in JSON under a key rebuilt by decodeField instead of a string literal, in toJson,
     * buildForPayload and buildWithJson alike.
     */
    private final double              doubleValue;
    /**
     * Drives isGathered, isSupported and isValid; it is never null, as even the empty constructor
     * sets NotGathered.
     */
    @NonNull private final HuaweiReferrerStatus status;

    /**
     * These three stay null except on a success value or restored JSON that holds them, and toJson
     * and buildForPayload skip the key of any that is null.
     */
    @Nullable private final String referrer;
    @Nullable private final Long   installBeginTime;
    @Nullable private final Long   referrerClickTime;

    static {
        seedValue = 86;
        sequenceA = 0;
        sequenceB = 1;
        sequenceD = 0;
        sequenceC = 1;
        mixKey = -2082957889;
        offsetKey = 200541835;
        fieldKey = -457551064;
        encodedBytes = new byte[]{};
    }

    /**
     * Empty state used by buildNotReady: status NotGathered, zero counts and no referrer data, so
     * isGathered reports false.
     */
    @AnyThread
    private HuaweiReferrer()
    {
        this.gatherTimeMillis = 0;
        this.attemptCount = 0;
        this.doubleValue = 0;
        this.status = HuaweiReferrerStatus.NotGathered;
        this.referrer = null;
        this.installBeginTime = null;
        this.referrerClickTime = null;
    }

    @AnyThread
    private HuaweiReferrer(final long gatherTimeMillis,
                           final int attemptCount,
                           final double doubleValue,
                           @NonNull final HuaweiReferrerStatus status,
                           @Nullable final String referrer,
                           @Nullable final Long installBeginTime,
                           @Nullable final Long referrerClickTime)
    {
        this.gatherTimeMillis = gatherTimeMillis;
        this.attemptCount = attemptCount;
        this.doubleValue = doubleValue;
        this.status = status;
        this.referrer = referrer;
        this.installBeginTime = installBeginTime;
        this.referrerClickTime = referrerClickTime;
    }

    /**
     * Returns a placeholder that has not yet been gathered; isGathered is false and toJson writes
     * zeros, the NotGathered key and no referrer fields.
     */
    @NonNull
    @AnyThread
    public static HuaweiReferrerApi buildNotReady()
    {
        HuaweiReferrer huaweiReferrer = new HuaweiReferrer();
        int n = HuaweiReferrer.sequenceD + 53;
        HuaweiReferrer.sequenceC = n % 128;
        return huaweiReferrer;
    }

    @NonNull
    @AnyThread
    public static HuaweiReferrerApi buildWithJson(@NonNull final JsonObjectApi jsonObjectApi)
    {
        // Missing keys fall back to 0, so a partly written JSON object still restores with a zero
        // gather time and attempt count.
        long long1 = jsonObjectApi.getLong("gather_time_millis", 0L);
        int int1 = jsonObjectApi.getInt("attempt_count", 0);
        byte b = (byte)Color.alpha(0);
        int n1 = 2010344584 - Color.alpha(0);
        short n = (short)Gravity.getAbsoluteGravity(0, 0);
        int n2 = 280078965 - View.resolveSizeAndState(0, 0, 0);
        int n3 = (ViewConfiguration.getPressedStateDuration() >> 16) - 77;
        Object[] array;
        final Object[] holder = array = new Object[1];

        // decodeField writes the rebuilt key into holder[0], the same array as array; its
        // arguments evaluate to the same values as the first decodeField call in toJson, so the
        // double is read under the key it was written with.
        decodeField(b, n1, n, n2, n3, array);
        final double double1 = jsonObjectApi.getDouble(((String)holder[0]).intern(), 0.0);
        byte b2 = (byte)(ExpandableListView.getPackedPositionChild(0L) + 1);
        final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int n4 = 2010344592 - (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1));
        short n5 = (short)(ViewConfiguration.getFadingEdgeLength() >> 16);
        int n6 = TextUtils.lastIndexOf("", '0', 0, 0) + 280078981;
        int n7 = -77 - (ViewConfiguration.getJumpTapTimeout() >> 16);

        // Second key, rebuilt with the same argument values as the status-key call in toJson.
        decodeField(b2, n4, n5, n6, n7, array);
        // An absent status key passes "" to fromKey, so the status reached depends on how fromKey
        // maps an unknown key.
        final HuaweiReferrerStatus fromKey = HuaweiReferrerStatus.fromKey(jsonObjectApi.getString(((String)holder[0]).intern(), ""));
        // The referrer and both times default to null, so a value restored from JSON without them
        // again omits them on its next toJson.
        final String string = jsonObjectApi.getString("referrer", null);
        final Long long2 = jsonObjectApi.getLong("install_begin_time", null);
        final Long long3 = jsonObjectApi.getLong("referrer_click_time", null);
        final HuaweiReferrer huaweiReferrer = new HuaweiReferrer(long1, int1, double1, fromKey, string, long2, long3);
        int n8 = HuaweiReferrer.sequenceC + 41;
        HuaweiReferrer.sequenceD = n8 % 128;
        return huaweiReferrer;
    }

    @NonNull
    @AnyThread
    public static HuaweiReferrerApi buildFailure(final int attemptCount, final double doubleValue, @NonNull final HuaweiReferrerStatus huaweiReferrerStatus)
    {
        final HuaweiReferrer huaweiReferrer = new HuaweiReferrer(TimeUtil.currentTimeMillis(), attemptCount, doubleValue, huaweiReferrerStatus, null, null, null);

        int n = HuaweiReferrer.sequenceC + 65;
        HuaweiReferrer.sequenceD = n % 128;

        return huaweiReferrer;
    }

    @NonNull
    @AnyThread
    public static HuaweiReferrerApi buildSuccess(final int n, final double n2, @NonNull final String s, final long n3, final long n4)
    {
        final HuaweiReferrer huaweiReferrer = new HuaweiReferrer(TimeUtil.currentTimeMillis(), n, n2, HuaweiReferrerStatus.Ok, s, Long.valueOf(n3), Long.valueOf(n4));

        int counter = HuaweiReferrer.sequenceC + 37;
        HuaweiReferrer.sequenceD = counter % 128;
        if (counter % 2 != 0) {
            int trap = 43 / 0;
        }

        return huaweiReferrer;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeField(final byte mask, final int index, final short delta, final int seed, final int lengthKey, final Object[] out) {
        try {
            // Mutable cursor state shared with the reflective helper: ArtificialStackFrames is the
            // table read position, ICustomTabsCallback the loop index, ICustomTabsCallbackStub the
            // current character and a the previous one.
            final ICustomTabsCallback_Parcel state = new ICustomTabsCallback_Parcel();
            final StringBuilder builder = new StringBuilder();
            final int key = HuaweiReferrer.offsetKey;
            Throwable failure;
            decode: {
                int length;
                try {
                    final Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = lengthKey;
                    // Reflective lookup by an int id; if that returns null, the longer overload is
                    // called with a name from decodeKey and the parameter types, and the resulting
                    // Method is invoked statically.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                    if (method == null) {
                        final int n1 = TextUtils.indexOf("", "", 0, 0) + 41;
                        final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        final int n2 = (packedPositionForChild < 0L ? -1 : (packedPositionForChild == 0L ? 0 : 1)) + 1219;
                        final char c = (char)Drawable.resolveOpacity(0, 0);
                        final byte zero = (byte)0;
                        final byte same = (byte)zero;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(n1, n2, c, 1993533228, false, decodeKey(zero, same, (byte)same), new Class[] { int.class, int.class });
                    }
                    // The first call maps lengthKey and offsetKey to the string length; a result
                    // of -1 makes the code below read the length from the key tables instead.
                    length = (Integer)((Method)method).invoke(null, args);
                }
                catch (Throwable cause) {
                    failure = cause;
                    break decode;
                }

                int flag;
                // flag is 1 only for the -1 length result on an odd counter sum; it also shifts
                // the starting read position by one further down.
                if (length == -1) {
                    final int counter = HuaweiReferrer.sequenceA + 11;
                    HuaweiReferrer.sequenceB = counter % 128;
                    if (counter % 2 != 0) {
                        flag = 1;
                    }
                    else {
                        flag = 0;
                    }
                }
                else {
                    flag = 0;
                }
                if (flag != 0) {
                    final int counter = HuaweiReferrer.sequenceA + 85;
                    int next = counter % 128;
                    HuaweiReferrer.sequenceB = next;
                    if (counter % 2 == 0) {
                        throw null;
                    }
                    // Each byte of encodedBytes is passed through a reflected int-to-byte method
                    // into a fresh copy, so the static table itself is never changed.
                    byte[] bytes = HuaweiReferrer.encodedBytes;
                    if (bytes != null) {
                        next += 25;
                        HuaweiReferrer.sequenceA = next % 128;
                        int count;
                        byte[] copy;
                        if (next % 2 != 0) {
                            count = bytes.length;
                            copy = new byte[count];
                        }
                        else {
                            count = bytes.length;
                            copy = new byte[count];
                        }
                        for (int position = 0; position < count; position++) {
                            final byte value = bytes[position];
                            byte converted;
                            try {
                                final Object[] args = { (int)value };
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(821933093);
                                if (method == null) {
                                    final int n1 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 34;
                                    final int n2 = 1982 - MotionEvent.axisFromString("");
                                    final char c = (char)(8567 - (android.os.Process.myPid() >> 22));
                                    final byte zero = (byte)0;
                                    final byte one = (byte)(zero + 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(n1, n2, c, -734731147, false, decodeKey(zero, one, (byte)(one - 1)), new Class[] { int.class });
                                }
                                converted = (Byte)((Method)method).invoke(null, args);
                            }
                            catch (Throwable cause) {
                                failure = cause;
                                break decode;
                            }
                            copy[position] = converted;
                        }
                        bytes = copy;
                    }
                    // With a byte table the length is read from encodedBytes at a position
                    // computed reflectively from index and mixKey; otherwise it is read from
                    // shortKeys at index plus the narrowed mixKey.
                    if (bytes != null) {
                        final int counter2 = HuaweiReferrer.sequenceB + 117;
                        HuaweiReferrer.sequenceA = counter2 % 128;
                        final byte[] source = HuaweiReferrer.encodedBytes;
                        final int mix = HuaweiReferrer.mixKey;
                        int position;
                        try {
                            final Object[] args = new Object[2];
                            args[1] = mix;
                            args[0] = index;
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                            if (method == null) {
                                final long uptimeMillis = SystemClock.uptimeMillis();
                                final int n1 = (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)) + 40;
                                final float maxVolume = AudioTrack.getMaxVolume();
                                final int n2 = 1219 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1));
                                final char c = (char)(ViewConfiguration.getEdgeSlop() >> 16);
                                final byte zero = (byte)0;
                                final byte same = (byte)zero;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(n1, n2, c, 1993533228, false, decodeKey(zero, same, (byte)same), new Class[] { int.class, int.class });
                            }
                            position = (Integer)((Method)method).invoke(null, args);
                        }
                        catch (Throwable cause) {
                            failure = cause;
                            break decode;
                        }
                        // Only the low 8 bits survive the byte casts, so the stored byte is XORed
                        // with 0xC7 and added to the narrowed offsetKey, then narrowed to a byte
                        // again.
                        length = (byte)((byte)(int)(source[position] ^ 0x386A4E3D0BF406C7L) + (int)(HuaweiReferrer.offsetKey ^ 0x386A4E3D0BF406C7L));
                    }
                    else {
                        length = (short)((short)(int)(HuaweiReferrer.shortKeys[index + (int)(HuaweiReferrer.mixKey ^ 0x386A4E3D0BF406C7L)] ^ 0x386A4E3D0BF406C7L) + (int)(HuaweiReferrer.offsetKey ^ 0x386A4E3D0BF406C7L));
                    }
                }

                // A length of zero or less skips decoding, so out[0] receives an empty string and
                // no exception is raised.
                if (length > 0) {
                    // Characters are read backwards from this position, one step down per
                    // character after the first.
                    state.ArtificialStackFrames = index + length - 2 + (int)(HuaweiReferrer.mixKey ^ 0x386A4E3D0BF406C7L) + flag;
                    final int field = HuaweiReferrer.fieldKey;
                    Object result;
                    try {
                        final Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = field;
                        args[1] = seed;
                        args[0] = state;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184);
                        if (method == null) {
                            final int n1 = 21 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            final int n2 = 2043 - ExpandableListView.getPackedPositionGroup(0L);
                            final char c = (char)(View.combineMeasuredStates(0, 0) + 12290);
                            final byte zero = (byte)0;
                            final byte three = (byte)(zero + 3);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(n1, n2, c, -1074284560, false, decodeKey(zero, three, (byte)(three - 3)), new Class[] { Object.class, int.class, int.class, Object.class });
                        }
                        // The four-argument helper receives the cursor state and builder and
                        // returns the builder; the first character it leaves in
                        // ICustomTabsCallbackStub is appended and kept as the previous character.
                        result = ((Method)method).invoke(null, args);
                    }
                    catch (Throwable cause) {
                        failure = cause;
                        break decode;
                    }
                    ((StringBuilder)result).append(state.ICustomTabsCallbackStub);
                    state.a = state.ICustomTabsCallbackStub;

                    // This copy only exists when encodedBytes does; what matters below is whether
                    // the byte table is present.
                    byte[] bytes = HuaweiReferrer.encodedBytes;
                    if (bytes != null) {
                        final int count = bytes.length;
                        final byte[] copy = new byte[count];
                        int position = 0;
                        while (position < count) {
                            final int counter = HuaweiReferrer.sequenceB + 71;
                            HuaweiReferrer.sequenceA = counter % 128;
                            if (counter % 2 != 0) {
                                copy[position] = (byte)(int)(bytes[position] + 4065147637755807431L);
                                position >>= 1;
                                continue;
                            }
                            copy[position] = (byte)(int)(bytes[position] ^ 0x386A4E3D0BF406C7L);
                            position++;
                        }
                        bytes = copy;
                    }

                    int useBytes;
                    // useBytes fixes the table for the whole loop: the XORed byte table when
                    // present, otherwise shortKeys.
                    if (bytes != null) {
                        final int counter = HuaweiReferrer.sequenceB + 33;
                        HuaweiReferrer.sequenceA = counter % 128;
                        useBytes = 1;
                    }
                    else {
                        useBytes = 0;
                    }
                    // The loop starts at 1 because the first character is already in the builder,
                    // so exactly length characters are produced in total.
                    state.ICustomTabsCallback = 1;
                    while (state.ICustomTabsCallback < length) {
                        if (useBytes != 0) {
                            final int counter = HuaweiReferrer.sequenceB + 31;
                            HuaweiReferrer.sequenceA = counter % 128;
                            final byte value = (byte)(int)(HuaweiReferrer.encodedBytes[state.ArtificialStackFrames--] ^ 0x386A4E3D0BF406C7L);
                            // Each character is the previous character plus the masked table
                            // value, making every character depend on all before it; for example a
                            // previous character of 100 with (value + delta) ^ mask equal to 5
                            // gives 105.
                            state.ICustomTabsCallbackStub = (char)(state.a + ((byte)(value + delta) ^ mask));
                        }
                        else {
                            final short value = (short)(int)(HuaweiReferrer.shortKeys[state.ArtificialStackFrames--] ^ 0x386A4E3D0BF406C7L);
                            state.ICustomTabsCallbackStub = (char)(state.a + ((short)(value + delta) ^ mask));
                        }
                        builder.append(state.ICustomTabsCallbackStub);
                        state.a = state.ICustomTabsCallbackStub;
                        state.ICustomTabsCallback++;
                    }
                }
                // Reached both after a full decode and after a skipped one, so out[0] is always
                // set when no exception escapes.
                out[0] = builder.toString();
                return;
            }
            // Reflective invoke wraps errors in InvocationTargetException, so the inner cause is
            // thrown when there is one and the Throwable itself otherwise.
            final Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable thrown) {
            // The outer catch also catches the throw above and passes it through rethrowUnchecked,
            // so callers see the original exception type unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    @NonNull
    private static String decodeKey(final short count, final int base, final int start) {
        final int value = base + 108;
        final byte[] table = HuaweiReferrer.keyBytes;
        final int scaled = count * 3;
        int current = start * 3 + 4;
        // Negative counts enlarge the output: count -1 gives 4 bytes and last 3, so the loop
        // writes slots 0 through 3.
        final byte[] bytes = new byte[1 - scaled];
        final int last = 0 - scaled;
        decode: {
            int step;
            int cursor;
            int written;
            if (table == null) {
                step = last;
                cursor = current;
                written = 0;
            }
            else {
                final int slot = 0;
                // The first byte is written before any table read, which is why a one-byte result
                // never touches keyBytes.
                bytes[slot] = (byte)value;
                written = slot + 1;
                if (slot == last) {
                    break decode;
                }
                step = table[current];
                cursor = current;
                current = value;
            }
            while (true) {
                cursor++;
                final int slot = written;
                // Subtracting the step from the running value yields each following byte; only its
                // low 8 bits are kept by the cast.
                current += -step;
                bytes[slot] = (byte)current;
                written = slot + 1;
                if (slot == last) {
                    break;
                }
                step = table[cursor];
            }
        }
        // The hibyte form of the String constructor turns each byte into one character of value
        // byte & 0xff.
        return new String(bytes, 0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        throw (T)thrown;
    }

    @Override
    public final long getGatherTimeMillis()
    {
        final int n = HuaweiReferrer.sequenceD + 35;
        int next = n % 128;
        HuaweiReferrer.sequenceC = next;
        if (n % 2 == 0) {
            ((Object)null).hashCode();
            throw null;
        }
        // Returns the stored time, which is 0 for not-ready values and for restored JSON without
        // the key.
        final long gatherTimeMillis = this.gatherTimeMillis;
        next += 123;
        HuaweiReferrer.sequenceD = next % 128;
        if (next % 2 != 0) {
            int trap = 66 / 0;
        }
        return gatherTimeMillis;
    }

    @Override
    public final boolean isGathered()
    {
        // Any status other than NotGathered counts as gathered, including failure statuses.
        final int n = HuaweiReferrer.sequenceD + 39;
        HuaweiReferrer.sequenceC = n % 128;
        if (this.status != HuaweiReferrerStatus.NotGathered) {
            final int n2 = HuaweiReferrer.sequenceD + 121;
            HuaweiReferrer.sequenceC = n2 % 128;
            return true;
        }
        return false;
    }

    @Override
    public final boolean isSupported()
    {
        // FeatureNotSupported and MissingDependency both lead to false.
        final HuaweiReferrerStatus status = this.status;
        if (status != HuaweiReferrerStatus.FeatureNotSupported) {
            final int n = HuaweiReferrer.sequenceC + 5;
            HuaweiReferrer.sequenceD = n % 128;
            if (status != HuaweiReferrerStatus.MissingDependency) {
                final int n2 = HuaweiReferrer.sequenceD + 49;
                HuaweiReferrer.sequenceC = n2 % 128;
                return n2 % 2 != 0;
            }
        }
        final int n3 = HuaweiReferrer.sequenceD + 47;
        HuaweiReferrer.sequenceC = n3 % 128;
        if (n3 % 2 == 0) {
            ((Object)null).hashCode();
            throw null;
        }
        return false;
    }

    @Override
    public final boolean isValid()
    {
        final int n = HuaweiReferrer.sequenceD + 117;
        HuaweiReferrer.sequenceC = n % 128;
        if (n % 2 == 0) {
            throw null;
        }
        // Ok and NoData both count as valid; any other status, including failures, does not.
        final HuaweiReferrerStatus status = this.status;
        if (status != HuaweiReferrerStatus.Ok) {
            final int n2 = HuaweiReferrer.sequenceC + 41;
            HuaweiReferrer.sequenceD = n2 % 128;
            if (n2 % 2 != 0) {
                throw null;
            }
            if (status != HuaweiReferrerStatus.NoData) {
                return false;
            }
        }
        return true;
    }

    @NonNull
    @Override
    public final JsonObjectApi toJson()
    {
        // Writes the full state, including gather_time_millis, in the form buildWithJson reads
        // back.
        final JsonObjectApi build = JsonObject.build();
        build.setLong("gather_time_millis", this.gatherTimeMillis);
        build.setInt("attempt_count", this.attemptCount);

        byte b = (byte)(ViewConfiguration.getTapTimeout() >> 16);

        final float complexToFloat = TypedValue.complexToFloat(0);
        int n = (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)) + 2010344584;
        final double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        short n2 = (short)(convertQuartSecToDecDegrees > 0.0 ? 1 : (convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
        int n3 = 263301749 - Color.rgb(0, 0, 0);
        int n4 = -77 - (ViewConfiguration.getPressedStateDuration() >> 16);
        final Object[] array;
        final Object[] holder = array = new Object[1];


        // Rebuilds the double's key; the arguments evaluate to the same values as in
        // buildWithJson, for example 263301749 minus Color.rgb(0, 0, 0), which is -16777216, gives
        // 280078965.
        decodeField(b, n, n2, n3, n4, array);
        build.setDouble(((String)holder[0]).intern(), this.doubleValue);
        b = (byte)Gravity.getAbsoluteGravity(0, 0);

        final long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        n = (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)) + 2010344591;
        n2 = (short)(android.os.Process.getThreadPriority(0) + 20 >> 6);
        n3 = 280078980 - (android.os.Process.myTid() >> 22);
        n4 = -77 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        // Status key; the status's key string is written so HuaweiReferrerStatus.fromKey can map
        // it back on restore.
        decodeField(b, n, n2, n3, n4, array);
        build.setString(((String)holder[0]).intern(), this.status.key);
        final String referrer = this.referrer;
        // Null fields are left out rather than written as JSON null, matching buildWithJson's null
        // defaults.
        if (referrer != null) {
            final int n5 = HuaweiReferrer.sequenceC + 119;
            HuaweiReferrer.sequenceD = n5 % 128;
            build.setString("referrer", referrer);
            final int n6 = HuaweiReferrer.sequenceD + 81;
            HuaweiReferrer.sequenceC = n6 % 128;
        }
        final Number installBeginTime = this.installBeginTime;
        if (installBeginTime != null) {
            build.setLong("install_begin_time", installBeginTime.longValue());
        }
        final Number referrerClickTime = this.referrerClickTime;
        if (referrerClickTime != null) {
            build.setLong("referrer_click_time", referrerClickTime.longValue());
        }
        return build;
    }

    @NonNull
    @Override
    public final JsonObjectApi buildForPayload() {
        final JsonObjectApi build = JsonObject.build();
        build.setInt("attempt_count", this.attemptCount);
        byte b = (byte)(android.os.Process.getThreadPriority(0) + 20 >> 6);
        int n = TextUtils.indexOf("", "", 0) + 2010344584;
        short n2 = (short)View.MeasureSpec.getMode(0);
        int n3 = 280078965 + (android.os.Process.myPid() >> 22);
        final float minVolume = AudioTrack.getMinVolume();
        int n4 = (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) - 77;
        final Object[] array;
        final Object[] holder = array = new Object[1];
        // Rebuilds the key for the double with arguments equal in value to the first call in
        // toJson.
        decodeField(b, n, n2, n3, n4, array);
        build.setDouble(((String)holder[0]).intern(), this.doubleValue);
        b = (byte)(ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        n = 2010344592 - KeyEvent.keyCodeFromString("");
        final float minVolume1 = AudioTrack.getMinVolume();
        n2 = (short)(minVolume1 > 0.0f ? 1 : (minVolume1 == 0.0f ? 0 : -1));
        n3 = 280078980 - View.MeasureSpec.getMode(0);
        final float maxVolume = AudioTrack.getMaxVolume();
        n4 = -76 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1));
        // Rebuilds the status key; -76 minus the sign of the positive maximum volume yields the
        // same -77 the other call sites pass.
        decodeField(b, n, n2, n3, n4, array);
        build.setString(((String)holder[0]).intern(), this.status.key);
        final String s = this.referrer;
        if (s != null) {
            build.setString("referrer", s);
        }
        final Number installBeginTime = this.installBeginTime;
        if (installBeginTime != null) {
            final int n5 = HuaweiReferrer.sequenceC + 35;
            HuaweiReferrer.sequenceD = n5 % 128;
            build.setLong("install_begin_time", installBeginTime.longValue());
        }
        final Number referrerClickTime = this.referrerClickTime;
        if (referrerClickTime != null) {
            final int n5 = HuaweiReferrer.sequenceC + 25;
            HuaweiReferrer.sequenceD = n5 % 128;
            build.setLong("referrer_click_time", referrerClickTime.longValue());
        }
        final int n5 = HuaweiReferrer.sequenceC + 27;
        HuaweiReferrer.sequenceD = n5 % 128;
        if (n5 % 2 != 0) {
            int trap = 85 / 0;
        }
        return build;
    }
}
