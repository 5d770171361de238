/*
 * Records HTTP activity (request line and headers, response status and headers, response bodies
 * and request errors) as one-line JSON events and writes each event to the log in fixed-size
 * chunks between begin and finish markers. Recording happens only while both static flags are set;
 * they are read and written under a shared lock. Each instance carries a list of component ids
 * that is added to every event it emits. The HttpURLConnection entry points pack their arguments
 * into an Object[] and go through the selector dispatcher to static handlers, which copy
 * connection data and call the instance event builders. All events pass through one JSON builder,
 * which calls the payload object to write the event-specific part.
 */
package com.google.android.gms.ads.internal.util.client;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.JsonWriter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.util.Base64Utils;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import o.MediaBrowserCompat;
import o.RemoteActionCompatParcelizer;

public final class zzl {
    /**
     * When recording is on, the list holds one id made of "network_request_" and a random UUID, so
     * the events of one request can be grouped; when it is off, the list is empty, and its event
     * builders log with an empty "components" array if called directly.
     */
    public zzl(String label) {
        List componentList;
        if (ICustomTabsCallbackStub()) {
            componentList = Arrays.asList(new String[]{"network_request_".concat(String.valueOf(UUID.randomUUID().toString()))});
            int next = ICustomTabsServiceStubProxy + 97;
            ICustomTabsCallbackStubProxy = next % 128;
            int parity = next % 2;
            int zero = 2 % 2;
        } else {
            componentList = new ArrayList();
            int next = ICustomTabsCallbackStubProxy + 63;
            ICustomTabsServiceStubProxy = next % 128;
            if (next % 2 != 0) {
                int zero = 2 % 2;
            }
        }
        // Set once here and never changed, so every event this instance emits carries the same
        // component ids.
        this.ICustomTabsServiceStub = componentList;
    }

    public zzl() {
        throw null;
    }

    /**
     * Hands the request data to a zzg payload that writes the event-specific part; this method
     * does not check the recording flags itself, so callers must.
     */
    private final void ICustomTabsCallbackStub(final String url, final String method, final Map headers, final byte[] body) {
        int zero = 2 % 2;
        ICustomTabsCallback("onNetworkRequest", new zzg(url, method, headers, body));
        int next = ICustomTabsServiceStubProxy + 121;
        ICustomTabsCallbackStubProxy = next % 128;
        if (next % 2 != 0) {
            int fail = 94 / 0;
        }
    }

    private final void CoroutineDebuggingKt(final Map headers, final int code) {
        int zero = 2 % 2;
        // The lambda runs inside the shared JSON builder after the common fields, so it writes
        // only the "params" object: a first-line object with the status code under a key produced
        // by b, then the headers.
        ICustomTabsCallback("onNetworkResponse", writer -> {
            int innerZero = 2 % 2;
            int step = ICustomTabsCallbackStubProxy + 81;
            ICustomTabsServiceStubProxy = step % 128;
            int stepParity = step % 2;
            writer.name("params").beginObject();
            writer.name("firstline").beginObject();
            // The sign of the zoom-controls timeout is -1, 0 or 1, so the seed passed to b stays
            // within one of the neighbouring values.
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int seed = 26948 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            char[] encoded = {};
            Object[] decoded = new Object[1];
            b(seed, encoded, decoded);
            writer.name(((String) decoded[0]).intern()).value(code);
            writer.endObject();
            // Writes nothing when headers is null, so a response without header fields still
            // yields a valid params object.
            ICustomTabsCallbackStub(writer, headers);
            writer.endObject();
            int after = ICustomTabsCallbackStubProxy + 107;
            ICustomTabsServiceStubProxy = after % 128;
            if (after % 2 == 0) {
                int fail = 55 / 0;
            }
        });
        int next = ICustomTabsServiceStubProxy + 101;
        ICustomTabsCallbackStubProxy = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * The message may be null, as both response paths pass when no response message is available.
     */
    private final void a(final String message) {
        int zero = 2 % 2;
        ICustomTabsCallback("onNetworkRequestError", new zzi(message));
        int next = ICustomTabsServiceStubProxy + 29;
        ICustomTabsCallbackStubProxy = next % 128;
        int parity = next % 2;
    }

    /**
     * Selector sum -1860081999 + 1860082001 = 2 routes to the request handler; the identity hash
     * only fills the unused extra argument.
     */
    public final void ICustomTabsCallbackStub(HttpURLConnection connection, byte[] body) {
        ICustomTabsCallbackStub(new Object[]{this, connection, body}, -1860081999, 1860082001, System.identityHashCode(this));
    }

    /**
     * Returns at once when recording is off, so nothing is read from the connection in that case.
     */
    private static Object ArtificialStackFrames(Object[] args) {
        zzl logger = (zzl) args[0];
        HttpURLConnection connection = (HttpURLConnection) args[1];
        byte[] body = (byte[]) args[2];
        int zero = 2 % 2;
        int next = ICustomTabsCallbackStubProxy + 119;
        ICustomTabsServiceStubProxy = next % 128;
        if (next % 2 == 0) {
            boolean enabled = ICustomTabsCallbackStub();
            int fail = 4 / 0;
            if (!enabled) {
                return null;
            }
        } else if (!ICustomTabsCallbackStub()) {
            return null;
        }
        HashMap headers;
        // getRequestProperties throws IllegalStateException once the connection is connected, so
        // this entry point must run before the request is sent.
        if (connection.getRequestProperties() == null) {
            int step = ICustomTabsCallbackStubProxy + 123;
            ICustomTabsServiceStubProxy = step % 128;
            int parity = step % 2;
            headers = null;
        } else {
            // Copied into a new HashMap so later changes to the connection's properties cannot
            // alter the map while it is being written.
            headers = new HashMap<>(connection.getRequestProperties());
            int step = ICustomTabsServiceStubProxy + 107;
            ICustomTabsCallbackStubProxy = step % 128;
            if (step % 2 != 0) {
                int rest = 4 % 5;
            }
        }
        // Request bodies are passed as given; a null body leaves the "body" member out of the
        // event.
        logger.ICustomTabsCallbackStub(new String(connection.getURL().toString()), new String(connection.getRequestMethod()), headers, body);
        return null;
    }

    public final void ICustomTabsCallback(HttpURLConnection connection, int code) {
        // Selector sum -355892887 + 355892887 = 0, which picks the response handler; the code is
        // passed both in the array and as the unused extra value.
        ICustomTabsCallbackStub(new Object[]{this, connection, Integer.valueOf(code)}, -355892887, 355892887, code);
    }

    /**
     * For example, a 404 with headers writes an onNetworkResponse event and then an
     * onNetworkRequestError event carrying the connection's response message.
     */
    private static Object a(Object[] args) {
        zzl logger = (zzl) args[0];
        HttpURLConnection connection = (HttpURLConnection) args[1];
        int code = ((Number) args[2]).intValue();
        int zero = 2 % 2;
        logged: {
            if (ICustomTabsCallbackStub()) {
                HashMap headers;
                // getHeaderFields may hold a null key for the status line; HashSet.contains
                // accepts null and JsonWriter.value writes it as JSON null.
                if (connection.getHeaderFields() == null) {
                    int step = ICustomTabsCallbackStubProxy + 41;
                    ICustomTabsServiceStubProxy = step % 128;
                    if (step % 2 == 0) {
                        throw null;
                    }
                    headers = null;
                } else {
                    headers = new HashMap<>(connection.getHeaderFields());
                    int step = ICustomTabsCallbackStubProxy + 67;
                    ICustomTabsServiceStubProxy = step % 128;
                    int parity = step % 2;
                }
                // The response event is written before the status check, so error responses
                // produce two events in that order.
                logger.CoroutineDebuggingKt(headers, code);
                // A code of 200 or more that passes the upper-bound test ends here with no error
                // event; lower codes fall through to the error path.
                if (code >= 200) {
                    int step = ICustomTabsServiceStubProxy + 9;
                    ICustomTabsCallbackStubProxy = step % 128;
                    if (step % 2 != 0 ? code < 32056 : code < 300) {
                        break logged;
                    }
                }
                String responseMessage;
                try {
                    // getResponseMessage can throw IOException on a failed connection; the error
                    // event is then sent with a null message instead of being dropped.
                    responseMessage = connection.getResponseMessage();
                } catch (IOException e) {
                    zzo.a("Can not get error message from error HttpURLConnection\n"
                            .concat(String.valueOf(e.getMessage())));
                    responseMessage = null;
                    logger.a(responseMessage);
                    return null;
                }
                int step = ICustomTabsServiceStubProxy + 89;
                ICustomTabsCallbackStubProxy = step % 128;
                int parity = step % 2;
                logger.a(responseMessage);
                return null;
            }
        }
        int next = ICustomTabsServiceStubProxy + 121;
        ICustomTabsCallbackStubProxy = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Builds one JSON object per event: a timestamp-like value from the shared clock under a key
     * from b, the event name, the component id array and then the payload's own members, and logs
     * the resulting text.
     */
    private final void ICustomTabsCallback(String event, zzk payload) {
        int zero = 2 % 2;
        // JsonWriter writes into an in-memory buffer, so nothing reaches the log until the object
        // is finished or an IOException stops it.
        StringWriter buffer = new StringWriter();
        JsonWriter json = new JsonWriter(buffer);
        Iterator iterator;
        IOException error;
        try {
            json.beginObject();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int seed = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 8418;
            char[] encoded = {};
            Object[] decoded = new Object[1];
            b(seed, encoded, decoded);
            json.name(((String) decoded[0]).intern()).value(ICustomTabsCallback.CoroutineDebuggingKt());
            json.name("event").value(event);
            json.name("components").beginArray();
            iterator = ICustomTabsServiceStub.iterator();
        } catch (IOException e) {
            error = e;
            zzo.ArtificialStackFrames("unable to log", error);
            ICustomTabsCallback(buffer.toString());
            return;
        }
        // Each pass writes one component id; the labelled block is left when an id remains, and
        // the end-of-list branch closes the array, lets the payload write, and logs.
        while (true) {
            hasComponent: {
                try {
                    if (iterator.hasNext()) {
                        break hasComponent;
                    }
                    json.endArray();
                    // The payload writes inside the still-open top-level object, so it must write
                    // complete name/value members and leave the nesting balanced.
                    payload.a(json);
                    json.endObject();
                    // Flush before reading the buffer so every byte written by JsonWriter is in
                    // the StringWriter.
                    json.flush();
                    json.close();
                } catch (IOException e) {
                    error = e;
                    break;
                }
                int step = ICustomTabsCallbackStubProxy + 11;
                ICustomTabsServiceStubProxy = step % 128;
                int parity = step % 2;
                ICustomTabsCallback(buffer.toString());
                return;
            }
            int step = ICustomTabsCallbackStubProxy + 117;
            ICustomTabsServiceStubProxy = step % 128;
            int parity = step % 2;
            try {
                json.value((String) iterator.next());
            } catch (IOException e) {
                error = e;
                break;
            }
        }
        // Reached only by break after an IOException; the buffer may hold unbalanced JSON, and it
        // is logged anyway.
        zzo.ArtificialStackFrames("unable to log", error);
        ICustomTabsCallback(buffer.toString());
    }

    /**
     * Splits the message into pieces of at most 4000 characters, each logged with the content
     * prefix; a 9000-character message gives pieces of 4000, 4000 and 1000 characters, and an
     * empty message logs only the begin and finish lines.
     */
    private static void ICustomTabsCallback(String message) {
        // Holding the class lock keeps the begin, content and finish lines of one event together
        // against other events from this class.
        synchronized (zzl.class) {
            zzo.ArtificialStackFrames("GMA Debug BEGIN");
            for (int start = 0; start < message.length(); start += 4000) {
                String prefix = "GMA Debug CONTENT ";
                String chunk = String.valueOf(message.substring(start, Math.min(start + 4000, message.length())));
                zzo.ArtificialStackFrames(chunk.length() != 0 ? prefix.concat(chunk) : new String(prefix));
            }
            zzo.ArtificialStackFrames("GMA Debug FINISH");
        }
    }

    /**
     * Whether recording is requested; it counts only while the flag below is also set.
     */
    private static boolean ArtificialStackFrames = false;
    /**
     * Whether the enablement state is known; set by the setter and cleared by the reset method.
     */
    private static boolean CoroutineDebuggingKt = false;
    /**
     * Mixing constant used by b when turning transform results into characters; set from the
     * static initializer before any call to b.
     */
    private static long ICustomTabsService;

    static void CoroutineDebuggingKt() {
        ICustomTabsService = 57052210390247759L;
    }
    public static final int a;

    static {
        a = 0;
        $$a = new byte[]{};
        $$b = 209;
        $10 = 0;
        $11 = 1;
        ICustomTabsCallbackStubProxy = 0;
        ICustomTabsServiceStubProxy = 1;
        CoroutineDebuggingKt();
        // Lock object guarding both flags; the accessors and setters below synchronize on it.
        ICustomTabsCallbackStub = new Object();
        // Shared clock whose reading becomes the first member of every event.
        ICustomTabsCallback = DefaultClock.getInstance();
        String[] ignored = new String[0];
        // Header names listed here are left out of logged headers; the set starts empty.
        ICustomTabsCallback_Parcel = new HashSet<>(Arrays.asList(ignored));
        int next = zzl.ICustomTabsCallbackStubProxy + 23;
        ICustomTabsServiceStubProxy = next % 128;
        int parity = next % 2;
    }

    // Decodes an encoded name through reflectively resolved helpers and stores it in result[0].
    private static void b(int seed, char[] encoded, Object[] result) {
        try {
            int zero = 2 % 2;
            // State object passed to the reflective helpers; its seed field is set from the caller
            // and its index field drives both loops.
            RemoteActionCompatParcelizer state = new RemoteActionCompatParcelizer();
            state.ArtificialStackFrames = seed;
            int length = encoded.length;
            long[] values = new long[length];
            state.a = 0;
            Throwable failure;
            decode: while (true) {
                // First loop fills values from encoded, one transform per character; once the
                // index reaches the end, this branch converts values to characters and stores the
                // string.
                if (state.a >= encoded.length) {
                    char[] chars = new char[length];
                    state.a = 0;
                    while (state.a < encoded.length) {
                        chars[state.a] = (char) (int) values[state.a];
                        try {
                            Object[] stepArgs = {state, state};
                            // The helper method is first looked up by id; only when that returns
                            // null is it resolved through the longer overload with the computed
                            // arguments.
                            Object advance = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                            if (advance == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int lookupStart = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 20;
                                int lookupEnd = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 660;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                char lookupKey = (char) (23602
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                                byte zeroByte = (byte) 0;
                                byte sameByte = (byte) zeroByte;
                                advance = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupEnd, lookupKey, -930504990, false,
                                        $$c(zeroByte, sameByte, (byte) sameByte), new Class[]{Object.class, Object.class});
                            }
                            ((Method) advance).invoke(null, stepArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        int step = $10 + 83;
                        $11 = step % 128;
                        int parity = step % 2;
                    }
                    // Output length equals the input array length, so an empty input gives an
                    // empty result without calling any helper.
                    result[0] = new String(chars);
                    return;
                }
                int step = $10 + 107;
                $11 = step % 128;
                // The parity of the counter chooses how a transform result is combined with the
                // mixing constant: division in this branch, exclusive or in the other.
                if (step % 2 == 0) {
                    int index = state.a;
                    char current = encoded[state.a];
                    long decodedValue;
                    try {
                        Object[] decodeArgs = new Object[3];
                        decodeArgs[2] = state;
                        decodeArgs[1] = state;
                        decodeArgs[0] = (int) current;
                        Object transform = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                        if (transform == null) {
                            int lookupStart = View.resolveSizeAndState(0, 0, 0) + 37;
                            float maxVolume = AudioTrack.getMaxVolume();
                            transform = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart,
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 282,
                                    (char) (-1 - MotionEvent.axisFromString("")), 871061962, false, "",
                                    new Class[]{int.class, Object.class, Object.class});
                        }
                        // The transform takes the character code and the state twice and returns a
                        // Long that is unboxed here.
                        decodedValue = (Long) ((Method) transform).invoke(null, decodeArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    values[index] = decodedValue / (ICustomTabsService * 7182247707012418304L);
                    try {
                        Object[] stepArgs = {state, state};
                        Object advance = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                        if (advance == null) {
                            int lookupStart = TextUtils.indexOf("", '0') + 22;
                            int lookupEnd = 660 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            char lookupKey = (char) (View.getDefaultSize(0, 0) + 23601);
                            byte zeroByte = (byte) 0;
                            byte sameByte = (byte) zeroByte;
                            advance = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupEnd, lookupKey, -930504990, false,
                                    $$c(zeroByte, sameByte, (byte) sameByte), new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, stepArgs);
                        // Continue only after a successful advance; any failure in a helper leaves
                        // the loop with the Throwable kept in failure.
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                } else {
                    int index = state.a;
                    char current = encoded[state.a];
                    long decodedValue;
                    try {
                        Object[] decodeArgs = new Object[3];
                        decodeArgs[2] = state;
                        decodeArgs[1] = state;
                        decodeArgs[0] = (int) current;
                        Object transform = MediaBrowserCompat.CoroutineDebuggingKt(-685635174);
                        if (transform == null) {
                            transform = MediaBrowserCompat.CoroutineDebuggingKt(Drawable.resolveOpacity(0, 0) + 37,
                                    282 - TextUtils.indexOf("", '0', 0), (char) TextUtils.indexOf("", ""), 871061962,
                                    false, "", new Class[]{int.class, Object.class, Object.class});
                        }
                        decodedValue = (Long) ((Method) transform).invoke(null, decodeArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    values[index] = decodedValue ^ (0x63ac783c8156cb00L ^ ICustomTabsService);
                    try {
                        Object[] stepArgs = {state, state};
                        Object advance = MediaBrowserCompat.CoroutineDebuggingKt(742444722);
                        if (advance == null) {
                            int lookupStart = TextUtils.indexOf("", '0', 0) + 22;
                            int lookupEnd = 660 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            char lookupKey = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 23601);
                            byte zeroByte = (byte) 0;
                            byte sameByte = (byte) zeroByte;
                            advance = MediaBrowserCompat.CoroutineDebuggingKt(lookupStart, lookupEnd, lookupKey, -930504990, false,
                                    $$c(zeroByte, sameByte, (byte) sameByte), new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, stepArgs);
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                break;
            }
            // Reflective calls wrap errors in InvocationTargetException, so the cause is rethrown
            // when present to surface the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow$ lets checked exceptions leave this method without a throws clause.
            throw rethrow$(thrown);
        }
    }

    /**
     * Recording counts as on only when the state is known and enabled, so calls before the setter
     * never log.
     */
    public static boolean ICustomTabsCallbackStub() {
        synchronized (ICustomTabsCallbackStub) {
            return CoroutineDebuggingKt && ArtificialStackFrames;
        }
    }

    /**
     * Reports only whether the enablement state is known, not whether recording is on.
     */
    public static boolean a() {
        synchronized (ICustomTabsCallbackStub) {
            return CoroutineDebuggingKt;
        }
    }

    /**
     * Marks the state as known and records the requested value; passing false keeps the state
     * known with recording off.
     */
    public static void CoroutineDebuggingKt(boolean enabled) {
        synchronized (ICustomTabsCallbackStub) {
            CoroutineDebuggingKt = true;
            ArtificialStackFrames = enabled;
        }
    }

    /**
     * Clears both flags, so recording stays off until the setter is called again, and logs that
     * the enablement is out of date.
     */
    public static void ArtificialStackFrames() {
        synchronized (ICustomTabsCallbackStub) {
            CoroutineDebuggingKt = false;
            ArtificialStackFrames = false;
            zzo.a("Ad debug logging enablement is out of date.");
        }
    }

    /**
     * Records the request with the verb "GET" in place of the method argument, and only while
     * recording is on.
     */
    public final void ICustomTabsCallback(String url, String method, Map headers, byte[] body) {
        int zero = 2 % 2;
        int next = ICustomTabsServiceStubProxy + 125;
        ICustomTabsCallbackStubProxy = next % 128;
        int parity = next % 2;
        if (!ICustomTabsCallbackStub()) {
            int step = ICustomTabsServiceStubProxy + 63;
            ICustomTabsCallbackStubProxy = step % 128;
            if (step % 2 != 0) {
                int fail = 88 / 0;
            }
            return;
        }
        ICustomTabsCallbackStub(url, "GET", headers, body);
    }

    /**
     * Response path without a connection: a code below 200 or from 300 up also writes an error
     * event with a null message, so 404 gives two events and 204 gives one.
     */
    public final void ICustomTabsCallback(Map headers, int code) {
        int zero = 2 % 2;
        if (ICustomTabsCallbackStub()) {
            CoroutineDebuggingKt(headers, code);
            if (code < 200) {
                a((String) null);
                return;
            }
            int step = ICustomTabsServiceStubProxy + 21;
            ICustomTabsCallbackStubProxy = step % 128;
            int parity = step % 2;
            if (code >= 300) {
                a((String) null);
                return;
            }
        }
        int next = ICustomTabsCallbackStubProxy + 73;
        ICustomTabsServiceStubProxy = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Wraps the body bytes in a zzh payload; this method does not check the recording flags.
     */
    public final void ICustomTabsCallback(byte[] body) {
        int zero = 2 % 2;
        ICustomTabsCallback("onNetworkResponseBody", new zzh(body));
        int next = ICustomTabsCallbackStubProxy + 55;
        ICustomTabsServiceStubProxy = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Skips null bodies and does nothing while recording is off; getBytes uses the platform
     * default charset.
     */
    public final void ICustomTabsCallbackStub(String body) {
        int zero = 2 % 2;
        int next = ICustomTabsServiceStubProxy + 29;
        ICustomTabsCallbackStubProxy = next % 128;
        int parity = next % 2;
        if (!ICustomTabsCallbackStub()) {
            int step = ICustomTabsServiceStubProxy + 9;
            ICustomTabsCallbackStubProxy = step % 128;
            int stepParity = step % 2;
        } else if (body != null) {
            ICustomTabsCallback(body.getBytes());
        }
    }

    /**
     * Writes a headers array of objects, one per name and value, under a key produced by b; a null
     * map writes neither the key nor the array.
     */
    private static void ICustomTabsCallbackStub(JsonWriter writer, Map headers) throws IOException {
        int zero = 2 % 2;
        if (headers == null) {
            return;
        }
        int seed = Color.argb(0, 0, 0, 0) + 28837;
        char[] encoded = {};
        Object[] decoded = new Object[1];
        b(seed, encoded, decoded);
        writer.name(((String) decoded[0]).intern()).beginArray();
        Iterator iterator = headers.entrySet().iterator();
        while (iterator.hasNext()) {
            int step = ICustomTabsCallbackStubProxy + 77;
            ICustomTabsServiceStubProxy = step % 128;
            if (step % 2 == 0) {
                String key = (String) ((Map.Entry) iterator.next()).getKey();
                ICustomTabsCallback_Parcel.contains(key);
                throw null;
            }
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            // Names in the exclusion set are skipped before their values are read.
            if (ICustomTabsCallback_Parcel.contains(key)) {
                continue;
            }
            // List values yield one object per element, so {"Accept": ["a", "b"]} writes two
            // objects with the same name.
            if (entry.getValue() instanceof List) {
                for (String value : (List<String>) entry.getValue()) {
                    writer.beginObject();
                    int nameSeed = ExpandableListView.getPackedPositionType(0L) + 349;
                    char[] encodedName = {};
                    Object[] decodedName = new Object[1];
                    b(nameSeed, encodedName, decodedName);
                    writer.name(((String) decodedName[0]).intern()).value(key);
                    writer.name("value").value(value);
                    writer.endObject();
                    int valueStep = ICustomTabsServiceStubProxy + 105;
                    ICustomTabsCallbackStubProxy = valueStep % 128;
                    int valueParity = valueStep % 2;
                }
                continue;
            }
            // A value that is neither a List nor a String logs a message and stops the loop;
            // headers after it are not written, but the array is still closed below.
            if (!(entry.getValue() instanceof String)) {
                zzo.ICustomTabsCallback("Connection headers should be either Map<String, String> or Map<String, List<String>>");
                break;
            }
            writer.beginObject();
            int nameSeed = View.MeasureSpec.getSize(0) + 349;
            char[] encodedName = {};
            Object[] decodedName = new Object[1];
            b(nameSeed, encodedName, decodedName);
            writer.name(((String) decodedName[0]).intern()).value(key);
            writer.name("value").value((String) entry.getValue());
            writer.endObject();
        }
        // Closing the array here keeps the JSON balanced for both the full pass and the early
        // stop.
        writer.endArray();
        int next = ICustomTabsCallbackStubProxy + 59;
        ICustomTabsServiceStubProxy = next % 128;
        int parity = next % 2;
    }

    /**
     * Casts to the inferred type parameter, which erasure turns into a plain throw, so any
     * Throwable leaves unchecked; the return type lets callers write throw rethrow$(t).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Builds a string from the $$a table: the output has 1 - 2 * size bytes, the first is derived
     * from base, and each next one adds the table entry at a position that starts at 4 - 4 *
     * shift.
     */
    private static String $$c(int base, int size, short shift) {
        int doubled = size * 2;
        int current = base * 3 + 100;
        byte[] table = $$a;
        int position = 4 - shift * 4;
        byte[] out = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        // With a null table the start value and position are shifted once before the first byte.
        if (table == null) {
            current += position;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) current;
            int nextIndex = index + 1;
            if (index == last) {
                // The two-argument String constructor uses 0 as the high byte, so each output byte
                // becomes one character.
                return new String(out, 0);
            }
            current = table[position] + current;
            position++;
            index = nextIndex;
        }
    }

    // Picks the handler for the packed arguments from the three key values.
    public static Object ICustomTabsCallbackStub(Object[] args, int left, int right, int extra) {
        // The bitwise terms cancel, so the selector always equals left + right whatever extra is;
        // for example 444995348 + -444995347 = 1 picks the request-params writer, 2 the request
        // handler and any other sum the response handler.
        int notLeft = ~left;
        int notRight = ~right;
        int mixed = ~(left | extra);
        int selector = left * 881 + right * 881 + (~(notRight | extra) | (~(notLeft | notRight) | ~(notLeft | extra))) * -880
                + (right | ~(notLeft | ~extra) | mixed) * -880 + mixed * 880;
        return selector != 1 ? selector != 2 ? a(args) : ArtificialStackFrames(args) : CoroutineDebuggingKt(args);
    }

    /**
     * Writes a request's params object: a first line holding uri and verb, then the headers, then
     * the body in Base64 when present; the caller must have an open object on the writer.
     */
    private static Object CoroutineDebuggingKt(Object[] args) {
        try {
            String url = (String) args[0];
            String method = (String) args[1];
            Map headers = (Map) args[2];
            byte[] body = (byte[]) args[3];
            JsonWriter writer = (JsonWriter) args[4];
            int zero = 2 % 2;
            writer.name("params").beginObject();
            writer.name("firstline").beginObject();
            writer.name("uri").value(url);
            writer.name("verb").value(method);
            writer.endObject();
            ICustomTabsCallbackStub(writer, headers);
            // The body member is written only for a non-null body, so the JSON has no body key
            // rather than a null value.
            if (body != null) {
                int step = ICustomTabsCallbackStubProxy + 125;
                ICustomTabsServiceStubProxy = step % 128;
                if (step % 2 == 0) {
                    writer.name("body").value(Base64Utils.ICustomTabsCallbackStub(body));
                    throw null;
                }
                writer.name("body").value(Base64Utils.ICustomTabsCallbackStub(body));
            }
            writer.endObject();
            int next = ICustomTabsCallbackStubProxy + 15;
            ICustomTabsServiceStubProxy = next % 128;
            int parity = next % 2;
            return null;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Packs the arguments and passes a selector sum of 1 so the dispatcher runs the request-params
     * writer; the time value only fills the unused extra argument.
     */
    static void access$1100(String url, String method, Map headers, byte[] body, JsonWriter writer) throws IOException {
        ICustomTabsCallbackStub(new Object[]{url, method, headers, body, writer}, 444995348, -444995347,
                (int) System.currentTimeMillis());
    }

    private static final Clock ICustomTabsCallback;
    private static final byte[] $$a;
    private static final int $$b;
    // Counters advanced by the control-flow checks throughout this class.
    private static int ICustomTabsCallbackStubProxy;
    private static final Object ICustomTabsCallbackStub;
    private static int ICustomTabsServiceStubProxy;
    /**
     * Header names to leave out; read during header writing and never changed after the static
     * initializer.
     */
    private static final Set ICustomTabsCallback_Parcel;
    private static int $10;
    private static int $11;
    /**
     * Component ids from the constructor, written as the "components" array of every event from
     * this instance.
     */
    private final List ICustomTabsServiceStub;
}
