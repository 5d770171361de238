/*
 * Adds identity, device and session headers to each outgoing OkHttp request, and reads cookies and
 * one named header from each response so later requests can reuse them. getInstance creates one
 * shared instance. Its constructor reads the secure Android ID and makes a random device id, then
 * goes through dispatch to loadFingerprint, which configures the fingerprint API through
 * applyApiProperties and stores the result. intercept picks one of two header sets, depending on
 * whether the request host is in IdentityManager's trusted hosts, proceeds down the chain, and
 * passes the response headers to storeHeaders, which updates cookies, sessionId, sessionCookie,
 * deviceId and headerValue. Every header name is produced at run time by decodeString or
 * decodeWithKey, and both depend on the statics that initStatics sets and on methods looked up by
 * reflection.
 */
package com.velberen.credittracker.api;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.credittracker.authentication.util.IdentityManager;
import com.velberen.credittracker.shared.util.NetworkUtils;
import com.velberen.credittracker.shared.util.WireMockManager;
import com.velberen.sdk.device.fingerprint.MobileAPI;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import o.ICustomTabsService;
import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The session fields are written by storeHeaders after each response and read by intercept for the
 * next request, so the ordering of responses and requests decides what is sent. getInstance keeps
 * one instance, which all callers share.
 */
public class SessionRequestInterceptor implements Interceptor {

    /**
     * Created lazily, and only under the class lock taken in getInstance.
     */
    private static SessionRequestInterceptor instance;
    /**
     * Set by initStatics, then XORed with a fixed constant for every character that decodeString
     * processes.
     */
    private static long stringKey;
    /**
     * Raw grid width. decodeWithKey converts it through a reflective call and uses the result both
     * as the row multiplier for table indexes and as the modulus for column wrap-around.
     */
    private static char tableWidth;
    /**
     * Raw character table. Each decodeWithKey call decodes a full local copy of it and reads
     * entries by computed index, leaving this array itself unchanged.
     */
    private static char[] substitutionTable;
    /**
     * Byte source read by buildName. The element at index 2 also supplies the start, base and size
     * arguments in each reflective lookup.
     */
    private static final byte[] nameBytes = {};
    private static final int decodeLimit;
    /**
     * cipherCounter and cipherState are advanced by the decoders. Each update stores a sum modulo
     * 128, so starting from the non-negative values in the static block they stay in 0..127, and
     * their parity chooses branches in decodeWithKey.
     */
    private static int cipherCounter;
    private static int cipherState;
    /**
     * The matching pair of counters for the non-decoding methods, which are also updated modulo
     * 128.
     */
    private static int branchCounter;
    private static int branchState;
    /**
     * Decoded once in the static block and used as the log tag by intercept, addHeaderIfAbsent,
     * storeHeaders and getHeaderValue.
     */
    private static final String tag;
    /**
     * Value of a system property whose name is decoded in the static block. loadFingerprint uses
     * it as a regular expression and deletes every match from the fingerprint text.
     */
    private static final String propertyPattern;

    /**
     * Set by storeHeaders to the matching cookie value cut at its first ';'. intercept sends it on
     * its own and twice inside a combined header, but only when an access token exists.
     */
    private String sessionCookie;
    /**
     * Stored URL-decoded by storeHeaders, and URL-encoded again by intercept before it is sent.
     */
    private String sessionId;
    /**
     * Copy of the last response header whose name matched exactly in storeHeaders; returned by
     * getHeaderValue.
     */
    private String headerValue;
    /**
     * Optional value set through setExtraHeader. It is sent only to hosts outside the trusted set,
     * and only while it is non-null.
     */
    private String extraHeader;
    /**
     * Stays empty until loadFingerprint succeeds; it is sent only on requests to non-trusted
     * hosts.
     */
    private String fingerprint="";
    /**
     * Begins as a decoded default and is replaced by the Settings.Secure value when the
     * constructor receives a Context.
     */
    private String androidId;
    /**
     * A random UUID at first. storeHeaders replaces it when a response carries the matching
     * cookie.
     */
    private String deviceId;
    /**
     * Maps each response cookie name to its raw value, including any attributes after ';'. A
     * repeated name overwrites the earlier entry.
     */
    private Map<String,String> cookies;

    static {
        // The counters must be set, and initStatics must run, before the first decode call below,
        // because decodeString reads stringKey and decodeWithKey reads substitutionTable and
        // tableWidth. Moving either decode call above initStatics would make it read default
        // values.
        decodeLimit = 237;
        cipherCounter = 0;
        cipherState = 1;
        branchCounter = 0;
        branchState = 1;
        initStatics();
        ViewConfiguration.getMaximumDrawingCacheSize();
        TextUtils.indexOf("", '0', 0, 0);
        Object[] tagOut = new Object[1];
        // Each decoder writes its result into element 0 of a one-element array. The caller reads
        // it back and interns it.
        decodeString(42588 - TextUtils.indexOf("", '0', 0), new char[]{}, tagOut);
        tag = ((String) tagOut[0]).intern();
        TextUtils.getOffsetBefore("", 0);
        ViewConfiguration.getPressedStateDuration();
        ViewConfiguration.getKeyRepeatDelay();
        ViewConfiguration.getMaximumDrawingCacheSize();
        ViewConfiguration.getMaximumDrawingCacheSize();
        ImageFormat.getBitsPerPixel(0);
        Object[] propertyOut = new Object[1];
        decodeWithKey(-16777202 - Color.rgb(0, 0, 0), (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 82), new char[]{}, propertyOut);
        // System.getProperty returns null when the named property is not set.
        propertyPattern = System.getProperty(((String) propertyOut[0]).intern());
        int step = branchState + 19;
        branchCounter = step % 128;
        int stepParity = step % 2;
    }

    // Picks one of the private implementations from an arithmetic identity over the three keys.
    public static Object dispatch(Object[] parameters, int first, int second, int third) {
        // The five terms add up to first plus second and do not depend on third. Checking each of
        // the eight combinations of one bit from first, second and third, the per-bit value equals
        // the first bit plus the second bit. The test is therefore first + second != 1 in 32-bit
        // arithmetic. For example, init passes -2023139761 and 2023139761, which sum to 0 and
        // reach loadFingerprint. registerApi passes -590577774 and 590577775, which sum to 1 and
        // reach applyApiProperties.
        int notThird = ~third;
        int notSecond = ~second;
        return first * 165 + second * -163 + (~(notThird | second) | first) * -328 + (first | third) * 164
                + (~(first | notThird | second) | (~(third | notSecond) | ~(~first | notSecond))) * 164 != 1 ? loadFingerprint(parameters)
                : applyApiProperties(parameters);
    }

    /**
     * Order matters here: the default androidId is set first, then the UUID, then the Settings
     * read and init, and the cookie map last. Because init runs loadFingerprint before cookies
     * exists, loadFingerprint must not use the map.
     */
    private SessionRequestInterceptor(Context context) {
        Object[] defaultIdOut = new Object[1];
        decodeString(View.MeasureSpec.makeMeasureSpec(0, 0) + 63647, new char[]{}, defaultIdOut);
        androidId = ((String) defaultIdOut[0]).intern();
        // Generated once per instance, so while the singleton lives the same id is sent until a
        // response cookie replaces it.
        deviceId = UUID.randomUUID().toString();
        if (context != null) {
            ContentResolver contentResolver = context.getContentResolver();
            Object[] settingOut = new Object[1];
            decodeString(40037 - (android.os.Process.getThreadPriority(0) + 20 >> 6), new char[]{}, settingOut);
            // When context is null this read and init are both skipped, so androidId keeps the
            // decoded default and fingerprint stays empty.
            androidId = Settings.Secure.getString(contentResolver, ((String) settingOut[0]).intern());
            // Its keys sum to zero, so dispatch runs loadFingerprint with this instance and
            // context, and that call fills fingerprint.
            init(context);
            int step = branchCounter + 33;
            branchState = step % 128;
            if (step % 2 != 0) {
                int parity = 2 % 2;
            }
        }
        // A new empty map. Every instance starts with no stored cookies.
        cookies = new HashMap<>();
        int step = branchCounter + 15;
        branchState = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private void init(Context context) {
        // The third key only feeds the terms that cancel out, so identityHashCode has no effect on
        // which target is chosen.
        dispatch(new Object[]{this, context}, -2023139761, 2023139761, System.identityHashCode(this));
    }

    private static void registerApi(MobileAPI mobileAPI) throws IllegalStateException, IllegalArgumentException {
        // The keys sum to 1, so dispatch runs applyApiProperties on the given API. loadFingerprint
        // makes the same dispatch call inline.
        dispatch(new Object[]{mobileAPI}, -590577774, 590577775, (int) System.currentTimeMillis());
    }

    /**
     * The Context matters only on the call that creates the instance; later calls return the
     * existing instance and ignore their argument. Construction, including the fingerprint load,
     * runs while the class lock is held.
     */
    public static SessionRequestInterceptor getInstance(Context context) {
        synchronized (SessionRequestInterceptor.class) {
            if (instance == null) {
                instance = new SessionRequestInterceptor(context);
            }
            return instance;
        }
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeString(int seed, char[] chars, Object[] out) {
        // Works in two passes over chars. The first turns each char into a long through a
        // reflective call and XORs it with stringKey ^ constant into mixed. The second narrows
        // each long back to a char. Any throwable from reflection ends decoding and is rethrown,
        // with an invocation wrapper removed when it has a cause.
        try {
            int parity = 2 % 2;
            // One state object is shared by every reflective call in this method, and its
            // ArtificialStackFrames field carries the seed.
            RemoteActionCompatParcelizer state = new RemoteActionCompatParcelizer();
            state.ArtificialStackFrames = seed;
            int length = chars.length;
            long[] mixed = new long[length];
            state.a = 0;
            Throwable error;
            decoding: while (true) {
                // This method never increments state.a. Each loop therefore ends only if a
                // reflected call that receives state changes it.
                if (state.a >= chars.length) {
                    char[] result = new char[length];
                    state.a = 0;
                    int step = cipherState + 95;
                    cipherCounter = step % 128;
                    int stepParity = step % 2;
                    while (state.a < chars.length) {
                        // The cast keeps the low 16 bits of the long; for example, 0x12345 becomes
                        // the char 0x2345.
                        result[state.a] = (char) (int) mixed[state.a];
                        try {
                            Object[] args = {state, state};
                            // Looked up by an int key. If that returns null, a second overload
                            // receives a name built by buildName and the parameter types, and the
                            // resulting Method is invoked as a static method with a null receiver.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                            if (method == null) {
                                int nameLength = 20 - TextUtils.lastIndexOf("", '0', 0, 0);
                                int nameOffset = View.MeasureSpec.getSize(0) + 660;
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                char nameKey = (char) ((globalActionKeyTimeout < 0L ? -1
                                        : globalActionKeyTimeout == 0L ? 0 : 1) + 23600);
                                byte first = nameBytes[2];
                                byte nameStart = (byte) first;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -930504990, false,
                                        buildName(nameStart, (byte) (nameStart | 0x15), (byte) first), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                        int next = cipherCounter + 117;
                        cipherState = next % 128;
                        int nextParity = next % 2;
                    }
                    // result has the same length as chars, and the caller reads it from out[0]
                    // once this method returns.
                    out[0] = new String(result);
                    return;
                }
                int step = cipherCounter + 103;
                cipherState = step % 128;
                int stepParity = step % 2;
                int index = state.a;
                char c = chars[state.a];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    // The Method found here takes (int, Object, Object), and its return value is
                    // cast to Long and unboxed. A failed cast is caught like any other throwable
                    // and rethrown.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(TextUtils.indexOf("", "", 0) + 37,
                                -16776933 - Color.rgb(0, 0, 0), (char) Color.argb(0, 0, 0, 0), 871061962, false, "",
                                new Class[]{int.class, Object.class, Object.class});
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // The key mix is recomputed for each character, and XOR with the same key can be
                // undone by applying it again.
                mixed[index] = longValue ^ (stringKey ^ 0x63ac783c8156cb00L);
                try {
                    Object[] args = {state, state};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                    if (method == null) {
                        int nameLength = View.resolveSizeAndState(0, 0, 0) + 21;
                        int nameOffset = View.combineMeasuredStates(0, 0) + 660;
                        char nameKey = (char) (23601 - (ViewConfiguration.getTouchSlop() >> 8));
                        byte first = nameBytes[2];
                        byte nameStart = (byte) first;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -930504990, false,
                                buildName(nameStart, (byte) (nameStart | 0x15), (byte) first), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    // A successful call moves on to the next character. Any throwable instead
                    // falls through to the break and ends decoding.
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Method.invoke wraps exceptions from the called method in InvocationTargetException.
            // Throwing the cause passes the original exception up, and when there is no cause the
            // captured throwable itself is thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked throwables leave without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes an obfuscated string with the substitution table into out[0].
    private static void decodeWithKey(int length, byte key, char[] chars, Object[] out) {
        // Four stages in order: decode the table, decode the width, map the input chars in pairs,
        // then apply a final XOR pass. A throwable from any reflective call jumps to the
        // unwrap-and-rethrow code at the end.
        try {
            int parity = 2 % 2;
            // pair carries all per-pair working values: the current position in
            // ICustomTabsCallbackStub, the two raw chars, and the index fields read after the
            // reflective calls. Every call receives this same object.
            ICustomTabsService pair = new ICustomTabsService();
            char[] table = substitutionTable;
            Throwable error;
            decoding: {
                // When substitutionTable is null, table decoding is skipped and table stays null.
                if (table != null) {
                    int step = cipherState + 31;
                    cipherCounter = step % 128;
                    int tableLength;
                    char[] decodedTable;
                    int position;
                    // The parity of cipherState + 31 decides whether table decoding starts at
                    // position 0 or position 1.
                    if (step % 2 != 0) {
                        tableLength = table.length;
                        decodedTable = new char[tableLength];
                        position = 1;
                    } else {
                        tableLength = table.length;
                        decodedTable = new char[tableLength];
                        position = 0;
                    }
                    // Each entry is mapped by a reflective method that takes an int and returns a
                    // Character. The same lookup key is used below to decode the width.
                    for (; position < tableLength; position++) {
                        char raw = table[position];
                        char charValue;
                        try {
                            Object[] args = {(int) raw};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                            if (method == null) {
                                int nameLength = Color.green(0) + 41;
                                float pointLength = PointF.length(0.0F, 0.0F);
                                int nameOffset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1218;
                                char nameKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                byte first = nameBytes[2];
                                byte nameStart = (byte) first;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1453215924, false,
                                        buildName(nameStart, (byte) (nameStart | 8), (byte) first), new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                        decodedTable[position] = charValue;
                    }
                    // Only the local reference changes, so the static table stays raw and the next
                    // call decodes it again.
                    table = decodedTable;
                }
                char rawWidth = tableWidth;
                char width;
                try {
                    Object[] args = {(int) rawWidth};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988);
                    if (method == null) {
                        int nameLength = TextUtils.indexOf("", '0', 0) + 42;
                        int nameOffset = 1218 - TextUtils.indexOf("", "");
                        char nameKey = (char) (-1 - MotionEvent.axisFromString(""));
                        byte first = nameBytes[2];
                        byte nameStart = (byte) first;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1453215924, false,
                                buildName(nameStart, (byte) (nameStart | 8), (byte) first), new Class[]{int.class});
                    }
                    // width is used below both as a multiplier and as a modulus, so a converted
                    // width of 0 would make the % operations throw ArithmeticException.
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decoding;
                }
                char[] result = new char[length];
                int pairEnd;
                // For an odd length the last char has no partner and is simply shifted down by
                // key. For example, with length 5, index 4 is handled here and the pairs are (0,1)
                // and (2,3). With length 4 every char is in a pair.
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    result[pairEnd] = (char) (chars[pairEnd] - key);
                } else {
                    pairEnd = length;
                }
                // With pairEnd of 0, the loop is skipped.
                if (pairEnd > 1) {
                    int step = cipherState + 123;
                    cipherCounter = step % 128;
                    if (step % 2 != 0) {
                        pair.ICustomTabsCallbackStub = 1;
                    } else {
                        pair.ICustomTabsCallbackStub = 0;
                    }
                    // Moves two positions per pass and stops before pairEnd.
                    while (pair.ICustomTabsCallbackStub < pairEnd) {
                        pair.CoroutineDebuggingKt = chars[pair.ICustomTabsCallbackStub];
                        pair.ICustomTabsCallback = chars[pair.ICustomTabsCallbackStub + 1];
                        // An equal pair is shifted by key without using the table. For example,
                        // with key 5 the pair 'g','g' (103) becomes 'b','b' (98).
                        if (pair.CoroutineDebuggingKt == pair.ICustomTabsCallback) {
                            result[pair.ICustomTabsCallbackStub] = (char) (pair.CoroutineDebuggingKt - key);
                            result[pair.ICustomTabsCallbackStub + 1] = (char) (pair.ICustomTabsCallback - key);
                        } else {
                            int mask;
                            try {
                                // The argument order is fixed by the parameter types passed in the
                                // lookup below, and the int result is compared with
                                // pair.ICustomTabsService to choose one of the three cases.
                                Object[] args = new Object[13];
                                args[12] = pair;
                                args[11] = (int) width;
                                args[10] = pair;
                                args[9] = pair;
                                args[8] = (int) width;
                                args[7] = pair;
                                args[6] = pair;
                                args[5] = (int) width;
                                args[4] = pair;
                                args[3] = pair;
                                args[2] = (int) width;
                                args[1] = pair;
                                args[0] = pair;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(655524774);
                                if (method == null) {
                                    int nameLength = 22 - TextUtils.indexOf("", '0');
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int nameOffset = 1927 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                    char nameKey = (char) (4345 - Color.argb(0, 0, 0, 0));
                                    byte first = nameBytes[2];
                                    byte nameStart = (byte) first;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -1009003530, false,
                                            buildName(nameStart, (byte) (nameStart + 2), (byte) first),
                                            new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                mask = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                            if (mask == pair.ICustomTabsService) {
                                int mask2;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = pair;
                                    args[9] = (int) width;
                                    args[8] = pair;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = pair;
                                    args[4] = pair;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = pair;
                                    args[0] = pair;
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(41266691);
                                    if (method == null) {
                                        int nameLength = View.getDefaultSize(0, 0) + 68;
                                        int nameOffset = TextUtils.indexOf("", '0', 0) + 1151;
                                        char nameKey = (char) (TextUtils.indexOf("", "", 0, 0) + 41096);
                                        byte first = (byte) nameBytes[2];
                                        byte nameStart = (byte) first;
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -423821741, false,
                                                buildName(first, nameStart, (byte) nameStart),
                                                new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    mask2 = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decoding;
                                }
                                // Both indexes are a multiple of width plus an offset, so table is
                                // read as rows width entries long. For example,
                                // ArtificialStackFrames 2, width 5 and ICustomTabsService 3 give
                                // index 13.
                                int secondIndex = pair.ArtificialStackFrames * width + pair.ICustomTabsService;
                                result[pair.ICustomTabsCallbackStub] = table[mask2];
                                result[pair.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            } else if (pair.a == pair.ArtificialStackFrames) {
                                // Both column fields step back by one and wrap around. Adding
                                // width before taking % keeps the operand non-negative; with width
                                // 5, 0 becomes 4 and 3 becomes 2.
                                pair.ICustomTabsCallbackStubProxy = (pair.ICustomTabsCallbackStubProxy + width
                                        - 1) % width;
                                pair.ICustomTabsService = (pair.ICustomTabsService + width - 1) % width;
                                int firstIndex = pair.a * width + pair.ICustomTabsCallbackStubProxy;
                                int secondIndex = pair.ArtificialStackFrames * width + pair.ICustomTabsService;
                                result[pair.ICustomTabsCallbackStub] = table[firstIndex];
                                result[pair.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            } else {
                                // In this case the two column fields are swapped between the two
                                // output chars.
                                int firstIndex = pair.a * width + pair.ICustomTabsService;
                                int secondIndex = pair.ArtificialStackFrames * width
                                        + pair.ICustomTabsCallbackStubProxy;
                                result[pair.ICustomTabsCallbackStub] = table[firstIndex];
                                result[pair.ICustomTabsCallbackStub + 1] = table[secondIndex];
                            }
                        }
                        // Advances by two so that the next pass reads the following pair.
                        pair.ICustomTabsCallbackStub += 2;
                    }
                }
                // cipherCounter does not change inside this loop, so next and its parity are the
                // same on every pass. An even value XORs 0x4eef into indexes 0, 16, 32 and so on;
                // an odd value XORs 0x359a into every index. For example, length 20 with even
                // parity touches only indexes 0 and 16.
                int which = 0;
                while (which < length) {
                    int next = cipherCounter + 123;
                    cipherState = next % 128;
                    if (next % 2 == 0) {
                        result[which] ^= 0x4eef;
                        which += 16;
                        continue;
                    }
                    result[which] ^= 0x359a;
                    which++;
                }
                out[0] = new String(result);
                return;
            }
            // Uses the same unwrapping as decodeString: the original exception is thrown when
            // there is a cause, otherwise the captured throwable.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Empties only the cookie map. sessionId, sessionCookie and deviceId keep their values, so
     * later requests still send them.
     */
    public final void clearCookies() {
        int parity = 2 % 2;
        int step = branchState + 73;
        branchCounter = step % 128;
        int stepParity = step % 2;
        cookies.clear();
        if (stepParity != 0) {
            throw null;
        }
    }

    /**
     * Reached from dispatch when the keys sum to 1, and parameters[0] must be a MobileAPI. It
     * builds a Properties object with two decoded key and value pairs and passes both to configure
     * in a single call.
     */
    private static Object applyApiProperties(Object[] parameters) {
        MobileAPI api = (MobileAPI) parameters[0];
        int parity = 2 % 2;
        Properties properties = new Properties();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] firstKeyOut = new Object[1];
        decodeString((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 55630, new char[]{}, firstKeyOut);
        String firstKey = ((String) firstKeyOut[0]).intern();
        Object[] firstValueOut = new Object[1];
        decodeString(View.MeasureSpec.getSize(0) + 24371, new char[]{'\u9d90'}, firstValueOut);
        // setProperty replaces the earlier value whenever two keys are equal.
        properties.setProperty(firstKey, ((String) firstValueOut[0]).intern());
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        Object[] secondKeyOut = new Object[1];
        decodeString(56702 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), new char[]{}, secondKeyOut);
        String secondKey = ((String) secondKeyOut[0]).intern();
        Object[] secondValueOut = new Object[1];
        decodeString((android.os.Process.myTid() >> 22) + 24371, new char[]{'\u9d90'}, secondValueOut);
        properties.setProperty(secondKey, ((String) secondValueOut[0]).intern());
        // configure is called after both properties are set, so the API receives both settings
        // together.
        api.configure(properties);
        int step = branchState + 19;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * parameters holds the interceptor and the Context. Both parity branches do the same work:
     * create the API from the context, configure it through dispatch with keys summing to 1, read
     * the fingerprint, strip propertyPattern matches and store the result. release runs on every
     * exit: after success, after logging a caught Exception, and before rethrowing any other
     * throwable.
     */
    private static Object loadFingerprint(Object[] parameters) {
        try {
            SessionRequestInterceptor interceptor = (SessionRequestInterceptor) parameters[0];
            Context context = (Context) parameters[1];
            int parity = 2 % 2;
            int step = branchCounter + 125;
            branchState = step % 128;
            MobileAPI api;
            Exception failure;
            Throwable error;
            loading: {
                if (step % 2 != 0) {
                    // The API is created outside the try blocks, so a failure here propagates
                    // without any release.
                    api = (MobileAPI) MobileAPI.dispatch(new Object[]{context}, 850739166, -850739165,
                            (int) System.currentTimeMillis());
                    try {
                        try {
                            dispatch(new Object[]{api}, -590577774, 590577775, (int) System.currentTimeMillis());
                            // replaceAll treats propertyPattern as a regular expression and
                            // removes every match. For example, the pattern "-" turns "ab-cd-ef"
                            // into "abcdef".
                            interceptor.fingerprint = ((String) MobileAPI.dispatch(new Object[]{api},
                                    -1476346290, 1476346293, System.identityHashCode(api)))
                                    .replaceAll(propertyPattern, "");
                        } catch (Exception e) {
                            // An Exception skips the assignment, so fingerprint keeps its previous
                            // value and the code goes to the logging block.
                            failure = e;
                            break loading;
                        }
                    } catch (Throwable e) {
                        // A throwable that is not an Exception, such as an Error, still releases
                        // the API before it is rethrown.
                        error = e;
                        api.release();
                        throw error;
                    }
                    api.release();
                    return null;
                }
                api = (MobileAPI) MobileAPI.dispatch(new Object[]{context}, 850739166, -850739165,
                        (int) System.currentTimeMillis());
                try {
                    try {
                        dispatch(new Object[]{api}, -590577774, 590577775, (int) System.currentTimeMillis());
                        interceptor.fingerprint = ((String) MobileAPI.dispatch(new Object[]{api},
                                -1476346290, 1476346293, System.identityHashCode(api)))
                                .replaceAll(propertyPattern, "");
                    } catch (Exception e) {
                        failure = e;
                        break loading;
                    }
                } catch (Throwable e) {
                    error = e;
                    api.release();
                    throw error;
                }
                api.release();
                throw null;
            }
            try {
                String simpleName = interceptor.getClass().getSimpleName();
                Object[] messageOut = new Object[1];
                decodeWithKey(32 - TextUtils.indexOf("", '0', 0, 0), (byte) (109 - TextUtils.getOffsetAfter("", 0)), new char[]{}, messageOut);
                // Passing failure as the third argument logs its stack trace along with the
                // decoded message.
                LogInstrumentation.e(simpleName, ((String) messageOut[0]).intern(), failure);
            } catch (Throwable e) {
                error = e;
                api.release();
                throw error;
            }
            api.release();
            return null;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Stored for later requests. Passing null stops the header from being added.
     */
    public final void setExtraHeader(String extraHeader) {
        int parity = 2 % 2;
        int step = branchState + 61;
        int next = branchCounter = step % 128;
        int stepParity = step % 2;
        this.extraHeader = extraHeader;
        int after = next + 35;
        branchState = after % 128;
        if (after % 2 == 0) {
            int crash = 32 / 0;
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        int parity = 2 % 2;
        // The builder starts from the original request, and headers keeps the original names so
        // addHeaderIfAbsent can tell which ones already exist.
        Request.Builder builder = chain.request().newBuilder();
        Headers headers = chain.request().headers();

        String logTag = tag;
        Object[] identityOut = new Object[1];
        decodeString(23566 - MotionEvent.axisFromString(""), new char[]{}, identityOut);
        // Logs the identity id under the decoded label before any header is added.
        LogInstrumentation.d(logTag, ((String) identityOut[0]).intern() + IdentityManager.getIdentityId());
        Object[] hostOut = new Object[1];
        decodeWithKey(View.MeasureSpec.makeMeasureSpec(0, 0) + 18, (byte) (Color.red(0) + 16), new char[]{}, hostOut);
        LogInstrumentation.d(logTag, ((String) hostOut[0]).intern() + chain.request().url().host());
        // Trusted hosts get the identity and session headers; every other host gets the device,
        // fingerprint and optional extra headers. Both paths continue to the shared headers after
        // the branch.
        if(IdentityManager.getTrustedHosts().contains(chain.request().url().host())) {
            Object[] trustedOut = new Object[1];
            decodeWithKey(21 - TextUtils.lastIndexOf("", '0'), (byte) (77 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), new char[]{}, trustedOut);
            LogInstrumentation.d(logTag, ((String) trustedOut[0]).intern());

            float scrollFriction = ViewConfiguration.getScrollFriction();
            Object[] firstNameOut = new Object[1];
            decodeWithKey(View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                    (byte) (60 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)), new char[]{}, firstNameOut);
            long uptimeMillis = SystemClock.uptimeMillis();
            Object[] firstValueOut = new Object[1];
            decodeString(57164 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), new char[]{}, firstValueOut);
            // If the original request already has this header name, its value is replaced;
            // otherwise the name and value are appended.
            addHeaderIfAbsent(headers, ((String) firstNameOut[0]).intern(), ((String) firstValueOut[0]).intern(), builder);

            float maxVolume = AudioTrack.getMaxVolume();
            Object[] secondNameOut = new Object[1];
            decodeString(32090 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), new char[]{}, secondNameOut);
            Object[] secondValueOut = new Object[1];
            decodeString((android.os.Process.myPid() >> 22) + 25391, new char[]{}, secondValueOut);
            addHeaderIfAbsent(headers, ((String) secondNameOut[0]).intern(), ((String) secondValueOut[0]).intern(), builder);

            Object[] androidIdNameOut = new Object[1];
            decodeString(TextUtils.lastIndexOf("", '0') + 41480, new char[]{}, androidIdNameOut);
            addHeaderIfAbsent(headers, ((String) androidIdNameOut[0]).intern(), androidId, builder);

            Object[] fixedNameOut = new Object[1];
            decodeString((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 25657, new char[]{}, fixedNameOut);
            Object[] fixedValueOut = new Object[1];
            decodeString(40973 - View.resolveSize(0, 0), new char[]{}, fixedValueOut);
            // addHeader appends even when the request already has this name, so the request can
            // carry two values for it.
            builder.addHeader(((String) fixedNameOut[0]).intern(), ((String) fixedValueOut[0]).intern());

            Object[] deviceIdNameOut = new Object[1];
            decodeWithKey((byte) KeyEvent.getModifierMetaStateMask() + 22, (byte) (73 - (ViewConfiguration.getEdgeSlop() >> 16)), new char[]{}, deviceIdNameOut);
            // Sends deviceId as it stands now: either the instance's UUID or a value taken from an
            // earlier response cookie.
            builder.addHeader(((String) deviceIdNameOut[0]).intern(), deviceId);
            // Session headers are sent only with a non-null token. getAccessToken is called again
            // below, and that second result is the value sent.
            if(IdentityManager.getAccessToken() != null) {
                Object[] tokenNameOut = new Object[1];
                decodeString(View.getDefaultSize(0, 0) + 50539, new char[]{}, tokenNameOut);
                builder.addHeader(((String) tokenNameOut[0]).intern(), IdentityManager.getAccessToken());

                float length = PointF.length(0.0F, 0.0F);
                Object[] sessionIdNameOut = new Object[1];
                decodeWithKey(TextUtils.getCapsMode("", 0, 0) + 18,
                        (byte) (15 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)), new char[]{}, sessionIdNameOut);
                String sessionIdName = ((String) sessionIdNameOut[0]).intern();
                String currentSessionId = sessionId;
                float encodingLength = PointF.length(0.0F, 0.0F);
                Object[] encodingOut = new Object[1];
                decodeWithKey(5 - (encodingLength > 0.0F ? 1 : encodingLength == 0.0F ? 0 : -1),
                        (byte) (23 - (ViewConfiguration.getWindowTouchSlop() >> 8)), new char[]{}, encodingOut);
                // The charset name is decoded at run time. An unknown charset makes
                // URLEncoder.encode throw UnsupportedEncodingException, which is an IOException
                // and leaves intercept.
                builder.addHeader(sessionIdName, URLEncoder.encode(currentSessionId, ((String) encodingOut[0]).intern()));

                Object[] sessionCookieNameOut = new Object[1];
                decodeWithKey(AndroidCharacter.getMirror('0') - 39, (byte) (ExpandableListView.getPackedPositionGroup(0L) + 45), new char[]{}, sessionCookieNameOut);
                builder.addHeader(((String) sessionCookieNameOut[0]).intern(), sessionCookie);

                Object[] combinedNameOut = new Object[1];
                decodeWithKey(5 - android.os.Process.getGidForName(""), (byte) (114 - Drawable.resolveOpacity(0, 0)), new char[]{}, combinedNameOut);
                String combinedName = ((String) combinedNameOut[0]).intern();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Object[] combinedPrefixOut = new Object[1];
                decodeWithKey(8 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), (byte) (124 - Color.red(0)), new char[]{}, combinedPrefixOut);
                // The value is prefix + sessionCookie + separator + sessionCookie. For example, a
                // cookie "xyz" gives prefix, then "xyz", then separator, then "xyz".
                // StringBuilder.append writes "null" for a null cookie.
                StringBuilder combined = new StringBuilder(((String) combinedPrefixOut[0]).intern()).append(sessionCookie);
                Object[] separatorOut = new Object[1];
                decodeString(22109 - Drawable.resolveOpacity(0, 0), new char[]{}, separatorOut);
                builder.addHeader(combinedName, combined.append(((String) separatorOut[0]).intern()).append(sessionCookie).toString());
            }
        } else {
            // Non-trusted hosts receive androidId under two different header names.
            Object[] androidIdNameOut = new Object[1];
            decodeString(Color.alpha(0) + 41981, new char[]{}, androidIdNameOut);
            builder.addHeader(((String) androidIdNameOut[0]).intern(), androidId);
            Object[] androidIdAliasOut = new Object[1];
            decodeWithKey(TextUtils.indexOf("", "", 0) + 11, (byte) (TextUtils.indexOf("", '0') + 78), new char[]{}, androidIdAliasOut);
            builder.addHeader(((String) androidIdAliasOut[0]).intern(), androidId);

            long elapsedRealtime = SystemClock.elapsedRealtime();
            Object[] firstNameOut = new Object[1];
            decodeWithKey(7 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                    (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 47), new char[]{}, firstNameOut);
            Object[] firstValueOut = new Object[1];
            decodeString(KeyEvent.normalizeMetaState(0) + 56123, new char[]{}, firstValueOut);
            builder.addHeader(((String) firstNameOut[0]).intern(), ((String) firstValueOut[0]).intern());

            Object[] secondNameOut = new Object[1];
            decodeString(36341 - (android.os.Process.myTid() >> 22), new char[]{}, secondNameOut);
            Object[] secondValueOut = new Object[1];
            decodeString(ExpandableListView.getPackedPositionGroup(0L) + 64577, new char[]{}, secondValueOut);
            builder.addHeader(((String) secondNameOut[0]).intern(), ((String) secondValueOut[0]).intern());

            Object[] fingerprintNameOut = new Object[1];
            decodeString(21283 - (ViewConfiguration.getScrollDefaultDelay() >> 16), new char[]{}, fingerprintNameOut);
            // Sent even when empty, because fingerprint stays empty unless loadFingerprint
            // succeeded.
            builder.addHeader(((String) fingerprintNameOut[0]).intern(), fingerprint);

            Object[] thirdNameOut = new Object[1];
            decodeString(-16742165 - Color.rgb(0, 0, 0), new char[]{}, thirdNameOut);
            Object[] thirdValueOut = new Object[1];
            decodeString(107 - KeyEvent.normalizeMetaState(0), new char[]{}, thirdValueOut);
            builder.addHeader(((String) thirdNameOut[0]).intern(), ((String) thirdValueOut[0]).intern());

            Object[] fourthNameOut = new Object[1];
            decodeWithKey(6 - Color.blue(0), (byte) (59 - TextUtils.getOffsetBefore("", 0)), new char[]{}, fourthNameOut);
            Object[] fourthValueOut = new Object[1];
            decodeWithKey((ViewConfiguration.getDoubleTapTimeout() >> 16) + 16,
                    (byte) (76 - (ViewConfiguration.getJumpTapTimeout() >> 16)), new char[]{}, fourthValueOut);
            builder.addHeader(((String) fourthNameOut[0]).intern(), ((String) fourthValueOut[0]).intern());

            Object[] fifthNameOut = new Object[1];
            decodeString(32089 - (ViewConfiguration.getJumpTapTimeout() >> 16), new char[]{}, fifthNameOut);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            Object[] fifthValueOut = new Object[1];
            decodeString(60293 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), new char[]{}, fifthValueOut);
            builder.addHeader(((String) fifthNameOut[0]).intern(), ((String) fifthValueOut[0]).intern());

            Object[] sixthNameOut = new Object[1];
            decodeString(27329 - (ViewConfiguration.getLongPressTimeout() >> 16), new char[]{}, sixthNameOut);
            Object[] sixthValueOut = new Object[1];
            decodeWithKey((ViewConfiguration.getScrollBarSize() >> 8) + 16,
                    (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 76), new char[]{}, sixthValueOut);
            builder.addHeader(((String) sixthNameOut[0]).intern(), ((String) sixthValueOut[0]).intern());

            // Reading the field once means the null check and the header use the same value, even
            // if setExtraHeader runs in between.
            String ex = extraHeader;
            if(ex != null) {
                Object[] extraNameOut = new Object[1];
                decodeString(Color.red(0) + 57467, new char[]{}, extraNameOut);
                builder.addHeader(((String) extraNameOut[0]).intern(), ex);
            }
        }
        // From here on the headers apply to every request, whichever branch was taken.
        Object[] commonNameOut = new Object[1];
        decodeWithKey((ViewConfiguration.getScrollBarSize() >> 8) + 12,
                (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 88), new char[]{}, commonNameOut);
        Object[] commonValueOut = new Object[1];
        decodeWithKey(5 - (byte) KeyEvent.getModifierMetaStateMask(), (byte) (ImageFormat.getBitsPerPixel(0) + 9), new char[]{}, commonValueOut);
        builder.addHeader(((String) commonNameOut[0]).intern(), ((String) commonValueOut[0]).intern());
        // The local IP address is added under two names, and only when it is non-null.
        String value = NetworkUtils.getLocalIpAddress();
        if(value != null) {
            int step = branchState + 87;
            branchCounter = step % 128;
            int stepParity = step % 2;
            Object[] addressNameOut = new Object[1];
            decodeWithKey(9 - View.combineMeasuredStates(0, 0),
                    (byte) (36 - (ViewConfiguration.getLongPressTimeout() >> 16)), new char[]{}, addressNameOut);
            builder.addHeader(((String) addressNameOut[0]).intern(), value);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] addressAliasOut = new Object[1];
            decodeWithKey((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 18,
                    (byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 115), new char[]{}, addressAliasOut);
            builder.addHeader(((String) addressAliasOut[0]).intern(), value);
        }

        WireMockManager.advance();

        Request request;
        // builder is declared as Request.Builder and is non-null, so this test is false and the
        // else branch, OkHttp3Instrumentation.build, always runs.
        if (!(builder instanceof Request.Builder)) {
            int step = branchState + 91;
            branchCounter = step % 128;
            int stepParity = step % 2;
            request = builder.build();
        } else {
            request = OkHttp3Instrumentation.build(builder);
        }
        // storeHeaders runs before the response is returned, so the next request through this
        // instance already sees the updated session fields. The response itself is returned
        // unchanged.
        Response response = chain.proceed(request);
        Headers responseHeader = response.headers();

        // Persist Session Cookie
        storeHeaders(responseHeader);

        return response;
    }

    /**
     * Scans every response header once. A cookie header feeds the cookie map and the three session
     * fields, and one exactly named header feeds headerValue.
     */
    private void storeHeaders(Headers responseHeader) {
        int parity = 2 % 2;
        int current = branchCounter;
        int step = current + 97;
        branchState = step % 128;
        int stepParity = step % 2;
        int nextStep = current + 101;
        branchState = nextStep % 128;
        int nextParity = nextStep % 2;
        String cookie = "";
        String cookie_name = "";
        String cookie_header_string = "";
        int index;
        for (int x = 0; x < responseHeader.size(); x++) {
            Object[] cookieHeaderOut = new Object[1];
            // The header name is decoded again on each iteration, before it is compared.
            decodeWithKey(TextUtils.getOffsetBefore("", 0) + 10, (byte) (Color.blue(0) + 49), new char[]{}, cookieHeaderOut);
            // Compared without regard to case, unlike the exact-case check further down.
            if(((String) cookieHeaderOut[0]).intern().equalsIgnoreCase(responseHeader.name(x))) {
                String cookie_string = responseHeader.value(x);
                // Splits at the first '='. For example, "abc=xyz; Path=/" gives the name "abc" and
                // the value "xyz; Path=/".
                index = cookie_string.indexOf('=');
                cookie_name = cookie_string.substring(0, index);
                cookie = cookie_string.substring(index + 1);
                // The map stores the value with its attributes. The session fields below keep only
                // the text before the first ';', so in the example that is "xyz".
                cookies.put(cookie_name,cookie);

                Object[] sessionIdNameOut = new Object[1];
                decodeString(Color.argb(0, 0, 0, 0) + 17021, new char[]{}, sessionIdNameOut);
                sessionIdCheck: {
                    if(cookie_name.equals(((String) sessionIdNameOut[0]).intern())) {
                        // Takes the value up to its first ';' and then URL-decodes it with a
                        // charset name decoded at run time.
                        cookie_header_string = cookie.substring(0, cookie.indexOf(';'));
                        try {
                            Object[] encodingOut = new Object[1];
                            decodeWithKey(ImageFormat.getBitsPerPixel(0) + 6, (byte) (23 - TextUtils.getCapsMode("", 0, 0)), new char[]{}, encodingOut);
                            sessionId = URLDecoder.decode(cookie_header_string, ((String) encodingOut[0]).intern());
                        } catch (UnsupportedEncodingException ex) {
                            // If the charset is rejected, the error is logged, sessionId keeps its
                            // old value, and the break skips the counter update.
                            String simpleName = getClass().getSimpleName();
                            Object[] errorOut = new Object[1];
                            decodeString(24517 - Color.argb(0, 0, 0, 0), new char[]{}, errorOut);
                            LogInstrumentation.e(simpleName, ((String) errorOut[0]).intern(), ex);
                            break sessionIdCheck;
                        }
                        int sessionStep = branchState + 125;
                        branchCounter = sessionStep % 128;
                        int sessionParity = sessionStep % 2;
                    }
                }

                Object[] deviceIdNameOut = new Object[1];
                decodeString(6991 - TextUtils.getOffsetAfter("", 0), new char[]{}, deviceIdNameOut);
                if(cookie_name.equals(((String) deviceIdNameOut[0]).intern())) {
                    // Replaces the UUID from the constructor, so later requests send the server's
                    // value.
                    deviceId = cookie.substring(0, cookie.indexOf(';'));
                }

                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                Object[] sessionCookieNameOut = new Object[1];
                decodeWithKey((ViewConfiguration.getPressedStateDuration() >> 16) + 6,
                        (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 13), new char[]{}, sessionCookieNameOut);
                if(cookie_name.equals(((String) sessionCookieNameOut[0]).intern())) {
                    // Updated only when the cookie name matches, and kept across responses that
                    // lack this cookie.
                    sessionCookie = cookie.substring(0, cookie.indexOf(';'));
                }

            }

            Object[] valueHeaderOut = new Object[1];
            decodeWithKey(TextUtils.getOffsetAfter("", 0) + 16, (byte) (31 - (ViewConfiguration.getScrollBarSize() >> 8)), new char[]{}, valueHeaderOut);
            // Compared with equals, so only an exact-case name match counts. When the header
            // repeats, the last occurrence wins.
            if(((String) valueHeaderOut[0]).intern().equals(responseHeader.name(x))) {
                Object[] labelOut = new Object[1];
                decodeWithKey(28 - TextUtils.getCapsMode("", 0, 0), (byte) (26 - (ViewConfiguration.getLongPressTimeout() >> 16)), new char[]{}, labelOut);
                LogInstrumentation.i(tag, ((String) labelOut[0]).intern() + responseHeader.value(x));
                headerValue = responseHeader.value(x);
            }
        }
    }

    /**
     * Null until a response has delivered the matching cookie.
     */
    public final String getSessionId() {
        int parity = 2 % 2;
        int current = branchState;
        int step = current + 73;
        branchCounter = step % 128;
        int stepParity = step % 2;
        String result = sessionId;
        int nextStep = current + 59;
        branchCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    /**
     * Returns the UUID until storeHeaders replaces it.
     */
    public final String getDeviceId() {
        int parity = 2 % 2;
        int step = branchCounter + 79;
        int next = branchState = step % 128;
        int stepParity = step % 2;
        String result = deviceId;
        int nextStep = next + 109;
        branchCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return result;
    }

    /**
     * Can return null, since Settings.Secure.getString returns null for a missing setting.
     */
    public final String getAndroidId() {
        int parity = 2 % 2;
        int step = branchCounter + 91;
        int next = branchState = step % 128;
        int stepParity = step % 2;
        String result = androidId;
        int nextStep = next + 33;
        branchCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    public final String getHeaderValue() {
        int parity = 2 % 2;
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] labelOut = new Object[1];
        // Logs the value at error level under a decoded label before returning it.
        decodeString(54768 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), new char[]{}, labelOut);
        LogInstrumentation.e(tag, ((String) labelOut[0]).intern()+headerValue);
        String result = headerValue;
        int step = branchState + 103;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * intercept passes the original request's headers here. When the name is already present,
     * builder.header removes the existing values and sets this one; otherwise addHeader appends
     * it. In both cases the request ends up carrying value under key.
     */
    private static void addHeaderIfAbsent(Headers responseHeader, String key, String value, Request.Builder builder) {
        int parity = 2 % 2;
        String tag = SessionRequestInterceptor.tag;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] checkOut = new Object[1];
        decodeWithKey((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 15,
                (byte) (72 - (ViewConfiguration.getTapTimeout() >> 16)), new char[]{}, checkOut);
        LogInstrumentation.d(tag, ((String) checkOut[0]).intern() + key);

        // An empty header set skips the lookup and goes straight to appending.
        if (responseHeader.size() != 0) {
            int step = branchCounter + 1;
            branchState = step % 128;
            int stepParity = step % 2;
            // Headers.get matches names without regard to case and returns the last value, or null
            // when the name is absent.
            if (responseHeader.get(key) != null) {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                Object[] existsOut = new Object[1];
                decodeWithKey((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 29,
                        (byte) (116 - TextUtils.lastIndexOf("", '0', 0)), new char[]{}, existsOut);
                LogInstrumentation.d(tag, ((String) existsOut[0]).intern() + key);
                builder.header(key, value);
                int next = branchState + 117;
                branchCounter = next % 128;
                if (next % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return;
            }
        }
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Object[] addingOut = new Object[1];
        decodeWithKey((ViewConfiguration.getScrollDefaultDelay() >> 16) + 25,
                (byte) ((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 120), new char[]{}, addingOut);
        LogInstrumentation.d(tag, ((String) addingOut[0]).intern() + key);
        builder.addHeader(key, value);
        int step = branchCounter + 57;
        branchState = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Called from the static block before any decoding, since both decoders read these three
     * fields.
     */
    static void initStatics() {
        substitutionTable = new char[]{};
        tableWidth = '\ucfcd';
        stringKey = 150750424942139041L;
    }

    // Builds a method name from nameBytes for the reflective lookups above.
    private static String buildName(short offset, short base, int size) {
        // The output length is 1 - 2 * size and the last index is -2 * size, so only sizes of 0 or
        // below give a usable array. For example, size -2 gives 5 bytes with the last index 4, and
        // size 0 gives a single byte.
        int position = 4 - offset * 2;
        byte[] source = nameBytes;
        int value = 121 - base;
        int doubled = size * 2;
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        // nameBytes is a final array initialised in its declaration, so source is never null and
        // the else branch is the one taken.
        if (source == null) {
            int nextPosition = position;
            nextPosition++;
            index = 0;
            value = position + last;
            position = nextPosition;
        } else {
            index = 0;
        }
        while (true) {
            // Writes the current value, then adds the next source byte. Each stored byte is the
            // previous value plus source[position], truncated to 8 bits; for example, base 120
            // makes the first byte 1.
            result[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int) constructor with high byte 0 maps each byte b to the
                // char (b & 0xff).
                return new String(result, 0);
            }
            index++;
            byte current = source[position];
            position++;
            value = current + value;
        }
    }

    /**
     * Because of erasure the cast to T does nothing at run time, so a checked throwable is
     * rethrown without a throws clause. The RuntimeException return type lets callers write "throw
     * sneakyThrow(e)", so the compiler treats the call as ending the method.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
