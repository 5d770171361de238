/*
 * A WebView that turns on JavaScript, DOM storage and cookies, blocks file access and mixed
 * content, installs its own default clients and key handler, and wipes history, cache, web storage
 * and cookies when it leaves the window. Every loadUrl call funnels into loadUrlWithHeaders. That
 * method first runs the cookie step, which turns the stored key/value pairs into cookies and puts
 * the resulting cookie string into the extra headers under a decoded header name. It then sends
 * the caller's headers merged with the extra headers. Setting a client of the pinned type loads
 * its launchUrl extra at once or reports that it is missing. The load hook and the on-load script
 * hook both go through the static dispatch, which chooses between injectCookies and
 * injectJavascript from the sum of two integer arguments.
 */
package com.velberen.android.common.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import com.velberen.android.common.webview.internal.utils.CertPinningUtils;
import com.velberen.core.utils.Log;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import runtime.DecodeCursor;
import runtime.MethodCache;

public class CertPinnedWebView extends WebView implements C1WebViewClient.WebViewClientListener {

    /**
     * Held so that configureSettings installs a default client only when none is set, and so that
     * injectJavascript can read the client's extras.
     */
    private WebViewClient webViewClient;
    private WebChromeClient chromeClient;
    /**
     * Headers added to every load; they are merged last, so they win over caller headers with the
     * same key, and the cookie step adds or removes its cookie header here.
     */
    private final Map<String, String> extraHeaders = new HashMap();
    /**
     * Name/value pairs that injectCookies writes as cookies before each load; a null value passed
     * to putJsValue removes the key instead of storing null.
     */
    private final Map<String, String> jsValues = new HashMap();
    /**
     * Name of the header that carries the cookie string, kept so that a later load whose URL has
     * no cookie can remove it again.
     */
    private String cookieHeader;
    /**
     * Field initializers run after the WebView super constructor, so getSettings is available
     * here.
     */
    private final WebSettings settings = getSettings();
    /**
     * The caller's listener, consulted only after keyHandler has had its chance to handle Back,
     * because keyHandler is the listener actually registered with the view.
     */
    private View.OnKeyListener keyListener;
    /**
     * Defaults to true; readAttributes replaces it with the XML attribute value when attributes
     * are given.
     */
    private boolean handleBack = true;
    /**
     * Only read by configureSettings, so a change through setAppCacheEnabled takes effect at the
     * next call, such as on attach.
     */
    private boolean appCacheEnabled = true;

    /**
     * Every constructor ends in readAttributes, which calls configureSettings, so the settings are
     * applied once at construction and again in onAttachedToWindow.
     */
    public CertPinnedWebView(Context context) {
        super(context);
        readAttributes(null);
    }

    public CertPinnedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public CertPinnedWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    /**
     * May run several times, so the client null checks keep a custom client set by the caller from
     * being replaced by a default.
     */
    private void configureSettings() {
        settings.setJavaScriptEnabled(true);
        // Goes through the overridden setWebViewClient, so the default client gets this view as
        // its listener.
        if (webViewClient == null) setWebViewClient(new C1WebViewClient());
        if (chromeClient == null) setWebChromeClient(new C1WebChromeClient());
        // With the flag on, cached pages are used even when stale and the network is tried only on
        // a miss; with it off, the cache is bypassed.
        settings.setCacheMode(appCacheEnabled ? WebSettings.LOAD_CACHE_ELSE_NETWORK : WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // The value 1 is WebSettings.MIXED_CONTENT_NEVER_ALLOW, so an HTTPS page may not load HTTP
        // subresources.
        settings.setMixedContentMode(1);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        // Re-registers keyHandler directly with the superclass every time settings are applied.
        applyKeyListener();
    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            // The TypedArray is recycled in the finally block even if reading the attribute
            // throws.
            TypedArray attrArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.attributes, 0, 0);
            try {
                handleBack = attrArray.getBoolean(R.styleable.attribute, handleBack);
            } finally {
                attrArray.recycle();
            }
        }
        configureSettings();
    }

    public void putExtraHeader(String key, String value) {
        synchronized (CertPinnedWebView.this) {
            extraHeaders.put(key, value);
        }
    }

    public final void putJsValue(String key, String value) {
        synchronized (CertPinnedWebView.this) {
            if (value == null) jsValues.remove(key);
            else jsValues.put(key, value);
        }
    }

    /**
     * The listener is set before the client is handed to the framework. For a client of the pinned
     * type, the launchUrl extra is loaded at once, so setting such a client starts a page load and
     * runs the cookie step.
     */
    @Override
    public void setWebViewClient(WebViewClient webViewClient) {
        this.webViewClient = webViewClient;
        if (webViewClient instanceof C1WebViewClient) ((C1WebViewClient) webViewClient).setListener(this);
        super.setWebViewClient(this.webViewClient);
        if (this.webViewClient instanceof CertPinnedWebViewClient) {
            C1WebViewClient baseWebViewClient = (C1WebViewClient) this.webViewClient;
            if (!baseWebViewClient.extras.containsKey("launchUrl")) {
                CertPinnedWebViewMonitoring certPinnedWebViewMonitoring = CertPinningUtils.createCertPinnedWebViewMonitoring();
                // The monitoring factory may return null, in which case the missing URL goes
                // unreported.
                if (null != certPinnedWebViewMonitoring) certPinnedWebViewMonitoring.reportMissingLaunchUrl();
            } else
                loadUrl(baseWebViewClient.extras.getString("launchUrl"));
        }
    }

    @Override
    public void setWebChromeClient(WebChromeClient webChromeClient) {
        chromeClient = webChromeClient;
        super.setWebChromeClient(chromeClient);
    }

    /**
     * Both loadUrl overloads end in loadUrlWithHeaders, so every load, including script URLs
     * loaded by injectJavascript, passes through the cookie step.
     */
    @Override
    public void loadUrl(String url) {
        loadUrl(url, null);
    }

    @Override
    public void loadUrl(String url, Map<String, String> map) {
        loadUrlWithHeaders(url, map);
    }

    private void loadUrlWithHeaders(String url, Map<String, String> headers) {
        // Runs first because it may add or remove the cookie header in extraHeaders, and the merge
        // below must see that change. Example: caller headers {A=1} and extra headers {A=2, B=3}
        // send {A=2, B=3}.
        loadUrlInternal(url);
        Map<String, String> tmp = new HashMap<>();
        if (null != headers) tmp.putAll(headers);
        tmp.putAll(extraHeaders);
        super.loadUrl(url, tmp);
    }

    /**
     * Byte table that decodeName reads from, starting at a position derived from its offset
     * argument.
     */
    private static final byte[] keyBytes = {};

    /**
     * The execIndex and modulus arguments sum to 0, which makes dispatch call injectCookies with
     * this view and the URL.
     */
    private void loadUrlInternal(String url) {
        dispatch(new Object[]{this, url}, 1063763080, -1063763080, System.identityHashCode(this));
    }

    /**
     * Opens the URL with ACTION_VIEW; only ActivityNotFoundException is caught and reported, and
     * other exceptions from startActivity propagate to the caller.
     */
    @Override
    public final void openExternal(String url) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CertPinnedWebViewMonitoring certPinnedWebViewMonitoring = CertPinningUtils.createCertPinnedWebViewMonitoring();
            if (null != certPinnedWebViewMonitoring)
                certPinnedWebViewMonitoring.report(CertPinnedWebViewMonitoring.toThrowable(e));
            Log.error();
        }
    }

    public void setAppCacheEnabled(boolean appCacheEnabled) {
        this.appCacheEnabled = appCacheEnabled;
    }

    /**
     * Calls super.setOnKeyListener because the override below only stores the caller's listener.
     */
    private void applyKeyListener() {
        super.setOnKeyListener(keyHandler);
    }

    /**
     * Stores the listener for keyHandler to forward to; the framework keeps keyHandler as the
     * registered listener.
     */
    @Override
    public void setOnKeyListener(View.OnKeyListener onKeyListener) {
        keyListener = onKeyListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-applying here picks up an appCacheEnabled change made after construction.
        configureSettings();
    }

    /**
     * WebStorage and CookieManager are process-wide singletons, so this clears stored data and
     * cookies for every WebView in the app, not only this one.
     */
    private void clearData() {
        clearHistory();
        clearCache(true);
        WebStorage.getInstance().deleteAllData();
        // A null callback means the asynchronous cookie removal is not awaited.
        CookieManager.getInstance().removeAllCookies(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Runs before the superclass detach, while the view is still attached.
        clearData();
        super.onDetachedFromWindow();
    }

    private final View.OnKeyListener keyHandler = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Back is consumed only on key-up with history available. Key-down and Back with no
            // history fall through to the caller's listener, which returns false when none is set.
            if (handleBack && canGoBack() && event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                goBack();
                return true;
            }
            return (keyListener != null && keyListener.onKey(v, keyCode, event));
        }
    };

    @Override
    public final void runOnLoadJavascript() {
        // The execIndex and modulus arguments sum to 1, which makes dispatch call
        // injectJavascript.
        dispatch(new Object[]{this}, -373275883, 373275884, System.identityHashCode(this));
    }

    private static Object injectJavascript(Object[] args) {
        CertPinnedWebView view = (CertPinnedWebView) args[0];

        // Only a client of the pinned type supplies extras; other clients make this a no-op.
        if (view.webViewClient instanceof CertPinnedWebViewClient) {
            C1WebViewClient client = (CertPinnedWebViewClient) view.webViewClient;
            if (client.extras.containsKey("javascriptOnLoad")) {
                String s = client.extras.getString("javascriptOnLoad");
                if (!TextUtils.isEmpty(s)) {
                    // Loads the script through loadUrl, so it also runs the cookie step; a value
                    // starting with javascript: keeps the existing cookies.
                    view.loadUrl(s);
                }
            }
        }

        return null;
    }

    // Picks the cookie or the javascript handler from a mixed bitwise/arithmetic sum of the arguments.
    public static Object dispatch(Object[] params, int execIndex, int modulus, int offset) {
        int notExec = ~execIndex;
        int notModulus = ~modulus;
        // The terms reduce to execIndex + modulus, and offset cancels out. For example, 1063763080
        // + (-1063763080) = 0, which is not 1, so injectCookies runs; -373275883 + 373275884 = 1,
        // so injectJavascript runs.
        return execIndex * -661 + modulus * -661 + (~offset | ~(notExec | notModulus)) * 1324
                + (~(offset | modulus) | ~(execIndex | offset)) * -1324
                + (~(execIndex | notModulus) | ~(modulus | notExec)) * 662 != 1
                ? injectCookies(params) : injectJavascript(params);
    }

    // Copies the stored values into cookies and sends the resulting cookie string as an extra header.
    private static Object injectCookies(Object[] args) {
        CertPinnedWebView view = (CertPinnedWebView) args[0];
        String url = (String) args[1];

        // An empty URL returns before any cookie or header change, so a cookie header from an
        // earlier load stays in place.
        if (TextUtils.isEmpty(url)) return null;
        CookieManager cookieManager = CookieManager.getInstance();
        // A navigating URL first drops every cookie so that only the stored values remain, while a
        // javascript: URL runs in the current page and keeps them.
        if (!url.toLowerCase(Locale.US).startsWith("javascript:"))
            cookieManager.removeAllCookie();
        // Each pair is set on the fixed domain and on the target URL, each time only if that
        // cookie's text does not already contain the formatted pair, which avoids repeat writes.
        for (String key : view.jsValues.keySet()) {
            Object[] values = new Object[]{
                    key,
                    view.jsValues.get(key)
            };
            String cookie = String.format("", values);
            String oldCookie = cookieManager.getCookie(".webapp.example");
            if (null == oldCookie || !oldCookie.contains(cookie))
                cookieManager.setCookie(".webapp.example", cookie);
            oldCookie = cookieManager.getCookie(url);
            if (null == oldCookie || !oldCookie.contains(cookie))
                cookieManager.setCookie(url, cookie);
        }
        // Reads back everything the cookie manager now holds for the URL, which can include
        // cookies set by pages as well as the stored pairs.
        String cookie = cookieManager.getCookie(url);
        if (cookie != null && !cookie.isEmpty()) {
            Object[] decoded = new Object[1];
            staticDecryptString(127, new byte[]{}, null, null, decoded);
            // The header name comes from the decoder and is interned, so the same name instance is
            // used for the put here and the later remove.
            view.cookieHeader = ((String) decoded[0]).intern();
            view.putExtraHeader(view.cookieHeader, cookie);
        } else if (view.cookieHeader != null) {
            // No cookie for this URL: the header put for an earlier URL is not sent with it
            synchronized (view) {
                view.extraHeaders.remove(view.cookieHeader);
            }
        }
        // Flushes the legacy cookie sync manager after the changes above.
        CookieSyncManager.getInstance().sync();
        return null;
    }

    private static final int seedValue;
    /**
     * stateA and stateB are parity counters that the decoder updates in turn; their low bit picks
     * between its branch pairs.
     */
    private static int stateA;
    private static int stateB;
    private static int guardCounter;
    private static int guardToggle;

    static {
        // Sets the initial parity state and the key table and seed used by staticDecryptString.
        seedValue = 219;
        stateA = 0;
        stateB = 1;
        guardCounter = 0;
        guardToggle = 1;

        keyChars = new char[]{};
        charOffsetSeed = 2080594242;
    }

    // Decodes a string from one of the encoded arrays through the key table; the result goes to out[0].
    private static void staticDecryptString(int size, byte[] encodedBytes, int[] encodedInts, char[] encodedChars, Object[] out) {
        try {
            DecodeCursor cursor = new DecodeCursor();
            char[] chars = keyChars;
            Throwable failure;
            decode:
            {
                // With a key table present, each table char is replaced by the result of a
                // reflectively resolved static method.
                if (chars != null) {
                    // The parity of stateB + 123 picks whether mapping starts at position 0 or 1.
                    int parity = stateB + 123;
                    stateA = parity % 128;
                    int length;
                    char[] newChars;
                    int pos;
                    if (parity % 2 != 0) {
                        length = chars.length;
                        newChars = new char[length];
                        pos = 1;
                    } else {
                        length = chars.length;
                        newChars = new char[length];
                        pos = 0;
                    }
                    for (; pos < length; pos++) {
                        char c = chars[pos];
                        char charValue;
                        try {
                            Object[] callArgs = {(int) c};
                            // The method is first looked up by id and is only resolved from the
                            // computed arguments when that lookup returns null.
                            Object method = MethodCache.lookup(1692488487);
                            if (method == null) {
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MethodCache.resolve(
                                        16 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                        (char) (64253 - Drawable.resolveOpacity(0, 0)),
                                        1974 - TextUtils.getOffsetBefore("", 0), -245092910, false,
                                        decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)), new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable t) {
                            failure = t;
                            // Leaves the labeled block with the failure recorded; the code after
                            // the block rethrows it.
                            break decode;
                        }
                        newChars[pos] = charValue;
                    }
                    chars = newChars;
                }
                // The subtraction key comes from another reflective call on charOffsetSeed.
                int seed = charOffsetSeed;
                int key;
                try {
                    Object[] callArgs = {seed};
                    Object method = MethodCache.lookup(822141630);
                    if (method == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MethodCache.resolve(33 - TextUtils.indexOf("", '0', 0),
                                (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1),
                                1838 - Color.argb(0, 0, 0, 0), -1534747573, false,
                                decodeName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
                    }
                    key = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                // The flags pick the input array: write set uses the byte array; otherwise read
                // set uses the char array, and neither uses the int array.
                if (!write) {
                    if (read) {
                        cursor.length = encodedChars.length;
                        char[] result = new char[cursor.length];
                        cursor.index = 0;
                        while (cursor.index < cursor.length) {
                            int parity = stateA + 103;
                            stateB = parity % 128;
                            if (parity % 2 == 0) {
                                result[cursor.index] = (char) (chars[encodedChars[cursor.length
                                        << cursor.index] << size] >>> key);
                                // moves the cursor on to the next position
                                try {
                                    Object[] callArgs = {cursor, cursor};
                                    Object method = MethodCache.lookup(26935733);
                                    if (method == null) {
                                        method = MethodCache.resolve(42 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                                (char) Drawable.resolveOpacity(0, 0),
                                                155 - TextUtils.lastIndexOf("", '0'), -1809940672, false, "",
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, callArgs);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decode;
                                }
                            } else {
                                result[cursor.index] = (char) (chars[encodedChars[cursor.length - 1
                                        - cursor.index] - size] - key);
                                try {
                                    Object[] callArgs = {cursor, cursor};
                                    Object method = MethodCache.lookup(26935733);
                                    if (method == null) {
                                        method = MethodCache.resolve(42 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                                (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                                204 - AndroidCharacter.getMirror('0'), -1809940672, false, "",
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) method).invoke(null, callArgs);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decode;
                                }
                            }
                        }
                        out[0] = new String(result);
                        return;
                    }
                    int next = 0;
                    cursor.length = encodedInts.length;
                    char[] result = new char[cursor.length];
                    while (true) {
                        cursor.index = next;
                        if (cursor.index >= cursor.length) {
                            break;
                        }
                        int parity = stateA + 39;
                        stateB = parity % 128;
                        if (parity % 2 == 0) {
                            result[cursor.index] = (char) (chars[encodedInts[cursor.length << 1
                                    >>> cursor.index] / size] / key);
                            next = cursor.index;
                            continue;
                        }
                        result[cursor.index] = (char) (chars[encodedInts[cursor.length - 1
                                - cursor.index] - size] - key);
                        next = cursor.index + 1;
                    }
                    String decoded = new String(result);
                    int parity = stateB + 61;
                    stateA = parity % 128;
                    out[0] = decoded;
                    return;
                }
                // Both parity branches size the result the same way; the only effect of this step
                // is the stateA update.
                int parity = stateB + 7;
                stateA = parity % 128;
                char[] result;
                if (parity % 2 != 0) {
                    cursor.length = encodedBytes.length;
                    result = new char[cursor.length];
                } else {
                    cursor.length = encodedBytes.length;
                    result = new char[cursor.length];
                }
                cursor.index = 0;
                while (true) {
                    if (cursor.index >= cursor.length) {
                        String decoded = new String(result);
                        int done = stateB + 29;
                        stateA = done % 128;
                        out[0] = decoded;
                        return;
                    }
                    // The input is read back to front, shifted by size into the table, and then
                    // reduced by key. For length 3, index 0 reads encodedBytes[2], index 1 reads
                    // [1], and index 2 reads [0].
                    result[cursor.index] = (char) (chars[encodedBytes[cursor.length - 1
                            - cursor.index] + size] - key);
                    // The loop ends only because this reflective call advances cursor.index; if
                    // the call throws, the loop breaks with the failure.
                    try {
                        Object[] callArgs = {cursor, cursor};
                        Object method = MethodCache.lookup(26935733);
                        if (method == null) {
                            method = MethodCache.resolve(TextUtils.lastIndexOf("", '0') + 43,
                                    (char) (android.os.Process.myPid() >> 22), 155 - TextUtils.lastIndexOf("", '0', 0),
                                    -1809940672, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                }
            }
            // Method.invoke wraps the thrown exception, so its cause is rethrown in preference to
            // the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Rethrows any caught throwable unchecked; the method never returns normally from this
            // path.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Read by staticDecryptString to choose its input array.
     */
    private static boolean read = true;
    private static boolean write = true;
    /**
     * Both are filled in the static initializer; keyChars is the lookup table and charOffsetSeed
     * is the input to the key computation.
     */
    private static char[] keyChars;
    private static int charOffsetSeed;

    // Builds a short name from the key bytes for the reflective lookups.
    private static String decodeName(int count, short offset, byte base) {
        int scaled = count * 4;
        // The result byte array has 1 - 4 * count elements, so for count 0 it holds one byte, and
        // the starting value depends only on base.
        int value = 116 - base * 4;
        byte[] table = keyBytes;
        int pos = offset * 2 + 4;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        // When a table is present, later bytes are built by subtracting successive table entries
        // from the running value.
        if (table == null) {
            value = -value + last;
            pos++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            // The loop returns once index reaches last; for count 0 that happens on the first
            // pass, before the table is read.
            if (index == last) {
                return new String(result, 0);
            }
            index++;
            value = -table[pos] + value;
            pos++;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast unchecked, so the original throwable is thrown unchanged
        // without a throws clause.
        throw (T) thrown;
    }

}
