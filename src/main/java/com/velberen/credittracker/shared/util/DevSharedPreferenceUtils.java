/*
 * Reads and writes a small set of string and boolean values in SharedPreferences opened from the
 * application context. Every preferences file name, key, default and constant string is rebuilt at
 * call time by decodeChars or decodeString from seeds and tables that initTables fills in the
 * static initializer. The readers decode two strings and compare them, and the result decides
 * whether a stored value or a decoded constant (or false) is returned. The writers open an editor,
 * put one value and call apply. The decoders call helper methods resolved by reflection and cached
 * by numeric id, rethrow any failure unchecked through sneakyThrow, and step the shared
 * callCounter and decodeCounter pairs modulo 128 on the way.
 */
package com.velberen.credittracker.shared.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.velberen.credittracker.coreapp.application.CreditTrackerApplication;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.Method;

import decoding.CharDecoderState;
import decoding.IndexCursor;
import decoding.MethodResolver;

/**
 * All members are static, and all state lives in the static fields below, which the static
 * initializer sets once when the class is first used.
 */
public class DevSharedPreferenceUtils {
    /**
     * Seed for lengths in decodeChars. It goes to the first resolved call together with
     * encodedLength, and when a length is read from a table it is XORed with the shared long
     * constant (effectively with its low 32 bits) and added to the table entry.
     */
    private static int lengthSeed;
    /**
     * Passed unchanged as the third argument to the resolved call in decodeChars that produces the
     * first character of each decoded string.
     */
    private static int tableSeed;
    /**
     * Offset seed for table positions in decodeChars. It goes to the resolved index call, and
     * after the XOR with the shared long constant it is added to index both when reading a length
     * and when computing the start position.
     */
    private static int indexSeed;
    /**
     * 16-bit table that decodeChars reads only when byteTable is null; each entry is XORed with
     * the low 16 bits of the shared long constant before use.
     */
    private static short[] shortTable;
    /**
     * Source table for decodeString. Each call builds an unmasked copy of it, so the array itself
     * is not modified by decoding.
     */
    private static char[] charTable;
    /**
     * 8-bit table used by decodeChars for lengths and characters when it is non-null; initTables
     * sets it before any decoding runs.
     */
    private static byte[] byteTable;
    /**
     * Byte deltas that buildName adds one by one to its running value; for names of length one it
     * is never read.
     */
    private static final byte[] nameBytes = {};
    /**
     * Masked inside decodeChars to build buildName arguments: 203 & 7 gives 3 and 203 & 6 gives 2.
     */
    private static final int nameSeed;
    // Counters stepped along the obfuscated control flow.
    private static int decodeCounter;
    /**
     * Each update writes one counter of a pair from the other plus a constant, taken % 128, so
     * every counter stays within 0 to 127.
     */
    private static int decodeCounterMirror;
    /**
     * Stepped by the public methods at entry and exit, paired with callCounterMirror the same way
     * the decode counters are paired.
     */
    private static int callCounter;
    private static int callCounterMirror;
    /**
     * Context used by every read and write. It is captured once at class load, so a null from
     * getInstance at that moment would make each later getSharedPreferences call throw
     * NullPointerException.
     */
    private static final CreditTrackerApplication application;

    static {
        // nameSeed and the four counters must be set before initTables and before any method runs,
        // because decodeChars reads nameSeed and the counter arithmetic starts from these values.
        nameSeed = 203;
        decodeCounter = 0;
        decodeCounterMirror = 1;
        callCounter = 0;
        callCounterMirror = 1;
        // Must run before the first decode: decodeChars and decodeString read lengthSeed,
        // indexSeed, tableSeed, byteTable and charTable, which only initTables assigns.
        initTables();
        // The results of these platform calls are discarded; they run once at class load and do
        // not touch any field of this class.
        AudioTrack.getMaxVolume();
        ExpandableListView.getPackedPositionChild(0L);
        KeyEvent.getMaxKeyCode();
        View.resolveSize(0, 0);
        AndroidCharacter.getMirror('0');
        Color.red(0);
        ViewConfiguration.getTapTimeout();
        AudioTrack.getMinVolume();
        android.text.TextUtils.indexOf("", '0');
        KeyEvent.getMaxKeyCode();
        Color.green(0);
        Color.green(0);
        SystemClock.uptimeMillis();
        SystemClock.uptimeMillis();
        SystemClock.elapsedRealtime();
        PointF.length(0.0F, 0.0F);
        android.text.TextUtils.getTrimmedLength("");
        PointF.length(0.0F, 0.0F);
        AndroidCharacter.getMirror('0');
        Color.red(0);
        KeyEvent.keyCodeFromString("");
        android.text.TextUtils.lastIndexOf("", '0', 0, 0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        Gravity.getAbsoluteGravity(0, 0);
        android.os.Process.getThreadPriority(0);
        View.resolveSizeAndState(0, 0, 0);
        Drawable.resolveOpacity(0, 0);
        ViewConfiguration.getTouchSlop();
        ViewConfiguration.getMinimumFlingVelocity();
        View.resolveSize(0, 0);
        SystemClock.uptimeMillis();
        ExpandableListView.getPackedPositionForChild(0, 0);
        android.text.TextUtils.indexOf("", '0', 0);
        KeyEvent.keyCodeFromString("");
        android.os.Process.getGidForName("");
        ExpandableListView.getPackedPositionForChild(0, 0);
        ViewConfiguration.getLongPressTimeout();
        ViewConfiguration.getMinimumFlingVelocity();
        android.text.TextUtils.indexOf("", "", 0);
        android.text.TextUtils.lastIndexOf("", '0');
        android.text.TextUtils.indexOf("", '0');
        android.text.TextUtils.lastIndexOf("", '0');
        View.resolveSize(0, 0);
        KeyEvent.normalizeMetaState(0);
        ExpandableListView.getPackedPositionForChild(0, 0);
        android.text.TextUtils.getOffsetAfter("", 0);
        android.text.TextUtils.getOffsetAfter("", 0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        ViewConfiguration.getGlobalActionKeyTimeout();
        PointF.length(0.0F, 0.0F);
        // Assigned after initTables and after the platform calls, so nothing above may use
        // application.
        application = CreditTrackerApplication.getInstance();
        // Worked trace with the starting values: callCounterMirror is 1, so counter is 44,
        // callCounter becomes 44, and 44 % 2 is 0, so the block below is skipped.
        int counter = callCounterMirror + 43;
        callCounter = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Reads either the boolean or the string preference, chosen by the arithmetic of the arguments.
    public static Object readDispatched(Object[] args, int first, int second, int seed) {
        // These partial terms feed a condition that reduces bit by bit to first + second. Across
        // the eight combinations of one bit of first, second and seed, the three 52-weighted terms
        // sum to first − second, so seed cancels and the total is −51·first + 53·second +
        // 52·(first − second) = first + second.
        int notSeed = ~seed;
        int firstOrNotSeed = notSeed | first;
        int notSecond = ~second;
        int notFirst = ~first;
        Object value;
        // Since the expression equals first + second in 32-bit arithmetic, any pair summing to 1
        // takes the string branch and any other pair takes the boolean branch. For example,
        // −1461928164 + 1461928164 = 0 reads the flag, while 637389801 + (−637389800) = 1 reads
        // the string.
        if (first * -51 + second * 53 + ~(firstOrNotSeed | second) * 52 + (~firstOrNotSeed | (~(notSecond | first) | ~(notSecond | notSeed))) * -52
                + (~(notFirst | second) | ~(notSeed | notFirst)) * 52 != 1) {
            // Both strings below come from decodeChars with arguments built from platform calls on
            // constant input, and their equality picks between reading the stored flag and
            // returning false.
            int zero = 2 % 2;
            // Worked value: TextUtils.indexOf("", '0') finds nothing and returns −1, so leftXor is
            // 28 − (−1) = 29.
            byte leftXor = (byte) (28 - android.text.TextUtils.indexOf("", '0'));
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int leftIndex = 1133326955 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            short leftAddend = (short) ExpandableListView.getPackedPositionGroup(0L);
            int leftSeed = -79523939 - (KeyEvent.getMaxKeyCode() >> 16);
            int leftLength = -101 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] leftResult;
            // decodeChars returns nothing and writes its string into element 0 of this one-element
            // array, which serves as an output parameter.
            Object[] leftHolder = leftResult = new Object[1];
            decodeChars(leftXor, leftIndex, leftAddend, leftSeed, leftLength, leftResult);
            // intern returns the canonical instance. The comparison below still uses equals, so
            // the result depends only on the characters.
            String left = ((String) leftHolder[0]).intern();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            byte rightXor = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 63);
            int rightIndex = 1133327167 - View.resolveSize(0, 0);
            short rightAddend = (short) (ViewConfiguration.getLongPressTimeout() >> 16);
            int rightSeed = (android.os.Process.myPid() >> 22) - 79523936;
            int rightLength = -101 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] rightResult;
            Object[] rightHolder = rightResult = new Object[1];
            decodeChars(rightXor, rightIndex, rightAddend, rightSeed, rightLength, rightResult);
            // Equal strings lead to a read of the stored flag; different strings fall through to a
            // plain false without opening any preferences.
            if (left.equals(((String) rightHolder[0]).intern())) {
                // Steps the shared call counter as every branch of this class does; branchParity
                // feeds no condition here.
                int branchCounter = callCounterMirror + 73;
                callCounter = branchCounter % 128;
                int branchParity = branchCounter % 2;
                Context context = application;
                float complexToFloat = TypedValue.complexToFloat(0);
                byte prefsXor = (byte) (56 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                int prefsIndex = KeyEvent.normalizeMetaState(0) + 1133326965;
                short prefsAddend = (short) View.getDefaultSize(0, 0);
                int prefsSeed = -79523951 - Color.green(0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int prefsLength = -100 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                Object[] prefsResult;
                Object[] prefsHolder = prefsResult = new Object[1];
                decodeChars(prefsXor, prefsIndex, prefsAddend, prefsSeed, prefsLength, prefsResult);
                // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app's uid.
                SharedPreferences sharedPreferences = context.getSharedPreferences(((String) prefsHolder[0]).intern(), 0);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                byte keyXor = (byte) (-27 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                int keyIndex = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1133326986;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                short keyAddend = (short) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                int keySeed = android.text.TextUtils.getOffsetBefore("", 0) - 79523944;
                int keyLength = android.text.TextUtils.indexOf("", '0') - 100;
                Object[] keyResult;
                Object[] keyHolder = keyResult = new Object[1];
                decodeChars(keyXor, keyIndex, keyAddend, keySeed, keyLength, keyResult);
                // getBoolean returns false when the key is missing, and the primitive is autoboxed
                // into the Object result; a value stored under this key with another type would
                // make getBoolean throw ClassCastException.
                value = sharedPreferences.getBoolean(((String) keyHolder[0]).intern(), false);
            } else {
                int branchCounter = callCounterMirror + 45;
                callCounter = branchCounter % 128;
                int branchParity = branchCounter % 2;
                // Boxed as Boolean.FALSE, so isSecondaryFlagSet can cast the result without a null
                // check.
                value = false;
            }
        } else {
            // String branch. It opens a preferences file, decodes a key through decodeString and
            // returns the stored string or a decoded fallback.
            int zero = 2 % 2;
            int counter = callCounter + 83;
            callCounterMirror = counter % 128;
            int parity = counter % 2;
            Context context = application;
            // Worked value: getJumpTapTimeout returns a small millisecond count, so shifting it
            // right by 16 gives 0 and prefsXor is 56.
            byte prefsXor = (byte) (56 - (ViewConfiguration.getJumpTapTimeout() >> 16));
            long uptimeMillis = SystemClock.uptimeMillis();
            // uptimeMillis is positive on a running device, so the sign term is 1 and prefsIndex
            // is 1133326965.
            int prefsIndex = 1133326966 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            short prefsAddend = (short) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int prefsSeed = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 79523952;
            int prefsLength = -101 - android.text.TextUtils.getTrimmedLength("");
            Object[] prefsResult;
            Object[] prefsHolder = prefsResult = new Object[1];
            decodeChars(prefsXor, prefsIndex, prefsAddend, prefsSeed, prefsLength, prefsResult);
            SharedPreferences sharedPreferences = context.getSharedPreferences(((String) prefsHolder[0]).intern(), 0);
            // These flags, together with reverse false and the same params, are exactly what
            // saveOption passes, so getOption reads back the key that saveOption writes.
            byte[] keyFlags = {0, 1, 1, 1, 0, 0, 0, 1, 1, 1};
            int[] keyParams = {};
            Object[] keyResult = new Object[1];
            // decodeString needs params to hold start, length, shift and rotation at indexes 0 to
            // 3; its result arrives in keyResult[0].
            decodeString(keyFlags, false, keyParams, keyResult);
            String key = ((String) keyResult[0]).intern();
            // The default is decoded with reverse set, so its characters come out mirrored after
            // the flag step.
            byte[] fallbackFlags = {1, 1, 1, 1};
            int[] fallbackParams = {};
            Object[] fallbackResult = new Object[1];
            decodeString(fallbackFlags, true, fallbackParams, fallbackResult);
            // Returns the stored string, or the decoded default when the key is absent; a stored
            // non-string value under the key makes getString throw ClassCastException.
            value = sharedPreferences.getString(key, ((String) fallbackResult[0]).intern());
            // Exit step of the counter pair: callCounter feeds callCounterMirror here, the reverse
            // of the entry step.
            int exitCounter = callCounter + 55;
            callCounterMirror = exitCounter % 128;
            int exitParity = exitCounter % 2;
        }
        // A Boolean from the first branch or a String from the second; isSecondaryFlagSet and
        // getOption cast the result, so their argument sums must keep to 0 and 1 respectively or
        // the cast throws ClassCastException.
        return value;
    }

    /**
     * Decodes two strings and compares them. When they differ it returns the stored string from a
     * private preferences file, with a decoded default; when they match it returns a decoded
     * constant and opens no preferences.
     */
    public static String getSecondaryString() {
        int zero = 2 % 2;
        int counter = callCounterMirror + 9;
        callCounter = counter % 128;
        int parity = counter % 2;
        // Worked value: thread priorities lie between −20 and 19, so priority + 20 is 0 to 39 and
        // shifting it right by 6 gives 0, making leftXor 29.
        byte leftXor = (byte) (29 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        int leftIndex = 1133326954 - android.text.TextUtils.lastIndexOf("", '0', 0, 0);
        short leftAddend = (short) (ViewConfiguration.getTouchSlop() >> 8);
        int leftSeed = -79523939 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int leftLength = -100 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] leftResult;
        Object[] leftHolder = leftResult = new Object[1];
        decodeChars(leftXor, leftIndex, leftAddend, leftSeed, leftLength, leftResult);
        String left = ((String) leftHolder[0]).intern();
        byte rightXor = (byte) (View.MeasureSpec.getMode(0) + 29);
        int rightIndex = android.text.TextUtils.indexOf("", '0', 0, 0) + 1133326956;
        short rightAddend = (short) View.resolveSize(0, 0);
        int rightSeed = -79523939 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int rightLength = KeyEvent.normalizeMetaState(0) - 101;
        Object[] rightResult;
        Object[] rightHolder = rightResult = new Object[1];
        decodeChars(rightXor, rightIndex, rightAddend, rightSeed, rightLength, rightResult);
        // The negation makes differing strings the path that reads preferences, the opposite of
        // readDispatched and isPrimaryFlagSet.
        if (!left.equals(((String) rightHolder[0]).intern())) {
            Context context = application;
            byte prefsXor = (byte) (56 - (ViewConfiguration.getJumpTapTimeout() >> 16));
            int prefsIndex = 1133326965 - (android.os.Process.myPid() >> 22);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            short prefsAddend = (short) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
            int prefsSeed = AndroidCharacter.getMirror('0') - 79523999;
            long lengthNanos = SystemClock.elapsedRealtimeNanos();
            int prefsLength = (lengthNanos < 0L ? -1 : lengthNanos == 0L ? 0 : 1) - 102;
            Object[] prefsResult;
            Object[] prefsHolder = prefsResult = new Object[1];
            decodeChars(prefsXor, prefsIndex, prefsAddend, prefsSeed, prefsLength, prefsResult);
            // Mode 0 opens the file privately; the same name always maps to the same file, so a
            // write from saveSecondaryString is visible here only if both decode the same file
            // name and key.
            SharedPreferences sharedPreferences = context.getSharedPreferences(((String) prefsHolder[0]).intern(), 0);
            byte keyXor = (byte) (android.text.TextUtils.getTrimmedLength("") + 33);
            int keyIndex = (byte) KeyEvent.getModifierMetaStateMask() + 1133327031;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            short keyAddend = (short) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
            int keySeed = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 79523953;
            int keyLength = android.text.TextUtils.indexOf("", "", 0, 0) - 101;
            Object[] keyResult;
            Object[] keyHolder = keyResult = new Object[1];
            decodeChars(keyXor, keyIndex, keyAddend, keySeed, keyLength, keyResult);
            String key = ((String) keyHolder[0]).intern();
            byte fallbackXor = (byte) (View.combineMeasuredStates(0, 0) + 62);
            int fallbackIndex = 1133327054 - ExpandableListView.getPackedPositionType(0L);
            short fallbackAddend = (short) (-1 - android.os.Process.getGidForName(""));
            int fallbackSeed = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 79523947;
            int fallbackLength = (ViewConfiguration.getFadingEdgeLength() >> 16) - 101;
            Object[] fallbackResult;
            Object[] fallbackHolder = fallbackResult = new Object[1];
            decodeChars(fallbackXor, fallbackIndex, fallbackAddend, fallbackSeed, fallbackLength, fallbackResult);
            // Missing key gives the decoded fallback; otherwise the string last written under this
            // key is returned.
            return sharedPreferences.getString(key, ((String) fallbackHolder[0]).intern());
        }
        // Reached only when the two compared strings are equal; the counter step here does not
        // change the returned value.
        int branchCounter = callCounterMirror + 3;
        callCounter = branchCounter % 128;
        int branchParity = branchCounter % 2;
        byte valueXor = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 62);
        int valueIndex = android.text.TextUtils.lastIndexOf("", '0', 0) + 1133327055;
        short valueAddend = (short) View.getDefaultSize(0, 0);
        int valueSeed = -79523948 - android.text.TextUtils.lastIndexOf("", '0', 0, 0);
        int valueLength = -101 - KeyEvent.normalizeMetaState(0);
        Object[] valueResult;
        Object[] valueHolder = valueResult = new Object[1];
        decodeChars(valueXor, valueIndex, valueAddend, valueSeed, valueLength, valueResult);
        // Returns a constant produced only from decoding, independent of anything stored.
        return ((String) valueHolder[0]).intern();
    }

    /**
     * Decodes two strings and compares them with equals, because the double negation cancels. On a
     * match it returns a decoded constant; otherwise it returns the string stored under the key
     * that saveDebugValue writes.
     */
    public static String getDebugValue() {
        int zero = 2 % 2;
        int counter = callCounter + 39;
        callCounterMirror = counter % 128;
        int parity = counter % 2;
        byte leftXor = (byte) (29 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
        int leftIndex = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1133326955;
        short leftAddend = (short) android.text.TextUtils.getCapsMode("", 0, 0);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int leftSeed = -79523939 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        long uptimeMillis = SystemClock.uptimeMillis();
        int leftLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 102;
        Object[] leftResult;
        Object[] leftHolder = leftResult = new Object[1];
        decodeChars(leftXor, leftIndex, leftAddend, leftSeed, leftLength, leftResult);
        String left = ((String) leftHolder[0]).intern();
        byte rightXor = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 29);
        int rightIndex = (android.os.Process.myPid() >> 22) + 1133326955;
        short rightAddend = (short) Color.argb(0, 0, 0, 0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int rightSeed = -79523938 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        int rightLength = -101 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] rightResult;
        Object[] rightHolder = rightResult = new Object[1];
        decodeChars(rightXor, rightIndex, rightAddend, rightSeed, rightLength, rightResult);
        // The double negation cancels, so this is a plain equals test and a match returns the
        // decoded constant below.
        if (!!left.equals(((String) rightHolder[0]).intern())) {
            byte valueXor = (byte) (Drawable.resolveOpacity(0, 0) + 115);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int valueIndex = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1133327086;
            short valueAddend = (short) Gravity.getAbsoluteGravity(0, 0);
            int valueSeed = Color.alpha(0) - 79523947;
            int valueLength = -102 - ImageFormat.getBitsPerPixel(0);
            Object[] valueResult;
            Object[] valueHolder = valueResult = new Object[1];
            decodeChars(valueXor, valueIndex, valueAddend, valueSeed, valueLength, valueResult);
            // The constant depends only on the decode arguments and the static tables, so repeated
            // calls yield equal strings.
            String value = ((String) valueHolder[0]).intern();
            // Exit counter step before returning the constant.
            int exitCounter = callCounterMirror + 67;
            callCounter = exitCounter % 128;
            if (exitCounter % 2 != 0) {
                int unreachable = 25 / 0;
            }
            return value;
        }
        Context context = application;
        // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and prefsXor is 56.
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        byte prefsXor = (byte) ((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 56);
        int prefsIndex = 1133326965 - Color.blue(0);
        short prefsAddend = (short) View.getDefaultSize(0, 0);
        int prefsSeed = Color.green(0) - 79523951;
        int prefsLength = View.MeasureSpec.getMode(0) - 101;
        Object[] prefsResult;
        Object[] prefsHolder = prefsResult = new Object[1];
        decodeChars(prefsXor, prefsIndex, prefsAddend, prefsSeed, prefsLength, prefsResult);
        // Private-mode preferences opened from the captured application context.
        SharedPreferences sharedPreferences = context.getSharedPreferences(((String) prefsHolder[0]).intern(), 0);
        byte[] keyFlags = {};
        int[] keyParams = {};
        Object[] keyResult = new Object[1];
        // Same flags, reverse flag and params as the key in saveDebugValue, so this read looks up
        // the key that method writes.
        decodeString(keyFlags, false, keyParams, keyResult);
        String key = ((String) keyResult[0]).intern();
        byte fallbackXor = (byte) (Color.blue(0) + 115);
        int fallbackIndex = 1133327086 - android.text.TextUtils.lastIndexOf("", '0', 0);
        // Worked value: AndroidCharacter.getMirror('0') returns '0' unchanged, since digits have
        // no mirror form, so the addend is 48 − 48 = 0.
        short fallbackAddend = (short) (AndroidCharacter.getMirror('0') - 48);
        int fallbackSeed = ImageFormat.getBitsPerPixel(0) - 79523946;
        int fallbackLength = android.text.TextUtils.lastIndexOf("", '0', 0, 0) - 100;
        Object[] fallbackResult;
        Object[] fallbackHolder = fallbackResult = new Object[1];
        decodeChars(fallbackXor, fallbackIndex, fallbackAddend, fallbackSeed, fallbackLength, fallbackResult);
        // Returns the stored debug string, or the decoded default when nothing has been saved yet.
        return sharedPreferences.getString(key, ((String) fallbackHolder[0]).intern());
    }

    /**
     * Writes value as a string into a private preferences file under a decoded key and applies the
     * edit asynchronously. It is called directly, or from saveStringPair with the second half of a
     * split value.
     */
    public static void saveSecondaryString(String value) {
        int zero = 2 % 2;
        int counter = callCounterMirror + 117;
        callCounter = counter % 128;
        int parity = counter % 2;
        Context context = application;
        byte prefsXor = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 56);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int prefsIndex = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1133326966;
        short prefsAddend = (short) View.MeasureSpec.getMode(0);
        // getMirror('0') is 48, so prefsSeed is −79523903 − 48 = −79523951, the same seed that
        // several readers use literally.
        int prefsSeed = -79523903 - AndroidCharacter.getMirror('0');
        int prefsLength = (ViewConfiguration.getEdgeSlop() >> 16) - 101;
        Object[] prefsResult;
        Object[] prefsHolder = prefsResult = new Object[1];
        decodeChars(prefsXor, prefsIndex, prefsAddend, prefsSeed, prefsLength, prefsResult);
        // edit returns a fresh Editor; nothing is stored until apply runs.
        SharedPreferences.Editor editor = context.getSharedPreferences(((String) prefsHolder[0]).intern(), 0).edit();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        byte keyXor = (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 33);
        int keyIndex = Color.green(0) + 1133327030;
        float addendFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        short keyAddend = (short) (addendFraction > 0.0F ? 1 : addendFraction == 0.0F ? 0 : -1);
        float maxVolume = AudioTrack.getMaxVolume();
        int keySeed = -79523952 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        int keyLength = (KeyEvent.getMaxKeyCode() >> 16) - 101;
        Object[] keyResult;
        Object[] keyHolder = keyResult = new Object[1];
        decodeChars(keyXor, keyIndex, keyAddend, keySeed, keyLength, keyResult);
        // A null value makes putString behave like remove for this key, so a later read falls back
        // to its default.
        editor.putString(((String) keyHolder[0]).intern(), value);
        // apply updates the in-memory map at once and writes the file in the background, so a read
        // right after this call already sees the new value.
        editor.apply();
        // Exit counter step; mirror is derived from callCounter here.
        int exitCounter = callCounter + 107;
        callCounterMirror = exitCounter % 128;
        int exitParity = exitCounter % 2;
    }

    /**
     * Writes a debug log line made of a decoded message followed by value, then stores value under
     * the key that getDebugValue reads.
     */
    public static void saveDebugValue(String value) {
        int zero = 2 % 2;
        byte tagXor = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 109);
        int tagIndex = 1133327125 - (ViewConfiguration.getEdgeSlop() >> 16);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        short tagAddend = (short) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        int tagSeed = -79523983 - (KeyEvent.getMaxKeyCode() >> 16);
        int tagLength = -101 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] tagResult;
        Object[] tagHolder = tagResult = new Object[1];
        decodeChars(tagXor, tagIndex, tagAddend, tagSeed, tagLength, tagResult);
        // Decoded log tag; it depends only on constant arguments and the static tables.
        String tag = ((String) tagHolder[0]).intern();
        byte messageXor = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 60);
        int messageIndex = 1133327144 - ExpandableListView.getPackedPositionType(0L);
        short messageAddend = (short) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
        int messageSeed = -79523969 - ExpandableListView.getPackedPositionChild(0L);
        int messageLength = android.text.TextUtils.getCapsMode("", 0, 0) - 101;
        Object[] messageResult;
        Object[] messageHolder = messageResult = new Object[1];
        decodeChars(messageXor, messageIndex, messageAddend, messageSeed, messageLength, messageResult);
        String message = ((String) messageHolder[0]).intern();
        // StringBuilder.append on a null value appends the text "null", so a null value is logged
        // without failing and is then passed on to putString.
        LogInstrumentation.d(tag, new StringBuilder(message).append(value).toString());
        Context context = application;
        byte prefsXor = (byte) (55 - (byte) KeyEvent.getModifierMetaStateMask());
        int prefsIndex = android.text.TextUtils.indexOf("", '0', 0) + 1133326966;
        short prefsAddend = (short) View.MeasureSpec.makeMeasureSpec(0, 0);
        int prefsSeed = -79523952 - android.text.TextUtils.indexOf("", '0');
        int prefsLength = -101 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] prefsResult;
        Object[] prefsHolder = prefsResult = new Object[1];
        decodeChars(prefsXor, prefsIndex, prefsAddend, prefsSeed, prefsLength, prefsResult);
        // Private-mode preferences file from the application context; the editor collects the
        // single write below.
        SharedPreferences.Editor editor = context.getSharedPreferences(((String) prefsHolder[0]).intern(), 0).edit();
        byte[] keyFlags = {};
        int[] keyParams = {};
        Object[] keyResult = new Object[1];
        decodeString(keyFlags, false, keyParams, keyResult);
        // The key comes from decodeString with the same arguments as in getDebugValue, which is
        // what makes the two methods share one entry.
        editor.putString(((String) keyResult[0]).intern(), value);
        // Applied asynchronously, as in the other writers.
        editor.apply();
        int exitCounter = callCounterMirror + 109;
        callCounter = exitCounter % 128;
        int exitParity = exitCounter % 2;
    }

    /**
     * Decodes two strings and compares them. On a match it returns a decoded constant; otherwise
     * it returns the string stored by savePrimaryString, with a decoded default, through the key
     * decoded below.
     */
    public static String getPrimaryString() {
        int zero = 2 % 2;
        // Worked value: TextUtils.lastIndexOf("", '0') returns −1, so leftXor is 29.
        byte leftXor = (byte) (android.text.TextUtils.lastIndexOf("", '0') + 30);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int leftIndex = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1133326955;
        short leftAddend = (short) (android.text.TextUtils.indexOf("", '0', 0) + 1);
        int leftSeed = -79523939 - ExpandableListView.getPackedPositionGroup(0L);
        long uptimeMillis = SystemClock.uptimeMillis();
        int leftLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 102;
        Object[] leftResult;
        Object[] leftHolder = leftResult = new Object[1];
        decodeChars(leftXor, leftIndex, leftAddend, leftSeed, leftLength, leftResult);
        String left = ((String) leftHolder[0]).intern();
        long rightPackedPosition = ExpandableListView.getPackedPositionForGroup(0);
        byte rightXor = (byte) (29 - (rightPackedPosition < 0L ? -1 : rightPackedPosition == 0L ? 0 : 1));
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int rightIndex = 1133326956 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        short rightAddend = (short) android.text.TextUtils.indexOf("", "");
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int rightSeed = -79523938 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        int rightLength = -102 - android.text.TextUtils.lastIndexOf("", '0');
        Object[] rightResult = new Object[1];
        decodeChars(rightXor, rightIndex, rightAddend, rightSeed, rightLength, rightResult);
        // Equal strings select the decoded constant; different strings read preferences, the same
        // sense as getDebugValue.
        if (left.equals(((String) rightResult[0]).intern())) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            byte valueXor = (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 28);
            int valueIndex = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1133326955;
            short valueAddend = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
            long seedCpuTime = android.os.Process.getElapsedCpuTime();
            int valueSeed = (seedCpuTime < 0L ? -1 : seedCpuTime == 0L ? 0 : 1) - 79523940;
            float maxVolume = AudioTrack.getMaxVolume();
            int valueLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 102;
            Object[] valueResult;
            Object[] valueHolder = valueResult = new Object[1];
            decodeChars(valueXor, valueIndex, valueAddend, valueSeed, valueLength, valueResult);
            // Interned constant returned on the matching path after one counter step.
            String value = ((String) valueHolder[0]).intern();
            int exitCounter = callCounterMirror + 97;
            callCounter = exitCounter % 128;
            if (exitCounter % 2 != 0) {
                int unreachable = 92 / 0;
            }
            return value;
        }
        Context context = application;
        byte prefsXor = (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 56);
        // TextUtils.getTrimmedLength("") is 0, so prefsIndex is 1133326965, the index most
        // preference-file decodes in this class reach.
        int prefsIndex = 1133326965 - android.text.TextUtils.getTrimmedLength("");
        short prefsAddend = (short) (ExpandableListView.getPackedPositionChild(0L) + 1);
        int prefsSeed = android.text.TextUtils.getOffsetAfter("", 0) - 79523951;
        int prefsLength = android.text.TextUtils.indexOf("", "") - 101;
        Object[] prefsResult = new Object[1];
        decodeChars(prefsXor, prefsIndex, prefsAddend, prefsSeed, prefsLength, prefsResult);
        SharedPreferences sharedPreferences = context.getSharedPreferences(((String) prefsResult[0]).intern(), 0);
        byte keyXor = (byte) (-34 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        int keyIndex = 1133327038 - Color.alpha(0);
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which equals −16777216 as an int, so the
        // addend is 0.
        short keyAddend = (short) (-16777216 - Color.rgb(0, 0, 0));
        int keySeed = -79523986 - android.text.TextUtils.indexOf("", '0');
        int keyLength = -102 - android.text.TextUtils.lastIndexOf("", '0', 0);
        Object[] keyResult;
        Object[] keyHolder = keyResult = new Object[1];
        decodeChars(keyXor, keyIndex, keyAddend, keySeed, keyLength, keyResult);
        String key = ((String) keyHolder[0]).intern();
        byte[] fallbackFlags = {};
        int[] fallbackParams = {};
        Object[] fallbackResult = new Object[1];
        decodeString(fallbackFlags, true, fallbackParams, fallbackResult);
        // Returns the stored string, or the decoded default when the key is absent.
        String stored = sharedPreferences.getString(key, ((String) fallbackResult[0]).intern());
        // Exit counter step; callCounterMirror receives callCounter + 21 modulo 128.
        int exitCounter = callCounter + 21;
        callCounterMirror = exitCounter % 128;
        if (exitCounter % 2 == 0) {
            throw null;
        }
        return stored;
    }

    /**
     * Writes the first half produced by saveStringPair. It has no other caller and mirrors
     * saveSecondaryString with its own decoded key.
     */
    private static void savePrimaryString(String value) {
        int zero = 2 % 2;
        int counter = callCounterMirror + 39;
        callCounter = counter % 128;
        int parity = counter % 2;
        Context context = application;
        byte prefsXor = (byte) (56 - android.text.TextUtils.indexOf("", "", 0));
        int prefsIndex = 1133326965 - (android.os.Process.myPid() >> 22);
        float complexToFloat = TypedValue.complexToFloat(0);
        short prefsAddend = (short) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        int prefsSeed = ExpandableListView.getPackedPositionGroup(0L) - 79523951;
        int prefsLength = -101 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] prefsResult;
        Object[] prefsHolder = prefsResult = new Object[1];
        decodeChars(prefsXor, prefsIndex, prefsAddend, prefsSeed, prefsLength, prefsResult);
        SharedPreferences.Editor editor = context.getSharedPreferences(((String) prefsHolder[0]).intern(), 0).edit();
        // As in getSecondaryString, thread priority + 20 shifted right by 6 is 0, so keyXor is
        // −34.
        byte keyXor = (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) - 34);
        int keyIndex = 1133327038 - View.resolveSize(0, 0);
        short keyAddend = (short) ExpandableListView.getPackedPositionType(0L);
        int keySeed = -79523985 - android.text.TextUtils.indexOf("", "");
        int keyLength = -102 - android.text.TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] keyResult;
        Object[] keyHolder = keyResult = new Object[1];
        decodeChars(keyXor, keyIndex, keyAddend, keySeed, keyLength, keyResult);
        // A null part cannot reach here, because String.split never yields null elements.
        editor.putString(((String) keyHolder[0]).intern(), value);
        // Asynchronous write; saveStringPair calls this before saveSecondaryString, so the two
        // apply calls are queued in that order.
        editor.apply();
        int exitCounter = callCounter + 5;
        callCounterMirror = exitCounter % 128;
        int exitParity = exitCounter % 2;
    }

    // Splits the value into two parts and stores them as the primary and the secondary string.
    public static void saveStringPair(String combined) {
        int zero = 2 % 2;
        int counter = callCounterMirror + 67;
        callCounter = counter % 128;
        int parity = counter % 2;
        // Thread priority + 20 shifted right by 6 is 0, so separatorXor is 93.
        byte separatorXor = (byte) (93 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        int separatorIndex = 1133327121 - android.text.TextUtils.indexOf("", '0', 0, 0);
        short separatorAddend = (short) android.text.TextUtils.indexOf("", "");
        int separatorSeed = -79524019 + android.text.TextUtils.getTrimmedLength("");
        int separatorLength = (android.os.Process.myTid() >> 22) - 101;
        Object[] separatorResult = new Object[1];
        decodeChars(separatorXor, separatorIndex, separatorAddend, separatorSeed, separatorLength, separatorResult);
        // String.split treats the decoded separator as a regular expression and drops trailing
        // empty parts, so a value ending with the separator yields one part.
        String[] parts = combined.split(((String) separatorResult[0]).intern());
        // Writes only when the separator splits the value into exactly two parts. No separator
        // gives one part, two separators give three, and in either case nothing is stored; a
        // leading separator gives an empty first part, which is still saved.
        if (parts.length == 2) {
            int branchCounter = callCounter + 91;
            callCounterMirror = branchCounter % 128;
            String second;
            // Both branches do the same work in the same order; the counter only decides which one
            // runs.
            if (branchCounter % 2 == 0) {
                savePrimaryString(parts[0]);
                second = parts[1];
            } else {
                savePrimaryString(parts[0]);
                second = parts[1];
            }
            // The second half goes to saveSecondaryString after the first half has been put, so
            // getPrimaryString and getSecondaryString see both halves once both edits are applied.
            saveSecondaryString(second);
        }
    }

    /**
     * Writes value under the key decoded from the same flags as readDispatched's string branch, so
     * getOption reads it back; the edit is applied asynchronously.
     */
    public static void saveOption(String value) {
        int zero = 2 % 2;
        int counter = callCounterMirror + 53;
        callCounter = counter % 128;
        int parity = counter % 2;
        Context context = application;
        // Worked value: lastIndexOf("", '0', 0) is −1, so prefsXor is 56.
        byte prefsXor = (byte) (android.text.TextUtils.lastIndexOf("", '0', 0) + 57);
        int prefsIndex = Color.red(0) + 1133326965;
        short prefsAddend = (short) Drawable.resolveOpacity(0, 0);
        int prefsSeed = android.text.TextUtils.getOffsetBefore("", 0) - 79523951;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int prefsLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 102;
        Object[] prefsResult;
        Object[] prefsHolder = prefsResult = new Object[1];
        decodeChars(prefsXor, prefsIndex, prefsAddend, prefsSeed, prefsLength, prefsResult);
        SharedPreferences.Editor editor = context.getSharedPreferences(((String) prefsHolder[0]).intern(), 0).edit();
        byte[] keyFlags = {0, 1, 1, 1, 0, 0, 0, 1, 1, 1};
        int[] keyParams = {};
        Object[] keyResult = new Object[1];
        decodeString(keyFlags, false, keyParams, keyResult);
        // Null makes this a removal of the key, after which getOption returns the decoded default.
        editor.putString(((String) keyResult[0]).intern(), value);
        editor.apply();
        int exitCounter = callCounter + 101;
        callCounterMirror = exitCounter % 128;
        int exitParity = exitCounter % 2;
    }

    // Decodes a string from the char table; params holds start, length, shift and rotation.
    private static void decodeString(byte[] flags, boolean reverse, int[] params, Object[] out) {
        // Every throwable from the steps below ends in the outer catch and leaves through
        // sneakyThrow, so callers see the original exception type without a throws clause.
        try {
            int zero = 2 % 2;
            IndexCursor conversionHelper = new IndexCursor();
            // params must hold at least four entries: start offset in the table, number of
            // characters, amount subtracted from each char, and left rotation.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            // When charTable is null the unmask step is skipped, and the arraycopy below then
            // throws NullPointerException.
            char[] source = charTable;
            Throwable failure;
            decode: {
                // Builds an unmasked copy of the whole table, one character at a time, through a
                // resolved single-argument method.
                if (source != null) {
                    int tableLength = source.length;
                    char[] unmasked = new char[tableLength];
                    int position = 0;
                    while (position < tableLength) {
                        char masked = source[position];
                        char charValue;
                        try {
                            Object[] invokeArgs = {(int) masked};
                            // Lookup by id first; only when it returns null is the method obtained
                            // through MethodResolver.resolve with its parameter types. It is
                            // invoked with a null receiver, which Method.invoke allows only for
                            // static methods.
                            Object method = MethodResolver.getCached(1596916003);
                            if (method == null) {
                                method = MethodResolver.resolve(Color.blue(0) + 40,
                                        android.text.TextUtils.indexOf("", "", 0, 0) + 118,
                                        (char) (Color.green(0) + 31112), -1142533773, false, "",
                                        new Class[]{int.class});
                            }
                            // The reflective result is unboxed from Character; a different return
                            // type would fail the cast with ClassCastException.
                            charValue = (Character) ((Method) method).invoke(null, invokeArgs);
                        } catch (Throwable invokeFailure) {
                            // Stores the failure and leaves the labelled block, so the code after
                            // the block unwraps and rethrows it.
                            failure = invokeFailure;
                            break decode;
                        }
                        // Once the loop finishes, the copy holds every unmasked character at its
                        // original position.
                        unmasked[position] = charValue;
                        position++;
                        int loopCounter = decodeCounter + 3;
                        decodeCounterMirror = loopCounter % 128;
                        int loopParity = loopCounter % 2;
                    }
                    // From here on source is the unmasked copy, and charTable itself keeps its
                    // masked content.
                    source = unmasked;
                }
                char[] chars = new char[length];
                // Takes the window [start, start + length) from the unmasked table; a window past
                // the end throws IndexOutOfBoundsException, and a negative length already fails in
                // new char[length].
                System.arraycopy(source, start, chars, 0, length);
                // With non-null flags each character is converted individually, and flags must
                // have at least length entries; null flags leave the raw window unchanged.
                if (flags != null) {
                    char[] decoded = new char[length];
                    conversionHelper.index = 0;
                    // The first character is combined with '\0' because nothing precedes it.
                    char previous = '\0';
                    while (true) {
                        if (conversionHelper.index >= length) {
                            chars = decoded;
                            break;
                        }
                        int loopCounter = decodeCounterMirror + 119;
                        decodeCounter = loopCounter % 128;
                        int loopParity = loopCounter % 2;
                        // The flag selects one of two resolved two-argument conversions. Both
                        // receive the current character first and the previous output character
                        // second.
                        if (flags[conversionHelper.index] == 1) {
                            int target = conversionHelper.index;
                            char current = chars[conversionHelper.index];
                            char charValue;
                            try {
                                Object[] invokeArgs = new Object[2];
                                invokeArgs[1] = (int) previous;
                                invokeArgs[0] = (int) current;
                                Object method = MethodResolver.getCached(-1572799673);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int resolveStart = 37 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                    int resolveLength = 532 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    char resolveKey = (char) (android.os.Process.myPid() >> 22);
                                    // buildName((byte) 5, −1, 0) gets third 0, so the name is one
                                    // byte long and buildName returns after its first write
                                    // without reading nameBytes.
                                    byte nameBase = (byte) -1;
                                    method = MethodResolver.resolve(resolveStart, resolveLength, resolveKey, 1183427351, false,
                                            buildName((byte) 5, nameBase, (byte) (nameBase + 1)), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, invokeArgs);
                            } catch (Throwable invokeFailure) {
                                failure = invokeFailure;
                                break decode;
                            }
                            decoded[target] = charValue;
                        } else {
                            int target = conversionHelper.index;
                            char current = chars[conversionHelper.index];
                            char charValue;
                            try {
                                Object[] invokeArgs = new Object[2];
                                invokeArgs[1] = (int) previous;
                                invokeArgs[0] = (int) current;
                                Object method = MethodResolver.getCached(953205604);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int resolveStart = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 23;
                                    int resolveLength = (ViewConfiguration.getTouchSlop() >> 8) + 345;
                                    char resolveKey = (char) (3705 - Color.alpha(0));
                                    byte nameBase = (byte) -1;
                                    method = MethodResolver.resolve(resolveStart, resolveLength, resolveKey, -602303692, false,
                                            buildName((byte) 6, nameBase, (byte) (nameBase + 1)), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, invokeArgs);
                            } catch (Throwable invokeFailure) {
                                // This branch rethrows at once instead of breaking out of the
                                // block, but the outer catch then handles it exactly as the other
                                // failures.
                                Throwable cause = invokeFailure.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw invokeFailure;
                            }
                            decoded[target] = charValue;
                        }
                        // previous takes the converted output character, not the input, so each
                        // conversion depends on the one before it.
                        previous = decoded[conversionHelper.index];
                        // Nothing else in this loop changes conversionHelper.index, so the loop
                        // ends only when this resolved call moves the index to length or beyond.
                        try {
                            Object[] invokeArgs = {conversionHelper, conversionHelper};
                            Object method = MethodResolver.getCached(-898039892);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = MethodResolver.resolve((elapsedRealtime < 0L ? -1
                                        : elapsedRealtime == 0L ? 0 : 1) + 29, 253 - View.resolveSizeAndState(0, 0, 0),
                                        (char) (android.text.TextUtils.indexOf("", '0', 0, 0) + 1), 783396860, false,
                                        "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, invokeArgs);
                        } catch (Throwable invokeFailure) {
                            failure = invokeFailure;
                            break decode;
                        }
                    }
                }
                // Left rotation by rotation places. For example, "abcde" with rotation 2 copies
                // "ab" to the end and "cde" to the front, giving "cdeab"; rotation must not exceed
                // length, or the tail offset turns negative and arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                // Builds a mirrored copy. On the odd-counter path, position i takes chars[length −
                // i − 1], so for length 3 position 0 reads index 2.
                if (reverse) {
                    char[] reversed = new char[length];
                    conversionHelper.index = 0;
                    while (conversionHelper.index < length) {
                        int loopCounter = decodeCounter + 27;
                        decodeCounterMirror = loopCounter % 128;
                        int next;
                        if (loopCounter % 2 == 0) {
                            reversed[conversionHelper.index] = chars[length << conversionHelper.index];
                            next = conversionHelper.index;
                        } else {
                            reversed[conversionHelper.index] = chars[length - conversionHelper.index - 1];
                            next = conversionHelper.index + 1;
                        }
                        conversionHelper.index = next;
                    }
                    chars = reversed;
                }
                // Subtracts the shift from every character; for example, 'd' with shift 3 becomes
                // 'a'. A shift of zero or less leaves the characters unchanged.
                if (shift > 0) {
                    conversionHelper.index = 0;
                    while (conversionHelper.index < length) {
                        int loopCounter = decodeCounterMirror + 119;
                        decodeCounter = loopCounter % 128;
                        int loopParity = loopCounter % 2;
                        // params[2] is the same value as shift, which was read once at entry.
                        chars[conversionHelper.index] = (char) (chars[conversionHelper.index] - params[2]);
                        conversionHelper.index++;
                    }
                }
                // The result is handed back through out[0], the same output convention as
                // decodeChars.
                out[0] = new String(chars);
                return;
            }
            // Method.invoke wraps an exception thrown inside the target in
            // InvocationTargetException, so rethrowing the cause surfaces the original exception
            // instead of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Rethrows through sneakyThrow so that checked exceptions pass through a method that
            // declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Decodes two strings and, when they are equal, returns the boolean stored under a decoded key
     * in a private preferences file, defaulting to false. When they differ it returns false
     * without reading anything.
     */
    public static boolean isPrimaryFlagSet() {
        int zero = 2 % 2;
        int counter = callCounter + 117;
        callCounterMirror = counter % 128;
        int parity = counter % 2;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime is positive on a running device, so leftXor is 29, matching the first
        // string in the other readers.
        byte leftXor = (byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 28);
        int leftIndex = View.MeasureSpec.makeMeasureSpec(0, 0) + 1133326955;
        short leftAddend = (short) (-1 - android.text.TextUtils.lastIndexOf("", '0', 0));
        float maxVolume = AudioTrack.getMaxVolume();
        int leftSeed = -79523938 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        int leftLength = View.MeasureSpec.getSize(0) - 101;
        Object[] leftResult;
        Object[] leftHolder = leftResult = new Object[1];
        decodeChars(leftXor, leftIndex, leftAddend, leftSeed, leftLength, leftResult);
        String left = ((String) leftHolder[0]).intern();
        byte rightXor = (byte) (64 - View.getDefaultSize(0, 0));
        int rightIndex = 1133327166 - android.text.TextUtils.lastIndexOf("", '0');
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        short rightAddend = (short) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int rightSeed = -79523936 - Color.blue(0);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int rightLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 101;
        Object[] rightResult = new Object[1];
        decodeChars(rightXor, rightIndex, rightAddend, rightSeed, rightLength, rightResult);
        // A match reads the stored flag; otherwise the exit counter step runs and false is
        // returned.
        if (left.equals(((String) rightResult[0]).intern())) {
            Context context = application;
            byte prefsXor = (byte) (56 - ExpandableListView.getPackedPositionGroup(0L));
            int prefsIndex = (android.os.Process.myTid() >> 22) + 1133326965;
            short prefsAddend = (short) (android.text.TextUtils.lastIndexOf("", '0') + 1);
            int prefsSeed = -79523951 - View.MeasureSpec.getMode(0);
            int prefsLength = View.resolveSize(0, 0) - 101;
            Object[] prefsResult = new Object[1];
            decodeChars(prefsXor, prefsIndex, prefsAddend, prefsSeed, prefsLength, prefsResult);
            SharedPreferences sharedPreferences = context.getSharedPreferences(((String) prefsResult[0]).intern(), 0);
            float keyFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // complexToFraction(0, 0, 0) is 0, so keyXor is −43, the same xor key that
            // setPrimaryFlag computes from PointF.length(0, 0).
            byte keyXor = (byte) ((keyFraction > 0.0F ? 1 : keyFraction == 0.0F ? 0 : -1) - 43);
            int keyIndex = 1133327003 - (byte) KeyEvent.getModifierMetaStateMask();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            short keyAddend = (short) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
            float minVolume = AudioTrack.getMinVolume();
            int keySeed = -79523944 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            int keyLength = -101 - android.text.TextUtils.getOffsetBefore("", 0);
            Object[] keyResult;
            Object[] keyHolder = keyResult = new Object[1];
            decodeChars(keyXor, keyIndex, keyAddend, keySeed, keyLength, keyResult);
            // getBoolean returns false when the key is absent; a non-boolean value under the key
            // throws ClassCastException.
            return sharedPreferences.getBoolean(((String) keyHolder[0]).intern(), false);
        }
        // Exit counter step on the non-matching path before returning false.
        int exitCounter = callCounter + 31;
        callCounterMirror = exitCounter % 128;
        int exitParity = exitCounter % 2;
        return false;
    }

    // Decodes a string from the byte or short table into out[0].
    private static void decodeChars(byte xorKey, int index, short addend, int seed, int encodedLength, Object[] out) {
        // All reflective failures are collected below and leave through sneakyThrow, so the caller
        // sees the original exception.
        try {
            int zero = 2 % 2;
            // Holds the decoding cursor: position is the current table index, currentChar the
            // newest character, secondChar the previous one and count the number of characters
            // produced.
            CharDecoderState conversionHelper = new CharDecoderState();
            StringBuilder builder = new StringBuilder();
            // Captured before the first resolved call so the same seed is passed even if the field
            // changes during the call.
            int currentLengthSeed = lengthSeed;
            Throwable failure;
            decode: {
                int length;
                try {
                    Object[] invokeArgs = new Object[2];
                    invokeArgs[1] = currentLengthSeed;
                    invokeArgs[0] = encodedLength;
                    // The same id, −1843677316, is looked up again for the table index below, so
                    // both steps share one cached two-int-to-int method.
                    Object method = MethodResolver.getCached(-1843677316);
                    if (method == null) {
                        int resolveStart = 41 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        int resolveLength = android.text.TextUtils.indexOf("", "", 0) + 1218;
                        char resolveKey = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                        byte nameFirst = (byte) (nameSeed & 7);
                        byte nameSecond = (byte) (nameFirst - 4);
                        method = MethodResolver.resolve(resolveStart, resolveLength, resolveKey, 1993533228, false,
                                buildName(nameFirst, nameSecond, (byte) (nameSecond + 1)), new Class[]{int.class, int.class});
                    }
                    // The resolved method maps encodedLength and the length seed to the number of
                    // characters; −1 means the length has to be read from a table.
                    length = (Integer) ((Method) method).invoke(null, invokeArgs);
                } catch (Throwable invokeFailure) {
                    failure = invokeFailure;
                    break decode;
                }
                int fromTable;
                // fromTable records the −1 case and later adds one to the start position.
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    int loopCounter = decodeCounter + 87;
                    decodeCounterMirror = loopCounter % 128;
                    int loopParity = loopCounter % 2;
                    // Builds an unmasked copy of byteTable through a resolved single-int method,
                    // one byte at a time, leaving byteTable itself unchanged.
                    byte[] table = DevSharedPreferenceUtils.byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] unmasked = new byte[tableLength];
                        for (int position = 0; position < tableLength; position++) {
                            int innerCounter = decodeCounter + 77;
                            decodeCounterMirror = innerCounter % 128;
                            int innerParity = innerCounter % 2;
                            byte masked = table[position];
                            byte byteValue;
                            try {
                                Object[] invokeArgs = {(int) masked};
                                Object method = MethodResolver.getCached(821933093);
                                if (method == null) {
                                    int resolveStart = 34 - KeyEvent.normalizeMetaState(0);
                                    int resolveLength = Color.rgb(0, 0, 0) + 16779199;
                                    char resolveKey = (char) (8567 - android.text.TextUtils.indexOf("", "", 0, 0));
                                    // 203 & 6 is 2 and 2 − 3 is −1, so buildName receives third 0
                                    // and returns a one-byte name.
                                    byte nameFirst = (byte) (nameSeed & 6);
                                    byte nameSecond = (byte) (nameFirst - 3);
                                    method = MethodResolver.resolve(resolveStart, resolveLength, resolveKey, -734731147, false,
                                            buildName(nameFirst, nameSecond, (byte) (nameSecond + 1)), new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, invokeArgs);
                            } catch (Throwable invokeFailure) {
                                failure = invokeFailure;
                                break decode;
                            }
                            unmasked[position] = byteValue;
                        }
                        table = unmasked;
                    }
                    // A non-null table means the length comes from the raw byte table; otherwise
                    // it comes from shortTable.
                    if (table != null) {
                        int innerCounter = decodeCounter + 7;
                        decodeCounterMirror = innerCounter % 128;
                        int innerParity = innerCounter % 2;
                        byte[] rawTable = DevSharedPreferenceUtils.byteTable;
                        int currentIndexSeed = indexSeed;
                        int tablePosition;
                        try {
                            Object[] invokeArgs = new Object[2];
                            invokeArgs[1] = currentIndexSeed;
                            invokeArgs[0] = index;
                            Object method = MethodResolver.getCached(-1843677316);
                            if (method == null) {
                                int resolveStart = 41 - KeyEvent.getDeadChar(0, 0);
                                int resolveLength = 1218 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                float maxVolume = AudioTrack.getMaxVolume();
                                char resolveKey = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                byte nameFirst = (byte) (nameSeed & 7);
                                byte nameSecond = (byte) (nameFirst - 4);
                                method = MethodResolver.resolve(resolveStart, resolveLength, resolveKey, 1993533228, false,
                                        buildName(nameFirst, nameSecond, (byte) (nameSecond + 1)), new Class[]{int.class, int.class});
                            }
                            // The resolved method maps index and the index seed to the table
                            // position from which the length byte is read.
                            tablePosition = (Integer) ((Method) method).invoke(null, invokeArgs);
                        } catch (Throwable invokeFailure) {
                            failure = invokeFailure;
                            break decode;
                        }
                        // Each XOR promotes its operand to long and the casts keep only the low
                        // bits. The byte entry is therefore effectively XORed with 0xC7 and
                        // lengthSeed with 0x0BF406C7, and the sum is cut back to a signed byte.
                        length = (byte) ((byte) (int) (rawTable[tablePosition] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthSeed ^ 0x386a4e3d0bf406c7L));
                    } else {
                        // Same scheme with 16-bit entries: the table value is XORed with 0x06C7,
                        // its position is index plus indexSeed XOR 0x0BF406C7, and the result is
                        // cut to a signed short.
                        length = (short) ((short) (int) (shortTable[index
                                + (int) (indexSeed ^ 0x386a4e3d0bf406c7L)] ^ 0x386a4e3d0bf406c7L)
                                + (int) (lengthSeed ^ 0x386a4e3d0bf406c7L));
                    }
                }
                // A length of zero or less skips decoding, and out[0] receives the empty string.
                if (length > 0) {
                    // Characters are read downwards from this start: index plus length minus 2
                    // plus the unmasked index seed, plus one more when the length itself came from
                    // the table.
                    int start = index + length - 2 + (int) (indexSeed ^ 0x386a4e3d0bf406c7L);
                    int extra;
                    if (fromTable != 0) {
                        int loopCounter = decodeCounterMirror + 53;
                        decodeCounter = loopCounter % 128;
                        int loopParity = loopCounter % 2;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    conversionHelper.position = start + extra;
                    int tableKey = tableSeed;
                    Object appended;
                    try {
                        // The resolved four-argument call receives the cursor, the caller's seed,
                        // the table seed and the builder, and returns an object that is used as a
                        // StringBuilder.
                        Object[] invokeArgs = new Object[4];
                        invokeArgs[3] = builder;
                        invokeArgs[2] = tableKey;
                        invokeArgs[1] = seed;
                        invokeArgs[0] = conversionHelper;
                        Object method = MethodResolver.getCached(1530849184);
                        if (method == null) {
                            int resolveStart = ExpandableListView.getPackedPositionGroup(0L) + 21;
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            int resolveLength = 2044
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                            char resolveKey = (char) (Gravity.getAbsoluteGravity(0, 0) + 12290);
                            byte nameFirst = (byte) 0;
                            byte nameSecond = (byte) (nameFirst - 1);
                            method = MethodResolver.resolve(resolveStart, resolveLength, resolveKey, -1074284560, false,
                                    buildName(nameFirst, nameSecond, (byte) (nameSecond + 1)),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) method).invoke(null, invokeArgs);
                    } catch (Throwable invokeFailure) {
                        failure = invokeFailure;
                        break decode;
                    }
                    ((StringBuilder) appended).append(conversionHelper.currentChar);
                    conversionHelper.secondChar = conversionHelper.currentChar;
                    // This copy is XORed inline with the low byte 0xC7. Only whether byteTable is
                    // null decides useBytes below, and the loop then reads byteTable itself.
                    byte[] table = DevSharedPreferenceUtils.byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] unmasked = new byte[tableLength];
                        for (int position = 0; position < tableLength; position++) {
                            int innerCounter = decodeCounterMirror + 73;
                            decodeCounter = innerCounter % 128;
                            int innerParity = innerCounter % 2;
                            unmasked[position] = (byte) (int) (table[position] ^ 0x386a4e3d0bf406c7L);
                        }
                        table = unmasked;
                    }
                    int useBytes;
                    if (table != null) {
                        int innerCounter = decodeCounter + 85;
                        decodeCounterMirror = innerCounter % 128;
                        int innerParity = innerCounter % 2;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    // count starts at 1 because one character is already appended, so the loop
                    // adds length − 1 more and the result has length characters.
                    conversionHelper.count = 1;
                    while (conversionHelper.count < length) {
                        if (useBytes != 0) {
                            // The post-decrement walks the table downwards; the entry is XORed
                            // with 0xC7 before the addend is added.
                            byte masked = (byte) (int) (DevSharedPreferenceUtils.byteTable[conversionHelper.position--]
                                    ^ 0x386a4e3d0bf406c7L);
                            // Running sum: each character is the previous one plus ((masked +
                            // addend) XOR xorKey). For example, previous 'A' (65) with masked 3,
                            // addend 0 and xorKey 1 gives 65 + 2 = 67, 'C'.
                            conversionHelper.currentChar = (char) (conversionHelper.secondChar + ((byte) (masked + addend) ^ xorKey));
                        } else {
                            short masked = (short) (int) (shortTable[conversionHelper.position--]
                                    ^ 0x386a4e3d0bf406c7L);
                            // Same step with 16-bit entries, XORed with 0x06C7 and summed in short
                            // precision.
                            conversionHelper.currentChar = (char) (conversionHelper.secondChar + ((short) (masked + addend) ^ xorKey));
                        }
                        builder.append(conversionHelper.currentChar);
                        conversionHelper.secondChar = conversionHelper.currentChar;
                        conversionHelper.count++;
                    }
                }
                // out[0] receives all characters appended to builder; the empty string when length
                // was not positive.
                out[0] = builder.toString();
                return;
            }
            // As in decodeString, an InvocationTargetException is unwrapped so the original
            // exception from the resolved method propagates.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Stores enabled as a boolean in a private preferences file under a decoded key and applies
     * the edit asynchronously.
     */
    public static void setPrimaryFlag(boolean enabled) {
        int zero = 2 % 2;
        int counter = callCounter + 13;
        callCounterMirror = counter % 128;
        int parity = counter % 2;
        Context context = application;
        byte prefsXor = (byte) (View.MeasureSpec.getMode(0) + 56);
        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume is 1.0, so the sign term is 1 and prefsIndex is 1133326965.
        int prefsIndex = 1133326964 + (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        short prefsAddend = (short) (android.os.Process.myTid() >> 22);
        int prefsSeed = -79523952 - android.text.TextUtils.lastIndexOf("", '0');
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int prefsLength = -100 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] prefsResult;
        Object[] prefsHolder = prefsResult = new Object[1];
        decodeChars(prefsXor, prefsIndex, prefsAddend, prefsSeed, prefsLength, prefsResult);
        SharedPreferences.Editor editor = context.getSharedPreferences(((String) prefsHolder[0]).intern(), 0).edit();
        float pointLength = PointF.length(0.0F, 0.0F);
        byte keyXor = (byte) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) - 43);
        int keyIndex = (android.os.Process.myTid() >> 22) + 1133327004;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        short keyAddend = (short) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
        int keySeed = ExpandableListView.getPackedPositionGroup(0L) - 79523944;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int keyLength = -101 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        Object[] keyResult;
        Object[] keyHolder = keyResult = new Object[1];
        decodeChars(keyXor, keyIndex, keyAddend, keySeed, keyLength, keyResult);
        // putBoolean replaces any previous value under the key, including one of another type.
        editor.putBoolean(((String) keyHolder[0]).intern(), enabled);
        // apply updates memory at once and persists in the background; readers in this process see
        // the value immediately.
        editor.apply();
        int exitCounter = callCounter + 37;
        callCounterMirror = exitCounter % 128;
        int exitParity = exitCounter % 2;
    }

    /**
     * Stores enabled as a boolean under its own decoded key in a private preferences file, with an
     * asynchronous apply.
     */
    public static void setSecondaryFlag(boolean enabled) {
        int zero = 2 % 2;
        int counter = callCounter + 43;
        callCounterMirror = counter % 128;
        int parity = counter % 2;
        Context context = application;
        float complexToFloat = TypedValue.complexToFloat(0);
        byte prefsXor = (byte) (56 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
        int prefsIndex = View.MeasureSpec.getMode(0) + 1133326965;
        short prefsAddend = (short) (KeyEvent.getMaxKeyCode() >> 16);
        int prefsSeed = -79523951 - android.text.TextUtils.getTrimmedLength("");
        int prefsLength = -101 - (KeyEvent.getMaxKeyCode() >> 16);
        Object[] prefsResult;
        Object[] prefsHolder = prefsResult = new Object[1];
        decodeChars(prefsXor, prefsIndex, prefsAddend, prefsSeed, prefsLength, prefsResult);
        SharedPreferences.Editor editor = context.getSharedPreferences(((String) prefsHolder[0]).intern(), 0).edit();
        // normalizeMetaState(0) is 0, so keyXor is −28.
        byte keyXor = (byte) (KeyEvent.normalizeMetaState(0) - 28);
        int keyIndex = 1133326985 - android.text.TextUtils.lastIndexOf("", '0');
        short keyAddend = (short) Drawable.resolveOpacity(0, 0);
        int keySeed = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 79523944;
        int keyLength = android.text.TextUtils.lastIndexOf("", '0', 0, 0) - 100;
        Object[] keyResult;
        Object[] keyHolder = keyResult = new Object[1];
        decodeChars(keyXor, keyIndex, keyAddend, keySeed, keyLength, keyResult);
        // Written as a primitive boolean, which is what the getBoolean read in readDispatched's
        // first branch expects for its key.
        editor.putBoolean(((String) keyHolder[0]).intern(), enabled);
        editor.apply();
        int exitCounter = callCounter + 23;
        callCounterMirror = exitCounter % 128;
        int exitParity = exitCounter % 2;
    }

    /**
     * Sets the three seeds and the byte and char tables that both decoders read. The static
     * initializer calls it before the first decode, and calling it again assigns the same values.
     */
    static void initTables() {
        indexSeed = -1215902876;
        lengthSeed = 200541859;
        tableSeed = 256472596;
        byteTable = new byte[]{};
        charTable = new char[]{};
    }

    /**
     * The arguments sum to 0, not 1, so readDispatched takes its boolean branch; the seed from
     * currentTimeMillis cancels out and does not affect the result.
     */
    public static boolean isSecondaryFlagSet() {
        return (Boolean) readDispatched(new Object[0], -1461928164, 1461928164, (int) System.currentTimeMillis());
    }

    /**
     * The arguments sum to 1, so readDispatched takes its string branch and returns the stored
     * option or its decoded default; the time-based seed has no effect.
     */
    public static String getOption() {
        return (String) readDispatched(new Object[0], 637389801, -637389800, (int) System.currentTimeMillis());
    }

    // Builds the name of a reflectively resolved method from the name bytes.
    private static String buildName(int first, int second, int third) {
        // position is the index before the next nameBytes entry to add; it is pre-incremented
        // before each read.
        int position = second + 4;
        int value = 111 - first;
        byte[] source = nameBytes;
        // The name length is 1 − 3·third: third 0 gives one byte and third −1 gives four. A
        // positive third makes the length negative, and new byte[length] then throws
        // NegativeArraySizeException.
        int length = 1 - third * 3;
        byte[] name = new byte[length];
        int written;
        // With a null source the starting value becomes position + length instead of 111 − first;
        // a length above one would then fail at the first read of source.
        if (source == null) {
            written = 0;
            value = position + length;
        } else {
            written = 0;
        }
        while (true) {
            // Writes the running value as the next byte and then adds the following nameBytes
            // entry, so each byte is the previous one plus a delta.
            name[written] = (byte) value;
            if (++written == length) {
                // The two-argument String constructor with hibyte 0 maps each byte to the char
                // with the same low eight bits and a zero high byte.
                return new String(name, 0);
            }
            position++;
            // For a name longer than one byte, the deltas come from nameBytes starting one index
            // past the initial position.
            value += source[position];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the throwable is rethrown unchanged; at call sites
        // T is inferred as RuntimeException, so no checked exception has to be declared, and the
        // return type lets callers write throw.
        throw (T) thrown;
    }
}
