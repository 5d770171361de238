/*
 * Holds one install attribution result: a JSON payload, the time it was retrieved, a device id and
 * a first-install flag, all final and set once through one of two private constructors. Four
 * static factories create instances: from explicit values, as an empty not-ready placeholder, from
 * JSON written earlier by toJson, or from a network response whose nested attribution object and
 * device id are pulled out. isRetrieved and isAttributed derive state from the stored time and
 * payload, and getResult packs the payload and three flags into an InstallAttribution. The private
 * static helpers decodeString, decodeText and rethrow produce the JSON key that
 * buildWithRawResponse looks up. Each public method also updates the shared static counters.
 */
package com.kochava.tracker.attribution.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.util.internal.TimeUtil;
import com.kochava.tracker.attribution.InstallAttribution;
import com.kochava.tracker.attribution.InstallAttributionApi;

import java.lang.reflect.Method;

import o.MediaBrowserCompat;
import o.IntBox;

public final class InstallAttributionResponse
implements InstallAttributionResponseApi {
    /**
     * Byte source read by decodeText, which adds its entries one after another to a running value.
     */
    private static final byte[] cipherBytes;
    private static final int cipherLength = 152;
    /**
     * Advanced only inside decodeString's loops; each update is kept in 0..127 by the % 128.
     */
    private static int rotatingIndexA = 0;
    private static int rotatingIndexB = 1;
    /**
     * Static, so shared by all instances and threads; each public method sets one counter from the
     * other, and % 128 keeps both in 0..127.
     */
    private static int stateIndexA = 0;
    private static int stateIndexB = 1;
    /**
     * decodeString indexes this array from its offset argument, and decodeKey is passed unchanged
     * as the third argument of each per-character combine call.
     */
    private static char[] decodeChars;
    private static long decodeKey;
    private final String deviceId;
    private final boolean firstInstall;
    /**
     * isAttributed reads its network_id entry, and getResult passes it on unchanged.
     */
    private final JsonObjectApi raw;
    /**
     * Zero or below marks a response that has not been retrieved; see isRetrieved.
     */
    private final long retrievedTimeMillis;

    static {
        cipherBytes = new byte[] {};
        decodeChars = new char[] {};
        decodeKey = -8359706710516748538L;
    }

    /**
     * Wraps the given values as they are, with no checks; a retrievedTimeMillis of zero or less
     * makes the response count as not retrieved.
     */
    public static InstallAttributionResponseApi build(JsonObjectApi raw, long retrievedTimeMillis, String deviceId, boolean firstInstall) {
        int zero = 2 % 2;
        InstallAttributionResponse installAttributionResponse = new InstallAttributionResponse(raw, retrievedTimeMillis, deviceId, firstInstall);
        int counter = stateIndexB + 49;
        stateIndexA = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return installAttributionResponse;
    }

    /**
     * Returns the placeholder from the no-argument constructor: empty payload, time 0, empty
     * device id and no first install, so isRetrieved and isAttributed both report false.
     */
    public static InstallAttributionResponseApi buildNotReady() {
        int zero = 2 % 2;
        InstallAttributionResponse installAttributionResponse = new InstallAttributionResponse();
        int counter = stateIndexB + 5;
        stateIndexA = counter % 128;
        if (counter % 2 != 0) {
            int trap = 49 / 0;
        }
        return installAttributionResponse;
    }

    /**
     * Reverses toJson using the same four keys; missing entries fall back to time 0, an empty
     * device id and false, so a stored not-ready response reloads as not retrieved. For example,
     * JSON holding retrieved_time_millis 1500 and first_install true gives a retrieved,
     * first-install response.
     */
    public static InstallAttributionResponseApi buildWithJson(JsonObjectApi jsonObjectApi) {
        int zero = 2 % 2;
        JsonObjectApi raw = jsonObjectApi.getJsonObject("raw", true);
        long retrievedTimeMillis = jsonObjectApi.getLong("retrieved_time_millis", 0L).longValue();
        String deviceId = jsonObjectApi.getString("device_id", "");
        boolean firstInstall = jsonObjectApi.getBoolean("first_install", Boolean.FALSE);
        InstallAttributionResponse installAttributionResponse = new InstallAttributionResponse(raw, retrievedTimeMillis, deviceId, firstInstall);
        int counter = stateIndexA + 29;
        stateIndexB = counter % 128;
        int parity = counter % 2;
        return installAttributionResponse;
    }

    /**
     * Reads a network response: a nested response object, its attribution object and its device id
     * entry, and stamps the result with the value of TimeUtil.currentTimeSeconds.
     */
    public static InstallAttributionResponseApi buildWithRawResponse(JsonObjectApi jsonObjectApi, String deviceId) {
        int zero = 2 % 2;
        int counter = stateIndexA + 53;
        stateIndexB = counter % 128;
        int parity = counter % 2;
        // The seed, length and offset come from platform calls and select which characters
        // decodeString turns into the lookup key used just below.
        char seed = (char) (android.os.Process.getGidForName("") + 2310);
        int length = 3 - (byte) KeyEvent.getModifierMetaStateMask();
        int offset = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
        Object[] decoded = new Object[1];
        InstallAttributionResponse.decodeString(seed, length, offset, decoded);
        // intern returns the canonical String instance with these contents; the lookup passes true
        // as its second argument, as the other getJsonObject calls here do.
        JsonObjectApi response = jsonObjectApi.getJsonObject(((String) decoded[0]).intern(), true);
        JsonObjectApi attribution = response.getJsonObject("attribution", true);
        long currentTimeSeconds = TimeUtil.currentTimeSeconds();
        String responseDeviceId = response.getString("kochava_device_id", "");
        boolean firstInstall;
        // The labeled block settles firstInstall: true only when the response carries a non-empty
        // device id equal to the deviceId argument, false otherwise. For example, argument id A
        // with response id A gives true, while response id B or an empty response id gives false.
        decision: {
            if (!responseDeviceId.isEmpty()) {
                int check = stateIndexB + 7;
                stateIndexA = check % 128;
                if (check % 2 != 0) {
                    deviceId.equals(responseDeviceId);
                    ((Object) null).hashCode();
                    throw null;
                }
                if (deviceId.equals(responseDeviceId)) {
                    firstInstall = true;
                    break decision;
                }
            }
            int fallback = stateIndexB + 69;
            stateIndexA = fallback % 128;
            int fallbackParity = fallback % 2;
            firstInstall = false;
        }
        // The stored device id is the one from the response, not the argument, and the stored
        // payload is the attribution sub-object rather than the whole response.
        InstallAttributionResponse installAttributionResponse = new InstallAttributionResponse(attribution, currentTimeSeconds, responseDeviceId, firstInstall);
        return installAttributionResponse;
    }

    @Override
    public String getDeviceId() {
        int zero = 2 % 2;
        int counter = stateIndexA + 11;
        int next = counter % 128;
        stateIndexB = next;
        int parity = counter % 2;
        // Returns the id given at construction, which is empty for a not-ready response.
        String deviceId = this.deviceId;
        if (parity == 0) {
            int trap = 25 / 0;
        }
        next += 29;
        stateIndexA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return deviceId;
    }

    @Override
    public JsonObjectApi getRaw() {
        int zero = 2 % 2;
        int counter = stateIndexB + 5;
        stateIndexA = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Hands back the stored reference itself, not a copy.
        return this.raw;
    }

    @Override
    public InstallAttributionApi getResult() {
        int zero = 2 % 2;
        int counter = stateIndexA + 113;
        stateIndexB = counter % 128;
        int parity = counter % 2;
        // The flags are recomputed through the getters on every call rather than cached, and are
        // passed as retrieved, attributed and first install, in that order, after the payload.
        InstallAttributionApi installAttribution = InstallAttribution.build(this.getRaw(), this.isRetrieved(), this.isAttributed(), this.isFirstInstall());
        int nextCounter = stateIndexA + 43;
        stateIndexB = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            int trap = 73 / 0;
        }
        return installAttribution;
    }

    @Override
    public long getRetrievedTimeMillis() {
        int zero = 2 % 2;
        int counter = stateIndexB + 79;
        stateIndexA = counter % 128;
        int parity = counter % 2;
        // Holds whatever the factory stored: buildWithRawResponse fills it from
        // TimeUtil.currentTimeSeconds, the other factories pass it through.
        long time = this.retrievedTimeMillis;
        counter = stateIndexA + 55;
        stateIndexB = counter % 128;
        int nextParity = counter % 2;
        return time;
    }

    @Override
    public boolean isAttributed() {
        int counter;
        int zero = 2 % 2;
        int start = stateIndexB + 11;
        stateIndexA = start % 128;
        int parity = start % 2;
        // Attribution needs three things in order: a positive time, a non-empty payload, and a
        // non-empty network_id string in it. For example, time 1000 with network_id present gives
        // true, while time 0 with the same payload gives false.
        boolean retrieved = this.isRetrieved();
        if (retrieved) {
            counter = stateIndexB + 65;
            stateIndexA = counter % 128;
            if (counter % 2 != 0) {
                this.raw.length();
                throw null;
            }
            // length() > 0 is tested first, so an empty payload fails before the string lookup; a
            // missing network_id defaults to an empty string and also fails.
            if (this.raw.length() > 0 && !this.raw.getString("network_id", "").isEmpty()) {
                return true;
            }
        }
        counter = stateIndexB + 99;
        stateIndexA = counter % 128;
        int endParity = counter % 2;
        return false;
    }

    @Override
    public boolean isFirstInstall() {
        int zero = 2 % 2;
        int counter = stateIndexB + 61;
        stateIndexA = counter % 128;
        int parity = counter % 2;
        // Reads the flag fixed at construction; buildWithRawResponse sets it by comparing device
        // ids.
        boolean first = this.firstInstall;
        counter = stateIndexA + 37;
        stateIndexB = counter % 128;
        if (counter % 2 != 0) {
            return first;
        }
        throw null;
    }

    @Override
    public boolean isRetrieved() {
        int zero = 2 % 2;
        int counter = stateIndexB + 9;
        int next = counter % 128;
        stateIndexA = next;
        int parity = counter % 2;
        long time = this.retrievedTimeMillis;
        // Both arms of the conditional apply the same test, so the result is just whether the
        // stored time is above zero; zero and negative times both count as not retrieved.
        boolean positive = parity != 0 ? time > 0L : time > 0L;
        if (positive) {
            next += 121;
            stateIndexB = next % 128;
            return true;
        }
        return false;
    }

    @Override
    public JsonObjectApi toJson() {
        int zero = 2 % 2;
        int counter = stateIndexA + 1;
        stateIndexB = counter % 128;
        int parity = counter % 2;
        // Writes the four fields under the keys buildWithJson reads, so the two methods round-trip
        // an instance; the payload is nested as a JSON object rather than flattened.
        JsonObjectApi jsonObject = JsonObject.build();
        jsonObject.setJsonObject("raw", this.raw);
        jsonObject.setLong("retrieved_time_millis", this.retrievedTimeMillis);
        jsonObject.setString("device_id", this.deviceId);
        jsonObject.setBoolean("first_install", this.firstInstall);
        counter = stateIndexB + 89;
        stateIndexA = counter % 128;
        int endParity = counter % 2;
        return jsonObject;
    }

    /**
     * Stores the arguments as given, without validation.
     */
    private InstallAttributionResponse(JsonObjectApi raw, long retrievedTimeMillis, String deviceId, boolean firstInstall) {
        this.raw = raw;
        this.retrievedTimeMillis = retrievedTimeMillis;
        this.deviceId = deviceId;
        this.firstInstall = firstInstall;
    }

    /**
     * Builds the not-ready state with a fresh empty payload for each instance.
     */
    private InstallAttributionResponse() {
        this.raw = JsonObject.build();
        this.retrievedTimeMillis = 0L;
        this.deviceId = "";
        this.firstInstall = false;
    }

    // Decodes an obfuscated string into out[0] through reflectively resolved helpers.
    private static void decodeString(char seed, int length, int offset, Object[] out) {
        // Works in two passes over index.value from 0 to length: the first fills codes with one
        // long per position, the second narrows each long to a char, and the chars become the
        // String stored in out[0], the method's only output.
        try {
            int zero = 2 % 2;
            IntBox index = new IntBox();
            // codes keeps each position's full 64-bit result until the second pass narrows it.
            long[] codes = new long[length];
            index.value = 0;
            Throwable failure;
            // Neither loop increments index.value itself; each iteration ends by invoking a
            // resolved method with the IntBox passed twice, and the loops stop only once
            // index.value reaches length. A failure in any reflective call breaks out with failure
            // set.
            while (true) {
                if (index.value >= length) {
                    char[] chars = new char[length];
                    index.value = 0;
                    while (true) {
                        if (index.value >= length) {
                            // Reached only after every position has been copied.
                            out[0] = new String(chars);
                            return;
                        }
                        int counter = rotatingIndexA + 9;
                        rotatingIndexB = counter % 128;
                        int parity = counter % 2;
                        // The cast keeps only the low 16 bits of the long code; higher bits are
                        // dropped.
                        chars[index.value] = (char) (int) codes[index.value];
                        try {
                            Object[] args = {index, index};
                            // Each reflective target is first fetched by a single int id; when
                            // that yields null, the longer overload is called with lookup
                            // arguments and a parameter-type array matching the argument array
                            // later passed to invoke.
                            Object handle = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                            if (handle == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int lookupStart = 18 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                int lookupSpan = 2182 - TextUtils.lastIndexOf("", '0', 0);
                                char lookupChar = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 32849);
                                byte low = (byte) 0;
                                byte high = (byte) low;
                                handle = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupSpan, lookupChar, 1853807807, false,
                                        InstallAttributionResponse.decodeText(low, high, (byte) high), new Class[]{Object.class, Object.class});
                            }
                            ((Method) handle).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    break;
                }
                int counter = rotatingIndexB + 35;
                rotatingIndexA = counter % 128;
                // The parity of the rotating counter picks which arm reads the next character;
                // both arms then make the same three calls in the same order.
                if (counter % 2 != 0) {
                    int position = index.value;
                    char encoded = decodeChars[offset >>> position];
                    long mapped;
                    try {
                        Object[] args = {(int) encoded};
                        Object handle = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                        if (handle == null) {
                            int lookupStart = 29 - ExpandableListView.getPackedPositionChild(0L);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int lookupSpan = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 772;
                            char lookupChar = (char) (KeyEvent.normalizeMetaState(0) + 38418);
                            byte low = (byte) 0;
                            byte high = (byte) (low + 1);
                            handle = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupSpan, lookupChar, -1012313643, false,
                                    InstallAttributionResponse.decodeText(low, high, (byte) (high - 1)), new Class[]{int.class});
                        }
                        // The invoked method is static, hence the null receiver, and its result is
                        // unboxed from Long; a null return would throw here and leave the loop
                        // through the catch.
                        mapped = (Long) ((Method) handle).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    long positionValue = position;
                    long key = decodeKey;
                    long decodedValue;
                    try {
                        // The combine call takes the mapped value, the position, decodeKey and the
                        // seed, in that argument order, so each character's result depends on
                        // where it sits in the output.
                        Object[] args = new Object[4];
                        args[3] = (int) seed;
                        args[2] = key;
                        args[1] = positionValue;
                        args[0] = mapped;
                        Object handle = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                        if (handle == null) {
                            handle = MediaBrowserCompat.CoroutineDebuggingKt(Color.blue(0) + 32,
                                    192 - TextUtils.indexOf("", "", 0, 0),
                                    (char) (65160 - (ViewConfiguration.getLongPressTimeout() >> 16)), 1658801404, false,
                                    "", new Class[]{long.class, long.class, long.class, int.class});
                        }
                        decodedValue = (Long) ((Method) handle).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    // The combined value is stored before index.value moves on, so it lands at the
                    // position it was computed for.
                    codes[position] = decodedValue;
                    try {
                        Object[] args = {index, index};
                        Object handle = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                        if (handle == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int lookupStart = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 16;
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            int lookupSpan = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                    + 2182;
                            char lookupChar = (char) (32849 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                            byte low = (byte) 0;
                            byte high = (byte) low;
                            handle = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupSpan, lookupChar, 1853807807, false,
                                    InstallAttributionResponse.decodeText(low, high, (byte) high), new Class[]{Object.class, Object.class});
                        }
                        ((Method) handle).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                } else {
                    int position = index.value;
                    // This arm reads decodeChars at offset plus position, so offset picks the
                    // first character of the run and length how many follow.
                    char encoded = decodeChars[offset + position];
                    long mapped;
                    try {
                        Object[] args = {(int) encoded};
                        Object handle = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                        if (handle == null) {
                            int lookupStart = 30 - TextUtils.indexOf("", "", 0, 0);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int lookupSpan = 771 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                            char lookupChar = (char) (38418 - KeyEvent.keyCodeFromString(""));
                            byte low = (byte) 0;
                            byte high = (byte) (low + 1);
                            handle = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupSpan, lookupChar, -1012313643, false,
                                    InstallAttributionResponse.decodeText(low, high, (byte) (high - 1)), new Class[]{int.class});
                        }
                        mapped = (Long) ((Method) handle).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    long positionValue = position;
                    long key = decodeKey;
                    long decodedValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) seed;
                        args[2] = key;
                        args[1] = positionValue;
                        args[0] = mapped;
                        Object handle = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                        if (handle == null) {
                            int lookupStart = View.resolveSize(0, 0) + 32;
                            int lookupSpan = 192 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            handle = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupSpan,
                                    (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 65160), 1658801404, false, "",
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        decodedValue = (Long) ((Method) handle).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    codes[position] = decodedValue;
                    try {
                        Object[] args = {index, index};
                        Object handle = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                        if (handle == null) {
                            int lookupStart = TextUtils.indexOf("", "") + 17;
                            int lookupSpan = ImageFormat.getBitsPerPixel(0) + 2184;
                            char lookupChar = (char) (32849 - (ViewConfiguration.getLongPressTimeout() >> 16));
                            byte low = (byte) 0;
                            byte high = (byte) low;
                            handle = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupSpan, lookupChar, 1853807807, false,
                                    InstallAttributionResponse.decodeText(low, high, (byte) high), new Class[]{Object.class, Object.class});
                        }
                        ((Method) handle).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                break;
            }
            // Reflection wraps an exception thrown by the target method in an
            // InvocationTargetException, so the cause is thrown when present to surface the
            // original error; otherwise the captured throwable itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable throwable) {
            // Every throwable, including those thrown just above, leaves through rethrow, which
            // lets checked exceptions escape a method that declares none.
            throw InstallAttributionResponse.rethrow(throwable);
        }
    }

    private static String decodeText(byte base, short start, short size) {
        // value starts at start * 52 + 65 and count is size * 3 + 1; for instance size 0 gives
        // count 1, so one byte is written and the loop returns before any read of source.
        int value = start * 52 + 65;
        int count = size * 3 + 1;
        byte[] source = cipherBytes;
        // position starts at 3 - base * 4 and is incremented before each read, so with base 0 the
        // first byte read is source[4].
        int position = 3 - base * 4;
        byte[] result = new byte[count];
        int written;
        // With no source array, the starting value is replaced by position plus count.
        if (source == null) {
            written = 0;
            value = position + count;
        } else {
            written = 0;
        }
        while (true) {
            position++;
            int nextWritten = written + 1;
            // Each output byte is the running total after the earlier deltas, cut to 8 bits by the
            // byte cast; the next delta is added only after the write.
            result[written] = (byte) value;
            if (nextWritten == count) {
                // This String constructor takes each byte as the low 8 bits of a char and the
                // second argument, 0, as the high 8 bits, so every char lies in 0..255.
                return new String(result, 0);
            }
            byte delta = source[position];
            written = nextWritten;
            value = delta + value;
        }
    }

    /**
     * Declared to return RuntimeException so callers can write throw rethrow(t) and satisfy the
     * compiler, but it never returns: the cast to T is erased, and the throwable is thrown
     * unchanged, checked or not.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
