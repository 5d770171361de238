/*
 * Sends app analytics to two places. Each non-empty screen or event name becomes a Snowplow
 * PageView or SelfDescribing event, which the Instance singleton offers to a blocking queue
 * drained by a Consumer thread. The same name is also published to a OneTagCatalog, except screens
 * already listed by PagesManager. Until setCatalog provides a catalog, names bound for it wait in
 * pendingEvents as (isPageView, name) pairs and are replayed in insertion order when a catalog
 * arrives. startTracking starts the Consumer, which takes events one at a time, stamps the tracker
 * subject with the current locale language and calls Tracker.track. Log texts, map keys and schema
 * names are rebuilt at run time by decode helpers that read key fields each class sets in its
 * initKeys, so those keys must be assigned before the first decode.
 */
package com.velberen.credittracker.shared.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.SessionRequestInterceptor;
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication;
import com.velberen.credittracker.shared.data.manager.PagesManager;
import com.velberen.onetag.catalog.OneTagCatalog;
import com.velberen.onetag.catalog.creditwisemobile.CreditwiseMobile;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.snowplowanalytics.snowplow.tracker.Subject;
import com.snowplowanalytics.snowplow.tracker.Tracker;
import com.snowplowanalytics.snowplow.tracker.events.Event;
import com.snowplowanalytics.snowplow.tracker.events.PageView;
import com.snowplowanalytics.snowplow.tracker.events.SelfDescribing;
import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

import o.CharPairCursor;
import o.CipherState;
import o.DecodeState;
import o.IntBox;
import o.MediaBrowserCompat;

public class AnalyticsWrapper {
    /**
     * Volatile, so a catalog set on one thread is seen by tracking calls on others. While it is
     * null, trackScreenName and trackEvent add names to pendingEvents instead of publishing them.
     */
    private static volatile OneTagCatalog catalog;
    /**
     * Key fields read by decodeName and decodeChars. initKeys assigns every one of them except
     * shortData.
     */
    private static int lengthKey;
    private static short[] shortData;
    private static int baseKey;
    private static byte[] byteData;
    private static char[] charData;
    private static int stepKey;
    private static long longKey;
    /**
     * Delta table that buildName steps through after the first output byte.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * decodeSeed and decodeState are advanced modulo 128 inside the decode loops. In decodeName
     * the parity of a new value chooses between two ways of deriving the next char from byteData.
     */
    private static int decodeSeed;
    private static int decodeState;
    /**
     * branchSeed and branchState are stepped modulo 128 by the tracking methods. Several methods
     * use the parity of a new value to choose between alternative paths.
     */
    private static int branchSeed;
    private static int branchState;
    /**
     * Log tag for every LogInstrumentation call here, including those in Consumer and Instance. It
     * is built once in the static block by decodeName and interned.
     */
    public static final String tag;
    /**
     * AnalyticsWrapper.instance is the only Instance this code creates, since Instance's
     * constructor is private. Every static tracking method goes through it, so all events share
     * one queue and one Consumer thread.
     */
    private static final Instance instance;
    /**
     * Names waiting for a catalog. Key TRUE marks a screen name from trackScreenName and FALSE an
     * event name from trackEvent. The copy-on-write list lets readers see a stable snapshot while
     * other threads add entries.
     */
    private static final CopyOnWriteArrayList<AbstractMap.SimpleEntry<Boolean, String>> pendingEvents;

    static {
        nameSeed = 221;
        decodeSeed = 0;
        decodeState = 1;
        branchSeed = 0;
        branchState = 1;
        // initKeys must run before decodeName below, because decodeName reads baseKey, lengthKey,
        // stepKey and byteData. Moving the tag computation above this call would decode with unset
        // keys.
        initKeys();
        byte salt = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) - 81);
        int offset = 793445508 - android.text.TextUtils.indexOf("", '0');
        short shift = (short) (57 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        int seed = 11578601 + android.text.TextUtils.lastIndexOf("", '0');
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int length = 14 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] result = new Object[1];
        // decodeName writes its text into result[0] instead of returning it. Every decode helper
        // here uses this one-element array convention.
        decodeName(salt, offset, shift, seed, length, result);
        // Interned, so every log call shares one String instance for the tag.
        tag = ((String) result[0]).intern();
        ExpandableListView.getPackedPositionChild(0L);
        View.getDefaultSize(0, 0);
        ViewConfiguration.getLongPressTimeout();
        ViewConfiguration.getMinimumFlingVelocity();
        Color.red(0);
        ViewConfiguration.getEdgeSlop();
        android.text.TextUtils.getOffsetAfter("", 0);
        KeyEvent.normalizeMetaState(0);
        // Creating the Instance also creates its queue and its Consumer thread. The thread stays
        // idle until startConsumer is reached through startTracking.
        instance = new Instance();
        // Empty until the first tracking call made without a catalog.
        pendingEvents = new CopyOnWriteArrayList<>();
        int step = branchState + 15;
        branchSeed = step % 128;
        int stepParity = step % 2;
    }

    // Routes either to the resource based event tracking or to starting the consumer thread.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        Object value;
        // Per bit, 529 times (first + second + X + Y) cancels the 1058 for all eight bit
        // combinations, so the whole test equals first + second. startTracking passes -433342128 +
        // 433342129 = 1 and reaches startConsumer. trackEventResource passes -1391956110 +
        // 1391956110 = 0 and calls trackResource. third never changes which branch is taken.
        if (first * 530 + 1058 + second * 530 + (~(~third | first) | ~(first | second)) * 529
                + (~(first | third) | ~second) * 529 != 1) {
            // args must hold a Number resource id at index 0 and a SimpleEntry array at index 1,
            // the layout trackEventResource builds.
            value = trackResource(args);
        } else {
            int parity = 2 % 2;
            int step = branchState + 9;
            branchSeed = step % 128;
            int stepParity = step % 2;
            // Starts the Consumer thread only if it is not already alive. This path always returns
            // null.
            instance.startConsumer();
            int tail = branchState + 27;
            branchSeed = tail % 128;
            int tailParity = tail % 2;
            value = null;
        }
        return value;
    }

    /**
     * Stores the catalog, then replays everything queued while none was set. Passing null makes
     * later tracking calls queue their names again instead of publishing.
     */
    public static void setCatalog(OneTagCatalog catalog) {
        int parity = 2 % 2;
        int step = branchState + 9;
        branchSeed = step % 128;
        int stepParity = step % 2;
        // Assigned before draining, so names tracked on other threads from this point on are
        // published directly instead of being added to the list being drained.
        AnalyticsWrapper.catalog = catalog;
        drainPending(catalog);
        int tail = branchSeed + 65;
        branchState = tail % 128;
        if (tail % 2 == 0) {
            throw null;
        }
    }

    /**
     * Discards every queued name without publishing it, then logs a decoded notice. The Snowplow
     * events for those names were already enqueued when they were tracked, so only the catalog
     * side loses them.
     */
    public static void flushPending() {
        int parity = 2 % 2;
        int step = branchSeed + 53;
        branchState = step % 128;
        int stepParity = step % 2;
        // Cleared before the log line is built, so a failure while decoding the message still
        // leaves the list empty.
        pendingEvents.clear();
        String logTag = tag;
        float maxVolume = AudioTrack.getMaxVolume();
        byte salt = (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 66);
        int offset = 793445542 + (ViewConfiguration.getTouchSlop() >> 8);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        short shift = (short) (93 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int seed = 11578613 + (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        int length = 31 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] result = new Object[1];
        decodeName(salt, offset, shift, seed, length, result);
        LogInstrumentation.d(logTag, ((String) result[0]).intern());
        int tail = branchState + 47;
        branchSeed = tail % 128;
        if (tail % 2 != 0) {
            throw null;
        }
    }

    /**
     * Replays queued names to target in the order they were added. Each TRUE entry becomes a
     * CreditwisePageView; each FALSE entry becomes a CreditwiseButtonClick with no tags and the
     * SSOID visitor source. This matches what trackScreenName and trackEvent publish when a
     * catalog is already set.
     */
    private static void drainPending(OneTagCatalog target) {
        int parity = 2 % 2;
        int step = branchState + 67;
        branchSeed = step % 128;
        if (step % 2 != 0) {
            int trap = 63 / 0;
            if (target == null) {
                return;
            }
        } else if (target == null) {
            return;
        }
        // An empty list leaves nothing to log or publish, so the whole block is skipped.
        CopyOnWriteArrayList<AbstractMap.SimpleEntry<Boolean, String>> pending = pendingEvents;
        if (!pending.isEmpty()) {
            // Copied before clearing, so publishing works from a private snapshot. Names added
            // after the clear wait for the next drain.
            List<AbstractMap.SimpleEntry<Boolean, String>> drained = new ArrayList<>(pending);
            pending.clear();
            String logTag = tag;
            byte salt = (byte) (android.text.TextUtils.indexOf("", '0') + 72);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] prefix = new Object[1];
            decodeName(salt, 793445576 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                    (short) (-51 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                    11578614 - View.MeasureSpec.getMode(0), AndroidCharacter.getMirror('0') - 35, prefix);
            String prefixText = ((String) prefix[0]).intern();
            // The log line is a decoded prefix, the number of drained entries, then a decoded
            // suffix. With three queued names the middle part is 3.
            StringBuilder builder = new StringBuilder(prefixText).append(drained.size());
            byte suffixSalt = (byte) (Color.green(0) - 91);
            int suffixOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 793445590;
            short suffixShift = (short) (KeyEvent.keyCodeFromString("") + 31);
            int suffixSeed = 11578567 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            int suffixLength = android.text.TextUtils.indexOf("", '0') + 15;
            Object[] suffix = new Object[1];
            decodeName(suffixSalt, suffixOffset, suffixShift, suffixSeed, suffixLength, suffix);
            LogInstrumentation.d(logTag, builder.append(((String) suffix[0]).intern()).toString());
            Iterator<AbstractMap.SimpleEntry<Boolean, String>> iterator = drained.iterator();
            while (iterator.hasNext()) {
                int loopStep = branchSeed + 89;
                branchState = loopStep % 128;
                if (loopStep % 2 == 0) {
                    iterator.next().getKey().booleanValue();
                    throw null;
                }
                // Entries are handled one at a time in insertion order. Publishing a screen and an
                // event in the same drain keeps the order in which they were tracked.
                AbstractMap.SimpleEntry<Boolean, String> entry = iterator.next();
                // TRUE means the entry was queued by trackScreenName as a page view.
                if (entry.getKey()) {
                    String pageTag = tag;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    char key = (char) (53576 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                    int length = android.text.TextUtils.lastIndexOf("", '0', 0) + 43;
                    float complexToFloat1 = TypedValue.complexToFloat(0);
                    int start = 23 - (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1);
                    Object[] pagePrefix = new Object[1];
                    decodeChars(key, length, start, pagePrefix);
                    String pagePrefixText = ((String) pagePrefix[0]).intern();
                    // The screen name sits between a prefix from decodeChars and a suffix from
                    // decodeName in the debug log.
                    StringBuilder pageBuilder = new StringBuilder(pagePrefixText).append(entry.getValue());
                    byte pageSalt = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) - 29);
                    int pageOffset = 793445605 - android.text.TextUtils.lastIndexOf("", '0', 0, 0);
                    short pageShift = (short) (android.text.TextUtils.lastIndexOf("", '0', 0) + 99);
                    int pageSeed = android.text.TextUtils.getTrimmedLength("") + 11578576;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int pageLength = -1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    Object[] pageSuffix = new Object[1];
                    decodeName(pageSalt, pageOffset, pageShift, pageSeed, pageLength, pageSuffix);
                    LogInstrumentation.d(pageTag, pageBuilder.append(((String) pageSuffix[0]).intern()).toString());
                    String value = entry.getValue();
                    // Same page-view type that trackScreenName publishes when a catalog is
                    // present, so a replayed screen reaches the catalog in the same shape.
                    target.publish(new CreditwiseMobile.CreditwisePageView(value));
                    continue;
                }
                String clickTag = tag;
                char key = (char) ((android.os.Process.myTid() >> 22) + 27691);
                int length = View.combineMeasuredStates(0, 0) + 47;
                int start = 65 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                Object[] clickPrefix = new Object[1];
                decodeChars(key, length, start, clickPrefix);
                String clickPrefixText = ((String) clickPrefix[0]).intern();
                // The event name sits between a decoded prefix and suffix, like the page-view log
                // above but with different decoded parts.
                StringBuilder clickBuilder = new StringBuilder(clickPrefixText).append(entry.getValue());
                byte clickSalt = (byte) (-29 - Color.argb(0, 0, 0, 0));
                int clickOffset = KeyEvent.normalizeMetaState(0) + 793445606;
                short clickShift = (short) (Color.red(0) + 98);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int clickSeed = 11578575 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                int clickLength = -2 - (KeyEvent.getMaxKeyCode() >> 16);
                Object[] clickSuffix = new Object[1];
                decodeName(clickSalt, clickOffset, clickShift, clickSeed, clickLength, clickSuffix);
                LogInstrumentation.d(clickTag, clickBuilder.append(((String) clickSuffix[0]).intern()).toString());
                String value = entry.getValue();
                List<String> emptyTags = Collections.emptyList();
                CreditwiseMobile.OptimizelyVisitorIdSource source = CreditwiseMobile.OptimizelyVisitorIdSource.SSOID;
                // Mirrors the button click trackEvent publishes: the event name, an immutable
                // empty tag list and the SSOID visitor id source.
                target.publish(new CreditwiseMobile.CreditwiseButtonClick(value, emptyTags, source));
            }
        }
    }

    // Decodes an obfuscated string of the given length into result[0].
    private static void decodeChars(char key, int length, int start, Object[] result) {
        try {
            int parity = 2 % 2;
            IntBox cursor = new IntBox();
            // values[i] holds the decoded code of char i. The char array is built only after every
            // slot is filled, in the inner loop below.
            long[] values = new long[length];
            cursor.value = 0;
            Throwable error;
            decode:
            while (true) {
                // Each outer pass reads charData[start + index] and turns it into a long with one
                // reflected call. A second call mixes that long with index, longKey and key, and
                // the result is stored. A third call receives the IntBox; the loop depends on it
                // to advance cursor.value, since nothing else here changes that value.
                if (cursor.value >= length) {
                    char[] chars = new char[length];
                    // The cursor is reset to 0 so the same IntBox, advanced by the same reflected
                    // call, drives the copy into chars.
                    cursor.value = 0;
                    while (cursor.value < length) {
                        // Narrowing a long to char keeps only its low 16 bits.
                        chars[cursor.value] = (char) (int) values[cursor.value];
                        try {
                            Object[] args = {cursor, cursor};
                            // A Method is looked up by an int id. When that returns null, the
                            // longer overload is called with a length, an offset, a key char, a
                            // second id, a flag, a name from buildName and the parameter types,
                            // and the result is invoked statically with a null receiver.
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                            if (method == null) {
                                int nameLength = 17 - (KeyEvent.getMaxKeyCode() >> 16);
                                int nameOffset = 2182 - (byte) KeyEvent.getModifierMetaStateMask();
                                float maxVolume = AudioTrack.getMaxVolume();
                                char nameKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 32848);
                                byte zero = (byte) 0;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1853807807,
                                        false, buildName(zero, (byte) (zero | 0x34), zero),
                                        new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Any failure from lookup or invoke leaves both loops through the
                            // labelled break and is rethrown after the loop.
                            error = e;
                            break decode;
                        }
                        int flowStep = decodeSeed + 25;
                        decodeState = flowStep % 128;
                        if (flowStep % 2 == 0) {
                            int trap = 3 % 2;
                        }
                    }
                    // The result has exactly length chars. A length of zero skips both loops and
                    // yields an empty string.
                    result[0] = new String(chars);
                    return;
                }
                int flowStep = decodeState + 67;
                decodeSeed = flowStep % 128;
                int flowParity = flowStep % 2;
                int index = cursor.value;
                // start picks where this string's chars begin in the shared charData table, so
                // each caller reads its own slice of length chars.
                char encoded = charData[start + index];
                long mixed;
                try {
                    Object[] args = {(int) encoded};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(660603269);
                    if (method == null) {
                        int nameLength = Color.rgb(0, 0, 0) + 16777246;
                        int nameOffset = 819 - AndroidCharacter.getMirror('0');
                        char nameKey = (char) (38418 - android.text.TextUtils.getCapsMode("", 0, 0));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -1012313643, false,
                                buildName(zero, zeroCopy, (byte) zeroCopy), new Class[]{int.class});
                    }
                    // The reflected method returns a boxed Long, unboxed here. A different return
                    // type would fail the cast and surface through the catch below.
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // The position is widened to long to match the long parameters the mixing method
                // is looked up with.
                long position = index;
                long keyValue = longKey;
                long decoded;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = keyValue;
                    args[1] = position;
                    args[0] = mixed;
                    // Arguments are position-matched to the looked-up signature (long, long, long,
                    // int): the mixed value, the position, longKey and the key char.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220);
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(32 - (KeyEvent.getMaxKeyCode() >> 16),
                                192 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (char) (65159 - android.os.Process.getGidForName("")), 1658801404, false, "",
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // Stored at the index read before the cursor moves, so each slot is written once.
                values[index] = decoded;
                try {
                    Object[] args = {cursor, cursor};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321);
                    if (method == null) {
                        int nameLength = 17 - View.MeasureSpec.getMode(0);
                        int nameOffset = ExpandableListView.getPackedPositionType(0L) + 2183;
                        char nameKey = (char) (android.text.TextUtils.lastIndexOf("", '0') + 32850);
                        byte zero = (byte) 0;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1853807807, false,
                                buildName(zero, (byte) (zero | 0x34), zero), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Method.invoke wraps what the target throws in an InvocationTargetException. The
            // cause is rethrown when present; otherwise the lookup or invoke error itself is
            // rethrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets checked Throwables leave a method that declares none, so callers of
            // decodeChars see the underlying exception type.
            throw rethrow(thrown);
        }
    }

    @SafeVarargs
    public static void trackStringResource(int stringResId, AbstractMap.SimpleEntry<String, Object>... entries) {
        int parity = 2 % 2;
        int step = branchSeed + 97;
        branchState = step % 128;
        int stepParity = step % 2;
        try {
            if (stepParity != 0) {
                // getString runs before trackScreenName, so the NotFoundException can only come
                // from resolving the id.
                trackScreenName(CreditTrackerApplication.getInstance().getString(stringResId), entries);
            } else {
                trackScreenName(CreditTrackerApplication.getInstance().getString(stringResId), entries);
                int trap = 8 / 0;
            }
        } catch (Resources.NotFoundException notFound) {
            String logTag = tag;
            char key = (char) (ExpandableListView.getPackedPositionGroup(0L) + 34332);
            int length = 36 - android.text.TextUtils.getOffsetBefore("", 0);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int start = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 111;
            Object[] result = new Object[1];
            decodeChars(key, length, start, result);
            LogInstrumentation.e(logTag, ((String) result[0]).intern());
            return;
        }
        int tail = branchState + 73;
        branchSeed = tail % 128;
        int tailParity = tail % 2;
    }

    @SafeVarargs
    public static void trackScreenName(String screenName, AbstractMap.SimpleEntry<String, Object>... parameters) {
        int parity = 2 % 2;
        int step = branchSeed + 77;
        branchState = step % 128;
        if (step % 2 == 0) {
            android.text.TextUtils.isEmpty(screenName);
            ((Object) null).hashCode();
            throw null;
        }
        // TextUtils.isEmpty is true for both null and "", so either is rejected with only an error
        // log.
        if (android.text.TextUtils.isEmpty(screenName)) {
            int emptyStep = branchSeed + 113;
            branchState = emptyStep % 128;
            int emptyParity = emptyStep % 2;
            String logTag = tag;
            byte salt = (byte) (KeyEvent.keyCodeFromString("") + 20);
            int offset = AndroidCharacter.getMirror('0') + 793445670;
            short shift = (short) (Color.green(0) - 101);
            int seed = android.os.Process.getGidForName("") + 11578619;
            int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 22;
            Object[] result = new Object[1];
            decodeName(salt, offset, shift, seed, length, result);
            LogInstrumentation.e(logTag, ((String) result[0]).intern());
            return;
        }
        // Snowplow tracking happens before the PagesManager check. A screen already in that set is
        // still enqueued for the tracker but is not published or queued for the catalog.
        instance.trackScreenName(screenName, parameters);
        // PagesManager.dispatch with no arguments is used here as a Set of screen names. A hit
        // logs the name and stops.
        if (((Set<?>) PagesManager.dispatch(new Object[0], -1914819733, 1914819738, (int) System.currentTimeMillis()))
                .contains(screenName)) {
            String logTag = tag;
            char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
            int length = 36 - Color.blue(0);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int start = 147 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            Object[] result = new Object[1];
            decodeChars(key, length, start, result);
            String prefix = ((String) result[0]).intern();
            LogInstrumentation.d(logTag, new StringBuilder(prefix).append(screenName).toString());
            return;
        }
        // The name is passed on to PagesManager before any catalog publish, whether or not a
        // catalog is present.
        PagesManager.dispatch(new Object[]{screenName}, -1086845861, 1086845867, (int) System.currentTimeMillis());
        // Read once into a local, so a concurrent setCatalog cannot change which catalog is used
        // between the null check and the publish.
        OneTagCatalog target = catalog;
        if (target != null) {
            String logTag = tag;
            byte salt = (byte) (Color.blue(0) + 52);
            int offset = View.getDefaultSize(0, 0) + 793445742;
            short shift = (short) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 122);
            int seed = 11578614 - (ViewConfiguration.getPressedStateDuration() >> 16);
            int length = ExpandableListView.getPackedPositionType(0L) + 41;
            Object[] prefix = new Object[1];
            decodeName(salt, offset, shift, seed, length, prefix);
            String prefixText = ((String) prefix[0]).intern();
            // The debug line is a decoded prefix, the screen name, then a decoded suffix.
            StringBuilder builder = new StringBuilder(prefixText).append(screenName);
            byte suffixSalt = (byte) ((ViewConfiguration.getTapTimeout() >> 16) - 29);
            int suffixOffset = View.getDefaultSize(0, 0) + 793445606;
            long uptimeMillis = SystemClock.uptimeMillis();
            short suffixShift = (short) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 97);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int suffixSeed = 11578575 + (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            long uptimeMillis1 = SystemClock.uptimeMillis();
            int suffixLength = -1 - (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1);
            Object[] suffix = new Object[1];
            decodeName(suffixSalt, suffixOffset, suffixShift, suffixSeed, suffixLength, suffix);
            LogInstrumentation.d(logTag, builder.append(((String) suffix[0]).intern()).toString());
            // Published directly. drainPending builds the same page-view type for names queued
            // earlier.
            target.publish(new CreditwiseMobile.CreditwisePageView(screenName));
            return;
        }
        String logTag = tag;
        char key = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 39983);
        int length = 41 - View.resolveSize(0, 0);
        float complexToFloat = TypedValue.complexToFloat(0);
        int start = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 184;
        Object[] result = new Object[1];
        decodeChars(key, length, start, result);
        String prefix = ((String) result[0]).intern();
        LogInstrumentation.d(logTag, new StringBuilder(prefix).append(screenName).toString());
        // With no catalog yet, the name is queued as a page view (TRUE) for drainPending to
        // publish once setCatalog runs.
        pendingEvents.add(new AbstractMap.SimpleEntry<>(Boolean.TRUE, screenName));
    }

    /**
     * Unpacks dispatch's argument array and tracks the resolved string as an event. A missing
     * resource is logged and null is returned.
     */
    private static Object trackResource(Object[] args) {
        // Any Number works for args[0]; intValue truncates a Long or Double id.
        int stringResId = ((Number) args[0]).intValue();
        // A raw SimpleEntry array is passed on unchecked; its entries are assumed to be String
        // keys with Object values.
        AbstractMap.SimpleEntry[] entries = (AbstractMap.SimpleEntry[]) args[1];
        int parity = 2 % 2;
        int step = branchSeed + 119;
        branchState = step % 128;
        int stepParity = step % 2;
        try {
            // getString runs before trackEvent, so a NotFoundException comes from the resource
            // lookup, not from tracking.
            trackEvent(CreditTrackerApplication.getInstance().getString(stringResId), entries);
        } catch (Resources.NotFoundException notFound) {
            String logTag = tag;
            char key = (char) (View.MeasureSpec.getSize(0) + 34332);
            int length = 36 - ExpandableListView.getPackedPositionType(0L);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int start = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 112;
            Object[] result = new Object[1];
            decodeChars(key, length, start, result);
            LogInstrumentation.e(logTag, ((String) result[0]).intern());
            return null;
        }
        int tail = branchSeed + 63;
        branchState = tail % 128;
        if (tail % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    @SafeVarargs
    public static void trackEvent(String eventName, AbstractMap.SimpleEntry<String, Object>... parameters) {
        int parity = 2 % 2;
        int step = branchSeed + 37;
        branchState = step % 128;
        int stepParity = step % 2;
        // Null and empty names are both rejected with an error log; nothing is enqueued or queued.
        if (android.text.TextUtils.isEmpty(eventName)) {
            int emptyStep = branchSeed + 17;
            branchState = emptyStep % 128;
            int emptyParity = emptyStep % 2;
            String logTag = tag;
            byte salt = (byte) (49 - android.text.TextUtils.indexOf("", '0'));
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int offset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 793445605;
            short shift = (short) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 96);
            int seed = View.combineMeasuredStates(0, 0) + 11578604;
            int length = 22 - Color.blue(0);
            Object[] result = new Object[1];
            decodeName(salt, offset, shift, seed, length, result);
            LogInstrumentation.e(logTag, ((String) result[0]).intern());
            return;
        }
        // Enqueued before the catalog check, so the Snowplow event is sent whether or not a
        // catalog exists.
        instance.trackEvent(eventName, parameters);
        // Read once into a local for the same reason as in trackScreenName: the checked catalog is
        // the one that receives the publish.
        OneTagCatalog target = catalog;
        if (target != null) {
            String logTag = tag;
            byte salt = (byte) (-93 - ExpandableListView.getPackedPositionType(0L));
            int offset = 793445630 - KeyEvent.normalizeMetaState(0);
            short shift = (short) ((android.os.Process.myPid() >> 22) - 126);
            int seed = ExpandableListView.getPackedPositionType(0L) + 11578614;
            int length = (byte) KeyEvent.getModifierMetaStateMask() + 47;
            Object[] prefix = new Object[1];
            decodeName(salt, offset, shift, seed, length, prefix);
            String prefixText = ((String) prefix[0]).intern();
            StringBuilder builder = new StringBuilder(prefixText).append(eventName);
            byte suffixSalt = (byte) (-29 - View.resolveSizeAndState(0, 0, 0));
            int suffixOffset = View.resolveSize(0, 0) + 793445606;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            short suffixShift = (short) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 97);
            int suffixSeed = 11578576 - Color.argb(0, 0, 0, 0);
            int suffixLength = Color.rgb(0, 0, 0) + 16777214;
            Object[] suffix = new Object[1];
            decodeName(suffixSalt, suffixOffset, suffixShift, suffixSeed, suffixLength, suffix);
            LogInstrumentation.d(logTag, builder.append(((String) suffix[0]).intern()).toString());
            List<String> emptyTags = Collections.emptyList();
            CreditwiseMobile.OptimizelyVisitorIdSource source = CreditwiseMobile.OptimizelyVisitorIdSource.SSOID;
            // Same click shape drainPending builds for a queued FALSE entry: empty tag list and
            // the SSOID source.
            target.publish(new CreditwiseMobile.CreditwiseButtonClick(eventName, emptyTags, source));
            return;
        }
        String logTag = tag;
        byte salt = (byte) (Drawable.resolveOpacity(0, 0) + 11);
        int offset = 793445678 - (android.os.Process.myPid() >> 22);
        short shift = (short) (83 - android.text.TextUtils.indexOf("", '0', 0));
        int seed = 11578614 - (ViewConfiguration.getPressedStateDuration() >> 16);
        int length = 38 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] result = new Object[1];
        decodeName(salt, offset, shift, seed, length, result);
        String prefix = ((String) result[0]).intern();
        LogInstrumentation.d(logTag, new StringBuilder(prefix).append(eventName).toString());
        // FALSE tells drainPending to publish this name as a button click, not a page view.
        pendingEvents.add(new AbstractMap.SimpleEntry<>(Boolean.FALSE, eventName));
    }

    @SafeVarargs
    public static void trackWithEntries(String category, String action, AbstractMap.SimpleEntry<String, Object>... entries) {
        int parity = 2 % 2;
        int step = branchState + 75;
        branchSeed = step % 128;
        int stepParity = step % 2;
        Object[] args = new Object[4];
        // args[0] must be the Instance, because dispatch reads the queue from that object.
        Instance target = (Instance) (args[0] = instance);
        args[1] = category;
        args[2] = action;
        args[3] = entries;
        // identityHashCode only fills the third slot, which the branch test ignores.
        Instance.dispatch(args, -2121931140, 2121931141, System.identityHashCode(target));
        int tail = branchSeed + 101;
        branchState = tail % 128;
        int tailParity = tail % 2;
    }

    /**
     * Tracks a category and action through the Snowplow queue only, with no extra entries and no
     * catalog publish.
     */
    public static void trackValues(String category, String action) {
        int parity = 2 % 2;
        int step = branchSeed + 49;
        branchState = step % 128;
        int stepParity = step % 2;
        instance.trackValues(category, action);
        int tail = branchState + 123;
        branchSeed = tail % 128;
        int tailParity = tail % 2;
    }

    // Decodes an obfuscated string into result[0].
    private static void decodeName(byte salt, int offset, short shift, int seed, int encodedLength, Object[] result) {
        try {
            int parity = 2 % 2;
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            // baseKey is read once here and passed to the length lookup together with
            // encodedLength.
            int base = baseKey;
            Throwable error;
            decode:
            {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = base;
                    args[0] = encodedLength;
                    // Same lookup convention as in decodeChars: a single-id lookup first, and the
                    // longer overload with a buildName name and parameter types when that returns
                    // null.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                    if (method == null) {
                        int nameLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 41;
                        int nameOffset = 1218 - android.text.TextUtils.getOffsetAfter("", 0);
                        char nameKey = (char) Color.alpha(0);
                        byte zero = (byte) 0;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1993533228, false,
                                buildName(zero, (byte) (zero | 9), zero), new Class[]{int.class, int.class});
                    }
                    // The reflected call maps encodedLength and baseKey to the output length. A
                    // result of -1 sends decoding down the table path below.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                int fromTable;
                // fromTable is 1 only for the -1 result. It also adds 1 to the start position
                // further down.
                if (length == -1) {
                    int flowStep = decodeState + 117;
                    decodeSeed = flowStep % 128;
                    int flowParity = flowStep % 2;
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    byte[] bytes = byteData;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        for (int index = 0; index < count; index++) {
                            byte value = bytes[index];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(821933093);
                                if (method == null) {
                                    int nameLength = Drawable.resolveOpacity(0, 0) + 34;
                                    int nameOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1983;
                                    char nameKey = (char) (8567 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                    byte zero = (byte) 0;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -734731147,
                                            false, buildName(zero, (byte) (zero | 8), zero), new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decoded[index] = byteValue;
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        byte[] table = byteData;
                        int lengthIndexKey = lengthKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = lengthIndexKey;
                            args[0] = offset;
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                            if (method == null) {
                                int nameLength = (KeyEvent.getMaxKeyCode() >> 16) + 41;
                                int nameOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1218;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                char nameKey = (char) ((currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                                byte zero = (byte) 0;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1993533228,
                                        false, buildName(zero, (byte) (zero | 9), zero),
                                        new Class[]{int.class, int.class});
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        // Both the table byte and baseKey are XORed with the same 64-bit mask and
                        // narrowed, so only their low bits take part. The sum is cut to a byte,
                        // which caps a table-derived length at 127.
                        length = (byte) ((byte) (int) (table[tableIndex] ^ 0x386a4e3d0bf406c7L)
                                + (int) (baseKey ^ 0x386a4e3d0bf406c7L));
                    } else {
                        // Without byteData the length comes from shortData at offset plus the
                        // unmasked lengthKey, cut to a short, so it can reach 32767.
                        length = (short) ((short) (int) (shortData[offset
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (baseKey ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A length of zero or less yields an empty string: the builder stays empty and
                // result[0] is "".
                if (length > 0) {
                    // Decoding walks backward from the last encoded slot: offset + length - 2 plus
                    // the unmasked lengthKey, plus 1 for table lengths. The shortData step below
                    // moves back one slot per char.
                    state.position = offset + length - 2
                            + (int) (lengthKey ^ 0x386a4e3d0bf406c7L) + fromTable;
                    int step = stepKey;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = step;
                        args[1] = seed;
                        args[0] = state;
                        // The first char comes from a reflected call given the state, seed,
                        // stepKey and builder. state.current is then appended to the builder that
                        // call returns.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184);
                        if (method == null) {
                            int nameLength = 21 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            int nameOffset = android.text.TextUtils.lastIndexOf("", '0') + 2044;
                            char nameKey = (char) (12290 - KeyEvent.keyCodeFromString(""));
                            byte zero = (byte) 0;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -1074284560, false,
                                    buildName(zero, (byte) (zero | 6), zero),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // previous carries each char into the next step, since every later char is
                    // derived from the one before it.
                    state.previous = state.current;
                    byte[] bytes = byteData;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        for (int index = 0; index < count; index++) {
                            int flowStep = decodeSeed + 121;
                            decodeState = flowStep % 128;
                            int flowParity = flowStep % 2;
                            decoded[index] = (byte) (int) (bytes[index] ^ 0x386a4e3d0bf406c7L);
                        }
                        int flowStep = decodeSeed + 101;
                        decodeState = flowStep % 128;
                        int flowParity = flowStep % 2;
                        bytes = decoded;
                    }
                    int useBytes;
                    if (bytes != null) {
                        int flowStep = decodeState + 43;
                        decodeSeed = flowStep % 128;
                        int flowParity = flowStep % 2;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    // count starts at 1 because the reflected call already produced char 0. The
                    // loop adds the remaining length - 1 chars.
                    state.count = 1;
                    // Each new char is the previous char plus ((encoded value + shift) XOR salt),
                    // cut to a char. For previous 100, value + shift 5 and salt 1, the next char
                    // is 100 + (5 ^ 1) = 104.
                    while (state.count < length) {
                        if (useBytes != 0) {
                            int flowStep = decodeState + 89;
                            decodeSeed = flowStep % 128;
                            char next;
                            if (flowStep % 2 != 0) {
                                byte value = (byte) (int) (byteData[state.position = state.position]
                                        * 4065147637755807431L);
                                next = (char) (state.previous >>> ((byte) (value / shift) ^ salt));
                            } else {
                                byte value = (byte) (int) (byteData[state.position--]
                                        ^ 0x386a4e3d0bf406c7L);
                                next = (char) (state.previous + ((byte) (value + shift) ^ salt));
                            }
                            state.current = next;
                        } else {
                            // shortData is read at position and the position then decremented, so
                            // the string is read from the end of its encoded run toward offset.
                            short value = (short) (int) (shortData[state.position--]
                                    ^ 0x386a4e3d0bf406c7L);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ salt));
                        }
                        // Chars must be produced in order. Changing one encoded value shifts that
                        // char and every char after it.
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                // result[0] is written only on normal completion. After a failure the caller's
                // array stays empty and the exception propagates instead.
                result[0] = builder.toString();
                return;
            }
            // As in decodeChars, the cause of an invoke wrapper is rethrown when present so
            // callers see the underlying error.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the key fields decodeName and decodeChars read. The static block calls it before the
     * first decode; calling it again only restores the same values.
     */
    static void initKeys() {
        lengthKey = -616497732;
        baseKey = 200541892;
        stepKey = -189049442;
        byteData = new byte[]{};
        charData = new char[]{};
        longKey = -7239980440066619182L;
    }

    @SafeVarargs
    public static void trackEventResource(int stringResId, AbstractMap.SimpleEntry<String, Object>... entries) {
        dispatch(new Object[]{Integer.valueOf(stringResId), entries}, -1391956110, 1391956110, stringResId);
    }

    /**
     * Starts the Consumer thread through dispatch; the ids sum to 1, which selects startConsumer.
     * Events offered before this call stay in the queue until the thread takes them, because the
     * queue does not drop them.
     */
    public static void startTracking() {
        dispatch(new Object[0], -433342128, 433342129, (int) System.currentTimeMillis());
    }

    /**
     * Builds a string byte by byte. The first byte is 117 - second, each later byte is the
     * previous one minus the next nameBytes entry, and the output length is 1 - 2 * first. Every
     * caller in this class passes first = 0, so the string is one byte long and the loop returns
     * before reading nameBytes.
     */
    private static String buildName(int first, int second, int third) {
        int doubled = first * 2;
        int current = 117 - second;
        byte[] source = nameBytes;
        // index is where the walk through nameBytes would start. It is only used once the output
        // is longer than one byte.
        int index = 4 - third * 2;
        byte[] out = new byte[1 - doubled];
        int last = 0 - doubled;
        int position = -1;
        if (source == null) {
            index++;
            current = -current + last;
            position = -1;
        }
        while (true) {
            position++;
            out[position] = (byte) current;
            if (position == last) {
                // new String(bytes, 0) maps each byte to a char with high byte 0, so no charset is
                // involved.
                return new String(out, 0);
            }
            byte delta = source[index];
            index++;
            current = -delta + current;
        }
    }

    /**
     * The cast to the type parameter is erased at run time, so the Throwable, checked or not, is
     * thrown unchanged. The RuntimeException return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Runnable for the single background thread. It blocks on the shared queue and forwards each
     * event to the Snowplow tracker, so tracking callers only pay for a non-blocking offer.
     */
    static final class Consumer implements Runnable {
        private static final byte[] nameBytes = {};
        private static final int nameSeed;
        private static int decodeSeed;
        private static int decodeState;
        private static int branchSeed;
        private static int branchState;
        /**
         * Round keys for decodeMessage. key0 and key2 are mixed into the left-shifted term of each
         * half-round; key1 and key3 go to the reflected round method.
         */
        private static char key2;
        private static char key3;
        private static char key0;
        private static char key1;
        /**
         * Set only by the constructor. It is the same queue object the owning Instance offers to.
         */
        private LinkedBlockingQueue<Event> queue;

        static {
            nameSeed = 82;
            decodeSeed = 0;
            decodeState = 1;
            branchSeed = 0;
            branchState = 1;
            key2 = '\uda74';
            key3 = '\u84ab';
            key0 = '\u98c1';
            key1 = '\ud631';
        }

        // Decodes an obfuscated block cipher string of the given length into result[0].
        private static void decodeMessage(int length, char[] data, Object[] result) {
            try {
                int parity = 2 % 2;
                // Works on chars two at a time. Each pair goes through 16 rounds; each round
                // updates pair[1] from pair[0], then pair[0] from the new pair[1]. The inputs are
                // the value shifted left 4 plus a key, the value shifted right 5, a running sum,
                // and a key passed to the reflected method.
                CharPairCursor cursor = new CharPairCursor();
                char[] output = new char[data.length];
                cursor.index = 0;
                char[] pair = new char[2];
                int flowStep = decodeState + 49;
                decodeSeed = flowStep % 128;
                int flowParity = flowStep % 2;
                while (cursor.index < data.length) {
                    int pairStep = decodeSeed + 55;
                    decodeState = pairStep % 128;
                    int pairParity = pairStep % 2;
                    // sum restarts at 58224 for every pair and drops by 40503 per round: round 0
                    // uses 58224, round 1 uses 17721 and round 2 uses -22782. The value stays well
                    // inside the int range over 16 rounds.
                    int sum = 58224;
                    int round;
                    if (pairParity == 0) {
                        pair[0] = data[cursor.index];
                        pair[1] = data[cursor.index];
                        round = 1;
                    } else {
                        pair[0] = data[cursor.index];
                        pair[1] = data[cursor.index + 1];
                        round = 0;
                    }
                    while (true) {
                        Throwable error;
                        decode:
                        {
                            if (round < 16) {
                                char second = pair[1];
                                char first = pair[0];
                                // Java gives + higher precedence than ^, so this is (first + sum)
                                // XOR ((first << 4) + key0's masked low 16 bits).
                                int mixed = first + sum ^ (first << 4) + (char) (int) (key0 ^ 0x234a556318e91bf6L);
                                int shifted = first >>> 5;
                                char roundKey = key1;
                                char secondValue;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = (int) roundKey;
                                    args[2] = shifted;
                                    args[1] = mixed;
                                    args[0] = (int) second;
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                                    if (method == null) {
                                        int nameLength = 35 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                        int nameOffset = 695 - (ViewConfiguration.getEdgeSlop() >> 16);
                                        char nameKey = (char) (10528 - Color.blue(0));
                                        byte one = (byte) 1;
                                        byte zero = (byte) (one - 1);
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey,
                                                436327759, false, buildQueueName(one, zero, (byte) zero),
                                                new Class[]{int.class, int.class, int.class, int.class});
                                    }
                                    // The round method returns a boxed Character, which becomes
                                    // the new right half of the pair.
                                    secondValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                pair[1] = secondValue;
                                char firstOld = pair[0];
                                // The second half-round repeats the first with the roles swapped,
                                // using key2 and key3 instead of key0 and key1.
                                int mixedSecond = secondValue + sum ^ (secondValue << 4)
                                        + (char) (int) (key2 ^ 0x234a556318e91bf6L);
                                int shiftedSecond = secondValue >>> 5;
                                char roundKeySecond = key3;
                                char firstValue;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = (int) roundKeySecond;
                                    args[2] = shiftedSecond;
                                    args[1] = mixedSecond;
                                    args[0] = (int) firstOld;
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-20413153);
                                    if (method == null) {
                                        int nameLength = 35 - (ViewConfiguration.getTapTimeout() >> 16);
                                        int nameOffset = 695 - android.text.TextUtils.indexOf("", "");
                                        char nameKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 10529);
                                        byte one = (byte) 1;
                                        byte zero = (byte) (one - 1);
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey,
                                                436327759, false, buildQueueName(one, zero, (byte) zero),
                                                new Class[]{int.class, int.class, int.class, int.class});
                                    }
                                    firstValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                pair[0] = firstValue;
                                // The sum changes only after both halves are updated, so the two
                                // half-rounds of one round share the same sum.
                                sum -= 40503;
                                round++;
                                int roundStep = decodeSeed + 85;
                                decodeState = roundStep % 128;
                                int roundParity = roundStep % 2;
                                continue;
                            }
                            // Pairs are written back at index and index + 1, so data.length must
                            // be even. The following reflected call is relied on to move
                            // cursor.index past the pair, since the loop does not change it.
                            output[cursor.index] = pair[0];
                            output[cursor.index + 1] = pair[1];
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(180711233);
                                if (method == null) {
                                    int nameLength = 25 - Color.red(0);
                                    int nameOffset = 1809 - Gravity.getAbsoluteGravity(0, 0);
                                    char nameKey = (char) Color.red(0);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey,
                                            -301187311, false, buildQueueName(zero, zeroCopy, (byte) zeroCopy),
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                                break;
                            } catch (Throwable e) {
                                error = e;
                            }
                        }
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
                // Only the first length chars are kept, which drops padding added by the pair
                // layout. length must not exceed data.length, or the String constructor throws.
                result[0] = new String(output, 0, length);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Only stores the queue it will drain; starting the thread is left to
         * Instance.startConsumer.
         */
        Consumer(LinkedBlockingQueue<Event> queue) {
            this.queue = queue;
        }

        @Override
        public final void run() {
            int parity = 2 % 2;
            while (true) {
                try {
                    Event event = queue.take();
                    // Tracker.instance() and its subject are fetched for each event rather than
                    // cached.
                    Subject subject = Tracker.instance().getSubject();
                    CreditTrackerApplication.getInstance();
                    subject.setLanguage(LocaleHelper.getCurrentLocale().getLanguage());
                    String logTag = AnalyticsWrapper.tag;
                    StringBuilder builder = new StringBuilder();
                    float length = PointF.length(0.0F, 0.0F);
                    int messageLength = 21 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                    char[] data = {};
                    Object[] result = new Object[1];
                    decodeMessage(messageLength, data, result);
                    // Logs a decoded prefix followed by the event's full payload string before
                    // handing the event to the tracker.
                    LogInstrumentation.d(logTag,
                            builder.append(((String) result[0]).intern()).append(event.getPayload().toString())
                                    .toString());
                    // Events reach the tracker one at a time, in the order the queue hands them
                    // out.
                    Tracker.instance().track(event);
                } catch (InterruptedException e) {
                    // Interruption is recorded with Crashlytics and rethrown as a
                    // RuntimeException. That ends run and so the consumer thread; events still
                    // queued then stay unsent.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int messageLength = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 27;
                    char[] data = {};
                    Object[] result = new Object[1];
                    decodeMessage(messageLength, data, result);
                    String message = ((String) result[0]).intern();
                    throw new RuntimeException(message, e);
                }
                int step = branchSeed + 103;
                branchState = step % 128;
                int stepParity = step % 2;
            }
        }

        /**
         * Builds a string the same way as buildName but with its own start values. The first byte
         * is 99 - first, the length is 1 - 3 * third, and each later byte lowers the previous one
         * by the next nameBytes entry. Callers here pass third = 0, so the result is one byte long
         * and nameBytes is not read.
         */
        private static String buildQueueName(short first, short second, short third) {
            byte[] source = nameBytes;
            int index = second * 4 + 4;
            int length = 1 - third * 3;
            int current = 99 - first;
            byte[] out = new byte[length];
            int position;
            if (source == null) {
                current = length + -index;
                index++;
                position = 0;
            } else {
                position = 0;
            }
            while (true) {
                int next = position + 1;
                out[position] = (byte) current;
                if (next == length) {
                    return new String(out, 0);
                }
                current += -source[index];
                index++;
                position = next;
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Owns the event queue and its Consumer thread, and builds the Snowplow events and their
     * context entities. Each enqueue is reported in the log and, when
     * DevSharedPreferenceUtils.readDispatched returns true and the offer succeeded, in a toast.
     */
    public static class Instance {
        /**
         * Key fields for decodeKey and decodeKeyChars, separate from the outer class's keys and
         * set by this class's own initKeys. shortData is not assigned there.
         */
        private static int lengthKey;
        private static int baseKey;
        private static long longKey;
        private static byte[] byteData;
        private static int stepKey;
        private static short[] shortData;
        private static char charKey;
        private static int intKey;
        private static final byte[] nameBytes = {};
        private static final int nameSeed;
        private static int decodeSeed;
        private static int decodeState;
        private static int branchSeed;
        private static int branchState;
        /**
         * model and osVersion are captured once at class load. They go into every session entity
         * that buildSessionJson builds.
         */
        private static final String model;
        private static final String osVersion;
        /**
         * LinkedBlockingQueue without a capacity is bounded only by Integer.MAX_VALUE, so offer
         * fails only when that many events are waiting.
         */
        private final LinkedBlockingQueue<Event> queue = new LinkedBlockingQueue<>();
        /**
         * Declared after queue because field initializers run in textual order; swapping them
         * would hand Consumer a null queue. The thread is created here but started only by
         * startConsumer.
         */
        private final Thread thread = new Thread(new Consumer(queue));

        static {
            nameSeed = 123;
            decodeSeed = 0;
            decodeState = 1;
            branchSeed = 0;
            branchState = 1;
            // initKeys runs first in the static block so the keys are ready before any decode in
            // this class.
            initKeys();
            android.text.TextUtils.getCapsMode("", 0, 0);
            ExpandableListView.getPackedPositionForGroup(0);
            CdmaCellLocation.convertQuartSecToDecDegrees(0);
            ViewConfiguration.getMaximumDrawingCacheSize();
            android.os.Process.myTid();
            View.resolveSize(0, 0);
            ViewConfiguration.getTouchSlop();
            ViewConfiguration.getPressedStateDuration();
            Drawable.resolveOpacity(0, 0);
            ViewConfiguration.getScrollBarSize();
            SystemClock.elapsedRealtime();
            ViewConfiguration.getMaximumFlingVelocity();
            ViewConfiguration.getDoubleTapTimeout();
            android.text.TextUtils.getTrimmedLength("");
            View.MeasureSpec.makeMeasureSpec(0, 0);
            android.os.Process.getElapsedCpuTime();
            android.text.TextUtils.getOffsetAfter("", 0);
            // String.valueOf turns a null Build.MODEL into the text "null" instead of leaving the
            // field null.
            model = String.valueOf(Build.MODEL);
            osVersion = String.valueOf(Build.VERSION.SDK_INT);
            int step = branchSeed + 123;
            branchState = step % 128;
            int stepParity = step % 2;
        }

        // Either builds the event json for a category and action, or tracks such an event with extra entries.
        public static Object dispatch(Object[] args, int first, int second, int third) {
            SelfDescribingJson json;
            // The test equals first + second. Per bit, 628(a + b) - 627(P + Q) + 627R reduces to a
            // + b for all eight bit combinations. trackWithEntries passes -2121931140 and
            // 2121931141, sum 1, and takes the tracking branch. trackValues and createEventJson
            // pass 1388321884 and -1388321884, sum 0, and take the JSON branch. third does not
            // matter.
            if (first * 628 + second * 628 + (second | third | ~first) * -627 + (~(~second | third) | first) * -627
                    + (~(first | third) | ~(second | ~third)) * 627 != 1) {
                // JSON branch: args holds only category and action. Both go into a new map under
                // decoded keys and become a SelfDescribingJson under a decoded schema name.
                // HashMap accepts null values, so a null category or action is stored as null.
                String category = (String) args[0];
                String action = (String) args[1];
                int parity = 2 % 2;
                Map<String, Object> data = new HashMap<>();
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                byte salt = (byte) (72 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                int offset = -938580726 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                short shift = (short) (-49 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                int seed = 721296241 - (ViewConfiguration.getPressedStateDuration() >> 16);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int length = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 72;
                Object[] result = new Object[1];
                decodeKey(salt, offset, shift, seed, length, result);
                data.put(((String) result[0]).intern(), category);
                char[] input = {};
                char key = (char) (ExpandableListView.getPackedPositionChild(0L) + 37782);
                char[] seeds = {};
                int charOffset = -1 - (byte) KeyEvent.getModifierMetaStateMask();
                char[] keys = {};
                Object[] chars = new Object[1];
                decodeKeyChars(input, key, seeds, charOffset, keys, chars);
                data.put(((String) chars[0]).intern(), action);
                byte schemaSalt = (byte) (Color.alpha(0) - 78);
                int schemaOffset = (android.os.Process.myPid() >> 22) - 938580996;
                short schemaShift = (short) ((ViewConfiguration.getJumpTapTimeout() >> 16) - 123);
                int schemaSeed = 721296234 - (android.os.Process.myTid() >> 22);
                int schemaLength = View.getDefaultSize(0, 0) - 71;
                Object[] schema = new Object[1];
                decodeKey(schemaSalt, schemaOffset, schemaShift, schemaSeed, schemaLength, schema);
                String schemaName = ((String) schema[0]).intern();
                json = new SelfDescribingJson(schemaName, data);
                int step = branchState + 9;
                branchSeed = step % 128;
                int stepParity = step % 2;
            } else {
                // Tracking branch: args must be {Instance, category, action, SimpleEntry[]}. The
                // event is built from buildEventJson, the session contexts and any entries, then
                // offered to that Instance's queue.
                Instance target = (Instance) args[0];
                String category = (String) args[1];
                String action = (String) args[2];
                AbstractMap.SimpleEntry[] entries = (AbstractMap.SimpleEntry[]) args[3];
                int parity = 2 % 2;
                String logTag = AnalyticsWrapper.tag;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                byte salt = (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 116);
                int offset = -938580662 + (ViewConfiguration.getDoubleTapTimeout() >> 16);
                long uptimeMillis = SystemClock.uptimeMillis();
                short shift = (short) (48 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                int seed = android.text.TextUtils.indexOf("", '0', 0, 0) + 721296214;
                int length = (ViewConfiguration.getFadingEdgeLength() >> 16) - 71;
                Object[] result = new Object[1];
                decodeKey(salt, offset, shift, seed, length, result);
                String prefix = ((String) result[0]).intern();
                StringBuilder builder = new StringBuilder(prefix).append(action);
                char[] input = {};
                char key = (char) (android.text.TextUtils.indexOf("", '0', 0, 0) + 1983);
                char[] seeds = {};
                int charOffset = View.MeasureSpec.getSize(0);
                char[] keys = {};
                Object[] separator = new Object[1];
                decodeKeyChars(input, key, seeds, charOffset, keys, separator);
                // The log line shows the action first, then a decoded separator, then the
                // category.
                LogInstrumentation.d(logTag, builder.append(((String) separator[0]).intern()).append(category).toString());
                SelfDescribing.Builder<?> eventBuilder = SelfDescribing.builder();
                // eventData comes from buildEventJson, which fills in category, action and an
                // Integer 0.
                eventBuilder.eventData(buildEventJson(category, action));
                List<SelfDescribingJson> contexts = buildContexts();
                // Copied into a fresh list before addEntries appends, so the list buildContexts
                // returned is not changed.
                List<SelfDescribingJson> contextList = new ArrayList<>(contexts);
                // A null entries array would throw here on length; an empty one just skips
                // addEntries.
                if (entries.length != 0) {
                    int step = branchSeed + 79;
                    branchState = step % 128;
                    int stepParity = step % 2;
                    addEntries(contextList, entries);
                }
                // customContext is set only when at least one entity exists. buildContexts adds
                // the session entity on its normal return, so in practice this holds.
                if (!contextList.isEmpty()) {
                    int step = branchState + 1;
                    branchSeed = step % 128;
                    int stepParity = step % 2;
                    eventBuilder.customContext(contextList);
                }
                // offer does not block. A false result is logged but the event is not retried or
                // kept anywhere else.
                boolean offered = target.queue.offer(eventBuilder.build());
                if (!offered) {
                    String failTag = AnalyticsWrapper.tag;
                    StringBuilder message = new StringBuilder().append(action);
                    char[] failInput = {};
                    char failKey = (char) Color.green(0);
                    char[] failSeeds = {};
                    int failOffset = -1157918934 - KeyEvent.keyCodeFromString("");
                    char[] failKeys = {};
                    Object[] failText = new Object[1];
                    decodeKeyChars(failInput, failKey, failSeeds, failOffset, failKeys, failText);
                    LogInstrumentation.d(failTag, message.append(((String) failText[0]).intern()).toString());
                } else {
                    String queuedTag = AnalyticsWrapper.tag;
                    StringBuilder message = new StringBuilder().append(action);
                    char[] queuedInput = {};
                    char queuedKey = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 39107);
                    char[] queuedSeeds = {};
                    int queuedOffset = AndroidCharacter.getMirror('0') - 1661790413;
                    char[] queuedKeys = {};
                    Object[] queuedText = new Object[1];
                    decodeKeyChars(queuedInput, queuedKey, queuedSeeds, queuedOffset, queuedKeys, queuedText);
                    LogInstrumentation.d(queuedTag, message.append(((String) queuedText[0]).intern()).toString());
                }
                // The toast shows only when readDispatched returns true and the event was
                // accepted. It reads category, a decoded separator, then action.
                if ((Boolean) DevSharedPreferenceUtils.readDispatched(new Object[0], -1461928164, 1461928164,
                        (int) System.currentTimeMillis()) && offered) {
                    CreditTrackerApplication application = CreditTrackerApplication.getInstance();
                    StringBuilder toastText = new StringBuilder().append(category);
                    char[] toastInput = {'\u5fdb'};
                    char toastKey = (char) (16703 - android.text.TextUtils.indexOf("", '0'));
                    char[] toastSeeds = {};
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int toastOffset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 60403589;
                    char[] toastKeys = {};
                    Object[] toastSeparator = new Object[1];
                    decodeKeyChars(toastInput, toastKey, toastSeeds, toastOffset, toastKeys, toastSeparator);
                    Toast.makeText(application,
                            toastText.append(((String) toastSeparator[0]).intern()).append(action).toString(),
                            Toast.LENGTH_LONG).show();
                }
                // This branch returns null; callers use it for its side effects.
                json = null;
            }
            return json;
        }

        // Decodes an obfuscated string into result[0].
        private static void decodeKeyChars(char[] input, char key, char[] seeds, int offset, char[] keys, Object[] result) {
            try {
                int parity = 2 % 2;
                CipherState state = new CipherState();
                // keys and seeds are copied so the caller's arrays stay untouched while the copies
                // are rewritten per char. keys needs at least one entry and seeds at least three,
                // because keyCopy[0] and seedCopy[2] are changed before the loop.
                int keyCount = keys.length;
                char[] keyCopy = new char[keyCount];
                int seedCount = seeds.length;
                char[] seedCopy = new char[seedCount];
                System.arraycopy(keys, 0, keyCopy, 0, keyCount);
                System.arraycopy(seeds, 0, seedCopy, 0, seedCount);
                keyCopy[0] ^= key;
                seedCopy[2] += (char) offset;
                int inputLength = input.length;
                char[] output = new char[inputLength];
                state.index = 0;
                int flowStep = decodeSeed + 57;
                decodeState = flowStep % 128;
                int flowParity = flowStep % 2;
                // Two reflected calls on the shared CipherState give a seed index and a key index.
                // A third updates the state from keyCopy[index % 4] * 32718 and a seed. A fourth
                // mixes a key and a seed into a new seed. The output char is keyCopy[keyIndex],
                // set from state.value, XORed with the input char and three masked keys.
                while (state.index < inputLength) {
                    int loopStep = decodeSeed + 37;
                    decodeState = loopStep % 128;
                    int loopParity = loopStep % 2;
                    Throwable error;
                    decode:
                    {
                        int seedIndex;
                        int keyIndex;
                        try {
                            Object[] args = {state};
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793);
                            if (method == null) {
                                int nameLength = Color.argb(0, 0, 0, 0) + 16;
                                float length = PointF.length(0.0F, 0.0F);
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength,
                                        (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 2247,
                                        (char) (MotionEvent.axisFromString("") + 59294), 937076039, false, "",
                                        new Class[]{Object.class});
                            }
                            seedIndex = (Integer) ((Method) method).invoke(null, args);
                            Object[] keyArgs = {state};
                            Object keyMethod = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498);
                            if (keyMethod == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                int nameLength = 15 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                int nameOffset = View.resolveSizeAndState(0, 0, 0) + 597;
                                char nameKey = (char) (54781 - android.text.TextUtils.lastIndexOf("", '0'));
                                byte zero = (byte) 0;
                                keyMethod = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 2052617870,
                                        false, buildInstanceName(zero, (byte) (zero | 0x2c), zero),
                                        new Class[]{Object.class});
                            }
                            keyIndex = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        // index % 4 cycles through the first four key slots, so input char 5 uses
                        // keyCopy[1]. keys therefore needs four entries once the input is longer
                        // than the key list.
                        int product = keyCopy[state.index % 4] * 32718;
                        char seedChar = seedCopy[seedIndex];
                        try {
                            Object[] args = new Object[3];
                            args[2] = (int) seedChar;
                            args[1] = product;
                            args[0] = state;
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510);
                            if (method == null) {
                                int nameLength = 19 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                int nameOffset = 801 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                char nameKey = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                        - 1);
                                byte zero = (byte) 0;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -1676170234,
                                        false, buildInstanceName(zero, (byte) (zero | 0x2b), zero),
                                        new Class[]{Object.class, int.class, int.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        int keyProduct = keyCopy[keyIndex] * 32718;
                        char seedValue = seedCopy[seedIndex];
                        char mixed;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) seedValue;
                            args[0] = keyProduct;
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590);
                            if (method == null) {
                                int nameLength = 43 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                int nameOffset = 1259 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                char nameKey = (char) (16854 - ExpandableListView.getPackedPositionChild(0L));
                                byte zero = (byte) 0;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1857473474,
                                        false, buildInstanceName(zero, (byte) (zero | 0x2a), zero),
                                        new Class[]{int.class, int.class});
                            }
                            mixed = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        // The new seed and key are stored back at keyIndex, so later chars see the
                        // values left by earlier ones and must be decoded in order.
                        seedCopy[keyIndex] = mixed;
                        keyCopy[keyIndex] = state.value;
                        int position = state.index;
                        char inputChar = input[state.index];
                        // One output char per input char, each cut to 16 bits by the char cast, so
                        // the output length equals input.length.
                        output[position] = (char) (int) (keyCopy[keyIndex] ^ inputChar ^ (longKey ^ 0xe14dfb12e767baa0L)
                                ^ (int) (intKey ^ 0xe14dfb12e767baa0L)
                                ^ (char) (int) (charKey ^ 0xe14dfb12e767baa0L));
                        // Advancing state.index here is what ends the loop; the reflected calls
                        // only read the state's index.
                        state.index++;
                        continue;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // An empty input skips the loop and yields an empty string, though the key and
                // seed copies are still adjusted first.
                result[0] = new String(output);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Decodes an obfuscated string into result[0].
        private static void decodeKey(byte salt, int offset, short shift, int seed, int encodedLength, Object[] result) {
            // Same steps as AnalyticsWrapper.decodeName, but reading this class's key fields, so
            // the same arguments give different text in the two classes.
            try {
                int parity = 2 % 2;
                DecodeState state = new DecodeState();
                StringBuilder builder = new StringBuilder();
                int base = baseKey;
                Throwable error;
                decode:
                {
                    int length;
                    try {
                        Object[] args = new Object[2];
                        args[1] = base;
                        args[0] = encodedLength;
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int nameLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 40;
                            int nameOffset = 1218 - View.MeasureSpec.getSize(0);
                            char nameKey = (char) android.text.TextUtils.indexOf("", "", 0);
                            byte zero = (byte) 0;
                            byte three = (byte) (zero + 3);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1993533228, false,
                                    buildInstanceName(zero, three, (byte) (three - 3)), new Class[]{int.class, int.class});
                        }
                        length = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    int fromTable;
                    // -1 from the length lookup selects the table path, as in decodeName.
                    if (length == -1) {
                        fromTable = 1;
                    } else {
                        fromTable = 0;
                    }
                    if (fromTable != 0) {
                        int flowValue = decodeSeed;
                        int flowStep = flowValue + 83;
                        decodeState = flowStep % 128;
                        if (flowStep % 2 == 0) {
                            throw null;
                        }
                        byte[] bytes = byteData;
                        if (bytes != null) {
                            int sizeStep = flowValue + 3;
                            decodeState = sizeStep % 128;
                            int count;
                            byte[] decoded;
                            int index;
                            if (sizeStep % 2 == 0) {
                                count = bytes.length;
                                decoded = new byte[count];
                                index = 1;
                            } else {
                                count = bytes.length;
                                decoded = new byte[count];
                                index = 0;
                            }
                            while (index < count) {
                                int loopStep = decodeState + 37;
                                decodeSeed = loopStep % 128;
                                int loopParity = loopStep % 2;
                                byte value = bytes[index];
                                byte byteValue;
                                try {
                                    Object[] args = {(int) value};
                                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(821933093);
                                    if (method == null) {
                                        int nameLength = 34 - KeyEvent.keyCodeFromString("");
                                        int nameOffset = 1983 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                        char nameKey = (char) (android.text.TextUtils.indexOf("", '0', 0, 0) + 8568);
                                        byte zero = (byte) 0;
                                        byte two = (byte) (zero + 2);
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey,
                                                -734731147, false, buildInstanceName(zero, two, (byte) (two - 2)),
                                                new Class[]{int.class});
                                    }
                                    byteValue = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                decoded[index] = byteValue;
                                index++;
                                int tailStep = decodeState + 89;
                                decodeSeed = tailStep % 128;
                                int tailParity = tailStep % 2;
                            }
                            bytes = decoded;
                        }
                        if (bytes != null) {
                            int tableStep = decodeState + 91;
                            decodeSeed = tableStep % 128;
                            int tableParity = tableStep % 2;
                            byte[] table = byteData;
                            int lengthIndexKey = lengthKey;
                            int tableIndex;
                            try {
                                Object[] args = new Object[2];
                                args[1] = lengthIndexKey;
                                args[0] = offset;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                                if (method == null) {
                                    int nameLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 41;
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int nameOffset = 1218 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                    char nameKey = (char) android.text.TextUtils.getOffsetAfter("", 0);
                                    byte zero = (byte) 0;
                                    byte three = (byte) (zero + 3);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1993533228,
                                            false, buildInstanceName(zero, three, (byte) (three - 3)),
                                            new Class[]{int.class, int.class});
                                }
                                tableIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            // Cut to a byte, so a table length is at most 127. The shortData path
                            // below is cut to a short instead.
                            length = (byte) ((byte) (int) (table[tableIndex] ^ 0x386a4e3d0bf406c7L)
                                    + (int) (baseKey ^ 0x386a4e3d0bf406c7L));
                        } else {
                            length = (short) ((short) (int) (shortData[offset
                                    + (int) (lengthKey ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                    + (int) (baseKey ^ 0x386a4e3d0bf406c7L));
                        }
                    }
                    // Lengths of zero or less leave the builder empty, and result[0] becomes "".
                    if (length > 0) {
                        int start = offset + length - 2 + (int) (lengthKey ^ 0x386a4e3d0bf406c7L);
                        int extra;
                        if (fromTable != 0) {
                            extra = 1;
                        } else {
                            int extraStep = decodeSeed + 23;
                            decodeState = extraStep % 128;
                            int extraParity = extraStep % 2;
                            extra = 0;
                        }
                        // The first char goes at the end of the encoded run: offset + length - 2
                        // plus the unmasked lengthKey, plus 1 for table lengths. Each shortData
                        // step then walks one slot back.
                        state.position = start + extra;
                        int step = stepKey;
                        Object appended;
                        try {
                            Object[] args = new Object[4];
                            args[3] = builder;
                            args[2] = step;
                            args[1] = seed;
                            args[0] = state;
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184);
                            if (method == null) {
                                int nameLength = 21 - (android.os.Process.myPid() >> 22);
                                float maxVolume = AudioTrack.getMaxVolume();
                                int nameOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2042;
                                char nameKey = (char) (12289 - ImageFormat.getBitsPerPixel(0));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -1074284560,
                                        false, buildInstanceName(zero, zeroCopy, (byte) zeroCopy),
                                        new Class[]{Object.class, int.class, int.class, Object.class});
                            }
                            appended = ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        ((StringBuilder) appended).append(state.current);
                        state.previous = state.current;
                        byte[] bytes = byteData;
                        if (bytes != null) {
                            int count = bytes.length;
                            byte[] decoded = new byte[count];
                            for (int index = 0; index < count; index++) {
                                decoded[index] = (byte) (int) (bytes[index] ^ 0x386a4e3d0bf406c7L);
                            }
                            bytes = decoded;
                        }
                        // useBytes is 1 whenever byteData is set, so shortData is read only when
                        // this class has no byte table.
                        int useBytes = bytes != null ? 1 : 0;
                        state.count = 1;
                        // For a length of 4, the reflected call gives char 0 and this loop adds
                        // chars 1, 2 and 3. Each equals the previous char plus ((value + shift)
                        // XOR salt), cut to a char.
                        while (state.count < length) {
                            if ((useBytes ^ 1) != 0) {
                                short value = (short) (int) (shortData[state.position--]
                                        ^ 0x386a4e3d0bf406c7L);
                                state.current = (char) (state.previous + ((short) (value + shift) ^ salt));
                            } else {
                                int flowStep = decodeSeed + 47;
                                decodeState = flowStep % 128;
                                if (flowStep % 2 == 0) {
                                    byte value = (byte) (int) (byteData[state.position = state.position]
                                            ^ 0x386a4e3d0bf406c7L);
                                    state.current = (char) (state.previous << ((byte) (value % shift) ^ salt));
                                } else {
                                    byte value = (byte) (int) (byteData[state.position--]
                                            ^ 0x386a4e3d0bf406c7L);
                                    state.current = (char) (state.previous + ((byte) (value + shift) ^ salt));
                                }
                            }
                            builder.append(state.current);
                            state.previous = state.current;
                            state.count++;
                        }
                    }
                    // Written only on normal completion; failures are unwrapped and rethrown
                    // below.
                    result[0] = builder.toString();
                    return;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Private, so AnalyticsWrapper.instance is the only Instance created here and all callers
         * share its queue.
         */
        private Instance() {}

        @SafeVarargs
        public final void trackScreenName(String screenName, AbstractMap.SimpleEntry<String, Object>... parameters) {
            int parity = 2 % 2;
            String logTag = AnalyticsWrapper.tag;
            byte salt = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 82);
            int offset = -938580625 + (ViewConfiguration.getTapTimeout() >> 16);
            short shift = (short) (ExpandableListView.getPackedPositionType(0L) - 128);
            int seed = android.text.TextUtils.indexOf("", '0', 0, 0) + 721296246;
            int length = (ViewConfiguration.getEdgeSlop() >> 16) - 71;
            Object[] result = new Object[1];
            decodeKey(salt, offset, shift, seed, length, result);
            String prefix = ((String) result[0]).intern();
            LogInstrumentation.d(logTag, new StringBuilder(prefix).append(screenName).toString());
            PageView.Builder<?> builder = PageView.builder();
            builder.pageUrl(screenName);
            builder.pageTitle(screenName);
            List<SelfDescribingJson> contexts = buildContexts();
            List<SelfDescribingJson> contextList = new ArrayList<>(contexts);
            // Entries go through addEntries, which keeps only keys matching three string resources
            // and logs the rest as errors.
            if (parameters.length != 0) {
                int step = branchState + 69;
                branchSeed = step % 128;
                if (step % 2 != 0) {
                    addEntries(contextList, parameters);
                    ((Object) null).hashCode();
                    throw null;
                }
                addEntries(contextList, parameters);
            }
            if (!contextList.isEmpty()) {
                builder.customContext(contextList);
            }
            // Non-blocking offer; see the capacity note on queue for when it can fail.
            boolean offered = queue.offer(builder.build());
            if (!offered) {
                String failTag = AnalyticsWrapper.tag;
                StringBuilder message = new StringBuilder().append(screenName);
                byte failSalt = (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 40);
                int failOffset = -938580610 - android.text.TextUtils.indexOf("", '0', 0);
                short failShift = (short) (42 - KeyEvent.normalizeMetaState(0));
                int failSeed = Color.red(0) + 721296161;
                int failLength = -71 - View.getDefaultSize(0, 0);
                Object[] failText = new Object[1];
                decodeKey(failSalt, failOffset, failShift, failSeed, failLength, failText);
                LogInstrumentation.d(failTag, message.append(((String) failText[0]).intern()).toString());
            } else {
                String queuedTag = AnalyticsWrapper.tag;
                StringBuilder message = new StringBuilder().append(screenName);
                char[] input = {};
                float maxVolume = AudioTrack.getMaxVolume();
                char key = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
                char[] seeds = {};
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int charOffset = complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1;
                char[] keys = {};
                Object[] queuedText = new Object[1];
                decodeKeyChars(input, key, seeds, charOffset, keys, queuedText);
                LogInstrumentation.d(queuedTag, message.append(((String) queuedText[0]).intern()).toString());
            }
            // A short toast of the bare screen name, shown only when readDispatched is true and
            // the offer succeeded.
            if ((Boolean) DevSharedPreferenceUtils.readDispatched(new Object[0], -1461928164, 1461928164,
                    (int) System.currentTimeMillis())) {
                int step = branchState + 105;
                int stepValue = step % 128;
                branchSeed = stepValue;
                int stepParity = step % 2;
                if (offered) {
                    stepValue += 65;
                    branchState = stepValue % 128;
                    int offeredParity = stepValue % 2;
                    Toast.makeText(CreditTrackerApplication.getInstance(), screenName, Toast.LENGTH_SHORT).show();
                }
            }
        }

        @SafeVarargs
        public final void trackEvent(String eventName, AbstractMap.SimpleEntry<String, Object>... parameters) {
            int parity = 2 % 2;
            String logTag = AnalyticsWrapper.tag;
            byte salt = (byte) (View.getDefaultSize(0, 0) - 100);
            int offset = -938580678 - (KeyEvent.getMaxKeyCode() >> 16);
            short shift = (short) (Drawable.resolveOpacity(0, 0) - 18);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int seed = 721296212 + (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            int length = -72 - android.text.TextUtils.indexOf("", '0', 0, 0);
            Object[] result = new Object[1];
            decodeKey(salt, offset, shift, seed, length, result);
            String prefix = ((String) result[0]).intern();
            LogInstrumentation.d(logTag, new StringBuilder(prefix).append(eventName).toString());
            SelfDescribing.Builder<?> builder = SelfDescribing.builder();
            // The event data holds the name plus two fixed decoded pairs; any extra entries go
            // into contexts, not this map.
            builder.eventData(buildEventJsonFor(eventName));
            List<SelfDescribingJson> contexts = buildContexts();
            List<SelfDescribingJson> contextList = new ArrayList<>(contexts);
            if (parameters.length != 0) {
                addEntries(contextList, parameters);
            }
            if (!contextList.isEmpty()) {
                builder.customContext(contextList);
            }
            // A failed offer is only logged; the event is dropped.
            boolean offered = queue.offer(builder.build());
            if (!offered) {
                String failTag = AnalyticsWrapper.tag;
                StringBuilder message = new StringBuilder().append(eventName);
                char[] input = {};
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                char key = (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                char[] seeds = {};
                long uptimeMillis = SystemClock.uptimeMillis();
                int charOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1157918935;
                char[] keys = {};
                Object[] failText = new Object[1];
                decodeKeyChars(input, key, seeds, charOffset, keys, failText);
                LogInstrumentation.d(failTag, message.append(((String) failText[0]).intern()).toString());
                int step = branchState + 97;
                branchSeed = step % 128;
                int stepParity = step % 2;
            } else {
                String queuedTag = AnalyticsWrapper.tag;
                StringBuilder message = new StringBuilder().append(eventName);
                char[] input = {};
                char key = (char) (39107 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                char[] seeds = {};
                int charOffset = -1661790365 - View.getDefaultSize(0, 0);
                char[] keys = {};
                Object[] queuedText = new Object[1];
                decodeKeyChars(input, key, seeds, charOffset, keys, queuedText);
                LogInstrumentation.d(queuedTag, message.append(((String) queuedText[0]).intern()).toString());
            }
            // Both conditions must hold: the dev flag read through DevSharedPreferenceUtils and a
            // successful offer.
            if ((Boolean) DevSharedPreferenceUtils.readDispatched(new Object[0], -1461928164, 1461928164,
                    (int) System.currentTimeMillis()) && offered) {
                int step = branchSeed + 45;
                branchState = step % 128;
                int stepParity = step % 2;
                Toast.makeText(CreditTrackerApplication.getInstance(), eventName, Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Builds the same category and action data as dispatch's JSON branch and enqueues it as a
         * SelfDescribing event with session contexts only. There is no parameter for extra
         * entries.
         */
        public final void trackValues(String category, String action) {
            int parity = 2 % 2;
            String logTag = AnalyticsWrapper.tag;
            Object[] prefix = new Object[1];
            decodeKeyChars(new char[]{}, (char) ExpandableListView.getPackedPositionType(0L),
                    new char[]{}, (byte) KeyEvent.getModifierMetaStateMask() + 798377668,
                    new char[]{}, prefix);
            String prefixText = ((String) prefix[0]).intern();
            StringBuilder builder = new StringBuilder(prefixText).append(category);
            float length = PointF.length(0.0F, 0.0F);
            byte salt = (byte) (-99 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
            int offset = -938580643 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            short shift = (short) (-128 - (byte) KeyEvent.getModifierMetaStateMask());
            int seed = View.resolveSizeAndState(0, 0, 0) + 721296173;
            int nameLength = -71 - android.text.TextUtils.getCapsMode("", 0, 0);
            Object[] separator = new Object[1];
            decodeKey(salt, offset, shift, seed, nameLength, separator);
            LogInstrumentation.d(logTag, builder.append(((String) separator[0]).intern()).append(action).toString());
            SelfDescribing.Builder<?> eventBuilder = SelfDescribing.builder();
            // The ids sum to 0, so dispatch returns the SelfDescribingJson instead of enqueuing
            // anything itself.
            eventBuilder.eventData((SelfDescribingJson) dispatch(new Object[]{category, action}, 1388321884,
                    -1388321884, (int) System.currentTimeMillis()));
            List<SelfDescribingJson> contexts = buildContexts();
            List<SelfDescribingJson> contextList = new ArrayList<>(contexts);
            if (!contextList.isEmpty()) {
                eventBuilder.customContext(contextList);
            }
            // Offered like the other event kinds; the outcome decides both the log message and
            // whether a toast appears.
            boolean offered = queue.offer(eventBuilder.build());
            if (!offered) {
                String failTag = AnalyticsWrapper.tag;
                StringBuilder message = new StringBuilder().append(action);
                char[] input = {};
                char key = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                char[] seeds = {};
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int charOffset = -1157918934 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                char[] keys = {};
                Object[] failText = new Object[1];
                decodeKeyChars(input, key, seeds, charOffset, keys, failText);
                LogInstrumentation.d(failTag, message.append(((String) failText[0]).intern()).toString());
            } else {
                String queuedTag = AnalyticsWrapper.tag;
                StringBuilder message = new StringBuilder().append(action);
                char[] input = {};
                char key = (char) (39106 - ImageFormat.getBitsPerPixel(0));
                char[] seeds = {};
                int charOffset = ExpandableListView.getPackedPositionType(0L) - 1661790365;
                char[] keys = {};
                Object[] queuedText = new Object[1];
                decodeKeyChars(input, key, seeds, charOffset, keys, queuedText);
                LogInstrumentation.d(queuedTag, message.append(((String) queuedText[0]).intern()).toString());
                int step = branchState + 9;
                branchSeed = step % 128;
                int stepParity = step % 2;
            }
            if ((Boolean) DevSharedPreferenceUtils.readDispatched(new Object[0], -1461928164, 1461928164,
                    (int) System.currentTimeMillis())) {
                int step = branchSeed + 87;
                branchState = step % 128;
                int stepParity = step % 2;
                if (offered) {
                    CreditTrackerApplication application = CreditTrackerApplication.getInstance();
                    StringBuilder toastText = new StringBuilder().append(action);
                    char[] input = {'\u5fdb'};
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    char key = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 16703);
                    char[] seeds = {};
                    int charOffset = 60403589 - (android.os.Process.myTid() >> 22);
                    char[] keys = {};
                    Object[] toastSeparator = new Object[1];
                    decodeKeyChars(input, key, seeds, charOffset, keys, toastSeparator);
                    // The toast reads action, a decoded separator, then category, the reverse of
                    // the toast in dispatch's tracking branch.
                    Toast.makeText(application,
                            toastText.append(((String) toastSeparator[0]).intern()).append(category).toString(),
                            Toast.LENGTH_LONG).show();
                }
            }
        }

        /**
         * Builds event data with three entries: two fixed decoded key/value pairs and eventName
         * under a third decoded key. The map is wrapped in a SelfDescribingJson named by
         * decodeKeyChars. Each call builds a new map, so the JSON never shares data with an
         * earlier one.
         */
        private static SelfDescribingJson buildEventJsonFor(String eventName) {
            int parity = 2 % 2;
            Map<String, Object> data = new HashMap<>();
            float length = PointF.length(0.0F, 0.0F);
            byte salt = (byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 57);
            int offset = ImageFormat.getBitsPerPixel(0) - 938580716;
            short shift = (short) (ExpandableListView.getPackedPositionChild(0L) + 55);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int seed = 721296226 + (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            int nameLength = -71 - (ViewConfiguration.getTouchSlop() >> 8);
            Object[] firstKey = new Object[1];
            decodeKey(salt, offset, shift, seed, nameLength, firstKey);
            String firstKeyText = ((String) firstKey[0]).intern();
            byte valueSalt = (byte) (15 - (ViewConfiguration.getWindowTouchSlop() >> 8));
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int valueOffset = -938580712 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            short valueShift = (short) ((complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1) - 106);
            int valueSeed = 721296228 - (android.os.Process.myPid() >> 22);
            float complexToFloat = TypedValue.complexToFloat(0);
            int valueLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 71;
            Object[] firstValue = new Object[1];
            decodeKey(valueSalt, valueOffset, valueShift, valueSeed, valueLength, firstValue);
            data.put(firstKeyText, ((String) firstValue[0]).intern());
            byte secondSalt = (byte) (android.text.TextUtils.getCapsMode("", 0, 0) - 48);
            int secondOffset = android.text.TextUtils.indexOf("", "", 0, 0) - 938580706;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            short secondShift = (short) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1);
            int secondSeed = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 721296230;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int secondLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 72;
            Object[] secondKey = new Object[1];
            decodeKey(secondSalt, secondOffset, secondShift, secondSeed, secondLength, secondKey);
            String secondKeyText = ((String) secondKey[0]).intern();
            byte secondValueSalt = (byte) (KeyEvent.getDeadChar(0, 0) - 68);
            int secondValueOffset = View.getDefaultSize(0, 0) - 938580695;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            short secondValueShift = (short) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 52);
            int secondValueSeed = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 721296227;
            int secondValueLength = KeyEvent.keyCodeFromString("") - 71;
            Object[] secondValue = new Object[1];
            decodeKey(secondValueSalt, secondValueOffset, secondValueShift, secondValueSeed, secondValueLength, secondValue);
            data.put(secondKeyText, ((String) secondValue[0]).intern());
            byte nameSalt = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) - 62);
            int nameOffset = -938580689 - android.text.TextUtils.getOffsetBefore("", 0);
            short nameShift = (short) (-46 - android.text.TextUtils.indexOf("", '0'));
            int nameSeedValue = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 721296230;
            int nameKeyLength = -71 - android.text.TextUtils.getTrimmedLength("");
            Object[] nameKey = new Object[1];
            decodeKey(nameSalt, nameOffset, nameShift, nameSeedValue, nameKeyLength, nameKey);
            // eventName is stored as is; a null name would be stored as a null value, but both
            // callers reach this only through trackEvent.
            data.put(((String) nameKey[0]).intern(), eventName);
            char[] input = {};
            long elapsedRealtime = SystemClock.elapsedRealtime();
            char key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
            char[] seeds = {};
            int charOffset = ViewConfiguration.getTouchSlop() >> 8;
            char[] keys = {};
            Object[] schema = new Object[1];
            decodeKeyChars(input, key, seeds, charOffset, keys, schema);
            String schemaName = ((String) schema[0]).intern();
            SelfDescribingJson json = new SelfDescribingJson(schemaName, data);
            int step = branchState + 27;
            branchSeed = step % 128;
            int stepParity = step % 2;
            return json;
        }

        /**
         * Returns a new list. The app entity comes first when the session interceptor has a
         * session id; the session entity follows either way.
         */
        private static List<SelfDescribingJson> buildContexts() {
            int parity = 2 % 2;
            List<SelfDescribingJson> contexts = new ArrayList<>();
            // Without a session id, buildAppJson's entity is left out entirely, not added with a
            // null value.
            if (SessionRequestInterceptor.getInstance(CreditTrackerApplication.getInstance())
                    .getSessionId() != null) {
                int step = branchSeed + 63;
                branchState = step % 128;
                if (step % 2 == 0) {
                    contexts.add(buildAppJson());
                    throw null;
                }
                contexts.add(buildAppJson());
            }
            contexts.add(buildSessionJson());
            int step = branchSeed + 1;
            branchState = step % 128;
            int stepParity = step % 2;
            return contexts;
        }

        /**
         * Collects osVersion, a fixed decoded value, model and the interceptor's device id under
         * decoded keys, and wraps them under a decoded schema name.
         */
        private static SelfDescribingJson buildSessionJson() {
            int parity = 2 % 2;
            Map<String, Object> data = new HashMap<>();
            SessionRequestInterceptor interceptor = SessionRequestInterceptor.getInstance(CreditTrackerApplication.getInstance());
            byte salt = (byte) (48 - Gravity.getAbsoluteGravity(0, 0));
            int offset = Color.blue(0) - 938580806;
            long uptimeMillis = SystemClock.uptimeMillis();
            short shift = (short) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 4);
            int seed = 721296240 - Color.green(0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int length = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 72;
            Object[] osKey = new Object[1];
            decodeKey(salt, offset, shift, seed, length, osKey);
            data.put(((String) osKey[0]).intern(), osVersion);
            char[] input = {};
            char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 50295);
            char[] seeds = {};
            int indexOf = android.text.TextUtils.indexOf("", "");
            char[] keys = {};
            Object[] platformKey = new Object[1];
            decodeKeyChars(input, key, seeds, indexOf, keys, platformKey);
            String platformKeyText = ((String) platformKey[0]).intern();
            char[] valueInput = {};
            char valueKey = (char) Color.alpha(0);
            char[] valueSeeds = {};
            int valueOffset = -708948430 - KeyEvent.keyCodeFromString("");
            char[] valueKeys = {};
            Object[] platformValue = new Object[1];
            decodeKeyChars(valueInput, valueKey, valueSeeds, valueOffset, valueKeys, platformValue);
            data.put(platformKeyText, ((String) platformValue[0]).intern());
            byte modelSalt = (byte) (android.text.TextUtils.indexOf("", '0') - 69);
            int modelOffset = -938580797 - View.resolveSize(0, 0);
            short modelShift = (short) (14 - ExpandableListView.getPackedPositionGroup(0L));
            int modelSeed = 721296229 - View.resolveSizeAndState(0, 0, 0);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int modelLength = -70 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            Object[] modelKey = new Object[1];
            decodeKey(modelSalt, modelOffset, modelShift, modelSeed, modelLength, modelKey);
            data.put(((String) modelKey[0]).intern(), model);
            char[] deviceInput = {};
            char deviceKey = (char) (-1 - android.text.TextUtils.lastIndexOf("", '0', 0, 0));
            char[] deviceSeeds = {};
            int normalizeMetaState = KeyEvent.normalizeMetaState(0);
            char[] deviceKeys = {};
            Object[] deviceKeyText = new Object[1];
            decodeKeyChars(deviceInput, deviceKey, deviceSeeds, normalizeMetaState, deviceKeys, deviceKeyText);
            // getDeviceId is read on every call, so a changed device id appears in the next
            // event's context.
            data.put(((String) deviceKeyText[0]).intern(), interceptor.getDeviceId());
            long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
            byte schemaSalt = (byte) (5 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1));
            int schemaOffset = -938580939 - (byte) KeyEvent.getModifierMetaStateMask();
            short schemaShift = (short) (android.text.TextUtils.getOffsetAfter("", 0) - 7);
            int schemaSeed = 721296234 - View.resolveSizeAndState(0, 0, 0);
            int schemaLength = -71 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            Object[] schema = new Object[1];
            decodeKey(schemaSalt, schemaOffset, schemaShift, schemaSeed, schemaLength, schema);
            String schemaName = ((String) schema[0]).intern();
            SelfDescribingJson json = new SelfDescribingJson(schemaName, data);
            int step = branchSeed + 107;
            branchState = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return json;
        }

        /**
         * Wraps the interceptor's session id and header value under decoded keys. buildContexts
         * calls this only after checking that a session id exists.
         */
        private static SelfDescribingJson buildAppJson() {
            int parity = 2 % 2;
            Map<String, Object> data = new HashMap<>();
            SessionRequestInterceptor interceptor = SessionRequestInterceptor.getInstance(CreditTrackerApplication.getInstance());
            long uptimeMillis = SystemClock.uptimeMillis();
            byte salt = (byte) (-95 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
            int offset = -938580824 - View.resolveSizeAndState(0, 0, 0);
            short shift = (short) (-14 - Color.argb(0, 0, 0, 0));
            long uptimeMillis1 = SystemClock.uptimeMillis();
            int seed = 721296240 + (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1);
            int length = (android.os.Process.myTid() >> 22) - 71;
            Object[] sessionKey = new Object[1];
            decodeKey(salt, offset, shift, seed, length, sessionKey);
            // The session id is read again here rather than passed in from buildContexts.
            data.put(((String) sessionKey[0]).intern(), interceptor.getSessionId());
            char[] input = {};
            char key = (char) (ImageFormat.getBitsPerPixel(0) + 1);
            char[] seeds = {};
            int charOffset = -650385076 + android.text.TextUtils.getCapsMode("", 0, 0);
            char[] keys = {};
            Object[] dataKey = new Object[1];
            decodeKeyChars(input, key, seeds, charOffset, keys, dataKey);
            data.put(((String) dataKey[0]).intern(), interceptor.getHeaderValue());
            byte schemaSalt = (byte) (-14 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int schemaOffset = -938580877 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            short schemaShift = (short) (ImageFormat.getBitsPerPixel(0) - 121);
            int schemaSeed = android.os.Process.getGidForName("") + 721296235;
            int schemaLength = (android.os.Process.myPid() >> 22) - 71;
            Object[] schema = new Object[1];
            decodeKey(schemaSalt, schemaOffset, schemaShift, schemaSeed, schemaLength, schema);
            String schemaName = ((String) schema[0]).intern();
            SelfDescribingJson json = new SelfDescribingJson(schemaName, data);
            int step = branchSeed + 55;
            branchState = step % 128;
            int stepParity = step % 2;
            return json;
        }

        /**
         * Filters entries into one extra context entity. A key is kept only when it equals one of
         * three string resources: setForceShowIcon, setGroupDividerEnabled or ExpandedMenuView.
         * Any other key is logged as an error with its value and dropped. Kept values are stored
         * as their toString, so keys and values must be non-null; a repeated key keeps its last
         * value.
         */
        private static void addEntries(List<SelfDescribingJson> contextList,
                AbstractMap.SimpleEntry<String, Object>... entries) {
            int parity = 2 % 2;
            Map<String, Object> parametersAsMap = new HashMap<>();
            for (AbstractMap.SimpleEntry<String, Object> entry : entries) {
                String entryString = entry.getKey().toString();
                Context context = CreditTrackerApplication.getInstance();
                // A key matching either of the first two resources skips the third check and goes
                // straight to the map.
                if (!context.getString(R.string.setForceShowIcon).equals(entryString)
                        && !context.getString(R.string.setGroupDividerEnabled).equals(entryString)) {
                    int step = branchSeed + 79;
                    branchState = step % 128;
                    if (step % 2 == 0) {
                        context.getString(R.string.ExpandedMenuView).equals(entryString);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // Reached only for keys matching neither of the first two resources. Matching
                    // ExpandedMenuView falls through to the put below; anything else is logged and
                    // skipped.
                    if (!context.getString(R.string.ExpandedMenuView).equals(entryString)) {
                        String logTag = AnalyticsWrapper.tag;
                        char[] input = {};
                        char key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                        char[] seeds = {};
                        int charOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 2103820916;
                        char[] keys = {};
                        Object[] prefix = new Object[1];
                        decodeKeyChars(input, key, seeds, charOffset, keys, prefix);
                        String prefixText = ((String) prefix[0]).intern();
                        StringBuilder builder = new StringBuilder(prefixText).append(entryString);
                        char[] separatorInput = {};
                        char separatorKey = (char) ExpandableListView.getPackedPositionType(0L);
                        char[] separatorSeeds = {};
                        int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                        char[] separatorKeys = {};
                        Object[] separator = new Object[1];
                        decodeKeyChars(separatorInput, separatorKey, separatorSeeds, resolveSizeAndState, separatorKeys,
                                separator);
                        LogInstrumentation.e(logTag,
                                builder.append(((String) separator[0]).intern()).append(entry.getValue().toString())
                                        .toString());
                        continue;
                    }
                }
                // Reached for the three accepted keys only. The value is converted to its string
                // form here, so numbers and booleans arrive as text.
                parametersAsMap.put(entryString, entry.getValue().toString());
            }
            // An empty map adds nothing, so a caller whose keys were all rejected gets no extra
            // context entity.
            if (!parametersAsMap.isEmpty()) {
                char[] input = {};
                char key = (char) (Color.green(0) + 43947);
                char[] seeds = {};
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int charOffset = 238943253 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                char[] keys = {};
                Object[] schema = new Object[1];
                decodeKeyChars(input, key, seeds, charOffset, keys, schema);
                String schemaName = ((String) schema[0]).intern();
                // All accepted entries share one entity under one decoded schema name, however
                // many were passed.
                contextList.add(new SelfDescribingJson(schemaName, parametersAsMap));
                int step = branchSeed + 45;
                branchState = step % 128;
                int stepParity = step % 2;
            }
        }

        /**
         * Builds event data with category, action and the Integer 0 under decoded keys for
         * dispatch's tracking branch; decodeKey supplies the schema name.
         */
        private static SelfDescribingJson buildEventJson(String category, String action) {
            int parity = 2 % 2;
            Map<String, Object> data = new HashMap<>();
            char[] input = {};
            char key = (char) KeyEvent.keyCodeFromString("");
            char[] seeds = {};
            int charOffset = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
            char[] keys = {};
            Object[] categoryKey = new Object[1];
            decodeKeyChars(input, key, seeds, charOffset, keys, categoryKey);
            data.put(((String) categoryKey[0]).intern(), category);
            char[] actionInput = {};
            char actionKey = (char) Color.alpha(0);
            char[] actionSeeds = {};
            int actionOffset = android.os.Process.myPid() >> 22;
            char[] actionKeys = {};
            Object[] actionKeyText = new Object[1];
            decodeKeyChars(actionInput, actionKey, actionSeeds, actionOffset, actionKeys, actionKeyText);
            data.put(((String) actionKeyText[0]).intern(), action);
            char[] valueInput = {};
            char valueKey = (char) (61999 - ExpandableListView.getPackedPositionGroup(0L));
            char[] valueSeeds = {};
            int valueOffset = ViewConfiguration.getTapTimeout() >> 16;
            char[] valueKeys = {};
            Object[] valueKeyText = new Object[1];
            decodeKeyChars(valueInput, valueKey, valueSeeds, valueOffset, valueKeys, valueKeyText);
            // The third value is a boxed Integer, not a String like the other two.
            data.put(((String) valueKeyText[0]).intern(), 0);
            byte salt = (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 31);
            int offset = android.text.TextUtils.getOffsetAfter("", 0) - 938580786;
            short shift = (short) (-54 - (android.os.Process.myPid() >> 22));
            int seed = 721296234 - (ViewConfiguration.getTouchSlop() >> 8);
            int length = -71 - android.text.TextUtils.indexOf("", "");
            Object[] schema = new Object[1];
            decodeKey(salt, offset, shift, seed, length, schema);
            String schemaName = ((String) schema[0]).intern();
            SelfDescribingJson json = new SelfDescribingJson(schemaName, data);
            int step = branchState + 117;
            branchSeed = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return json;
        }

        /**
         * Starts the Consumer thread unless it is already running. The isAlive check keeps a
         * repeated startTracking from calling start on a live thread, which Thread rejects with
         * IllegalThreadStateException.
         */
        public final void startConsumer() {
            int parity = 2 % 2;
            int step = branchState + 55;
            branchSeed = step % 128;
            int stepParity = step % 2;
            if (!thread.isAlive()) {
                int startStep = branchState + 109;
                branchSeed = startStep % 128;
                int startParity = startStep % 2;
                thread.start();
                if (startParity != 0) {
                    int trap = 90 / 0;
                }
            }
        }

        /**
         * Sets the keys decodeKey and decodeKeyChars read. The static block calls it first so
         * every decode sees them.
         */
        static void initKeys() {
            lengthKey = 1007000259;
            baseKey = 200541825;
            stepKey = -554311112;
            byteData = new byte[]{};
            longKey = -2211835783358727520L;
            intKey = -412632416;
            charKey = '\u278d';
        }

        @SafeVarargs
        public final void trackWithEntries(String category, String action, AbstractMap.SimpleEntry<String, Object>... entries) {
            dispatch(new Object[]{this, category, action, entries}, -2121931140, 2121931141,
                    System.identityHashCode(this));
        }

        /**
         * Returns the category and action data through dispatch's JSON branch, whose ids sum to 0.
         */
        private static SelfDescribingJson createEventJson(String category, String action) {
            return (SelfDescribingJson) dispatch(new Object[]{category, action}, 1388321884, -1388321884,
                    (int) System.currentTimeMillis());
        }

        /**
         * Builds a string byte by byte like buildName. The first byte is 111 - second, the length
         * is 1 - 4 * third, and each later byte adds the next nameBytes entry. Callers here pass
         * third = 0, which gives a one-byte result without reading nameBytes.
         */
        private static String buildInstanceName(int first, short second, byte third) {
            int current = 111 - second;
            int index = 3 - first * 3;
            int scaled = third * 4;
            byte[] source = nameBytes;
            byte[] out = new byte[1 - scaled];
            int last = 0 - scaled;
            int position;
            if (source == null) {
                position = 0;
                current = index + current;
            } else {
                position = 0;
            }
            while (true) {
                out[position] = (byte) current;
                int next = position + 1;
                if (position == last) {
                    return new String(out, 0);
                }
                // index moves forward before each read, so the delta walk starts one entry after 3
                // - 3 * first.
                index++;
                byte delta = source[index];
                position = next;
                current += delta;
            }
        }

        /**
         * Same unchecked throw as the outer class's rethrow; each class keeps its own copy for its
         * decode helpers.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
