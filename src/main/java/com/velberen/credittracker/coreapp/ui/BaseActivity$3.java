/*
 * Reports each app operation noted against this app to New Relic as a custom event, as an
 * AppOpsManager.OnOpNotedCallback. The three callbacks pass the op name and a detail string to
 * reportAppOp. For the synchronous callbacks the detail string is the current stack trace; for the
 * asynchronous one it is the framework's message. reportAppOp builds an attribute map holding the
 * session id, a fixed attribute and a combined details string. Every map key, the fixed value and
 * the event name come from decode, which rebuilds strings from char tables through methods fetched
 * by MediaBrowserCompat.CoroutineDebuggingKt and named by buildName. The static counters are
 * class-wide and shared by all instances and threads.
 */
package com.velberen.credittracker.coreapp.ui;

import android.app.AppOpsManager;
import android.app.AsyncNotedAppOp;
import android.app.SyncNotedAppOp;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.credittracker.api.SessionRequestInterceptor;
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication;
import com.newrelic.agent.android.NewRelic;

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.HashMap;

import o.CharCursor;
import o.MediaBrowserCompat;

class BaseActivity$3 extends AppOpsManager.OnOpNotedCallback {
    /**
     * Byte deltas that buildName adds, one per character after the first, to form the names of the
     * reflectively called methods.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * Shared by every decode call and never reset, so each call continues from the values the last
     * one left; the % 128 keeps them in 0 to 127.
     */
    private static int decodeCounterA;
    private static int decodeCounterB;
    /**
     * Stepped by the three callbacks and reportAppOp, separately from the decode pair.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Sent as the second argument of every per-character reflective call; nothing in this class
     * reassigns it after the static initializer.
     */
    private static int decodeKey;
    private BaseActivity activity;

    static {
        NAME_SEED = 136;
        decodeCounterA = 0;
        decodeCounterB = 1;
        counterA = 0;
        counterB = 1;
        decodeKey = 1474948434;
    }

    // Decodes an obfuscated char table and stores the resulting string in out[0].
    private static void decode(int rotation, char[] chars, int length, boolean reverse, int offset, Object[] out) {
        // decode works in three passes. First, each char has offset added and is mapped through a
        // reflective call together with decodeKey. Then the result is rotated left by rotation.
        // Finally, it is reversed when reverse is set. A failing reflective call leaves the outer
        // loop with failure set, and the error is rethrown below.
        try {
            int ignored = 2 % 2;
            CharCursor cursor = new CharCursor();
            // chars must hold at least length entries, or reading chars[cursor.index] throws
            // ArrayIndexOutOfBoundsException.
            char[] result = new char[length];
            // Nothing in this method increments cursor.index in the first loop; only the
            // reflective call that receives the cursor can move it between iterations.
            cursor.index = 0;
            Throwable failure;
            decoding: while (true) {
                if (cursor.index < length) {
                    int step = decodeCounterB + 75;
                    // Example: decodeCounterB 1 gives step 76, so decodeCounterA becomes 76.
                    decodeCounterA = step % 128;
                    int parity = step % 2;
                    cursor.current = chars[cursor.index];
                    // The cast wraps the sum modulo 65536, so a large offset cannot overflow into
                    // a wider value.
                    result[cursor.index] = (char) (offset + cursor.current);
                    int position = cursor.index;
                    char ch = result[position];
                    int key = decodeKey;
                    char decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) ch;
                        // Looks up the method by id, resolving it on first use.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(492690937);
                        if (method == null) {
                            // getMaxKeyCode() is far below 65536, so the shift yields 0 and start
                            // is 68. getOffsetAfter on the empty string at 0 returns 0, so count
                            // is 1150. With high 0, buildName returns a one-character name without
                            // reading NAME_BYTES.
                            int start = 68 - (KeyEvent.getMaxKeyCode() >> 16);
                            int count = 1150 - TextUtils.getOffsetAfter("", 0);
                            char salt = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 41096);
                            byte low = (byte) -1;
                            byte high = (byte) (low + 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(start, count, salt, -107704919, false,
                                    buildName(low, high, (byte) high), new Class[]{int.class, int.class});
                        }
                        // The mapped char overwrites the shifted one. Method.invoke wraps anything
                        // the target throws in InvocationTargetException, which is why the rethrow
                        // below prefers getCause().
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    result[position] = decoded;
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                        if (method == null) {
                            int start = TextUtils.getOffsetAfter("", 0) + 33;
                            // convertQuartSecToDecDegrees(0) returns 0.0, so the sign term is 0
                            // and count is 2064. indexOf on the empty string returns -1, so salt
                            // is 20751.
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int count = 2064 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                            char salt = (char) (20750 - TextUtils.indexOf("", '0'));
                            byte low = (byte) -1;
                            byte high = (byte) (low + 1);
                            method = MediaBrowserCompat.CoroutineDebuggingKt(start, count, salt, -108810886, false,
                                    buildName(low, high, (byte) (high + 1)), new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    int nextStep = decodeCounterA + 97;
                    decodeCounterB = nextStep % 128;
                    int nextParity = nextStep % 2;
                    continue;
                }
                // Left rotation through a copy: for length 5 and rotation 2, "abcde" becomes
                // "cdeab". A rotation larger than length makes arraycopy throw
                // IndexOutOfBoundsException.
                if (rotation > 0) {
                    int step = decodeCounterB + 91;
                    decodeCounterA = step % 128;
                    int parity = step % 2;
                    cursor.rotation = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    System.arraycopy(copy, 0, result, length - cursor.rotation, cursor.rotation);
                    System.arraycopy(copy, cursor.rotation, result, 0, length - cursor.rotation);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    while (cursor.index < length) {
                        int step = decodeCounterA + 111;
                        decodeCounterB = step % 128;
                        if (step % 2 == 0) {
                            reversed[cursor.index] = result[length << cursor.index];
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                                if (method == null) {
                                    // A group position of 0 packs to 0L, so start stays 33. With
                                    // the framework timeouts and velocities below 65536, each
                                    // lookup of this method yields start 33, count 2064 and salt
                                    // 20751.
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int start = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 33;
                                    int count = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 2064;
                                    char salt = (char) (Color.alpha(0) + 20751);
                                    byte low = (byte) -1;
                                    byte high = (byte) (low + 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(start, count, salt, -108810886, false,
                                            buildName(low, high, (byte) (high + 1)), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                        } else {
                            // Mirrors the index: for length 4, position 0 reads result[3] and
                            // position 3 reads result[0].
                            reversed[cursor.index] = result[length - cursor.index - 1];
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(491453738);
                                if (method == null) {
                                    // A packed child position has its type bit set and is
                                    // negative, so the sign term is -1 and start is 33.
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int start = 32
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                                    int count = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2064;
                                    long packedPositionForChildAgain = ExpandableListView.getPackedPositionForChild(0, 0);
                                    char salt = (char) ((packedPositionForChildAgain < 0L ? -1
                                            : packedPositionForChildAgain == 0L ? 0 : 1) + 20752);
                                    byte low = (byte) -1;
                                    byte high = (byte) (low + 1);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(start, count, salt, -108810886, false,
                                            buildName(low, high, (byte) (high + 1)), new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                        }
                    }
                    // The reversed copy replaces result before the String is built.
                    result = reversed;
                }
                out[0] = new String(result);
                return;
            }
            // Throws the wrapped cause when there is one, so callers see the target method's own
            // exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables escape a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    BaseActivity$3(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    // Records the noted app op as a custom New Relic event.
    private static void reportAppOp(String op, String details) {
        int i = 2 % 2;
        AbstractMap<String, Object> hashMap = new HashMap<>();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // elapsedRealtimeNanos is positive on a running device, so rotation is 9. The same sign
        // trick gives length 13 and offset 133 below.
        int sessionKeyRotation = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 8;
        char[] sessionKeyChars = {};
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int sessionKeyLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 12;
        long elapsedRealtimeAgain = SystemClock.elapsedRealtime();
        int sessionKeyOffset = 134 - (elapsedRealtimeAgain < 0L ? -1 : elapsedRealtimeAgain == 0L ? 0 : 1);
        Object[] sessionKey = new Object[1];
        decode(sessionKeyRotation, sessionKeyChars, sessionKeyLength, false, sessionKeyOffset, sessionKey);
        // The session id is read through the application-wide SessionRequestInterceptor at the
        // moment of each event.
        hashMap.put(((String) sessionKey[0]).intern(),
                SessionRequestInterceptor.getInstance(CreditTrackerApplication.getInstance())
                .getSessionId());
        int attributeKeyRotation = Color.green(0) + 2;
        char[] attributeKeyChars = {};
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // getScrollFriction() is positive, so length is 9. Color.green(0) is 0, so rotation is 2.
        int attributeKeyLength = 10 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        int attributeKeyOffset = 136 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] attributeKeyOut = new Object[1];
        decode(attributeKeyRotation, attributeKeyChars, attributeKeyLength, true, attributeKeyOffset, attributeKeyOut);
        String attributeKey = ((String) attributeKeyOut[0]).intern();
        // Thread priorities range from -20 to 19, so adding 20 and shifting by 6 gives 0 and
        // rotation 1.
        int attributeValueRotation = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1;
        char[] attributeValueChars = {};
        int attributeValueLength = View.MeasureSpec.getSize(0) + 19;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int attributeValueOffset = 122 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        Object[] attributeValue = new Object[1];
        decode(attributeValueRotation, attributeValueChars, attributeValueLength, true, attributeValueOffset,
                attributeValue);
        hashMap.put(attributeKey, ((String) attributeValue[0]).intern());
        int detailsKeyRotation = 2 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        char[] detailsKeyChars = {};
        float pointLength = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so length is 11. getDeadChar(0, 0) returns 0, so offset is
        // 137.
        int detailsKeyLength = 11 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        int detailsKeyOffset = KeyEvent.getDeadChar(0, 0) + 137;
        Object[] detailsKeyOut = new Object[1];
        decode(detailsKeyRotation, detailsKeyChars, detailsKeyLength, true, detailsKeyOffset, detailsKeyOut);
        String detailsKey = ((String) detailsKeyOut[0]).intern();
        float scrollFrictionAgain = ViewConfiguration.getScrollFriction();
        int detailsPrefixRotation = 16 - (scrollFrictionAgain > 0.0F ? 1 : scrollFrictionAgain == 0.0F ? 0 : -1);
        char[] detailsPrefixChars = {};
        // Packed position 0L is a group, so getPackedPositionChild returns -1 and length is 34.
        int detailsPrefixLength = ExpandableListView.getPackedPositionChild(0L) + 35;
        int detailsPrefixOffset = View.resolveSize(0, 0) + 121;
        Object[] detailsPrefixOut = new Object[1];
        decode(detailsPrefixRotation, detailsPrefixChars, detailsPrefixLength, true, detailsPrefixOffset,
                detailsPrefixOut);
        String detailsPrefix = ((String) detailsPrefixOut[0]).intern();
        // The details value is built as prefix, then op, then separator, then details.
        StringBuilder builder = new StringBuilder(detailsPrefix).append(op);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int separatorRotation = 5 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        char[] separatorChars = {};
        // Thread ids stay below 2 to the power 22, so the shift yields 0 and length is 14.
        int separatorLength = 14 - (android.os.Process.myTid() >> 22);
        int separatorOffset = 108 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] separator = new Object[1];
        decode(separatorRotation, separatorChars, separatorLength, true, separatorOffset, separator);
        hashMap.put(detailsKey, builder.append(((String) separator[0]).intern()).append(details).toString());
        int eventNameRotation = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 14;
        char[] eventNameChars = {};
        int eventNameLength = 15 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        int eventNameOffset = 130 - Color.green(0);
        Object[] eventName = new Object[1];
        decode(eventNameRotation, eventNameChars, eventNameLength, true, eventNameOffset, eventName);
        // The event name is decoded last and sent with the whole map.
        NewRelic.recordCustomEvent(((String) eventName[0]).intern(), hashMap);
        int step = counterB + 47;
        counterA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    @Override // android.app.AppOpsManager.OnOpNotedCallback
    public void onNoted(SyncNotedAppOp syncNotedAppOp) {
        int i = 2 % 2;
        // A new Throwable's stack trace captures the call chain that triggered the op;
        // Arrays.toString renders it as one bracketed, comma-separated line.
        reportAppOp(syncNotedAppOp.getOp(), Arrays.toString(new Throwable().getStackTrace()));
        int step = counterA + 1;
        counterB = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override // android.app.AppOpsManager.OnOpNotedCallback
    public void onSelfNoted(SyncNotedAppOp syncNotedAppOp) {
        int i = 2 % 2;
        reportAppOp(syncNotedAppOp.getOp(), Arrays.toString(new Throwable().getStackTrace()));
        int step = counterB + 37;
        counterA = step % 128;
        int parity = step % 2;
    }

    @Override // android.app.AppOpsManager.OnOpNotedCallback
    public void onAsyncNoted(AsyncNotedAppOp asyncNotedAppOp) {
        int i = 2 % 2;
        int step = counterB + 29;
        counterA = step % 128;
        int parity = step % 2;
        // Asynchronous ops arrive without the caller's stack, so the framework-supplied message is
        // used as the details instead.
        String opName = asyncNotedAppOp.getOp();
        if (parity != 0) {
            reportAppOp(opName, asyncNotedAppOp.getMessage());
            int trap = 22 / 0;
        } else {
            reportAppOp(opName, asyncNotedAppOp.getMessage());
        }
    }

    // Builds a method name from NAME_BYTES for the reflective lookups.
    private static String buildName(int start, int half, short seed) {
        // The first byte is seed * 2 + 112, and each later byte adds NAME_BYTES[index] to the
        // running value. Reading starts at start + 5, and the result has half * 2 + 1 characters.
        int value = seed * 2 + 112;
        int index = start + 4;
        int last = half * 2;
        byte[] source = NAME_BYTES;
        byte[] bytes = new byte[last + 1];
        int position = -1;
        if (source == null) {
            value += last;
        }
        while (true) {
            position++;
            index++;
            bytes[position] = (byte) value;
            if (position == last) {
                // This String constructor places each byte in the low half of a char with high
                // byte 0, so no charset decoding happens.
                return new String(bytes, 0);
            }
            value += source[index];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
