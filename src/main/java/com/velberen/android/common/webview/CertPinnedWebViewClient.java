/*
 * Serves chosen WebView resources through connections checked against a trusted certificate
 * repository, and cancels SSL errors while that repository reports pinned. The constructor reads
 * the resource-name list from the configuration bundle and builds a 750 ms debounce timer.
 * shouldInterceptRequest matches each request against those names and, on a match, opens it
 * through CertPinningUtils with the repository; on no match or a failure it falls back to the
 * parent client. onPageFinished raises the pending flag, each later request or resource load
 * restarts the timer, and the flag drops only after 750 ms with no page traffic. The bundle key
 * and log tag come from decodeChars, which needs initKeys to have run first.
 */
package com.velberen.android.common.webview;

import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import com.velberen.android.common.certrotation.TrustedDataRepository;
import com.velberen.android.common.webview.internal.utils.CertPinningUtils;
import com.velberen.android.common.webview.internal.utils.SSLUtils;
import com.velberen.core.utils.Log;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URLConnection;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.net.ssl.SSLHandshakeException;

import o.ICustomTabsCallbackStubProxy;
import o.MediaBrowserCompat;

public class CertPinnedWebViewClient extends C1WebViewClient {
    private static final String sharedTag;
    private static final byte[] decodeData = {};
    private static final int seedLength = 28;
    /**
     * decodeChars' step counters; every update takes % 128, so both stay in 0..127.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    private static char keyCharA;
    private static char keyCharB;
    private static char keyCharC;
    private static char keyCharD;
    /**
     * Advanced by fixed steps in most methods, each update taken % 128 so both stay in 0..127;
     * several methods branch on the parity of the unreduced sum.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * May be null; then no request takes the pinned path and every SSL error goes to the parent
     * client.
     */
    private final TrustedDataRepository repository;
    /**
     * Never null after construction, since a missing bundle entry becomes an empty array.
     */
    private final String[] resourceNames;
    private CertErrorHandler certErrorHandler;

    static {
        // The keys must be set before the first decodeChars call, which the tag below depends on.
        initKeys();
        int base = 61 - KeyEvent.keyCodeFromString("");
        char[] chars = {};
        Object[] decoded = new Object[1];
        decodeChars(base, chars, decoded);
        // Fixed once during class initialization; getTag only reads it.
        sharedTag = ((String) decoded[0]).intern();
        int next = counterA + 75;
        counterB = next % 128;
        if (next % 2 == 0) {
            int zero = 0;
            int impossible = 17 / zero;
        }
    }

    /**
     * Only args[0] is read and must be the client to test; seed, check and identity are ignored,
     * and the result is a Boolean.
     */
    public static Object callCheckRepository(Object[] args, int seed, int check, int identity) {
        return checkRepository(args);
    }

    public CertPinnedWebViewClient() {
        // The bundle from Configuration.copy().toBundle() goes to the parent constructor, and the
        // resource list is read from it later.
        this(Configuration.copy().toBundle());
    }

    private CertPinnedWebViewClient(Bundle queryParams) {
        // The byte argument only selects the full overload; its value is ignored.
        this(queryParams, (byte) 0);
    }

    private CertPinnedWebViewClient(Bundle queryParams, byte unused) {
        super(queryParams);
        // May yield null, which switches off both the pinned request path and the SSL error
        // cancel.
        this.repository = CertPinningUtils.getTrustedRepository();

        final CertPinnedWebViewClient instance = this;
        // Clears the pending flag once no page activity has restarted the timer for 750 ms
        this.debounceTimer = new CountDownTimer(750L, 750L) {
            @Override
            public void onTick(long ignored) {
            }

            @Override
            public void onFinish() {
                CertPinnedWebViewClient.getTag();
                Log.debug();
                // With the flag down, resetDebounce ignores further traffic until the next
                // onPageFinished raises it again.
                CertPinnedWebViewClient.clearPending(instance);
            }
        };
        // extras is inherited from C1WebViewClient; the resource list is read from it under a
        // decoded key.
        Bundle params = extras;
        int delta = 15 - (ViewConfiguration.getTapTimeout() >> 16);
        char[] chars = {};
        Object[] decoded = new Object[1];
        decodeChars(delta, chars, decoded);
        String key = ((String) decoded[0]).intern();
        String[] resources = params.getStringArray(key);
        // A missing entry becomes an empty array so getResourceNames never returns null.
        if (resources == null) {
            resources = new String[0];
            int next = counterB + 123;
            counterA = next % 128;
            if (next % 2 != 0) {
                int unused2 = 2 % 2;
            }
        }
        this.resourceNames = resources;
        this.certErrorHandler = null;

        int next = counterA;
        int temp = next + 7;
        counterB = temp % 128;
        int ignored = temp % 2;
    }

    private CountDownTimer debounceTimer;

    /**
     * Restarts the full 750 ms countdown only while a page is pending; cancel then start pushes
     * the deadline back instead of running a second timer. Example: onPageFinished at 0 ms and
     * requests at 500 and 1000 ms clear the flag at 1750 ms.
     */
    private void resetDebounce() {
        int next = counterA + 105;
        counterB = next % 128;
        int ignored = next % 2;

        if (this.pending) {
            this.debounceTimer.cancel();
            this.debounceTimer.start();
        }

        int next2 = counterB + 41;
        counterA = next2 % 128;
        int ignored2 = next2 % 2;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Takes the same monitor as checkRepository; Java monitors are reentrant, so the nested
        // lock there does not block.
        synchronized (this) {
            // Cancels the load when the error carries a certificate and the repository exists and
            // reports pinned; any other case is left to the parent client.
            if (SSLUtils.getCertificate(error) != null && (Boolean) callCheckRepository(new Object[]{this},
                    463011001, -463011001, System.identityHashCode(this))) {
                // The repository offers no pinned certificate to compare the failing one with: none passes
                handler.cancel();
            } else {
                super.onReceivedSslError(view, handler, error);
            }
        }
    }

    private boolean pending;

    private static Object checkRepository(Object[] args) {
        CertPinnedWebViewClient client = (CertPinnedWebViewClient) args[0];
        // Locking the client reads the repository's pinned state under the monitor
        // onReceivedSslError also holds.
        synchronized (client) {
            return client.repository != null && client.repository.isPinned();
        }
    }

    /**
     * Same test as the second condition in onReceivedSslError.
     */
    private boolean isRepositoryReady() {
        return (Boolean) callCheckRepository(new Object[]{this}, 463011001, -463011001,
                System.identityHashCode(this));
    }

    /**
     * Returns the stored array itself, not a copy, so a caller that changes it changes what later
     * requests match.
     */
    @Override
    public final String[] getResourceNames() {
        int unused = 2 % 2;
        int temp = counterA;
        int next = 77;
        int updated = temp + next;
        int previous = updated;
        updated = updated % 128;
        counterB = updated;
        int ignored = previous % 2;
        int temp2 = 73 + counterB;
        counterA = temp2 % 128;
        if (temp2 % 2 != 0) {
            Object impossible = null;
            impossible.hashCode();
            throw null;
        }

        return this.resourceNames;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        int unused = 2 % 2;
        int temp = counterA;
        int next = temp + 97;
        counterB = next % 128;
        int ignored = next % 2;

        super.onPageFinished(view, url);
        // The flag must be set before resetDebounce, or that call would find it false and not
        // start the timer.
        this.pending = true;
        this.resetDebounce();

        int after = counterB + 121;
        counterA = after % 128;
        int ignored2 = after % 2;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        int unused = 2 % 2;
        int temp = counterA + 35;
        counterB = temp % 128;
        int ignored = temp % 2;

        // Every request restarts the quiet-period timer, pinned or not.
        this.resetDebounce();
        // Created before the try so the IO failure branch can report to it; a null result only
        // skips reporting.
        CertPinnedWebViewMonitoring monitoring = CertPinningUtils.createCertPinnedWebViewMonitoring();
        try {
            // Only a request matching a resource name, with a repository present, takes the pinned
            // connection; every other request falls through to the parent.
            if (this.repository != null && CertPinningUtils.isPinnedRequest(request, Arrays.asList(getResourceNames()))) {
                URLConnection conn = CertPinningUtils.openPinnedConnection(request, this.repository);
                // For a URL ending in logo.png the extension is png and the MIME type image/png;
                // an unknown extension yields a null MIME type.
                String ext = MimeTypeMap.getFileExtensionFromUrl(request.getUrl().toString());
                String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);

                // The connection's body stream is handed to WebView unread, with its content
                // encoding passed as the response encoding.
                return new WebResourceResponse(mime, conn.getContentEncoding(), conn.getInputStream());
            }
        } catch (SSLHandshakeException e) {
            int delta = TextUtils.indexOf("", "", 0) + 25;
            char[] chars = {};
            Object[] decoded = new Object[1];
            decodeChars(delta, chars, decoded);
            String msg = (String) decoded[0];
            Log.error();
        } catch (IOException | GeneralSecurityException e) {
            int delta = TextUtils.indexOf("", '0', 0) + 26;
            char[] chars = {};
            Object[] decoded = new Object[1];
            decodeChars(delta, chars, decoded);
            String msg = (String) decoded[0];
            Log.error();
            // Other IO and security failures are also reported, converted by toThrowable, when
            // monitoring exists.
            if (monitoring != null) {
                monitoring.report(CertPinnedWebViewMonitoring.toThrowable(e));
                int next = counterA + 41;
                counterB = next % 128;
                int ignored2 = next % 2;
            }
        }

        // Reached on no match, no repository or any caught failure, so the parent client loads the
        // request itself.
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        int unused = 2 % 2;
        int temp = counterA + 3;
        counterB = temp % 128;
        if (temp % 2 == 0) {
            this.resetDebounce();
            super.shouldInterceptRequest(view, url);
            Object impossible = null;
            impossible.hashCode();
            throw null;
        }

        this.resetDebounce();
        WebResourceResponse response = super.shouldInterceptRequest(view, url);
        int after = counterB + 87;
        counterA = after % 128;
        int ignored2 = after % 2;
        return response;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        int unused = 2 % 2;
        int before = counterA + 51;
        int temp = before;
        counterB = before % 128;
        if (temp % 2 == 0) {
            this.resetDebounce();
            super.onLoadResource(view, url);
            throw null;
        }

        this.resetDebounce();
        super.onLoadResource(view, url);
    }

    // Decodes the given characters into a string of the given length, stored in outputs[0]
    private static void decodeChars(int type, char[] chars, Object[] outputs) {
        try {
            int unused = 2 % 2;
            ICustomTabsCallbackStubProxy cursor = new ICustomTabsCallbackStubProxy();
            // The output has the input's length; the string built at the end keeps only the first
            // type characters.
            char[] decoded = new char[chars.length];
            cursor.a = 0;
            char[] workspace = new char[2];

            // Works on two characters per pass, with workspace[0] and workspace[1] as the two
            // halves; nothing in the loop body but the third reflective call can change cursor.a.
            while (cursor.a < chars.length) {
                int before = stateA;
                int temp = before + 5;
                stateB = temp % 128;
                if (temp % 2 == 0) {
                    workspace[0] = chars[cursor.a];
                    workspace[0] = chars[cursor.a];
                } else {
                    workspace[0] = chars[cursor.a];
                    workspace[1] = chars[cursor.a + 1];
                }

                // Starts at 58224 and drops by 40503 after each of the 16 rounds, so round two
                // uses 17721 and round three -22782.
                int mixer = 58224;
                for (int round = 0; round < 16; round++) {
                    int before2 = stateB;
                    int temp2 = before2 + 29;
                    stateA = temp2 % 128;
                    int ignored = temp2 % 2;

                    // Each round first rebuilds workspace[1] from workspace[0] with keyCharA and
                    // keyCharD, then workspace[0] from the new workspace[1] with keyCharB and
                    // keyCharC, so the halves alternate.
                    char left = workspace[1];
                    char right = workspace[0];
                    int mix1 = (right + mixer) ^ ((right << 4) + (char) (int) (keyCharA ^ 0x234a556318e91bf6L));
                    int mix2 = right >>> 5;
                    char keyBits = keyCharD;
                    try {
                        Object[] args = {(int) left, mix1, mix2, (int) keyBits};
                        // When the lookup by id gives null, the CoroutineDebuggingKt overload that
                        // takes a name from decodeAscii and four int parameter types supplies the
                        // method.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                        if (method == null) {
                            int len = 35 - Color.blue(0);
                            int base = ExpandableListView.getPackedPositionChild(0L) + 696;
                            char type2 = (char) (10528 - TextUtils.getOffsetBefore("", 0));
                            byte offset = 1;
                            int lengthBits = offset - 1;
                            byte adjust = (byte) lengthBits;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(len, base, type2, 436327759, false,
                                    decodeAscii((short) offset, (byte) lengthBits, (short) adjust),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        left = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps the callee's exception; rethrowing the cause surfaces
                        // the original, and a throwable with no cause is rethrown as is.
                        Throwable cause = e.getCause();
                        if (cause == null) {
                            throw e;
                        }
                        throw cause;
                    }
                    workspace[1] = left;
                    char target = workspace[0];
                    int mix3 = (left + mixer) ^ ((left << 4) + (char) (int) (keyCharB ^ 0x234a556318e91bf6L));
                    int mix4 = left >>> 5;
                    char keyBits2 = keyCharC;
                    try {
                        Object[] args2 = {(int) target, mix3, mix4, (int) keyBits2};
                        Object method2 = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                        if (method2 == null) {
                            int delta = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 35;
                            int range = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 695;
                            char width = (char) (10528 - View.resolveSize(0, 0));
                            byte offset = 1;
                            int lengthBits = offset - 1;
                            byte adjust = (byte) lengthBits;
                            method2 = MediaBrowserCompat.CoroutineDebuggingKt(delta, range, width, 436327759, false,
                                    decodeAscii((short) offset, (byte) lengthBits, (short) adjust),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        target = (Character) ((Method) method2).invoke(null, args2);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause == null) {
                            throw e;
                        }
                        throw cause;
                    }
                    workspace[0] = target;
                    mixer -= 40503;
                }

                // Both transformed halves go back into the output at the pair's index.
                decoded[cursor.a] = workspace[0];
                decoded[cursor.a + 1] = workspace[1];
                try {
                    Object[] args3 = {cursor, cursor};
                    Object method3 = MediaBrowserCompat.CoroutineDebuggingKt(180711233);
                    if (method3 == null) {
                        int factor = 25 - View.getDefaultSize(0, 0);
                        int frame = (ViewConfiguration.getEdgeSlop() >> 16) + 1809;
                        long dt = SystemClock.uptimeMillis();
                        char t = (char) ((dt < 0L ? -1 : (dt == 0L ? 0 : 1)) - 1);
                        byte offset = 0;
                        byte lengthBits = offset;
                        byte adjust = lengthBits;
                        method3 = MediaBrowserCompat.CoroutineDebuggingKt(factor, frame, t, -301187311, false,
                                decodeAscii((short) offset, (byte) lengthBits, (short) adjust),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method3).invoke(null, args3);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        throw e;
                    }
                    throw cause;
                }
            }

            // type must not exceed chars.length, or the String constructor throws
            // IndexOutOfBoundsException.
            String result = new String(decoded, 0, type);
            int before3 = stateA;
            int temp3 = before3 + 11;
            stateB = temp3 % 128;
            if (temp3 % 2 == 0) {
                throw null;
            }

            outputs[0] = result;
        } catch (Throwable t) {
            // rethrow lets a checked throwable leave this method, which has no throws clause.
            throw rethrow(t);
        }
    }

    /**
     * The static block calls this before its first decode, so the four keys are set by then.
     */
    static void initKeys() {
        keyCharB = '\u0b0d';
        keyCharC = '\u154e';
        keyCharA = '\u14ea';
        keyCharD = '\u6cba';
    }

    /**
     * Returns the tag fixed during class initialization; the timer's onFinish reads it before
     * logging.
     */
    static String getTag() {
        int unused = 2 % 2;
        int temp = counterB;
        int next = temp + 111;
        counterA = next % 128;
        int ignored = next % 2;
        String tag = sharedTag;
        int after = temp + 7;
        counterA = after % 128;
        int ignored2 = after % 2;
        return tag;
    }

    /**
     * Called from the timer's onFinish with the client captured in the constructor.
     */
    static void clearPending(CertPinnedWebViewClient instance) {
        int unused = 2 % 2;
        int before = counterB + 3;
        counterA = before % 128;
        int ignored = before % 2;
        instance.pending = false;

        int after = counterB + 33;
        counterA = after % 128;
        if (after % 2 != 0) {
            int devisor = 50;
            int div = devisor / 0;
        }
    }

    // Builds a short ASCII string from decodeData, starting at the given offset
    private static String decodeAscii(short offset, byte lengthBits, short adjust) {
        // With adjust 0, span and last are 0, so the buffer holds one byte and the loop returns on
        // its first pass with that byte set to 99 - offset, before data is read; offset 1 gives
        // 98.
        byte[] data = decodeData;
        int span = adjust * 3;
        int base = 3 - lengthBits * 3;
        int position = 99 - offset;

        // With a larger span, each later byte is the previous one plus data[base], base having
        // been stepped on that pass.
        byte[] buffer = new byte[1 - span];
        int last = 0 - span;
        int i = 0;

        if (data == null) {
            position += base;
        }
        while (true) {
            base += 1;
            buffer[i] = (byte) position;
            if (i == last) {
                // The hibyte argument 0 fills each char's high byte with zero, so every byte maps
                // to one char in 0..255.
                return new String(buffer, 0);
            }
            i++;
            position += data[base];
        }
    }

    /**
     * T is inferred as RuntimeException at the call site and erased here, so the cast is unchecked
     * and a checked throwable escapes undeclared; callers write throw rethrow(t) so the compiler
     * sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
