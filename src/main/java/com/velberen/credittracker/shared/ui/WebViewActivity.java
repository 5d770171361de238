/*
 * Hosts a web view that shows one of three kinds of page, chosen by an integer intent extra: ids 1
 * and 2 request an article through the REST client, and any other id loads the URL extra. For a
 * URL page whose host is listed in a string-array resource, the REST client's cookies are first
 * copied into the web view. createIntent writes the extras that onCreate reads back, and onCreate
 * and the retry handler both reach loadPage through dispatch, whose selector works out to the sum
 * of its first two keys. Log messages, extra names, cookie names and compared URLs are built at
 * run time by decodeString from a static char table, so initCharTable has to run before any
 * decode. Static counters are shared by all instances and stepped modulo 128 by most methods, and
 * small static helpers let the web view clients reach the progress dialog, titles, current URL,
 * request interception and URL analytics.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import com.velberen.credittracker.api.CreditWiseCookieJar;
import com.velberen.credittracker.api.RestClient;
import com.velberen.credittracker.api.SessionRequestInterceptor;
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication;
import com.velberen.credittracker.coreapp.ui.BaseActivity;
import com.velberen.credittracker.databinding.ActivityWebviewBinding;
import com.velberen.credittracker.shared.ui.view.CustomProgressDialog;
import com.velberen.credittracker.shared.util.AnalyticsWrapper;
import com.velberen.credittracker.shared.util.Utils;
import com.velberen.credittracker.shared.util.event.RetryOnNetworkErrorEvent;
import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLPeerUnverifiedException;

import decoder.IndexHolder;
import o.MediaBrowserCompat;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;

/**
 * Reusable webview used to load web pages and handle interception of some
 * requests.
 */
public class WebViewActivity extends Hilt_WebViewActivity {
    /**
     * Source characters that decodeString reads by offset. initCharTable fills it with 1262 chars,
     * so every offset plus length passed to decodeString must stay within that size.
     */
    private static char[] charTable;
    /**
     * Seed passed to the second lookup method for each character decodeString produces. It is set
     * in initCharTable together with charTable.
     */
    private static long writeSeed;
    /**
     * Byte table that buildString reads its deltas from. Every buildString call here passes a
     * count of 0, so the table is never indexed.
     */
    private static final byte[] encodedBytes28 = {};
    private static final int tableLength;
    /**
     * Pair of counters that only decodeString updates, each stored modulo 128 so it stays between
     * 0 and 127.
     */
    private static int slotIndex;
    private static int slotNext;
    /**
     * Shared counters that most methods advance by a constant and reduce modulo 128, so after the
     * first update each holds a value from 0 to 127. The parity of the unreduced sum is computed
     * next to each update.
     */
    static int stateA;
    static int stateB;
    /**
     * Tag for every LogInstrumentation call in this class. It is decoded once in the static
     * initializer and interned.
     */
    private static final String logTag;
    /**
     * Web view taken from the inflated layout and hidden in onCreate. loadPage attaches new
     * clients to it and loads into it.
     */
    WebView webView;
    /**
     * Client that interceptRequest uses to replay web view requests. It is assigned from
     * RestClient.getClient() at the end of onCreate, after loadPage has been started.
     */
    private OkHttpClient httpClient;
    /**
     * REST client whose getTermsArticle and getPrivacyArticle calls serve page ids 1 and 2.
     */
    private final RestClient navigator = new RestClient();
    /**
     * URL read from the link extra. When the page id is neither 1 nor 2 it is checked against the
     * allowed hosts, loaded, and passed to handleUrl.
     */
    private String currentUrl;
    /**
     * Title read from the title extra. URL pages use it as their screen title, and it is null when
     * the extra is absent.
     */
    private String extraTarget;
    /**
     * Page selector read from the id extra, with a default of 2. loadPage treats 1 and 2 as
     * article pages and any other value as a URL page; createIntent always writes 3.
     */
    private int extraId;

    static {
        // The fields are set first, and initCharTable runs before decodeString. decodeString
        // indexes charTable and would fail on the still-null array.
        tableLength = 225;
        slotIndex = 0;
        slotNext = 1;
        stateA = 0;
        stateB = 1;
        initCharTable();
        // From here on the platform calls have their results thrown away. Only the calls that feed
        // tagOffset, tagLength and tagKey influence what is stored.
        ExpandableListView.getPackedPositionType(0L);
        SystemClock.currentThreadTimeMillis();
        TextUtils.getTrimmedLength("");
        TextUtils.lastIndexOf("", '0');
        Gravity.getAbsoluteGravity(0, 0);
        android.os.Process.getElapsedCpuTime();
        ExpandableListView.getPackedPositionChild(0L);
        ViewConfiguration.getMinimumFlingVelocity();
        ViewConfiguration.getMaximumDrawingCacheSize();
        Color.blue(0);
        ViewConfiguration.getLongPressTimeout();
        Color.blue(0);
        // Any double-tap timeout below 65536 shifts right by 16 to 0, so the offset is 52.
        int tagOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 52;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction(0, 0, 0) is 0 times the base, so the sign term is 0 and the length is
        // 15.
        int tagLength = 15 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        // Normalizing a meta state of 0 gives 0, so the decode key is 0.
        char tagKey = (char) KeyEvent.normalizeMetaState(0);
        Object[] tagResult = new Object[1];
        decodeString(tagOffset, tagLength, tagKey, tagResult);
        // Interning makes the tag share one String instance with any equal interned string.
        logTag = ((String) tagResult[0]).intern();
        TextUtils.indexOf("", "", 0, 0);
        Color.green(0);
        TextUtils.indexOf("", "", 0);
        Color.red(0);
        View.getDefaultSize(0, 0);
        TextUtils.getOffsetAfter("", 0);
        AndroidCharacter.getMirror('0');
        ExpandableListView.getPackedPositionGroup(0L);
        SystemClock.uptimeMillis();
        ViewConfiguration.getMaximumFlingVelocity();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        TextUtils.indexOf("", "", 0, 0);
        TextUtils.indexOf("", '0', 0);
        KeyEvent.keyCodeFromString("");
        TextUtils.getOffsetBefore("", 0);
        MotionEvent.axisFromString("");
        TextUtils.getCapsMode("", 0, 0);
        TextUtils.indexOf("", "");
        ViewConfiguration.getDoubleTapTimeout();
        Color.green(0);
        View.combineMeasuredStates(0, 0);
        ViewConfiguration.getMinimumFlingVelocity();
        Color.green(0);
        ExpandableListView.getPackedPositionForChild(0, 0);
        TextUtils.getCapsMode("", 0, 0);
        Color.alpha(0);
        ViewConfiguration.getEdgeSlop();
        TextUtils.lastIndexOf("", '0', 0);
        android.os.Process.getElapsedCpuTime();
        android.os.Process.myTid();
        ViewConfiguration.getScrollFriction();
        Color.rgb(0, 0, 0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        TextUtils.indexOf("", "", 0);
        Gravity.getAbsoluteGravity(0, 0);
        TextUtils.getOffsetAfter("", 0);
        ViewConfiguration.getMaximumFlingVelocity();
        Gravity.getAbsoluteGravity(0, 0);
        ViewConfiguration.getJumpTapTimeout();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        ExpandableListView.getPackedPositionGroup(0L);
        TypedValue.complexToFloat(0);
        View.getDefaultSize(0, 0);
        ExpandableListView.getPackedPositionGroup(0L);
        TextUtils.getCapsMode("", 0, 0);
        View.getDefaultSize(0, 0);
        View.resolveSizeAndState(0, 0, 0);
        ViewConfiguration.getMinimumFlingVelocity();
        View.getDefaultSize(0, 0);
        Color.green(0);
        KeyEvent.keyCodeFromString("");
        ViewConfiguration.getKeyRepeatTimeout();
        android.os.Process.myTid();
        KeyEvent.getMaxKeyCode();
        ExpandableListView.getPackedPositionType(0L);
        ViewConfiguration.getPressedStateDuration();
        ExpandableListView.getPackedPositionForChild(0, 0);
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        KeyEvent.keyCodeFromString("");
        Color.red(0);
        ViewConfiguration.getScrollFriction();
        ViewConfiguration.getDoubleTapTimeout();
        MotionEvent.axisFromString("");
        KeyEvent.normalizeMetaState(0);
        KeyEvent.getMaxKeyCode();
        ExpandableListView.getPackedPositionType(0L);
        Color.argb(0, 0, 0, 0);
        View.MeasureSpec.getSize(0);
        ViewConfiguration.getLongPressTimeout();
        Color.rgb(0, 0, 0);
        TextUtils.indexOf("", "");
        KeyEvent.normalizeMetaState(0);
        AudioTrack.getMaxVolume();
        TextUtils.getOffsetBefore("", 0);
        TextUtils.indexOf("", '0', 0, 0);
        PointF.length(0.0F, 0.0F);
        Color.argb(0, 0, 0, 0);
        android.os.Process.myPid();
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        TextUtils.indexOf("", '0');
        PointF.length(0.0F, 0.0F);
        ViewConfiguration.getMinimumFlingVelocity();
        ViewConfiguration.getWindowTouchSlop();
        Color.red(0);
        ExpandableListView.getPackedPositionGroup(0L);
        ViewConfiguration.getKeyRepeatDelay();
        ViewConfiguration.getScrollDefaultDelay();
        TextUtils.getOffsetBefore("", 0);
        android.os.Process.getElapsedCpuTime();
        ViewConfiguration.getZoomControlsTimeout();
        ExpandableListView.getPackedPositionType(0L);
        ViewConfiguration.getKeyRepeatTimeout();
        ViewConfiguration.getPressedStateDuration();
        TextUtils.indexOf("", '0', 0);
        AudioTrack.getMaxVolume();
        TextUtils.indexOf("", "", 0);
        SystemClock.uptimeMillis();
        ExpandableListView.getPackedPositionType(0L);
        android.os.Process.getElapsedCpuTime();
        ViewConfiguration.getKeyRepeatTimeout();
        TextUtils.getTrimmedLength("");
        android.os.Process.myPid();
        // Seeds the counters. With stateA at 0, step is 119 and stateB becomes 119.
        int step = stateA + 119;
        stateB = step % 128;
        int parity = step % 2;
    }

    /**
     * Routes to {@link #loadPage}, {@link #getLogTag} or {@link #getTitle}
     * depending on the value computed from the three keys.
     */
    public static Object dispatch(Object[] args, int x, int y, int z) {
        int notY = ~y;
        int notZ = ~z;
        int notYOrNotZ = notY | notZ;
        // Checked bit by bit over all eight combinations of x, y and z, this expression equals x +
        // y, wrapping as int arithmetic does, so z never changes the result. Some traced examples:
        // 2090587254 + -2090587253 = 1 selects loadPage, 1526151251 + -1526151251 = 0 selects
        // getTitle, and -1197132292 + 1197132294 = 2 selects getLogTag.
        int selector = x * 51 + y * -49 + (x | z) * -50 + (~(~x | notY | z) | ~(notYOrNotZ | x)) * 50
                + (~(x | notZ) | (~(notY | x) | ~notYOrNotZ)) * 50;
        // Every selector other than 1 or 2 goes to getTitle, which casts args[0] to
        // WebViewActivity. Callers reaching that case must put an activity in the first slot.
        return selector != 1 ? selector != 2 ? getTitle(args) : getLogTag(args) : loadPage(args);
    }

    public WebViewActivity() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        super();
    }

    /**
     * Returns the inherited progressDialog of the given activity, for code that holds only the
     * activity. The counter steps around the read do not change the value returned.
     */
    static CustomProgressDialog access$1100(WebViewActivity webViewActivity) {
        int zero = 2 % 2;
        int step = stateA + 77;
        stateB = step % 128;
        int parity = step % 2;
        CustomProgressDialog dialog = webViewActivity.progressDialog;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int step2 = stateA + 99;
        stateB = step2 % 128;
        int parity2 = step2 % 2;
        return dialog;
    }

    /**
     * Default target of dispatch for any selector other than 1 or 2. It returns the inherited
     * screenTitle of the activity in objects[0] and ignores any other slots.
     */
    private static Object getTitle(Object[] objects) {
        BaseActivity webViewActivity = (WebViewActivity) objects[0];
        int zero = 2 % 2;
        int step = stateB + 107;
        stateA = step % 128;
        int parity = step % 2;
        String title = webViewActivity.screenTitle;
        if (parity != 0) {
            throw null;
        }
        return title;
    }

    /**
     * Returns the inherited message field of the given activity. Only stateA is written here.
     */
    static String access$1200(WebViewActivity webViewActivity) {
        int zero = 2 % 2;
        int step = stateB + 19;
        stateA = step % 128;
        int parity = step % 2;
        String fallback = webViewActivity.message;
        if (parity != 0) {
            throw null;
        }
        return fallback;
    }

    /**
     * Same progressDialog read as access$1100. Both counter steps start from stateB and store into
     * stateA.
     */
    static CustomProgressDialog access$1300(WebViewActivity webViewActivity) {
        int zero = 2 % 2;
        int step = stateB + 35;
        stateA = step % 128;
        int parity = step % 2;
        CustomProgressDialog dialog = webViewActivity.progressDialog;
        int step2 = stateB + 61;
        stateA = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return dialog;
    }

    /**
     * Same progressDialog read again. Both counter updates start from stateA and store only into
     * stateB.
     */
    static CustomProgressDialog access$1400(WebViewActivity webViewActivity) {
        int zero = 2 % 2;
        int step = stateA + 9;
        stateB = step % 128;
        int parity = step % 2;
        CustomProgressDialog dialog = webViewActivity.progressDialog;
        int step2 = stateA + 85;
        stateB = step2 % 128;
        int parity2 = step2 % 2;
        return dialog;
    }

    /**
     * Returns the inherited screenTitle, like getTitle, but takes the activity directly instead of
     * an argument array.
     */
    static String access$1500(WebViewActivity webViewActivity) {
        int zero = 2 % 2;
        int step = stateA + 15;
        stateB = step % 128;
        int parity = step % 2;
        String title = webViewActivity.screenTitle;
        if (parity == 0) {
            int crash = 64 / 0;
        }
        return title;
    }

    /**
     * Returns the inherited message field. The first step stores into stateA and the second into
     * stateB.
     */
    static String access$1600(WebViewActivity webViewActivity) {
        int zero = 2 % 2;
        int step = stateB + 73;
        stateA = step % 128;
        int parity = step % 2;
        String fallback = webViewActivity.message;
        int step2 = stateA + 117;
        stateB = step2 % 128;
        int parity2 = step2 % 2;
        return fallback;
    }

    /**
     * Decodes {@code length} characters of the char table starting at {@code offset}
     * and stores the resulting string in {@code result[0]}.
     */
    private static void decodeString(int offset, int length, char key, Object[] result) {
        try {
            int zero = 2 % 2;
            // The loop index lives in an IndexHolder so the reflective advance call can change it
            // in place. Each loop re-reads index.value after the advance, so that call is what
            // ends the loops.
            IndexHolder index = new IndexHolder();
            // Values are kept as longs until the second loop narrows them. A negative length fails
            // here, and a length of 0 skips both loops and yields an empty string.
            long[] decoded = new long[length];
            index.value = 0;
            while (index.value < length) {
                int position = index.value;
                // offset + position must lie below 1262, the size initCharTable gives the table,
                // or this read throws.
                char encoded = charTable[offset + position];
                long mixed;
                try {
                    Object[] args = {(int) encoded};
                    // The method object is first fetched by its integer key. When that gives null,
                    // a second overload is called with a class offset, method offset, char key,
                    // extra int, flag, a name from buildString and the parameter types, and its
                    // result is cast to Method.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                    if (method == null) {
                        int classOffset = 30 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        int methodOffset = 771 - View.MeasureSpec.getMode(0);
                        char lookupKey = (char) (38418 - (ViewConfiguration.getScrollBarSize() >> 8));
                        byte zeroByte = (byte) 0;
                        byte nameByte = (byte) zeroByte;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(classOffset, methodOffset, lookupKey,
                                -1012313643, false, buildString(zeroByte, nameByte, (byte) nameByte),
                                new Class[]{int.class});
                    }
                    // Static invoke with the source char widened to int. The result is unboxed
                    // from Long into the intermediate value.
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps failures in InvocationTargetException, so the cause is
                    // rethrown when present. This surfaces the underlying exception instead of the
                    // wrapper; a throwable with no cause is rethrown as is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The position, writeSeed and the caller's key all reach the method that produces
                // each output value, along with the intermediate value from the first call.
                long positionValue = position;
                long seed = WebViewActivity.writeSeed;
                long decodedValue;
                try {
                    Object[] args = new Object[4];
                    // The slots are filled from last to first, but their order in the array
                    // matches the declared parameter types long, long, long, int.
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = positionValue;
                    args[0] = mixed;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // The class offset is 33 minus the sign of the elapsed realtime, which is
                        // 32 once the clock is past 0. The method offset is 191 + 1 = 192, because
                        // lastIndexOf on an empty string returns -1.
                        method = MediaBrowserCompat.CoroutineDebuggingKt(33
                                - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                191 - TextUtils.lastIndexOf("", '0'),
                                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 65161), 1658801404, false, "",
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    decodedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Stored at position, which was captured before the advance, so each slot from 0
                // to length - 1 is written once.
                decoded[position] = decodedValue;
                // Advances index.value
                try {
                    Object[] args = {index, index};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                    if (method == null) {
                        // PointF.length(0, 0) is 0, and key-repeat values below 65536 shift to 0.
                        // That gives class offset 17, method offset 2183 and key 32849 for the
                        // advance lookup.
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int classOffset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 17;
                        int methodOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2183;
                        char lookupKey = (char) (32849 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                        byte zeroByte = (byte) 0;
                        byte oneByte = (byte) (zeroByte + 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(classOffset, methodOffset, lookupKey,
                                1853807807, false, buildString(zeroByte, oneByte, (byte) (oneByte - 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // slotNext is updated on each iteration of the first loop, and slotIndex once
                // after the second loop.
                int step = slotIndex + 125;
                slotNext = step % 128;
                int parity = step % 2;
            }
            // Second pass: the low 16 bits of each long become one char of the result.
            char[] chars = new char[length];
            // The shared holder is reset so the same advance method can drive this loop from 0
            // again.
            index.value = 0;
            while (index.value < length) {
                chars[index.value] = (char) (int) decoded[index.value];
                // Advances index.value
                try {
                    Object[] args = {index, index};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                    if (method == null) {
                        // These expressions produce the same lookup values as the first advance.
                        // lastIndexOf returns -1, so the class offset is 17. A packed child
                        // position has its top bit set, so its sign is -1 and the method offset is
                        // 2183. getSize(0) is 0, so the key is 32849.
                        int classOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 18;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int methodOffset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                + 2184;
                        char lookupKey = (char) (View.MeasureSpec.getSize(0) + 32849);
                        byte zeroByte = (byte) 0;
                        byte oneByte = (byte) (zeroByte + 1);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(classOffset, methodOffset, lookupKey,
                                1853807807, false, buildString(zeroByte, oneByte, (byte) (oneByte - 1)),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The chars are copied into a new String for result[0]. Callers must pass an array
            // with at least one slot and read the string from slot 0.
            String string = new String(chars);
            int step = slotNext + 25;
            slotIndex = step % 128;
            if (step % 2 != 0) {
                int crash = 86 / 0;
                result[0] = string;
                return;
            }
            result[0] = string;
        } catch (Throwable thrown) {
            // rethrow lets the checked exceptions from the reflective calls leave this method
            // without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Helper method to build an activity intent from the provided arguments.
     *
     * @param context     The current context
     * @param linkUrl     Url for the required webpage
     * @param titlePageId Title shown for the webpage
     * @return Intent object returned to where this was called from.
     */
    public static Intent createIntent(Context context, String linkUrl, String titlePageId) {
        int zero = 2 % 2;
        Intent intent = new Intent(context, WebViewActivity.class);
        // The id extra name is decoded with offset 42, length 10 and key 12930, because
        // getPackedPositionChild of the group position 0 is -1. onCreate reads it back with the
        // same three values, given timeouts below 65536 and a scroll bar size below 256.
        int idOffset = 42 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int idLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 10;
        char idKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 12931);
        Object[] idName = new Object[1];
        decodeString(idOffset, idLength, idKey, idName);
        // The page id is always 3, so pages opened through this intent take loadPage's URL branch,
        // not an article branch.
        intent.putExtra(((String) idName[0]).intern(), 3);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // Elapsed CPU time is positive in a running process, giving offset 15. The length is 13,
        // and the key is 0 because getMaxVolume returns 1.0.
        int titleOffset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 14;
        int titleLength = (ViewConfiguration.getScrollBarSize() >> 8) + 13;
        float maxVolume = AudioTrack.getMaxVolume();
        char titleKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
        Object[] titleName = new Object[1];
        decodeString(titleOffset, titleLength, titleKey, titleName);
        // The title parameter is stored under the decoded title name, and onCreate reads it into
        // extraTarget.
        intent.putExtra(((String) titleName[0]).intern(), titlePageId);
        // keyCodeFromString of an empty string gives 0, so the link name starts at the first char
        // of the table, with length 15 and key 32516.
        int linkOffset = KeyEvent.keyCodeFromString("");
        int linkLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 15;
        char linkKey = (char) (32516 - View.resolveSize(0, 0));
        Object[] linkName = new Object[1];
        decodeString(linkOffset, linkLength, linkKey, linkName);
        intent.putExtra(((String) linkName[0]).intern(), linkUrl);
        int step = stateB + 45;
        stateA = step % 128;
        int parity = step % 2;
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            int zero = 2 % 2;
            int step = stateA + 17;
            stateB = step % 128;
            int parity = step % 2;
            super.onCreate(savedInstanceState);
            // Content is drawn behind both system bars, with transparent scrims for light and dark
            // modes.
            EdgeToEdge.enable(this, SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT));
            Object[] rootArgs = new Object[1];
            ActivityWebviewBinding binding = ActivityWebviewBinding.inflate(getLayoutInflater());
            rootArgs[0] = binding;
            // The binding's root is obtained through ActivityWebviewBinding.dispatch and cast to
            // RelativeLayout before it becomes the content view.
            setContentView((RelativeLayout) ActivityWebviewBinding.dispatch(rootArgs, 312117500, -312117500,
                    System.identityHashCode(binding)));
            setComposeView(binding.composeView);
            webView = binding.webView;
            // The web view starts hidden; nothing in onCreate makes it visible again.
            webView.setVisibility(View.GONE);
            WebSettings webSettings = webView.getSettings();
            // JavaScript and DOM storage are turned on for loaded pages, and access to local files
            // is turned off.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAllowFileAccess(false);

            // Remote inspection of web content is turned on only when the installed app carries
            // the debuggable flag.
            if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
            Utils.dispatch(new Object[]{getTopInsetView(), getBottomInsetView()}, -1499455171, 1499455181,
                    (int) System.currentTimeMillis());
            Intent intent = getIntent();
            int idOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 42;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int idLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 9;
            char idKey = (char) (TextUtils.getTrimmedLength("") + 12930);
            Object[] idName = new Object[1];
            decodeString(idOffset, idLength, idKey, idName);
            // Defaults to 2 when the extra is missing, so an intent without an id opens the
            // getPrivacyArticle page.
            extraId = intent.getIntExtra(((String) idName[0]).intern(), 2);
            Intent targetIntent = getIntent();
            // The title and link offsets and keys come from characters of app string resources and
            // the package name, reached through ActivityThread's current application by
            // reflection. They must reproduce the values createIntent used, or getStringExtra
            // finds nothing and returns null.
            int titleOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132019644).substring(5, 6)
                    .codePointAt(0) - 95;
            int titleLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132018295).substring(4, 5)
                    .codePointAt(0) - 19;
            char titleKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
            Object[] titleName = new Object[1];
            decodeString(titleOffset, titleLength, titleKey, titleName);
            // Null when the title extra is absent. loadPage then sets a null screen title for URL
            // pages.
            extraTarget = targetIntent.getStringExtra(((String) titleName[0]).intern());
            Intent linkIntent = getIntent();
            int linkOffset = ViewConfiguration.getMaximumFlingVelocity() >> 16;
            int linkLength = 15 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            char linkKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName()
                    .codePointAt(3) + 32470);
            Object[] linkName = new Object[1];
            decodeString(linkOffset, linkLength, linkKey, linkName);
            currentUrl = linkIntent.getStringExtra(((String) linkName[0]).intern());
            Object[] pageArgs = new Object[2];
            int page = extraId;
            pageArgs[0] = this;
            pageArgs[1] = page;
            // The selector is 2090587254 + -2090587253 = 1, so dispatch runs loadPage with this
            // activity and extraId. The package-name-based third key does not affect the choice.
            dispatch(pageArgs, 2090587254, -2090587253,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(1) - 1889289255);
            // Assigned after loadPage has started the load. interceptRequest replays requests
            // through this client.
            httpClient = RestClient.getClient();
            int step2 = stateB + 89;
            stateA = step2 % 128;
            if (step2 % 2 != 0) {
                throw null;
            }
        } catch (Throwable thrown) {
            // Any throwable from the reflective lookups or the setup leaves onCreate unchecked
            // through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Sets up the web view clients and loads the page selected by the given id.
     */
    private static Object loadPage(Object[] objects) {
        try {
            // objects[0] must be the activity and objects[1] the page id, given as any Number.
            WebViewActivity webViewActivity = (WebViewActivity) objects[0];
            int n = ((Number) objects[1]).intValue();
            int zero = 2 % 2;
            // New clients are installed on every call, so a retry replaces the ones from the
            // previous load.
            webViewActivity.webView.setWebViewClient(new WebViewActivity$1(webViewActivity));
            webViewActivity.webView.setWebChromeClient(new WebViewActivity$2(webViewActivity));
            // The inherited progress dialog is shown on every call, retries included, before any
            // branch starts loading.
            webViewActivity.progressDialog.show();
            String tag = logTag;
            int pageOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2132019068).substring(0, 4)
                    .codePointAt(0) + 1123;
            int pageLength = (KeyEvent.getMaxKeyCode() >> 16) + 11;
            char pageKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName()
                    .length() - 28);
            Object[] pageMessage = new Object[1];
            decodeString(pageOffset, pageLength, pageKey, pageMessage);
            String pagePrefix = ((String) pageMessage[0]).intern();
            // Logs the decoded prefix followed by the page id, for example the prefix then 3 for
            // pages from createIntent.
            LogInstrumentation.d(tag, new StringBuilder(pagePrefix).append(n).toString());
            String s;
            // Id 1 requests getTermsArticle, id 2 requests getPrivacyArticle, and any other id
            // loads currentUrl directly.
            if (n != 1) {
                int step = stateB + 25;
                stateA = step % 128;
                int parity = step % 2;
                if (n != 2) {
                    // For URL pages the title comes from the title extra and may be null.
                    s = webViewActivity.extraTarget;
                    int urlOffset = 1201 - TextUtils.getOffsetBefore("", 0);
                    int urlLength = ((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getResources().getString(2132019760).substring(0, 5).codePointAt(2) - 91;
                    char urlKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getResources().getString(2132020576).substring(0, 6).codePointAt(4) - 114);
                    Object[] urlMessage = new Object[1];
                    decodeString(urlOffset, urlLength, urlKey, urlMessage);
                    String urlPrefix = ((String) urlMessage[0]).intern();
                    LogInstrumentation.d(tag, new StringBuilder(urlPrefix).append(webViewActivity.currentUrl).toString());
                    // Cookies are copied only when the URL's host is in the string-array resource.
                    // HttpUrl.parse returns null for anything that is not an http or https URL, so
                    // currentUrl must be one.
                    if (Arrays.asList(webViewActivity.getApplicationContext().getResources()
                            .getStringArray(com.velberen.credittracker.R.array.ICustomTabsCallback))
                            .contains(HttpUrl.parse(webViewActivity.currentUrl).host())) {
                        int step2 = stateB + 25;
                        stateA = step2 % 128;
                        if (step2 % 2 != 0) {
                            webViewActivity.syncCookies(webViewActivity.currentUrl);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // Runs before loadUrl so the web view already holds the copied cookies
                        // when its first request for the page goes out.
                        webViewActivity.syncCookies(webViewActivity.currentUrl);
                    }
                    webViewActivity.webView.loadUrl(webViewActivity.currentUrl);
                    // Records analytics for the URL as soon as the load is started, not when the
                    // page finishes.
                    webViewActivity.handleUrl(webViewActivity.currentUrl);
                } else {
                    // The callback object holds this activity. The screen title below is set as
                    // soon as this request call returns.
                    webViewActivity.navigator.getPrivacyArticle(new WebViewActivity$4(webViewActivity));
                    s = webViewActivity.getResources()
                            .getString(com.velberen.credittracker.R.string.Camera2CameraControlExternalSyntheticLambda1);
                    AnalyticsWrapper.trackStringResource(com.velberen.credittracker.R.string.Camera2CapturePipelineScreenFlashTask);
                }
            } else {
                webViewActivity.navigator.getTermsArticle(new WebViewActivity$3(webViewActivity));
                s = webViewActivity.getResources().getString(com.velberen.credittracker.R.string.ResolvedFeatureGroup);
                AnalyticsWrapper.trackStringResource(com.velberen.credittracker.R.string.HighSpeedResolverExternalSyntheticLambda0);
            }
            // All three branches end here, so the screen title is set again on each load or retry.
            webViewActivity.setScreenTitle(s);
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Replays the web view's request through the app's HTTP client.
     *
     * @param webResourceRequest the request issued by the web view
     * @return {@code null} when the request succeeded, otherwise an empty {@link WebResourceResponse}
     */
    private WebResourceResponse interceptRequest(WebResourceRequest webResourceRequest) {
        try {
            int zero = 2 % 2;
            try {
                // Used to intercept request and take proper action
                Request.Builder webViewRequest = new Request.Builder().url(webResourceRequest.getUrl().toString());
                // getRequestHeaders can be null or empty; in either case no headers are added.
                if (webResourceRequest.getRequestHeaders() != null) {
                    int step = stateB + 13;
                    stateA = step % 128;
                    int parity = step % 2;
                    if (!webResourceRequest.getRequestHeaders().isEmpty()) {
                        int step2 = stateB + 75;
                        stateA = step2 % 128;
                        int parity2 = step2 % 2;
                        for (String key : webResourceRequest.getRequestHeaders().keySet()) {
                            int step3 = stateB + 67;
                            stateA = step3 % 128;
                            int parity3 = step3 % 2;
                            // The map holds one value per name, so each header name is added once.
                            webViewRequest.addHeader(key, webResourceRequest.getRequestHeaders().get(key));
                        }
                    }
                }

                // NOTE using synchronous call to execute()
                OkHttpClient client = httpClient;
                // The request is built, and later the call created, through New Relic's OkHttp3
                // instrumentation so the traffic is recorded.
                Request request = OkHttp3Instrumentation.build(webViewRequest);
                Call call;
                if (client instanceof OkHttpClient) {
                    call = OkHttp3Instrumentation.newCall(client, request);
                } else {
                    int step = stateA + 29;
                    stateB = step % 128;
                    int parity = step % 2;
                    call = client.newCall(request);
                }
                // Blocks the calling thread until a response arrives or the call fails. Only
                // success or failure is used; the response itself is not read.
                call.execute();
                String tag = logTag;
                int offset = 1083 - Color.blue(0);
                int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132020907)
                        .substring(7, 8).length() + 53;
                char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                        .getPackageName().length() - 28);
                Object[] message = new Object[1];
                decodeString(offset, length, key, message);
                LogInstrumentation.d(tag, ((String) message[0]).intern());
                // Returning null tells the web view to fetch the resource itself. After a
                // successful replay the same URL is therefore requested a second time, this time
                // by the web view.
                return null;
            } catch (SSLPeerUnverifiedException e) {
                String tag = logTag;
                int offset = TextUtils.getTrimmedLength("") + 1161;
                int length = 20 - (ViewConfiguration.getLongPressTimeout() >> 16);
                char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                        .getApplicationInfo().targetSdkVersion - 35);
                Object[] message = new Object[1];
                decodeString(offset, length, key, message);
                String prefix = ((String) message[0]).intern();
                LogInstrumentation.e(tag, new StringBuilder(prefix).append(e).toString());

                // Records a custom New Relic event for the failed connection
                Map<String, Object> eventAttributes = new HashMap<>();
                // Attribute names and one value are decoded the same way as log messages. Together
                // with the session id, the request URL and the exception message, they make up the
                // four attributes of the event.
                int sessionOffset = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                        .getApplicationInfo().targetSdkVersion + 303;
                int sessionLength = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                        .getString(2132019127).substring(10, 15).length() + 8;
                char sessionKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                        .getApplicationInfo().targetSdkVersion - 35);
                Object[] sessionName = new Object[1];
                decodeString(sessionOffset, sessionLength, sessionKey, sessionName);
                eventAttributes.put(((String) sessionName[0]).intern(),
                        SessionRequestInterceptor.getInstance(CreditTrackerApplication.getInstance()).getSessionId());
                int sourceOffset = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName()
                        .codePointAt(19) + 158;
                int sourceLength = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                        .getString(2132018424).substring(0, 2).codePointAt(0) - 58;
                char sourceKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                        .getApplicationInfo().targetSdkVersion + 62859);
                Object[] sourceName = new Object[1];
                decodeString(sourceOffset, sourceLength, sourceKey, sourceName);
                String sourceAttribute = ((String) sourceName[0]).intern();
                int sourceValueOffset = 1181 - (ViewConfiguration.getPressedStateDuration() >> 16);
                int sourceValueLength = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                        .getString(2132019349).substring(0, 1).codePointAt(0) - 57;
                char sourceValueKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                        .getString(2132019271).substring(0, 1).codePointAt(0) - 67);
                Object[] sourceValue = new Object[1];
                decodeString(sourceValueOffset, sourceValueLength, sourceValueKey, sourceValue);
                eventAttributes.put(sourceAttribute, ((String) sourceValue[0]).intern());
                int urlOffset = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                        .getString(2132017311).substring(0, 3).codePointAt(1) + 109;
                int urlLength = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                        .getString(2132017840).substring(0, 11).codePointAt(8) - 112;
                char urlKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 24468);
                Object[] urlName = new Object[1];
                decodeString(urlOffset, urlLength, urlKey, urlName);
                // The request's Uri object is stored as the value, not its string form.
                eventAttributes.put(((String) urlName[0]).intern(), webResourceRequest.getUrl());
                int errorOffset = 296 - TextUtils.indexOf("", '0', 0, 0);
                int errorLength = 11 - KeyEvent.getDeadChar(0, 0);
                char errorKey = (char) TextUtils.indexOf("", "");
                Object[] errorName = new Object[1];
                decodeString(errorOffset, errorLength, errorKey, errorName);
                eventAttributes.put(((String) errorName[0]).intern(), e.getMessage());
                int eventOffset = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                        .getString(2132017992).substring(0, 8).codePointAt(6) + 226;
                int eventLength = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                        .getString(2132021222).substring(6, 8).length() + 13;
                char eventKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                        .getString(2132019463).substring(0, 2).codePointAt(0) + 33038);
                Object[] eventName = new Object[1];
                decodeString(eventOffset, eventLength, eventKey, eventName);
                // Sends the attribute map under the decoded event name.
                NewRelic.recordCustomEvent(((String) eventName[0]).intern(), eventAttributes);
                // An empty response with null MIME type, encoding and data stops the web view from
                // loading the resource itself.
                return new WebResourceResponse(null, null, null);
            } catch (IOException e) {
                String tag = logTag;
                int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2132018503)
                        .substring(5, 9).length() + 1133;
                int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().length() - 4;
                char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                        .getPackageName().length() - 28);
                Object[] message = new Object[1];
                decodeString(offset, length, key, message);
                String prefix = ((String) message[0]).intern();
                LogInstrumentation.e(tag, new StringBuilder(prefix).append(webResourceRequest.getUrl()).toString(), e);
                return new WebResourceResponse(null, null, null);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Tracks analytics for the given url when it matches a known page.
     *
     * @param urlToHandle Url to handle in this request.
     */
    private void handleUrl(String urlToHandle) {
        try {
            // caseIndex starts at 2. That is also the result when the -860593116 case matches,
            // because that branch leaves it unchanged.
            int caseIndex = 2;
            int zero = 2 % 2;
            int step = stateB + 99;
            stateA = step % 128;
            int parity = step % 2;
            // urlToHandle must not be null, since hashCode is called on it.
            urlToHandle.hashCode();
            int hash = urlToHandle.hashCode();
            // fallback starts at 8. The 1177664298 case copies it into caseIndex on a match before
            // it is ever set to -1, so that URL maps to case 8.
            int fallback = 8;
            // First stage of a string switch. The hash narrows the URL to one candidate, and each
            // case then compares it with equals against a decoded URL, since different strings can
            // share a hash. A hash match that fails equals, or a hash with no case, sets caseIndex
            // to -1.
            switch (hash) {
                case -1919587905: {
                    fallback = -1;
                    int offset = ((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getResources().getString(2132018208).substring(15, 17).codePointAt(0) + 960;
                    int length = 18 - Color.red(0);
                    char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getResources().getString(2132020619).substring(0, 1).codePointAt(0) - 78);
                    Object[] pageUrl = new Object[1];
                    decodeString(offset, length, key, pageUrl);
                    if (urlToHandle.equals(((String) pageUrl[0]).intern())) {
                        int step2 = stateB + 97;
                        stateA = step2 % 128;
                        int parity2 = step2 % 2;
                        caseIndex = 0;
                        break;
                    }
                    caseIndex = fallback;
                    break;
                }
                case -1165679284: {
                    fallback = -1;
                    int offset = ((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getResources().getString(2132020271).substring(10, 12).length() + 360;
                    int length = ExpandableListView.getPackedPositionChild(0L) + 79;
                    char key = (char) (TextUtils.getCapsMode("", 0, 0) + 61614);
                    Object[] pageUrl = new Object[1];
                    decodeString(offset, length, key, pageUrl);
                    if (urlToHandle.equals(((String) pageUrl[0]).intern())) {
                        int step2 = stateB + 55;
                        stateA = step2 % 128;
                        int parity2 = step2 % 2;
                        caseIndex = 1;
                        break;
                    }
                    caseIndex = fallback;
                    break;
                }
                case -860593116: {
                    int offset = ((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getApplicationInfo().targetSdkVersion + 849;
                    int targetSdkVersion = ((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getApplicationInfo().targetSdkVersion;
                    fallback = -1;
                    char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getResources().getString(2132017978).substring(0, 1).codePointAt(0) - 80);
                    Object[] pageUrl = new Object[1];
                    decodeString(offset, targetSdkVersion - 1, key, pageUrl);
                    if (urlToHandle.equals(((String) pageUrl[0]).intern())) {
                        int step2 = stateA + 81;
                        stateB = step2 % 128;
                        int parity2 = step2 % 2;
                        break;
                    }
                    caseIndex = fallback;
                    break;
                }
                case -231465947: {
                    int offset = ((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getPackageName().codePointAt(22) + 686;
                    int length = ((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getPackageName().codePointAt(22) - 74;
                    char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getResources().getString(2132020413).substring(0, 2).codePointAt(1) + 547);
                    Object[] pageUrl = new Object[1];
                    decodeString(offset, length, key, pageUrl);
                    if (!urlToHandle.equals(((String) pageUrl[0]).intern())) {
                        fallback = -1;
                        caseIndex = fallback;
                        break;
                    }
                    caseIndex = 3;
                    break;
                }
                case -166203353: {
                    int offset = 1047 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    int length = 18 - Color.red(0);
                    char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getApplicationInfo().targetSdkVersion + 37888);
                    Object[] pageUrl = new Object[1];
                    decodeString(offset, length, key, pageUrl);
                    if (urlToHandle.equals(((String) pageUrl[0]).intern())) {
                        caseIndex = 4;
                        break;
                    }
                    fallback = -1;
                    caseIndex = fallback;
                    break;
                }
                case 20599543: {
                    int offset = ((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getResources().getString(2132018313).substring(7, 10).codePointAt(1) + 524;
                    int length = Color.green(0) + 57;
                    char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getApplicationInfo().targetSdkVersion + 19095);
                    Object[] pageUrl = new Object[1];
                    decodeString(offset, length, key, pageUrl);
                    if (urlToHandle.equals(((String) pageUrl[0]).intern())) {
                        int step2 = stateA + 5;
                        stateB = step2 % 128;
                        int parity2 = step2 % 2;
                        caseIndex = 5;
                        break;
                    }
                    fallback = -1;
                    caseIndex = fallback;
                    break;
                }
                case 202804119: {
                    int offset = ((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getResources().getString(2132020730).substring(15, 16).length() + 1017;
                    int length = ((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getPackageName().length() + 1;
                    char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getResources().getString(2132019079).substring(10, 12).codePointAt(0) - 114);
                    Object[] pageUrl = new Object[1];
                    decodeString(offset, length, key, pageUrl);
                    if (urlToHandle.equals(((String) pageUrl[0]).intern())) {
                        int step2 = stateB + 43;
                        int next = stateA = step2 % 128;
                        int parity2 = step2 % 2;
                        int step3 = next + 43;
                        stateB = step3 % 128;
                        int parity3 = step3 % 2;
                        caseIndex = 6;
                        break;
                    }
                    fallback = -1;
                    caseIndex = fallback;
                    break;
                }
                case 396486250: {
                    int offset = 988 - (byte) KeyEvent.getModifierMetaStateMask();
                    int length = (ViewConfiguration.getTouchSlop() >> 8) + 29;
                    char key = (char) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getPackageName().length() - 28);
                    Object[] pageUrl = new Object[1];
                    decodeString(offset, length, key, pageUrl);
                    if (urlToHandle.equals(((String) pageUrl[0]).intern())) {
                        int step2 = stateB + 31;
                        stateA = step2 % 128;
                        caseIndex = step2 % 2 != 0 ? 88 : 7;
                        break;
                    }
                    fallback = -1;
                    caseIndex = fallback;
                    break;
                }
                case 1177664298: {
                    int offset = ((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getResources().getString(2132021081).substring(12, 18).length() + 948;
                    int length = ((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getResources().getString(2132018573).substring(26, 27).codePointAt(0) - 66;
                    char key = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 17810);
                    Object[] pageUrl = new Object[1];
                    decodeString(offset, length, key, pageUrl);
                    if (urlToHandle.equals(((String) pageUrl[0]).intern())) {
                        caseIndex = fallback;
                        break;
                    }
                    fallback = -1;
                    caseIndex = fallback;
                    break;
                }
                default: {
                    fallback = -1;
                    int step2 = stateA + 47;
                    stateB = step2 % 128;
                    int parity2 = step2 % 2;
                    caseIndex = fallback;
                    break;
                }
            }
            // Second stage: each index sends one analytics event. It goes by string through
            // trackEvent, by resource id through trackStringResource, or by resource id with an
            // empty attribute array through AnalyticsWrapper.dispatch.
            switch (caseIndex) {
                case 0:
                    AnalyticsWrapper.trackEvent(getString(com.velberen.credittracker.R.string.Camera2CapturePipelineScreenFlashTaskExternalSyntheticLambda10));
                    return;
                case 1:
                    AnalyticsWrapper.trackStringResource(com.velberen.credittracker.R.string.Camera2CapturePipelineAfTask);
                    return;
                case 2: {
                    // The resource id is passed both inside args and as the last key, and the
                    // attribute array is empty.
                    Object[] args = new Object[2];
                    int eventId = com.velberen.credittracker.R.string.Camera2CapturePipelineScreenFlashTaskExternalSyntheticLambda1;
                    AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
                    args[0] = eventId;
                    args[1] = entries;
                    AnalyticsWrapper.dispatch(args, -1391956110, 1391956110, eventId);
                    return;
                }
                case 3: {
                    Object[] args = new Object[2];
                    int eventId = com.velberen.credittracker.R.string.HighSpeedResolver;
                    AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
                    args[0] = eventId;
                    args[1] = entries;
                    AnalyticsWrapper.dispatch(args, -1391956110, 1391956110, eventId);
                    return;
                }
                case 4:
                    AnalyticsWrapper.trackEvent(getString(com.velberen.credittracker.R.string.Camera2CapturePipelineScreenFlashTaskExternalSyntheticLambda0));
                    return;
                case 5:
                    AnalyticsWrapper.trackStringResource(com.velberen.credittracker.R.string.FingerprintDialogFragmentApi21Impl);
                    return;
                case 6:
                    AnalyticsWrapper.trackEvent(getString(com.velberen.credittracker.R.string.Camera2CapturePipelineScreenFlashTaskExternalSyntheticLambda11));
                    return;
                case 7:
                    AnalyticsWrapper.trackEvent(getString(com.velberen.credittracker.R.string.Camera2CapturePipelineScreenFlashTaskExternalSyntheticLambda12));
                    return;
                case 8: {
                    Object[] args = new Object[2];
                    int eventId = com.velberen.credittracker.R.string.HighSpeedResolverExternalSyntheticLambda1;
                    AbstractMap.SimpleEntry[] entries = new AbstractMap.SimpleEntry[0];
                    args[0] = eventId;
                    args[1] = entries;
                    AnalyticsWrapper.dispatch(args, -1391956110, 1391956110, eventId);
                    return;
                }
                // -1, and any index not listed, ends without tracking anything.
                default:
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reloads the current page when retry is touched after a network error.
     *
     * @param event {@link RetryOnNetworkErrorEvent} Object for the event.
     */
    @Subscribe
    public void onRetryOnNetworkError(RetryOnNetworkErrorEvent event) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int zero = 2 % 2;
        int step = stateA + 13;
        stateB = step % 128;
        int parity = step % 2;
        // Reloads the same page onCreate chose: selector 1 runs loadPage with the stored extraId.
        // That also installs new clients, shows the dialog again and, for allowed URL pages,
        // copies the cookies again.
        Object[] objectArray = new Object[2];
        int page = extraId;
        objectArray[0] = this;
        objectArray[1] = page;
        dispatch(objectArray, 2090587254, -2090587253,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(1) - 1889289255);
        int step2 = stateB + 97;
        stateA = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Copies the REST client's cookies into the web view's cookie store for the given url.
     *
     * @param cookieUrl The url the cookies are set for
     */
    private void syncCookies(String cookieUrl) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        int zero = 2 % 2;
        String tag = logTag;
        int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources().getString(2132019405).substring(0, 5)
                .length() + 1215;
        int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 11;
        char key = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getPackageName().length() + 45784);
        Object[] message = new Object[1];
        decodeString(offset, length, key, message);
        String prefix = ((String) message[0]).intern();
        LogInstrumentation.d(tag, new StringBuilder(prefix).append(cookieUrl).toString());
        // The manager created here is the one whose sync call at the end flushes the cookies set
        // in the loop.
        CookieSyncManager syncManager = CookieSyncManager.createInstance(webView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        // Session cookies already in the web view are cleared before the copy.
        cookieManager.removeSessionCookie();
        // The REST client's cookie jar must be the app's own jar class, or this cast throws.
        CreditWiseCookieJar cookieJar = (CreditWiseCookieJar) RestClient.getClient().cookieJar();
        // Cookies are loaded for the app's base URL, not for cookieUrl, and are then re-scoped to
        // cookieUrl's host.
        List<Cookie> cookies = cookieJar.loadForRequest(HttpUrl.get(CreditTrackerApplication.getBaseUrl()));
        cookieManager.setAcceptCookie(true);
        Iterator<Cookie> iterator = cookies.iterator();
        while (iterator.hasNext()) {
            int step = stateB + 85;
            stateA = step % 128;
            int parity = step % 2;
            Cookie cookie = iterator.next();
            String name = cookie.name();
            int nameOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(0) + 1145;
            int nameLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 17;
            char nameKey = (char) View.MeasureSpec.getMode(0);
            Object[] cookieName = new Object[1];
            decodeString(nameOffset, nameLength, nameKey, cookieName);
            Cookie webCookie;
            // One cookie, matched by name ignoring case, is copied under a different decoded name;
            // all others keep their own names.
            if (name.equalsIgnoreCase(((String) cookieName[0]).intern())) {
                Cookie.Builder builder = new Cookie.Builder();
                int renamedOffset = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                        .getApplicationInfo().targetSdkVersion + 1220;
                int renamedLength = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                        .getApplicationInfo().targetSdkVersion - 28;
                char renamedKey = (char) (((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                        .getString(2132019041).substring(1, 3).codePointAt(0) - 114);
                Object[] renamed = new Object[1];
                decodeString(renamedOffset, renamedLength, renamedKey, renamed);
                // Only the name, value, host and path are carried over, and the copy is marked
                // secure. No expiry is set, so Cookie.toString writes no expires attribute and the
                // web view keeps the cookie for the session only.
                webCookie = builder.name(((String) renamed[0]).intern()).value(cookie.value())
                        .domain(Uri.parse(cookieUrl).getHost()).path(cookie.path()).secure().build();
            } else {
                webCookie = new Cookie.Builder().name(cookie.name()).value(cookie.value())
                        .domain(Uri.parse(cookieUrl).getHost()).path(cookie.path()).secure().build();
            }
            // Cookie.toString gives the Set-Cookie header form, which setCookie accepts for
            // cookieUrl.
            cookieManager.setCookie(cookieUrl, webCookie.toString());
        }
        // Flushes the cookies set in the loop through the manager created above.
        syncManager.sync();
        int step = stateB + 29;
        stateA = step % 128;
        if (step % 2 != 0) {
            int crash = 29 / 0;
        }
    }

    /**
     * Target of dispatch selector 2. It ignores its arguments and returns logTag.
     */
    private static Object getLogTag(Object[] objectArray) {
        int zero = 2 % 2;
        int step = stateB + 17;
        stateA = step % 128;
        int parity = step % 2;
        String tag = logTag;
        if (parity != 0) {
            int crash = 76 / 0;
        }
        return tag;
    }

    /**
     * Fills charTable by reading the literal's ISO-8859-1 bytes as big-endian char pairs, two
     * bytes per char, then sets writeSeed. decodeString depends on both fields.
     */
    static void initCharTable() {
        try {
            char[] table = new char[1262];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 1262);
            charTable = table;
            writeSeed = 4430886790347845195L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Answers true to the base class check.
     */
    @Override
    public final boolean isUpdateRequired() {
        int zero = 2 % 2;
        int step = stateA + 65;
        int next = stateB = step % 128;
        int parity = step % 2;
        int step2 = next + 31;
        stateA = step2 % 128;
        if (step2 % 2 != 0) {
            int crash = 93 / 0;
        }
        return true;
    }

    /**
     * Answers the base class check with the parity of stateB + 75. It is true when that sum is
     * odd, so the answer depends on the shared counter at the time of the call.
     */
    @Override
    public final boolean isAllowed() {
        int zero = 2 % 2;
        int state = stateB;
        int step = state + 75;
        stateA = step % 128;
        boolean supported = !(step % 2 == 0);
        state += 119;
        stateA = state % 128;
        int parity = state % 2;
        return supported;
    }

    /**
     * Same selector-1 call as onCreate and the retry handler, but for any page id; the boxed page
     * becomes loadPage's id.
     */
    private void dispatchState(int page) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this, Integer.valueOf(page)}, 2090587254, -2090587253,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(1) - 1889289255);
    }

    /**
     * Selector 0 reaches getTitle, so this returns the inherited screenTitle. The time-based third
     * key does not affect the choice.
     */
    static String access$1700(WebViewActivity webViewActivity) {
        return (String) dispatch(new Object[]{webViewActivity}, 1526151251, -1526151251,
                (int) System.currentTimeMillis());
    }

    /**
     * Selector 2 reaches getLogTag, which reads no arguments, so an empty array is enough.
     */
    static String access$1800() {
        return (String) dispatch(new Object[0], -1197132292, 1197132294, (int) System.currentTimeMillis());
    }

    /**
     * Runs interceptRequest for the given activity and returns its result: null after a successful
     * replay, otherwise an empty response.
     */
    static WebResourceResponse access$1900(WebViewActivity webViewActivity, WebResourceRequest request) {
        int zero = 2 % 2;
        int step = stateB + 59;
        stateA = step % 128;
        if (step % 2 != 0) {
            webViewActivity.interceptRequest(request);
            ((Object) null).hashCode();
            throw null;
        }
        return webViewActivity.interceptRequest(request);
    }

    /**
     * Runs handleUrl on the given activity for a URL passed in from outside it.
     */
    static void access$2000(WebViewActivity webViewActivity, String url) {
        int zero = 2 % 2;
        int step = stateA + 79;
        stateB = step % 128;
        int parity = step % 2;
        webViewActivity.handleUrl(url);
        if (parity == 0) {
            throw null;
        }
        int step2 = stateA + 5;
        stateB = step2 % 128;
        if (step2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns currentUrl of the given activity. Both counters are stepped around the read.
     */
    static String getCurrentUrl(WebViewActivity webViewActivity) {
        int zero = 2 % 2;
        int step = stateA + 117;
        int next = step % 128;
        stateB = next;
        int parity = step % 2;
        String url = webViewActivity.currentUrl;
        if (parity == 0) {
            int crash = 77 / 0;
        }
        next += 3;
        stateA = next % 128;
        int parity2 = next % 2;
        return url;
    }

    /**
     * Builds a string from the encoded byte table, used as a lookup name.
     */
    private static String buildString(short count, byte base, short start) {
        byte[] source = encodedBytes28;
        // The first output byte is 117 - 52 * base. Each later byte adds the next delta from
        // source, starting at index start * 4 + 4.
        int value = 117 - base * 52;
        int index = start * 4 + 4;
        // size is count * 4 + 1. With count 0, as every call here passes, that is one byte, and
        // the loop returns before reading source.
        int size = count * 4 + 1;
        byte[] out = new byte[size];
        int position;
        // When there is no source table, the start index is folded into the first value and then
        // moved on by one.
        if (source == null) {
            int previous = index;
            index++;
            value += previous;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int nextPosition = position + 1;
            out[position] = (byte) value;
            if (nextPosition == size) {
                // new String(bytes, 0) places each byte in the low 8 bits of a char whose high
                // byte is 0.
                return new String(out, 0);
            }
            byte delta = source[index];
            index++;
            value += delta;
            position = nextPosition;
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked, so the throwable gets past the
        // checked-exception rules and is thrown unchanged. The RuntimeException return type only
        // lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
