/*
 * Bridges OkHttp's cookie jar interface to a java.net CookieHandler. loadForRequest asks the
 * handler for headers under a URI made from the request's scheme and authority, keeps the entries
 * whose key matches one of two decoded header names, and parses each value into cookies bound to
 * the request host. saveFromResponse turns each cookie into a string, puts the strings under one
 * decoded header name and passes them to the handler, but only when the response URL maps to the
 * URI the constructor built from the application base URL. Header names, delimiters and log text
 * are produced at run time by decodeCharString or decodeLongString, which hand back their string
 * through a one-element Object array and rethrow helper failures unchecked through rethrow.
 */
package com.velberen.credittracker.api;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.credittracker.coreapp.application.CreditTrackerApplication;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.CookieHandler;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import decoder.CharDecoder;
import o.IntBox;
import o.MediaBrowserCompat;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.internal.Util;
import okhttp3.internal.platform.Platform;

/**
 * Holds the handler that stores cookies and the one URI under which saved cookies are accepted;
 * the static fields are shared by every instance and feed the decoding helpers.
 */
public class CreditWiseCookieJar implements CookieJar {
    /**
     * Byte table that decodeBytes reads as running deltas; its first element also seeds each
     * reflective name lookup in the decoders.
     */
    private static final byte[] decodeTable = {};
    private static final int decodeSeed = 92;
    /**
     * Shared step counters; each update adds a constant and keeps the remainder modulo 128, so
     * they stay within 0..127.
     */
    private static int initCount = 0;
    private static int recordCount = 1;
    private static int flowState = 0;
    private static int flowCounter = 1;
    /**
     * Source characters for decodeLongString, indexed from the caller's offset; offset plus length
     * must stay within this array.
     */
    private static char[] encodedChars = new char[]{};
    /**
     * Passed to the per-character mixing helper in decodeLongString.
     */
    private static long charKey = 3197126154380079711L;
    /**
     * Passed to every per-character step in decodeCharString and, XORed with a fixed constant, to
     * CharDecoder.decode.
     */
    private static long xorKey = 7274724476778472933L;
    /**
     * saveFromResponse does nothing when this is null, while loadForRequest calls it directly.
     */
    private final CookieHandler cookieHandler;
    /**
     * Fixed at construction as the base URL plus a decoded suffix; saveFromResponse stores cookies
     * only for responses that map to exactly this URI.
     */
    private final URI cookieUri;

    /**
     * Builds cookieUri before storing the handler. The key, length and offset come from framework
     * calls that give fixed results for zero arguments: argb(0,0,0,0) is 0, so length is 1, and
     * with a positive zoom timeout the offset is 0.
     */
    public CreditWiseCookieJar(CookieHandler cookieHandler) {
        StringBuilder builder = new StringBuilder().append(CreditTrackerApplication.getBaseUrl());
        char key = (char) (Gravity.getAbsoluteGravity(0, 0) + 60458);
        int length = 1 - Color.argb(0, 0, 0, 0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int offset = 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] out = new Object[1];
        // decodeLongString writes its result into out[0], which the cast below reads.
        decodeLongString(key, length, offset, out);
        // URI.create throws IllegalArgumentException if the joined string is not a valid URI, so a
        // malformed base URL makes construction fail.
        this.cookieUri = URI.create(builder.append(((String) out[0]).intern()).toString());
        this.cookieHandler = cookieHandler;
    }

    @Override // okhttp3.CookieJar
    public List<Cookie> loadForRequest(HttpUrl httpUrl) {
        int ignored = 2 % 2;
        // The handler receives no request headers, so its answer depends only on the URI.
        Map<String, List<String>> emptyMap = Collections.emptyMap();
        List<Cookie> list;
        Map<String, List<String>> cookieHeaders;
        try {
            Platform platform = Platform.get();
            // When the pressed-state duration is below 65536, the shift yields 0 and one character
            // is decoded.
            int prefixLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
            char[] encodedPrefix = {};
            Object[] prefixOut = new Object[1];
            decodeCharString(prefixLength, encodedPrefix, prefixOut);
            String prefix = ((String) prefixOut[0]).intern();
            // The host goes through URI.create first, so a host it rejects throws
            // IllegalArgumentException, which the IOException handler below does not catch.
            String message = new StringBuilder(prefix).append(URI.create(httpUrl.host())).toString();
            list = null;
            // Level 5 is OkHttp Platform's warning level; the host is logged before the lookup.
            platform.log(message, 5, null);
            // cookieUriFor keeps only the scheme and authority plus a decoded suffix, so requests
            // to different paths on one host query the same entry.
            cookieHeaders = this.cookieHandler.get(cookieUriFor(httpUrl), emptyMap);
        } catch (IOException e) {
            Platform platform = Platform.get();
            int messageLength = 1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            char[] encodedMessage = {};
            Object[] messageOut = new Object[1];
            decodeCharString(messageLength, encodedMessage, messageOut);
            String message = ((String) messageOut[0]).intern();
            StringBuilder builder = new StringBuilder(message);
            int pathLength = (ViewConfiguration.getEdgeSlop() >> 16) + 1;
            char[] encodedPath = {};
            Object[] pathOut = new Object[1];
            decodeCharString(pathLength, encodedPath, pathOut);
            platform.log(builder.append(httpUrl.resolve(((String) pathOut[0]).intern())).toString(), 5, e);
            return Collections.emptyList();
        }
        Iterator<Map.Entry<String, List<String>>> iterator = cookieHeaders.entrySet().iterator();
        int step = flowState + 29;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            int unusedRemainder = 5 % 5;
        }
        while (iterator.hasNext()) {
            Map.Entry<String, List<String>> entry = iterator.next();
            String key = entry.getKey();
            // resolveSizeAndState(0, 0, 0) returns 0, so one character is decoded for the first
            // header name.
            int headerLength = 1 - View.resolveSizeAndState(0, 0, 0);
            char[] encodedHeader = {};
            Object[] headerOut = new Object[1];
            decodeCharString(headerLength, encodedHeader, headerOut);
            // An entry matches if its key equals, ignoring case, either this first decoded name or
            // the second one decoded below; other keys are skipped. A null key makes
            // equalsIgnoreCase return false, so it is skipped too.
            if (!((String) headerOut[0]).intern().equalsIgnoreCase(key)) {
                int branch = flowCounter + 109;
                flowState = branch % 128;
                int branchParity = branch % 2;
                // When getDeadChar and normalizeMetaState return 0, this decodes 7 characters
                // starting at index 2 of encodedChars with key 52340.
                char altKey = (char) (KeyEvent.getDeadChar(0, 0) + 52340);
                int altLength = 7 - KeyEvent.getDeadChar(0, 0);
                int altOffset = 2 - KeyEvent.normalizeMetaState(0);
                Object[] altOut = new Object[1];
                decodeLongString(altKey, altLength, altOffset, altOut);
                if (!((String) altOut[0]).intern().equalsIgnoreCase(key)) {
                    continue;
                }
            }
            // The list is created only when the first matching value arrives, so if no entry
            // contributes a value, list stays null and the shared empty list is returned.
            if (!entry.getValue().isEmpty()) {
                Iterator<String> it = entry.getValue().iterator();
                while (it.hasNext()) {
                    int valueStep = flowState + 3;
                    flowCounter = valueStep % 128;
                    int valueParity = valueStep % 2;
                    String next = it.next();
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // One header value may hold several pairs; parseCookies splits them and binds
                    // each to the request host.
                    list.addAll(parseCookies(httpUrl, next));
                }
            }
        }
        // The result is wrapped read-only, so callers cannot add to it.
        if (list != null) {
            List<Cookie> unmodifiableList = Collections.unmodifiableList(list);
            int resultStep = flowState + 65;
            flowCounter = resultStep % 128;
            int resultParity = resultStep % 2;
            return unmodifiableList;
        }
        return Collections.emptyList();
    }

    @Override // okhttp3.CookieJar
    public void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
        int ignored = 2 % 2;
        if (this.cookieHandler != null) {
            // Each cookie is kept in its OkHttp toString form, which carries the name, value and
            // attributes as one header-style string.
            ArrayList arrayList = new ArrayList();
            Iterator<Cookie> it = list.iterator();
            while (it.hasNext()) {
                int loopStep = flowState + 49;
                flowCounter = loopStep % 128;
                int loopParity = loopStep % 2;
                arrayList.add(it.next().toString());
            }
            int headerLength = KeyEvent.getDeadChar(0, 0) + 1;
            char[] encodedHeader = {};
            Object[] headerOut = new Object[1];
            decodeCharString(headerLength, encodedHeader, headerOut);
            // All strings go under one decoded header name in a single-entry map, the header-map
            // shape that CookieHandler.put takes.
            Map singletonMap = Collections.singletonMap(((String) headerOut[0]).intern(), arrayList);
            // Compares the normalized URI of this response with cookieUri. For example, a response
            // from another host has a different authority, so nothing is stored.
            if (this.cookieUri.equals(cookieUriFor(httpUrl))) {
                int step = flowState + 109;
                flowCounter = step % 128;
                int parity = step % 2;
                try {
                    if (parity != 0) {
                        this.cookieHandler.put(this.cookieUri, singletonMap);
                        return;
                    }
                    this.cookieHandler.put(this.cookieUri, singletonMap);
                } catch (IOException e) {
                    Platform platform = Platform.get();
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    // With a positive elapsedRealtimeNanos and the zero-argument calls returning
                    // 0, this decodes 26 characters from offset 9 with key 11025.
                    char messageKey = (char) (11026 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                    int messageLength = 26 - View.MeasureSpec.getSize(0);
                    int messageOffset = Color.alpha(0) + 9;
                    Object[] messageOut = new Object[1];
                    decodeLongString(messageKey, messageLength, messageOffset, messageOut);
                    String message = ((String) messageOut[0]).intern();
                    StringBuilder builder = new StringBuilder(message);
                    int pathLength = 1 - Color.alpha(0);
                    char[] encodedPath = {};
                    Object[] pathOut = new Object[1];
                    decodeCharString(pathLength, encodedPath, pathOut);
                    platform.log(builder.append(httpUrl.resolve(((String) pathOut[0]).intern())).toString(), 5, e);
                    return;
                }
                throw null;
            }
        }
    }

    /**
     * Splits one header value into cookies. Each segment runs up to the next decoded delimiter,
     * and its name is the trimmed text before '='. Segments whose name starts with a decoded skip
     * prefix are dropped. For example, for "a=1" with no delimiter present, pairEnd is the length
     * 3, equalsSign is 1, and the name is "a".
     */
    private static List<Cookie> parseCookies(HttpUrl httpUrl, String str) {
        int ignored = 2 % 2;
        List<Cookie> list = new ArrayList<>();
        int length = str.length();
        int pairEnd;
        for (int pos = 0; pos < length; pos = pairEnd + 1) {
            float minVolume = AudioTrack.getMinVolume();
            // AudioTrack.getMinVolume returns 0.0, so the sign term is 0 and one character is
            // decoded.
            int delimiterLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1;
            char[] encodedDelimiter = {};
            Object[] delimiterOut = new Object[1];
            decodeCharString(delimiterLength, encodedDelimiter, delimiterOut);
            // delimiterOffset treats the decoded string as a set of delimiter chars and returns
            // the limit when none is found, so the last segment ends at length and the loop stops.
            pairEnd = Util.delimiterOffset(str, ((String) delimiterOut[0]).intern(), pos, length);
            // With no '=' in the segment, equalsSign equals pairEnd and the whole trimmed segment
            // becomes the name.
            int equalsSign = Util.delimiterOffset(str, '=', pos, pairEnd);
            String trimSubstring = Util.trimSubstring(str, pos, equalsSign);
            float minVolume1 = AudioTrack.getMinVolume();
            int skipLength = (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) + 1;
            char[] encodedSkip = {};
            Object[] skipOut = new Object[1];
            decodeCharString(skipLength, encodedSkip, skipOut);
            if (!trimSubstring.startsWith(((String) skipOut[0]).intern())) {
                int step = flowCounter + 103;
                int state = step % 128;
                flowState = state;
                int parity = step % 2;
                String value;
                if (equalsSign < pairEnd) {
                    state += 93;
                    flowCounter = state % 128;
                    if (state % 2 != 0) {
                        equalsSign++;
                    }
                    value = Util.trimSubstring(str, equalsSign, pairEnd);
                } else {
                    // A segment without '=' becomes a cookie with an empty value.
                    value = "";
                }
                char prefixKey = (char) TextUtils.indexOf("", "", 0);
                // getDefaultSize(0, 0) and red(0) are 0, so one character is decoded from index 1.
                int prefixLength = View.getDefaultSize(0, 0) + 1;
                int prefixOffset = Color.red(0) + 1;
                Object[] prefixOut = new Object[1];
                decodeLongString(prefixKey, prefixLength, prefixOffset, prefixOut);
                // The first and last characters are stripped only when the value both starts with
                // this decoded marker and ends with the second one.
                if (value.startsWith(((String) prefixOut[0]).intern())) {
                    char suffixKey = (char) Color.green(0);
                    int suffixLength = 1 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    int suffixOffset = -(byte) KeyEvent.getModifierMetaStateMask();
                    Object[] suffixOut = new Object[1];
                    decodeLongString(suffixKey, suffixLength, suffixOffset, suffixOut);
                    if (value.endsWith(((String) suffixOut[0]).intern())) {
                        int trimStep = flowCounter + 3;
                        flowState = trimStep % 128;
                        int trimParity = trimStep % 2;
                        value = value.substring(1, value.length() - 1);
                    }
                }
                // Only the name, the value and the request host as domain are set on each cookie.
                list.add(new Cookie.Builder().name(trimSubstring).value(value).domain(httpUrl.host()).build());
            }
        }
        return list;
    }

    /**
     * Returns the URI fixed at construction; the counter updates around it do not change the
     * result.
     */
    public final URI getCookieUri() {
        int ignored = 2 % 2;
        int step = flowState + 111;
        int state = flowCounter = step % 128;
        int parity = step % 2;
        URI uri = this.cookieUri;
        int nextStep = state + 95;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return uri;
    }

    private static URI cookieUriFor(HttpUrl httpUrl) {
        int ignored = 2 % 2;
        StringBuilder builder = new StringBuilder().append(httpUrl.uri().getScheme());
        int separatorLength = 1 - KeyEvent.getDeadChar(0, 0);
        char[] encodedSeparator = {};
        Object[] separatorOut = new Object[1];
        decodeCharString(separatorLength, encodedSeparator, separatorOut);
        StringBuilder withAuthority = builder.append(((String) separatorOut[0]).intern()).append(httpUrl.uri().getAuthority());
        // When the shift yields 0, elapsedRealtimeNanos is positive and the thread time is at
        // least 0, this uses key 60458, length 1 and offset 0, as the constructor does. The suffix
        // then matches the one on cookieUri, so the equality test in saveFromResponse can succeed.
        char pathKey = (char) (60458 - (ViewConfiguration.getPressedStateDuration() >> 16));
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int pathLength = elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int pathOffset = 1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        Object[] pathOut = new Object[1];
        decodeLongString(pathKey, pathLength, pathOffset, pathOut);
        URI uri = URI.create(withAuthority.append(((String) pathOut[0]).intern()).toString());
        int step = flowCounter + 73;
        flowState = step % 128;
        int parity = step % 2;
        return uri;
    }

    // Builds a string from the running sum of the table bytes, used as a reflective lookup name.
    private static String decodeBytes(int base, byte count, int offset) {
        byte[] table = decodeTable;
        // Reading of the table starts at index offset*2+5 and moves forward one delta per output
        // byte.
        int index = offset * 2 + 5;
        int value = 120 - base;
        int scaled = count * 4;
        // The output holds 1 - 4*count bytes, so count must be zero or negative. For example,
        // count -1 gives 5 bytes, and last is 4.
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int pos;
        // A null table shifts the start index by one and adds last to the first value.
        if (table == null) {
            index++;
            value = last + value;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            // Each byte is the running total truncated to 8 bits, and the table supplies the delta
            // to the next byte.
            bytes[pos] = (byte) value;
            int nextPos = pos + 1;
            if (pos == last) {
                // The hibyte constructor with 0 maps each byte to a char whose high byte is 0.
                return new String(bytes, 0);
            }
            byte delta = table[index];
            index++;
            value += delta;
            pos = nextPos;
        }
    }

    // Decodes an embedded char sequence and stores the resulting string in out[0].
    private static void decodeCharString(int count, char[] encoded, Object[] out) {
        try {
            int ignored = 2 % 2;
            CharDecoder decoder = new CharDecoder();
            // CharDecoder.decode produces the working buffer; its first 4 chars act as a repeating
            // key and are not part of the result.
            char[] chars = CharDecoder.decode(xorKey ^ 0xfd7ea5f3076c89feL, encoded, count);
            decoder.index = 4;
            while (decoder.index < chars.length) {
                decoder.outputIndex = decoder.index - 4;
                int target = decoder.index;
                // Each char from index 4 on is XORed with chars[index % 4] and passed, with its
                // output position and xorKey, to a reflectively resolved helper. For example,
                // index 6 mixes with chars[2] and has output position 2.
                long mixed = chars[decoder.index] ^ chars[decoder.index % 4];
                long outputPosition = decoder.outputIndex;
                long key = xorKey;
                Throwable error;
                failed: {
                    char decodedChar;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = outputPosition;
                        args[0] = mixed;
                        // The helper is first looked up by a numeric id and is resolved from the
                        // name and signature arguments only when that lookup returns null.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314);
                        if (method == null) {
                            int first = TextUtils.indexOf("", "", 0) + 25;
                            int second = 1833 - TextUtils.indexOf("", '0', 0);
                            char third = (char) (38002 - View.resolveSize(0, 0));
                            byte seed = (byte) decodeTable[0];
                            byte seedCopy = (byte) seed;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1668763518, false,
                                    decodeBytes(seed, seedCopy, (byte) seedCopy), new Class[]{long.class, long.class, long.class});
                        }
                        // invoke with a null receiver calls the helper as a static method; the
                        // result is cast to Character, so any other return type fails into the
                        // catch below.
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    // The decoded char replaces the input in place, but index % 4 is always below
                    // 4, so the key chars are never overwritten.
                    chars[target] = decodedChar;
                    try {
                        // Nothing else changes decoder.index, so this second helper must advance
                        // it or the loop never ends.
                        Object[] args = {decoder, decoder};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216);
                        if (method == null) {
                            int first = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 31;
                            int second = TextUtils.indexOf("", '0') + 437;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            char third = (char) (31775 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                            byte seed = (byte) decodeTable[0];
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -2022676224, false,
                                    decodeBytes((byte) 2, seed, (byte) seed), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    int step = recordCount + 9;
                    initCount = step % 128;
                    int stepParity = step % 2;
                    continue;
                }
                // Reflection wraps helper exceptions in InvocationTargetException; the cause is
                // thrown when present, so callers see the original error.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Drops the 4 key chars; a buffer shorter than 4 never enters the loop and throws here
            // from the negative count.
            String result = new String(chars, 4, chars.length - 4);
            int finalStep = recordCount + 33;
            initCount = finalStep % 128;
            if (finalStep % 2 != 0) {
                throw null;
            }
            out[0] = result;
        } catch (Throwable undeclared) {
            // Every failure, checked or not, leaves through rethrow, which throws it unchanged.
            throw rethrow(undeclared);
        }
    }

    // Decodes length chars of encodedChars starting at offset with the given key and stores the string in out[0].
    private static void decodeLongString(char key, int length, int offset, Object[] out) {
        try {
            int ignored = 2 % 2;
            // The counter is shared with the reflective helpers, which advance it; both loops
            // below move forward only through those calls.
            IntBox counter = new IntBox();
            // Two phases: first fill values by decoding each source char and mixing it, then copy
            // each value into a char. A negative length throws NegativeArraySizeException here.
            long[] values = new long[length];
            counter.value = 0;
            int step = recordCount + 21;
            initCount = step % 128;
            int parity = step % 2;
            while (true) {
                Throwable error;
                failed: {
                    // Once the counter reaches length, all values are filled, the counter resets
                    // to 0 and the copy phase runs.
                    if (counter.value >= length) {
                        char[] chars = new char[length];
                        counter.value = 0;
                        while (counter.value < length) {
                            int copyStep = initCount + 105;
                            recordCount = copyStep % 128;
                            if (copyStep % 2 == 0) {
                                chars[counter.value] = (char) (int) values[counter.value];
                                try {
                                    Object[] args = {counter, counter};
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                                    if (method == null) {
                                        int first = 17 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                        int second = -16775033 - Color.rgb(0, 0, 0);
                                        char third = (char) (TextUtils.indexOf("", '0') + 32850);
                                        byte seed = (byte) decodeTable[0];
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1853807807, false,
                                                decodeBytes((byte) 55, seed, (byte) seed), new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break failed;
                                }
                                ((Object) null).hashCode();
                                throw null;
                            }
                            // The double cast keeps the low 16 bits of each mixed value.
                            chars[counter.value] = (char) (int) values[counter.value];
                            try {
                                Object[] args = {counter, counter};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                                if (method == null) {
                                    int first = 16 - ExpandableListView.getPackedPositionChild(0L);
                                    int second = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2183;
                                    char third = (char) (32849 - Gravity.getAbsoluteGravity(0, 0));
                                    byte seed = (byte) decodeTable[0];
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1853807807, false,
                                            decodeBytes((byte) 55, seed, (byte) seed), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Same unwrapping as below, so a helper failure in the copy phase
                                // surfaces as its original cause.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int afterStep = recordCount + 113;
                            initCount = afterStep % 128;
                            int afterParity = afterStep % 2;
                        }
                        // The copy loop has placed every value as a char, so the full array
                        // becomes the result.
                        out[0] = new String(chars);
                        return;
                    }
                    int loopStep = recordCount + 95;
                    initCount = loopStep % 128;
                    int loopParity = loopStep % 2;
                    int index = counter.value;
                    // offset + index must lie inside encodedChars, or an
                    // ArrayIndexOutOfBoundsException propagates through rethrow.
                    char encodedChar = encodedChars[offset + index];
                    long decodedValue;
                    try {
                        // The first helper maps the char code to a long.
                        Object[] args = {(int) encodedChar};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                        if (method == null) {
                            int first = 29 - android.os.Process.getGidForName("");
                            int second = 771 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            char third = (char) (38418 - Color.red(0));
                            byte seed = (byte) decodeTable[0];
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -1012313643, false,
                                    decodeBytes((byte) 3, seed, (byte) seed), new Class[]{int.class});
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    long position = index;
                    long mixKey = charKey;
                    long mixedValue;
                    try {
                        // The second helper mixes that long with the position, charKey and the
                        // caller's key; for example, index 3 passes position 3.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = mixKey;
                        args[1] = position;
                        args[0] = decodedValue;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                        if (method == null) {
                            int first = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 32;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first,
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 191,
                                    (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 65160), 1658801404, false, "",
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        mixedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    values[index] = mixedValue;
                    try {
                        // Advancing the counter here is what moves the fill loop to the next
                        // index.
                        Object[] args = {counter, counter};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                        if (method == null) {
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int first = 17 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                            int second = 2183 - Color.green(0);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            char third = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                    + 32848);
                            byte seed = (byte) decodeTable[0];
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1853807807, false,
                                    decodeBytes((byte) 55, seed, (byte) seed), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        // Returns to the top of the fill loop, which checks the advanced counter
                        // against length.
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                // A wrapped helper failure is unwrapped so callers see its cause.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable undeclared) {
            // Wraps nothing; the throwable goes through rethrow as is.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is with no
        // throws clause at call sites; the RuntimeException return type lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
