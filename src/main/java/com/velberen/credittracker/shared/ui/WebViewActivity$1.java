/*
 * Handles the navigation, error and page-lifecycle callbacks for the WebView that WebViewActivity
 * shows, and sends each clicked URL into the WebView, to an external handler or to a Custom Tab.
 * Every callback builds its log prefixes, analytics keys and event names through one of two static
 * decoders, decodeString and decodeStringAlt. These decoders look up helper methods through
 * MediaBrowserCompat.CoroutineDebuggingKt and call them by reflection. The navigation and error
 * callbacks collect the session id and request details into an attribute map and pass it to
 * NewRelic.recordCustomEvent before they act. The static counters and key fields are shared by
 * every instance and by both decoders, and the decoders and callbacks advance them modulo 128.
 */
package com.velberen.credittracker.shared.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.net.http.SslError;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.velberen.credittracker.R;
import com.velberen.credittracker.api.SessionRequestInterceptor;
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication;
import com.velberen.credittracker.shared.util.LocaleHelper;
import com.velberen.credittracker.shared.util.Utils;
import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.HashMap;

import cipher.PermutationState;

import o.ICustomTabsCallback_Parcel;
import o.MediaBrowserCompat;

class WebViewActivity$1 extends WebViewClient {
    /**
     * Read by decodeStringAlt when no byte table is present. Each entry is XORed with a long
     * constant and truncated to short before use, both for the string length and for each
     * character.
     */
    private static short[] shortTable;
    /**
     * Difference table walked by decodeLiteral. With the zero count that every call in this class
     * passes, the walk returns before it reads any entry.
     */
    private static final byte[] cipherTable = {};
    private static final int cipherSeed = 166;
    /**
     * stateIndex and stateNext are stored only as remainders of 128, so they stay in 0..127. The
     * decoders add a fixed step to one and store the remainder in the other: for example,
     * stateIndex 0 plus 25 gives stateNext 25, and stateIndex 120 plus 25 gives 145 % 128 = 17.
     */
    private static int stateIndex = 0;
    private static int stateNext = 1;
    /**
     * Kept in 0..127 the same way as stateIndex and stateNext, but advanced by the WebViewClient
     * callbacks and openInCustomTab instead of the decoders.
     */
    private static int serviceCounter = 0;
    private static int parcelCounter = 1;
    /**
     * XORed with a long constant to seed PermutationState.permute in decodeString. It is also
     * passed unchanged as the third argument of the per-character helper there.
     */
    private static long longKey = 8948350367332406423L;
    /**
     * Passed as the second argument of the index helper in decodeStringAlt. After an XOR with the
     * long constant and truncation to int, it is also added to the starting table index.
     */
    private static int intKeyA = 1773934998;
    /**
     * Seed for the length helper in decodeStringAlt. After the same XOR and int truncation, it is
     * also added to the lengths read from either table.
     */
    private static int intKeyB = 200541902;
    /**
     * Passed as the third argument of the helper that produces the first character in
     * decodeStringAlt.
     */
    private static int tagSeed = -597747895;
    /**
     * Checked first on decodeStringAlt's table path. When it is not null, the length and the
     * characters come from this table instead of shortTable.
     */
    private static byte[] byteTable = {};
    /**
     * Owning activity. It is the Context for launching intents and Custom Tabs and the target of
     * the WebViewActivity accessor calls, and it is set once in the constructor.
     */
    private WebViewActivity activity;

    // Decodes the encoded characters starting at the given offset; the result is stored in out[0].
    private static void decodeString(int offset, char[] encoded, Object[] out) {
        // Any failure inside, including checked exceptions from reflection, reaches the caller
        // through rethrowUnchecked, so neither this method nor its callers declare exceptions.
        try {
            int unusedRemainder = 2 % 2;
            PermutationState state = new PermutationState();
            // permute returns the working character array for this offset. Its first four
            // characters are a key block and the text is everything after them, which is why both
            // the loop and the final String start at index 4.
            char[] chars = PermutationState.permute(longKey ^ 0xfd7ea5f3076c89feL, encoded, offset);
            state.position = 4;
            int counter = stateIndex + 25;
            stateNext = counter % 128;
            int parity = counter % 2;
            // Nothing in this loop body increments state.position; the state object is handed to
            // the second reflected helper after each character is stored. The loop stops once
            // position reaches the array length, and an array of exactly four characters skips the
            // loop and yields the empty string.
            while (state.position < chars.length) {
                int loopCounter = stateIndex + 109;
                stateNext = loopCounter % 128;
                int loopParity = loopCounter % 2;
                // offset is the position counted from the start of the text, so position 6 gives
                // offset 2.
                state.offset = state.position - 4;
                int target = state.position;
                // Each character is XORed with one of the four key characters, chosen cyclically
                // by position % 4. For example, position 6 pairs with key character 2 and position
                // 9 with key character 1.
                long mixed = chars[state.position] ^ chars[state.position % 4];
                long shift = state.offset;
                long key = longKey;
                char charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = shift;
                    args[0] = mixed;
                    // The helper is first requested by its numeric id. Only when that returns null
                    // is the longer overload called, with a computed name length, offset and key
                    // character plus the expected parameter types (three longs).
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314);
                    if (method == null) {
                        int nameLength = 24 - ExpandableListView.getPackedPositionChild(0L);
                        int nameOffset = 1833 - ImageFormat.getBitsPerPixel(0);
                        char nameKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 38002);
                        byte zero = (byte) 0;
                        byte zeroCopy = zero;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1668763518, false,
                                decodeLiteral(zero, zeroCopy, (byte) zeroCopy), new Class[]{long.class, long.class, long.class});
                    }
                    // The helper returns a boxed Character. It is written back at the position
                    // captured before either helper ran.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps an exception thrown by the helper in
                    // InvocationTargetException. Rethrowing the cause makes the helper's own
                    // exception surface, while errors raised by invoke itself, which have no
                    // cause, are rethrown as they are.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[target] = charValue;
                try {
                    // The same state object fills both argument slots of the second helper.
                    Object[] args = {state, state};
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216);
                    if (method == null) {
                        int nameLength = 31 - ExpandableListView.getPackedPositionGroup(0L);
                        int nameOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 436;
                        char nameKey = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 31774);
                        byte zero = (byte) 0;
                        byte zeroCopy = zero;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -2022676224, false,
                                decodeLiteral(zero, zeroCopy, (byte) (zeroCopy + 2)), new Class[]{Object.class, Object.class});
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
            // Drops the four-character key block, so the result has chars.length - 4 characters.
            String decoded = new String(chars, 4, chars.length - 4);
            // Moves the shared counter from stateNext into stateIndex, keeping it below 128.
            int endCounter = stateNext + 95;
            stateIndex = endCounter % 128;
            if (endCounter % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // Callers read the result from out[0] and intern it.
            out[0] = decoded;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Decodes a string from the byte or short tables; the result is stored in out[0].
    private static void decodeStringAlt(int index, short delta, int seed, byte mask, int lengthKey, Object[] out) {
        // The labelled decode block is left by break, with error set, whenever a reflected helper
        // throws; the code after the block unwraps and rethrows that error. A successful decode
        // returns from inside the block with out[0] filled.
        try {
            int unusedRemainder = 2 % 2;
            ICustomTabsCallback_Parcel parcel = new ICustomTabsCallback_Parcel();
            StringBuilder builder = new StringBuilder();
            // The length helper combines lengthKey with intKeyB. A result of -1 switches to the
            // table path below, and any other value is used directly as the character count.
            int lengthSeed = intKeyB;
            Throwable error;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthSeed;
                    args[0] = lengthKey;
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                    if (method == null) {
                        int nameLength = TextUtils.getOffsetBefore("", 0) + 41;
                        int nameOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 1218;
                        char nameKey = (char) Color.alpha(0);
                        byte zero = (byte) 0;
                        byte zeroCopy = zero;
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1993533228, false,
                                decodeLiteral(zero, zeroCopy, (byte) (zeroCopy | 0xc)), new Class[]{int.class, int.class});
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                // fromTable records whether the length came from a table. It also adds one to the
                // starting read index further down.
                int fromTable;
                if (length == -1) {
                    int counter = stateNext + 61;
                    stateIndex = counter % 128;
                    int parity = counter % 2;
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    // The byte table is first copied through a per-byte helper into a new array,
                    // so byteTable itself is not changed by this pass. If any call throws, the
                    // whole decode fails through the error path.
                    byte[] table = byteTable;
                    if (table != null) {
                        int counter = stateIndex + 59;
                        stateNext = counter % 128;
                        int parity = counter % 2;
                        int tableLength = table.length;
                        byte[] decodedTable = new byte[tableLength];
                        for (int j = 0; j < tableLength; j++) {
                            byte value = table[j];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(821933093);
                                if (method == null) {
                                    int nameLength = 34 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    int nameOffset = View.MeasureSpec.getMode(0) + 1983;
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    char nameKey = (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)
                                            + 8567);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = zero;
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -734731147, false,
                                            decodeLiteral(zero, zeroCopy, (byte) (zeroCopy | 0xb)), new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decodedTable[j] = byteValue;
                        }
                        table = decodedTable;
                    }
                    // With a table present, the length is read from byteTable at an index returned
                    // by the index helper. Otherwise it comes from shortTable at index plus the
                    // intKeyA offset. In both cases the raw entry is XORed with the long constant,
                    // truncated, and offset by intKeyB.
                    if (table != null) {
                        byte[] source = byteTable;
                        int indexSeed = intKeyA;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexSeed;
                            args[0] = index;
                            Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                            if (method == null) {
                                int nameLength = View.resolveSizeAndState(0, 0, 0) + 41;
                                int nameOffset = ExpandableListView.getPackedPositionType(0L) + 1218;
                                char nameKey = (char) (MotionEvent.axisFromString("") + 1);
                                byte zero = (byte) 0;
                                byte zeroCopy = zero;
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1993533228, false,
                                        decodeLiteral(zero, zeroCopy, (byte) (zeroCopy | 0xc)), new Class[]{int.class, int.class});
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        // The byte cast keeps only the low eight bits, so a length from the byte
                        // table lies in -128..127. The short path below lies in -32768..32767.
                        length = (byte) ((byte) (int) (source[tableIndex] ^ 0x386a4e3d0bf406c7L)
                                + (int) (intKeyB ^ 0x386a4e3d0bf406c7L));
                    } else {
                        length = (short) ((short) (int) (shortTable[index
                                + (int) (intKeyA ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (intKeyB ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A length of zero or less skips decoding entirely, and out[0] becomes the empty
                // string.
                if (length > 0) {
                    int counter = stateIndex + 7;
                    int nextState = counter % 128;
                    stateNext = nextState;
                    int parity = counter % 2;
                    // The start index points at the end of the run, because entries are read with
                    // a post-decrement and the string is built from the last entry backwards. For
                    // example, index 10, length 3 and a key offset of 0 give a start of 11, or 12
                    // on the table path.
                    int start = index + length - 2 + (int) (intKeyA ^ 0x386a4e3d0bf406c7L);
                    int extra;
                    if (fromTable != 0) {
                        nextState += 73;
                        stateIndex = nextState % 128;
                        int extraParity = nextState % 2;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    parcel.ArtificialStackFrames = start + extra;
                    int tag = tagSeed;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = tag;
                        args[1] = seed;
                        args[0] = parcel;
                        // The first character comes from a separate helper that receives the
                        // parcel, seed, tagSeed and builder. Its result is cast to StringBuilder,
                        // and the character then held in the parcel is appended to it and kept as
                        // the running previous value.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184);
                        if (method == null) {
                            int nameLength = 21 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            int nameOffset = View.resolveSizeAndState(0, 0, 0) + 2043;
                            char nameKey = (char) (android.os.Process.getGidForName("") + 12291);
                            byte zero = (byte) 0;
                            byte zeroCopy = zero;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -1074284560, false,
                                    decodeLiteral(zero, zeroCopy, (byte) (zeroCopy | 9)),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    ((StringBuilder) result).append(parcel.ICustomTabsCallbackStub);
                    // Each later character is stored as a difference from the one before it, so
                    // the previous character must be carried into the next step.
                    parcel.a = parcel.ICustomTabsCallbackStub;
                    byte[] table = byteTable;
                    // A second pass XORs a copy of byteTable with the long constant. useTable
                    // below depends only on whether a table exists.
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decodedTable = new byte[tableLength];
                        int j = 0;
                        while (j < tableLength) {
                            int loopCounter = stateNext + 117;
                            stateIndex = loopCounter % 128;
                            if (loopCounter % 2 != 0) {
                                decodedTable[j] = (byte) (int) (table[j] | 0x386a4e3d0bf406c7L);
                                continue;
                            }
                            decodedTable[j] = (byte) (int) (table[j] ^ 0x386a4e3d0bf406c7L);
                            j++;
                        }
                        table = decodedTable;
                    }
                    int useTable = table != null ? 1 : 0;
                    // Counting starts at 1 because the helper has already produced the first
                    // character, so exactly length - 1 more characters are appended. A length of 1
                    // yields a one-character string, and a length of 4 appends three more.
                    parcel.ICustomTabsCallback = 1;
                    while (parcel.ICustomTabsCallback < length) {
                        int loopCounter = stateNext + 63;
                        stateIndex = loopCounter % 128;
                        int loopParity = loopCounter % 2;
                        if (useTable != 0) {
                            // Each step reads the next entry backwards and XORs it with the long
                            // constant. It then adds delta, XORs with mask and adds the result to
                            // the previous character, and the char cast wraps the sum into
                            // 0..65535.
                            byte value = (byte) (int) (byteTable[parcel.ArtificialStackFrames--]
                                    ^ 0x386a4e3d0bf406c7L);
                            parcel.ICustomTabsCallbackStub = (char) (parcel.a + ((byte) (value + delta) ^ mask));
                        } else {
                            short value = (short) (int) (shortTable[parcel.ArtificialStackFrames--]
                                    ^ 0x386a4e3d0bf406c7L);
                            parcel.ICustomTabsCallbackStub = (char) (parcel.a + ((short) (value + delta) ^ mask));
                        }
                        builder.append(parcel.ICustomTabsCallbackStub);
                        parcel.a = parcel.ICustomTabsCallbackStub;
                        parcel.ICustomTabsCallback++;
                    }
                }
                // Reached only after a successful decode; every caller interns the string it reads
                // from out[0].
                out[0] = builder.toString();
                return;
            }
            // Unwraps in the same way as decodeString, so an exception raised inside an invoked
            // helper surfaces as itself and not as a reflection wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Keeps the activity whose WebView this client serves; no other instance state is set up.
     */
    WebViewActivity$1(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    /**
     * Decides what happens when the WebView is about to navigate: returning true stops the WebView
     * from loading the URL, and false lets it load. Analytics are recorded before any routing
     * decision, so blocked, external and in-WebView URLs are all reported.
     */
    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        int unusedRemainder = 2 % 2;
        // The allow-list result is computed once and used twice: to add an extra attribute pair
        // and to block the URL further down.
        boolean allowed = Utils.isAllowedUrl(url);
        // The activity receives the URL before any attribute is built or any routing decision is
        // made.
        WebViewActivity.access$2000(activity, url);
        AbstractMap<String, Object> attributes = new HashMap<>();
        // Each decodeStringAlt call in this method takes five arguments built from platform
        // queries combined with constants. The decoded string then serves as an attribute key, a
        // log prefix or an event name.
        int sessionKeyIndex = (ViewConfiguration.getWindowTouchSlop() >> 8) - 1648893743;
        short sessionKeyDelta = (short) (android.os.Process.myPid() >> 22);
        int sessionKeySeed = 676654805 - View.getDefaultSize(0, 0);
        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
        byte sessionKeyMask = (byte) (-112 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1));
        float minVolume = AudioTrack.getMinVolume();
        int sessionKeyLength = 4 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] sessionKeyOut = new Object[1];
        decodeStringAlt(sessionKeyIndex, sessionKeyDelta, sessionKeySeed, sessionKeyMask, sessionKeyLength, sessionKeyOut);
        // The session id comes from the SessionRequestInterceptor instance obtained for the
        // application. It is stored under the decoded key.
        attributes.put(((String) sessionKeyOut[0]).intern(),
                SessionRequestInterceptor.getInstance(CreditTrackerApplication.getInstance())
                .getSessionId());
        int urlKeyIndex = (ViewConfiguration.getEdgeSlop() >> 16) - 1648893731;
        short urlKeyDelta = (short) (ImageFormat.getBitsPerPixel(0) + 1);
        int urlKeySeed = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 676654823;
        byte urlKeyMask = (byte) (TextUtils.indexOf("", '0', 0) + 49);
        int urlKeyLength = -6 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] urlKeyOut = new Object[1];
        decodeStringAlt(urlKeyIndex, urlKeyDelta, urlKeySeed, urlKeyMask, urlKeyLength, urlKeyOut);
        // The URL is stored exactly as received, before any parsing.
        attributes.put(((String) urlKeyOut[0]).intern(), url);
        int labelKeyIndex = -1648893663 - (ViewConfiguration.getScrollBarSize() >> 8);
        short labelKeyDelta = (short) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        long labelGroup = ExpandableListView.getPackedPositionForGroup(0);
        int labelKeySeed = (labelGroup < 0L ? -1 : labelGroup == 0L ? 0 : 1) + 676654807;
        byte labelKeyMask = (byte) (View.getDefaultSize(0, 0) - 101);
        long threadTime = SystemClock.currentThreadTimeMillis();
        int labelKeyLength = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1;
        Object[] labelKeyOut = new Object[1];
        decodeStringAlt(labelKeyIndex, labelKeyDelta, labelKeySeed, labelKeyMask, labelKeyLength, labelKeyOut);
        String labelKey = ((String) labelKeyOut[0]).intern();
        int labelValueIndex = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 1648893655;
        short labelValueDelta = (short) ExpandableListView.getPackedPositionType(0L);
        int labelValueSeed = 676654785 - Color.red(0);
        byte labelValueMask = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 52);
        int labelValueLength = 11 - TextUtils.indexOf("", "", 0, 0);
        Object[] labelValueOut = new Object[1];
        decodeStringAlt(labelValueIndex, labelValueDelta, labelValueSeed, labelValueMask, labelValueLength, labelValueOut);
        attributes.put(labelKey, ((String) labelValueOut[0]).intern());
        // Blocked URLs get one more attribute pair, decoded with decodeString, which the recorded
        // event carries in addition to the common fields.
        if (!allowed) {
            int blockedKeyOffset = -TextUtils.indexOf("", '0', 0, 0);
            char[] blockedKeyChars = {};
            Object[] blockedKeyOut = new Object[1];
            decodeString(blockedKeyOffset, blockedKeyChars, blockedKeyOut);
            String blockedKey = ((String) blockedKeyOut[0]).intern();
            int blockedValueOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1;
            char[] blockedValueChars = {};
            Object[] blockedValueOut = new Object[1];
            decodeString(blockedValueOffset, blockedValueChars, blockedValueOut);
            attributes.put(blockedKey, ((String) blockedValueOut[0]).intern());
        }
        int eventIndex = (ViewConfiguration.getTapTimeout() >> 16) - 1648893636;
        short eventDelta = (short) (android.os.Process.myPid() >> 22);
        int eventSeed = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 676654773;
        byte eventMask = (byte) (View.resolveSize(0, 0) + 117);
        int eventLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 6;
        Object[] eventOut = new Object[1];
        decodeStringAlt(eventIndex, eventDelta, eventSeed, eventMask, eventLength, eventOut);
        // The event is recorded for every URL, blocked or not, before any routing decision.
        NewRelic.recordCustomEvent(((String) eventOut[0]).intern(), attributes);
        Uri uri = Uri.parse(url);
        // A disallowed URL is logged as an error with the URL appended and is consumed by
        // returning true, so nothing loads or opens.
        if (!allowed) {
            String tag = (String) WebViewActivity.dispatch(new Object[0], -1197132292, 1197132294,
                    (int) System.currentTimeMillis());
            int blockedIndex = View.MeasureSpec.getMode(0) - 1648893622;
            short blockedDelta = (short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            long uptime = SystemClock.uptimeMillis();
            int blockedSeed = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 676654820;
            byte blockedMask = (byte) (6 - TextUtils.lastIndexOf("", '0'));
            int blockedLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 40;
            Object[] blockedOut = new Object[1];
            decodeStringAlt(blockedIndex, blockedDelta, blockedSeed, blockedMask, blockedLength, blockedOut);
            String blockedPrefix = ((String) blockedOut[0]).intern();
            LogInstrumentation.e(tag, new StringBuilder(blockedPrefix).append(url).toString());
            return true;
        }
        String scheme;
        // A URL without a scheme maps to the empty string, so the scheme lookup below always
        // receives a non-null value.
        if (uri.getScheme() != null) {
            int counter = parcelCounter + 55;
            serviceCounter = counter % 128;
            if (counter % 2 != 0) {
                uri.getScheme();
                throw null;
            }
            scheme = uri.getScheme();
        } else {
            scheme = "";
        }
        Utils.UriScheme.Companion companion = Utils.UriScheme.Companion;
        // The scheme string is resolved to a Utils.UriScheme constant. Its ordinal is then mapped
        // through the switch table in WebViewActivity$5 to the case numbers tested below.
        Utils.UriScheme uriScheme = (Utils.UriScheme) companion
                .dispatch(new Object[]{scheme}, -1374546944, 1374546944, (int) System.currentTimeMillis());
        int schemeCase = WebViewActivity$5.$SwitchMap$com$velberen$credittracker$shared$util$Utils$UriScheme[uriScheme.ordinal()];
        // Case 1 opens the link through Utils.openLink, case 2 builds a chooser intent, and cases
        // 3 to 5 are treated as web links. Any other case is only logged, and every path that does
        // not return early ends in the debug log and returns true.
        if (schemeCase != 1) {
            int counter = serviceCounter + 1;
            int nextCounter = counter % 128;
            parcelCounter = nextCounter;
            int parity = counter % 2;
            if (schemeCase != 2) {
                nextCounter += 41;
                serviceCounter = nextCounter % 128;
                int nextParity = nextCounter % 2;
                // A value outside cases 1 to 5 is logged as an error with the scheme's enum name;
                // nothing opens, and the method still returns true.
                if (schemeCase != 3 && schemeCase != 4 && schemeCase != 5) {
                    String tag = (String) WebViewActivity.dispatch(new Object[0], -1197132292, 1197132294,
                            (int) System.currentTimeMillis());
                    int unsupportedOffset = TextUtils.getCapsMode("", 0, 0) + 1;
                    char[] unsupportedChars = {};
                    Object[] unsupportedOut = new Object[1];
                    decodeString(unsupportedOffset, unsupportedChars, unsupportedOut);
                    String unsupportedPrefix = ((String) unsupportedOut[0]).intern();
                    LogInstrumentation.e(tag, new StringBuilder(unsupportedPrefix).append(uriScheme.name()).toString());
                } else {
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int markerIndex = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1648893575;
                    short markerDelta = (short) Color.green(0);
                    int markerSeed = TextUtils.getTrimmedLength("") + 676654741;
                    byte markerMask = (byte) (-14 - TextUtils.lastIndexOf("", '0', 0, 0));
                    int markerLength = (ViewConfiguration.getFadingEdgeLength() >> 16) - 1;
                    Object[] markerOut = new Object[1];
                    decodeStringAlt(markerIndex, markerDelta, markerSeed, markerMask, markerLength, markerOut);
                    // When the URL contains the decoded marker, a fixed decoded URL is opened in a
                    // Custom Tab in place of the one that was clicked.
                    if (url.contains(((String) markerOut[0]).intern())) {
                        int localeCounter = parcelCounter + 99;
                        serviceCounter = localeCounter % 128;
                        int localeParity = localeCounter % 2;
                        String language = LocaleHelper.getCurrentLocale().getLanguage();
                        int languageIndex = -1648893567 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        long localeThreadTime = SystemClock.currentThreadTimeMillis();
                        short languageDelta = (short) (1
                                - (localeThreadTime < -1L ? -1 : localeThreadTime == -1L ? 0 : 1));
                        int languageSeed = View.MeasureSpec.makeMeasureSpec(0, 0) + 676654807;
                        byte languageMask = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 116);
                        int languageLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 7;
                        Object[] languageOut = new Object[1];
                        decodeStringAlt(languageIndex, languageDelta, languageSeed, languageMask, languageLength, languageOut);
                        language.equals(((String) languageOut[0]).intern());
                        long elapsed = SystemClock.elapsedRealtime();
                        int pageUrlIndex = (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) - 1648893567;
                        short pageUrlDelta = (short) Color.blue(0);
                        int pageUrlSeed = AndroidCharacter.getMirror('0') + 676654762;
                        byte pageUrlMask = (byte) (127 - (ViewConfiguration.getLongPressTimeout() >> 16));
                        int pageUrlLength = 26 - ExpandableListView.getPackedPositionGroup(0L);
                        Object[] pageUrlOut = new Object[1];
                        decodeStringAlt(pageUrlIndex, pageUrlDelta, pageUrlSeed, pageUrlMask, pageUrlLength, pageUrlOut);
                        openInCustomTab(((String) pageUrlOut[0]).intern());
                    } else {
                        // The host is tested both on the stored uri and on a fresh parse, so a
                        // null host and an empty host both fall through to the Custom Tab.
                        if (uri.getHost() != null && !TextUtils.isEmpty(Uri.parse(url).getHost())) {
                            String host = uri.getHost();
                            int domainIndex = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 1648893532;
                            long domainGroup = ExpandableListView.getPackedPositionForGroup(0);
                            short domainDelta = (short) (domainGroup < 0L ? -1
                                    : domainGroup == 0L ? 0 : 1);
                            int domainSeed = TextUtils.getOffsetAfter("", 0) + 676654805;
                            byte domainMask = (byte) ((android.os.Process.myTid() >> 22) - 14);
                            float maxVolume = AudioTrack.getMaxVolume();
                            int domainLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 4;
                            Object[] domainOut = new Object[1];
                            decodeStringAlt(domainIndex, domainDelta, domainSeed, domainMask, domainLength, domainOut);
                            // Hosts ending with the decoded suffix stay inside the WebView.
                            // Returning false here lets the WebView load the URL itself, and this
                            // is the only path in the method that does so.
                            if (host.endsWith(((String) domainOut[0]).intern())) {
                                String tag = (String) WebViewActivity.dispatch(new Object[0], -1197132292,
                                        1197132294, (int) System.currentTimeMillis());
                                int internalIndex = TextUtils.indexOf("", "", 0, 0) - 1648893519;
                                short internalDelta = (short) (-1 - ExpandableListView.getPackedPositionChild(0L));
                                int internalSeed = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 676654821;
                                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                byte internalMask = (byte) (-105
                                        - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1));
                                int internalLength = 40 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                Object[] internalOut = new Object[1];
                                decodeStringAlt(internalIndex, internalDelta, internalSeed, internalMask, internalLength, internalOut);
                                String internalPrefix = ((String) internalOut[0]).intern();
                                LogInstrumentation.d(tag, new StringBuilder(internalPrefix).append(url).toString());
                                return false;
                            }
                        }
                        // Any other web URL, including one without a host, leaves the WebView and
                        // opens in a Custom Tab.
                        openInCustomTab(url);
                    }
                }
            } else {
                // Case 2 builds an Intent with a decoded action and MIME type, and puts the URI's
                // scheme-specific part into a one-element String array extra. For a URI such as
                // x:abc, that array holds abc.
                int actionIndex = -1648893471 - (android.os.Process.myTid() >> 22);
                short actionDelta = (short) (KeyEvent.getMaxKeyCode() >> 16);
                double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int actionSeed = 676654803
                        - (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1);
                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                byte actionMask = (byte) ((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) - 38);
                int actionLength = 16 - TextUtils.indexOf("", '0', 0, 0);
                Object[] actionOut = new Object[1];
                decodeStringAlt(actionIndex, actionDelta, actionSeed, actionMask, actionLength, actionOut);
                String action = ((String) actionOut[0]).intern();
                Intent intent = new Intent(action);
                int typeIndex = TextUtils.lastIndexOf("", '0') - 1648893445;
                short typeDelta = (short) ExpandableListView.getPackedPositionType(0L);
                int typeSeed = TextUtils.indexOf("", "", 0) + 676654815;
                byte typeMask = (byte) (TextUtils.getCapsMode("", 0, 0) + 101);
                int typeLength = 5 - Color.green(0);
                Object[] typeOut = new Object[1];
                decodeStringAlt(typeIndex, typeDelta, typeSeed, typeMask, typeLength, typeOut);
                intent.setType(((String) typeOut[0]).intern());
                String[] schemeParts = {uri.getSchemeSpecificPart()};
                int extraIndex = -1648893433 - View.MeasureSpec.getMode(0);
                short extraDelta = (short) (ViewConfiguration.getLongPressTimeout() >> 16);
                int extraSeed = 676654803 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                long cpuTime = android.os.Process.getElapsedCpuTime();
                byte extraMask = (byte) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 59);
                int extraLength = TextUtils.lastIndexOf("", '0', 0, 0) + 18;
                Object[] extraOut = new Object[1];
                decodeStringAlt(extraIndex, extraDelta, extraSeed, extraMask, extraLength, extraOut);
                intent.putExtra(((String) extraOut[0]).intern(), schemeParts);
                Context context = activity;
                // Wrapping the intent in a chooser lets the user pick the app that receives it.
                // The chooser title comes from R.string.chooser_title.
                context.startActivity(Intent.createChooser(intent,
                        context.getString(R.string.chooser_title)));
            }
        } else {
            // Case 1 passes the full URI string to Utils.openLink, with the activity as the
            // context.
            Utils.openLink(activity, uri.toString());
        }
        // Every routed case that did not return earlier reaches this debug log and reports the URL
        // as handled by returning true.
        String tag = (String) WebViewActivity.dispatch(new Object[0], -1197132292, 1197132294,
                (int) System.currentTimeMillis());
        int handledIndex = -1648893408 - View.MeasureSpec.makeMeasureSpec(0, 0);
        short handledDelta = (short) View.getDefaultSize(0, 0);
        int handledSeed = Color.blue(0) + 676654821;
        long realtimeNanos = SystemClock.elapsedRealtimeNanos();
        byte handledMask = (byte) (40 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1));
        long realtime = SystemClock.elapsedRealtime();
        int handledLength = (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 35;
        Object[] handledOut = new Object[1];
        decodeStringAlt(handledIndex, handledDelta, handledSeed, handledMask, handledLength, handledOut);
        String handledPrefix = ((String) handledOut[0]).intern();
        LogInstrumentation.d(tag, new StringBuilder(handledPrefix).append(url).toString());
        return true;
    }

    /**
     * Opens the given URL in a Custom Tab whose toolbar color is R.color.custom_tab_color,
     * launched from the activity. Uri.parse is lenient, so launchUrl receives whatever string it
     * is given.
     */
    private void openInCustomTab(String url) {
        int unusedRemainder = 2 % 2;
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(activity, R.color.custom_tab_color));
        builder.build().launchUrl(activity, Uri.parse(url));
        int counter = parcelCounter + 105;
        serviceCounter = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Logs the SslError and reports it to New Relic with the session id, a label pair, the error's
     * URL and the certificate's string form. It then defers to the base WebViewClient, whose
     * default cancels the load.
     */
    @Override // android.webkit.WebViewClient
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        int unusedRemainder = 2 % 2;
        String tag = (String) WebViewActivity.dispatch(new Object[0], -1197132292, 1197132294,
                (int) System.currentTimeMillis());
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int errorIndex = (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) - 1648893693;
        short errorDelta = (short) KeyEvent.getDeadChar(0, 0);
        int errorSeed = TextUtils.getTrimmedLength("") + 676654788;
        long realtime = SystemClock.elapsedRealtime();
        byte errorMask = (byte) (34 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1));
        int errorLength = MotionEvent.axisFromString("") + 12;
        Object[] errorOut = new Object[1];
        decodeStringAlt(errorIndex, errorDelta, errorSeed, errorMask, errorLength, errorOut);
        String errorPrefix = ((String) errorOut[0]).intern();
        // The error's own toString output is appended after the decoded prefix.
        LogInstrumentation.e(tag, new StringBuilder(errorPrefix).append(error.toString()).toString());
        AbstractMap<String, Object> attributes = new HashMap<>();
        int sessionKeyIndex = -1648893743 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        short sessionKeyDelta = (short) KeyEvent.normalizeMetaState(0);
        int sessionKeySeed = 676654804 - TextUtils.indexOf("", '0', 0);
        byte sessionKeyMask = (byte) (-113 - ImageFormat.getBitsPerPixel(0));
        int sessionKeyLength = 4 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] sessionKeyOut = new Object[1];
        decodeStringAlt(sessionKeyIndex, sessionKeyDelta, sessionKeySeed, sessionKeyMask, sessionKeyLength, sessionKeyOut);
        attributes.put(((String) sessionKeyOut[0]).intern(),
                SessionRequestInterceptor.getInstance(CreditTrackerApplication.getInstance())
                .getSessionId());
        long labelTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int labelKeyOffset = labelTimeout < 0L ? -1 : labelTimeout == 0L ? 0 : 1;
        char[] labelKeyChars = {};
        Object[] labelKeyOut = new Object[1];
        // This label key and value pair is decoded with decodeString, matching the pair used in
        // onReceivedError.
        decodeString(labelKeyOffset, labelKeyChars, labelKeyOut);
        String labelKey = ((String) labelKeyOut[0]).intern();
        int labelValueOffset = TextUtils.indexOf("", "", 0, 0) + 1;
        char[] labelValueChars = {};
        Object[] labelValueOut = new Object[1];
        decodeString(labelValueOffset, labelValueChars, labelValueOut);
        attributes.put(labelKey, ((String) labelValueOut[0]).intern());
        int urlKeyIndex = -1648893732 - TextUtils.lastIndexOf("", '0', 0);
        long threadTime = SystemClock.currentThreadTimeMillis();
        short urlKeyDelta = (short) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1);
        float maxVolume = AudioTrack.getMaxVolume();
        int urlKeySeed = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 676654822;
        byte urlKeyMask = (byte) (TextUtils.indexOf("", '0', 0, 0) + 49);
        long lengthThreadTime = SystemClock.currentThreadTimeMillis();
        int urlKeyLength = (lengthThreadTime < -1L ? -1 : lengthThreadTime == -1L ? 0 : 1) - 7;
        Object[] urlKeyOut = new Object[1];
        decodeStringAlt(urlKeyIndex, urlKeyDelta, urlKeySeed, urlKeyMask, urlKeyLength, urlKeyOut);
        // getUrl is the URL attached to the SSL error, which may be a subresource and not the
        // page's main URL.
        attributes.put(((String) urlKeyOut[0]).intern(), error.getUrl());
        int certificateKeyIndex = Color.alpha(0) - 1648893673;
        short certificateKeyDelta = (short) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
        int certificateKeySeed = (ViewConfiguration.getJumpTapTimeout() >> 16) + 676654805;
        byte certificateKeyMask = (byte) (TextUtils.getOffsetBefore("", 0) + 54);
        int certificateKeyLength = MotionEvent.axisFromString("") + 3;
        Object[] certificateKeyOut = new Object[1];
        decodeStringAlt(certificateKeyIndex, certificateKeyDelta, certificateKeySeed, certificateKeyMask,
                certificateKeyLength, certificateKeyOut);
        attributes.put(((String) certificateKeyOut[0]).intern(), error.getCertificate().toString());
        int eventIndex = View.MeasureSpec.getMode(0) - 1648893706;
        short eventDelta = (short) TextUtils.indexOf("", "");
        int eventSeed = 676654773 - View.MeasureSpec.getSize(0);
        byte eventMask = (byte) ((android.os.Process.myTid() >> 22) + 14);
        int eventLength = 6 - Color.green(0);
        Object[] eventOut = new Object[1];
        decodeStringAlt(eventIndex, eventDelta, eventSeed, eventMask, eventLength, eventOut);
        NewRelic.recordCustomEvent(((String) eventOut[0]).intern(), attributes);
        // The base handler runs last, so the log line and the event are already recorded when the
        // load is cancelled.
        super.onReceivedSslError(view, handler, error);
        int counter = serviceCounter + 11;
        parcelCounter = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Legacy error callback that receives a numeric code. It builds an error log line from the
     * failing URL, the code and the description, records the same fields as New Relic attributes,
     * and then calls the base implementation.
     */
    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        int unusedRemainder = 2 % 2;
        String tag = (String) WebViewActivity.dispatch(new Object[0], -1197132292, 1197132294,
                (int) System.currentTimeMillis());
        int prefixIndex = View.getDefaultSize(0, 0) - 1648893777;
        long realtimeNanos = SystemClock.elapsedRealtimeNanos();
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] prefixOut = new Object[1];
        decodeStringAlt(prefixIndex, (short) (1 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1)),
                676654787 + (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                (byte) (104 - KeyEvent.keyCodeFromString("")), (ViewConfiguration.getTouchSlop() >> 8) + 10,
                prefixOut);
        String prefix = ((String) prefixOut[0]).intern();
        // The log message is assembled in this order: prefix, failing URL, code label, code,
        // description label, description.
        StringBuilder message = new StringBuilder(prefix).append(failingUrl);
        int codeLabelIndex = (ViewConfiguration.getTouchSlop() >> 8) - 1648893759;
        short codeLabelDelta = (short) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int codeLabelSeed = 676654738 - View.resolveSize(0, 0);
        byte codeLabelMask = (byte) (KeyEvent.getDeadChar(0, 0) + 43);
        int codeLabelLength = TextUtils.indexOf("", "", 0) + 8;
        Object[] codeLabelOut = new Object[1];
        decodeStringAlt(codeLabelIndex, codeLabelDelta, codeLabelSeed, codeLabelMask, codeLabelLength, codeLabelOut);
        StringBuilder messageWithCode = message.append(((String) codeLabelOut[0]).intern()).append(errorCode);
        int descriptionLabelOffset = 1 - ExpandableListView.getPackedPositionType(0L);
        char[] descriptionLabelChars = {};
        Object[] descriptionLabelOut = new Object[1];
        decodeString(descriptionLabelOffset, descriptionLabelChars, descriptionLabelOut);
        LogInstrumentation.e(tag, messageWithCode.append(((String) descriptionLabelOut[0]).intern()).append(description).toString());
        AbstractMap<String, Object> attributes = new HashMap<>();
        float keyMaxVolume = AudioTrack.getMaxVolume();
        int sessionKeyIndex = -1648893742 - (keyMaxVolume > 0.0F ? 1 : keyMaxVolume == 0.0F ? 0 : -1);
        short sessionKeyDelta = (short) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int sessionKeySeed = 676654805 - View.combineMeasuredStates(0, 0);
        byte sessionKeyMask = (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) - 112);
        int sessionKeyLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 4;
        Object[] sessionKeyOut = new Object[1];
        decodeStringAlt(sessionKeyIndex, sessionKeyDelta, sessionKeySeed, sessionKeyMask, sessionKeyLength, sessionKeyOut);
        // The session id is read from the same SessionRequestInterceptor source as in the other
        // reporting callbacks, so their events can be matched by session.
        attributes.put(((String) sessionKeyOut[0]).intern(),
                SessionRequestInterceptor.getInstance(CreditTrackerApplication.getInstance())
                .getSessionId());
        int labelKeyOffset = Drawable.resolveOpacity(0, 0) + 1;
        char[] labelKeyChars = {};
        Object[] labelKeyOut = new Object[1];
        decodeString(labelKeyOffset, labelKeyChars, labelKeyOut);
        String labelKey = ((String) labelKeyOut[0]).intern();
        int labelValueOffset = TextUtils.indexOf("", "") + 1;
        char[] labelValueChars = {};
        Object[] labelValueOut = new Object[1];
        decodeString(labelValueOffset, labelValueChars, labelValueOut);
        attributes.put(labelKey, ((String) labelValueOut[0]).intern());
        int urlKeyIndex = (ViewConfiguration.getWindowTouchSlop() >> 8) - 1648893731;
        long realtime = SystemClock.elapsedRealtime();
        short urlKeyDelta = (short) ((realtime < 0L ? -1 : realtime == 0L ? 0 : 1) - 1);
        int urlKeySeed = View.resolveSize(0, 0) + 676654823;
        byte urlKeyMask = (byte) (KeyEvent.keyCodeFromString("") + 48);
        int urlKeyLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 6;
        Object[] urlKeyOut = new Object[1];
        decodeStringAlt(urlKeyIndex, urlKeyDelta, urlKeySeed, urlKeyMask, urlKeyLength, urlKeyOut);
        attributes.put(((String) urlKeyOut[0]).intern(), failingUrl);
        int codeKeyIndex = -1648893729 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        short codeKeyDelta = (short) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int codeKeySeed = 676654806 - TextUtils.lastIndexOf("", '0');
        byte codeKeyMask = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 43);
        int codeKeyLength = ImageFormat.getBitsPerPixel(0) + 1;
        Object[] codeKeyOut = new Object[1];
        decodeStringAlt(codeKeyIndex, codeKeyDelta, codeKeySeed, codeKeyMask, codeKeyLength, codeKeyOut);
        // errorCode is stored as a boxed Integer, so the attribute keeps a numeric type and not a
        // string.
        attributes.put(((String) codeKeyOut[0]).intern(), errorCode);
        double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int descriptionKeyIndex = -1648893721 - (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        short descriptionKeyDelta = (short) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
        int descriptionKeySeed = TextUtils.indexOf("", '0', 0) + 676654808;
        double maskQuartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        byte descriptionKeyMask = (byte) ((maskQuartSec > 0.0 ? 1 : maskQuartSec == 0.0 ? 0 : -1) - 105);
        int descriptionKeyLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 7;
        Object[] descriptionKeyOut = new Object[1];
        decodeStringAlt(descriptionKeyIndex, descriptionKeyDelta, descriptionKeySeed, descriptionKeyMask,
                descriptionKeyLength, descriptionKeyOut);
        attributes.put(((String) descriptionKeyOut[0]).intern(), description);
        int eventIndex = KeyEvent.getDeadChar(0, 0) - 1648893706;
        short eventDelta = (short) View.MeasureSpec.makeMeasureSpec(0, 0);
        int eventSeed = 676654773 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        double eventQuartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        byte eventMask = (byte) ((eventQuartSec > 0.0 ? 1 : eventQuartSec == 0.0 ? 0 : -1) + 14);
        int eventLength = 5 - TextUtils.indexOf("", '0');
        Object[] eventOut = new Object[1];
        decodeStringAlt(eventIndex, eventDelta, eventSeed, eventMask, eventLength, eventOut);
        // The event is recorded before super runs, in the same order as the SSL error path.
        NewRelic.recordCustomEvent(((String) eventOut[0]).intern(), attributes);
        super.onReceivedError(view, errorCode, description, failingUrl);
        int counter = serviceCounter + 41;
        parcelCounter = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Logs the URL of the starting page and, after the base callback, makes the activity's WebView
     * visible (0 is View.VISIBLE), so the view is shown as soon as a page begins loading.
     */
    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        int unusedRemainder = 2 % 2;
        String tag = (String) WebViewActivity.dispatch(new Object[0], -1197132292, 1197132294,
                (int) System.currentTimeMillis());
        int prefixOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
        char[] prefixChars = {};
        Object[] prefixOut = new Object[1];
        decodeString(prefixOffset, prefixChars, prefixOut);
        String prefix = ((String) prefixOut[0]).intern();
        LogInstrumentation.d(tag, new StringBuilder(prefix).append(url).toString());
        super.onPageStarted(view, url, favicon);
        this.activity.webView.setVisibility(0);
        int counter = serviceCounter + 53;
        parcelCounter = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Logs the URL of the finished page and, after the base callback, dismisses the object
     * returned by WebViewActivity.access$1400, so that dismissal happens only when a page has
     * finished.
     */
    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView view, String url) {
        int unusedRemainder = 2 % 2;
        String tag = (String) WebViewActivity.dispatch(new Object[0], -1197132292, 1197132294,
                (int) System.currentTimeMillis());
        int prefixOffset = 1 - View.getDefaultSize(0, 0);
        char[] prefixChars = {};
        Object[] prefixOut = new Object[1];
        decodeString(prefixOffset, prefixChars, prefixOut);
        String prefix = ((String) prefixOut[0]).intern();
        LogInstrumentation.d(tag, new StringBuilder(prefix).append(url).toString());
        super.onPageFinished(view, url);
        WebViewActivity.access$1400(this.activity).dismiss();
        int counter = serviceCounter + 43;
        parcelCounter = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Runs for each resource request, on a thread other than the UI thread according to the
     * WebView contract. A request whose URL equals the activity's current URL gets a response
     * built by WebViewActivity.access$1900, and every other request gets the default handling.
     */
    @Override // android.webkit.WebViewClient
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        int unusedRemainder = 2 % 2;
        String tag = (String) WebViewActivity.dispatch(new Object[0], -1197132292, 1197132294,
                (int) System.currentTimeMillis());
        int prefixOffset = 1 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        char[] prefixChars = {};
        Object[] prefixOut = new Object[1];
        decodeString(prefixOffset, prefixChars, prefixOut);
        String prefix = ((String) prefixOut[0]).intern();
        LogInstrumentation.d(tag, new StringBuilder(prefix).append(request.getUrl()).toString());
        // The current URL is checked for null before equals, and the request URI is compared as a
        // full string, so any difference in query or fragment counts as a non-match.
        if (WebViewActivity.getCurrentUrl(this.activity) != null
                && WebViewActivity.getCurrentUrl(this.activity).equals(request.getUrl().toString())) {
            int counter = serviceCounter + 57;
            parcelCounter = counter % 128;
            if (counter % 2 == 0) {
                WebViewActivity.access$1900(this.activity, request);
                throw null;
            }
            return WebViewActivity.access$1900(this.activity, request);
        }
        // The base implementation returns null, which tells the WebView to fetch the resource
        // itself.
        WebResourceResponse response = super.shouldInterceptRequest(view, request);
        int counter = serviceCounter + 107;
        parcelCounter = counter % 128;
        int parity = counter % 2;
        return response;
    }

    // Builds a short name from the cipher table, used to look up reflective helpers.
    private static String decodeLiteral(int index, byte count, short seed) {
        // Reads the difference table two entries per index, past a four-entry header, and builds
        // count * 2 + 1 bytes. With count 0, which every call here passes, one byte is written and
        // the loop returns before the table is touched.
        int position = index * 2 + 4;
        int last = count * 2;
        // The first byte is 120 minus seed, and each later byte adds the negated next table entry
        // to the previous value.
        int value = 120 - seed;
        byte[] table = cipherTable;
        byte[] result = new byte[last + 1];
        int current;
        // When the table is absent, the walk starts one entry later and the first value is lowered
        // by last.
        if (table == null) {
            current = 0;
            position++;
            value += -last;
        } else {
            current = 0;
        }
        while (true) {
            result[current] = (byte) value;
            if (current == last) {
                // String(byte[], int) fills each char's high byte from the second argument, so
                // passing 0 maps every byte to a char in 0..255.
                return new String(result, 0);
            }
            current++;
            int step = -table[position];
            position++;
            value += step;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because T is erased, the cast is not checked at run time, and the original throwable,
        // checked or not, is thrown unchanged. The RuntimeException return type only lets callers
        // write throw rethrowUnchecked(...) so the compiler sees the path end.
        throw (T) thrown;
    }
}
