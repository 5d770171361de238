/*
 * Keeps an inactivity countdown for an authenticated session with one Handler and two reusable
 * Runnables. start and scheduleTimeouts reach resetTimeouts, which logs, cancels both pending
 * tasks and, when sending is false and AuthenticationManager reports an authenticated user, posts
 * timeoutTask and then expireTask with delays from getPostDelay and getSendDelay. timeoutTask ends
 * in sendTimeoutBroadcast and expireTask in startTimeout, and each sends a local broadcast whose
 * action string decodeString builds at run time. startTimeout also sets sending, which makes the
 * next reset skip rescheduling once. decodeString reads keys set by initKeys, so the static
 * initializer calls initKeys before decoding LOG_TAG.
 */
package com.velberen.credittracker.shared.util;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velberen.credittracker.coreapp.application.CreditTrackerApplication;
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;

import o.ICustomTabsCallback_Parcel;
import o.MediaBrowserCompat;

public class TimeoutUtils {

    /**
     * Set by startTimeout; resetTimeouts checks it before rescheduling and then clears it, so
     * after an expiry one reset call passes without posting new tasks. isSending exposes its
     * current value.
     */
    private static boolean sending;
    /**
     * Table for decodeString's byte paths; when it is non-null the length and characters are read
     * from it, otherwise from encodedShorts. initKeys assigns it.
     */
    private static byte[] encodedBytes;
    /**
     * indexKey, lengthKey and decodeSeed are set by initKeys; decodeString XORs indexKey and
     * lengthKey with a fixed long mask to offset its start position and length, and passes
     * decodeSeed to the reflected first-character method.
     */
    private static int indexKey;
    /**
     * Short table that decodeString reads whenever encodedBytes is null.
     */
    private static short[] encodedShorts;
    private static int decodeSeed;
    private static int lengthKey;
    /**
     * Step table that decodeName subtracts from its running byte value; the calls in this class
     * ask for one-byte names, so it is not read by them.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * decodeTick/decodeTickNext and flowState/flowStateNext are written as (old + step) % 128 from
     * non-negative starts, so they stay in 0..127; their parity picks between branches in the
     * methods that update them.
     */
    private static int decodeTick;
    private static int decodeTickNext;
    private static int flowState;
    private static int flowStateNext;
    private static final String LOG_TAG;
    /**
     * new Handler() with no arguments binds to the Looper of the thread running the static
     * initializer, so both tasks run on that thread.
     */
    private static Handler handler;
    private static Runnable timeoutTask;
    private static Runnable expireTask;

    static {
        NAME_SEED = 17;
        decodeTick = 0;
        decodeTickNext = 1;
        flowState = 0;
        flowStateNext = 1;
        // Must precede the decodeString call below, which reads indexKey, lengthKey, decodeSeed
        // and encodedBytes.
        initKeys();
        View.combineMeasuredStates(0, 0);
        ViewConfiguration.getScrollFriction();
        Color.rgb(0, 0, 0);
        ViewConfiguration.getKeyRepeatTimeout();
        Drawable.resolveOpacity(0, 0);
        // The five values passed to decodeString pair fixed constants with platform call results;
        // decodeString uses them as XOR key, start index, per-character addend, first-character
        // seed and length seed.
        byte b = (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int index = -1913494857 - android.text.TextUtils.lastIndexOf("", '0', 0);
        short addend = (short) android.text.TextUtils.indexOf("", "", 0);
        float complexToFloat = TypedValue.complexToFloat(0);
        int seed = 1445324209 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        int lengthSeed = -63 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] out = new Object[1];
        decodeString(b, index, addend, seed, lengthSeed, out);
        // LOG_TAG is final, so this decode runs once per class load; interning returns the pooled
        // String instance.
        LOG_TAG = ((String) out[0]).intern();
        SystemClock.elapsedRealtime();
        ViewConfiguration.getScrollFriction();
        android.os.Process.myTid();
        android.text.TextUtils.getCapsMode("", 0, 0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        handler = new Handler();
        // Both tasks are created once and reused, so removeCallbacks in resetTimeouts matches
        // exactly the instances posted earlier.
        timeoutTask = new TimeoutUtils$$ExternalSyntheticLambda0();
        expireTask = new TimeoutUtils$$ExternalSyntheticLambda1();
        int next = flowStateNext + 31;
        flowState = next % 128;
        int parity = next % 2;
    }

    /**
     * Has the same four-argument shape as the lambdas' dispatch; the three ints are ignored and
     * args is passed to resetTimeouts, which does not read it.
     */
    public static Object scheduleTimeouts(Object[] args, int token, int negatedToken, int timestamp) {
        return resetTimeouts(args);
    }

    /**
     * Run by timeoutTask. Decodes an action string and sends an Intent carrying only that action
     * through LocalBroadcastManager, which delivers to receivers registered in this process;
     * sending is left unchanged.
     */
    static void sendTimeoutBroadcast() {
        int zero = 2 % 2;
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(CreditTrackerApplication.getAppContext());
        float complexToFloat = TypedValue.complexToFloat(0);
        byte b = (byte) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        int index = KeyEvent.normalizeMetaState(0) - 1913494864;
        short addend = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int seed = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1445324170;
        int lengthSeed = -63 - android.text.TextUtils.indexOf("", "");
        Object[] out = new Object[1];
        decodeString(b, index, addend, seed, lengthSeed, out);
        String action = ((String) out[0]).intern();
        // LocalBroadcastManager.sendBroadcast queues the delivery and returns; receivers run later
        // on the main thread.
        instance.sendBroadcast(new Intent(action));
        // Counter step: e.g. flowState 100 gives next 169, stored as 41 in flowStateNext.
        int next = flowState + 69;
        flowStateNext = next % 128;
        if (next % 2 == 0) {
            int crash = 17 / 0;
        }
    }

    /**
     * Run by expireTask. sending is set before the broadcast, so the next resetTimeouts call, even
     * one made by a receiver of this broadcast, skips rescheduling and only clears the flag.
     */
    static void startTimeout() {
        int zero = 2 % 2;
        sending = true;
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(CreditTrackerApplication.getAppContext());
        byte b = (byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        // The start index passed here differs from sendTimeoutBroadcast's, so the two methods
        // decode from different table positions.
        int index = -1913494844 + (KeyEvent.getMaxKeyCode() >> 16);
        short addend = (short) (ViewConfiguration.getEdgeSlop() >> 16);
        int seed = 1445324171 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int lengthSeed = android.text.TextUtils.getOffsetAfter("", 0) - 63;
        Object[] out = new Object[1];
        decodeString(b, index, addend, seed, lengthSeed, out);
        String action = ((String) out[0]).intern();
        instance.sendBroadcast(new Intent(action));
        int next = flowState + 5;
        flowStateNext = next % 128;
        if (next % 2 == 0) {
            int crash = 84 / 0;
        }
    }

    /**
     * Restarts the countdown: the log line and both removals happen on each call, while new posts
     * need sending false and an authenticated user.
     */
    private static Object resetTimeouts(Object[] args) {
        int zero = 2 % 2;
        String tag = LOG_TAG;
        byte b = (byte) (-1 - android.text.TextUtils.indexOf("", '0', 0, 0));
        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int index = -1913494833 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        short addend = (short) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        int seed = 1445324207 - KeyEvent.getDeadChar(0, 0);
        int lengthSeed = (ViewConfiguration.getEdgeSlop() >> 16) - 63;
        Object[] out = new Object[1];
        decodeString(b, index, addend, seed, lengthSeed, out);
        // Logged through LogInstrumentation.d with LOG_TAG before any timer work, so each call
        // leaves one debug line.
        LogInstrumentation.d(tag, ((String) out[0]).intern());
        // Removing first keeps repeated calls from stacking posts; e.g. a call 100 s into a 300 s
        // wait sets the next timeoutTask to 300 s after this call rather than 200 s.
        handler.removeCallbacks(timeoutTask);
        handler.removeCallbacks(expireTask);
        // Timers are only rescheduled while no expiry is in progress and the user is authenticated
        if (!sending && AuthenticationManager.getInstance().isAuthenticated()) {
            int next = flowStateNext + 29;
            flowState = next % 128;
            if (next % 2 != 0) {
                handler.postDelayed(timeoutTask, getPostDelay());
                handler.postDelayed(expireTask, getSendDelay());
                throw null;
            }
            // timeoutTask gets the shorter delay, 300000 vs 360000 ms, or 30000 vs 60000 ms with
            // the primary flag set, so expireTask follows 60 s after timeoutTask in both modes.
            // postDelayed counts uptime, so deep sleep does not advance them.
            handler.postDelayed(timeoutTask, getPostDelay());
            handler.postDelayed(expireTask, getSendDelay());
            int after = flowState + 25;
            flowStateNext = after % 128;
            int parity = after % 2;
        }
        // Cleared after the check whether or not tasks were posted, so the suppression lasts for
        // one call.
        sending = false;
        return null;
    }

    /**
     * Returns sending as read at that moment; both counter writes come from the same flowState
     * value, so the second overwrites the first.
     */
    public static boolean isSending() {
        int zero = 2 % 2;
        int state = flowState;
        int next = state + 111;
        flowStateNext = next % 128;
        int parity = next % 2;
        boolean result = sending;
        int after = state + 97;
        flowStateNext = after % 128;
        int parityAfter = after % 2;
        return result;
    }

    /**
     * Delay before timeoutTask: 300000 ms (5 min) unless DevSharedPreferenceUtils.isPrimaryFlagSet
     * returns true, then 30000 ms (30 s).
     */
    private static long getPostDelay() {
        int zero = 2 % 2;
        int next = flowState + 83;
        flowStateNext = next % 128;
        if (next % 2 == 0) {
            DevSharedPreferenceUtils.isPrimaryFlagSet();
            throw null;
        }
        if (!DevSharedPreferenceUtils.isPrimaryFlagSet()) {
            return 300000L;
        }
        int after = flowStateNext + 99;
        flowState = after % 128;
        int parity = after % 2;
        return 30000L;
    }

    /**
     * Delay before expireTask: 60000 ms (1 min) with the primary flag set, else 360000 ms (6 min);
     * the flag is queried again here rather than taken from getPostDelay.
     */
    private static long getSendDelay() {
        int zero = 2 % 2;
        int next = flowState + 29;
        flowStateNext = next % 128;
        int parity = next % 2;
        if (DevSharedPreferenceUtils.isPrimaryFlagSet()) {
            return 60000L;
        }
        int after = flowState + 27;
        flowStateNext = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return 360000L;
    }

    // Decodes an obfuscated string and stores it in out[0]
    private static void decodeString(byte xorKey, int startIndex, short addend, int firstCharSeed, int lengthSeed,
            Object[] out) {
        // Every failure leaves through the outer catch and rethrow, so checked exceptions from the
        // reflective calls propagate without a throws clause.
        try {
            int zero = 2 % 2;
            // parcel carries decoding state between this method and the reflected first-character
            // method: the read cursor, the loop counter and the current character.
            ICustomTabsCallback_Parcel parcel = new ICustomTabsCallback_Parcel();
            StringBuilder builder = new StringBuilder();
            int key = lengthKey;
            Throwable error;
            reflection: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = lengthSeed;
                    // A Method is requested by numeric id; on null, the longer overload is given
                    // name arguments, a decodeName result and the parameter types (int, int), and
                    // the result is cast to Method. Each reflected method below is obtained the
                    // same way.
                    Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                    if (method == null) {
                        int nameLength = android.text.TextUtils.indexOf("", "") + 41;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int nameOffset = 1217
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                        char nameKey = (char) (android.text.TextUtils.indexOf("", '0', 0, 0) + 1);
                        byte nameShift = (byte) 3;
                        byte nameIndex = (byte) (nameShift - 3);
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1993533228,
                                false, decodeName(nameShift, nameIndex, (byte) nameIndex),
                                new Class[]{int.class, int.class});
                    }
                    // Invoked statically with (lengthSeed, lengthKey); the Integer result is the
                    // string length, and -1 means the length is read from the tables instead.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    // Reflective errors are saved and the labeled block is exited, skipping the
                    // write to out[0] and reaching the throw code after the block.
                    error = e1;
                    break reflection;
                }
                int lengthMissing;
                // lengthMissing becomes 1 only for -1 and is later added to the start of the read
                // cursor.
                if (length == -1) {
                    lengthMissing = 1;
                } else {
                    lengthMissing = 0;
                }
                if (lengthMissing != 0) {
                    int tick = decodeTickNext + 107;
                    decodeTick = tick % 128;
                    byte[] bytes;
                    copy: {
                        if (tick % 2 != 0) {
                            bytes = encodedBytes;
                            int crash = 74 / 0;
                            if (bytes == null) {
                                break copy;
                            }
                        } else {
                            bytes = encodedBytes;
                            if (bytes == null) {
                                break copy;
                            }
                        }
                        // Each byte goes through a reflected (int) method into a new array;
                        // afterwards only whether that array is null decides the branch, and the
                        // reads that follow index encodedBytes directly.
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        for (int j = 0; j < count; j++) {
                            byte value = bytes[j];
                            byte decodedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(821933093);
                                if (method == null) {
                                    int nameLength = View.MeasureSpec.getSize(0) + 34;
                                    int nameOffset = android.text.TextUtils.getOffsetBefore("", 0) + 1983;
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    char nameKey = (char) (8567
                                            - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                                    byte nameShift = (byte) 2;
                                    byte nameIndex = (byte) (nameShift - 2);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey,
                                            -734731147, false, decodeName(nameShift, nameIndex, (byte) nameIndex),
                                            new Class[]{int.class});
                                }
                                decodedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break reflection;
                            }
                            decoded[j] = decodedValue;
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        int nextTick = decodeTick + 113;
                        decodeTickNext = nextTick % 128;
                        byte first;
                        long offset;
                        // The table position comes from the (int, int) method with (startIndex,
                        // indexKey); the byte there, combined with the long mask and lengthKey and
                        // then narrowed to a byte, becomes the length, so it lies in -128..127.
                        if (nextTick % 2 == 0) {
                            byte[] source = encodedBytes;
                            int indexValue = indexKey;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = indexValue;
                                args[0] = startIndex;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                                if (method == null) {
                                    int nameLength = 89 - AndroidCharacter.getMirror('0');
                                    int nameOffset = 1218 - View.combineMeasuredStates(0, 0);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    char nameKey = (char) (packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1);
                                    byte nameShift = (byte) 3;
                                    byte nameIndex = (byte) (nameShift - 3);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey,
                                            1993533228, false, decodeName(nameShift, nameIndex, (byte) nameIndex),
                                            new Class[]{int.class, int.class});
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break reflection;
                            }
                            first = (byte) (int) (source[position] & 0x386a4e3d0bf406c7L);
                            offset = lengthKey % 4065147637755807431L;
                        } else {
                            byte[] source = encodedBytes;
                            int indexValue = indexKey;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = indexValue;
                                args[0] = startIndex;
                                Object method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316);
                                if (method == null) {
                                    int nameLength = 41 - Drawable.resolveOpacity(0, 0);
                                    int nameOffset = 1218 - View.resolveSize(0, 0);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    char nameKey = (char) (complexToFloat > 0.0F ? 1
                                            : complexToFloat == 0.0F ? 0 : -1);
                                    byte nameShift = (byte) 3;
                                    byte nameIndex = (byte) (nameShift - 3);
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey,
                                            1993533228, false, decodeName(nameShift, nameIndex, (byte) nameIndex),
                                            new Class[]{int.class, int.class});
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break reflection;
                            }
                            first = (byte) (int) (source[position] ^ 0x386a4e3d0bf406c7L);
                            offset = lengthKey ^ 0x386a4e3d0bf406c7L;
                        }
                        length = (byte) (first + (int) offset);
                    } else {
                        // When encodedBytes is null the length comes from encodedShorts at
                        // startIndex plus the masked indexKey, narrowed to a short.
                        length = (short) ((short) (int) (encodedShorts[startIndex
                                + (int) (indexKey ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthKey ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A length of zero or less skips every decoding step, and out[0] receives
                // builder's text with nothing appended.
                if (length > 0) {
                    // Read cursor: the loop reads length - 1 slots going down from this value,
                    // e.g. length 5 reads cursor, cursor-1, cursor-2 and cursor-3, since the first
                    // character comes from the reflected call.
                    parcel.ArtificialStackFrames = startIndex + length - 2
                            + (int) (indexKey ^ 0x386a4e3d0bf406c7L) + lengthMissing;
                    int seedValue = decodeSeed;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = seedValue;
                        args[1] = firstCharSeed;
                        args[0] = parcel;
                        // Invoked with (parcel, firstCharSeed, decodeSeed, builder); the returned
                        // StringBuilder gets the character left in parcel.ICustomTabsCallbackStub,
                        // which also starts the chain for the next character.
                        Object method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184);
                        if (method == null) {
                            int nameLength = android.text.TextUtils.getCapsMode("", 0, 0) + 21;
                            int nameOffset = ExpandableListView.getPackedPositionType(0L) + 2043;
                            char nameKey = (char) (12290 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                            byte nameShift = (byte) 0;
                            byte nameIndex = (byte) nameShift;
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey,
                                    -1074284560, false, decodeName(nameShift, nameIndex, (byte) nameIndex),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break reflection;
                    }
                    ((StringBuilder) result).append(parcel.ICustomTabsCallbackStub);
                    parcel.a = parcel.ICustomTabsCallbackStub;
                    // This masked copy is used only for its null check; the loop below masks
                    // encodedBytes again per element.
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        for (int j = 0; j < count; j++) {
                            decoded[j] = (byte) (int) (bytes[j] ^ 0x386a4e3d0bf406c7L);
                        }
                        int tick = decodeTick + 7;
                        decodeTickNext = tick % 128;
                        int parity = tick % 2;
                        bytes = decoded;
                    }
                    int fromByteArray;
                    if (bytes != null) {
                        int tick = decodeTick + 7;
                        decodeTickNext = tick % 128;
                        int parity = tick % 2;
                        fromByteArray = 1;
                    } else {
                        fromByteArray = 0;
                    }
                    // Starts at 1 because the first character is already appended.
                    parcel.ICustomTabsCallback = 1;
                    while (parcel.ICustomTabsCallback < length) {
                        if ((fromByteArray ^ 1) != 1) {
                            byte value = (byte) (int) (encodedBytes[parcel.ArtificialStackFrames--]
                                    ^ 0x386a4e3d0bf406c7L);
                            // Each character is the previous one plus ((table value + addend),
                            // narrowed, XORed with xorKey), so every character depends on all
                            // before it; e.g. previous 65 with a step of 2 gives 67.
                            parcel.ICustomTabsCallbackStub = (char) (parcel.a + ((byte) (value + addend) ^ xorKey));
                        } else {
                            short value = (short) (int) (encodedShorts[parcel.ArtificialStackFrames--]
                                    ^ 0x386a4e3d0bf406c7L);
                            // Same chain using short arithmetic for encodedShorts.
                            parcel.ICustomTabsCallbackStub = (char) (parcel.a + ((short) (value + addend) ^ xorKey));
                        }
                        builder.append(parcel.ICustomTabsCallbackStub);
                        parcel.a = parcel.ICustomTabsCallbackStub;
                        parcel.ICustomTabsCallback++;
                        int tick = decodeTick + 93;
                        decodeTickNext = tick % 128;
                        int parity = tick % 2;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps a thrown exception in InvocationTargetException, so its cause is
            // rethrown when present to surface the original exception.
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
     * Sets the values decodeString reads; a non-null encodedBytes makes decodeString take its
     * byte-array paths.
     */
    static void initKeys() {
        indexKey = 2046401431;
        lengthKey = 200541945;
        decodeSeed = -1574036380;
        encodedBytes = new byte[]{};
    }

    /**
     * Delegates to scheduleTimeouts with an empty args array; the remaining arguments, including
     * the current time cast to int, are not read.
     */
    public static void start() {
        scheduleTimeouts(new Object[0], 939607790, -939607790, (int) System.currentTimeMillis());
    }

    // Builds the name of a reflectively looked-up method from NAME_BYTES
    private static String decodeName(int shift, byte index, byte lengthFactor) {
        int position = 4 - index * 2;
        int value = 111 - shift;
        int scaled = lengthFactor * 4;
        byte[] source = NAME_BYTES;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int cursor = -1;
        if (source == null) {
            position++;
            value += -last;
        }
        while (true) {
            cursor++;
            result[cursor] = (byte) value;
            if (cursor == last) {
                // new String(bytes, 0) uses each byte as the low 8 bits of a char whose high byte
                // is 0.
                return new String(result, 0);
            }
            int delta = -source[position];
            position++;
            value += delta;
        }
    }

    /**
     * The unchecked cast to T lets any Throwable escape as if unchecked; it never returns, and the
     * RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
