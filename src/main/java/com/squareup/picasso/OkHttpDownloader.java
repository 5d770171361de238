/*
 * Fetches an image URI over HTTP with an OkHttp 2 client and hands the body back to Picasso as a
 * Downloader.Response. The constructors chain from a Context to a default cache directory, a
 * disk-cache size computed from it, a client with fixed timeouts, and finally the stored client.
 * load turns Picasso's network-policy flags into a CacheControl, sends the request through
 * OkHttp2Instrumentation, and either throws a ResponseException for status 300 or above or wraps
 * the body stream, length and cache origin. The error text comes from b, which builds characters
 * from static tables using helpers looked up at runtime through MediaBrowserCompat. Several static
 * int counters are stepped mod 128 as calls pass, and their parity picks branches.
 */
package com.squareup.picasso;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.newrelic.agent.android.instrumentation.okhttp2.OkHttp2Instrumentation;
import com.squareup.okhttp.CacheControl;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import o.ICustomTabsCallback_Parcel;
import o.MediaBrowserCompat;

public class OkHttpDownloader implements Downloader {

    /**
     * Short table that b reads from when its byte-table path is not selected, indexed by
     * tableIndex plus an offset taken from ICustomTabsCallback.
     */
    private static short[] ICustomTabsCallbackStubProxy;
    /**
     * Byte source for $$c. Every call in this class passes size 0, so $$c writes one byte and
     * returns before reading this array.
     */
    private static final byte[] $$a = {};
    private static final int $$b = 246;
    /**
     * $10 and $11 are stepped inside b only, each new value taken mod 128 from the other plus a
     * fixed amount.
     */
    private static int $10 = 0;
    private static int $11 = 1;
    /**
     * Stepped in load and in ArtificialStackFrames(); kept in 0..127 by the mod 128 on every
     * update.
     */
    private static int ICustomTabsCallback_Parcel = 0;
    private static int ICustomTabsService = 1;
    /**
     * ICustomTabsCallback, ArtificialStackFrames and a are int keys that b combines with the same
     * long XOR mask before using them as offsets or seeds.
     */
    private static int ICustomTabsCallback = -1934597777;
    private static int ArtificialStackFrames = 200541882;
    private static int a = -787605975;
    /**
     * Byte table that b reads when the first helper call returns -1; it is only read, never
     * written.
     */
    private static byte[] ICustomTabsCallbackStub = new byte[]{-57};
    /**
     * The single client behind every load call; assigned once by the private client constructor,
     * and given a disk cache by the File-and-size constructor.
     */
    private final OkHttpClient CoroutineDebuggingKt;

    /**
     * Builds a fresh client with a 15 s connect timeout and 20 s read and write timeouts, so a
     * stalled server fails the load with an IOException instead of blocking the worker thread
     * indefinitely.
     */
    private static OkHttpClient ArtificialStackFrames() {
        int zero = 2 % 2;
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.setConnectTimeout(15000L, TimeUnit.MILLISECONDS);
        okHttpClient.setReadTimeout(20000L, TimeUnit.MILLISECONDS);
        okHttpClient.setWriteTimeout(20000L, TimeUnit.MILLISECONDS);
        // Advances the shared counter from ICustomTabsCallback_Parcel; the result is stored mod
        // 128.
        int next = ICustomTabsCallback_Parcel + 89;
        ICustomTabsService = next % 128;
        if (next % 2 == 0) {
            int crash = 93 / 0;
        }
        return okHttpClient;
    }

    /**
     * Public entry point: resolves the default cache directory for this context, then defers to
     * the File constructor.
     */
    public OkHttpDownloader(Context context) {
        this(Utils.createDefaultCacheDir(context));
    }

    /**
     * Sizes the disk cache from the directory itself before building the client.
     */
    private OkHttpDownloader(File file) {
        this(file, Utils.calculateDiskCacheSize(file));
    }

    /**
     * The client constructor runs first so the final field is set before setCache uses it. If
     * creating the Cache throws IOException the error is dropped and the client keeps no cache
     * from this constructor, so loads still go to the network.
     */
    private OkHttpDownloader(File file, long maxSize) {
        this(ArtificialStackFrames());
        try {
            this.CoroutineDebuggingKt.setCache(new com.squareup.okhttp.Cache(file, maxSize));
        } catch (IOException unused) {
        }
    }

    /**
     * Stores the client as given; both other private constructors end here.
     */
    private OkHttpDownloader(OkHttpClient okHttpClient) {
        this.CoroutineDebuggingKt = okHttpClient;
    }

    /**
     * Builds one synchronous HTTP GET for uri, applies cache headers derived from networkPolicy,
     * runs it on the calling thread and returns the body as a stream. IOException from the network
     * propagates unchanged; status codes of 300 or more become a ResponseException.
     */
    @Override
    public final Downloader.Response load(Uri uri, int networkPolicy) throws IOException {
        int zero = 2 % 2;
        // Reads the counter from ICustomTabsService, steps it by 67 into
        // ICustomTabsCallback_Parcel, and uses its parity to choose between the two equivalent
        // policy checks below.
        int counter = ICustomTabsService;
        int next = counter + 67;
        ICustomTabsCallback_Parcel = next % 128;
        int parity = next % 2;
        boolean fromCache = false;
        CacheControl cacheControl;
        // Resolves the header to send. Policy 0 sends none, leaving the client's normal cache
        // rules in force. Offline-only forces a cached answer. Otherwise noCache is added when
        // disk reads are not allowed and noStore when disk writes are not allowed, so a policy
        // that allows reading but not writing yields a header with only no-store.
        resolveCacheControl: {
            if (parity != 0) {
                int crash = 66 / 0;
                if (networkPolicy == 0) {
                    cacheControl = null;
                    break resolveCacheControl;
                }
            } else if (networkPolicy == 0) {
                cacheControl = null;
                break resolveCacheControl;
            }
            // Second counter step, by 35, before the policy flags are checked.
            counter += 35;
            ICustomTabsCallback_Parcel = counter % 128;
            if (counter % 2 != 0) {
                NetworkPolicy.isOfflineOnly(networkPolicy);
                throw null;
            }
            if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
                cacheControl = CacheControl.FORCE_CACHE;
            } else {
                CacheControl.Builder builder = new CacheControl.Builder();
                if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
                    builder.noCache();
                }
                if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
                    builder.noStore();
                }
                cacheControl = builder.build();
            }
        }
        // The URL is the URI's string form; the cache header is attached only when one was
        // resolved above.
        com.squareup.okhttp.Request.Builder requestBuilder = new com.squareup.okhttp.Request.Builder().url(uri.toString());
        if (cacheControl != null) {
            int step = ICustomTabsCallback_Parcel + 95;
            ICustomTabsService = step % 128;
            int stepParity = step % 2;
            requestBuilder.cacheControl(cacheControl);
        }
        OkHttpClient okHttpClient = this.CoroutineDebuggingKt;
        com.squareup.okhttp.Request request;
        // requestBuilder is a non-null Request.Builder, so the instanceof test holds and the
        // request is built through OkHttp2Instrumentation.build.
        if (!(requestBuilder instanceof com.squareup.okhttp.Request.Builder)) {
            int step = ICustomTabsCallback_Parcel + 65;
            ICustomTabsService = step % 128;
            if (step % 2 == 0) {
                request = requestBuilder.build();
                int crash = 12 / 0;
            } else {
                request = requestBuilder.build();
            }
        } else {
            request = OkHttp2Instrumentation.build(requestBuilder);
        }
        Call newCall;
        // The stored client is likewise an OkHttpClient, so the call is created through
        // OkHttp2Instrumentation.newCall.
        if (!(okHttpClient instanceof OkHttpClient)) {
            newCall = okHttpClient.newCall(request);
        } else {
            newCall = OkHttp2Instrumentation.newCall(okHttpClient, request);
        }
        // Blocks until headers arrive; connection and timeout failures surface here as
        // IOException.
        com.squareup.okhttp.Response response = newCall.execute();
        int code = response.code();
        // Any code of 300 or more, redirects that reach this point included, counts as a failure.
        // The body is closed first so its connection is released before the exception leaves this
        // method.
        if (code >= 300) {
            ResponseBody body;
            if (!(response instanceof com.squareup.okhttp.Response)) {
                body = response.body();
            } else {
                body = OkHttp2Instrumentation.body(response);
            }
            body.close();
            StringBuilder sb = new StringBuilder().append(code);
            // The five arguments for b are computed from platform calls with fixed inputs.
            byte mask = (byte) (-57 - ExpandableListView.getPackedPositionChild(0L));
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int tableIndex = 2025560153 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            short shift = (short) (87 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int salt = 621145906 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            int lengthKey = -124 - (KeyEvent.getMaxKeyCode() >> 16);
            Object[] decoded = new Object[1];
            b(mask, tableIndex, shift, salt, lengthKey, decoded);
            // The message is the status code, then the text b produced, then the server's reason
            // phrase.
            String message = sb.append(((String) decoded[0]).intern()).append(response.message()).toString();
            // Carries the policy and code so the caller can tell a cache miss under offline-only
            // from a server error.
            throw new Downloader.ResponseException(message, networkPolicy, code);
        }
        // A non-null cacheResponse means the client answered at least partly from its disk cache,
        // which Picasso reports as a cached load.
        if (response.cacheResponse() != null) {
            int step = ICustomTabsCallback_Parcel + 123;
            ICustomTabsService = step % 128;
            int stepParity = step % 2;
            fromCache = true;
        }
        // The body is fetched through OkHttp2Instrumentation.body because response is a Response.
        ResponseBody body;
        if (!(response instanceof com.squareup.okhttp.Response)) {
            int step = ICustomTabsService + 41;
            ICustomTabsCallback_Parcel = step % 128;
            if (step % 2 != 0) {
                response.body();
                ((Object) null).hashCode();
                throw null;
            }
            body = response.body();
        } else {
            body = OkHttp2Instrumentation.body(response);
        }
        // The stream stays open; the returned Response owns it and the caller must close it.
        // contentLength is -1 when the server gave no length.
        InputStream byteStream = body.byteStream();
        long contentLength = body.contentLength();
        Downloader.Response result = new Downloader.Response(byteStream, fromCache, contentLength);
        // Final counter step before returning; it does not affect the result.
        int step = ICustomTabsService + 49;
        ICustomTabsCallback_Parcel = step % 128;
        int stepParity = step % 2;
        return result;
    }

    /**
     * Decodes an encoded text segment and stores it in {@code out[0]}.
     */
    private static void b(byte mask, int tableIndex, short shift, int salt, int lengthKey, Object[] out) {
        // The outer catch passes any Throwable, checked ones included, back to the caller through
        // rethrow$, so b declares no exceptions.
        try {
            int zero = 2 % 2;
            // Working state for the character loop: ArtificialStackFrames is the read position,
            // ICustomTabsCallback the loop counter, ICustomTabsCallbackStub the current char and a
            // the previous char.
            ICustomTabsCallback_Parcel parcel = new ICustomTabsCallback_Parcel();
            StringBuilder sb = new StringBuilder();
            int seed = ArtificialStackFrames;
            Throwable failure;
            decode: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = lengthKey;
                    // Each helper is looked up by id; on a miss it is resolved from three computed
                    // numbers, a fixed id, a name from $$c and its parameter types. The helper is
                    // invoked statically with lengthKey and seed to get the character count.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int first = 41 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int second = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1217;
                        char third = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                        byte from = (byte) 0;
                        byte to = (byte) (from + 3);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1993533228, false,
                                $$c(from, to, (byte) (to - 3)), new Class[]{int.class, int.class});
                    }
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                int useTable;
                // A result of -1 selects the byte-table path, where count is recomputed from the
                // tables; any other result is used directly as the count.
                if (count == -1) {
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                if (useTable != 0) {
                    // Runs each byte of the table through a second helper into a new array,
                    // leaving the static table unchanged. Any failure jumps to the error handling
                    // below.
                    byte[] table = ICustomTabsCallbackStub;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decodedTable = new byte[tableLength];
                        for (int pos = 0; pos < tableLength; pos++) {
                            byte value = table[pos];
                            byte decodedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(821933093);
                                if (method == null) {
                                    int first = 34 - KeyEvent.keyCodeFromString("");
                                    int second = 1983 - Color.blue(0);
                                    char third = (char) (8567 - View.resolveSizeAndState(0, 0, 0));
                                    byte from = (byte) 0;
                                    byte to = (byte) (from + 2);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -734731147, false,
                                            $$c(from, to, (byte) (to - 2)), new Class[]{int.class});
                                }
                                decodedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decodedTable[pos] = decodedValue;
                        }
                        table = decodedTable;
                    }
                    if (table != null) {
                        // The step parity picks one of two ways of mixing keys[keyIndex] with
                        // ArtificialStackFrames; either result is narrowed to a byte to become the
                        // count.
                        int step = $11 + 9;
                        $10 = step % 128;
                        int mixed;
                        if (step % 2 != 0) {
                            byte[] keys = ICustomTabsCallbackStub;
                            int key = ICustomTabsCallback;
                            int keyIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = key;
                                args[0] = tableIndex;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                                if (method == null) {
                                    int first = (ViewConfiguration.getFadingEdgeLength() >> 16) + 41;
                                    int second = (android.os.Process.myPid() >> 22) + 1218;
                                    char third = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                    byte from = (byte) 0;
                                    byte to = (byte) (from + 3);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1993533228, false,
                                            $$c(from, to, (byte) (to - 3)), new Class[]{int.class, int.class});
                                }
                                keyIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mixed = (byte) (int) (keys[keyIndex] ^ 0x386a4e3d0bf406c7L)
                                    * (int) (ArtificialStackFrames / 4065147637755807431L);
                        } else {
                            byte[] keys = ICustomTabsCallbackStub;
                            int key = ICustomTabsCallback;
                            int keyIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = key;
                                args[0] = tableIndex;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int first = 42 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                    int second = 1218 - Color.argb(0, 0, 0, 0);
                                    char third = (char) View.MeasureSpec.getSize(0);
                                    byte from = (byte) 0;
                                    byte to = (byte) (from + 3);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, 1993533228, false,
                                            $$c(from, to, (byte) (to - 3)), new Class[]{int.class, int.class});
                                }
                                keyIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            mixed = (byte) (int) (keys[keyIndex] ^ 0x386a4e3d0bf406c7L)
                                    + (int) (ArtificialStackFrames ^ 0x386a4e3d0bf406c7L);
                        }
                        count = (byte) mixed;
                    } else {
                        // With no byte table, the count comes from the short table at tableIndex
                        // plus the ICustomTabsCallback offset.
                        count = (short) ((short) (int) (ICustomTabsCallbackStubProxy[tableIndex
                                + (int) (ICustomTabsCallback ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (ArtificialStackFrames ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A count of zero or less produces no characters, and out[0] receives the
                // builder's text as it stands.
                if (count > 0) {
                    // Start position for the backward read; the byte-table path adds one more.
                    int start = tableIndex + count - 2 + (int) (ICustomTabsCallback ^ 0x386a4e3d0bf406c7L);
                    int extra;
                    if (useTable != 0) {
                        int step = $10 + 75;
                        $11 = step % 128;
                        int stepParity = step % 2;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    parcel.ArtificialStackFrames = start + extra;
                    int seedValue = OkHttpDownloader.a;
                    Object appended;
                    // A third helper gets the parcel, salt, seed and builder. It sets the first
                    // character in the parcel, which is appended to the builder it returns.
                    try {
                        Object[] args = new Object[4];
                        args[3] = sb;
                        args[2] = seedValue;
                        args[1] = salt;
                        args[0] = parcel;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184);
                        if (method == null) {
                            int first = 21 - (ViewConfiguration.getScrollBarSize() >> 8);
                            int second = (android.os.Process.myTid() >> 22) + 2043;
                            char third = (char) (12289 - TextUtils.lastIndexOf("", '0', 0));
                            byte from = (byte) 0;
                            byte to = (byte) from;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(first, second, third, -1074284560, false,
                                    $$c(from, to, (byte) to),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    ((StringBuilder) appended).append(parcel.ICustomTabsCallbackStub);
                    // Each later character is the previous one plus a table entry shifted by shift
                    // and XORed with mask, so a holds the previous character.
                    parcel.a = parcel.ICustomTabsCallbackStub;
                    // Copies the byte table through the XOR mask; below, only whether the table is
                    // non-null matters.
                    byte[] table = ICustomTabsCallbackStub;
                    if (table != null) {
                        int base = $10;
                        int step = base + 37;
                        $11 = step % 128;
                        int tableLength;
                        byte[] decodedTable;
                        if (step % 2 == 0) {
                            tableLength = table.length;
                            decodedTable = new byte[tableLength];
                        } else {
                            tableLength = table.length;
                            decodedTable = new byte[tableLength];
                        }
                        base += 123;
                        $11 = base % 128;
                        int baseParity = base % 2;
                        for (int pos = 0; pos < tableLength; pos++) {
                            decodedTable[pos] = (byte) (int) (table[pos] ^ 0x386a4e3d0bf406c7L);
                        }
                        table = decodedTable;
                    }
                    int useBytes;
                    // Byte entries are used only when the table is non-null and the step is even;
                    // otherwise entries come from the short table.
                    if (table != null) {
                        int step = $11 + 23;
                        $10 = step % 128;
                        if (step % 2 == 0) {
                            useBytes = 1;
                        } else {
                            useBytes = 0;
                        }
                    } else {
                        useBytes = 0;
                    }
                    // The loop runs count - 1 times because the first character was already added.
                    // For count 4 it runs with counter values 1, 2 and 3, giving four characters
                    // in all.
                    parcel.ICustomTabsCallback = 1;
                    while (parcel.ICustomTabsCallback < count) {
                        if ((useBytes ^ 1) != 1) {
                            int step = $10 + 113;
                            $11 = step % 128;
                            int stepParity = step % 2;
                            // The post-decrement reads entries backward from the start position,
                            // one per character.
                            byte value = (byte) (int) (ICustomTabsCallbackStub[parcel.ArtificialStackFrames--]
                                    ^ 0x386a4e3d0bf406c7L);
                            parcel.ICustomTabsCallbackStub = (char) (parcel.a + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (ICustomTabsCallbackStubProxy[parcel.ArtificialStackFrames--]
                                    ^ 0x386a4e3d0bf406c7L);
                            parcel.ICustomTabsCallbackStub = (char) (parcel.a + ((short) (value + shift) ^ mask));
                        }
                        sb.append(parcel.ICustomTabsCallbackStub);
                        parcel.a = parcel.ICustomTabsCallbackStub;
                        parcel.ICustomTabsCallback++;
                    }
                }
                // The result goes back through out[0], as this method returns void.
                out[0] = sb.toString();
                return;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is thrown when present, otherwise the wrapper itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Builds a string of size * 2 + 1 bytes. The first byte is 111 - seed, and each later byte
     * subtracts the next source entry from the running value. new String(bytes, 0) maps each byte
     * to a char with high byte zero.
     */
    private static String $$c(short position, short seed, byte size) {
        int index = 4 - position * 4;
        byte[] source = $$a;
        int last = size * 2;
        int value = 111 - seed;
        byte[] result = new byte[last + 1];
        int pos;
        if (source == null) {
            pos = 0;
            value += -last;
            index++;
        } else {
            pos = 0;
        }
        while (true) {
            result[pos] = (byte) value;
            // Returns as soon as the byte at index last is written, so the array is filled exactly
            // and the source is read size * 2 times.
            if (pos == last) {
                return new String(result, 0);
            }
            byte delta = source[index];
            pos++;
            value += -delta;
            index++;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Generic erasure removes the cast at runtime, so the original throwable leaves unchanged
        // and checked exceptions skip compile-time checks. The declared return type lets callers
        // write throw rethrow$(...).
        throw (T) thrown;
    }
}
